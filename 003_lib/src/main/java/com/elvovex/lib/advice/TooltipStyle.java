/*
 * Holds the tooltip-only settings for TooltipView: font, colour, width, side offsets, paddings and
 * four corner backgrounds. create reads them from one TypedProperties style, parsing the font,
 * colour and views through the ViewFactory and reading the sizes with getInt. getDirection reports
 * TooltipView.FACTORY, the key that TooltipView's factory constructor passes to find.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.collection.TypedProperties;

public class TooltipStyle implements DirectionProvider {

	/**
	 * These use the same fields and keys as the tooltip part of ScrollingTextStyle, and
	 * TooltipView copies each one into its own final fields.
	 */
	final TextRenderer tooltipFont;
	final int tooltipFontColor;
	final int tooltipWidth;
	final int tooltipOffsetLeft;
	final int tooltipOffsetRight;
	final int tooltipPadLeft;
	final int tooltipPadRight;
	/**
	 * tooltipPadYs pads the text when the tooltip sits above the hold point, and tooltipPadYl when
	 * it sits below.
	 */
	final int tooltipPadYs;
	final int tooltipPadYl;
	/**
	 * These backgrounds are parsed with the single scale passed to create and are not cut from a
	 * strip.
	 */
	final Surface tooltipViewTopLeft;
	final Surface tooltipViewTopRight;
	final Surface tooltipViewBottomLeft;
	final Surface tooltipViewBottomRight;

	public TooltipStyle(TextRenderer tooltipFont, int tooltipFontColor, int tooltipWidth, 
			int tooltipOffsetLeft, int tooltipOffsetRight, int tooltipPadLeft, int tooltipPadRight, int tooltipPadYs, int tooltipPadYl, 
			Surface tooltipViewTopLeft, Surface tooltipViewTopRight, Surface tooltipViewBottomLeft, Surface tooltipViewBottomRight) {
		this.tooltipFont = tooltipFont;
		this.tooltipFontColor = tooltipFontColor;
		this.tooltipWidth = tooltipWidth;
		this.tooltipOffsetLeft = tooltipOffsetLeft;
		this.tooltipOffsetRight = tooltipOffsetRight;
		this.tooltipPadLeft = tooltipPadLeft;
		this.tooltipPadRight = tooltipPadRight;
		this.tooltipPadYs = tooltipPadYs;
		this.tooltipPadYl = tooltipPadYl;
		this.tooltipViewTopLeft = tooltipViewTopLeft;
		this.tooltipViewTopRight = tooltipViewTopRight;
		this.tooltipViewBottomLeft = tooltipViewBottomLeft;
		this.tooltipViewBottomRight = tooltipViewBottomRight;
	}
	
	//FACTORY stuff
	public static TooltipStyle create(ViewFactory viewFactory, TypedProperties style, ScaleSettings scale) {
		//create the view
		return new TooltipStyle(
				viewFactory.parseTextFont(style.getString("tooltip_font"), style.getString("tooltip_font_style")),
				viewFactory.parseColor(style.getString("tooltip_font_color")),
				style.getInt("tooltip_width"),
				style.getInt("tooltip_offset_l"),
				style.getInt("tooltip_offset_r"),
				style.getInt("tooltip_pad_l"),
				style.getInt("tooltip_pad_r"),
				style.getInt("tooltip_pad_ys"),
				style.getInt("tooltip_pad_yl"),
				viewFactory.parseView(scale, style.getString("tooltip_view_tl")),
				viewFactory.parseView(scale, style.getString("tooltip_view_tr")),
				viewFactory.parseView(scale, style.getString("tooltip_view_bl")),
				viewFactory.parseView(scale, style.getString("tooltip_view_br"))
			);
	}  

	@Override
	public final ComponentKey getDirection() {
		return TooltipView.FACTORY;
	}
	
}
