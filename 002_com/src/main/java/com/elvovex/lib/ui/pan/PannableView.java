/*
 * Provides a draggable viewport over a single page element, with pointer dragging, fling inertia,
 * and per-axis wrap-around or clamping. Pointer and touch input go through onPointer. It records a
 * ring of timed positions and moves the page through adjustOffset into setOffset. On release, a
 * fling velocity is derived from that history, and update then decays it frame by frame. setOffset
 * is the one place where the offset is clamped or wrapped, pushed to the page and reported to the
 * viewport listener. When an axis's wrap flag is false, the paint methods draw shifted copies of
 * the page so the view around the page is filled.
 */
package com.elvovex.lib.ui.pan;

import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.boot.platform.input.touch.TouchEvent;
import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.ui.style.kit.Toolkit2;
import com.elvovex.lib.demo.element.CompositeScreen;
import com.elvovex.lib.core.ui.style.screen.ScreenNode;
import com.elvovex.lib.core.ui.style.screen.group.frame.FrameModel;
import com.elvovex.lib.demo.element.ScreenGroup;
import com.elvovex.lib.core.ui.widget.element.Element;
import com.elvovex.lib.core.ui.widget.state.ButtonMode;
import com.elvovex.lib.math.MathUtil;

public class PannableView extends ScrollBase {
    
    /**
     * Stays NORMAL while idle, becomes ROLLOVER when hovered without a button, and becomes DRAGGED
     * while a button is held inside the view.
     */
    private DragState dragState;
    /**
     * When a flag is false that axis wraps around the page's content size; when true the offset is
     * clamped so the page stays in view, or is centered if smaller.
     */
    private boolean wrapX;
    private boolean wrapY;

    /**
     * Uses the toolkit's default frame model and starts without a page.
     */
    public PannableView() {
      this(Toolkit2.getInstance().getDefaultModel(), null);
    }
   
    /**
     * Both axes start clamped; the page is only set when non-null because setPage dereferences it.
     */
    public PannableView(FrameModel model, Element element) {
      super(model);
            
      // default
      this.dragState = DragState.NORMAL;
      this.wrapX = true;
      this.wrapY = true;
      
      if (element != null) setPage(element);
    }

    /**
     * Casts the superclass's parent container; its padding values are what every view-size
     * calculation here subtracts.
     */
    public FrameModel getModel() {
      return (FrameModel) super.getParentContainer();
    }

    @Override
    public void layout(final ElementVisitor visitor) {
      // Lays out children in the full layout space the visitor supplies.
      layoutChildren(visitor, visitor.getLayoutSpace());
    }

    /**
     * On a wrapping x axis, subtracts the content width until x is no more than one width past the
     * page offset; e.g. offset 0, width 100, x 250 becomes 150, then 50.
     */
    private int wrapOffsetX(int x) {
      if (!wrapX) {
        Element element = getPage();
        if (element != null) {
          while (x - element.getOffsetX() > element.getContentWidth()) {
            x -= element.getContentWidth();
          }
        }
      }
      return x;
    }

    /**
     * Same reduction as wrapOffsetX, on the y axis with the content height.
     */
    private int wrapOffsetY(int y) {
      if (!wrapY) {
        Element element = getPage();
        if (element != null) {
          while (y - element.getOffsetY() > element.getContentHeight()) {
            y -= element.getContentHeight();
          }
        }
      }
      return y;
    }
    
    @Override
    public Element pageAt(int x, int y) {
      // Coordinates are folded back into the first page copy, so hits on painted wrap copies
      // resolve to the page.
      return super.pageAt(wrapOffsetX(x), wrapOffsetY(y));
    }

    @Override
    public void setPage(Element page) {
      // Only a different page resets state, so setting the same page keeps the scroll position;
      // the page must be non-null, is placed at the origin, and offset, inertia and velocity are
      // cleared first.
      if (page != getPage()) {
        page.setBounds(0,0, page.getWidth(), page.getHeight());
        offsetX = 0;
        offsetY = 0;
        inertia = false;
        velocityX = 0;
        velocityY = 0;
        super.setPage(page);
      }
    }

