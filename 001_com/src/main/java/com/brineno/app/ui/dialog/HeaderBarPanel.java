/*
 * Horizontal strip for the header controls that, when it has children, underlines them at y 31 and
 * then renders them over the line.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class HeaderBarPanel extends WeightedLinearLayout {

	final ProvinceCommandPanel panel;

	HeaderBarPanel(ProvinceCommandPanel panel, int border) {
		super(Orientation.HORIZONTAL, border);
		this.panel = panel;
	}

	@Override
	public void render(Renderer g) {
	    if (panel.header.getChildCount() > 0) {
	    	// line starts after a leading label
	    	int x0 = panel.header.getChild(0) instanceof TextValue ? panel.header.getChild(0).getWidth() : 0;
	    	g.drawLineColor(8 + x0, 31, this.getWidth()-8, 31, 0xFFFFFFFF);
	    }
	    
	    super.render(g);
	}
	
}
