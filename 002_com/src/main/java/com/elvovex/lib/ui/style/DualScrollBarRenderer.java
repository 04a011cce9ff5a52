/*
 * Draws a horizontal bar along the bottom edge and a vertical bar along the right edge of a
 * scrollable view. Each bar has a thumb whose size and position come from the content's size and
 * scroll offset. The style is copied once at construction, and attach must set the model before
 * isInside or draw is called. Each draw also compares the model's drag state with the last one
 * seen: starting a drag grabs the mouse with the drag cursor, and ending a drag or calling release
 * lets it go.
 */
package com.elvovex.lib.ui.style;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.platform.input.mouse.Cursor;
import com.elvovex.lib.boot.platform.input.mouse.Mouse;
import com.elvovex.lib.core.render.draw.Drawable;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.element.widget.Widget;
import com.elvovex.lib.ui.pan.DragState;
import com.elvovex.lib.scroll.ScrollView2;
import com.elvovex.lib.core.ui.layer.widget.view.pan.PannableLayer;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.ui.style.StyleKey;
import com.elvovex.lib.core.ui.style.value.Box;
import com.elvovex.lib.core.ui.style.value.Point;

/**
 * This renderer renders a (double) scroll bar over the content area of a pannable view.
 */
public class DualScrollBarRenderer implements PannableLayer {

  /**
   * Key under which the factory constructor looks up a DualScrollBarStyle; that style's getBundle
   * returns this same key, which links the two.
   */
  public static final StyleKey styleKey = new StyleKey();

  private ScrollView2 model;
  private Box padding;
  private Point minimum;
  private Cursor pointer; // for dragging
  private boolean hideable;
  // rendering vertical scroll
  private Drawable verticalBackground;
  /**
   * Indexed by the model's drag state ordinal in draw, so the slot order must match the enum order
   * of the states.
   */
  private Drawable[] verticalThumbs = new Drawable[3]; // states normal, over and dragged
  // rendering horizontal scroll
  private Drawable horizontalBackground;
  private Drawable[] horizontalThumbs = new Drawable[3]; // states normal, over and dragged

  /**
   * Last drag state seen by draw; each frame compares it with the model's state to detect a drag
   * starting or ending.
   */
  private DragState state = DragState.NORMAL;
  /**
   * Mouse currently grabbed with the drag cursor, or null when none is held; kept so that draw or
   * release can let it go later.
   */
  private Mouse grab = null;

  public DualScrollBarRenderer(ViewFactory factory) {
    // The cast throws ClassCastException if the style registered under styleKey is not a
    // DualScrollBarStyle.
    this((DualScrollBarStyle)factory.lookup(styleKey));
  }

  public DualScrollBarRenderer(DualScrollBarStyle style) {
    this.padding = style.padding;
    this.minimum = style.minimum;
    this.pointer = style.pointer;
    this.hideable = style.hideable;
    this.verticalBackground = style.verticalBar;
    this.horizontalBackground = style.horizontalBar;
    // The horizontal thumbs are filled from the style's horizontal fields and the vertical thumbs
    // from its vertical fields.
    this.horizontalThumbs[0] = style.horizontalThumbNormal;
    this.horizontalThumbs[1] = style.horizontalThumbOver;
    this.horizontalThumbs[2] = style.horizontalThumbDragged;
    this.verticalThumbs[0] = style.verticalThumbNormal;
    this.verticalThumbs[1] = style.verticalThumbOver;
    this.verticalThumbs[2] = style.verticalThumbDragged;
  }

  public void setModel(ScrollView2 model) {
    this.model = model;
  }

  @Override
  public void release() {
    if (grab != null) {
      grab.release();
      grab = null;
    }
  }

  @Override
  public int getLeftInset() {
    return padding.getLeft();
  }

  @Override
  public int getRightInset() {
    // The right side reserves the vertical bar's width so content is not laid out under it; the
    // bottom inset does the same with the horizontal bar's height.
    return padding.getRight() + verticalBackground.getWidth();
  }

  @Override
  public int getTopInset() {
    return padding.getTop();
  }

  @Override
  public int getBottomInset() {
    return padding.getBottom() + horizontalBackground.getHeight();
  }

  @Override
  public boolean isHidden() {
    return hideable;
  }

  @Override
  public final int getMinimumWidth() {
    return minimum.getX();
  }

  @Override
  public final int getMinimumWidthAt(int available) {
    return getMinimumWidth();
  }

