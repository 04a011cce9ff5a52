/*
 * Base for controls with an integer value, a min, a max and an orientation. Subclasses such as
 * DraggableRangeBar turn input into setValue calls, and the control is focusable unless disabled.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.gui.control.state.ButtonMode;
import com.elvovex.lib.ui.gui.control.widget.ValueComponent;
import com.elvovex.lib.core.spi.view.SliderPeer;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.gui.look.style.widget.basic.RangedControlStyle;
import com.elvovex.lib.ui.media.visual.geom.Orientation;

public abstract class RangedControl extends ValueComponent {

  /**
   * This class only reads the orientation and the bounds.
   */
  private Orientation orientation;
  private int value;
  private int minValue;
  private int maxValue;
  
  /**
   * Uses the superclass getClickableStyle, since the override below returns this method's result.
   */
  public RangedControlStyle getModel() {
    return (RangedControlStyle)super.getClickableStyle();
  }

  public Orientation getOrientation() {
    return orientation;
  }
  
  public int getValue() {
    return value;
  }
  
  /**
   * Stores the value as given, with no clamping to the bounds and no listener call;
   * DraggableRangeBar clamps before calling and notifies on its own.
   */
  public void setValue(int value) {
    this.value = value;
  }
  
  public int getMinValue() {
    return minValue;
  }
  
  public int getMaxValue() {
    return maxValue;
  }
  
  @Override
  public boolean isFocusable() {
    return getMode() != ButtonMode.DISABLED;
  }

  @Override
  public SliderPeer getClickableStyle() {
    return getModel();
  }
  
  @Override
  public IndexedModel getStyle() {
    return getModel();
  }

}
