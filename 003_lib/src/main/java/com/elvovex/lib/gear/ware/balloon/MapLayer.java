/*
 * A group that, on each update, points the pointer icon at the screen's document and turns the
 * keyboard API's width and height into a pixel position in the frame. That position is stored on
 * the screen, and the group then draws crosshair guides through it.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.dialog.Group;
import com.elvovex.lib.gui.container.Component;

class MapLayer extends Group {

	final MapPanel panel;
	
	MapLayer(MapPanel panel, Component... children) {
		super(children);
		this.panel = panel;
	}

	@Override
	public void update(Clock clock) {
        // The pointer is synced before the children update, so they see the current document and
        // position.
        this.panel.pointer.setDelegate(this.panel.screen.document());

        this.panel.pointer.setDuration(this.panel.screen.getAdjustedPosition());
        KeyboardApi keyboard = BootController.resourceCatalog.getKeyboard();
        if (keyboard != null) {
            MovieFrame movie = this.panel.screen.document().getPicture();
        	int columns = getWidth();
        	int rows = getHeight();
            int offsetX = getX();
            int offsetY = getY();
        	int pointerX = keyboard.getWidth() - offsetX;
        	int pointerY = keyboard.getHeight() - offsetY;
            if (columns > 0 && movie != null && movie.getWidth() > 0) {
        		// Example: frame width 800, group width 400 and zoom 2 give scaling 800/400/2 = 1,
        		// so pointer offset 150 maps to pixel 150.
        		float scaling = (float)movie.getWidth() / columns;
        		scaling /= this.panel.screen.getZoom();
        		
        		// convert int coords of pixel
        		int x = MathUtil.floor(scaling * pointerX);
        		int y = MathUtil.floor(scaling * pointerY);
        		
            	// A pixel outside the frame's width and height clears the stored position with
            	// resetSize instead of storing it.
            	if (x < 0 || x >= movie.getWidth() || y < 0 || y >= movie.getHeight()) {
            		// out of range... disable
            		this.panel.screen.resetSize();
            	} else {
            		// Stored only for in-frame pixels; later render reads it back through getSize.
            		this.panel.screen.setSize(x, y);
            	}
            } else {
        		// out of range... disable
        		this.panel.screen.resetSize();
            }
        }
        
		// The base update runs after the position is stored, so the children see the current
		// value.
		super.update(clock);
	}

	@Override
	public void render(Renderer renderer) {
		super.render(renderer);
		// The bounds leave slack around 1 and 4 so that float rounding in the zoom still counts as
		// inside the range.
		if (this.panel.screen.getZoom() >= 0.999 && this.panel.screen.getZoom() <= 4.001) {
			// render guides
        	int columns = getWidth();
        	int rows = getHeight();
	    	int pointerX = this.panel.screen.getSize().getX();
	    	int pointerY = this.panel.screen.getSize().getY();
			if (pointerX >= 0 && pointerX < columns & pointerY >= 0 && pointerY < rows) {
				// display guides and pointer
				if (this.panel.screen.getLayout() == null && this.panel.screen.getElementCount() <= 0) {
					renderer.fillRect(0.0F, pointerY, columns, 1.0F, 0x80000000);
					renderer.fillRect(pointerX, 0.0F, 1.0F, rows, 0x80000000);
				}
			}
			
		}
	}
}
