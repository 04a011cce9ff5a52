package com.elvovex.lib.ui.layout;

import com.elvovex.lib.dialog.UiFactory;

/**
 * A size processor that derives the size from the screen size, taking into account
 * a certain margin.
 */
public final class MarginSizeProcessor implements SizeProcessor {

  /**
   * Subtracted from both the width and the height.
   */
  private final int margin;
  
  /**
   * Creates a new size processor with the specified margin and a limit on the height
   * for landscape screens.
   */
  public MarginSizeProcessor(int margin, int limit) {
    this.margin = margin;
    this.limit = limit;
  }
  
  /**
   * The height limit on landscape screens.
   */
  private final int limit;
  
  /**
   * Screen width from which the wide base width is used; also that base width.
   */
  private final static int MAX_WIDTH = 800;

  /**
   * Base width for narrower screens.
   */
  private final static int MIN_WIDTH = 520;

  /**
   * Height above which only part of the additional height is used.
   */
  private final static int MIN_HEIGHT = 600;
  
  /**
   * Height subtracted from the screen height.
   */
  private final static int HEIGHT_OFFSET = 60;
  
  @Override
  public int getWidth(SizedLayout2 widget) {
    // Example: margin 20 on an 800-wide screen gives 800 - 34 = 766.
    int extra = 14; // fixed padding
    int extra2 = margin; // in addition the margin
    // Only two widths are possible, chosen by the screen width against MAX_WIDTH.
    if (UiFactory.getCurrent().getWidth() >= MAX_WIDTH) {
      return MAX_WIDTH - (extra + extra2);
    } else {
      return MIN_WIDTH - (extra + extra2);
    }
  }


  @Override
  public int getHeight(SizedLayout2 widget) {
    // Width is read only to tell landscape from portrait.
    int width = UiFactory.getCurrent().getWidth();
    int screenHeight = UiFactory.getCurrent().getHeight();
    
    // have a goodly amount of height
    int height = screenHeight - HEIGHT_OFFSET - margin;

    // allow for some growth
    if (height >= MIN_HEIGHT) {
      // diminish by 10% of the amount above
      height = height - (10 * (height - MIN_HEIGHT) / 100);
    }
    
    // landscape screens: cap the height at the limit
    if ((width > screenHeight) && (height > limit)) {
      // The cap applies only on landscape screens; portrait keeps the computed height.
      height = limit;
    }
    
    // all done!
    return height;
  }

}
