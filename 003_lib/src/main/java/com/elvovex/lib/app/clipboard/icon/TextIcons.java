/*
 * Builds TextIconView instances whose style takes its surfaces from four equal-width columns cut
 * from one ScaleSettings source; fonts and music come from the shared ViewFactory instance.
 */
package com.elvovex.lib.app.clipboard.icon;

import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;

/**
 * Creates text icon views cut from the source image.
 */
public final class TextIcons {

	private final ScaleSettings source;
	
	public TextIcons() {
		throw new RuntimeBootException("Default icon not available.");
	}
	
	public TextIcons(final ScaleSettings source) {
		this.source = source;
	}
	
	public TextIconView createDefault() {
		return create(Insets.none());
	}
	
	/**
	 * Each call cuts new panels and returns a new view; with a width of 200 the columns are 50
	 * wide at x 0, 50, 100 and 150.
	 */
	public TextIconView create(Insets padding) {
		final int width = source.getWidth5() / 4;
		final int height = source.getHeight5();
		// The seven surfaces passed use columns 0, 0, 1, 1, 2, 2 and 3 in that order, each paired
		// with the same color value and a zero offset, so column 3 appears once.
		return new TextIconView(new TextIconViewStyle(
				padding, 
				Point2.of(46, 46), Spacing.defaultValue(), 
				ViewFactory.getInstance().getMusic(), 
				ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), 
				TextAlignment.TEXT_C_VIEW_L, 
				0xFF000000, Offset.of(0, 0), new OffsetPanel(source, 0 * width, 0, width, height), 
				0xFF000000, Offset.of(0, 0), new OffsetPanel(source, 0 * width, 0, width, height), 
				0xFF000000, Offset.of(0, 0), new OffsetPanel(source, 1 * width, 0, width, height), 
				0xFF000000, Offset.of(0, 0), new OffsetPanel(source, 1 * width, 0, width, height), 
				0xFF000000, Offset.of(0, 0), new OffsetPanel(source, 2 * width, 0, width, height),
				0xFF000000, Offset.of(0, 0), new OffsetPanel(source, 2 * width, 0, width, height),
				0xFF000000, Offset.of(0, 0), new OffsetPanel(source, 3 * width, 0, width, height)));
	}
}
