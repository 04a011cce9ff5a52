/*
 * Holds a menu style made of two parts: the base panel, button, title and icon settings, which go
 * to LayoutSpec, and extra option settings, which are kept in final fields. create reads every
 * value from TypedProperties through a ViewFactory and cuts the button, icon and option sprite
 * sheets into equal cells before it calls the constructor. getDirection always reports
 * GridLayout.KEY.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Margin;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Placement;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.styles.MessageType;

public class MenuLayout2 extends LayoutSpec {

	  /**
	   * In create, transitionIn2 receives the parsed option_padding border and transitionOut2 the
	   * parsed option_minimum gradient.
	   */
	  final Insets transitionIn2;
	  final Point2 transitionOut2;

	  /**
	   * In create, buttonPlacing receives option_placing, titlePlacing receives option_spacing,
	   * and the two fonts are option_font parsed with option_font_style and with
	   * option_font_style_f; titlePlacingLess receives the parsed option_font_color_n value.
	   */
	  final Placement buttonPlacing;
	  final Margin titlePlacing;
	  final TextRenderer titleFont;
	  final TextRenderer iconFont;
	  final int titlePlacingLess;
	  
	  /**
	   * In create, each Offset and Surface pair is filled from one option state's offset and view
	   * cell, in the order n, nf, r and rf for buttonPart1 to buttonPart4; the int fields take
	   * option_font_color_nf onward in turn.
	   */
	  final Offset buttonPart1;
	  final Surface buttonPart1Offset;
	  final int buttonPart1Size;
	  final Offset buttonPart2;
	  final Surface buttonPart2Offset;
	  final int buttonPart2Size;
	  final Offset buttonPart3;
	  final Surface buttonPart3Offset;
	  final int buttonPart3Size;
	  final Offset buttonPart4;
	  final Surface buttonPart4Offset;
	  final int buttonPart4Size;
	  
	  /**
	   * The iconPart1 and iconPart2 pairs take the p and pf option states. iconPart3 and its
	   * Surface take the d state, which is the last cell of the option strip.
	   */
	  final Offset iconPart1;
	  final Surface iconPart1Offset;
	  final int iconPart1Size;
	  final Offset iconPart2;
	  final Surface iconPart2Offset;
	  final int iconPart2Size;
	  final Offset iconPart3;
	  final Surface iconPart3Offset;

    /**
     * The first 24 arguments go unchanged to LayoutSpec and the rest are only stored, so the
     * argument positions in create must match this parameter order exactly.
     */
    public MenuLayout2(Animatable transition, Animatable transitionOut, Surface panel, Insets panelPadding, Point2 panelMinimum, Bounds panelMaximum, Surface emptyRow, Audio buttonAudio, Placement buttonPlacing, Surface buttonView1, Surface buttonView2, Surface buttonView3, Surface buttonView4, Placement titlePlacing, Placement titlePlacingIcon, int titlePlacingLess, TextRenderer titleFont, int titleColor, Placement iconPlacing, Surface iconInfo, Surface iconQuestion, Surface iconWarning, Surface iconError, Surface iconShield, Insets transitionIn2, Point2 transitionOut2, Placement buttonPlacing2, Margin titlePlacing2, TextRenderer titleFont2, TextRenderer iconFont2, int titlePlacingLess2, Offset buttonPart1, Surface buttonPart1Offset, int buttonPart1Size, Offset buttonPart2, Surface buttonPart2Offset, int buttonPart2Size, Offset buttonPart3, Surface buttonPart3Offset, int buttonPart3Size, Offset buttonPart4, Surface buttonPart4Offset, int buttonPart4Size, Offset iconPart1, Surface iconPart1Offset, int iconPart1Size, Offset iconPart2, Surface iconPart2Offset, int iconPart2Size, Offset iconPart3, Surface iconPart3Offset) {
      super(transition, transitionOut, panel, panelPadding, panelMinimum, panelMaximum, emptyRow, buttonAudio, buttonPlacing, buttonView1, buttonView2, buttonView3, buttonView4, titlePlacing, titlePlacingIcon, titlePlacingLess, titleFont, titleColor, iconPlacing, iconInfo, iconQuestion, iconWarning, iconError, iconShield);
      
      this.transitionIn2 = transitionIn2;
      this.transitionOut2 = transitionOut2;

      this.buttonPlacing = buttonPlacing2;
      this.titlePlacing = titlePlacing2;
      this.titleFont = titleFont2;
      this.iconFont = iconFont2;
      this.titlePlacingLess = titlePlacingLess2;

      this.buttonPart1 = buttonPart1;
      this.buttonPart1Offset = buttonPart1Offset;
      this.buttonPart1Size = buttonPart1Size;
      this.buttonPart2 = buttonPart2;
      this.buttonPart2Offset = buttonPart2Offset;
      this.buttonPart2Size = buttonPart2Size;
      this.buttonPart3 = buttonPart3;
      this.buttonPart3Offset = buttonPart3Offset;
      this.buttonPart3Size = buttonPart3Size;
      this.buttonPart4 = buttonPart4;
      this.buttonPart4Offset = buttonPart4Offset;
      this.buttonPart4Size = buttonPart4Size;

      this.iconPart1 = iconPart1;
      this.iconPart1Offset = iconPart1Offset;
      this.iconPart1Size = iconPart1Size;
      this.iconPart2 = iconPart2;
      this.iconPart2Offset = iconPart2Offset;
      this.iconPart2Size = iconPart2Size;
      this.iconPart3 = iconPart3;
      this.iconPart3Offset = iconPart3Offset;
    }
    
    /** Factory method to create a new layout style from a style configuration. */
    public static MenuLayout2 create(ViewFactory viewFactory, TypedProperties parameters, ScaleSettings panelScale, ScaleSettings iconScale, ScaleSettings buttonScale, ScaleSettings optionScale) { 

      // button image grid
      int buttonGridSize = 4; 
      // Button sheet area: x and y default to 0. Width and height default to the buttonScale
      // dimensions, or to 0 when buttonScale is null.
      int buttonImageX = (parameters.containsKey("button_area_x"))? parameters.getInt("button_area_x") : 0;
      int buttonImageY = (parameters.containsKey("button_area_y"))? parameters.getInt("button_area_y") : 0;
      int buttonImageW = (parameters.containsKey("button_area_w"))? parameters.getInt("button_area_w") : ((buttonScale != null)? (buttonScale.getWidth5()) : 0);
      int buttonImageH = (parameters.containsKey("button_area_h"))? parameters.getInt("button_area_h") : ((buttonScale != null)? (buttonScale.getHeight5()) : 0);
      // Used as a 0 or 1 multiplier below. It is 1 when the area is wider than it is tall, so the
      // four cells are cut side by side; otherwise, including a square area, they are stacked.
      int buttonWiseWidth; // is it (the visual) wide?
      // For a 200 by 50 area, W becomes 50 and the cells start at x 0, 50, 100 and 150. For 50 by
      // 200, H becomes 50 and the cells start at y 0, 50, 100 and 150. Integer division drops any
      // remainder, so 202 wide still gives 50-pixel cells.
      if (buttonImageW > buttonImageH) {
        buttonImageW /= buttonGridSize;
        buttonWiseWidth = 1;
      }
      else {
        buttonImageH /= buttonGridSize;
        buttonWiseWidth = 0;
      }

      // icon image grid
      int iconGridSize = MessageType.all().length; 
      // Icon sheet area. When icon_area_w is absent, the cell width is the iconScale width split
      // evenly by the number of MessageType values. An explicit icon_area_w is taken directly as
      // one cell's width, and the height is never divided.
      int iconImageX = (parameters.containsKey("icon_area_x"))? parameters.getInt("icon_area_x") : 0;
      int iconImageY = (parameters.containsKey("icon_area_y"))? parameters.getInt("icon_area_y") : 0;
      int iconImageW = (parameters.containsKey("icon_area_w"))? parameters.getInt("icon_area_w") : ((iconScale != null)? (iconScale.getWidth5() / iconGridSize) : 0);
      int iconImageH = (parameters.containsKey("icon_area_h"))? parameters.getInt("icon_area_h") : ((iconScale != null)? (iconScale.getHeight5()) : 0);
      // Icons advance along x only. With iconImageW 32, icon i starts at iconImageX + 32 * i, and
      // every icon shares iconImageY.
      int iconX = iconImageW;
      int iconY = 0;

      // option image grid
      int optionGridSize = 7; 
      // The option strip is cut into seven full-height columns, so a width of 700 gives 100 per
      // column. optionScale is dereferenced without a null check, so unlike buttonScale and
      // iconScale it must be non-null.
      int optionX = optionScale.getWidth5() / optionGridSize;
      int optionY = optionScale.getHeight5();

      // Arguments are positional. The first 24 map to the LayoutSpec parameters, and the option
      // values follow the constructor's remaining order. The button views use the 0/1 flag so only
      // one axis moves per cell. Five icon views are built, stepping along x. The option views
      // take columns 0 to 6 of row 0 for the states n, nf, r, rf, p, pf and d.
      return new MenuLayout2(
          viewFactory.parseTransition(parameters.getString("transition")),
          viewFactory.parseTransition(parameters.getString("transition_out")),
          viewFactory.applyPadding(viewFactory.parseView(panelScale, parameters.getString("panel")), parameters.getString("panel_offsets")),
          viewFactory.parseBorder(parameters.getString("panel_padding")),
          viewFactory.parseGradient(parameters.getString("panel_minimum")),
          viewFactory.parseShape(parameters.getString("panel_maximum")),
          viewFactory.getPrimarySurface(),
          viewFactory.getEffects(),
          viewFactory.parseCorner(parameters.getString("button_placing")),
          viewFactory.createView(buttonScale, parameters.getString("button_view"), buttonImageX + 0 * buttonWiseWidth * buttonImageW, buttonImageY + 0 * (1 - buttonWiseWidth) * buttonImageH, buttonImageW, buttonImageH), // button 1
          viewFactory.createView(buttonScale, parameters.getString("button_view"), buttonImageX + 1 * buttonWiseWidth * buttonImageW, buttonImageY + 1 * (1 - buttonWiseWidth) * buttonImageH, buttonImageW, buttonImageH), // button 2
          viewFactory.createView(buttonScale, parameters.getString("button_view"), buttonImageX + 2 * buttonWiseWidth * buttonImageW, buttonImageY + 2 * (1 - buttonWiseWidth) * buttonImageH, buttonImageW, buttonImageH), // button 3
          viewFactory.createView(buttonScale, parameters.getString("button_view"), buttonImageX + 3 * buttonWiseWidth * buttonImageW, buttonImageY + 3 * (1 - buttonWiseWidth) * buttonImageH, buttonImageW, buttonImageH), // button 4
          viewFactory.parseCorner(parameters.getString("title_placing")),
          viewFactory.parseCorner(parameters.getString("title_placing_icon")),
          parameters.getInt("title_placing_less"),
          viewFactory.parseTextFont(parameters.getString("title_font"), parameters.getString("title_font_style")),
          viewFactory.parseColor(parameters.getString("title_font_color")),
          viewFactory.parseCorner(parameters.getString("icon_placing")),
          viewFactory.createView(iconScale, parameters.getString("icon_view"), iconImageX + 0 * iconX, iconImageY + 0 * iconY, iconImageW, iconImageH), // icon 1
          viewFactory.createView(iconScale, parameters.getString("icon_view"), iconImageX + 1 * iconX, iconImageY + 1 * iconY, iconImageW, iconImageH), // icon 2
          viewFactory.createView(iconScale, parameters.getString("icon_view"), iconImageX + 2 * iconX, iconImageY + 2 * iconY, iconImageW, iconImageH), // icon 3
          viewFactory.createView(iconScale, parameters.getString("icon_view"), iconImageX + 3 * iconX, iconImageY + 3 * iconY, iconImageW, iconImageH), // icon 4
          viewFactory.createView(iconScale, parameters.getString("icon_view"), iconImageX + 4 * iconX, iconImageY + 4 * iconY, iconImageW, iconImageH), // icon 5

          viewFactory.parseBorder(parameters.getString("option_padding")),
          viewFactory.parseGradient(parameters.getString("option_minimum")),
          viewFactory.parseCorner(parameters.getString("option_placing")),
          viewFactory.parseMotion(parameters.getString("option_spacing")),
          viewFactory.parseTextFont(parameters.getString("option_font"), parameters.getString("option_font_style")),
          viewFactory.parseTextFont(parameters.getString("option_font"), parameters.getString("option_font_style_f")),
          viewFactory.parseColor(parameters.getString("option_font_color_n")),
          viewFactory.parseAnchor(parameters.getString("option_offset_n")),
          viewFactory.createView(optionScale, parameters.getString("option_view"), 0 * optionX, 0 * optionY, optionX, optionY), // option view n
          viewFactory.parseColor(parameters.getString("option_font_color_nf")),
          viewFactory.parseAnchor(parameters.getString("option_offset_nf")),
          viewFactory.createView(optionScale, parameters.getString("option_view"), 1 * optionX, 0 * optionY, optionX, optionY), // option view nf
          viewFactory.parseColor(parameters.getString("option_font_color_r")),
          viewFactory.parseAnchor(parameters.getString("option_offset_r")),
          viewFactory.createView(optionScale, parameters.getString("option_view"), 2 * optionX, 0 * optionY, optionX, optionY), // option view r
          viewFactory.parseColor(parameters.getString("option_font_color_rf")),
          viewFactory.parseAnchor(parameters.getString("option_offset_rf")),
          viewFactory.createView(optionScale, parameters.getString("option_view"), 3 * optionX, 0 * optionY, optionX, optionY), // option view rf
          viewFactory.parseColor(parameters.getString("option_font_color_p")),
          viewFactory.parseAnchor(parameters.getString("option_offset_p")),
          viewFactory.createView(optionScale, parameters.getString("option_view"), 4 * optionX, 0 * optionY, optionX, optionY), // option view p
          viewFactory.parseColor(parameters.getString("option_font_color_pf")),
          viewFactory.parseAnchor(parameters.getString("option_offset_pf")),
          viewFactory.createView(optionScale, parameters.getString("option_view"), 5 * optionX, 0 * optionY, optionX, optionY), // option view pf
          viewFactory.parseColor(parameters.getString("option_font_color_d")),
          viewFactory.parseAnchor(parameters.getString("option_offset_d")),
          viewFactory.createView(optionScale, parameters.getString("option_view"), 6 * optionX, 0 * optionY, optionX, optionY) // option view d
      ); 
    }
    
    /**
     * This method is final, so every subclass reports GridLayout.KEY.
     */
    @Override
    public final ComponentKey getDirection() {
      return GridLayout.KEY;
    }

}