    public DragState getDragState() {
      return dragState;
    }
  
    /**
     * Listener that needs to be informed whenever the viewport is being scrolled/dragged.
     */
    private ViewportListener viewportListener;

    public void setViewportListener(ViewportListener viewportListener) {
      this.viewportListener = viewportListener;
    }

    public boolean isWrapX() {
      return wrapX;
    }
    
    public void setWrapX(boolean wrapX) {
      this.wrapX = wrapX;
    }
    
    public boolean isWrapY() {
      return wrapY;
    }
    
    /**
     * Shifts the stored offset by the negated amounts, so panBy(10, 0) moves the content 10 pixels
     * left, still subject to clamping or wrapping.
     */
    public void panBy(int x, int y) {
      adjustOffset(-(float) x, -(float) y);
    }
    
    /**
     * Adds a delta to the current offset; the half view subtracted here cancels the half view
     * setOffset adds back, e.g. offsetX -40, delta 10, view width 200 gives setOffset(-130) and
     * newX -30.
     */
    private void adjustOffset(float x, float y) {
      int viewWidth = getWidth() - getModel().getPaddingLeft() - getModel().getPaddingRight();
      int viewHeight = getHeight() - getModel().getPaddingTop() - getModel().getPaddingBottom();
      setOffset(offsetX + x - viewWidth / 2, offsetY + y - viewHeight / 2);
    }
        
    /**
     * Sets a position, not a delta: setOffset(-x, -y) yields newX = viewWidth/2 - x, so page point
     * (x, y) lands at the view center before clamping.
     */
    public void moveBy(int x, int y) {
      setOffset(-(float) x, -(float) y);
    }

    /**
     * Page offset relative to the viewport after clamping or wrapping, kept as float so small
     * fling steps accumulate while the page itself receives truncated ints.
     */
    private float offsetX;
    private float offsetY;
    
    private void setOffset(float x, float y) {
      // possible wrapping needed?
      Element element = getPage();
      int contentWidth, contentHeight;
      // Without a page, sizes of 0 are used, so a clamped axis sits at half the view size and the
      // x wrap loops are skipped by their width guard.
      if (element != null) {
        contentWidth = element.getContentWidth();
        contentHeight = element.getContentHeight();        
      }
      else {
        contentWidth = 0;
        contentHeight = 0;
      }
      
      int viewWidth = getWidth() - getModel().getPaddingLeft() - getModel().getPaddingRight();
      int viewHeight = getHeight() - getModel().getPaddingTop() - getModel().getPaddingBottom();
      // The arguments are the negated page point for the view center, and adding the half view
      // converts them to the page's top-left offset.
      float newX = x + viewWidth / 2;
      float newY = y + viewHeight / 2;

      if (isWrapX()) {
        // do not let us go too far to the left or right
        float edge = (viewWidth - contentWidth);
        // A page no larger than the view is centered, e.g. view 300 and content 200 give edge 100
        // and newX 50; otherwise newX stays within [edge, 0], and hitting either bound zeroes the
        // velocity so a fling stops there.
        if (edge >= 0) {
          newX = edge / 2f;
          velocityX = 0;
        }
        else {
          if (newX > 0) {
            newX = 0;
            velocityX = 0;
          }
          else if (newX < edge) {
            newX = edge;
            velocityX = 0;
          }
        }
      }
      else {
        // do the wrapping on the x axis
        while (contentWidth > 0 && newX > 0) newX -= (float) contentWidth;
        while (contentWidth > 0 && newX <= -contentWidth) newX += (float) contentWidth;
      }

      if (isWrapY()) {
        // do not let us go too far to the top or bottom
        float edge = (viewHeight - contentHeight);
        if (edge >= 0) {
          newY = edge / 2f;
          velocityY = 0;
        }
        else {
          if (newY > 0) {
            newY = 0;
            velocityY = 0;
          }
          else if (newY < edge) {
            newY = edge;
            velocityY = 0;
          }
        }
      }
      else {
        // do the wrapping on the y axis
        while (newY > 0) newY -= (float) contentHeight;
        while (newY <= -contentHeight) newY += (float) contentHeight;
      }
      
      // apply new offset
      offsetX = newX;
      offsetY = newY;

      if (element != null) {
        // The page receives truncated ints, while the fractional part stays in offsetX and
        // offsetY.
        element.setOffset((int) newX, (int) newY);
      }
      
      if (viewportListener != null) {
        // The listener receives the viewport's top-left in page coordinates (the negated offset)
        // and the padded view size.
        viewportListener.onViewportChanged((int) -newX, (int) -newY, viewWidth, viewHeight);
      }
    }

