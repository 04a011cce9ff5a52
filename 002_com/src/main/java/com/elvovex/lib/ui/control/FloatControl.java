/*
 * Component that only holds a float value; it uses the widget style and has no range, input
 * handling or change notification.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.gui.control.widget.Component;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.gui.look.Toolkit2;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.ui.gui.look.style.widget.basic.WidgetStyle;

public class FloatControl extends Component {

  private float value;

  public FloatControl() {
    this(Toolkit2.getInstance().getWidgetStyle());
  }
  
  public FloatControl(WidgetStyle style) {
    super(style);
  }
  
  public WidgetStyle getModel() {
    return (WidgetStyle)super.getStyle();
  }
  
  @Override
  public void applyStyle(ElementVisitor visitor) {
    setStyle(visitor.getWidgetStyle());
  }
  
  public float getValue() {
    return value;
  }
  
  /**
   * Stores the value as given, without clamping, invalidation or listener calls.
   */
  public void setValue(float value) {
    this.value = value;
  }
  
  @Override
  public HitTestable getStyle() {
    return getModel();
  }

}
