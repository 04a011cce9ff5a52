/*
 * Scrolls a single child element along one axis inside the insets of a ScrollBarStyle, by mouse
 * wheel, by dragging, and by a fling that keeps going after release. onPointer moves through the
 * NORMAL, ROLLOVER and DRAGGED states and records timed positions in a 16-slot ring buffer. On
 * release it turns the sample from about 0.16 s earlier into a velocity. Every movement ends in
 * applyScroll, which clamps the offset between 0 and the negative overflow length, moves the
 * element and informs an optional Viewport. tick must run each frame: it supplies the timestamps
 * for the samples and decays the fling velocity.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.scroll.ScrollableGroup;
import com.elvovex.lib.boot.engine.input.pointer.PointerEvent;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.core.graphics.layout.direction.Orientation;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.ui.skin.Toolkit2;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.core.ui.skin.screen.style.pan.ScrollBarStyle;
import com.elvovex.lib.core.ui.skin.screen.style.pan.ScrollBaseStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.view.state.ButtonMode;
import com.elvovex.lib.math.MathUtil;

import java.util.Arrays;

/**
 * A scrollable wrapper around a single element.
 */
public class ScrollBar extends ScrollableGroup {

	/**
	 * Optional listener; when non-null, applyScroll reports the visible window to it in content
	 * coordinates after each move.
	 */
	private Viewport viewport;

	// params
    private Orientation orientation;
    private Boolean fixed;
    
    // scroll state
    private ScrollState state = ScrollState.NORMAL;
    /**
     * Current scroll offset along the axis; applyScroll keeps it between the negative overflow
     * length and 0, so -120 means the content is shifted 120 pixels back.
     */
    private float position = 0;
    /**
     * Set when the last applyScroll hit the far bound; layout reads it to stay pinned to the end
     * when the content size changes.
     */
    private boolean atEnd = false;
    /**
     * Seconds of the last tick. Drag samples are stamped with this value, so their times advance
     * once per tick, not once per pointer event.
     */
    private double time;

    // dragging
    private int sampleIndex = 0; // in circle buffer
    /**
     * Ring buffer of drag timestamps, paired index by index with samplePositions; sampleIndex
     * points at the newest entry, and older ones are found by stepping backwards modulo 16.
     */
    private double[] sampleTimes = new double[16];
    private float[] samplePositions = new float[sampleTimes.length];
    /**
     * Pointer coordinate of the previous drag event, so each move scrolls by the difference since
     * the last one.
     */
    private float dragStart;
    /**
     * True when the press landed in the inset band across the axis; the content then follows the
     * pointer absolutely and the fling direction is reversed.
     */
    private boolean dragAtEdge;
    
    // flinging
    private float velocity = 0;
    /**
     * While true, tick keeps moving the content by velocity and slows it down.
     */
    private boolean flinging = false;
    
    // constructors
    
    public ScrollBar() {
    	// The default style comes from the Toolkit2 default skin.
    	this(Toolkit2.getDefault().getScrollBarStyle());
    }
    
    public ScrollBar(final Component element) {
    	this(Toolkit2.getDefault().getScrollBarStyle(), element);
    }

	public ScrollBar(final Orientation orientation, final Boolean fixed, final Component element) {
    	this(Toolkit2.getDefault().getScrollBarStyle(), orientation, fixed, element);
	}

    public ScrollBar(final ScrollBarStyle scrollArea) {
    	this(scrollArea, null);
    }
    
    public ScrollBar(final ScrollBarStyle scrollArea, final Component element) {
    	// Without an explicit orientation, the bar scrolls vertically and fixed stays null.
    	this(scrollArea, Orientation.VERTICAL, null, element);
    }

    public ScrollBar(final ScrollBarStyle scrollArea, final Orientation orientation, final Boolean fixed, final Component element) {
    	super(scrollArea);
    	this.orientation = orientation;
    	this.fixed = fixed;
        // A null element leaves the bar empty until setElement is called.
        if (element != null) {
        	setElement(element);
        }
    }

    public ScrollBarStyle getContent() {
        // The cast relies on the model being the ScrollBarStyle given to the constructor.
        return (ScrollBarStyle)super.getModel();
    }
    
    @Override
    public void accept(final Toolkit visitor) {
          accept(visitor, visitor.getScrollBarStyle());
    }

    public ScrollState getState() {
    	return state;
    }

