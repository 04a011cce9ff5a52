package com.elvovex.lib.boot.input;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.boot.control.BootController;

/**
 * Tracks pointer and touch input and derives gestures from it.
 * 
 * Pointer input (mouse) and touch input are combined, so gestures can be
 * detected on touch screens as well as with pointer devices.
 */
public final class GestureTracker extends Gesture
	implements PointerListener, TouchListener {
	
	/**
	 * left pointer pressed flag.
	 */
	private boolean leftPressed = false;
	/**
	 * first pointer position.
	 */
	final Point2 firstTouch = Point2.origin();

	/**
	 * right pointer pressed flag.
	 */
	private boolean rightPressed = false;
	/**
	 * second pointer position.
	 */	
	final Point2 secondTouch = Point2.origin();

	/**
	 * middle pointer pressed flag.
	 */
	private boolean middlePressed = false;


	/**
	 * whether a press is tracked for dragging.
	 */
	private boolean pressTracking = false;

	/**
	 * whether the left press has been held long enough.
	 */
	private boolean longPress = false;
	/**
	 * MAX_VALUE means that no press is being timed.
	 */
	private long pressStart = Long.MAX_VALUE;
	
	
	/**
	 * position where the tracked press started.
	 */
 	final Point2 pinchStart = Point2.origin();
 	
	/**
	 * the press start position as the gesture point.
	 */
	private final PointPosition pointer = new PinchStartPoint( this );
	private int buttonCount = 0;
	private boolean dragging = false;
	
	/**
	 * an indication that a two-finger operation is occurring.
	 */
	private boolean twoFingerActive = false;
	
	private final Point2 firstStart = Point2.origin();
	private final Point2 secondStart = Point2.origin();
	private final Point2D tracker = new Point2D();
	private float scale = 1.0F;
	
	private boolean pinching = false;
	private boolean swiping = false;
	
	/**
	 * whether a two-finger tap just completed.
	 */
	private boolean tapPending = false;
	/** Consecutive two-finger taps. */
	private int tapCount = 0;
	
	/**
	 * MIN_VALUE makes the first gap look huge, so the first tap or click always restarts counting;
	 * the subtraction overflows but still gives a large result.
	 */
	private long lastTapTime = Long.MIN_VALUE;
	
	/**
	 * whether the left pointer is down for a click.
	 */
	private boolean clickPending = false;
	/**
	 * consecutive left clicks.
	 */
	private int clickCount = 0;
	
	private boolean clicked = false;
	
	private long lastClickTime = Long.MIN_VALUE;
	/**
	 * MIN_VALUE makes the first distance check fail. The differences are computed in long, so
	 * squaring them cannot overflow.
	 */
	private int lastClickX = Integer.MIN_VALUE;
	private int lastClickY = Integer.MIN_VALUE;

	private boolean rightClickPending = false;
	/**
	 * consecutive right clicks.
	 */
	private int rightClickCount = 0;
	
	private boolean rightClicked = false;
	
	private long lastRightTime = Long.MIN_VALUE;
	private int lastRightX = Integer.MIN_VALUE;
	private int lastRightY = Integer.MIN_VALUE;

	
	/**
	 * The first pointer.
	 */
	private final PointPosition firstPointer = new FirstPointerPoint( this );
	
	/**
	 * The second pointer.
	 */
	private final PointPosition secondPointer = new SecondPointerPoint( this );
	
	/**
	 * The point between both pointers.
	 */
	private final PointPosition centerPointer = new MidPoint( this );
	
	public GestureTracker() {
		
	}
		
	/**
	 * The position where the current press started.
	 */
 	public PointPosition getPoint() {
 		return pointer;
 	}
 	
 	public boolean isDragging() {
 		return dragging;
 	}
 	
 	public boolean isHeld() {
 		return twoFingerActive;
 	}
	
 	public int getCount() {
 		return buttonCount;
 	}
 	
 	public int getDelta() {
 		if (tapPending) {
 			return tapCount;
 		} else {
 			return 0;
 		}
 	}
 	
 	public float getScale() {
 		return scale;
 	}
	
 	/**
 	 * Returns the flag that is set when both fingers move in different directions.
 	 */
 	public boolean isPinching() {
 		return pinching;
 	}
 	
 	/**
 	 * Returns the flag that is set when both fingers move together.
 	 */
 	public boolean isSwiping() {
 		return swiping;
 	}
 	
 	public boolean hasTapped(boolean rmb) {
 		if (rmb) {
 			return rightPressed;
 		} else {
 			return leftPressed;
 		}
 	}

    public boolean isSingle() {
		return middlePressed;
	}

    @Override
	public int countFor(boolean rmb) {
        if (rmb) {
            if (rightClicked) {
                return rightClickCount;
            } else {
                return 0;
            }
        } else {
            if (clicked) {
                return clickCount;
            } else {
                return 0;
            }
        }
    }
    
	/**
	 * Moving the mouse puts both touch points on the cursor, so the two-finger distance is zero.
	 */
	public void moveTo(int x, int y) {
		// forward
		firstTouch.setLocation(x, y);
		secondTouch.setLocation(x, y);
		
		// update
		updateState(true, x, y);
	}

	/**
	 * Button indexes other than 0, 1 and 2 change no flag, but the state is still updated.
	 */
	public void setButton(int x, int y, int buttonIndex, boolean pressed) {
		// are we pressed? (0: left, 1: right, 2: middle)
		switch (buttonIndex) {
			case 0: leftPressed = pressed; break;
			case 1: rightPressed = pressed; break;
			case 2: middlePressed = pressed; break;
		}

		// forward
		firstTouch.setLocation(x, y);
		secondTouch.setLocation(x, y);
		
		// update
		updateState(true, x, y);
	}

	public void setScale(float scale) {
	}
		
	/**
	 * Ids other than 0 and 1 are ignored apart from the state update; any extra fingers have no
	 * effect.
	 */
	public void dispatch(int id, boolean pressed, float pressure, int x, int y) {
		// are we pressed?
		switch (id) {
			case 0: 
				leftPressed = pressed;
				firstTouch.setLocation(x, y);
				break;
		
			case 1:
				rightPressed = pressed;
				secondTouch.setLocation(x, y);
				break;
		}
	
		// update
		updateState(false, x, y);
	}
	
	/**
	 * Runs after every input event; kb is true for mouse input and false for touch. The order of
	 * the steps matters because click tracking reads the press flags that were set just before.
	 */
	private void updateState(boolean kb, int x, int y) {
		/** Current system time. */
		long now = BootController.systemInfo.getTime();
		
		// button count
		this.buttonCount = (leftPressed ? 1 : 0) + (rightPressed ? 1 : 0);
		
		// is our long press flag set?
		if (leftPressed) {
			// is timestamp set? if not, set to now...
			long time = now;
			if (pressStart == Long.MAX_VALUE) {
				pressStart = time;
			}
			// 1100 ms is the long-press threshold. It is checked again on release, so a long press
			// is still reported on that final update.
			longPress = ((time - pressStart) >= 1100L);
		} else {
			if (pressStart != Long.MAX_VALUE) {
				// timestamp check... is it a long or short "click"?
				longPress = ((now - pressStart) >= 1100L);
				pressStart = Long.MAX_VALUE;
			} else {
				longPress = false;
			}
		}
		
		// are we "pan" moving?
		if (pressTracking) {
			if (leftPressed) {
				/** distance from the start point. */
				int mouseMove = (int)pinchStart.distanceSquaredTo(x, y);
				// Squared distance, so 400 means a movement of 20 pixels before the press counts
				// as a drag.
				if (mouseMove >= 400) {
					dragging = true;
				}
			} else if (middlePressed) {
				dragging = true;
			} else {
				// no longer pressed, stop tracking the drag
				pressTracking = false;
				dragging = false;
			}
		} else {
			// remember the press position
			if (leftPressed || middlePressed) {
				pressTracking = true;
				pinchStart.setLocation(x, y);
				dragging = false;
			}
		}
		
		// Mouse input cannot make two-finger gestures, so all pinch and tap state is cleared.
		if (kb) {
			twoFingerActive = false;
			scale = 1;
			pinching = false;
			swiping = false;

			tapPending = false;
			tapCount = 0;
			lastTapTime = Long.MIN_VALUE;
		} else {
            tapPending = false;
		
			// is a two-finger gesture pending?
			if (twoFingerActive) {
				if (leftPressed && rightPressed) {
					float startDist = MathUtil.sqrt( (float)firstStart.distanceSquared( secondStart ) );
					float currentDist = MathUtil.sqrt( (float)firstTouch.distanceSquared( secondTouch ) );
					// Avoids dividing by zero and scale jumps when the two fingers start or end on
					// top of each other. For example, a start distance of 100 and a current
					// distance of 150 give a scale of 1.5.
					if (startDist >= 1	&& currentDist >= 1) {
						scale = currentDist / startDist;
					}
					
					// movement of both pointers from their start positions
					/** distance from the start point.	*/
					int mouseMove = MathUtil.min(
							(int)firstStart.distanceSquared(firstTouch), 
							(int)secondStart.distanceSquared(secondTouch));
					// Both fingers must have moved at least 20 pixels, because the smaller of the
					// two squared distances is used.
					if (mouseMove >= 400) {
						// angle between the movements of both pointers
						tracker.set(firstTouch.getX() - firstStart.getX(), firstTouch.getY() - firstStart.getY());
						float angle = tracker.angleDegrees(
								secondTouch.getX() - secondStart.getX(), 
								secondTouch.getY() - secondStart.getY());
	
						// Movement directions within 30 degrees count as moving together; anything
						// else counts as a pinch. Once set, either flag stays set until the
						// gesture ends.
						if ((angle >= -30.0F) && (angle <= 30.0F)) {
							swiping = true;	// both pointers move in the same/similar direction
						} else {
							pinching = true;	// pointers move in different directions
						}
					}
				} else {
					// Lifting only one finger keeps the gesture active; the tap is counted only
					// when both fingers are up.
					if (!leftPressed && !rightPressed) {
						// both released: the two-finger gesture counts as a tap
						twoFingerActive = false;
						scale = 1;
						pinching = false;
						swiping = false;

						tapPending = true;
						tapCount ++;
					}
				}
			} else {
				if (leftPressed && rightPressed) {
					// two fingers down: start a two-finger gesture
					twoFingerActive = true;
	
					// remember the pinch start
					firstStart.assign( firstTouch );
					secondStart.assign( secondTouch );
	
					// reset state
					scale = 1;
					pinching = false;
					swiping = false;
					
					long stamp = now;
					long left = (stamp - lastTapTime);
					// A new two-finger gesture that starts more than 500 ms after the previous one
					// restarts the tap count.
					if (left > 500L) {
						tapCount = 0;
					}
					lastTapTime = stamp;
				} 
			}
		}
		
		// track consecutive clicks
		clicked = false;
		if (clickPending) {
			if (!leftPressed) {
				clickPending = false;
			
				clickCount ++;
				clicked = true;
			}
		} else {
			if (leftPressed) {
				clickPending = true;

				// squared distance to the last click
				long diffX = x - lastClickX;
				long diffY = y - lastClickY;
				long silhouette = (diffX * diffX + diffY * diffY);
                // Squared radius: a click must land within 12 pixels for a mouse or 25 pixels for
                // touch to count as a repeat.
                long threshold = kb ? 144L : 625L;

				// too late or too far away: start counting anew
				long stamp = now;
				// A gap of more than 500 ms, or landing outside the radius, restarts the count.
				// The count is increased only when the button is released.
				if (((stamp - lastClickTime) > 500L) || (silhouette > threshold)) {
					clickCount = 0;
				}
				lastClickTime = stamp;
				lastClickX = x;
				lastClickY = y;
			}
		}

		if (kb) {
			rightClicked = false;
			// track consecutive right clicks
			if (rightClickPending) {
				if (!rightPressed) {
					rightClickPending = false;
					
					rightClickCount ++;
					rightClicked = true;
				}
			} else {
				if (rightPressed) {
					rightClickPending = true;
	
					// squared distance to the last right click
					long diffX = x - lastRightX;
					long diffY = y - lastRightY;
					long silhouette = (diffX * diffX + diffY * diffY);
					// kb is always true in this branch, so the threshold here is always 144.
					long threshold = kb ? 144L : 625L;
	
					// too late or too far away: start counting anew
					long stamp = now;
					if (((stamp - lastRightTime) > 500L) || (silhouette > threshold)) {
						rightClickCount = 0;
					}
					lastRightTime = stamp;
					lastRightX = x;
					lastRightY = y;
				}
			}
		} else {
			// touch input has no right clicks
			rightClickPending = false;
			rightClickCount = 0;
			rightClicked = false;
			lastRightTime = Long.MIN_VALUE;
			lastRightX = Integer.MIN_VALUE;
			lastRightY = Integer.MIN_VALUE;
		}
	}	
		
	/**
	 * Resets the tracked pointer and gesture state.
	 */
	public void reset2() {
		leftPressed = false;
		rightPressed = false;
		middlePressed = false;
		pressTracking = false;
		longPress = false;
		pressStart = Long.MAX_VALUE;
		dragging = false;
		
		twoFingerActive = false;
		scale = 1;
		pinching = false;
		swiping = false;
		
		tapPending = false;
		tapCount = 0;
		lastTapTime = Long.MIN_VALUE;
		
		clickPending = false;
		clickCount = 0;
		clicked = false;
		lastClickTime = Long.MIN_VALUE;
		lastClickX = Integer.MIN_VALUE;
		lastClickY = Integer.MIN_VALUE;
		
		rightClickPending = false;
		rightClickCount = 0;
		rightClicked = false;
		lastRightTime = Long.MIN_VALUE;
		lastRightX = Integer.MIN_VALUE;
		lastRightY = Integer.MIN_VALUE;		
	}
}
