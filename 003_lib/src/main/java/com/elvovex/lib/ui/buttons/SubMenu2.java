/*
 * Nested pop-up opened for a sub-group, using the parent menu's top slot as its layout host.
 * Events reaching its pane are forwarded: dispatchMouse and dispatchScroll hit-test the parent
 * menu's pane at that point and pass the event, in the target's local coordinates, to the
 * component found there. That component is kept as current, so the one targeted before gets
 * layout() when the pointer moves on or this pane lays out. close closes the parent menu, while
 * hide2 runs the inherited close to dismiss just this level.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.ui.layout2.Layout;
import com.elvovex.lib.ui.layout2.LayoutSlot;

/**
 * The sub-menu of the popup menu.
 */
public final class SubMenu2 extends PopupMenu2 {

	final PopupMenu2 parentMenu;
	private Component current;
	
	SubMenu2(PopupMenu2 parentMenu) {
		super(parentMenu.getText().getTop());
		this.parentMenu = parentMenu;
	}
	
	public LayoutSlot getComponent() {
		return (LayoutSlot) super.getText();
	}
	
	@Override
	public void setLayer(Toolkit layer) {
		throw new RuntimeBootException("Should not be called.");
	}
	
	public void updateFrom(Toolkit layer, PopupMenu2 parent) {
		setHost(layer, parent.getText().getTop());
	}

	@Override
	protected boolean dispatchMouse(boolean select, boolean valid, int posX, int posY, Gesture gesture) {
		// forward to the component of the parent menu at this position
		Component target = parentMenu.componentAt(posX - parentMenu.pane.getAbsoluteX(), posY - parentMenu.pane.getAbsoluteY());
		// Leaving a component resets it through layout(), which returns a MenuItem3 to NORM unless
		// it is OPEN.
		if ((target != current) && (current != null)) {
			current.layout();
			current = null;
		}
		if (target != null) {
			current = target;
			return target.handleMouse(select, valid, posX - target.getAbsoluteX(), posY - target.getAbsoluteY(), gesture);
		}
		else {
			return false;
		}
	}

	@Override
	protected boolean dispatchScroll(int type, boolean select, float h, int scrollX, int scrollY, Gesture gesture) {
		// forward to the component of the parent menu at this position
		Component target = parentMenu.componentAt(scrollX - parentMenu.pane.getAbsoluteX(), scrollY - parentMenu.pane.getAbsoluteY());
		if ((target != current) && (current != null)) {
			current.layout();
			current = null;
		}
		if (target != null) {
			current = target;
			return target.handleScroll(type, select, h, scrollX - target.getAbsoluteX(), scrollY - target.getAbsoluteY(), gesture);
		}
		else {
			return false;
		}
	}
	
	@Override
	protected void onDismiss() {
		if (current != null) {
			current.layout();
			current = null;
		}
	}

	@Override
	public void close() {
		parentMenu.close();
	}

	final void hide2() {
		// Runs PopupMenu2.close directly because this class's close goes to the parent.
		super.close();
	}

	@Override
	public Layout getText() {
		return getComponent();
	}

	@Override
	public Frame getSurface() {
		return getComponent();
	}

	@Override
	public EventSource getHost() {
		return getComponent();
	}

}
