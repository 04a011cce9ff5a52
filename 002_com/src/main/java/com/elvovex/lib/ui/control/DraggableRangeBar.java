/*
 * Slider that turns a pointer position along its orientation into an integer value between the min
 * and max of RangedControl. Once a press inside the bounds sets PRESSED, every later event updates
 * the value, even outside the bounds, until release. updateValue clamps to the ends and calls the
 * change listener only when the value really changes.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.boot.platform.input.event.TouchState;
import com.elvovex.lib.ui.gui.control.state.ButtonMode;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.Clickable;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.ui.gui.look.style.widget.basic.DraggableRangeBarStyle;
import com.elvovex.lib.ui.gui.look.style.widget.basic.RangedControlStyle;
import com.elvovex.lib.ui.media.visual.geom.Orientation;

public class DraggableRangeBar extends RangedControl {

  /**
   * Null until the first event or resetState; comparisons against PRESSED still work then.
   */
  private DragState state;

  /**
   * Uses super.getModel because the getModel override below calls this method.
   */
  public DraggableRangeBarStyle getModel6() {
    return (DraggableRangeBarStyle)super.getModel();
  }
  
  @Override
  public void applyStyle(ElementVisitor visitor) {
    setStyle(visitor.getDraggableRangeBarStyle());
  }
  
  public DragState getState() {
    return state;
  }
  
  /**
   * Subtracts the padding on both sides to get the track length, then scales linearly with integer
   * division. Example: width 120 and padding 10 give length 100; x 60 becomes 50, and with range 0
   * to 200 the value is 0+50*200/100 = 100. Positions at or before the start, or a zero length
   * that would divide by zero, give the minimum; positions at or past the end give the maximum.
   */
  private void updateValue(int x, int y) {
    int value;
    if (getOrientation() == Orientation.HORIZONTAL) {
      // horizontal slider.
      int padding = getModel6().getPadding();
      // snap x to slider...
      int length = getWidth()-(padding+padding);
      x = x-padding;
      if (x <= 0 || length == 0) {
        value = getMinValue();
      } else if (x >= length) {
        value = getMaxValue();
      } else {
        value = getMinValue()+(x*(getMaxValue()-getMinValue())/length); 
      }
    } else {
      // vertical slider.
      int padding = getModel6().getPadding();
      // snap y to slider...
      int length = getHeight()-(padding+padding);
      y = y-padding;
      if (y <= 0 || length == 0) {
        value = getMinValue();
      } else if (y >= length) {
        value = getMaxValue();
      } else {
        value = getMinValue()+(y*(getMaxValue()-getMinValue())/length);
      }
    }
    // changed?
    if (value != getValue()) {
      setValue(value);
      // listener?
      if (getChangeListener() != null) {
        getChangeListener().onChange();
      }
    }
  }
    
  /**
   * When not pressed: inside the bounds, a button press starts a drag and sets the value, and no
   * button gives ROLLOVER; outside gives NORMAL and false. When pressed: the value follows the
   * pointer anywhere, and on release the state becomes ROLLOVER or NORMAL by position.
   */
  @Override
  public boolean handleMouse(boolean leftButton, boolean rightButton, int x, int y) {
    if (getMode() != ButtonMode.DISABLED) {
      if (state != DragState.PRESSED) {
        if (contains(x,y)) {
          if (leftButton || rightButton) {
            state = DragState.PRESSED;
            updateValue(x, y);
          } else {
            state = DragState.ROLLOVER;
          }
          return true;
        } else {
          state = DragState.NORMAL;
          return false;
        }
      } else {
        updateValue(x, y);
        if (!leftButton && !rightButton) {
          if (contains(x,y)) {
            state = DragState.ROLLOVER;
          } else {
            state = DragState.NORMAL;
          }
        }
        return true;
      }
    } else {
      state = DragState.NORMAL;
      return false;
    }
  }
  
  @Override
  public boolean handleTouch(int id, boolean active, float pressure, int x, int y, TouchState touch) {
    if (getMode() != ButtonMode.DISABLED) {
      if (state != DragState.PRESSED) {
        if (contains(x,y)) {
          if (touch.getPressedCount() > 0) {
            state = DragState.PRESSED;
            updateValue(x, y);
          } else {
            state = DragState.NORMAL;
          }
          return true;
        } else {
          state = DragState.NORMAL;
          return false;
        }
      } else {
        updateValue(x, y);
        // Dragging by touch ends in NORMAL on release, since touch has no hover.
        if (touch.getPressedCount() == 0) {
          state = DragState.NORMAL;
        }
        return true;
      } 
    } else {
      state = DragState.NORMAL;
      return false;
    }
  }
  
  @Override
  public void resetState() {
    state = DragState.NORMAL;
  }
  
  @Override
  public RangedControlStyle getModel() {
    return getModel6();
  }
  
  @Override
  public Clickable getClickableStyle() {
    return getModel6();
  }
  
  @Override
  public HitTestable getStyle() {
    return getModel6();
  }

}
