/*
 * Spacer look for a toast: it paints nothing, asks for no minimum size in any direction, and
 * hit-tests against the part given to setTarget.
 */
package com.elvovex.lib.toast;

import com.elvovex.lib.boot.system.media.render.Graphics;
import com.elvovex.lib.core.ui.look.toast.ToastSpacerLook;
import com.elvovex.lib.core.ui.part.toast.ToastSpacerPart;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;

/**
 * This is the spacer for the toast. All its minimum sizes are zero.
 */
public class ToastSpacer implements ToastSpacerLook {

	public static final Key key = new Key();

	private ToastSpacerPart target;

	public ToastSpacer(StyleFactory factory) {
    // Throws ClassCastException when the appearance stored under key is not a ToastSpacerSettings.
    this((ToastSpacerSettings)factory.getAppearance(key));
	}

  public ToastSpacer(ToastSpacerSettings settings) {
  }
  
  @Override
  public void setTarget(ToastSpacerPart part) {
    target = part;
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
  public boolean contains(int x, int y) {
    // A point is inside when 0 <= x < width and 0 <= y < height, so a 50x10 part accepts (49,9)
    // but rejects (50,9). This throws NullPointerException until setTarget has stored a non-null
    // part.
    return (x >= 0) && (y >= 0) && (x < target.getWidth()) && (y < target.getHeight());
  }

  @Override
  public void paintForeground(Graphics g) {
    // simply don't draw anything
  }

  @Override
  public void paintBackground(Graphics g) {
    // simply don't draw anything
  }

}
