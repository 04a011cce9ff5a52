package com.elvovex.lib.document.view;

import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.gui.view.Toolkit2;
import com.elvovex.lib.base.gui.view.common.control.basic.SwatchView;

/**
 * A simple fixed-size color tile grid.
 * 
 */

public class PaletteSwatch extends TileGrid implements SwatchView {

	final Palette palette;
	
	public PaletteSwatch(Palette palette) {
		// Reads its style from the global toolkit, so Toolkit2 must hold a ViewFactory.
		super((ViewFactory)Toolkit2.get());
		this.palette = palette;
	}

}
