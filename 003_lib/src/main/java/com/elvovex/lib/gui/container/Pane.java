package com.elvovex.lib.gui.container;

import com.elvovex.lib.ui.buttons.ContainerPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.app.ui.dropdown.CaptionedControl;
import com.elvovex.lib.app.ui.dropdown.TextEditor;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.logging.Log;

abstract public class Pane implements Parent {

	// --- EVENT SOURCE ---

	private EventSource eventSource;

	// --- CONTAINER ---

	private int width;
	private int height;

	private Component content;
	private Enablement state = Enablement.ENABLED;

	private final ObjectList children = new ObjectList(8);

	private boolean needsLayout = true;
	private Component focus;
	private Component[] tabOrder;
	private Component mouseTarget;
	private boolean pressed;

	private CaptionedControl overlay;

	public Pane(EventSource eventSource) {
		this.eventSource = eventSource;
		this.eventSource.onLayoutChanged(this);
	}
	
	public EventSource getHost() {
		return eventSource;
	}
	
	/** Sets the event source displaying this pane. */
	protected final void setHost(Toolkit layer, EventSource eventSource) {
		// cancel any pending input
		cancel();
		
		// set the new event source
		this.eventSource.onLayoutChanged(null);
		this.eventSource = eventSource;
		// The pane is detached from the old source before the new one is linked, so the old source
		// no longer points at this pane.
		this.eventSource.onLayoutChanged(this);

		// notify the children
		for (int i = 0; i < this.getChildCount(); i++) {
			Component child = this.getChild(i);
			child.setLayer(layer);
		}
	}

	@Override
	public final Pane getScreen() {
		return this;
	}

	@Override
	public final boolean isAttached() {
		return true;
	}

	public final boolean hasChildren() {
		return children.size() > 0;
	}

	public final ContainerPanel getPanel(int i) {
		return (ContainerPanel) children.get(i);
	}

	public final int getPanelCount() {
		return children.size();
	}

	@Override
	public int getOffsetX(Component component, int x, int y) {
		// no padding or anything for screen (everything is pixel perfect)
		return component.getX() + x;
	}

	@Override
	public int getOffsetY(Component component, int x, int y) {
		// no padding or anything for screen (everything is pixel perfect)
		return component.getY() + y;
	}

	@Override
	public int getRelativeX(Component component, int x, int y) {
		// Passing 0 for the other axis is harmless because the offset here only depends on the
		// component position and that axis.
		return x - getOffsetX(component, 0, y);
	}

	@Override
	public int getRelativeY(Component component, int x, int y) {
		return y - getOffsetY(component, x, 0);
	}

	/** Returns the component at the given location or null if none. */
	@Override
	public final Component componentAt(int x, int y) {
		if (content != null && content.isVisible()) {
			return content.componentAt(x - content.getX(), y - content.getY());
		}
		return null;
	}

	/** The currently displayed content. */
	protected Component getContent() {
		return content;
	}
	
	/** Sets the content. */
	protected void setContent(Component content) {
		if (content != this.content) {
			// remove any old content
			if (this.content != null) {
				this.content.setFocused(false);
				// Focus is dropped before the parent is cleared, so the old content is still
				// attached while it is unfocused.
				this.content.setParent((Parent) null);
			}

			// and display the new one
			this.content = content;
			if (content != null) {
				content.setParent(this);
				content.setFocused(true);
			}

			// need to lay out now
			needsLayout = true;
		}
	}

	@Override
	public final Component getChild(int i) {
		// The pane has at most one child, the content at index 0. Panels are kept apart in
		// children and are reached through getPanel.
		return i == 0 ? content : null;
	}

	@Override
	public final int getChildCount() {
		return content != null ? 1 : 0;
	}

	@Override
	public boolean isVisible() {
		// not controllable in toolkit
		return true;
	}

	@Override
	public Visibility getVisibility() {
		// not controllable in toolkit
		return Visibility.VISIBLE;
	}

