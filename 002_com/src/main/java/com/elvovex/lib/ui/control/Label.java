/*
 * Text element whose measuring is left to its skin and whose look comes from one LabelDesign,
 * which it returns as its style, theme and renderer alike. It holds the text plus alignment,
 * border, padding and spacing settings exposed through getters. The setters only store values and
 * trigger no measuring or repaint.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.base.graphics.render.align.HorizontalAlignment;
import com.elvovex.lib.base.graphics.render.align.VerticalAlignment;
import com.elvovex.lib.base.ui.design.Designs;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.demo.element.RootScreenGroup;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.base.ui.design.style.standard.control.LabelDesign;
import com.elvovex.lib.base.ui.element.widget.Element;
import com.elvovex.lib.base.ui.element.widget.StyledElement;

public class Label extends StyledElement {
  
  /**
   * Null until text is set; getText passes the null on.
   */
  private CharSequence text;
  
  private HorizontalAlignment horizontalAlignment;
  private VerticalAlignment verticalAlignment;
  
  private boolean bordered;
  private int padding;
  private int spacing;
  
  public Label() {
    this(Designs.current().getLabelDesign(), null, (CharSequence)null);
  }
  
  public Label(CharSequence text) {
    this(Designs.current().getLabelDesign(), null, text);
  }
  
  public Label(Element composite, CharSequence text) {
    this(Designs.current().getLabelDesign(), composite, text);
  }
  
  public Label(LabelDesign frame) {
    this(frame, null, (CharSequence)null);
  }
  
  /**
   * Defaults are centered horizontally, top-aligned, bordered, with zero padding and spacing. A
   * null text leaves the field null, and a null composite skips setParent.
   */
  public Label(LabelDesign frame, Element composite, CharSequence text) {
    super(frame);
        
    // set text (or leave null)
    if (text != null) {
      this.text = text;
    }
    
    this.horizontalAlignment = HorizontalAlignment.CENTER;
    this.verticalAlignment = VerticalAlignment.TOP;
    this.bordered = true;
    this.padding = 0;
    this.spacing = 0;
    
    if (composite != null) {
      setParent(composite);
    }
  }
  
  public LabelDesign getFrame() {
    // Reads the base class's style directly; calling this class's getStyle would come straight
    // back here.
    return (LabelDesign)super.getStyle();
  }

  @Override
  public void attach(ElementVisitor visitor) {
    // Replaces the design with the visitor's label design.
    applyDesign(visitor, visitor.getLabelDesign());
  }

  /**
   * Gets the text of this label. This method may return null if no text has been set.
   */
  public CharSequence getText() {
    return text;
  }

  /**
   * Sets the text of this label.
   */
  public void setText(CharSequence text) {
    this.text = text;
  }

  public HorizontalAlignment getHorizontalAlignment() {
    return horizontalAlignment;
  }

  public void setHorizontalAlignment(HorizontalAlignment position) {
    this.horizontalAlignment = position;
  }

  public VerticalAlignment getVerticalAlignment() {
    return verticalAlignment;
  }

  public void setVerticalAlignment(VerticalAlignment position) {
    this.verticalAlignment = position;
  }

  public boolean isBordered() {
    return bordered;
  }

  /**
   * Sets whether or not this label is bordered.
   */
  public void setBordered(boolean bordered) {
    this.bordered = bordered;
  }

  public int getPadding() {
    return padding;
  }

  public void setPadding(int padding) {
    this.padding = padding;
  }

  public int getSpacing() {
    return spacing;
  }

  /**
   * Spacing in pixels; any int is stored as given, negatives included.
   */
  public void setSpacing(int pixels) {
    spacing = pixels;
  }

  @Override
  public int measureWidth(Element composite, int displayWidth, int displayHeight) {
    // The composite argument is not passed on; the skin measures from this label and the display
    // size alone.
    return getSkin().computeWidth(this, displayWidth, displayHeight);
  }

  @Override
  public int measureHeight(Element composite, int displayWidth, int displayHeight) {
    return getSkin().computeHeight(this, displayWidth, displayHeight);
  }

  @Override
  public RootScreenGroup getStyle() {
    // Style, theme and renderer all return the same LabelDesign, so replacing the design changes
    // all three at once.
    return getFrame();
  }

  @Override
  public ScreenGroup getTheme() {
    return getFrame();
  }

  @Override
  public CompositeScreen getRenderer() {
    return getFrame();
  }
  
}
