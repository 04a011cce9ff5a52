/*
 * Draws an advice box by stretching the style's region surface to the current Label's size and
 * then letting the text layer draw its text over it. The Label comes in through setLayout or the
 * onLayoutChanged callback and must be set before the first draw.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.app.ui.dropdown.Label;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.core.spi.view.Listener;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;

public class AdviceView extends TextLayer implements Listener {

  /**
   * The factory constructor looks up its style under this key, and AdviceViewStyle.getDirection
   * reports the same key.
   */
  public static final ComponentKey TYPE = new ComponentKey();
  
  private final Surface region;

  private Label layout;

  public AdviceView(ViewFactory factory) {
    // Throws ClassCastException if the factory returns a style of another type for TYPE.
    this((AdviceViewStyle) factory.find(TYPE));
  }

  public AdviceView(AdviceViewStyle style) {
    super(style);

    this.region = style.region;
  }
  
  public AdviceView withTextRenderer(TextRenderer textRenderer) {
    return (AdviceView) super.setTextRenderer(textRenderer);
  }

  public AdviceView withGravity(int gravity) {
    return (AdviceView) super.setGravity(gravity);
  }

  public AdviceView withHorizontalAlign(KerningMode align) {
    return (AdviceView) super.setHorizontalAlign(align);
  }

  public AdviceView withVerticalAlign(KerningMode align) {
    return (AdviceView) super.setVerticalAlign(align);
  }

  public void setLayout(Label layout) {
    super.setModel(layout);
    this.layout = layout;
  }

  @Override
  public void onItemAction(Renderer renderer) {
    // The region fills from 0,0 to the Label's width and height before super draws on top. A
    // layout that was never set throws NullPointerException here.
    region.draw(renderer, 0, 0, layout.getWidth(), layout.getHeight(), renderer.getMillis());
    super.onItemAction(renderer);
  }
  
  @Override
  public TextLayer setVerticalAlign(KerningMode align) {
    // Each override forwards to its with* twin, which calls the super method explicitly, so the
    // calls do not loop. The cast there succeeds only if super returns an AdviceView.
    return withVerticalAlign(align);
  }
  
  @Override
  public TextLayer setHorizontalAlign(KerningMode align) {
    return withHorizontalAlign(align);
  }
  
  @Override
  public TextLayer setGravity(int gravity) {
    return withGravity(gravity);
  }

  @Override
  public TextLayer setTextRenderer(TextRenderer textRenderer) {
    return withTextRenderer(textRenderer);
  }
  
  @Override
  public void onLayoutChanged(Widget item) {
    // Any item other than a Label throws ClassCastException.
    setLayout((Label) item);
  }
  
}