	@Override
	public Enablement getState() {
		return state;
	}

	@Override
	public void receiveEvent(Enablement state) {
		// a toolkit tracks its own state
		this.state = state;
	}

	@Override
	public void propagateState(Enablement parentState) {
		// a toolkit does not mimic parent
		// changes but only propagates them
		this.receiveEvent(parentState);

		// notify the children
		for (int i = 0; i < this.getChildCount(); i++) {
			Component child = this.getChild(i);
			child.propagateState(parentState);
		}
	}

	@Override
	public void draw(ContainerPanel panel) {
		// center the panel
		draw(panel, getWidth() / 2, getHeight() / 2);
	}

	@Override
	public void draw(ContainerPanel panel, int x, int y) {
		// Redrawing a panel already on the stack only moves it, shows it if not enabled, and
		// raises it to the top. Pending input is cancelled before the reorder so a press never
		// spans a change of the top panel.
		if (children.contains(panel)) {
			panel.setPositionX(x);
			panel.setPositionY(y);
			if (!panel.isEnabled()) {
				panel.show();
			}

			// earlier than last?
			if (panel != children.get(children.size() - 1)) {
				// cancel any pending input
				this.cancel();

				// move to the top of the stack to make
				// sure this panel is on top
				children.remove(panel);
				children.add(panel);
			}
		} else {
			// cancel any pending input
			this.cancel();

			// and add our panel as child
			children.add(panel);

			// set parent, location, size
			panel.setParent(this);
			panel.setPositionX(x);
			panel.setPositionY(y);
			// New panels always span the whole pane. setSize keeps them at that size later on.
			panel.setSize(getWidth(), getHeight());

			// and show it
			panel.show();
		}
	}

	public void draw(ViewProvider provider) {
		// this is like inserting the component in the dom tree except that we don't do it ourselves but
		// let the view provider take care of it (provide the component entry point in the dom tree only);
		// also note that we don't tell this top-level component its size but let the view provider set
		// its size instead (thus the size is controlled entirely by the view provider)

		// TODO: centered or just top/left?
		this.drawAt(provider, getWidth() / 2, getHeight() / 2);
	}

	public void drawAt(ViewProvider provider, int x, int y) {
		provider.getPainter().paint(this, x, y);
	}

	/**
	 * Sets an overlay to be painted after all the painting is done.
	 * Once it has been paint it's reset and won't be painted again unless set again.
	 */
	public void setOverlay(CaptionedControl overlay) {
		this.overlay = overlay;
	}

	public void show() {
		// set us focused since we are top-level ourselves
		this.setFocused(true);
	}

	public void hide() {
		// release focus of us and all children
		this.setFocused(false);
	}

	/** Sets the focused state of this panel, all its children, and the contained component. */
	protected void setFocused(boolean focused) {
		for (int i = 0; i < children.size(); i++) {
			ContainerPanel panel = (ContainerPanel) children.get(i);
			panel.setFocused(focused);
		}
		if (content != null) {
			content.setFocused(focused);
		}
	}

	public boolean isValid() {
		// valid if all child panels are valid
		for (int i = 0; i < children.size(); i++) {
			ContainerPanel panel = (ContainerPanel) children.get(i);
			if (!panel.isValid()) return false;
		}
		// valid if the contained component is valid
		Component content = getContent();
		if ((content != null) && (!content.isValid())) return false;
		// passed all conditions
		return true;
	}

	/**
	 * Drops the list of files that were dragged onto this screen. The
	 * drop will be handled by the top-most ContainerPanel or the content
	 * (top-most has precedence).
	 */
	public void dropFiles(StoredResource[] file) {
		// drop onto the panel or the content
		if (children.size() > 0) {
			((ContainerPanel) children.get(children.size() - 1)).dropFiles(file);
		} else {
			// get the content
			Component content = getContent();
			// content gets the drop
			if (content != null) {
				// The result of a drop on a panel is ignored. Only an unhandled drop on the
				// content is logged.
				if (!content.dropFiles(file)) Log.error("File drop was not handled.");
			}
		}
	}