    public Orientation getOrientation() {
		return orientation;
	}
    
    public Boolean getFixed() {
		return fixed;
	}
    
    @Override
    public boolean onPointer(boolean primary, boolean secondary, int x, int y) {
        // A disabled bar drops any drag and returns false, so the event is not consumed.
        if ((getButtonMode() == ButtonMode.DISABLED) || (!isEnabled())) {
            state = ScrollState.NORMAL;
            return false;
        } else {
            // Inside the bar the event starts a drag, continues one, or just shows rollover;
            // outside, only an active drag is cancelled.
            if (containsPoint(x, y)) { 
            	// not dragging yet
                if (state != ScrollState.DRAGGED) {
                	// start drag?
                    if (primary || secondary) {
                        state = ScrollState.DRAGGED;
                        // Every slot gets the press time and position, so a release right after
                        // the press computes zero velocity instead of reading stale samples.
                        Arrays.fill(sampleTimes, time);
                        Arrays.fill(samplePositions, orientation == Orientation.HORIZONTAL ? x : y);
                        if (orientation == Orientation.HORIZONTAL) {
                            // horizontal scroll bar
                        	flinging = false;
                            dragStart = x;
                            // Edge means the pointer is above the top inset or below the bottom
                            // inset, outside the content band.
                            dragAtEdge = ((y < getContent().getTopInset()) || (y > (getHeight() - getContent().getBottomInset())));

                            // center the bar to the location clicked on
                            if (dragAtEdge) {
                            	// get display length
                                Component element = getElement();
                                if (element != null) {
                                    final int width = getWidth();
                                    final int elementWidth = element.getWidth();
                                    // Bar length is the visible fraction of the track, capped at
                                    // the track: width 100 and element width 400 give 100*100/400
                                    // = 25.
                                    int barWidth = width * width / elementWidth;
                                    if (barWidth > width) {
                                    	barWidth = width;
                                    }
                                    // The offset puts the bar's middle under the pointer: x = 60
                                    // gives 60 - 25/2 = 60 - 12 = 48.
                                    final int offset = x - barWidth / 2;
                                    // The offset is scaled from bar travel to content travel: 48 *
                                    // (400 - 100) / (100 - 25) = 192, and scrollBy negates it so
                                    // the content moves to -192. Without overflow, or with a bar
                                    // filling the track, the divisor would be zero, so the content
                                    // returns to the start.
                                    if ((elementWidth > width) && (width > barWidth)) {
                                    	// bring bar to offset position
                                        scrollBy(offset * (elementWidth - width) / (width - barWidth));
                                    } else {
                                    	// nothing to scroll, back to start
                                        scrollBy(0);
                                    }
                                }
                            }
                        } else {
                            // vertical scroll bar
              				flinging = false;
                			dragStart = y;
                            // The vertical edge is the band left of the left inset or right of the
                            // right inset; the same centering math follows using heights.
                            dragAtEdge = ((x < getContent().getLeftInset()) || (x > (getWidth() - getContent().getRightInset())));
                            
                            // center the bar to the location clicked on
                            if (dragAtEdge) {
                            	// get display length
                                Component element = getElement();
                                if (element != null) {
                                    final int height = getHeight();
                                    final int elementHeight = element.getHeight();
                                    int barHeight = height * height / elementHeight;
                                    if (barHeight > height) {
                                    	barHeight = height;
                                    }
                                    final int offset = y - barHeight / 2;
                                    if ((elementHeight > height) && (height > barHeight)) {
                                    	// bring bar to offset position
                                        scrollBy(offset * (elementHeight - height) / (height - barHeight));
                                    } else {
                                    	// nothing to scroll, back to start
                                        scrollBy(0);
                                    }
                                }
                            }
                        }
                    } else {
                        // A pointer over the bar with no button down only shows rollover.
                        state = ScrollState.ROLLOVER;
                    }
                } else {
                	// continue drag?
                    if ((!primary) && (!secondary)) {
                        // Buttons released while dragging end the drag and start a fling.
                        state = ScrollState.ROLLOVER;

                        // flinging motion?
                        flinging = true;

                        // find suitable release velocity (0.16s prior)
                        double selectedTime = time - 0.16;
                        // The starting gap is far larger than any real time difference, so the
                        // first sample checked always becomes the candidate.
                        double selectedTimeDiff = 10*1000*1000;
                        int selectedSampleIndex = sampleIndex;
                        for (int i=0; i<sampleTimes.length; i++) {
                        	// Walks from the newest sample backwards and keeps the one whose time
                        	// is closest to 0.16 s before now.
                        	int sampleIndex = (sampleTimes.length + this.sampleIndex - i) % sampleTimes.length;
                            double timeDiff = Math.abs(selectedTime - sampleTimes[sampleIndex]);
                            if (timeDiff < selectedTimeDiff) {
                            	selectedTimeDiff = timeDiff;
                            	selectedSampleIndex = sampleIndex;
                            }
                        }
                        // Example: release at y = 300 when now is 10.0, with the chosen sample at
                        // 9.84 and y = 220, gives velocity = 80 / 0.16 = 500 pixels per second.
                        float elapsed = (float)(time - sampleTimes[selectedSampleIndex]);
                        // The floor avoids dividing by zero when the chosen sample carries the
                        // current timestamp, as after the buffer was filled on press.
                        if (elapsed < 0.001f) {
                        	elapsed = 0.001f;
                        }
                        
                        // calculate velocity
                        if (orientation == Orientation.HORIZONTAL) {
                            velocity = (x - samplePositions[selectedSampleIndex]) / elapsed;
                        } else {
                            velocity = (y - samplePositions[selectedSampleIndex]) / elapsed;
                        }
                        
                        // any edge drag?
                        if (dragAtEdge) {
                        	// invert flinging orientation
                            velocity = -velocity;
                        }

                    } else {
                        // setup sample
                        sampleIndex = (sampleIndex + 1) % sampleTimes.length;
                        // The time is the last tick time, so several moves inside one tick share a
                        // timestamp.
                        sampleTimes[sampleIndex] = time;
                        
                        // Edge drags set an absolute position from the pointer; other drags move
                        // the content by the pointer delta.
                        if (orientation == Orientation.HORIZONTAL) {
                            // horizontal scroll bar
                        	samplePositions[sampleIndex] = x;
                        	
                            // position set when edge dragging
                            if (dragAtEdge) {
                                // continue centering the bar to the dragged location
                            	// get display length
                                Component element = getElement();
                                if (element != null) {
                                    final int width = getWidth();
                                    final int elementWidth = element.getWidth();
                                    int barWidth = width * width / elementWidth;
                                    if (barWidth > width) {
                                    	barWidth = width;
                                    }
                                    final int offset = x - barWidth / 2;
                                    if ((elementWidth > width) && (width > barWidth)) {
                                    	// bring bar to offset position
                                        scrollBy(offset * (elementWidth - width) / (width - barWidth));
                                    } else {
                                    	// nothing to scroll, back to start
                                        scrollBy(0);
                                    }
                                }
                            } else {
                            	// relative scroll
                                scrollRelative(x - dragStart);
                            }
                            // Updated after scrolling, so the next event scrolls only by the new
                            // movement.
                            dragStart = x;
                        } else {
                            // vertical scroll bar
                        	samplePositions[sampleIndex] = y;
                        	
                            // position set when edge dragging
                            if (dragAtEdge) {
                                // continue centering the bar to the dragged location
                            	// get display length
                                Component element = getElement();
                                if (element != null) {
                                    final int height = getHeight();
                                    final int elementHeight = element.getHeight();
                                    int barHeight = height * height / elementHeight;
                                    if (barHeight > height) {
                                    	barHeight = height;
                                    }
                                    final int offset = y - barHeight / 2;
                                    if ((elementHeight > height) && (height > barHeight)) {
                                    	// bring bar to offset position
                                        scrollBy(offset * (elementHeight - height) / (height - barHeight));
                                    } else {
                                    	// nothing to scroll, back to start
                                        scrollBy(0);
                                    }
                                }
                            } else {
                            	// relative scroll
                                scrollRelative(y - dragStart);
                            }
                            dragStart = y;
                        }
                    }

                }

            } else {
                // Leaving the bar while dragging cancels the drag without a fling; rollover and
                // normal states are left as they are.
                if (state == ScrollState.DRAGGED) {
                    state = ScrollState.NORMAL;
                }
            }

            // Any pointer event on an enabled bar counts as handled, even outside it.
            return true;
        }
    }

