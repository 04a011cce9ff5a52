/*
 * Pane that shows its inner layer through a CrossFadeView inside a RootGroup, centres it on a
 * position and gates input on an enabled flag. show sets enabled, clears layoutNeeded and fades in
 * getInnerLayer. releaseFocus clears enabled, removes focus, cancels and fades the child out.
 * Mouse, scroll, zoom and key events reach the Pane only while enabled, and the key methods return
 * false otherwise. ContentListener calls onReady when a fade ends resuming and sets layoutNeeded
 * otherwise.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.ui.layout.CrossFadeView;
import com.elvovex.lib.ui.layout.RootGroup;

public abstract class ContainerPanel extends Pane {

	/**
	 * Supplies getDisplay; while null, getDisplay returns null.
	 */
	private Pane parent;

	private int positionX;

	private int positionY;

	private boolean enabled = false;

	private final CrossFadeView renderer;

	/**
	 * Package-private so ContentListener can set it. It starts true and is cleared by show.
	 */
	boolean layoutNeeded = true;

	protected ContainerPanel(Frame t) {
		super(t);
		// The renderer takes its layers from t's left pane and getSurface's right pane, and
		// ContentListener is set before the RootGroup becomes the content.
		renderer = new CrossFadeView(new ContainerListener(this));
		renderer.setLayers(t.getLeftPane(), getSurface().getRightPane());
		renderer.setListener(new ContentListener(this));
		RootGroup content = new RootGroup(new ContentAdapter(this));
		content.setChild(renderer);
		super.setContent(content);
	}

	public Frame getSurface() {
		return (Frame) super.getHost();
	}

	public void setParent(Pane pr) {
		parent = pr;
	}

	public int getPositionX() {
		return positionX;
	}

	public void setPositionX(int x) {
		positionX = x;
	}

	public int getPositionY() {
		return positionY;
	}

	public void setPositionY(int y) {
		positionY = y;
	}

	@Override
	public AppWindow getDisplay() {
		return parent != null ? parent.getDisplay() : null;
	}

	protected abstract Component getInnerLayer();

	/**
	 * Disables input before fading the content out, so no events reach content that is on its way
	 * out.
	 */
	protected void releaseFocus() {
		enabled = false;
		removeFocus();
		cancel();
		renderer.fadeOutCurrentChild();
	}

	@Override
	public void show() {
		super.show();
		enabled = true;
		layoutNeeded = false;
		renderer.setChild(getInnerLayer());
	}

	public void onReady() {
	}

	@Override
	public void handleMouse(boolean primary, boolean secondary, int x, int y,
			Gesture gesture) {
		if (enabled) {
			super.handleMouse(primary, secondary, x, y, gesture);
		}
	}

	@Override
	public void handleScroll(int tag, boolean primary, float pressure, int x,
			int y, Gesture gesture) {
		if (enabled) {
			super.handleScroll(tag, primary, pressure, x, y, gesture);
		}
	}

	@Override
	public void handleZoom(float zoom) {
		if (enabled) {
			super.handleZoom(zoom);
		}
	}

	@Override
	public boolean keyTyped(KeyState state, char c) {
		if (enabled) {
			return super.keyTyped(state, c);
		} else {
			return false;
		}
	}

	@Override
	public boolean keyPressed(KeyState state, Key key, boolean repeat) {
		if (enabled) {
			return super.keyPressed(state, key, repeat);
		} else {
			return false;
		}
	}

	@Override
	public void update(Clock clock) {
		// positionX and positionY mark the centre. For example, position (100, 80) with size 40x20
		// gives offset (80, 70).
		renderer.setOffset(positionX - getWidth() / 2, positionY
				- getHeight() / 2);
		super.update(clock);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isLayoutNeeded() {
		return layoutNeeded;
	}

	@Override
	public EventSource getHost() {
		return getSurface();
	}

}
