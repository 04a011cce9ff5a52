package com.elvovex.lib.movie;

import static com.elvovex.lib.math.MathUtil.abs;
import static com.elvovex.lib.math.MathUtil.max;
import static com.elvovex.lib.math.MathUtil.round;
import static com.elvovex.lib.math.MathUtil.sqrt;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.bitmap.Dimensioned;

/**
 * The possible layout strategies for film strips that can direct the layout
 * of individual sub-bitmaps within a bitmap or sub-pixmaps within a pixmap.
 */
public abstract class Layout {
  
  /** Layout for Bitmap strips. */
  public static final Layout BITMAP = new BitmapLayout();
  
  /** Layout for Pixmap strips. */
  public static final Layout PIXMAP = new PixmapLayout();
  
  Layout() {
  }
  
  protected abstract AbstractMovie newPict(Dimensioned source, int width, int height, boolean valid, int ideal);
  
  /** Create a layout from a single row of frames, ordered left-to-right. */
  public AbstractMovie layoutGrid(
      Dimensioned source, int frames, int duration,
      int sourceX, int sourceY, int sourceWidth, int sourceHeight)
  {
    return layoutGrid(source, frames, duration, sourceX, sourceY, sourceWidth, sourceHeight, 1);
  }
  
  /** Create a layout from a rectangular grid, ordered left-to-right and
   * top-to-bottom.
   * @param hGrid number of rows in the grid.
   */
  public AbstractMovie layoutGrid(
      Dimensioned source, int frames, int duration,
      int sourceX, int sourceY, int sourceWidth, int sourceHeight, int hGrid)
  {
    return layoutGrid(source, frames, duration, false, sourceX, sourceY, sourceWidth, sourceHeight, hGrid);
  }
  
  /** Create a layout from a rectangular grid, ordered left-to-right and
   * top-to-bottom.
   * @param hGrid number of rows in the grid.
   */
  public AbstractMovie layoutGrid(
      Dimensioned source, int frames, int duration, boolean pingPong,
      int sourceX, int sourceY, int sourceWidth, int sourceHeight, int hGrid
  ) {
    return layoutGrid(
        source, frames, duration, pingPong, sourceX, sourceY, sourceWidth, sourceHeight, hGrid, false
    );
  }
  
  /** Create a layout from a rectangular grid, ordered left-to-right and
   * top-to-bottom.
   * @param hGrid number of rows in the grid.
   * @param dirty true to leave out a 1 pixel border around each frame.
   */
  public AbstractMovie layoutGrid(
      Dimensioned source, int frames, int duration, boolean pingPong,
      int sourceX, int sourceY, int sourceWidth, int sourceHeight, int hGrid, boolean dirty
  ) {
    // Frames must fill whole rows. For example, 12 frames with hGrid 3 give 4 columns per row.
    if (frames % hGrid != 0) {
      throw new RuntimeBootException("'frames' not divisible by 'hGrid'.");
    }
    int vGrid = frames / hGrid;
    // Integer division drops leftover pixels; for example, width 100 over 3 columns gives 33 per
    // frame.
    int frameWidth = sourceWidth / vGrid;
    int frameHeight = sourceHeight / hGrid;
    // A dirty frame loses 1 pixel on each side, so the source must be at least 3 pixels per cell.
    int pictWidth = dirty ? frameWidth - 2 : frameWidth;
    int pictHeight = dirty ? frameHeight - 2 : frameHeight;
    // The ideal count is 1 more than the cells added. Ping-pong adds frames minus 2 cells going
    // back, leaving out both end frames so they are not shown twice; 5 frames give 5 + 3 cells.
    AbstractMovie target = newPict(source, pictWidth, pictHeight, true, 1 + frames + (pingPong ? frames - 2 : 0));
    int now = 0;
    // forward
    for (int i = 0; i < frames; i++) {
      int x = sourceX + (i % vGrid) * frameWidth;
      int y = sourceY + (i / vGrid) * frameHeight;
      target.addCell(new Placement(now, duration, 0, 0, x + (dirty ? 1 : 0), y + (dirty ? 1 : 0), pictWidth, pictHeight));
      now += duration;
    }
    // reverse
    if (pingPong) {
      // Runs from frames minus 2 down to 1, so the reverse pass is skipped when frames is 2 or
      // fewer.
      for (int i = frames - 2; 1 <= i; i--) {
        int x = sourceX + (i % vGrid) * frameWidth;
        int y = sourceY + (i / vGrid) * frameHeight;
        target.addCell(new Placement(now, duration, 0, 0, x + (dirty ? 1 : 0), y + (dirty ? 1 : 0), pictWidth, pictHeight));
        now += duration;
      }
    }
    return target;
  }

