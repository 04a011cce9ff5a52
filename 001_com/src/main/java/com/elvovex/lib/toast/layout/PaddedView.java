package com.elvovex.lib.toast.layout;

import com.elvovex.lib.boot.system.media.Drawable;
import com.elvovex.lib.boot.system.media.render.Graphics;
import com.elvovex.lib.core.ui.look.toast.layout.PaddedViewLook;
import com.elvovex.lib.core.ui.part.toast.layout.PaddedViewPart;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.value.MinimumSize;
import com.elvovex.lib.core.ui.skin.value.Padding;

/**
 * A padded view (at bottom layer).
 */
public class PaddedView implements PaddedViewLook {

	public static final Key key = new Key();

	private PaddedViewPart target;
	
	private final Padding padding;
	private final MinimumSize minimum;

	private final Drawable view;

	public PaddedView(StyleFactory factory) {
    this((PaddedViewSettings)factory.getAppearance(key));
  }

	/**
	 * Padding, minimum and view are required; a null one fails later, on the first padding, size
	 * or paint call.
	 */
	public PaddedView(PaddedViewSettings settings) {
		this.padding = settings.padding;
		this.minimum = settings.minimum;
    this.view = settings.view;
	}

  @Override
  public void setTarget(PaddedViewPart part) {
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

	/**
	 * The available width is ignored, so the minimum is fixed and does not depend on the space
	 * offered.
	 */
	@Override
	public final int getMinimumWidth(int width) {
		return getMinimumWidth();
	}

	@Override
	public final int getMinimumHeight() {
		return minimum.getHeight();
	}

  /**
   * The available height is ignored in the same way.
   */
  @Override
  public final int getMinimumHeight(int height) {
    return getMinimumHeight();
  }
	
  /**
   * The single drawable is stretched over the whole target at the origin, with the graphics time
   * passed on so animated drawables advance.
   */
  @Override
  public void paintBackground(Graphics g) {
    // paint the view according to size
    int w = target.getWidth();
    int h = target.getHeight();
    long time = g.getTime();
    view.draw(g, 0, 0, w, h, time);
  }

  @Override
  public void paintForeground(Graphics g) {
  }
}
