/*
 * Frame around the command panel's layers: it draws fixed border lines and then renders its
 * interior over them, with the vertical line depending on whether the header has children.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class CommandPanelFrame extends SizedLayout {

	final ProvinceCommandPanel panel;
	
	CommandPanelFrame(ProvinceCommandPanel panel, Component interior, int width, int height) {		
		super(interior, width, height);
		this.panel = panel;
	}
	
	@Override
	public void render(Renderer g) {
	    int x0 = 171;
	    int x1 = 425;
	    int y1 = 80;
	    int y0 = 70;

	    // main borders
	    g.drawLineColor(x0, y0, x1, y0, 0xFFFFFFFF);
	    g.drawLineColor(x0, y0, x0, y1, 0xFFFFFFFF);
	    g.drawLineColor(x1, y0, x1, y1, 0xFFFFFFFF);

	    int px = 296;
	    int py1 = y0;
	    
	    // side border
	    if (panel.header.getChildCount() > 0) {
	        g.drawLineColor(px, 31, px, py1, 0xFFFFFFFF);
	    } else {
	    	g.drawLineColor(px, y0, px, py1, 0xFFFFFFFF);
	    }
	    
	    super.render(g);
	}

}
