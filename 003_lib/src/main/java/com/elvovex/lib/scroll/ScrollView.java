/*
 * Scrolls a single child along one orientation by keeping a non-positive offset that setOffset
 * clamps between zero and viewport size minus child size, then applies to the child and reports to
 * an optional ScrollListener. Pointer input moves state3 through NORM, ROLL and DRAG: a drag
 * either moves the content by the pointer delta or, when it starts in the inset margin, jumps it
 * to match a thumb position. Drag samples go into a 16-slot ring buffer stamped with lastTime, and
 * on release they give a fling velocity that update decays by friction each frame. Because update
 * both advances the fling and sets lastTime, it must keep running for drag timing to work. Keys
 * scroll by a page or by 20, and setSize lays the child out again while keeping the offset or
 * staying pinned to the end.
 */
package com.elvovex.lib.scroll;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.ActiveKeyMap;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.ui.toolkit.spi.state.Range;
import com.elvovex.lib.core.ui.toolkit.spi.state.Selection;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

public class ScrollView extends ScrollableGroup {

  // constants
  private static final float FLING_SPEED = -650;
  
  // attributes
  private ScrollListener listener;
  
  // programmatically settable
  private Orientation orientation;
  private Boolean autoScroll;
  /**
   * Pointer state: NORM when outside or disabled, ROLL while hovering or after release, DRAG from
   * a press until release.
   */
  private ScrollState state3 = ScrollState.NORM;

  // status
  private float offset = 0;
  /**
   * Set when the last requested offset went past the end; setSize then pins to the end instead of
   * restoring the old offset.
   */
  private boolean beyondEnd = false;
  /**
   * Clock seconds saved by update; drag samples are stamped with it, so drag timing is only as
   * fine as the update rate.
   */
  private double lastTime;
  private int historyIndex = 0;
  /**
   * Ring buffer of the latest drag sample times, paired by index with positionHistory;
   * historyIndex points at the newest slot.
   */
  private final double[] timeHistory = new double[16];
  private final float[] positionHistory = new float[timeHistory.length];
  /**
   * Pointer coordinate of the previous drag event along the orientation; each move scrolls by the
   * delta from it, then replaces it.
   */
  private float dragStart;
  /**
   * True when the press landed in the margin outside the content insets, where dragging places the
   * thumb instead of dragging content.
   */
  private boolean onBar = false;
  private float velocity = 0;
  private boolean flinging = false;
  /**
   * Selects the low friction in update: true after a drag release, false after handleZoom.
   */
  private boolean fastFling;
  
  public ScrollView() {
    this(ToolkitHolder.getInstance().getGestureDetector());
  }
  
  public ScrollView(Component component) {
    this(ToolkitHolder.getInstance().getGestureDetector(), component);
  }

  public ScrollView(Range content) {
    this(content, null);
  }
  
  public ScrollView(Range content, Component component) {
    this(content, Orientation.VERTICAL, null, component);
  }
  
  public ScrollView(Range content, Component component, Boolean autoScroll) {
    this(content, Orientation.VERTICAL, autoScroll, component);
  }
  
  public ScrollView(Range content, Orientation orientation, Boolean autoScroll, Component component) {
    super(content);
    this.orientation = orientation;
    this.autoScroll = autoScroll;
    if (component != null) {
      setChild(component);
    }
  }
  
  /**
   * Casts the model passed to the super constructor back to Range; start and end act as horizontal
   * insets, row and column as vertical insets.
   */
  public Range getContent() {
    return (Range)super.getScrollModel();
  }

  @Override
  public void setLayer(Toolkit toolkit) {
    setLayer(toolkit, toolkit.getGestureDetector());
  }
  
  public ScrollState getState3() {
    return state3;
  }
  
  public Orientation getOrientation() {
    return orientation;
  }
  
  public Boolean getAutoScroll() {
    return autoScroll;
  }
  
  public ScrollView setAutoScroll(Boolean autoScroll) {
    this.autoScroll = autoScroll;
    return this;
  }
  
