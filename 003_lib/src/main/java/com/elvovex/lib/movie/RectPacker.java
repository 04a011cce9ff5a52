package com.elvovex.lib.movie;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Size;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.collection.ObjectList;

/**
 * (Internal) A simple rectangle packer for grouping a bunch of rectangles into one
 * while making an attempt to keep the result in a square ratio and have the best use of the generated area.
 * Looks for holes and squeezes areas to best use the available space.
 */
final class RectPacker {

  /**
   * Packs the given rectangles into one large rectangle with optimal dimensions. The Placement2 in the result  
   * specified where to place the rectangles within the generated atlas.
   */
  public static Pair pack(ObjectList rect0) {
    // find the strategy resulting in the smallest area
    int strategy2 = -1; 
    // Every strategy runs once and the one with the smallest atlas area wins; ties keep the
    // earlier strategy.
    long area = Long.MAX_VALUE; 
    for (int i=0; i < STRATEGIES; i++) {
      Pair result = packWithStrategy(rect0, i);
      long area2 = ((Size)result.getFirst()).area(); 
      if (area2 < area) {
        strategy2 = i;
        area = area2;
      }
    }
    
    // pack again with the best strategy
    return packWithStrategy(rect0, strategy2);
  }
  
  /**
   * (internal) Packs the given rectangles into one large rectangle with optimal dimensions. The Placement2 in the result  
   * specified where to place the rectangles within the generated atlas.
   */
  private static Pair packWithStrategy(ObjectList rect0, int strategy) {
    // clone and copy rects
    ObjectList rect = new ObjectList(rect0.size()).addAll(rect0);
    
    // get maximum height
    int height0 = 0;
    for (int i=0; i < rect.size(); i++) {
      height0 = MathUtil.max(height0, ((PackRect)rect.get(i)).height);
    }
    
    // create sorted rects to pack
    ObjectList placements = new ObjectList(rect.size());
    {
      while (rect.size() > 0) {
        // find next largest rect
        int squeeze = 0; 
        long score = -1;
        for (int i=0; i < rect.size(); i++) {
          final int width = ((PackRect)rect.get(i)).width;
          final int height = ((PackRect)rect.get(i)).height;
          
          // assign a score 
          long score2;
          switch (strategy) {
          case 0:
            // general strategy
            score2 = width + (height * (long)Integer.MAX_VALUE); 
            break;
          case 1:
            // general strategy but for smaller spare parts simply aim for best area fit
            if (height < height0 / 2) {
              score2 = width * (long)height; 
            } else {
              score2 = width + (height * (long)Integer.MAX_VALUE);
            }
            break;
          case 2:
            // general strategy but for smaller spare parts we align along the edge
            if (height < height0 / 2) {
              // For short rects under half the tallest height, strategy 2 orders by width first
              // and height second.
              score2 = height + (width * (long)Short.MAX_VALUE); 
            } else {
              score2 = width + (height * (long)Integer.MAX_VALUE);
            }
            break;
          default: throw new RuntimeBootException("Method not implemented: " + strategy);
          }
          // check if found a better match
          if (score2 > score) {
            squeeze = i;
            score = score2;
          }
        }
        
        Placement2 placement = new Placement2();
        placement.rect = (PackRect)rect.remove(squeeze);
        placement.posX = -1;
        placement.posY = -1;
        placements.add(placement);
      }
    }

    // initial atlas size from the first (largest) rect
    int width = ((Placement2)placements.get(0)).rect.width;
    int height = ((Placement2)placements.get(0)).rect.height;
    
    // stairs
    int stairsX = 0;
    int stairsY = 0;
    int[] bottoms = new int[placements.size()];
    
    // fit the next largest rectangle  
    // into an existing position in the atlas
    for (int i=0; i < placements.size(); i++) {
      Placement2 placement = (Placement2)placements.get(i);
      final int width2 = placement.rect.width;
      final int height2 = placement.rect.height;
      
      // find a space to fit the rect
      boolean fit = false; 
      for (int strategy2 = 0; strategy2 < 4; strategy2++) {
        for (int j=0; j < i; j++) {
          int x = 0;
          int y = 0;
          
          switch (strategy2) {
          case 0:
            // place after in y-direction
            x = ((Placement2)placements.get(j)).posX;
            y = ((Placement2)placements.get(j)).posY + ((Placement2)placements.get(j)).rect.height + 1;
            break;
          case 1:
            // place right
            x = ((Placement2)placements.get(j)).posX + ((Placement2)placements.get(j)).rect.width + 1;
            y = ((Placement2)placements.get(j)).posY;
            break;
          case 2:
            // try squash to bottom (align left side)
            x = ((Placement2)placements.get(j)).posX;
            y = bottoms[j] - height2;
            break;
          case 3:
            // try squash right (align to bottom)
            x = ((Placement2)placements.get(j)).posX + ((Placement2)placements.get(j)).rect.width + 1;
            y = bottoms[j] - height2;
            break;
          default: throw new RuntimeBootException("Squeeze method not implemented: " + strategy2);
          }

          // check 1: does the rect fit within the atlas image?
          if (x + width2 > width || y < ((Placement2)placements.get(j)).posY || y + height2 > bottoms[j]) {
            continue;
          }
          
          // check 2: does the rect collide with another rect?
          boolean collision = false;
          for (int k=0; k < i; k++) {
            int posX = ((Placement2)placements.get(k)).posX - 1; 
            int posY = ((Placement2)placements.get(k)).posY - 1;
            // Each placed rect grows by one pixel on every side, so packed rects always keep a
            // 1-pixel gap.
            int width3 = ((Placement2)placements.get(k)).rect.width + 2; // +2 for margin
            int height3 = ((Placement2)placements.get(k)).rect.height + 2; // +2 for margin
            if (!(posX >= x + width2 || posX + width3 <= x || posY >= y + height2 || posY + height3 <= y)) {
              collision = true;
              break;
            }
          }
          
          // place
          if (!collision) {
            placement.posX = x;
            placement.posY = y;
            bottoms[i] = bottoms[j];
            fit = true;
            break;
          }
        }
        // continue?
        if (fit) break;
      }
      
      // fallback of placing along the current row (if nothing squeezes in)
      if (!fit) {  
        // check if the stairs need to wrap into a new row
        if (stairsX + width2 > 4096 || stairsY + height2 > height) {
          stairsX = 0;
          stairsY = height + 1;
          height = stairsY + height2;
        }
        placement.posX = stairsX;
        placement.posY = stairsY;
        bottoms[i] = height;
        stairsX += width2 + 1;
        // The -1 drops the gap that was added after the last rect in the row.
        width = MathUtil.max(width, stairsX - 1);
      }
    }
    
    return new Pair(Size.of(width, height), placements);
  }
  
  /** The number of different strategies for packing rects in generic places. */
  private static final int STRATEGIES = 3;
}
