/*
 * Paints a nine-piece framed background and places a clipped text label in the top edge, splitting
 * the top-center piece around the label. paintBackground reads the part size from the target given
 * to setTarget, so setTarget must come first. Padding and minimum size are fixed settings values.
 * The label is clipped again only when the text object or the width changes, and the result is
 * kept in label, lastLabel and lastWidth.
 */
package com.elvovex.lib.toast.layout;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.system.media.Drawable;
import com.elvovex.lib.boot.system.media.render.Graphics;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.core.text.font.Font;
import com.elvovex.lib.core.text.font.TextClipper;
import com.elvovex.lib.core.ui.look.toast.layout.TextLayoutLook;
import com.elvovex.lib.core.ui.part.toast.layout.TextLayoutPart;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.value.Gapping;
import com.elvovex.lib.core.ui.skin.value.MinimumSize;
import com.elvovex.lib.core.ui.skin.value.Padding;

/**
 * A decorative view for a text. This layout manages the text label
 * in the top area as well as the border.
 */
public class TextLayout implements TextLayoutLook {

	public static final Key key = new Key();

	private TextLayoutPart target;
	
	private final Padding padding;
	private final MinimumSize minimum;

	private final Drawable viewTopLeft;
	private final Drawable viewTopCenter;
	private final Drawable viewTopRight;
	private final Drawable viewMiddleLeft;
	private final Drawable viewMiddleCenter;
	private final Drawable viewMiddleRight;
	private final Drawable viewBottomLeft;
	private final Drawable viewBottomCenter;
	private final Drawable viewBottomRight;
	private final Font font;
	private final int fontColor;
	private final FlowType justify; 
	private final Padding fontPadding; 
	private final Gapping fontGapping; 
	
	public TextLayout(StyleFactory factory) {
    // Throws ClassCastException when the appearance stored under key is not a TextLayoutSettings.
    this((TextLayoutSettings)factory.getAppearance(key));
	}

	public TextLayout(TextLayoutSettings settings) {
		this.padding = settings.padding;
		this.minimum = settings.minimum;
    this.viewTopLeft = settings.viewTopLeft;
    this.viewTopCenter = settings.viewTopCenter;
    this.viewTopRight = settings.viewTopRight;
    this.viewMiddleLeft = settings.viewMiddleLeft;
    this.viewMiddleCenter = settings.viewMiddleCenter;
    this.viewMiddleRight = settings.viewMiddleRight;
    this.viewBottomLeft = settings.viewBottomLeft;
    this.viewBottomCenter = settings.viewBottomCenter;
    this.viewBottomRight = settings.viewBottomRight;
		this.font = settings.font;
		this.fontColor = settings.fontColor;
		this.justify = settings.justify;
		this.fontPadding = settings.fontPadding;
		this.fontGapping = settings.fontGapping;
	}
	
  @Override
  public void setTarget(TextLayoutPart part) {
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
	
  /**
   * Cache shared across paint calls: label holds the clipped text, and lastLabel and lastWidth
   * hold the inputs it was clipped for. Because no real width equals MIN_VALUE, the first paint
   * always clips.
   */
  private CharSequence label = null;
  private CharSequence lastLabel = null;
  private int lastWidth = Integer.MIN_VALUE;
  
  @Override
  public void paintBackground(Graphics g) {
    // paint the 3x3 view according to size
    int w = target.getWidth();
    int h = target.getHeight();
    long time = g.getTime();
    // tlw and h1 come from the top-left piece, and brw and h3 from the bottom-right piece. For a
    // 200x80 part with 8x8 and 6x10 corners, w2=186, x2=194, h2=62 and y2=70.
    int tlw = viewTopLeft.getWidth();
    int h1 = viewTopLeft.getHeight();
    int brw = viewBottomRight.getWidth();
    int h3 = viewBottomRight.getHeight();
    int w2 = w - tlw - brw;
    int x0 =        0;
    int x1 =      tlw;
    int x2 = tlw + w2;
    int h2 = h - h1 - h3;
    int y0 =        0;
    int y1 =      h1;
    int y2 = h1 + h2;
    // The top-center piece is skipped here and drawn below, around the label.
    viewTopLeft.draw(g, x0, y0, tlw, h1, time);
    viewTopRight.draw(g, x2, y0, brw, h1, time);
    viewMiddleLeft.draw(g, x0, y1, tlw, h2, time);
    viewMiddleCenter.draw(g, x1, y1, w2, h2, time);
    viewMiddleRight.draw(g, x2, y1, brw, h2, time);
    viewBottomLeft.draw(g, x0, y2, tlw, h3, time);
    viewBottomCenter.draw(g, x1, y2, w2, h3, time);
    viewBottomRight.draw(g, x2, y2, brw, h3, time);
    
    // the text
    if ((lastLabel != target.getText()) || (lastWidth != w)) {
      lastLabel = target.getText();
      lastWidth = w;
      
      // (re)calculate text
      label = TextClipper.clip(font, lastLabel, w - fontPadding.getLeft() - fontPadding.getRight());
    }
    
    if (label != null) {
      // calculate text info
      int lw = font.getWidth(label);
      int lh = font.getHeight();
      int lx; 
      // Example with w=200, lw=60, font padding 4 on each side and gap 3: POPULAR gives lx=7,
      // POPULAR_OPPOSITE gives 200-60-4-3=133, and CENTRED gives (200-66)/2+3=70. Any other value
      // throws BootException2.
      switch (justify) {
        case POPULAR:
          lx = fontPadding.getLeft() + fontGapping.getHorizontal();
          break;
        case POPULAR_OPPOSITE:
          lx = w - lw - fontPadding.getRight() - fontGapping.getHorizontal();
          break;
        case CENTRED:
          lx = (w - (fontGapping.getHorizontal() + lw + fontGapping.getHorizontal())) / 2 + fontGapping.getHorizontal();
          break;
        default:
          throw new BootException2("Justify not implemented: " + justify);
      }
      // The label's top is measured from the part's top edge, not from h1.
      int ly = fontPadding.getTop();
      
      // draw the actual text
      font.draw(g, label, fontColor, lx, ly, lw, lh, FlowType.POPULAR, FlowType.POPULAR);
  
      // fill in remaining part of view top
      int rw = lx - x1 - fontGapping.getHorizontal();
      viewTopCenter.draw(g, x1, y0, rw, h1, time);
      
      int rx = lx + lw + fontGapping.getHorizontal(); 
      // The right fill starts one gap after the label's end and stops at x2. With lx=70, lw=60 and
      // x2=194, this gives rx=133 and rw=61.
      rw = x2 - rx;
      viewTopCenter.draw(g, rx, y0, rw, h1, time);
    } else {
      // only fill the center
      viewTopCenter.draw(g, x1, y0, w2, h1, time);
    }
  }

  @Override
  public void paintForeground(Graphics g) {
  }
}
