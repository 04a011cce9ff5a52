package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.core.graphics.image.ArchiveFile;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.layout.style.attr.Alignment;
import com.elvovex.lib.ui.layout.style.attr.Gapping;
import com.elvovex.lib.ui.layout.style.attr.MinimumSize;
import com.elvovex.lib.ui.layout.style.attr.Padding;
import com.elvovex.lib.ui.layout.style.attr.View;
import com.elvovex.lib.ui.widget.TextLabel;
import com.elvovex.lib.ui.widget.TextLabelStyle;
import com.elvovex.lib.ui.layout.widget.control.button.Button;
import com.elvovex.lib.ui.render.image.ImageRegion;

/**
 * Like MenuBar but splits its strip into four cells and has no default shape.
 */
@Deprecated
class CompactMenuBar extends Button {

	/**
	 * The caller must supply the shape drawn on top.
	 */
	public CompactMenuBar(ArchiveFile artistFactory, Drawable showShape) {
		super(new TextLabel(createLayout(artistFactory)), showShape);
	}

	private static TextLabelStyle createLayout(ArchiveFile artistFactory) {
	    // menu bar layout, text colors are opaque black
	    int iconWid = artistFactory.getWidth() / 4;
	    // Each icon covers the full strip height; width is a quarter, rounded down.
	    int iconHei = artistFactory.getHeight();
	    // States take cells 0, 0, 1, 1, 2, 2, 3; with four cells this uses the whole strip.
	    TextLabelStyle layout = new TextLabelStyle(
	    		Padding.of(0, 0, 0, 0), MinimumSize.of(iconWid, iconHei), Gapping.of(0),
	    		StyleFactory.getDefault().getTitleFont(), StyleFactory.getDefault().getTextFont(), StyleFactory.getDefault().getTextFont(),

	            Alignment.TEXT_L_VIEW_L,
	    
	            -16777216, View.create(),
	            new ImageRegion(artistFactory, 0 * iconWid, 0, iconWid, iconHei),
	            -16777216, View.create(),
	            new ImageRegion(artistFactory, 0 * iconWid, 0, iconWid, iconHei),
	            
	            -16777216, View.create(),
	            new ImageRegion(artistFactory, 1 * iconWid, 0, iconWid, iconHei),
	            -16777216, View.create(),
	            new ImageRegion(artistFactory, 1 * iconWid, 0, iconWid, iconHei),
	            
	            -16777216, View.create(),
	            new ImageRegion(artistFactory, 2 * iconWid, 0, iconWid, iconHei),
	            -16777216, View.create(),
	            new ImageRegion(artistFactory, 2 * iconWid, 0, iconWid, iconHei),
	
	            -16777216, View.create(),
	            new ImageRegion(artistFactory, 3 * iconWid, 0, iconWid, iconHei)
	            );
		// Minimum size equals one quarter cell of the strip.
		return layout;
	}
}
