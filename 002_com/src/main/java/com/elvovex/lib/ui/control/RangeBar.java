/*
 * Ranged control with only style wiring: its style comes from the visitor's range-bar style, and
 * every style view returns that one RangeBarStyle.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.spi.view.SliderPeer;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.gui.look.style.widget.basic.RangeBarStyle;
import com.elvovex.lib.ui.gui.look.style.widget.basic.RangedControlStyle;

public class RangeBar extends RangedControl {

  /**
   * Uses super.getModel because the getModel override below calls this method.
   */
  public RangeBarStyle getModel5() {
    return (RangeBarStyle)super.getModel();
  }
  
  @Override
  public void applyStyle(Toolkit visitor) {
    setStyle(visitor.getRangeBarStyle());
  }
  
  @Override
  public RangedControlStyle getModel() {
    return getModel5();
  }
  
  @Override
  public SliderPeer getClickableStyle() {
    return getModel5();
  }
  
  @Override
  public IndexedModel getStyle() {
    return getModel5();
  }

}