	public void handleMouse(boolean down, boolean up, int x, int y, final Gesture gesture) {
		// While any panel is open, the topmost panel, the last in children, takes all pointer
		// input and the content gets none.
		if (children.size() > 0) {
			((ContainerPanel) children.get(children.size() - 1)).handleMouse(down, up, x, y, gesture);
		} else {
			// While pressed, a target that is no longer attached loses the lock and the component
			// under the pointer is looked up again.
			if (pressed && mouseTarget!=null && mouseTarget.isAttached()) {
				// keep pressed component regardless of what's under the mouse during the press
				dispatchMouse(down, up, x, y, gesture);
			} else {
				// find the component the mouse is over (if any)
				Component hover = componentAt(x, y);

				// mouse over a different component now?
				if (hover != mouseTarget) {
					// release the old component
					releaseMouseTarget();

					// select the new component
					mouseTarget = hover;
				}

				// notify the component
				dispatchMouse(down, up, x, y, gesture);
			}

			// remember that we are (not) pressed
			pressed = (down || up || gesture.isSingle());
		}
	}

	/** Dispatches a mouse event to the appropriate target (which can be climb up the component component tree). */
	private void dispatchMouse(boolean down, boolean up, int x, int y, Gesture gesture) {
		if (mouseTarget != null) {
			// A target whose getScreen is null is skipped without being called and the event moves
			// to its parent.
			if (mouseTarget.getScreen() == null
					|| !mouseTarget.handleMouse(down, up, mouseTarget.getPaddingX(x, y), mouseTarget.getPaddingY(x, y), gesture)) {
				// release the current
				releaseMouseTarget();

				// get the parent (if any left to climb up)
				Parent parent = mouseTarget.getParent();
				// The climb reads getParent after releaseMouseTarget, so the released component
				// must still report its parent. The recursion ends when a component handles the
				// event or the parent is not a Component, such as this pane.
				mouseTarget = (parent instanceof Component) ? (Component) parent : null;

				// now try parent
				dispatchMouse(down, up, x, y, gesture);
			}
		}
    }

	public void handleScroll(int scrollWheel, boolean isMouseScroll, float scroll, int x, int y, final Gesture gesture) {
		if (children.size() > 0) {
			((ContainerPanel) children.get(children.size() - 1)).handleScroll(scrollWheel, isMouseScroll, scroll, x, y, gesture);
		} else {
			if (pressed && mouseTarget!=null && mouseTarget.isAttached()) {
				dispatchScroll(scrollWheel, isMouseScroll, scroll, x, y, gesture);
			} else {
				// find the component the mouse is over (if any)
				Component hover = componentAt(x, y);

				// mouse over a different component now?
				if (hover != mouseTarget) {
					// release the old component
					releaseMouseTarget();

					// select the new component
					mouseTarget = hover;
				}

				// notify the component
				dispatchScroll(scrollWheel, isMouseScroll, scroll, x, y, gesture);
			}

			// remember that we are (not) pressed
			pressed = gesture.getCount()>0;
		}
	}

	/** Dispatches a scroll event to the appropriate target (which can be climb up the component component tree). */
	private void dispatchScroll(int scrollWheel, boolean isMouseScroll, float scroll, int x, int y, Gesture gesture) {
		if (mouseTarget != null) {
			if (!mouseTarget.handleScroll(scrollWheel, isMouseScroll, scroll, mouseTarget.getPaddingX(x, y), mouseTarget.getPaddingY(x, y), gesture)) {
				// release the current
				releaseMouseTarget();

				// get the parent (if any left to climb up)
				Parent parent = mouseTarget.getParent();
				// Unlike dispatchMouse, there is no getScreen check here, so a detached target
				// still gets handleScroll before the climb.
				mouseTarget = (parent instanceof Component) ? (Component) parent : null;

				// now try parent
				dispatchScroll(scrollWheel, isMouseScroll, scroll, x, y, gesture);
			}
		}
	}

