/*
 * Builds a menu handle whose text-and-icon style cuts one image sheet into four equal columns at
 * full sheet height. The constructor hands the built style to a TextIconView and passes the given
 * surface to the Handle base.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.display.decor.TiledImage;

@Deprecated
class CompactMenuBar extends Handle {

	/**
	 * artistFactory supplies both the image frames and the sheet size, and showShape goes
	 * unchanged to Handle.
	 */
	public CompactMenuBar(ScaleSettings artistFactory, Surface showShape) {
		super(new TextIconView(createLayout(artistFactory)), showShape);
	}

	/**
	 * Column n spans x from n*iconWid for iconWid pixels. With a 400-wide sheet each column is 100
	 * wide and column 3 starts at x 300. Columns 0, 1 and 2 each fill two consecutive image slots
	 * and column 3 fills one, giving seven slots.
	 */
	private static TextIconViewStyle createLayout(ScaleSettings artistFactory) {
	    // menu bar layout, text colors are opaque black
	    int iconWid = artistFactory.getWidth() / 4;
	    // Every column uses the whole sheet height and starts at y 0.
	    int iconHei = artistFactory.getHeight();
	    // Integer division drops the remainder, so a 403-wide sheet still gives 100-pixel columns
	    // and its last 3 pixels fall in no column.
	    TextIconViewStyle layout = new TextIconViewStyle(
	    		Insets.of(0, 0, 0, 0), Point2.of(iconWid, iconHei), Spacing.of(0),
	    		ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(),

	            TextAlignment.TEXT_L_VIEW_L,
	    
	            -16777216, Offset.zero(),
	            new TiledImage(artistFactory, 0 * iconWid, 0, iconWid, iconHei),
	            -16777216, Offset.zero(),
	            new TiledImage(artistFactory, 0 * iconWid, 0, iconWid, iconHei),
	            
	            -16777216, Offset.zero(),
	            new TiledImage(artistFactory, 1 * iconWid, 0, iconWid, iconHei),
	            -16777216, Offset.zero(),
	            new TiledImage(artistFactory, 1 * iconWid, 0, iconWid, iconHei),
	            
	            -16777216, Offset.zero(),
	            new TiledImage(artistFactory, 2 * iconWid, 0, iconWid, iconHei),
	            -16777216, Offset.zero(),
	            new TiledImage(artistFactory, 2 * iconWid, 0, iconWid, iconHei),
	
	            -16777216, Offset.zero(),
	            new TiledImage(artistFactory, 3 * iconWid, 0, iconWid, iconHei)
	            );
		return layout;
	}
}
