/*
 * Frame for the tools menu icon: it paints a translucent black rectangle and an inset grey face
 * under the wrapped content, then lets InputField draw the children on top.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.dialog.InputField;

class ShadowedButton extends InputField {

	final ToolsMenu owner;
	
	ShadowedButton(ToolsMenu owner, Component content, int spacing) {
		super(content, spacing);
		this.owner = owner;
	}
	
    @Override
	public void render(Renderer g) {
    	// draw shadow
        int alpha = 1 << 30; // 25%
        int color = alpha | 0x000000;
        final float offs = 0;
        g.fillRect(offs, offs, getWidth(), getHeight(), color);
        // Inset by 2 px per side: on a 64 by 64 button the grey covers 60 by 60 from (2,2),
        // leaving a 2 px translucent rim.
        g.fillRect(offs + 2, offs + 2, getWidth() - 4, getHeight() - 4, 0xFF5B5B5B);
        
        // draw children
        super.render(g);
	}

}