	public void cancel() {
		if (children.size() > 0) {
			((ContainerPanel) children.get(children.size() - 1)).cancel();
		} else {
			// This only resets the content's pointer state. With panels open, only the top panel
			// is cancelled.
			releaseMouseTarget();
			mouseTarget = null;
			pressed = false;
		}
	}

	/** Handle the event of the mouse target losing the notion of whether it is pressed. */
	private void releaseMouseTarget() {
		if(mouseTarget!=null) {
			mouseTarget.layout();
		}
	}

	public void handleZoom(float zoom) {
		if (children.size() > 0) {
			((ContainerPanel) children.get(children.size() - 1)).handleZoom(zoom);
		} else {
			// send it to the component at the reported location
			AppWindow d = getDisplay();
			if (d != null) {
				KeyboardApi mouse = d.getScrollBar();
				if (mouse != null) {
					// The location comes from the getWidth and getHeight of the value returned by
					// getScrollBar.
					Component c = componentAt(mouse.getWidth(), mouse.getHeight());
					if (c != null) {
						c.handleZoom(zoom);
					}
				}
			}
		}
	}

	@Override
	public boolean keyTyped(KeyState state, char rawKey) {
		if (children.size() > 0) {
			// FIXME: do not only send to top-most dialog but create screen modes with input blocking
			return ((ContainerPanel) children.get(children.size() - 1)).keyTyped(state, rawKey);
		} else {
			// focused component gets priority in character handling
			if (focus != null && focus.keyTyped(state, rawKey)) return true;
			// character wasn't handled so pass up the tree
			Component content = getContent();
			if (content != null) return content.keyTyped(state, rawKey);
			// wasn't handled
			return false;
		}
	}

	@Override
	public boolean keyPressed(KeyState state, Key key, boolean pressed) {
		if (children.size() > 0) {
			// FIXME: do not only send to top-most dialog but create screen modes with input blocking
			return ((ContainerPanel) children.get(children.size() - 1)).keyPressed(state, key, pressed);
		} else {
			// try focused component first
			if (focus != null && focus.keyPressed(state, key, pressed)) return true;
			// pass up the tree and return if it succeeds
			Component content = getContent();
			if (content != null && content.keyPressed(state, key, pressed)) return true;
			// do our own action afterwards if not handled
			switch (key) {
				case TAB: {
					// TODO: adjust focus?
					if (!pressed) {
						// let's look for whether we actually got an order
						if ((tabOrder != null) && (tabOrder.length > 0)) {
							// honor defined tab order
							int i = 0;
							for (i = 0; i < tabOrder.length; i++) {
								if (tabOrder[i] == focus) break;
							}
							int next = state.isShiftDown() ? i - 1 : (i < tabOrder.length ? i + 1 : 0);
							// Adding the length before the modulo keeps the index non-negative
							// when shift-tab steps back from 0, so it wraps to the last entry. If
							// focus is not in tabOrder the loop leaves i equal to the length, so
							// TAB then goes to entry 0 and shift-TAB to the last entry.
							next = (next + tabOrder.length) % tabOrder.length;
							// Focus changes go through childRequestLayout, which releases the old
							// focus and marks the new one with setFocusable(true).
							childRequestLayout(tabOrder[next]);
						} else {
							// get number of focusable elements
							int count = countFocusable(this);
							if (focus == null) {
								if (count != 0) {
									if (state.isShiftDown()) {
										// get the last focusable component
										childRequestLayout(findFocusable(this, count-1));
									} else {
										// get the first focusable component
										childRequestLayout(findFocusable(this, 0));
									}
								}
							} else {
								if (count >= 2) {
									// tab or shift-tab to focus the next/previous component
									int index = indexOfFocusable(this, focus);
									if (state.isShiftDown()) {
										// get previous component
										childRequestLayout(findFocusable(this, (count + index - 1) % count));
									} else {
										// get next component
										childRequestLayout(findFocusable(this, (index + 1) % count));
									}
								}
							}
						}
					}
					// handled
					return true;
				}
				default:
					// key not handled
					return false;
			}
		}
	}

