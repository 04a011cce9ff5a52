package com.elvovex.lib.movie;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.collection.ObjectList;

/**
 * A sprite layer, a movie layer defined by a sprite atlas (scale settings + cells with transforms).
 */
public class SpriteLayer extends AbstractMovie {

  /**
   * Creates a new layer with the given symbol, frame size and repeat behavior.
   * @param symbol The symbol to draw from.
   * @param width The width of a frame.
   * @param height The height of a frame.
   * @param loop Whether the animation loops infinitely (otherwise it plays once).
   * @param cellCount The length passed on to the layer.
   */
  public static SpriteLayer create(ScaleSettings symbol, int width, int height, boolean loop, int cellCount) {
    // Looping forever is expressed as a repeat count of Integer.MAX_VALUE, the value drawGrid
    // treats as endless repeat.
    return create(symbol, width, height, loop ? Integer.MAX_VALUE : 1, cellCount);
  }

  /**
   * Creates a new layer with the given symbol, frame size and repeat behavior, with margins of 0.
   * @param symbol The symbol to draw from.
   * @param width The width of a frame.
   * @param height The height of a frame.
   * @param repeatCount The number of times the animation repeats; {@link Integer#MAX_VALUE} repeats forever.
   * @param cellCount The length passed on to the layer.
   */
  public static SpriteLayer create(ScaleSettings symbol, int width, int height, int repeatCount, int cellCount) {
    return create(symbol, width, height, repeatCount, 0, 0, cellCount);
  }
  
  /**
   * Creates a new layer with the given symbol, frame size and repeat behavior.
   * @param symbol The symbol to draw from.
   * @param width The width of a frame.
   * @param height The height of a frame.
   * @param repeatCount The number of times the animation repeats; {@link Integer#MAX_VALUE} repeats forever.
   * @param leftMargin The frames at the start that are not part of the repeated sequence.
   * @param rightMargin The frames at the end that are not part of the repeated sequence.
   * @param cellCount The length passed on to the layer.
   */
  public static SpriteLayer create(ScaleSettings symbol, int width, int height, int repeatCount, int leftMargin, int rightMargin, int cellCount) {
    return new SpriteLayer(symbol, width, height, repeatCount, leftMargin, rightMargin, cellCount);
  }

  /**
   * Creates a layer with the given symbol, frame size and repeat behavior.
   * @param symbol The symbol to draw from.
   * @param width The width of a frame.
   * @param height The height of a frame.
   * @param repeatCount The number of times the animation repeats; {@link Integer#MAX_VALUE} repeats forever.
   * @param leftMargin The frames at the start that are not part of the repeated sequence.
   * @param rightMargin The frames at the end that are not part of the repeated sequence.
   * @param length The length passed on to the base movie.
   */
  SpriteLayer(ScaleSettings symbol, int width, int height, int repeatCount, int leftMargin, int rightMargin, int length) {
    super(symbol, width, height, repeatCount, leftMargin, rightMargin, length);
  }

  /**
   * Sets the width of the movie.
   */
  @Override
  public void setWidth(int width) {
    super.setWidth(width);
  }

  /**
   * Sets the height of the movie.
   */
  @Override
  public void setHeight(int height) {
    super.setHeight(height);
  }
  
  /**
   * Sets the number of times the animation repeats; {@link Integer#MAX_VALUE} repeats forever.
   */
  @Override
  public void setRepeatCount(int repeatCount) {
    super.setRepeatCount(repeatCount);
  }
  
  /**
   * Sets the frames at the start that are not part of the repeated sequence.
   */
  @Override
  public void setLeftMargin(int leftMargin) {
    super.setLeftMargin(leftMargin);
  }
  
  /**
   * Sets the frames at the end that are not part of the repeated sequence.
   */
  @Override
  public void setRightMargin(int rightMargin) {
    super.setRightMargin(rightMargin);
  }
  
  @Override
  public void setExplicitLength(int length) {
    super.setExplicitLength(length);
    // Changing the explicit length can change getLength, so the buckets are rebuilt to keep the
    // frame ranges in step.
    rebuildBuckets();
  }

