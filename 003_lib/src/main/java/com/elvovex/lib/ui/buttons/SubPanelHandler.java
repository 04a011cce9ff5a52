/*
 * Routes pointer input from a ButtonPanel's header slot to the child component under the pointer,
 * in that child's local coordinates. It remembers the last hovered child and calls its layout when
 * the pointer moves to another child or to none, and on dismiss. For a Button, that resets its
 * state and closes its listener. hide sets every row button's mode to NORM. setLayer throws, so
 * the host is attached through handleInputFrom instead.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.ui.layout2.Layout;
import com.elvovex.lib.ui.layout2.ToolbarSlot;
import com.elvovex.lib.gui.container.Component;

public final class SubPanelHandler extends PopupMenu2 {

	final ButtonPanel owner;
	private Component hovered;

	SubPanelHandler(ButtonPanel panel) {
		super(panel.getConfig().getHeader());
		owner = panel;
	}

	public ToolbarSlot getSubPanel() {
		return (ToolbarSlot) super.getText();
	}

	@Override
	public void setLayer(Toolkit kit) {
		// Always throws; handleInputFrom attaches the host for this handler.
		throw new RuntimeBootException("Should not be called.");
	}

	public void handleInputFrom(Toolkit kit, ButtonPanel panel) {
		setHost(kit, panel.getConfig().getHeader());
	}

	@Override
	protected boolean dispatchMouse(boolean primary, boolean secondary, int x,
			int y, Gesture gesture) {
		// Example: with the owner at absolute x 100, a pointer at 150 looks up 50, and a child at
		// absolute 140 then receives 10.
		Component w = owner.componentAt(x - owner.getAbsoluteX(), y - owner.getAbsoluteY());
		// Leaving a child for another child or for empty space lays the old one out and forgets it
		// before the new target is handled.
		if (w != hovered && hovered != null) {
			hovered.layout();
			hovered = null;
		}
		if (w != null) {
			hovered = w;
			return w.handleMouse(primary, secondary, x - w.getAbsoluteX(), y - w.getAbsoluteY(), gesture);
		} else {
			return false;
		}
	}

	@Override
	protected boolean dispatchScroll(int tag, boolean primary, float pressure, int x,
			int y, Gesture gesture) {
		Component w = owner.componentAt(x - owner.getAbsoluteX(), y - owner.getAbsoluteY());
		if (w != hovered && hovered != null) {
			hovered.layout();
			hovered = null;
		}
		if (w != null) {
			hovered = w;
			return w.handleScroll(tag, primary, pressure, x - w.getAbsoluteX(), y - w.getAbsoluteY(), gesture);
		} else {
			return false;
		}
	}

	@Override
	protected void onDismiss() {
		if (hovered != null) {
			hovered.layout();
			hovered = null;
		}
	}

	@Override
	public void hide() {
		super.hide();
		for (int i = 0; i < owner.row.countButtons(); i++) {
			owner.row.getButton(i).state = ButtonMode.NORM;
		}
	}

	@Override
	public Layout getText() {
		return getSubPanel();
	}

	@Override
	public Frame getSurface() {
		return getSubPanel();
	}

	@Override
	public EventSource getHost() {
		return getSubPanel();
	}

}