	/**
	 * Returns the n-th focusable component in the component hierarchy.
	 * @param n Number of focusable component (starting with 0)
	 * @return The n-th focusable component or null if not so many.
	 */
	private Component findFocusable(Widget screen, int n) {
    	// we look if the component it's self is focusable
    	if (screen.isVisible()) {
        	if (screen instanceof Component && ((Component)screen).isFocusable()) {
        		// this component is focusable
        		if (n == 0) return (Component)screen; else n--;
        	}

        	for (int i = 0; i < screen.getChildCount(); i++) {
        		// get the component in the children
        		Component component = findFocusable(screen.getChild(i), n);
        		// if found, return it
        		if (component != null) return component;
        		// adjust number to look for
        		n = n - countFocusable((Widget) screen.getChild(i));
        	}
    	}

    	// nothing found
    	return null;
    }

	/**
	 * Returns the index of a focusable component in the component hierarchy beginning with 0.
	 * @return The index of the focusable component or -1 if not found.
	 */
    private int indexOfFocusable(Widget screen, Component focusable) {
    	return indexOfFocusableFrom(screen, focusable, 0);
    }

    /**
	 * Returns the index of a focusable component in the component hierarchy beginning with the given counter.
	 * @return The index of the focusable component or -1 if not found.
	 */
	private int indexOfFocusableFrom(Widget screen, Component focusable, int counter) {
    	// we look if the component it's self is focusable
    	if (screen.isVisible()) {
        	if (screen instanceof Component && ((Component)screen).isFocusable()) {
        		// this component is focusable
        		if (screen.equals(focusable)) {
        			// found the right one, return it's state
        			return counter;
        		} else {
        			// adjust the counter
        			counter++;
        		}
        	}

        	for (int i = 0; i < screen.getChildCount(); i++) {
        		// get the component in the children
        		int index = indexOfFocusableFrom(screen.getChild(i), focusable, counter);
        		// if found, return it
        		if (index >= 0) {
        			return index;
        		} else {
        			// adjust the counter to skip all focusable children
	        		counter = counter + countFocusable((Widget) screen.getChild(i));
        		}
        	}
    	}

    	// nothing found
    	return -1;
    }

    /** Returns the number of focusable components in the component hierarchy. */
	private int countFocusable(Widget screen) {
    	int result;

    	// An invisible node and its whole subtree count as zero, matching findFocusable and
    	// indexOfFocusableFrom, which skip them too.
    	if (screen.isVisible()) {
        	if (screen instanceof Component && ((Component)screen).isFocusable()) {
        		result = 1;
        	} else {
        		result = 0;
        	}

        	for (int i = 0; i < screen.getChildCount(); i++) {
        		result = result + countFocusable((Widget) screen.getChild(i));
        	}
    	} else {
    		result = 0;
    	}

    	return result;
    }

    public int getFocusValue() {
    	if (children.size() > 0) {
    		// FIXME: do not only send to top-most dialog but create screen modes with input blocking
			return ((ContainerPanel)children.get(children.size() - 1)).getFocusValue();
		} else {
			Component focus = this.focus;
			if (focus instanceof TextEditor && focus.isFocused() && focus.isAttached()) {
				return ((TextEditor)focus).getScrollAdjust();
			} else {
				return 0;
			}
		}
	}

	public Component getFocus() {
		return focus;
	}