  /**
   * Inserts a new cell at the given index.
   * @param cell The cell to add.
   * @param index The position to insert at.
   */
  @Override
  public void insertCell(Placement cell, int index) {
    super.insertCell(cell, index);
    // Bucket arrays hold cell references, so every insert or removal must rebuild them, or
    // drawGrid would miss or still draw the cell.
    rebuildBuckets();
  }

  /**
   * Removes an existing cell.
   */
  @Override
  public void removeCell(Placement cell) {
    super.removeCell(cell);
    rebuildBuckets();
  }

  /**
   * Builds quick lookup buckets for quickly finding the cells for a specific frame.
   */
  void rebuildBuckets() {
    // The length is cached here, and drawGrid wraps time values with this cached copy, not with a
    // fresh getLength.
    length = getLength();
    // Roughly one bucket per 200 frames, kept between 1 and 30; e.g. length 1000 gives 5 buckets
    // of size 201, and length 0 still gives 1 bucket of size 1.
    int buckets = MathUtil.clamp(length / 200, 1, 30);
    // The +1 makes buckets * bucketSize exceed length, so the last frame still falls inside the
    // last bucket.
    bucketSize = length / buckets + 1;
    
    // we only allocate a new array if size is not matching
    if (this.buckets == null || this.buckets.length != buckets) {
      // Reuse is only by count; each slot is overwritten below, so no stale contents survive.
      this.buckets = new Placement[buckets][];
    }

    // build buckets for quick access
    ObjectList l = new ObjectList(8);
    int b1 = 0;
    for (int i=0; i < buckets; i++) {
      int b2 = b1 + bucketSize;
      
      // loop through all cells and check if they time matches
      for (int j=0; j < cells.size(); j++) {
        Placement cell = (Placement) cells.get(j);
        // A cell goes into every bucket its time range overlaps; zero or negative lengths count as
        // one frame so such cells still land in their start bucket, matching the test in drawGrid.
        if (cell.start < b2 && cell.start + MathUtil.max(1, cell.length) > b1) {
          l.add(cell);
        }
      }
      
      // put into the bucket
      // if empty, this will still clear old bucket data
      this.buckets[i] = (Placement[]) l.toArray(Placement.class);
      // The list is reused across buckets, so it must be cleared after each copy or cells would
      // leak into later buckets.
      l.clear();
      
      b1 = b2;
    }
  }
  
  /**
   * Draws the movie at 0, 0 in its own size for the given frame.
   * @param painter The painter used to draw the movie.
   * @param when The frame number to draw.
   */
  public @Override void draw(Painter painter, long when) {
    drawGrid(painter, 0, 0, width, height, 0, 0, width, height, when);
  }

  /**
   * Draws the first frame of the movie at the given position in its own size.
   * @param painter The painter used to draw the movie.
   * @param x The x position where the movie is drawn to.
   * @param y The y position where the movie is drawn to.
   */
  public @Override void draw(Painter painter, int x, int y) {
    drawGrid(painter, x, y, width, height, 0, 0, width, height, 0);
  }

  /**
   * Draws the movie at the given position in its own size for the given frame.
   * @param painter The painter used to draw the movie.
   * @param x The x position where the movie is drawn to.
   * @param y The y position where the movie is drawn to.
   * @param when The frame number to draw.  
   */
  public @Override void draw(Painter painter, int x, int y, long when) {
    drawGrid(painter, x, y, width, height, 0, 0, width, height, when);
  }
  
  /**
   * Draws the first frame of the movie at the given position and target size.
   * @param painter The painter used to draw the movie.
   * @param x The x position where the movie is drawn to (left edge).
   * @param y The y position where the movie is drawn to (top edge).
   * @param targetWidth The width on the canvas to draw the movie to.
   * @param targetHeight The height on the canvas to draw the movie to.
   */
  public @Override void draw(Painter painter, int x, int y, int targetWidth, int targetHeight) {
    drawGrid(painter, x, y, targetWidth, targetHeight, 0, 0, width, height, 0);
  }

  /**
   * Draws the movie at the given position and target size for the given frame.
   * @param painter The painter used to draw the movie.
   * @param x The x position where the movie is drawn to (left edge).
   * @param y The y position where the movie is drawn to (top edge).
   * @param targetWidth The width on the canvas to draw the movie to.
   * @param targetHeight The height on the canvas to draw the movie to.
   * @param when The frame number to draw.
   */
  public @Override void draw(Painter painter, int x, int y, int targetWidth, int targetHeight, long when) {
    drawGrid(painter, x, y, targetWidth, targetHeight, 0, 0, width, height, when);
  }
  