    @Override
    public boolean onTouch(int id, boolean down, float movement, int x, int y, PointerEvent clicked) {
    	// A touch counts as a held primary button whenever the event reports any pressed button.
    	return onPointer(clicked.getButtons() > 0, false, x, y);
    }
    
    @Override
    public void onPointerExit() {
    	// Leaving clears rollover and drag; a running fling is not stopped here.
    	state = ScrollState.NORMAL;
    }
    
    @Override
    public boolean onScroll(float amount) {
		// One wheel unit moves 40 pixels; a positive amount moves the content back, towards its
		// end.
		scrollRelative(-40*amount);
		return true;
    }

    public void scrollToStart() {
    	// scrollBy(0) becomes applyScroll(0), the start bound.
    	scrollBy(0);
    }
    
    public boolean isAtEnd() {
    	// Compares the element's exact position with the end bound, which is the inner length
    	// minus the element length; with no element it reports true.
    	final Component e = getElement();
    	if (e != null) {
    		if (orientation == Orientation.HORIZONTAL) {
    			return (e.getX() == (getWidth() - getContent().getLeftInset() - getContent().getRightInset() - e.getWidth()));
    		} else {
    			return (e.getY() == (getHeight() - getContent().getTopInset() - getContent().getBottomInset() - e.getHeight()));
    		}
    	} else {
    		return true;
    	}
    }