  @Override
  public final boolean isHorizontalScroll() {
    return true;
  }

  @Override
  public final boolean isVerticalScroll() {
    return true;
  }

  /**
   * Positive distance moves toward the end because it is negated into the offset: scrollBy(20)
   * from offset 0 requests offset -20.
   */
  public void scrollBy(int distance) {
    scrollByOffset(-distance);
  }
  
  /**
   * Compares the child's position with viewport size minus child size, the same minimum setOffset
   * clamps to; with no child it reports true.
   */
  public boolean isAtEnd() {
    if (getChildWidget() != null) {
      if (orientation == Orientation.HORIZONTAL) {
        return (getChildWidget().getX() == getWidth() - getContent().getStart() - getContent().getEnd() - getChildWidget().getWidth());
      } else {
        return (getChildWidget().getY() == getHeight() - getContent().getRow() - getContent().getColumn() - getChildWidget().getHeight());
      }
      
    } else {
      return true;
    }
  }
  
  public void scrollToStart() {
    scrollTo(0);
  }
  
  public void scrollToEnd() {
    if (getChildWidget() != null) {
      if (orientation == Orientation.HORIZONTAL) {
        // Integer.MAX_VALUE becomes offset -MAX_VALUE, which setOffset clamps to the minimum
        // offset, i.e. the end.
        scrollTo(Integer.MAX_VALUE);
      } else {
        scrollTo(Integer.MAX_VALUE);
      }
    } 
  }
  
  /**
   * Position is a distance from the start; it is negated, so scrollTo(100) asks setOffset for
   * -100.
   */
  public void scrollTo(int position) {
    setOffset(-position);
  }
  
  private void scrollByOffset(float distance) {
    setOffset(offset + distance);
  }
    
  /**
   * Clamps the requested offset into [viewport - child size, 0], keeps the child's cross-axis
   * position, and zeroes velocity whenever a limit is hit so a fling stops there. Example:
   * viewport 200, child 500, request -400 gives minOffset -300, so the offset becomes -300 and
   * beyondEnd is true.
   */
  private void setOffset(float position) {
    final int viewportWidth = getWidth() - getContent().getStart() - getContent().getEnd();
    final int viewportHeight = getHeight() - getContent().getRow() - getContent().getColumn();
    
    float newX;
    float newY;
    if (orientation == Orientation.HORIZONTAL) {
      newX = position;
      newY = getChildWidget() != null? getChildWidget().getY() : 0;

      // we cannot scroll past beginning
      if (newX >= 0) { 
        newX = 0;
        velocity = 0;
        beyondEnd = false;
      } else {
        // With no child the minimum offset is zero, so the view stays at the start.
        float minOffset = getChildWidget() != null? viewportWidth - getChildWidget().getWidth() : 0;
        beyondEnd = (newX < minOffset);
        
        // A child smaller than the viewport gives a positive minOffset, so only zero is allowed;
        // beyondEnd was already set true since any negative request lies below it.
        if (minOffset > 0) {
          newX = 0;
          velocity = 0;
        } else if (newX < minOffset) {
          newX = minOffset;
          velocity = 0;
        }
      }
      // set now scroll position
      offset = newX;
    } else {
      newX = getChildWidget() != null? getChildWidget().getX() : 0;
      newY = position;
      
      // we cannot scroll past beginning
      if (newY >= 0) { 
        newY = 0;
        velocity = 0;
        beyondEnd = false;
      } else {
        float minOffset = getChildWidget() != null? viewportHeight - getChildWidget().getHeight() : 0;
        beyondEnd = (newY < minOffset);
        
        if (minOffset > 0) {
          newY = 0;
          velocity = 0;
        } else if (newY < minOffset) {
          newY = minOffset;
          velocity = 0;
        }
      }
      // set now scroll position
      offset = newY;
    }
    
    Component child = getChildWidget();
    if (child != null) {
      // The cast truncates the fractional offset for the child, while the listener below gets
      // rounded values.
      child.setPosition((int)newX, (int)newY);

      // set the viewport for anyone interested
      if (listener != null) {
        // Viewport x and y are the negated offset, that is how far into the content the view
        // starts.
        listener.setViewport(-MathUtil.round(newX), -MathUtil.round(newY), viewportWidth, viewportHeight);
      }
    }
  }

