/*
 * Draws one scroll bar, horizontal or vertical according to the model's orientation, with a thumb
 * sized and placed from the element's size and scroll offset. The overlay flag chooses the edge:
 * the bar sits at the bottom or right when it is set (the default) and at the top or left
 * otherwise, and the insets reserve the bar's thickness on that same edge. Visibility combines the
 * model's fixed value with the style's hide flag. A change into the dragged state grabs the mouse
 * with the drag cursor, and leaving it or calling release lets go.
 */
package com.elvovex.lib.ui.style;

import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.boot.platform.input.mouse.Cursor;
import com.elvovex.lib.boot.platform.input.mouse.Mouse;
import com.elvovex.lib.core.render.draw.Drawable;
import com.elvovex.lib.core.render.draw.geom.Orientation;
import com.elvovex.lib.core.ui.element.Element;
import com.elvovex.lib.core.ui.element.widget.Widget;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.ui.pan.ScrollState;
import com.elvovex.lib.core.ui.layer.widget.view.pan.ScrollBarLayer;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.core.ui.style.StyleKey;
import com.elvovex.lib.core.ui.style.value.Box;
import com.elvovex.lib.core.ui.style.value.Point;

/**
 * This renderer renders a single horizontal or vertical scroll bar.
 */
public class ScrollBarRenderer implements ScrollBarLayer {

  public static final StyleKey styleKey = new StyleKey();

  private ScrollBar model;
  private Box padding;
  private Point minimum;
  private Cursor pointer; // for dragging
  private boolean hideable;
  // rendering horizontal scroll
  private Drawable horizontalBackground;
  /**
   * Indexed by the scroll state ordinal in draw, so the slot order must match the enum order; the
   * vertical array follows the same rule.
   */
  private Drawable[] horizontalThumbs = new Drawable[3]; // states normal, over and dragged
  // rendering vertical scroll
  private Drawable verticalBackground;
  private Drawable[] verticalThumbs = new Drawable[3]; // states normal, over and dragged

  /**
   * True puts the bar on the right or bottom edge and false on the left or top; the insets and
   * draw read it on every call, so both follow a change at once.
   */
  private boolean overlay = true;

  /**
   * Last scroll state seen by draw, used to detect a drag starting or ending.
   */
  private ScrollState state = ScrollState.NORMAL;
  private Mouse grab = null;

  public ScrollBarRenderer(StyleFactory factory) {
    this((ScrollBarStyle)factory.lookup(styleKey));
  }

  public ScrollBarRenderer(ScrollBarStyle style) {
    this.padding = style.padding;
    this.minimum = style.minimum;
    this.pointer = style.pointer;
    this.hideable = style.hideable;
    this.horizontalBackground = style.horizontalBackground;
    this.verticalBackground = style.verticalBackground;
    this.horizontalThumbs[0] = style.horizontalThumbNormal;
    this.horizontalThumbs[1] = style.horizontalThumbOver;
    this.horizontalThumbs[2] = style.horizontalThumbDragged;
    this.verticalThumbs[0] = style.verticalThumbNormal;
    this.verticalThumbs[1] = style.verticalThumbOver;
    this.verticalThumbs[2] = style.verticalThumbDragged;
  }

  public void setModel(ScrollBar model) {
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
    // Only a vertical bar with overlay off adds its width on the left; e.g. left padding 4 and a
    // bar 12 wide give 16, and 4 otherwise.
    return padding.getLeft() + (overlay ? 0 : (model.getOrientation() == Orientation.VERTICAL) ? verticalBackground.getWidth() : 0);
  }

  @Override
  public int getRightInset() {
    // Mirrors the left side: the bar width is added only when overlay is on and the bar is
    // vertical.
    return padding.getRight() + (overlay ? (model.getOrientation() == Orientation.VERTICAL) ? verticalBackground.getWidth() : 0 : 0);
  }

  @Override
  public int getTopInset() {
    // Only a horizontal bar with overlay off adds its height at the top; the bottom inset adds it
    // only with overlay on.
    return padding.getTop() + (overlay ? 0 : (model.getOrientation() == Orientation.HORIZONTAL) ? horizontalBackground.getHeight() : 0);
  }