    /**
     * Fling velocity.
     */
    private float velocityX = 0L;
    private float velocityY = 0L;
    /**
     * Velocities are in pixels per second. inertia is set on release, and is cleared by a new
     * press, setPage, stopInertia, or once speed falls to the per-frame friction.
     */
    private boolean inertia = false;

    public void stopInertia() {
      inertia = false;
    }
    
    /**
     * Check whether we're inside the component at point x, y.
     */
    @Override
    public boolean containsPoint(int x, int y) {
      // On a wrapping axis the point is reduced modulo the content size, so any repeated copy of
      // the page counts as inside.
      Element element = getPage();
      if (element != null) {
        if (!wrapX) {
          x = MathUtil.positiveMod(x, element.getContentWidth());
        }
        if (!wrapY) {
          y = MathUtil.positiveMod(y, element.getContentHeight());
        }
      }
      return super.containsPoint(x, y);
    }
    
    // drag history
    private int historyIndex = 0;
    /**
     * Ring buffer of the last 16 drag samples, with historyIndex at the newest; times come from
     * lastTime rather than the event, and unfilled slots hold time 0.
     */
    private double[] timeHistory = new double[16];
    private float[] xHistory = new float[timeHistory.length];
    private float[] yHistory = new float[timeHistory.length];
    
    // last drag position (set by onPointer()) and last update time (set by update())
    private float dragStartX;
    private float dragStartY;
    /**
     * Time in seconds of the last update call, used to stamp drag samples, to compute fling
     * velocity and as the start of the next inertia step.
     */
    private double lastTime;
    
    @Override
    public boolean onPointer(boolean primary, boolean secondary, int x, int y) {
      // A disabled view drops to NORMAL and returns false; an enabled view returns true for every
      // pointer event, even one outside its bounds.
      if (getMode() != ButtonMode.DISABLED && isEnabled()) {
        if (containsPoint(x, y)) {
          // A press inside starts a drag, stops any fling and records the start point without
          // moving the page; a hover without buttons only sets ROLLOVER.
          if (dragState != DragState.DRAGGED) {
            if (primary || secondary) {
              dragState = DragState.DRAGGED;
              inertia = false;
              dragStartX = x;
              dragStartY = y;
            }
            else {
              dragState = DragState.ROLLOVER;
            }
          }
          else {
            if (primary || secondary) {
              // continue drag
              historyIndex = (historyIndex + 1) % timeHistory.length;
              timeHistory[historyIndex] = lastTime;
              xHistory[historyIndex] = x;
              yHistory[historyIndex] = y;
              adjustOffset(x - dragStartX, y - dragStartY);
              dragStartX = x;
              dragStartY = y;
            } 
            else {
              // stop drag
              dragState = DragState.ROLLOVER;
              
              // Releasing inside sets inertia; releasing outside takes the branch below instead,
              // so no fling follows.
              inertia = true;
              
              // fling is calculated from the recorded position closest to 0.16 before the release
              double targetTime = (lastTime - 0.16);
              double bestDiff = 10000000;
              int best = historyIndex;
              // search all history values for the one with the smallest difference to targetTime
              for (int k = 0 ; k < timeHistory.length ; k++) {
                int index = (timeHistory.length + historyIndex - k) % timeHistory.length;
                double diff = Math.abs(targetTime - timeHistory[index]);
                if (diff < bestDiff) {
                  best = index;
                  bestDiff = diff;
                }
              }
              // Velocity is the displacement from that sample to the release point over the
              // elapsed time, e.g. 60 px over 0.15 s gives 400 px/s; dt is floored at 1 ms because
              // a sample from the current frame has dt 0.
              float dt = (float) (lastTime - timeHistory[best]);
              // avoid div by 0
              if (dt < 0.001f) dt = 0.001f;
              velocityX = (x - xHistory[best]) / dt;
              velocityY = (y - yHistory[best]) / dt;
            }
          }
        }
        else {
          // not inside
          if (dragState == DragState.DRAGGED) {
            // Leaving mid-drag returns to NORMAL without any fling, while hovering outside leaves
            // ROLLOVER unchanged.
            dragState = DragState.NORMAL;
          }
        }
        return true;
      }
      else {
        // not enabled
        dragState = DragState.NORMAL;
        return false;
      }
    }

