/*
 * Package-private look that reports fixed padding and minimum size from a PaddedViewBase and
 * paints its single drawable stretched over the whole part. setTarget supplies the part whose size
 * is read at paint time, so it must come before paintBackground.
 */
package com.elvovex.lib.toast.layout;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.ui.look.toast.layout.WrappedViewLook;
import com.elvovex.lib.core.ui.part.toast.layout.WrappedViewPart;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;

class WrappedView implements WrappedViewLook {

  private WrappedViewPart target;

  private final Insets padding;
  private final Point2 minimum;

  private final Surface view;

  /**
   * Protected, so only this package or a subclass can construct it, always from the shared base
   * settings.
   */
  protected WrappedView(PaddedViewBase settings) {
    this.padding = settings.padding;
    this.minimum = settings.minimum;
    this.view = settings.view;
  }

  @Override
  public void setTarget(WrappedViewPart part) {
    target = part;
  }

  @Override
  public int getPaddingLeft() {
    return padding.getLeft();
  }
  
  @Override
  public int getPaddingRight() {
    return padding.getRight();
  }
  
  @Override
  public int getPaddingTop() {
    return padding.getTop();
  }
  
  @Override
  public int getPaddingBottom() {
    return padding.getBottom();
  }
  
  @Override
  public final int getMinimumWidth() {
    return minimum.getWidth(); 
  }

  @Override
  public final int getMinimumWidth(int width) {
    // The offered width is ignored, and the minimum stays the configured value.
    return getMinimumWidth();
  }

  @Override
  public final int getMinimumHeight() {
    return minimum.getHeight();
  }

  @Override
  public final int getMinimumHeight(int height) {
    return getMinimumHeight();
  }

  @Override
  public void paintBackground(Renderer g) {
    // paint the view according to size
    int w = target.getWidth();
    int h = target.getHeight();
    long time = g.getTime();
    // Draws from the origin at the part's current size and passes the renderer's time through to
    // the drawable.
    view.draw(g, 0, 0, w, h, time);
  }

  @Override
  public void paintForeground(Renderer g) {
  }
}