  @Override
  public boolean handleMouse(boolean pressed, boolean moved, int x, int y, Gesture gesture) {
    // Disabled or unsized views drop any drag and let the event pass on by returning false.
    if (getState() == Enablement.DISABLED || !isSized()) {
      state3 = ScrollState.NORM;
      return false;
    }
    
    if (state3 != ScrollState.DRAG) {
      if (isInside(x, y)) {
        // Motion with no press is a hover; a press or a pressed move starts a drag.
        if (!pressed && !moved) {
          state3 = ScrollState.ROLL;
        } else {
          state3 = ScrollState.DRAG;
          flinging = false;
          // samples of an earlier gesture must not set this one's fling
          java.util.Arrays.fill(timeHistory, lastTime);
          java.util.Arrays.fill(positionHistory, orientation == Orientation.HORIZONTAL ? x : y);
          
          if (orientation == Orientation.HORIZONTAL) {
            dragStart = x;
            
            // if on bar: then jump there
            onBar = (y < getContent().getRow() || y > getHeight() - getContent().getColumn());
            if (onBar) {
              Component child = getChildWidget();
              if (child != null) {
                // calculate the target
                int size = getWidth();
                int contentSize = child.getWidth();
                // Thumb length follows the visible fraction: size 200 and content 800 give thumb
                // 50; a press at x 125 gives thumbStart 100 and target 100 * 600 / 150 = 400.
                int thumbSize = (size * size) / contentSize;
                if (thumbSize > size) {
                  thumbSize = size;
                }
                int thumbStart = x - thumbSize / 2;
                // Content no larger than the view leaves nothing to scroll, so the view goes to
                // the start.
                if ((contentSize > size) && (size > thumbSize)) {
                  int target = (thumbStart * (contentSize - size)) / (size - thumbSize);
                  scrollTo(target);
                } else {
                  scrollTo(0);
                }
              }
            }
          } else {
            dragStart = y;
            
            // if on bar: then jump there
            onBar = (x < getContent().getStart() || x > getWidth() - getContent().getEnd());
            if (onBar) {
              Component child = getChildWidget();
              if (child != null) {
                // calculate the target
                int size = getHeight();
                int contentSize = child.getHeight();
                int thumbSize = (size * size) / contentSize;
                if (thumbSize > size) {
                  thumbSize = size;
                }
                int thumbStart = y - thumbSize / 2;
                if ((contentSize > size) && (size > thumbSize)) {
                  int target = (thumbStart * (contentSize - size)) / (size - thumbSize);
                  scrollTo(target);
                } else {
                  scrollTo(0);
                }
              }
            }
          }
        }
      } else {
        state3 = ScrollState.NORM;
      }
      
    } else { // already dragging
      // Drag and fling distances are scaled by the session callback width divided by 100, so width
      // 800 gives factor 8; with no session the scale is 1.
      float factor = 1;
      Session session = GameClient.getGame();
      if (session != null) {
        factor = session.getCallback().getWidth() / 100.0f;
      }
      
      // Release, neither pressed nor moved, ends the drag: a bar drag stops at once, a content
      // drag starts a low-friction fling.
      if (!pressed && !moved) {
        state3 = ScrollState.ROLL;
        if (onBar) {
          flinging = false;
          fastFling = false;
        } else {
          flinging = true;
          fastFling = true;
          
          // find the recorded sample closest to 0.16 seconds before the last time
          double threshold = lastTime - 0.16;
          // Starts large so any recorded sample can replace it.
          double minDistance = 10E6;
          int best = historyIndex;
          for (int index = 0; index < timeHistory.length; index++) {
            // Walks the ring buffer backwards from the newest slot; slots not written since the
            // press still hold the press sample.
            int slot = (timeHistory.length + historyIndex - index) % timeHistory.length;
            double distance = MathUtil.abs(threshold - timeHistory[slot]);
            if (distance < minDistance) { 
              best = slot;
              minDistance = distance;
            }
          }

          // Velocity is the position change from that sample to the release point over the
          // sample's age, with dt floored at 1 ms to avoid dividing by zero. Example: factor 1 and
          // 80 pixels in 0.16 s give 500 per second.
          float dt = (float)(lastTime - timeHistory[best]);
          if (dt < 0.001f) {
            dt = 0.001f;  
          }
          if (orientation == Orientation.HORIZONTAL) {
            velocity = factor * (x - positionHistory[best]) / dt;
          } else {
            velocity = factor * (y - positionHistory[best]) / dt;
          }
          
          if (onBar) {
            velocity = -velocity;
          }
        }
      } else {
        // Each move advances the ring buffer first, then writes time and position into the new
        // newest slot, overwriting the oldest of the 16.
        historyIndex = (historyIndex + 1) % timeHistory.length;
        timeHistory[historyIndex] = lastTime;
        
        if (orientation == Orientation.HORIZONTAL) {
          positionHistory[historyIndex] = x;
          
          if (onBar) {
            Component child = getChildWidget();
            if (child != null) {
              // calculate the target
              int size = getWidth();
              int contentSize = child.getWidth();
              int thumbSize = (size * size) / contentSize;
              if (thumbSize > size) {
                thumbSize = size;
              }
              int thumbStart = x - thumbSize / 2;
              if ((contentSize > size) && (size > thumbSize)) {
                int target = (thumbStart * (contentSize - size)) / (size - thumbSize);
                scrollTo(target);
              } else {
                scrollTo(0);
              }
            }
          } else {
            // continue dragging 
            scrollByOffset(factor * (x - dragStart));
          }
          dragStart = x;
          
        } else {
          positionHistory[historyIndex] = y;

          if (onBar) {
            Component child = getChildWidget();
            if (child != null) {
              // calculate the target
              int size = getHeight();
              int contentSize = child.getHeight();
              int thumbSize = (size * size) / contentSize;
              if (thumbSize > size) {
                thumbSize = size;
              }
              int thumbStart = y - thumbSize / 2;
              if ((contentSize > size) && (size > thumbSize)) {
                int target = (thumbStart * (contentSize - size)) / (size - thumbSize);
                scrollTo(target);
              } else {
                scrollTo(0);
              }
            }
          } else {
            // continue dragging 
            scrollByOffset(factor * (y - dragStart));
          }
          dragStart = y;
        }
      }
    }
    return true;
  }

