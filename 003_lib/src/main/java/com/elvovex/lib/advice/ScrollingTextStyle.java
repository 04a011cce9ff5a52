/*
 * Holds the settings for ScrollingTextView: four knob surfaces cut from one strip, plus the
 * tooltip font, sizes and four corner backgrounds. create reads them from a TypedProperties style
 * using two scales, one for the knob strip and one for the tooltip backgrounds. getDirection
 * reports ScrollingTextView.FACTORY, the key that ScrollingTextView's factory constructor looks
 * up.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.collection.TypedProperties;

/**
 * Style for a ScrollingTextView: the knob views and the tooltip settings.
 */
public class ScrollingTextStyle implements DirectionProvider {

	/**
	 * ScrollingTextView uses knobView0 to knobView2 as its three state views, indexed by state
	 * ordinal, and knobView3 as its disabled view.
	 */
	final Surface knobView0;
	final Surface knobView1;
	final Surface knobView2;
	final Surface knobView3;
	
	//TOOLTIP STUFF
	final TextRenderer tooltipFont;
	/**
	 * These sizes are plain integers read with getInt, unlike the colour, which goes through
	 * parseColor. tooltipPadYs is the top padding used when the tooltip sits above the knob, and
	 * tooltipPadYl the one used when it sits below.
	 */
	final int tooltipFontColor;
	final int tooltipWidth;
	final int tooltipOffsetLeft;
	final int tooltipOffsetRight;
	final int tooltipPadLeft;
	final int tooltipPadRight;
	final int tooltipPadYs;
	final int tooltipPadYl;
	/**
	 * The corner background is chosen by the side and vertical half the tooltip lands on, and each
	 * is parsed with scaleTooltip rather than the knob scale.
	 */
	final Surface tooltipViewTopLeft;
	final Surface tooltipViewTopRight;
	final Surface tooltipViewBottomLeft;
	final Surface tooltipViewBottomRight;

	public ScrollingTextStyle(Surface knobView0, Surface knobView1, Surface knobView2, Surface knobView3, 
			TextRenderer tooltipFont, int tooltipFontColor, int tooltipWidth, 
			int tooltipOffsetLeft, int tooltipOffsetRight, int tooltipPadLeft, int tooltipPadRight, int tooltipPadYs, int tooltipPadYl, 
			Surface tooltipViewTopLeft, Surface tooltipViewTopRight, Surface tooltipViewBottomLeft, Surface tooltipViewBottomRight) {
		this.knobView0 = knobView0;
		this.knobView1 = knobView1;
		this.knobView2 = knobView2;
		this.knobView3 = knobView3;
		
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
	
	//FACTORY stff
	public static ScrollingTextStyle create(ViewFactory viewFactory, TypedProperties style, ScaleSettings scaleTooltip, ScaleSettings scaleKnob) {
		//knob views are 1 row (horizontal) of 4 tiles
		int y = 0;
		// The strip splits into four equal tiles by integer division; a 200-wide knob strip gives
		// 50, so the tiles start at 0, 50, 100 and 150 across the full strip height.
		int wT5 = scaleKnob.getWidth5() / 4;		
		int hT5 = scaleKnob.getHeight5();
		
		//create the view
		return new ScrollingTextStyle(
				viewFactory.createView(scaleKnob, style.getString("knob_view"), 0 * wT5, y, wT5, hT5), 
				viewFactory.createView(scaleKnob, style.getString("knob_view"), 1 * wT5, y, wT5, hT5), 
				viewFactory.createView(scaleKnob, style.getString("knob_view"), 2 * wT5, y, wT5, hT5), 
				viewFactory.createView(scaleKnob, style.getString("knob_view"), 3 * wT5, y, wT5, hT5),
				viewFactory.parseTextFont(style.getString("tooltip_font"), style.getString("tooltip_font_style")),
				viewFactory.parseColor(style.getString("tooltip_font_color")),
				style.getInt("tooltip_width"),
				style.getInt("tooltip_offset_l"),
				style.getInt("tooltip_offset_r"),
				style.getInt("tooltip_pad_l"),
				style.getInt("tooltip_pad_r"),
				style.getInt("tooltip_pad_ys"),
				style.getInt("tooltip_pad_yl"),
				viewFactory.parseView(scaleTooltip, style.getString("tooltip_view_tl")),
				viewFactory.parseView(scaleTooltip, style.getString("tooltip_view_tr")),
				viewFactory.parseView(scaleTooltip, style.getString("tooltip_view_bl")),
				viewFactory.parseView(scaleTooltip, style.getString("tooltip_view_br"))
				);
	}  

	//FACTORY method stuff
	@Override
	public final ComponentKey getDirection() {
		// The view class declares this key, and its factory constructor passes it to find to fetch
		// this style.
		return ScrollingTextView.FACTORY;
	}

}