    @Override
    public boolean onTouch(int index, boolean pressed, float pressure, int x, int y, TouchEvent touch) {
      // Two or more pointers are not handled and the call returns false; otherwise any active
      // pointer counts as a primary press and zero pointers as a release, while index, pressed and
      // pressure are not read.
      if (touch.getPointerCount() >= 2) {
        // multi-touch is not handled here
        return false;
      }
      else {
        // use normal pointer behavior
        return onPointer(touch.getPointerCount() > 0, false, x, y);
      }
    }
    
    @Override
    public void reset() {
      // Only the drag state is reset; offset, velocity and inertia are kept.
      dragState = DragState.NORMAL;
    }
    
    @Override
    public void setSize(int width, int height) {
      // The old view and page sizes must be read before super.setSize changes them, because the
      // re-anchoring below needs both.
      int oldWidth = getWidth();
      int oldHeight = getHeight();
      
      super.setSize(width, height);
      Element element = getPage();
      if (element != null) {
        int pageOldWidth = element.getWidth();
        int pageOldHeight = element.getHeight();
        
        // Re-anchors when the view size changed or the page's bounds differ from its content size.
        if (width != oldWidth || height != oldHeight || (pageOldWidth != element.getContentWidth() || pageOldHeight != element.getContentHeight())) {
          // resize done: the point of the page that was at the center of the view
          // before the resize is moved to the center of the view again
          float offsetX = element.getOffsetX();
          float offsetY = element.getOffsetY();
          float contentWidth = element.getContentWidth();
          float contentHeight = element.getContentHeight();
          element.setBounds(0, 0, pageOldWidth, pageOldHeight);          
          // Converts the old view center from content coordinates to page-width coordinates and
          // negates it for setOffset; e.g. offset -100, old width 200 without padding, content 400
          // and page 800 give center 200, scaled 400, and setOffset(-400).
          setOffset(
            -(-offsetX + (oldWidth - getModel().getPaddingLeft() - getModel().getPaddingRight()) / 2f) / contentWidth * pageOldWidth,
            -(-offsetY + (oldHeight - getModel().getPaddingTop() - getModel().getPaddingBottom()) / 2f) / contentHeight * pageOldHeight
          );
        }
      }
      
      // update the clipping to match bounds
      updateClipping();
    }

    @Override
    public void update(TimeSource timeSource) {
      // Friction is 300 px/s per second of frame time, so at 60 fps, with t about 0.0167, speed
      // drops by about 5 px/s per frame without changing direction. The page moves by velocity
      // times t through adjustOffset, so clamps and wraps apply, and a speed at or below one step
      // ends the fling instead of reversing it.
      if (inertia) {
        float t = (float) (timeSource.getSeconds() - lastTime);
        float friction = 10f * (30f * t);
        float speed = (float) Math.sqrt(velocityX*velocityX + velocityY*velocityY);
        if (speed > friction) {
          velocityX -= friction * velocityX / speed;
          velocityY -= friction * velocityY / speed;
          adjustOffset(velocityX * t, velocityY * t);
        }
        else {
          inertia = false;
        }
      }
      
      // call super
      lastTime = timeSource.getSeconds();
      super.update(timeSource);
    }