  @Override
  public boolean handleScroll(int pointer, boolean pressed, float wheelAmount, int x, int y, Gesture gesture) {
    // Scroll events are forwarded as mouse events: a gesture count above zero counts as pressed,
    // and they never count as moved.
    return handleMouse(gesture.getCount() > 0, false, x, y, gesture);
  }

  @Override
  public void layout() {
    // Layout clears any hover or drag state.
    state3 = ScrollState.NORM;
  }
  
  @Override
  public boolean handleZoom(float power) {
    // Zoom power feeds a high-friction fling and adds onto the existing velocity, so repeated
    // calls speed it up.
    flinging = true;
    fastFling = false;

    velocity += FLING_SPEED * power;
    return true;
  }
  
  @Override
  public boolean keyPressed(KeyState keyState, Key key, boolean down) {
    // Keys handled by the superclass win; W and S, mapped through ActiveKeyMap, act as arrows
    // unless Ctrl is held.
    if (super.keyPressed(keyState, key, down)) {
      return true;
    }
    
    if (!keyState.isCtrlDown()) {
      if (key == ActiveKeyMap.translate(Key.W)) {
        key = Key.ARROW_UP;
      } else if (key == ActiveKeyMap.translate(Key.S)) {
        key = Key.ARROW_DOWN;
      }
    }
    switch (key) {
      // Each handled key returns true on both press and release but scrolls only on press; page
      // keys move one view height, arrows move 20.
      case PAGE_UP:
        if (down) {
          scrollBy(-getHeight());
        }
        return true;
      case PAGE_DOWN:
        if (down) {
          scrollBy(getHeight());
        }
        return true;
      case ARROW_UP:
        if (down) {
          scrollBy(-20);
        }
        return true;
      case ARROW_DOWN:
        if (down) {
          scrollBy(20);
        }
        return true;
    }
    return false;
  }
  