	/**
	 * Used by a component to request the focus in. Note that multiple children may
	 * request the focus and only the last one wins.
	 */
	@Override
	public void childRequestLayout(Component focus) {
		// release any previous focus component
		releaseFocus();

		// set the new focus
		this.focus = focus;
		if (this.focus != null) this.focus.setFocusable(true);
	}

	public void removeFocus() {
		// FIXME: only allow if focused as well?
		Component focus = getFocus();
		if (focus != null) {
			childRequestRepaint(focus);
		}
	}

	/**
	 * Used by a component to lose focus. Note that this is called always,
	 * regardless of whether the component still has focus or not.
	 * The method must check on its own for focus.
	 */
	@Override
	public void childRequestRepaint(Component focus) {
		// only lose focus if we still have it
		if (this.focus == focus) {
			releaseFocus();
		}
	}

	public Component getMouseTarget() {
		return mouseTarget;
	}

	/**
	 * Used by a component to inform that its visibility has changed and thus
	 * layout may have changed.
	 */
	@Override
	public void childRequestVisibility(Component child) {
		needsLayout = true;
	}

	/** Releases the current focus (if any). */
	private void releaseFocus() {
		if (focus != null) {
			Component focus = this.focus;
			this.focus = null;
			// The field is cleared before the old component is told, so any call back into this
			// pane during setFocusable(false) already sees no focus.
			focus.setFocusable(false);
		}
	}

	// --- WIDGET ---

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	/**
	 * Sets the size of this pane.
	 */
	public void setSize(int width, int height) {
    	this.width = width;
    	this.height = height;
    	needsLayout = true;
    	for (int i = 0; i < children.size(); i++) {
    		// alert the children of the new size
    		((ContainerPanel) children.get(i)).setSize(width, height);
    	}
	}

	@Override
	public void update(Clock clock) {
		// layout contained component and all child panels
		// (panels may close themselves and are then removed)
		if (content != null && content.isVisible()) content.update(clock);
		// The index only advances when no panel is removed, because removeAt shifts the next panel
		// into slot i.
		for (int i = 0; i < children.size(); ) {
			ContainerPanel panel = (ContainerPanel) children.get(i);
			panel.update(clock);
			// A panel that reports isLayoutNeeded after its own layout is treated as closed: it is
			// cancelled, detached, reset to 0,0, hidden and dropped from the stack.
			if (panel.isLayoutNeeded()) {
				// release
				panel.cancel();
				// clear
				panel.setParent((Pane) null);
				panel.setPositionX(0);
				panel.setPositionY(0);
				panel.hide();
				// remove
				children.removeAt(i);
			} else {
				i++;
			}
		}

		// set content to appropriate location if size changed
		if (needsLayout) {
			if (content != null) {
				content.setBounds(0, 0, this.width, this.height);
			}
			this.needsLayout = false;
		}
	}

	@Override
	public void render(Renderer renderer) {
		// handle stage of the underlying implementation
		getHost().onItemAction(renderer);

		// paint the contained active visible component
		if (content != null && content.isVisible()) {
			// set x and y
			renderer.translate(content.getX(), content.getY());
			// paint the actual component
			paintBefore(renderer, content);
			paintAfter(renderer, content);
			// reset x and y
			renderer.finish();
		}

		// add any overlay to be painted over everything and to be removed right after
		if (overlay != null) {
			// set x and y
			renderer.translate(overlay.getAbsoluteX(), overlay.getAbsoluteY());
			// paint the overlay
			overlay.setAction(renderer);
			// reset x and y
			renderer.finish();
			// clear
			overlay = null;
		}

		// paint the container panels
		for (int i = 0; i < children.size(); i++) {
			ContainerPanel panel = (ContainerPanel) children.get(i);
			panel.render(renderer);
		}
	}

	public void paintBefore(Renderer renderer, Component content) {
		// do the pre-draw (below depth)
		content.render(renderer);
	}

	public void paintAfter(Renderer renderer, Component content) {
		// paint the component
		content.renderAfter(renderer);
	}

}
