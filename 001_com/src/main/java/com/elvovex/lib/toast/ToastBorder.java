/*
 * Border look for a toast that draws nothing, reports zero for all four minimum-size queries, and
 * hit-tests against the bounds of the part given to setTarget.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.boot.system.media.render.Graphics;
import com.elvovex.lib.core.ui.look.toast.ToastBorderLook;
import com.elvovex.lib.core.ui.part.toast.ToastBorderPart;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;

/**
 * This is the border for a toast. It draws nothing and has no minimum size.
 */
public class ToastBorder implements ToastBorderLook {

	public static final Key key = new Key();

	private ToastBorderPart target;

	public ToastBorder(StyleFactory factory) {
    // Throws ClassCastException when the appearance stored under key is not a SkinPart.
    this((SkinPart)factory.getAppearance(key));
	}

	public ToastBorder(SkinPart settings) {
	}

	
  @Override
  public void setTarget(ToastBorderPart part) {
    this.target = part;
  }
  
  @Override
  public boolean contains(int x, int y) {
    // Uses half-open bounds: for a 100x20 part, (99,19) is inside and (100,0) is not. setTarget
    // must first be given a non-null part, or this throws NullPointerException.
    return (x >= 0) && (y >= 0) && (x < target.getWidth()) && (y < target.getHeight());
  }

  
	@Override
	public int getMinimumWidth() {
    return 0;
	}

	@Override
	public int getMinimumWidth(int width) {
    return 0;
	}

	@Override
	public int getMinimumHeight() {
    return 0;
	}

	@Override
	public int getMinimumHeight(int height) {
    return 0;
	}

  @Override
  public void paintBackground(Graphics g) {
    // nothing to draw
  }

  @Override
  public void paintForeground(Graphics g) {
    // nothing to draw
  }

}