  @Override
  public void setSize(int width, int height) {
    super.setSize(width, height);
    
    Component content = getChildWidget();
    if (content != null) {
      if (orientation == Orientation.HORIZONTAL) {
        // set the child position to left-of-vertical scroll bar and above horizontal scroll bar
        int innerHeight = getHeight() - getContent().getRow() - getContent().getColumn();
        // Content width is measured for the inner height between the vertical insets.
        int contentWidth = content.getWidthAt(innerHeight);
        // If the range is active and everything fits, the child fills the whole view without
        // insets and scrolling resets to the start.
        if (getContent().isActive() && (contentWidth <= width) && (innerHeight <= height)) {
          // use full area
          content.setBounds(0, 0, width, height);
          scrollTo(0);
        } else {
          // take needed width and allow scrolling
          int contentX = content.getX();
          // Width is at least the view width so a narrow child still spans it; y starts below the
          // top inset.
          content.setBounds(0, getContent().getRow(), contentWidth >= width? contentWidth : width, innerHeight);
          if (beyondEnd) {
            // stay after the last one
            scrollTo(Integer.MIN_VALUE);
          } else {
            // keep offset we had!!!
            scrollTo(-contentX);
          }
        }
      } else {
        // set the child position to left-of-vertical scroll bar and above horizontal scroll bar
        int innerWidth = getWidth() - getContent().getStart() - getContent().getEnd();
        int contentHeight = content.getHeightAt(innerWidth);
        if (getContent().isActive() && (innerWidth <= width) && (contentHeight <= height)) {
          // use full area
          content.setBounds(0, 0, width, height);
          scrollTo(0);
        } else {
          // take needed height and allow scrolling
          int contentY = content.getY();
          content.setBounds(getContent().getStart(), 0, innerWidth, contentHeight >= height? contentHeight : height);
          if (beyondEnd) {
            // stay after the last one
            scrollTo(Integer.MIN_VALUE);
          } else {
            // keep offset we had!!!
            scrollTo(-contentY);
          }
        }
      }
    }
    
    // Clipping is refreshed after the child bounds change.
    updateClipping();
  }
  
  @Override
  public void update(Clock clock) {
    if (flinging) {
      // Time since the previous update, which is also when lastTime was stamped.
      final float dt = (float) (clock.getSeconds() - lastTime);
      // Friction grows with elapsed time and is much lower after a finger release (10) than after
      // a handleZoom (250), so a released drag glides further.
      final float friction = (fastFling? 10 : 250) * (30 * dt);
      final float speed = MathUtil.abs(velocity);
      // Friction reduces speed without flipping direction; once speed no longer exceeds it the
      // fling stops. Example: dt 1/30 s with fastFling gives friction 10, so velocity 500 becomes
      // 490 and scrolls about 16.3.
      if (speed > friction) {
        velocity -= friction * velocity / speed;
        scrollByOffset(velocity * dt);
      } else {
        flinging = false;
      }
    }
    // Set after dt is taken and before later mouse events, which stamp their samples with it.
    lastTime = clock.getSeconds();
    
    super.update(clock);
  }
  
  /**
   * These overrides return the Range given at construction for each model type.
   */
  @Override
  public Selection getScrollModel() {
    // used to get the right content (Range) state (instead of default model...)
    return getContent();
  }
  
  @Override
  public RichModel getContainer() {
    // used to get the right content (Range) state (instead of default model...)
    return getContent();
  }
  
  @Override
  public CompositeModel getLayer() {
    // used to get the right content (Range) state (instead of default model...)
    return getContent();
  }
  
}