  @Override
  public final int getMinimumHeight() {
    return minimum.getY();
  }

  @Override
  public final int getMinimumHeightAt(int available) {
    return getMinimumHeight();
  }

  @Override
  public boolean isInside(int x, int y) {
    // The hit area is the whole model area, not only the two bars.
    return (x >= 0) && (y >= 0) && (x < model.getWidth()) && (y < model.getHeight());
  }

  @Override
  public void draw(Renderer screenshot) {
    double seconds = screenshot.getSeconds();

    // check if we have a state change
    int width = model.getWidth();
    int height = model.getHeight();
    Widget canvas = model.getElement();
    // Runs only when the state changed; if the host has no mouse capture, the new state is still
    // recorded and no grab happens for that drag.
    if (model.getDragState() != state) {
      Mouse drag = model.getHost().getCapture();
      if (drag != null) {
        if (state == DragState.DRAGGED) {
          // end grabbing
          if (grab != null) {
            drag.release();
            grab = null;
          }
        } else if (model.getDragState() == DragState.DRAGGED) {
          // start grabbing
          if (grab == null) {
            drag.grab(pointer);
            grab = drag;
          }
        }
      }
      state = model.getDragState();
    }

    // Bars are drawn when hiding is off, or when the content overflows the view in either
    // direction; with hiding on and no element, nothing is drawn.
    if (!hideable || ((canvas != null) && ((canvas.getWidth() > width) || (canvas.getHeight() > height)))) {

      // ** horizontal scroll

      // draw background
      int height2 = horizontalBackground.getHeight();
      horizontalBackground.draw(screenshot, 0, height - height2, width, height2, seconds);

      if (canvas != null) {
        // draw thumb
        int thumbX = canvas.getScrollX();
        int thumbWidth = canvas.getWidth();
        if (thumbWidth == 0) {
          thumbWidth = 0;
        } else {
          // Thumb length is the view length times the visible fraction; e.g. width 100 with
          // content 400 gives 10000 / 400 = 25.
          thumbWidth = (width * width) / thumbWidth;
        }
        // Clamps the length to at least the normal thumb image's width and at most the view width;
        // e.g. 25 becomes 30 if that image is 30 wide.
        if (thumbWidth < horizontalThumbs[0].getWidth()) {
          thumbWidth = horizontalThumbs[0].getWidth();
        } else if (thumbWidth > width) {
          thumbWidth = width;
        }
        // calculate thumb position
        int canvasWidth = canvas.getWidth() - width;
        if (canvasWidth == 0) {
          thumbX = 0;
        } else {
          // Maps the scroll offset onto the free track; e.g. offset -150, track 100 - 30 = 70,
          // range 300 gives -(-150 * 70 / 300) = 35; a zero range skips the division.
          thumbX = -(((thumbX * (width - thumbWidth)) / canvasWidth));
        }
        // The drag state ordinal selects the normal, over or dragged thumb image.
        horizontalThumbs[model.getDragState().ordinal()].draw(screenshot, thumbX, height - height2, thumbWidth, height2, seconds);
      }

      // ** vertical scroll

      // draw background
      int width2 = verticalBackground.getWidth();
      verticalBackground.draw(screenshot, width - width2, 0, width2, height, seconds);

      if (canvas != null) {
        // draw thumb
        int thumbY = canvas.getScrollY();
        int thumbHeight = canvas.getHeight();
        if (thumbHeight == 0) {
          thumbHeight = 0;
        } else {
          // Same rule as the horizontal thumb; e.g. height 200 with content 800 gives 40000 / 800
          // = 50 before clamping.
          thumbHeight = (height * height) / thumbHeight;
        }
        if (thumbHeight < verticalThumbs[0].getHeight()) {
          thumbHeight = verticalThumbs[0].getHeight();
        } else if (thumbHeight > height) {
          thumbHeight = height;
        }
        // calculate thumb position
        int canvasHeight = canvas.getHeight() - height;
        if (canvasHeight == 0) {
          thumbY = 0;
        } else {
          thumbY = -(((thumbY * (height - thumbHeight)) / canvasHeight));
        }
        verticalThumbs[model.getDragState().ordinal()].draw(screenshot, width - width2, thumbY, width2, thumbHeight, seconds);
      }
    }
  }

  @Override
  public void drawOverlay(Renderer screenshot) {
  }

  @Override
  public void attach(Component container) {
    // The cast throws ClassCastException unless the container is a ScrollView2.
    setModel((ScrollView2)container);
  }
}
