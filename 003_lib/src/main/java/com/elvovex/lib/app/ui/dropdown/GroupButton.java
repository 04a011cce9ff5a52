package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.PaddedContainer;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.ExtendedModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.gui.toolkit.spi.view.GroupButtonView;

/**
 * A button widget that visually/hierarchically groups other widgets.
 * 
 */
public class GroupButton extends PaddedContainer implements CaptionedControl {

	/**
	 * Creates a group button without child and text.
	 */
	public GroupButton() {
		this(ToolkitHolder.getInstance().getDecryptor(), null, null);
	}
	
	/**
	 * Creates a text button with the given text.
	 * 
	 * @param component the child widget
	 * @param text the button caption/text
	 */
	public GroupButton(Component component, CharSequence text) {
		this(ToolkitHolder.getInstance().getDecryptor(), component, text);
	}
	
	/**
	 * Creates a button widget.
	 * 
	 * @param model the view used to display this button
	 * @param component the child widget
	 */
	public GroupButton(GroupButtonView model, Component component) {
		this(model, component, null);
	}
	
	/**
	 * Creates a text button widget.
	 * 
	 * @param model the view used to display this button
	 * @param component the child widget
	 * @param text the button caption/text
	 */
	public GroupButton(GroupButtonView model, Component component, CharSequence text) {
		super(model);
		this.text = text;
		if (component != null) {
			this.setChild(component);
		}
	}
	
	/**
	 * @return The layer for this button.
	 */
	public GroupButtonView getContext() {
		return (GroupButtonView)super.getLayer();
	}

	@Override
	public void setLayer(Toolkit toolkit) {
		this.setLayer(toolkit, toolkit.getDecryptor());
	}
	
	
	private CharSequence text;

	@Override
	public CharSequence getText() {
		return text;
	}

	public void setText(CharSequence text) {
		this.text = text;
	}
	
	
	private long pressTime = Long.MAX_VALUE;
	private boolean held;
	private int holdRow;
	private int holdColumn;
	
	public boolean isTimed() {
		return (pressTime != Long.MAX_VALUE);
	}
	
	public boolean isHeld() {
		// A hold counts only while the button has not been released.
		return held && (!released);
	}
	
	/**
	 * With no hold the row falls back to half the width and the column to half the height, so row
	 * is paired with width, not height.
	 */
	public int getHoldRow() {
		if (held) {
			return this.holdRow;
		} else {
			return this.getWidth()/2;
		}
	}
	
	public int getHoldColumn() {
		if (held) {
			return this.holdColumn;
		} else {
			return this.getHeight()/2;
		}
	}
	

    private Component heldChild = null;
	private boolean locked = false;
	private boolean released = false;
	
	/**
	 * Returns true if this group button has the UI focus. This can be due to the mouse hold or the
	 * button because it is locked. 
	 * 
	 * @return True if this button has the UI focus (either by being held or locked).
	 */
	public boolean isActive() {
		// Locked keeps the button active with no hold at all, until setLocked(false).
		return locked || isHeld();
	}
    