    public void scrollToEnd() {
    	final Component e = getElement();
    	if (e != null) {
    		if (orientation == Orientation.HORIZONTAL) {
    			// Integer.MAX_VALUE negated is far below any end bound, so applyScroll clamps to
    			// the end; both branches do the same.
    			scrollBy(Integer.MAX_VALUE);
    		} else {
    			scrollBy(Integer.MAX_VALUE);
    		}
    	}
    }

    public void scrollBy(int delta) {
    	// Public offsets grow towards the end while position is negative, hence the negation:
    	// scrollBy(192) sets position to -192.
    	applyScroll(-delta);
    }
    
    private void scrollRelative(float delta) {
    	// Relative moves add to the stored, already clamped position.
    	applyScroll(position + delta);
    }
    
    private void applyScroll(float newPos) {
        final Component element = getElement();
        
        // Inner size inside the style insets; it sets the end bound and is sent to the viewport.
        int width = getWidth() - getContent().getLeftInset() - getContent().getRightInset();
        int height = getHeight() - getContent().getTopInset() - getContent().getBottomInset();
        
        float x;
        float y;
        float contentLength;
        
        if (orientation == Orientation.HORIZONTAL) {
        	x = newPos;
            if (element != null) {
                // The cross-axis coordinate keeps the element's current value.
                y = element.getY();
            } else {
                y = 0;
            }
            
            // Past the start, the offset is pinned to 0 and any fling stops.
            if (x >= 0) {
            	x = 0;
                velocity = 0;
                atEnd = false;
            } else if (x < (contentLength = width - (element != null ? element.getWidth() : 0))) {
                // Beyond the end bound: content longer than the view gives a negative bound, e.g.
                // 100 - 400 = -300, so -350 clamps to -300. Content shorter than the view gives a
                // positive bound and is pinned to 0.
                atEnd = true;
            	if (contentLength > 0) {
                	x = 0;
                    velocity = 0;
                } else if (x < contentLength) {
                	x = contentLength;
                    velocity = 0;
                }
            } else {
                atEnd = false;
            }
            
            // Stored after clamping, so scrollRelative continues from the clamped value.
            position = x;
        } else {
            if (element != null) {
                x = element.getX();
            } else {
                x = 0;
            }
            y = newPos;

            // Same clamping as the horizontal branch, using heights.
            if (y >= 0) {
            	y = 0;
                velocity = 0;
                atEnd = false;
            } else if (y < (contentLength = height - (element != null ? element.getHeight() : 0))) {
            	atEnd = true;
            	if (contentLength > 0) {
                	y = 0;
                    velocity = 0;
                } else if (y < contentLength) {
                	y = contentLength;
                    velocity = 0;
                }
            } else {
            	atEnd = false;
            }
            
            position = y;
        }
        
    	// apply position
    	if (element != null) {
            // Float offsets are truncated toward zero for the element location.
            element.setLocation((int) x, (int) y);
            
            if (viewport != null) {
            	// The viewport gets the visible window: the negated, rounded offset as origin and
            	// the inner size, e.g. position -192 gives origin 192.
            	viewport.setBounds(-MathUtil.round(x), -MathUtil.round(y), width, height);
            }
        }
    }
    
