/*
 * Builds a menu handle whose style cuts an image sheet into five equal columns and uses the first
 * four as image frames. The one-argument constructor takes the fifth column as the handle's show
 * shape, so a single sheet provides both. Both constructors pass the built style to a
 * TextIconView.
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
class MenuBar extends Handle {

    public MenuBar(ScaleSettings artistFactory) {
    	// For a 500-wide sheet the show shape starts at x 4*500/5 = 400 and is 100 wide, at full
    	// height.
    	this(artistFactory, new TiledImage(artistFactory, 4 * artistFactory.getWidth() / 5, 0, artistFactory.getWidth() / 5, artistFactory.getHeight()));
    }
	
	/**
	 * The style always comes from artistFactory, whatever surface is passed as showShape.
	 */
	public MenuBar(ScaleSettings artistFactory, Surface showShape) {
		super(new TextIconView(createLayout(artistFactory)), showShape);
	}

	/**
	 * Columns 0, 1 and 2 each fill two consecutive image slots and column 3 fills one, giving
	 * seven slots. Column 4 is not among them.
	 */
	private static TextIconViewStyle createLayout(ScaleSettings artistFactory) {
	    // menu bar layout, text colors are opaque black
	    int iconWid = artistFactory.getWidth() / 5;
	    int iconHei = artistFactory.getHeight();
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
