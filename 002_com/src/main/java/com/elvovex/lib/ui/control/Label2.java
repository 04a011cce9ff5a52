/*
 * Text label whose text is fixed at construction. Constructors without a style take the label
 * style from the shared Toolkit2 instance, and every style view returns that LabelStyle.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.gui.control.widget.TextComponent;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.ui.gui.look.Toolkit2;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.demo.element.Scrollable;
import com.elvovex.lib.ui.gui.look.style.widget.basic.LabelStyle;

public class Label2 extends TextComponent  {

  /** The text. */
  private CharSequence text;

  public Label2() {
    this(Toolkit2.getInstance().getLabelStyle());
  }

  public Label2(CharSequence content) {
    this(Toolkit2.getInstance().getLabelStyle(), content);
  }
  
  public Label2(LabelStyle style) {
    this(style, null);
  }
  
  public Label2(LabelStyle style, CharSequence content) {
    super(style);
    // Null content leaves the text null, which getText then returns.
    if (content != null) this.text = content;
  }

  /**
   * Calls the superclass accessor, since the getScrollableStyle override below returns this
   * method's result.
   */
  public LabelStyle getModel() {
    return (LabelStyle)super.getScrollableStyle();
  }
  
  @Override
  public void applyStyle(ElementVisitor visitor) {
    setStyle(visitor.getLabelStyle());
  }
  
  /** Returns the text. */
  @Override
  public CharSequence getText() {
    return text;
  }
  
  @Override
  public Scrollable getScrollableStyle() {
    return getModel();
  }
  
  @Override
  public HitTestable getStyle() {
    return getModel();
  }

}
