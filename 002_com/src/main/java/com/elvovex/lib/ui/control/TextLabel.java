package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.render.asset.text.Color;
import com.elvovex.lib.ui.render.asset.text.Font;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.widget.skin.Toolkit2;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.widget.skin.style.component.control.Theme;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.widget.view.element.LayoutWrapper;
import com.elvovex.lib.ui.widget.view.state.Visibility;

/**
 * A wrapper for a text component that not only displays text but is capable
 * of representing another element.
 */
public class TextLabel extends LayoutWrapper {

  // the text of the text area:
  private CharSequence text;
  /**
   * Cache of the last value passed to setText(long), so an unchanged number skips the string
   * rebuild and revalidation. It is null whenever the text was set any other way.
   */
  private Long number;
  
  // the font to apply in rendering:
  private Font font;
  /**
   * 0 is what setFont(Font) stores, meaning no explicit size.
   */
  private int fontSize;
  
  // the text color to apply in rendering:
  private Color color;
  /**
   * 0 is what setColor(Color) stores, meaning no explicit index.
   */
  private int colorIndex;
  
  public TextLabel() {
    this(Toolkit2.getDefault().getLabelTheme());
  }

  public TextLabel(Component component) {
    this(Toolkit2.getDefault().getLabelTheme(), component);
  }
  
  public TextLabel(Theme layout) {
    this(layout, null);
  }

  public TextLabel(Theme layout, Component component) {
    this(layout, component, null);
  }  
  
  /**
   * Font and color come from the theme before any content or text is set. A null component leaves
   * the label with text only.
   */
  public TextLabel(Theme layout, Component component, CharSequence text) {
    // initialize ...
    super(layout);
    
    // set appearance attributes:
    setFont(layout.getDefaultFont());
    setColor(layout.getDefaultColor());
    
    // initialize the component ...
    if (component != null) {
      setContent(component);
    }
    // Called even when text is null, so number starts out null and a layout pass is requested.
    setText(text);
  }
  
  public Theme getLayout() {
    return (Theme) super.getWrapperStyle();
  }
  
  @Override
  public void layout(Toolkit layouter) {
    // The theme is taken from the visitor, so the layout argument of the constructor only lasts
    // until the first layout pass.
    applyStyle(layouter, layouter.getLabelTheme());
  }

  /** Returns the font to apply in rendering the text area. */
  public Font getFont() {
    return this.font;
  }

  /** Returns the font size to apply in rendering the text area. */
  public int getFontSize() {
    return this.fontSize;
  }

  /** Sets the font to apply in rendering. */
  public void setFont(Font font) {
    setFont(font, 0);
  }  

  /** Sets the font and font size to use. */
  public void setFont(Font font, int fontSize) {
    this.font = font;
    this.fontSize = fontSize;
  }
  
  /** Returns the text color to apply in rendering the text area. */
  public Color getColor() {
    return this.color; 
  }
  
  /** Sets the text color to apply in rendering. */
  public void setColor(Color color) {
    setColor(color, 0);
  }  
  
  /** Sets the text color and color index to apply in rendering. */
  public void setColor(Color color, int colorIndex) {
    this.color = color;
    this.colorIndex = colorIndex;
  }

  /** Returns the index of the text color to apply in rendering. */
  public int getColorIndex() {
    return colorIndex;
  }
  
  /** Gets the contained text. */
  public CharSequence getText() {
    return text;
  }

  /** The text to display. */
  public void setText(CharSequence text) {
    // Setting arbitrary text clears the number cache, so a later setText(long) always rebuilds the
    // text, even for the same number.
    this.text = text;
    this.number = null;
    revalidate();
  }
  
  public void clearText() {
    // Does nothing when there is already no text, so repeated calls do not revalidate.
    if (text != null) {
      text = null;
      number = null;
      revalidate();
    }
  }
  
  /** The number to display. */
  public void setText(long number) {
    // Only a changed value revalidates. For example, setText(5) twice rebuilds once.
    if ((this.number == null) || (this.number.longValue() != number)) {
      this.text = String.valueOf(number);
      this.number = number;
      revalidate();
    }
  }
  
  public void clear() {
    clearText();
  }

  @Override
  public Component getContent() {
    return super.getContent();
  }

  @Override
  public void setContent(Component child) {
    super.setContent(child);
  }
  
  /**
   * Visible content decides the size; content that is gone, or no content at all, falls back to
   * the theme's text size. The same rule holds for all four size methods below.
   */
  @Override
  public int getPreferredHeight() {
    Component component = super.getContent(); 
    if ((component != null) && (component.getVisibility() != Visibility.INVISIBLE_GONE)) {
      return component.getPreferredHeight();
    } else {
      return getLayout().preferredHeight();
    }
  }

  @Override
  public int getPreferredWidth(int height) {
    Component component = super.getContent(); 
    if ((component != null) && (component.getVisibility() != Visibility.INVISIBLE_GONE)) {
      return component.getPreferredWidth(height);
    } else {
      return getLayout().preferredWidth(height);
    }
  }
  
  @Override
  public int getMinimumHeight() {
    Component component = super.getContent(); 
    if ((component != null) && (component.getVisibility() != Visibility.INVISIBLE_GONE)) {
      return component.getMinimumHeight();
    } else {
      return getLayout().minimumHeight();
    }
  }

  @Override
  public int getMinimumWidth(int height) {
    Component component = super.getContent(); 
    if ((component != null) && (component.getVisibility() != Visibility.INVISIBLE_GONE)) {
      return component.getMinimumWidth(height);
    } else {
      return getLayout().minimumWidth(height);
    }
  }
  
  @Override
  public void onChildResized(Component requester) {
    // need to be re-sized:
    revalidate();
  }

  @Override
  public void setSize(int width, int height) {
    super.setSize(width, height);
    
    // size child if we have one ...
    Component component = super.getContent(); 
    if (component != null) {
      // Content fills the whole label from its origin, even when it is gone.
      component.setBounds(0, 0, width, height);
    }
  }  
  
  @Override
  public RichModel getWrapperStyle() {
    return getLayout();
  }

  @Override
  public CompositeModel getStyle() {
    return getLayout();
  }
  
}