    @Override
    public void paintAllTiles(TimedSource source) {
      // call super
      super.paintAllTiles(source);
      
      // x wrapping?
      if (!isWrapX()) {
  
        // y wrapping?
        if (!isWrapY()) {
        
          Element element = getPage();
          if (element != null) {
            // #1: top/bottom left/right x-wrapped item (copies)
            int offsetX = element.getOffsetX(); 
            int offsetY = element.getOffsetY();
               
            // xshift records which horizontal copy was drawn, so the corner copy below uses the
            // same direction.
            int xshift = 0;
            if (offsetX > 0) {
              // draw left item
              xshift = -element.getContentWidth();
              source.translate(xshift, 0);
              super.paintAllTiles(source);
              source.restore();
            }
            else {
              // draw right item?
              int viewportX2 = getWidth() - getModel().getPaddingLeft() - getModel().getPaddingRight();
              if (offsetX < element.getContentWidth() - viewportX2) {
                // draw right item
                xshift =  element.getContentWidth();
                source.translate(xshift, 0);
                super.paintAllTiles(source);
                source.restore();
              }
            }
            if (offsetY > 0) {
              // draw top item
              source.translate(0, -element.getContentHeight());
              super.paintAllTiles(source);
              source.restore();
              
              if (xshift != 0) {
                // draw top corner item
                source.translate(xshift, -element.getContentHeight());
                super.paintAllTiles(source);
                source.restore();
              }
            }
            else {
              // draw bottom item?
              int viewportY2 = getHeight() - getModel().getPaddingTop() - getModel().getPaddingBottom();
              if (offsetY < element.getContentHeight() - viewportY2) {
                // draw bottom item
                source.translate(0, element.getContentHeight());
                super.paintAllTiles(source);
                source.restore();
                
                if (xshift != 0) {
                  // draw bottom corner item
                  source.translate(xshift, element.getContentHeight());
                  super.paintAllTiles(source);
                  source.restore();
                }
              }
            }
          }
          
        }
        else {

          Element element = getPage();
          if (element != null) {
            // #2: offset only x-wrapped item (copies)
            
            // in case the content width is so small, we need to draw the x-wrapped item multiple times
            int offsetX = element.getOffsetX();
            int count = 1;
            int viewportX2 = getWidth() - getModel().getPaddingLeft() - getModel().getPaddingRight();
            // Copies are tiled to the right until they cover the view, e.g. content 100, view 250
            // and offset -30 give copies at +100 and +200, since 70 and 170 are below 250 but 270
            // is not.
            while (offsetX + element.getContentWidth() < viewportX2) {
              source.translate(count * element.getContentWidth(), 0);
              super.paintAllTiles(source);
              source.restore();
                
              offsetX += element.getContentWidth();
              count++;
            }              
            
          }
        }
      }
      else {
          
        if (!isWrapY()) {

          Element element = getPage();
          if (element != null) {
            // #3: offset only y-wrapped item (copies)
            int offsetY = element.getOffsetY();
            int count = 1;
            int viewportY2 = getHeight() - getModel().getPaddingTop() - getModel().getPaddingBottom();
            // Same tiling downward when only the y axis wraps.
            while (offsetY + element.getContentHeight() < viewportY2) {
              source.translate(0, count * element.getContentHeight());
              super.paintAllTiles(source);
              source.restore();
                
              offsetY += element.getContentHeight();
              count++;
            }              
          }
          
        }
        else {
          
          // #4: no copies, let the original handle all wrapping
          
        } 
      }
    }

