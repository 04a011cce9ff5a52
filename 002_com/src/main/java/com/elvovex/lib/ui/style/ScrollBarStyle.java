/*
 * Holds the padding, minimum size, drag cursor, hide flag, backgrounds and thumb images for the
 * single-bar renderer, and builds them from config keys and two images. One background image
 * serves both orientations, and one row of three thumb frames serves both orientations. The
 * horizontal versions are wrapped in a 90-degree rotation. The renderer copies the package-private
 * fields in its constructor and finds this style through the shared key.
 */
package com.elvovex.lib.ui.style;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.platform.input.mouse.Cursor;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.display.decor.RotationWrapper;
import com.elvovex.lib.core.render.draw.Drawable;
import com.elvovex.lib.core.render.draw.geom.Rotation;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.ui.style.StyleKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.core.ui.style.value.Box;
import com.elvovex.lib.core.ui.style.value.Point;

/**
 * Default scroll bar styling definition.
 */
public class ScrollBarStyle implements DirectionProvider {

  // styling
  Box padding;
  Point minimum;
  Cursor pointer; // for dragging
  /**
   * When true the bar is drawn only if the content overflows, unless the model fixes visibility;
   * create passes true as the fallback for its config key.
   */
  boolean hideable;
  // backgrounds
  Drawable horizontalBackground;
  Drawable verticalBackground;
  // thumbs
  Drawable horizontalThumbNormal;
  Drawable horizontalThumbOver;
  Drawable horizontalThumbDragged;
  Drawable verticalThumbNormal;
  Drawable verticalThumbOver;
  Drawable verticalThumbDragged;

  public ScrollBarStyle(Box padding, Point minimum, Cursor pointer, boolean hideable, Drawable horizontalBackground, Drawable verticalBackground, Drawable horizontalThumbNormal, Drawable horizontalThumbOver, Drawable horizontalThumbDragged, Drawable verticalThumbNormal, Drawable verticalThumbOver, Drawable verticalThumbDragged) {
    this.padding = padding;
    this.minimum = minimum;
    this.pointer = pointer;
    this.hideable = hideable;

    this.horizontalBackground = horizontalBackground;
    this.verticalBackground = verticalBackground;

    this.horizontalThumbNormal = horizontalThumbNormal;
    this.horizontalThumbOver = horizontalThumbOver;
    this.horizontalThumbDragged = horizontalThumbDragged;

    this.verticalThumbNormal = verticalThumbNormal;
    this.verticalThumbOver = verticalThumbOver;
    this.verticalThumbDragged = verticalThumbDragged;
  }

  /**
   * The background image is used whole, and the foreground is split into three equal columns for
   * normal, over and dragged; e.g. a 36x50 foreground gives 12x50 frames at x 0, 12 and 24.
   * Integer division drops leftover columns.
   */
  public static ScrollBarStyle create(ViewFactory factory, TypedProperties config, ScaleSettings backgroundImage, ScaleSettings foregroundImage) {
    int backgroundWidth = backgroundImage.getWidth();
    int backgroundHeight = backgroundImage.getHeight();
    int foregroundWidth = foregroundImage.getWidth() / 3;
    int foregroundHeight = foregroundImage.getHeight();
    // Each horizontal drawable is built from the same image region as its vertical counterpart and
    // wrapped in a 90-degree rotation. Argument order must match the constructor, with the
    // horizontal drawables before the vertical ones.
    return new ScrollBarStyle(
      factory.parseBox(config.getString("padding")),
      factory.parsePoint(config.getString("minimum")),
      factory.getQuinarySkin(),
      config.getBoolean("scrollbar_hideable", true),
      // horizontal scrollbar
      new RotationWrapper(factory.createDrawable(backgroundImage, config.getString("scrollbar_background_view"), 0, 0, backgroundWidth, backgroundHeight), Rotation.DEG_090),
      factory.createDrawable(backgroundImage, config.getString("scrollbar_background_view"), 0, 0, backgroundWidth, backgroundHeight),
      new RotationWrapper(factory.createDrawable(foregroundImage, config.getString("scrollbar_foreground_view"), 0 * foregroundWidth, 0, foregroundWidth, foregroundHeight), Rotation.DEG_090),
      new RotationWrapper(factory.createDrawable(foregroundImage, config.getString("scrollbar_foreground_view"), 1 * foregroundWidth, 0, foregroundWidth, foregroundHeight), Rotation.DEG_090),
      new RotationWrapper(factory.createDrawable(foregroundImage, config.getString("scrollbar_foreground_view"), 2 * foregroundWidth, 0, foregroundWidth, foregroundHeight), Rotation.DEG_090),
      // vertical scrollbar
      factory.createDrawable(foregroundImage, config.getString("scrollbar_foreground_view"), 0 * foregroundWidth, 0, foregroundWidth, foregroundHeight),
      factory.createDrawable(foregroundImage, config.getString("scrollbar_foreground_view"), 1 * foregroundWidth, 0, foregroundWidth, foregroundHeight),
      factory.createDrawable(foregroundImage, config.getString("scrollbar_foreground_view"), 2 * foregroundWidth, 0, foregroundWidth, foregroundHeight)
    );
  }

  @Override
  public final StyleKey getBundle() {
    // Returns the renderer's key, so that factory lookups under that key resolve to this style.
    return ScrollBarRenderer.styleKey;
  }
}