  @Override
  public int getBottomInset() {
    return padding.getBottom() + (overlay ? (model.getOrientation() == Orientation.HORIZONTAL) ? horizontalBackground.getHeight() : 0 : 0);
  }

  public void setOverlay(boolean overlay) {
    this.overlay = overlay;
  }

  @Override
  public boolean isHidden() {
    // A non-null fixed value from the model overrides the style's hide flag.
    return (model.getFixed() != null) ? model.getFixed() : hideable;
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
    return (x >= 0) && (y >= 0) && (x < model.getWidth()) && (y < model.getHeight());
  }

  @Override
  public void draw(TimedSource screenshot) {
    double seconds = screenshot.getSeconds();

    // check if we have a state change
    int width = model.getWidth();
    int height = model.getHeight();
    Widget canvas = model.getElement();
    // Runs only on a state change; without a mouse capture the new state is still recorded, so no
    // grab happens for that drag.
    if (model.getState() != state) {
      Mouse drag = model.getHost().getCapture();
      if (drag != null) {
        if (state == ScrollState.DRAGGED) {
          // end grabbing
          if (grab != null) {
            drag.release();
            grab = null;
          }
        } else if (model.getState() == ScrollState.DRAGGED) {
          // start grabbing
          if (grab == null) {
            drag.grab(pointer);
            grab = drag;
          }
        }
      }
      state = model.getState();
    }

    // The bar is drawn when not hidden, or when the content overflows in either direction, even
    // the direction this bar does not scroll.
    if (!isHidden() || ((canvas != null) && ((canvas.getWidth() > width) || (canvas.getHeight() > height)))) {

      if (model.getOrientation() == Orientation.HORIZONTAL) {
        // rendering horizontal scrollbar...
        int height2 = horizontalBackground.getHeight();

        // draw background
        horizontalBackground.draw(screenshot, 0, overlay ? height - height2 : 0, width, height2, seconds);

        // The thumb is drawn only when the content is wider than the view, so the range computed
        // below is positive here.
        if ((canvas != null) && (canvas.getWidth() > width)) {
          // draw thumb
          int thumbX = canvas.getScrollX();
          int thumbWidth = canvas.getWidth();
          if (thumbWidth == 0) {
            thumbWidth = 0;
          } else {
            // Thumb length is the view length times the visible fraction; e.g. width 120 with
            // content 480 gives 14400 / 480 = 30.
            thumbWidth = (width * width) / thumbWidth;
          }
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
            // Maps the offset onto the free track; e.g. offset -180, track 120 - 30 = 90 and range
            // 360 give -(-180 * 90 / 360) = 45.
            thumbX = -(((thumbX * (width - thumbWidth)) / canvasWidth));
          }
          // The state ordinal picks the thumb image, and the y position follows the same overlay
          // rule as the background.
          horizontalThumbs[model.getState().ordinal()].draw(screenshot, thumbX, overlay ? height - height2 : 0, thumbWidth, height2, seconds);
        }
      } else {
        // rendering vertical scrollbar...
        int width2 = verticalBackground.getWidth();

        // draw background
        verticalBackground.draw(screenshot, overlay ? width - width2 : 0, 0, width2, height, seconds);

        // As for the horizontal bar, the thumb appears only when the content is taller than the
        // view.
        if ((canvas != null) && (canvas.getHeight() > height)) {
          // draw thumb
          int thumbY = canvas.getScrollY();
          int thumbHeight = canvas.getHeight();
          if (thumbHeight == 0) {
            thumbHeight = 0;
          } else {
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
            // E.g. offset -100, track 200 - 50 = 150 and range 600 give -(-100 * 150 / 600) = 25.
            thumbY = -(((thumbY * (height - thumbHeight)) / canvasHeight));
          }
          verticalThumbs[model.getState().ordinal()].draw(screenshot, overlay ? width - width2 : 0, thumbY, width2, thumbHeight, seconds);
        }
      }
    }
  }

  @Override
  public void drawOverlay(TimedSource screenshot) {
  }

  @Override
  public void attach(Element container) {
    // The cast throws ClassCastException unless the element is a ScrollBar.
    setModel((ScrollBar)container);
  }
}