  //----
  
  public AbstractMovie layoutWave(
      Dimensioned source, int frames, int duration,
      int targetWiggleX, int targetWiggleY, boolean syncOnBottom,
      int sourceX, int sourceY, int sourceWidth, int sourceHeight
  ) {
    // Rounds frames up to an even number; for example, 5 gives 6, and totalFrames is then 12.
    int pingPong = frames + 1 & ~1;
    int totalFrames = pingPong + pingPong;
    // Integer division; a duration shorter than totalFrames gives 0 per frame.
    int durationPerFrame = duration / totalFrames;
    
    // wave effect: the target is enlarged by the wiggle amounts
    AbstractMovie t = newPict(
        source,
        sourceWidth + abs(targetWiggleX),
        sourceHeight + abs(targetWiggleY),
        true,
        totalFrames
    );
    int now = 0;
    for (int frame = 0; frame < totalFrames; frame++) {
      // ramp up, then back down again
      float position;
      if (frame < pingPong) {
        // pingPong equal to 1 cannot occur after rounding up, but frames equal to 0 gives pingPong
        // 0 and then divides by -1.
        position = (float)frame / (float)(pingPong - 1);
      } else {
        // Falls back down, mirroring the first half, so the last frame has position 0.
        position = (float)(totalFrames - frame - 1) / (float)(pingPong - 1);
      }
      // vary the duration
      int frameDuration;
      if (syncOnBottom) {
        // Frames near the ends, where position is near 0 or 1, last longer; at the midpoint the
        // duration is clamped to the 10 ms minimum.
        frameDuration = max(10, round(durationPerFrame * 1.6f * sqrt(2.0f * abs(position - 0.5f)))); // still a minimum
      } else {
        frameDuration = durationPerFrame;
      }
      // For a negative wiggle the range is moved so that offsets stay inside the enlarged target;
      // for example, -4 gives offsets from 4 down to 0.
      int stretchedX = round(position * targetWiggleX) + (targetWiggleX < 0 ? -targetWiggleX : 0);
      int stretchedY = round(position * targetWiggleY) + (targetWiggleY < 0 ? -targetWiggleY : 0);
      t.addCell(new Placement(
          now, frameDuration, stretchedX, stretchedY, sourceWidth, sourceHeight, sourceX, sourceY, sourceWidth, sourceHeight)
      );
      now += frameDuration;
    }
    return t;
  }

  //----
  
  /** Create a strip that shows the given source region for the first half
   * of the duration, with the total length set to the full duration. */
  public AbstractMovie layoutSplit(
      Dimensioned source, int duration, int sourceX, int sourceY, int sourceWidth, int sourceHeight
  ) {
    int half = duration / 2;
    // Room for 2 cells is reserved, but only one is added; the second half stays empty because the
    // explicit length covers it.
    AbstractMovie t = newPict(source, sourceWidth, sourceHeight, true, 2);
    int sourceClampW = sourceWidth;
    int sourceClampH = sourceHeight; 
    // beginning portion
    t.addCell(new Placement(0, half, 0, 0, sourceClampW, sourceClampH, sourceX, sourceY, sourceClampW, sourceClampH));
    t.setExplicitLength(duration);
    return t;
  }
  
}