    @Override
    public void layout(final int width, final int height) {
        super.layout(width, height);
        Component element = getElement();
        if (element != null) {
            if (orientation == Orientation.HORIZONTAL) {
                // horizontal scroll bar
                final int barHeight = getHeight() - getContent().getTopInset() - getContent().getBottomInset();
                // The element is measured at the inner height, so its width may depend on the
                // height it will get.
                final int elementWidth = element.getPreferredWidth(barHeight);
                // With auto-hide and content that fits, the element takes the whole frame, insets
                // included, and the scroll resets.
                if (getContent().isAutoHide() && ((elementWidth <= width) && (barHeight <= height))) {
                	// nothing to scroll needed at all - use full frame
                	element.setBounds(0, 0, width, height);
                    // reset any scroll offset 
                	scrollBy(0);
                } else {
                	// scrollable content
                    final int x = element.getX();
                    // The scrolled element is at least as wide as the frame, so short content
                    // still fills the track.
                    final int scrollingWidth = elementWidth >= width ? elementWidth : width;
                    // Reapplying the scroll after the new bounds re-clamps it. When atEnd is set,
                    // Integer.MIN_VALUE is passed; its negation overflows back to itself and so
                    // still clamps to the end. Otherwise scrollBy(-x) reapplies the old x.
                    element.setBounds(0, getContent().getTopInset(), scrollingWidth, barHeight);
                    // set position in scroll
                	if (atEnd) {
                		// scroll to the end
                		scrollBy(Integer.MIN_VALUE);
                	} else {
                		// scroll to preserve current position
                		scrollBy(-x);
                	}
                }
            } else {
                // vertical scroll bar
                final int barWidth = getWidth() - getContent().getLeftInset() - getContent().getRightInset();
                // Vertical layout mirrors the horizontal one with width and height swapped,
                // measuring the element at the inner width.
                final int elementHeight = element.getPreferredHeight(barWidth);
                if (getContent().isAutoHide() && ((barWidth <= width) && (elementHeight <= height))) {
                	// nothing to scroll needed at all - use full frame
                	element.setBounds(0, 0, width, height);
                    // reset any scroll offset 
                	scrollBy(0);
                } else {
                	// scrollable content
                    final int y = element.getY();
                    // As horizontally, the scrolled element is at least as tall as the frame, and
                    // the old y or the end is reapplied after the bounds change.
                    final int scrollingHeight = elementHeight >= height ? elementHeight : height;
                    element.setBounds(getContent().getLeftInset(), 0, barWidth, scrollingHeight);
                    // set position in scroll
                	if (atEnd) {
                		// scroll to the end
                		scrollBy(Integer.MIN_VALUE);
                	} else {
                		// scroll to preserve current position
                		scrollBy(-y);
                	}
                }
            }
        }
        
        // Clipping depends on the final element size, so it is computed after all bounds are set.
        updateClipping();
    }
    
    @Override
    public void tick(final TimeSource time) {
    	// fling by fixed time?
    	if (flinging) {
    		// apply deceleration for steady time
    		final float elapsed = (float)(time.getSeconds() - this.time);
    		// Deceleration is 300 pixels per second per second times elapsed, never more than the
    		// speed. At 60 ticks per second that removes 5 pixels per second each tick, so a speed
    		// of 500 stops after about 100 ticks.
    		final float deceleration = Math.min(10*(elapsed*30), Math.abs(velocity));
    		if (Math.abs(velocity) > deceleration) {
    			// Reduces the magnitude while keeping the sign; the scroll then uses the reduced
    			// speed over the elapsed time.
    			velocity = velocity - deceleration * velocity / Math.abs(velocity);
    			scrollRelative(velocity*elapsed);
    		} else {
    			// A speed at or below one tick's deceleration ends the fling; this also happens
    			// once applyScroll has zeroed the velocity at a bound.
    			flinging = false;
    		}
    	}
        // Stored after the fling step, because that step needs the previous tick's time.
        this.time = time.getSeconds();

    	// pass on
    	super.tick(time);
    }

	@Override
	public ScrollBaseStyle getModel() {
		return getContent();
	}

	@Override
	public RichModel getScreenGroup() {
		return getContent();
	}

	@Override
	public CompositeModel getCompositeScreen() {
		return getContent();
	}
}
