/*
 * Holds the padding, minimum size, drag cursor, hide flag, bar backgrounds and thumb images for
 * the two-bar renderer. It builds them from config keys and two images. The background image is
 * cut into two rows, one per bar. The foreground image is cut into a grid of three states by two
 * orientations. The renderer copies these package-private fields in its constructor and finds this
 * style through the shared style key.
 */
package com.elvovex.lib.ui.style;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.platform.input.mouse.Cursor;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.core.render.draw.Drawable;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.ui.style.StyleKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.core.ui.style.value.Box;
import com.elvovex.lib.core.ui.style.value.Point;

/**
 * Default scroll bar styling definition.
 */
public class DualScrollBarStyle implements DirectionProvider {

  // styling
  Box padding;
  Point minimum;
  Cursor pointer; // for dragging
  /**
   * When true the renderer draws the bars only if the content overflows; create passes true as the
   * fallback for its config key.
   */
  boolean hideable;
  // backgrounds
  Drawable horizontalBar;
  Drawable verticalBar;
  // thumbs
  Drawable horizontalThumbNormal;
  Drawable horizontalThumbOver;
  Drawable horizontalThumbDragged;
  Drawable verticalThumbNormal;
  Drawable verticalThumbOver;
  Drawable verticalThumbDragged;

  public DualScrollBarStyle(Box padding, Point minimum, Cursor pointer, boolean hideable, Drawable horizontalBar, Drawable verticalBar, Drawable horizontalThumbNormal, Drawable horizontalThumbOver, Drawable horizontalThumbDragged, Drawable verticalThumbNormal, Drawable verticalThumbOver, Drawable verticalThumbDragged) {
    this.padding = padding;
    this.minimum = minimum;
    this.pointer = pointer;
    this.hideable = hideable;

    this.horizontalBar = horizontalBar;
    this.verticalBar = verticalBar;

    this.horizontalThumbNormal = horizontalThumbNormal;
    this.horizontalThumbOver = horizontalThumbOver;
    this.horizontalThumbDragged = horizontalThumbDragged;

    this.verticalThumbNormal = verticalThumbNormal;
    this.verticalThumbOver = verticalThumbOver;
    this.verticalThumbDragged = verticalThumbDragged;
  }

  /**
   * The background is split into two equal rows, the top one for the horizontal bar and the bottom
   * one for the vertical bar. The foreground is split into three columns (normal, over, dragged)
   * and two rows (horizontal, vertical); e.g. a 90x40 foreground gives 30x20 cells, with the
   * dragged vertical thumb at (60, 20). Integer division drops leftover pixels.
   */
  public static DualScrollBarStyle create(ViewFactory factory, TypedProperties config, ScaleSettings backgroundImage, ScaleSettings foregroundImage) {
    int backgroundWidth = backgroundImage.getWidth();
    int backgroundHeight = backgroundImage.getHeight() / 2;
    int foregroundWidth = foregroundImage.getWidth() / 3;
    int foregroundHeight = foregroundImage.getHeight() / 2;
    // Argument order must match the constructor: padding, minimum, cursor and hide flag, then the
    // backgrounds, then the thumbs, with horizontal before vertical in each group.
    return new DualScrollBarStyle(
      factory.parseBox(config.getString("padding")),
      factory.parsePoint(config.getString("minimum")),
      factory.getQuinarySkin(),
      config.getBoolean("scrollbar_hideable", true),
      // backgrounds
      factory.createDrawable(backgroundImage, config.getString("scrollbar_view_h"), 0, 0 * backgroundHeight, backgroundWidth, backgroundHeight),
      factory.createDrawable(backgroundImage, config.getString("scrollbar_view_v"), 0, 1 * backgroundHeight, backgroundWidth, backgroundHeight),
      // horizontal sliders
      factory.createDrawable(foregroundImage, config.getString("scrollbar_slider_view_h"), 0 * foregroundWidth, 0 * foregroundHeight, foregroundWidth, foregroundHeight),
      factory.createDrawable(foregroundImage, config.getString("scrollbar_slider_view_h"), 1 * foregroundWidth, 0 * foregroundHeight, foregroundWidth, foregroundHeight),
      factory.createDrawable(foregroundImage, config.getString("scrollbar_slider_view_h"), 2 * foregroundWidth, 0 * foregroundHeight, foregroundWidth, foregroundHeight),
      // vertical sliders
      factory.createDrawable(foregroundImage, config.getString("scrollbar_slider_view_v"), 0 * foregroundWidth, 1 * foregroundHeight, foregroundWidth, foregroundHeight),
      factory.createDrawable(foregroundImage, config.getString("scrollbar_slider_view_v"), 1 * foregroundWidth, 1 * foregroundHeight, foregroundWidth, foregroundHeight),
      factory.createDrawable(foregroundImage, config.getString("scrollbar_slider_view_v"), 2 * foregroundWidth, 1 * foregroundHeight, foregroundWidth, foregroundHeight)
    );
  }

  @Override
  public final StyleKey getBundle() {
    // Returns the renderer's key, so that factory lookups under that key resolve to this style.
    return DualScrollBarRenderer.styleKey;
  }
}
