/*
 * Builds the parameter set for a button bar from a style property map and three tile sheets, then
 * passes every value positionally to LayoutSpec. A region of the button sheet is cut into four
 * equal buttons laid along its longer side. A region of the icon sheet is cut into five icons side
 * by side. The panel view is cut from its own sheet and padded. The one-argument-shorter
 * fromProperties fetches the global toolkit and proceeds only when it is a ViewFactory.
 * getDirection reports MenuController.STYLE as this spec's key.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Placement;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Parameters for a button bar.
 */
public class ButtonBarLayout extends LayoutSpec {

  /**
   * Argument order must match LayoutSpec's constructor exactly, since every value is forwarded
   * positionally with no checks; several neighbours share a type, so a swap still compiles.
   */
  public ButtonBarLayout(
      Animatable transitionIn, Animatable transitionOut,
      Surface panelView, Insets panelPadding, Point2 panelMinimum, Bounds panelMaximum, Surface panelBackground,
      Audio transition, 
      Placement buttonPlacing, Surface buttonView0, Surface buttonView1, Surface buttonView2, Surface buttonView3, 
      Placement titlePlacing, Placement titlePlacingIcon, int titlePlacingLess, TextRenderer titleFont, int titleFontColor, 
      Placement iconPlacing, Surface iconView0, Surface iconView1, Surface iconView2, Surface iconView3, Surface iconView4) {
    super(
        transitionIn, transitionOut,
        panelView, panelPadding, panelMinimum, panelMaximum, panelBackground,
        transition,
        buttonPlacing, buttonView0, buttonView1, buttonView2, buttonView3, 
        titlePlacing, titlePlacingIcon, titlePlacingLess, titleFont, titleFontColor, 
        iconPlacing, iconView0, iconView1, iconView2, iconView3, iconView4);
  }
  
  /**
   * Create using the registered appearance: only a ViewFactory can build the views, anything else
   * is rejected.
   */
  public static ButtonBarLayout fromProperties(TypedProperties style, TiledSurface panelArea, TiledSurface iconArea, TiledSurface buttonArea) {
    // instanceof is also false for a null toolkit, so an unset holder ends in the same
    // RuntimeBootException rather than a NullPointerException.
    Toolkit toolkit = ToolkitHolder.getInstance();
    if (toolkit instanceof ViewFactory) {
      return fromProperties((ViewFactory)toolkit, style, panelArea, iconArea, buttonArea);
    } else {
      throw new RuntimeBootException("No valid appearance.");
    }
  }

  /**
   * Each area key falls back to the whole sheet, origin 0,0 with the sheet's own width and height,
   * so a style without area keys uses all of buttonArea and iconArea.
   */
  public static ButtonBarLayout fromProperties(ViewFactory factory, TypedProperties style, TiledSurface panelArea, TiledSurface iconArea, TiledSurface buttonArea) {
    // create button areas for style
    // determine orientation
    int button_area_x = (style.containsKey("button_area_x") ? style.getInt("button_area_x") : 0);
    int button_area_y = (style.containsKey("button_area_y") ? style.getInt("button_area_y") : 0);
    int button_area_w = (style.containsKey("button_area_w") ? style.getInt("button_area_w") : buttonArea.getWidth());
    int button_area_h = (style.containsKey("button_area_h") ? style.getInt("button_area_h") : buttonArea.getHeight());
    // Only a strictly wider area counts as horizontal; a square area is treated as vertical. The
    // value is kept as 1 or 0 so that it can switch the x and y steps on or off by multiplication
    // below.
    int horizontal = (button_area_w > button_area_h ? 1 : 0); // horizontal orientation or vertical?
    // correct width/height
    int button_width = (horizontal == 1 ? button_area_w / 4 : button_area_w);
    int button_height = (horizontal == 1 ? button_area_h : button_area_h / 4);

    // create icon areas for style
    int icon_area_x = (style.containsKey("icon_area_x") ? style.getInt("icon_area_x") : 0);
    int icon_area_y = (style.containsKey("icon_area_y") ? style.getInt("icon_area_y") : 0);
    int icon_area_w = (style.containsKey("icon_area_w") ? style.getInt("icon_area_w") : iconArea.getWidth());
    int icon_area_h = (style.containsKey("icon_area_h") ? style.getInt("icon_area_h") : iconArea.getHeight());
    // Icons always run horizontally, whatever the button orientation. Width 100 gives five
    // 20-pixel icons at x 0, 20, 40, 60 and 80; a remainder is dropped.
    int icon_width = icon_area_w / 5;
    int icon_height = icon_area_h;

    
    // Button i sits at x = area_x + i*horizontal*button_width and y = area_y +
    // i*(1-horizontal)*button_height. For a 200x50 area the buttons are 50x50 at x 0, 50, 100, 150
    // with y fixed. For a 60x120 area they are 60x30 at y 0, 30, 60, 90 with x fixed. All four
    // buttons share the button_view string, and all five icons share icon_view. title_placing_less
    // is read with getInt, without the containsKey fallback the area keys get.
    return new ButtonBarLayout(
        factory.parseTransition(style.getString("transition")), 
        factory.parseTransition(style.getString("transition_out")),
        factory.applyPadding(factory.parseView(panelArea, style.getString("panel")), style.getString("panel_offsets")),
        factory.parseBorder(style.getString("panel_padding")),
        factory.parseGradient(style.getString("panel_minimum")),
        factory.parseShape(style.getString("panel_maximum")),
        factory.getPrimarySurface(),
        factory.getEffects(),
        
        factory.parseCorner(style.getString("button_placing")),
        factory.createView(buttonArea, style.getString("button_view"), button_area_x + 0 * horizontal * button_width, button_area_y + 0 * (1 - horizontal) * button_height, button_width, button_height), 
        factory.createView(buttonArea, style.getString("button_view"), button_area_x + 1 * horizontal * button_width, button_area_y + 1 * (1 - horizontal) * button_height, button_width, button_height), 
        factory.createView(buttonArea, style.getString("button_view"), button_area_x + 2 * horizontal * button_width, button_area_y + 2 * (1 - horizontal) * button_height, button_width, button_height), 
        factory.createView(buttonArea, style.getString("button_view"), button_area_x + 3 * horizontal * button_width, button_area_y + 3 * (1 - horizontal) * button_height, button_width, button_height), 
        
        factory.parseCorner(style.getString("title_placing")),
        factory.parseCorner(style.getString("title_placing_icon")),
        style.getInt("title_placing_less"),
        factory.parseTextFont(style.getString("title_font"), style.getString("title_font_style")),
        factory.parseColor(style.getString("title_font_color")),
        
        factory.parseCorner(style.getString("icon_placing")),
        // the icon views, side by side
        factory.createView(iconArea, style.getString("icon_view"), icon_area_x + 0 * icon_width, icon_area_y, icon_width, icon_height),
        factory.createView(iconArea, style.getString("icon_view"), icon_area_x + 1 * icon_width, icon_area_y, icon_width, icon_height),
        factory.createView(iconArea, style.getString("icon_view"), icon_area_x + 2 * icon_width, icon_area_y, icon_width, icon_height),
        factory.createView(iconArea, style.getString("icon_view"), icon_area_x + 3 * icon_width, icon_area_y, icon_width, icon_height),
        factory.createView(iconArea, style.getString("icon_view"), icon_area_x + 4 * icon_width, icon_area_y, icon_width, icon_height)
        );
    
  }
  
  /**
   * Final, so subclasses cannot report a key other than MenuController.STYLE.
   */
  @Override
  public final ComponentKey getDirection() {
    return MenuController.STYLE;
  }

}
