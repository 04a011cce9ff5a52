/*
 * Bottom-layer look that reports a fixed padding and minimum size from its settings and paints one
 * drawable stretched over the whole part. onLayoutChanged stores the part whose size setHighlight
 * later reads, so it must run before any painting. The factory constructor looks up the settings
 * under key.
 */
package com.elvovex.lib.toast.layout;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.ui.look.toast.layout.PaddedViewLook;
import com.elvovex.lib.core.ui.part.toast.layout.PaddedViewPart;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.layout.tab.MarginConfig;

/**
 * A padded view (at bottom layer).
 */
public class PaddedView implements PaddedViewLook {

	/**
	 * Lookup key for the factory constructor; PaddedViewSettings.getKey returns this same key.
	 */
	public static final ComponentKey key = new ComponentKey();

	private PaddedViewPart target;
	
	private final Insets padding;
	private final Point2 minimum;

	private final Surface view;

	public PaddedView(ViewFactory factory) {
    // Throws ClassCastException when the appearance stored under key is not a MarginConfig.
    this((MarginConfig)factory.getAppearance(key));
  }

	/**
	 * Insets, minimum and view are required; a null one fails later, on the first padding, size
	 * or paint call.
	 */
	public PaddedView(MarginConfig settings) {
		this.padding = settings.padding;
		this.minimum = settings.minimum;
    this.view = settings.view;
	}

  @Override
  public void onLayoutChanged(PaddedViewPart part) {
    target = part;
  }

  @Override
  public int getLeft() {
    // The four padding getters return the configured insets unchanged, whatever size the part has.
    return padding.getLeft();
  }
  
  @Override
  public int getRight() {
    return padding.getRight();
  }
  
  @Override
  public int getTop() {
    return padding.getTop();
  }
  
  @Override
  public int getBottom() {
    return padding.getBottom();
  }
	
  @Override
	public final int getMinWidth() {
		return minimum.getWidth(); 
	}

	@Override
	public final int getMinWidth(int width) {
		return getMinimumWidth();
	}

	@Override
	public final int getMinHeight() {
		return minimum.getHeight();
	}

  @Override
  public final int getMinHeight(int height) {
    return getMinimumHeight();
  }
	
  @Override
  public void setHighlight(Renderer g) {
    // paint the view according to size
    int w = target.getWidth();
    int h = target.getHeight();
    long time = g.getTime();
    // Draws from the origin at the part's current width and height and passes the renderer's time
    // through to the drawable, so a 120x30 part gets one 120x30 draw.
    view.draw(g, 0, 0, w, h, time);
  }

  @Override
  public void paintForeground(Renderer g) {
  }
}
