package com.elvovex.lib.document.view;

import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.gui.view.Toolkit2;
import com.elvovex.lib.base.gui.view.common.control.basic.ArrowView;

/**
 * Arrow view for the color picker.
 * 
 */

public class PaletteArrow extends BarView implements ArrowView {

	final Palette palette;

	public PaletteArrow(Palette palette) {
		// Styled from the global toolkit, which must be a ViewFactory.
		super((ViewFactory)Toolkit2.get());
		this.palette = palette;
	}
	
	@Override
	public int getPreferredWidth() {
		// Fixed preferred width of 180 pixels.
		return 180;
	}

}
