/*
 * Tracks pointer moves on a non-Windows desktop while the cursor is captured. For each move it
 * stores in the owning DesktopApp the clamped position, the last nonzero direction on each axis,
 * and a snap point just outside the window where that direction leads. DesktopApp.render registers
 * this listener with the current keyboard and, once capture ends, moves the cursor to the stored
 * snap point. The listener clears needsRecenter on every captured move, so that move happens once
 * per release.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.input.PointerListener;
import com.elvovex.lib.math.MathUtil;

class CursorListener implements PointerListener {

   CursorListener(DesktopApp owner) {
      this.owner = owner;
   }

   final DesktopApp owner;

   @Override
   public void moveTo(int saveX, int saveY) {
      // window resolution (for scaling)
      Display window = BootController.contentLoader.getDisplay();
      if ((window != null) && owner.isCursorCaptured()) {
         final int width = window.getWidth();
         final int height = window.getHeight();
         // Clamped into 0..width-1 and 0..height-1 so the extrapolation always starts inside the
         // window.
         saveX = MathUtil.clamp(saveX, 0, width - 1);
         saveY = MathUtil.clamp(saveY, 0, height - 1);
         
         // compute direction of the movement
         int deltaX = saveX - owner.anchorX;
         int deltaY = saveY - owner.anchorY;
         // A zero step keeps the previous direction on that axis, so a purely horizontal step
         // still carries the last vertical heading.
         if (deltaX == 0) deltaX = owner.deltaX;
         if (deltaY == 0) deltaY = owner.deltaY;
         // save pair
         owner.anchorX = saveX;
         owner.anchorY = saveY;
         owner.deltaX = deltaX;
         owner.deltaY = deltaY;
         
         // compute the extrapolated point of the line
         if (deltaX == 0) {
            // A straight vertical or horizontal heading snaps one past the edge it points to (-1,
            // or height or width) and keeps the current coordinate on the other axis.
            owner.snapX = saveX;
            owner.snapY = deltaY < 0 ? -1 : height;
         } else if (deltaY == 0) {
            owner.snapX = deltaX < 0 ? -1 : width;
            owner.snapY = saveY;
         } else {
            // proper line is available
            int x, y;
            // The line is followed to the top or bottom edge for x and to the left or right edge
            // for y; the multiplication happens before the integer division.
            if (deltaY < 0) {
               x = saveX + (0        - saveY) * deltaX / deltaY;
            } else {
               x = saveX + (height   - saveY) * deltaX / deltaY;
            }
            if (deltaX < 0) {
               y = saveY + (0       - saveX) * deltaY / deltaX;
            } else {
               y = saveY + (width  - saveX) * deltaY / deltaX;
            }
            
            // margin dependent
            int margin = MathUtil.min(width, height) / 4;
            // Example: an 800x600 window, anchor (400,300) and a move to (500,350) give delta
            // (100,50). Then x = 500+(600-350)*100/50 = 1000 and y = 350+(800-500)*50/100 = 500,
            // with a margin of 150. Since x >= 650, snapX is 800, and since y >= 450, snapY is
            // 600, the bottom-right corner.
            if (x < margin) {
               owner.snapX = -1;
            } else if (x >= (width - margin)) {
               owner.snapX = width;
            } else {
               owner.snapX = x;
            }
            if (y < margin) {
               owner.snapY = -1;
            } else if (y >= (height - margin)) {
               owner.snapY = height;
            } else {
               owner.snapY = y;
            }
         }
         
         // do not use margin map after!
         owner.needsRecenter = false;
      }
   }
   
   /**
    * Button events only move the cursor; the button and touched state are not used.
    */
   @Override
   public void setButton(int x, int y, int button, boolean touched) {
      // treat touches as coordinates of the cursor position
      moveTo(x, y);
   }
   
   @Override
   public void reset2() {
   }
   
   @Override
   public void setScale(float scaling) {
      // a window knows no scaling of the input
   }
   
}