  /**
   * Draws the first frame of the given region of the movie at the given position and target size.
   * @param painter The painter used to draw the movie.
   * @param x The x position where the movie is drawn to (left edge).
   * @param y The y position where the movie is drawn to (top edge).
   * @param targetWidth The width on the canvas to draw the movie to.
   * @param targetHeight The height on the canvas to draw the movie to.
   * @param originX The left edge of the region within the movie.
   * @param originY The top edge of the region within the movie.
   * @param sourceWidth The width of the region within the movie.
   * @param sourceHeight The height of the region within the movie.
   */
  public @Override void drawGrid(Painter painter, int x, int y, int targetWidth, int targetHeight, 
                                 int originX, int originY, int sourceWidth, int sourceHeight) {
    drawGrid(painter, x, y, targetWidth, targetHeight, originX, originY, sourceWidth, sourceHeight, 0L);
  }
  
  /**
   * Draws the given region of the movie at the given position and target size for the given frame.
   * If the when parameter is negative, it counts back from the end of the movie.
   * @param painter The painter used to draw the movie.
   * @param x The x position where the movie is drawn to (left edge).
   * @param y The y position where the movie is drawn to (top edge).
   * @param targetWidth The width on the canvas to draw the movie to.
   * @param targetHeight The height on the canvas to draw the movie to.
   * @param originX The left edge of the region within the movie.
   * @param originY The top edge of the region within the movie.
   * @param sourceWidth The width of the region within the movie.
   * @param sourceHeight The height of the region within the movie.
   * @param when The frame number to draw.
   */
  public @Override void drawGrid(Painter painter, int x, int y, int targetWidth, int targetHeight, 
                                 int originX, int originY, int sourceWidth, int sourceHeight, long when) {
    int repeatCount = this.repeatCount;
    int leftMargin = this.leftMargin;
    int rightMargin = this.rightMargin;
    
    // negative values count back from the end
    if (when < 0) {
      switch (repeatCount) {
      case 1:
        // Played once, a negative time counts back from the length, e.g. -1 in a 10-frame movie
        // shows frame 9; values before the start clamp to 0.
        when += length;
        if (when < 0) {
          when = 0;
        }
        break;
      case Integer.MAX_VALUE:
        break;
      default:
        // With a finite repeat the total runtime is leftMargin + repeatCount*loop + rightMargin,
        // with long arithmetic to avoid int overflow; endless repeat leaves negatives for the wrap
        // below.
        when += leftMargin + repeatCount * ((long)length - leftMargin - rightMargin) + rightMargin;
        if (when < 0) {
          when = 0;
        }
        break;
      }
    }
    
    // roll over when value (if needed)
    if (length == 0) {
      when = 0;
    }
    else if (length > 0) {
      switch (repeatCount) {
      case 1:
        // played once: hold the last frame
        if (when >= length) {
          when = length - 1;
        }
        break;
      case Integer.MAX_VALUE:
        // repeats forever
        if (when > leftMargin || when < 0) {
          int loop = length - leftMargin - rightMargin;
          if (loop > 0) {
            // Only the span between the margins repeats; e.g. length 10, margins 2 and 3 give loop
            // 5, so time 9 maps to 2 + wrap(7, 5).
            when = leftMargin + MathUtil.wrap(when - leftMargin, loop);
            break;
          }
          // With no repeatable span left between the margins, the whole movie wraps instead.
          when = MathUtil.wrap(when, length);
        }
        break;
      default:
        // repeats a given number of times, then plays the remainder
        if (when > leftMargin) {
          int loop = length - leftMargin - rightMargin;
          if (loop > 0) {
            long loops = (long)repeatCount * loop;
            if (when >= leftMargin + loops) {
              // Past all repeats, the time shifts back by loops minus one loop, so the right
              // margin plays right after the last repetition and then holds the final frame.
              when = when - loops + loop;
              if (when >= length) {
                when = length - 1;
              }
              break;
            }
            when = leftMargin + MathUtil.wrap(when - leftMargin, loop);
            break;
          }
          when = MathUtil.wrap(when, length);
        }
        break;
      }
    }

    // avoid division by zero
    if (sourceWidth == 0 || sourceHeight == 0 || bucketSize == 0) {
      // Zero sizes would divide by zero in the scale factors, and bucketSize stays 0 until
      // rebuildBuckets has run.
      return;
    }
    
    // calculate scaling factors
    float xd = (float)targetWidth / (float)sourceWidth;
    float yd = (float)targetHeight / (float)sourceHeight;

    // quickly access bucket
    // this prevents looping through all cells to find the few matching for a given time code
    Placement[] match = buckets[MathUtil.floorMod((int)(when / bucketSize), buckets.length)];

    // loop through all cells and check if they time matches
    for (int j=0; j < match.length; j++) {
      Placement cell = match[j];
      
      // The bucket may hold cells next to the requested time, so each cell's range is checked
      // again with the same minimum length of one frame.
      if (!cell.isEmpty() && cell.start <= when && cell.start + MathUtil.max(1, cell.length) > when) {
        // source coordinates
        int gridX = cell.x0;
        int gridY = cell.y0;
        int gridWidth = cell.width;
        int gridHeight = cell.height;
        
        // target coordinates (defined for one grid)
        int x1 = cell.x1;
        int y1 = cell.y1;
        int width1 = cell.targetWidth;
        int height1 = cell.targetHeight;

        // whether to clip at boundaries (positions outside of the given dimensions are either displayed or not) 
        boolean clip = (cell.flags & 0x10) == 0;
        
        {
          // fine-tune horizontal coordinates
          if (gridWidth == width1) {
            // typically the case
            x1 -= originX;
            
            if (clip) {
              // check bounds
              if (x1 < 0) {
                // Cutting the left side moves the source start right by the same amount, since
                // source and target widths are equal here.
                gridX -= x1;
                gridWidth += x1;
                width1 += x1;
                x1 = 0;
              }
              if (x1 + width1 > sourceWidth) {
                // cut off on right side, effectively changing width1
                int a = x1 + width1 - sourceWidth;
                gridWidth -= a;
                width1 -= a;
              }
            }
          } else {
            // also possible
            float rx = (float)width1 / gridWidth;
            
            // coordinates and optional resizing calculations
            x1 -= MathUtil.round(rx * originX);
            
            // With a scaled cell, clipped target pixels turn into source pixels through the ratio
            // rx, rounded to whole pixels.
            if (clip) {
              // A negative target width draws mirrored, so x1 is the right edge and x1 + width1
              // the left edge, and the two cuts swap sides.
              if (width1 < 0) {
                // note: "position" is in width1 (negative resizing)
                
                // first check right side and then left side
                if (x1 + width1 < 0) {
                  // cut off on right side, effectively changing gridWidth and width1
                  int a = x1 + width1;
                  gridWidth -= MathUtil.round(a / rx);
                  width1 -= a;
                }
                if (x1 > sourceWidth) {
                  // cut off right side
                  int b = x1 - sourceWidth;
                  int a = MathUtil.round(b / rx);
                  gridX -= a;
                  gridWidth += a;
                  width1 += b;
                  x1 = sourceWidth;
                }
              } else {
                // check left side and then right side
                if (x1 < 0) {
                  // cut off on left side, effectively changing gridX, gridWidth and width1
                  int a = MathUtil.round(x1 / rx);
                  gridX -= a;
                  gridWidth += a;
                  width1 += x1;
                  x1 = 0;
                }
                if (x1 + width1 > sourceWidth) {
                  // cut off on right side, effectively changing gridWidth and width1
                  int a = x1 + width1 - sourceWidth;
                  gridWidth -= MathUtil.round(a / rx);
                  width1 -= a;
                }
              }
            }
          }
        }

        {
          // fine-tune vertical coordinates
          if (gridHeight == height1) {
            // typically the case
            y1 -= originY;
            
            if (clip) {
              // check bounds
              if (y1 < 0) {
                gridY -= y1;
                gridHeight += y1;
                height1 += y1;
                y1 = 0;
              }
              if (y1 + height1 > sourceHeight) {
                // cut off on bottom side, effectively changing height1
                int a = y1 + height1 - sourceHeight;
                gridHeight -= a;
                height1 -= a;
              }
            }
          } else {
            // also possible
            float ry = (float)height1 / gridHeight;
            
            // coordinates and optional resizing calculations
            y1 -= MathUtil.round(ry * originY);
            
            // Same as the horizontal case: a negative height1 means a vertically mirrored draw
            // with y1 as the bottom edge.
            if (clip) {
              if (height1 < 0) {
                // note: "position" is in height1 (negative resizing)
                
                // first check bottom side and then top side
                if (y1 + height1 < 0) {
                  // cut off, effectively changing gridHeight and height1
                  int a = y1 + height1;
                  gridHeight -= MathUtil.round(a / ry);
                  height1 -= a;
                }
                if (y1 > sourceHeight) {
                  // cut off bottom side
                  int b = y1 - sourceHeight;
                  int a = MathUtil.round(b / ry);
                  gridY -= a;
                  gridHeight += a;
                  height1 += b;
                  y1 = sourceHeight;
                }
              } else {
                // check top side and then bottom side
                if (y1 < 0) {
                  // cut off on top side, effectively changing gridY, gridHeight and height1
                  int a = MathUtil.round(y1 / ry);
                  gridY -= a;
                  gridHeight += a;
                  height1 += y1;
                  y1 = 0;
                }
                if (y1 + height1 > sourceHeight) {
                  // cut off on bottom side, effectively changing gridHeight and height1
                  int a = y1 + height1 - sourceHeight;
                  gridHeight -= MathUtil.round(a / ry);
                  height1 -= a;
                }
              }
            }
          }
        }
        
        // draw unless clipped away entirely
        if (!clip || (gridWidth > 0 && gridHeight > 0)) {
          
          // source coordinates
          float srcX = gridX;
          float srcY = gridY;
          
          // target coordinates
          float dstX = xd * x1 + x;
          float dstY = yd * y1 + y;
          float dstWidth = xd * width1;
          float dstHeight = yd * height1;
          
          // source range
          float srcWidth = gridWidth;
          float srcHeight = gridHeight;

          // prepare scaled image
          int saturation = cell.saturation & 0xFF;
          if (saturation != 255) {
            painter.setShaderAlpha(Shader.SAT, (float)saturation / 255f);
          }

          // choose blend mode
          int blendMode = cell.getBlendModeIndex();
          switch (blendMode) {
          case 1:
            painter.setBlendType(Blend.ADD);
            break;
          case 2:
            painter.setBlendType(Blend.ADD_COLOR);
            break;
          case 3:
            painter.setBlendType(Blend.ADD_SHADE);
            break;
          }

          // check if any color lock is active
          boolean lockColor = false;
          // The low 4 flag bits each lock one color channel; a set bit passes false for that
          // channel to setMask.
          if ((cell.flags & 0xF) != 0) {
            lockColor = true;
            byte flags = cell.flags;
            painter.setMask((flags & 8) == 0, 
                            (flags & 4) == 0, 
                            (flags & 2) == 0, 
                            (flags & 1) == 0);
          }

          // draw selected region to target position defined by transform (tinted with given color)
          painter.drawImageRegionTinted((ScaleSettings)symbol, dstX, dstY, dstWidth, dstHeight, srcX, srcY, srcWidth, srcHeight, cell.color);

          // restore color (if changed)
          if (lockColor) {
            // Each painter state change above is undone right after the draw so the next cell
            // starts from the default state.
            painter.commit();
          }

          // restore engine blend mode
          switch (blendMode) {
          case 1:
          case 2:
          case 3:
            painter.present();
            break;
          }
          
          // restore saturation
          if (saturation != 255) {
            painter.unbind();
          }
        }
      }
    }
  }
  
  /**
   * (internal) Retains the symbol used for this movie frame.
   */
  @Override
  public void retain() {
    ((ScaleSettings)symbol).retain();
  }
  
  /**
   * (internal) Releases the symbol used for this movie frame.
   */
  @Override
  public void release() {
    ((ScaleSettings)symbol).release();
  }

  /** (internal) lookup buckets of cells per frame range */
  private Placement[][] buckets;
  
  /** (internal) size per bucket */
  private int bucketSize;
  
  /** (internal) length of the movie when the buckets were built */
  private int length;
}