    /**
     * Repeats the copy placement for edge tiles with at most one copy per direction; unlike
     * paintAllTiles it calls getPage without a null check, so a page must be set.
     */
    @Override
    public void paintEdgeTiles(TimedSource source) {
      // call super
      super.paintEdgeTiles(source);
      
      // x wrapping
      if (!isWrapX()) {
        
        // y wrapping
        if (!isWrapY()) {
        
          Element element = getPage();

          // #1: top/bottom left/right x-wrapped item (copies)
          int offsetX = element.getOffsetX(); 
          int offsetY = element.getOffsetY();

          int xshift = 0;
          if (offsetX > 0) {
            // draw left item
            xshift = -element.getContentWidth();
            source.translate(xshift, 0);
            super.paintEdgeTiles(source);
            source.restore();
          }
          else {
            // draw right item?
            int viewportX2 = getWidth() - getModel().getPaddingLeft() - getModel().getPaddingRight();
            if (offsetX < viewportX2 - element.getContentWidth()) {
              // draw right item
              xshift =  element.getContentWidth();
              source.translate(xshift, 0);
              super.paintEdgeTiles(source);
              source.restore();
            }
          }
          if (offsetY > 0) {
            // draw top item
            source.translate(0, -element.getContentHeight());
            super.paintEdgeTiles(source);
            source.restore();
            
            if (xshift != 0) {
              // draw top corner item
              source.translate(xshift, -element.getContentHeight());
              super.paintEdgeTiles(source);
              source.restore();
            }
          }
          else {
            // draw bottom item?
            int viewportY2 = getHeight() - getModel().getPaddingTop() - getModel().getPaddingBottom();
            if (offsetY < viewportY2 - element.getContentHeight()) {
              // draw bottom item
              source.translate(0, element.getContentHeight());
              super.paintEdgeTiles(source);
              source.restore();
              
              if (xshift != 0) {
                // draw bottom corner item
                source.translate(xshift, element.getContentHeight());
                super.paintEdgeTiles(source);
                source.restore();
              }
            }
          }          
        }
        else {

          Element element = getPage();

          // #2: offset only x-wrapped item (copies)
          
          // have we jumped to the left/right?
          int offsetX = element.getOffsetX();
          if (offsetX > 0) {
            // draw left item
            source.translate(-element.getContentWidth(), 0);
            super.paintEdgeTiles(source);
            source.restore();
          }
          else {
            // draw right item?
            int viewportX2 = getWidth() - getModel().getPaddingLeft() - getModel().getPaddingRight();
            if (offsetX < element.getContentWidth() - viewportX2) {
              // draw right item
              source.translate(element.getContentWidth(), 0);
              super.paintEdgeTiles(source);
              source.restore();
            }
          }
          
        }
      }
      else {
        
        if (!isWrapY()) {

          Element element = getPage();

          // #3: offset only y-wrapped item (copies)
          
          // have we jumped to the top/bottom?
          int offsetY = element.getOffsetY();
          if (offsetY > 0) {
            // draw top item
            source.translate(0, -element.getContentHeight());
            super.paintEdgeTiles(source);
            source.restore();
          }
          else {
            // draw bottom item?
            int viewportY2 = getHeight() - getModel().getPaddingTop() - getModel().getPaddingBottom();
            if (offsetY < element.getContentHeight() - viewportY2) {
              // draw bottom item
              source.translate(0, element.getContentHeight());
              super.paintEdgeTiles(source);
              source.restore();
            }
          }
          
        }
        else {
          
          // #4: no copies, let the original handle everything 
          
        }
      }
    }

    /**
     * getParentContainer, getSource and getNode all return the frame model, which serves as this
     * view's container, source and node.
     */
    @Override
    public ScreenGroup getParentContainer() {
      return getModel();
    }

    @Override
    public CompositeScreen getSource() {
      return getModel();
    }

    @Override
    public ScreenNode getNode() {
      return getModel();
    }

}
