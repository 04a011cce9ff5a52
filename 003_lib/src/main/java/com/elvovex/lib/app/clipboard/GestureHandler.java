package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.scroll.ScrollableGroup;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.menu.PopupDialog;
import com.elvovex.lib.ui.menu.PopupStyle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.Gesture;

/**
 * Wraps a component and opens a menu on a short click or a long press, passing other input to the
 * wrapped component.
 */
public abstract class GestureHandler extends AlignedPanel {

	protected GestureHandler(Component component) {
		super(component);
	}

	protected abstract void onGesture(Component component, int x, int y);

	@Override
	public Component componentAt(int x, int y) {
		// Only points inside this panel's bounds hit it, and such a hit returns the panel itself,
		// so all input goes through these handlers.
		if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()) return null;
		return this;
	}

	/**
	 * Click state for the press-then-release-in-place check.
	 */
	private boolean pressed = false;
	private int pressComponentHash = -1;
	private int pressX = -1;
	private int pressY = -1;
	
	@Override
	public boolean handleMouse(boolean cancelled, boolean down, int x, int y, Gesture gesture) {
		// forward to child (and check for button)
		Component target = getChildWidget();
		if (target != null) {

			// Points on a Button's hit area, outside the target, or during a gesture are passed
			// straight to the target.
			if (acceptsGesture(x, y) && !gesture.hasGesture()) {
				// Layout is refreshed before hit testing so the target's size is current.
				target.layout();
				if (cancelled) {
					// cancelled
					pressed = false;
				} else {
					if (down) {
						if (!pressed) {
							// mouse down
							pressed = true;
							// The hash of the pressed target tells whether the release lands on
							// the same component.
							pressComponentHash = target.hashCode();
							pressX = x;
							pressY = y;
							return true;
						} else if (pressComponentHash == target.hashCode()) {
							int dx = x - pressX;
							int dy = y - pressY;
							// Pointer movement of up to 10 pixels still counts as a click; for
							// example dx=6 and dy=8 give exactly 10.
							if (MathUtil.integerSqrt(dx * dx + dy * dy) <= 10) {
								// mouse moved, but within our drag-threshold
								return true; // we are on
							}
						}
					} else {
						// Only a release that follows our own press can fire the gesture.
						if (pressed) {
							// mouse no longer down
							pressed = false;
							if (pressComponentHash == target.hashCode()) {
								// same component as when we pressed
								int dx = x - pressX;
								int dy = y - pressY;
								if (MathUtil.integerSqrt(dx * dx + dy * dy) <= 10) {
									// mouse is still within our drag-threshold: we are on
									onGesture(target, x, y);
									return true;
								}
							}
						}
					}
				}
			} else {
				// failed
				pressed = false;
			}
			// Anything not taken as a click goes to the target.
			return target.handleMouse(cancelled, down, x, y, gesture);
		} else {
			// failed
			pressed = false;
			return false;
		}
	}

	/**
	 * Long-press state; the start time is in BootController.systemInfo time units.
	 */
	private boolean holding = false;
	private int holdComponentHash = -1;
	private int holdX = -1;
	private int holdY = -1;
	private long holdStartTime = java.lang.Long.MIN_VALUE;

	@Override
	public boolean handleScroll(int kind, boolean down, float z, int x, int y, Gesture gesture) {
		// forward to child (and check for button)
		Component target = getChildWidget();
		if (target != null) {
			// Enabled ActionButtons and Handles keep their own presses; disabled ones and other
			// components can be long-pressed.
			if (acceptsGesture(x, y) && (target.getState() == Enablement.DISABLED || !(target instanceof ActionButton || target instanceof Handle))) {
				// enabled buttons keep their own presses
				target.layout();
				if (down) {
					// Moving down onto a different component drops the old hold.
					if (holdComponentHash != target.hashCode()) {
						// we had another hold
						holding = false;
					}
					
					if (!holding) {
						// gesture down
						holding = true;
						holdComponentHash = target.hashCode();
						holdX = x;
						holdY = y;
						holdStartTime = BootController.systemInfo.getTime();
						return true;
					} else if (holdComponentHash == target.hashCode()) {
						// gesture moved, but within our threshold
						int dx = x - holdX;
						int dy = y - holdY;
						// Long presses allow 13 pixels of movement, for example dx=5 and dy=12
						// give 13.
						if (MathUtil.integerSqrt(dx * dx + dy * dy) <= 13) {
							return true;
						}
					}
				} else {
					if (holding) {
						// gesture no longer down
						holding = false;
						if (holdComponentHash == target.hashCode()) {
							// same component as when we pressed
							int dx = x - holdX;
							int dy = y - holdY;
							if (MathUtil.integerSqrt(dx * dx + dy * dy) <= 13) {
								// A hold must last at least 750 time units, so quicker releases
								// are passed to the target.
								if (BootController.systemInfo.getTime() - holdStartTime >= 750L) {
									// start up
									onGesture(target, x, y);
									return true;
								}
							}
						}
					}
				}
			} else {
				// failed
				holding = false;
			}
			return target.handleScroll(kind, down, z, x, y, gesture);
		} else {
			// failed
			holding = false;
			return false;
		}
	}

	@Override
	public void layout() {
		// Layout drops any press or hold in progress, so a changed layout cannot fire a stale
		// gesture.
		pressed = false;
		holding = false;
		Component target = getChildWidget();
		if (target != null) target.layout();
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);
		// Fires while the pointer is still held once 750 units have passed; the hold start is
		// pushed out here, so later updates, moves and the release do not fire again for this hold.
		if (holding && BootController.systemInfo.getTime() - holdStartTime >= 750L) {
			holdStartTime = java.lang.Long.MAX_VALUE;
			Component target = getChildWidget();
			if (target != null) {
				// still holding: start up
				onGesture(target, holdX, holdY);
                // Besides calling onGesture, an instant-transition popup is shown so that
                // releasing the touch can close it.
                LongPressAction damn = new LongPressAction(this,
                        new PopupDialog(new PopupStyle(
                                ViewFactory.instantTransition, ViewFactory.instantTransition,
                                GuiFactory.createEmpty(), Insets.none(), Point2.defaultPoint(), Bounds.defaultInstance(),
                                GuiFactory.createEmpty())));

			    UiFactory.getCurrent().draw(damn);
			}
		}
	}
	
	/**
	 * Requires getChildWidget() to be non-null; the callers check this first.
	 */
	private boolean acceptsGesture(int x, int y) {
		Component target = getChildWidget();
		if (x < 0 || y < 0 || x >= target.getWidth() || y >= target.getHeight()) {
			return false;
		} else if (target instanceof Button) {
			// Inside a Button, the hit area belongs to the button, so only points outside it are
			// taken.
			return !((Button) target).contains(x, y);
		} else if (target instanceof ScrollableGroup) {
			// we don't use this with a scroll-able
			Log.warn("Copy Wrapper: we should not wrap in viewport (wrap text-component directly)!");
			// Scrollable groups are refused so that scrolling still reaches them.
			return false;
		} else {
			return true;
		}
	}

}
