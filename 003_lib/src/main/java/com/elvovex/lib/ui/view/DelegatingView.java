/*
 * Forwards nearly every Component call to the Component returned by the ViewHost given at
 * construction. It calls target.getView() afresh each time rather than keeping the result, so a
 * host that starts returning another view redirects all later calls. The exceptions are
 * draw(panel), which works out a point before forwarding, plus hashCode, equals and getContext.
 * Implementing Environment also exposes the shared DEFAULT ViewCache.
 */
package com.elvovex.lib.ui.view;

import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.ui.buttons.ContainerPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.toolkit.Toolkit;

public abstract class DelegatingView implements Component, Environment {

	/**
	 * Host whose current view receives the forwarded calls. It is set once and never checked, so a
	 * null host makes each forwarded call throw NullPointerException.
	 */
	private final ViewHost target;

	protected DelegatingView(ViewHost target) {
		this.target = target;
	}
	
	/**
	 * Returns the host itself, not its view. ContainerView overrides this to return the same
	 * object typed through getControl.
	 */
	public ViewHost getContext() {
		return target;
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		target.getView().setLayer(toolkit);
	}
	
	@Override
	public int getX() {
		return target.getView().getX();
	}

	@Override
	public int getY() {
		return target.getView().getY();
	}

	@Override
	public int getWidth() {
		return target.getView().getWidth();
	}

	@Override
	public int getHeight() {
		return target.getView().getHeight();
	}

	@Override
	public int getPreferredWidth() {
		return target.getView().getPreferredWidth();
	}

	@Override
	public int getWidthAt(int indent) {
		return target.getView().getWidthAt(indent);
	}

	@Override
	public int getPreferredHeight() {
		return target.getView().getPreferredHeight();
	}

	@Override
	public int getHeightAt(int width) {
		return target.getView().getHeightAt(width);
	}

	@Override
	public AppWindow getDisplay() {
		return target.getView().getDisplay();
	}

	@Override
	public Pane getScreen() {
		return target.getView().getScreen();
	}

	@Override
	public boolean isAttached() {
		return target.getView().isAttached();
	}

	@Override
	public void draw(ContainerPanel panel) {
		// Passes the centre in absolute coordinates, built from this wrapper's forwarding getters.
		// For absolute 100,40 with width 61 and height 20, integer division gives 100+30=130 and
		// 40+10=50.
		draw(panel, (getAbsoluteX() + getWidth() / 2), (getAbsoluteY() + getHeight() / 2));
	}

	@Override
	public void draw(ContainerPanel panel, int offsetX, int offsetY) {
		// The given point reaches the view unchanged, so only the one-argument overload applies
		// the centring above.
		target.getView().draw(panel, offsetX, offsetY);
	}

	@Override
	public Component componentAt(int offsetX, int offsetY) {
		return target.getView().componentAt(offsetX, offsetY);
	}

	@Override
	public Component getChild(int index) {
		return target.getView().getChild(index);
	}

	@Override
	public int getChildCount() {
		return target.getView().getChildCount();
	}

	@Override
	public boolean isVisible() {
		return target.getView().isVisible();
	}

	@Override
	public Visibility getVisibility() {
		return target.getView().getVisibility();
	}

	@Override
	public void setVisibility(Visibility visibility) {
		target.getView().setVisibility(visibility);
	}

	@Override
	public Enablement getState() {
		return target.getView().getState();
	}

	@Override
	public void receiveEvent(Enablement state) {
		target.getView().receiveEvent(state);
	}

	@Override
	public void propagateState(Enablement state) {
		target.getView().propagateState(state);
	}

	@Override
	public Parent getParent() {
		return target.getView().getParent();
	}

	@Override
	public void setParent(Parent parent) {
		target.getView().setParent(parent);
	}

	@Override
	public boolean hasParent(Parent parent, boolean deep) {
		return target.getView().hasParent(parent, deep);
	}

	@Override
	public int getAbsoluteX() {
		return target.getView().getAbsoluteX();
	}

	@Override
	public int getAbsoluteY() {
		return target.getView().getAbsoluteY();
	}

	@Override
	public int getPaddingX(int paddingLeft, int paddingRight) {
		return target.getView().getPaddingX(paddingLeft, paddingRight);
	}

	/**
	 * Final, so subclasses cannot intercept moves, and every position change always lands on the
	 * host's view.
	 */
	@Override
	public final void setPosition(int x, int y) {
		target.getView().setPosition(x, y);
	}

	@Override
	public int getPaddingY(int paddingTop, int paddingBottom) {
		return target.getView().getPaddingY(paddingTop, paddingBottom);
	}

	@Override
	public boolean isFocused() {
		return target.getView().isFocused();
	}

	@Override
	public boolean isFocusable() {
		return target.getView().isFocusable();
	}

	@Override
	public void setFocusable(boolean focusable) {
		target.getView().setFocusable(focusable);
	}

	@Override
	public void setFocused(boolean focused) {
		target.getView().setFocused(focused);
	}

	@Override
	public boolean handleMouse(boolean doubleClick, boolean down, int x, int y, Gesture gesture) {
		// The boolean result, and the choice to handle the event, come entirely from the view. The
		// same holds for the scroll, zoom, key and drop handlers below.
		return target.getView().handleMouse(doubleClick, down, x, y, gesture);
	}

	@Override
	public boolean handleScroll(int count, boolean flag, float amount, int x, int y, Gesture gesture) {
		return target.getView().handleScroll(count, flag, amount, x, y, gesture);
	}

	@Override
	public boolean isValid() {
		return target.getView().isValid();
	}

	@Override
	public void layout() {
		target.getView().layout();
	}

	@Override
	public boolean handleZoom(float diff) {
		return target.getView().handleZoom(diff);
	}

	@Override
	public boolean keyTyped(KeyState keyState, char code) {
		return target.getView().keyTyped(keyState, code);
	}

	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean modifiers) {
		return target.getView().keyPressed(keyState, key, modifiers);
	}

	@Override
	public void requestLayout() {
		target.getView().requestLayout();
	}
	
	@Override
	public void requestRepaint() {
		target.getView().requestRepaint();
	}

	/**
	 * Final for the same reason as setPosition: bounds always go straight to the host's view.
	 */
	@Override
	public final void setBounds(int x, int y, int width, int height) {
		target.getView().setBounds(x, y, width, height);
	}
	
	@Override
	public void update(Clock clock) {
		target.getView().update(clock);
	}
	
	@Override
	public void render(Renderer renderer) {
		target.getView().render(renderer);
	}
	
	@Override
	public void renderAfter(Renderer renderer) {
		target.getView().renderAfter(renderer);
	}

	@Override
	public boolean dropFiles(StoredResource[] res) {
		return target.getView().dropFiles(res);
	}
	
	@Override
	public int hashCode() {
		// Uses this wrapper's own identity hash, not the view's.
		return super.hashCode();
	}
	
	@Override
	public boolean equals(Object other) {
		// True for this wrapper or, by identity, for whatever view the host returns at the moment
		// of the call.
		return (this == other) || (target.getView() == other);
	}
	
}