	/**
	 * Returns true if this button is locked (stays in the focused state until explicitly set false).
	 * 
	 * @return True if this button is locked.
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * Locks or unlocks the button. I.e. the button gains or losses the UI focus.
	 * 
	 * @param locked True to lock (or false to unlock).
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	

	@Override
	public Component componentAt(int x, int y) {
		if (this.getContext().isInside(x, y)) {
			return this;
		} else {
			return null;
		}
	}
	
	/**
	 * Mouse input never starts the hold timer; it only records the hit point and clears pressTime.
	 */
	@Override
	public boolean handleMouse(boolean down, boolean up, int x, int y, Gesture gesture) {
		if (this.getState() != Enablement.DISABLED) {
			if (this.getContext().isInside(x, y)) {			
				held = true;
				holdRow = x;
				holdColumn = y;
				pressTime = Long.MAX_VALUE;
			} else {
				held = false;
				pressTime = Long.MAX_VALUE;
			}		
		} else {
			held = false;
			pressTime = Long.MAX_VALUE;
		}
		
		boolean handled;
		// Once a child has taken an event it gets every later one until it declines, and only then
		// is the chain searched again.
		if (heldChild != null) {
			handled = heldChild.handleMouse(down, up, x, y, gesture);
			if (!handled) {
				heldChild = null;					
			}
		} else {
			handled = false;
			Component childWidget = this.getChildWidget();
			// Descends through componentAt until a widget handles the event or componentAt returns
			// the same widget, which ends the loop.
			while (!handled && childWidget != null) {
				handled = childWidget.handleMouse(down, up, x, y, gesture);
				if (handled) {
					heldChild = childWidget;
					break;
				} else {
					Component subWidget = childWidget.componentAt(x, y);
					if (subWidget != childWidget) {
						childWidget = subWidget;
					} else {
						childWidget = null;
					}
				}
			}
		}

		if (!handled) {
			//fall back to the view's own hit test
			handled = this.getContext().isInside(x, y);
		}
		return handled;
	}

	
	@Override
	public boolean handleScroll(int id, boolean fine, float delta, int x, int y, Gesture gesture) {
		if (this.getState() != Enablement.DISABLED) {
			// Touching inside starts the timer once; after more than 1100 ms of unbroken contact
			// the button becomes held.
			if (this.getContext().isInside(x, y) && gesture.isActive()) {
				holdRow = x;
				holdColumn = y;
				if (pressTime == Long.MAX_VALUE) {
					pressTime = BootController.systemInfo.getTime();
				}
				if (!held && pressTime < (BootController.systemInfo.getTime() - 1100L)) {
					held = true;
				}
			} else {
				held = false;
				pressTime = Long.MAX_VALUE;
			}		
		} else {
			held = false;
			pressTime = Long.MAX_VALUE;
		}
		
		boolean handled = false;
		// A hold takes over the gesture: the child that had it is reset and dropped, so it cannot
		// also fire.
		if (held) {
			handled = true;
			if (heldChild != null) {
				heldChild.layout();
				heldChild = null;
			}
		} else {
			if (heldChild != null) {
				handled = heldChild.handleScroll(id, fine, delta, x, y, gesture);
				if (!handled) {
					heldChild = null;					
				}
			} else {
				handled = false;
				Component childWidget = this.getChildWidget();
				while (!handled && childWidget != null) {
					handled = childWidget.handleScroll(id, fine, delta, x, y, gesture);
					if (handled) {
						heldChild = childWidget;
						break;
					} else {
						Component subWidget = childWidget.componentAt(x, y);
						if (subWidget != childWidget) {
							childWidget = subWidget;
						} else {
							childWidget = null;
						}
					}
				}
			}

			if (!handled) {
				//fall back to the view's own hit test
				handled = this.getContext().isInside(x, y);
			}
		}
		return handled;
	}

	
	@Override
	public void layout() {
		held = false;
		pressTime = Long.MAX_VALUE;

		if (heldChild != null) {
			heldChild.layout();
			heldChild = null;
		}
	}

	
	@Override
	public void update(Clock clock) {
		// tick turns a long press into a hold even when no gesture event arrives, with the same
		// 1100 ms limit and child reset as handleScroll.
		if (!held && (pressTime != Long.MAX_VALUE) && pressTime < (BootController.systemInfo.getTime() - 1100L)) {
			held = true;
			
			if (heldChild != null) {
				heldChild.layout();
				heldChild = null;
			}
		}
		super.update(clock);
	}


	@Override
	public void renderAfter(Renderer renderer) {
		super.renderAfter(renderer);

		// While held or locked, the button hands itself to the screen as its overlay, so the
		// tooltip (setAction) is painted over everything once the rest is painted.
		if (this.isActive()) {
			Pane parent = this.getScreen();
			if (parent != null) {
				//schedule another repaint
				parent.setOverlay(this);
			}
		}	
	}
	

	@Override
	public void setAction(Renderer renderer) {
		super.renderAfter(renderer);
	}

	@Override
	public ExtendedModel getLayer() {
		return this.getContext();
	}

	@Override
	public RichModel getContainer() {
		return this.getContext();
	}
	
	public CompositeModel getModel() {
		return this.getContext();
	}
	
}
