/*
 * Vertical container for the media editor. On each update it shows or hides the selector panel by
 * document type. On each render it draws a position marker, a triangle and a vertical line, over
 * its children. Both paths read editor.handler, so a handler must be set first.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gear.ware.draw.MediaKind;

class SizeBar extends VerticalBox {

	final MediaEditor editor;
	
	SizeBar(MediaEditor editor, String pattern, Component... children) {
		super(pattern, children);
		
		this.editor = editor;
	}
	
	@Override
	public void update(Clock clock) {
		// The selector is visible for any kind other than IMAGE or MOVIE. For those two kinds it
		// is hidden and takes no space.
		if (editor.handler.document().getType() != MediaKind.IMAGE && editor.handler.document().getType() != MediaKind.MOVIE) {
			editor.selectorPanel.setVisibility(Visibility.VISIBLE);
		} else {
			editor.selectorPanel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	
		super.update(clock);
	}
			
	@Override
	public void render(Renderer renderer) {
		super.render(renderer);

		int width = getWidth();
		int remainingHeight = getHeight();
				
		// Drawing is bounded to x from 310 to the full width, the same 310 used as the left column
		// width in the audio strip.
		renderer.setBounds(310.0f, width, 0.0f, remainingHeight);
		{
			// offset if we have negative sided content...
			int xOffsetPixel = (int)editor.handler.getOffset();
			// Only a positive offset shifts the content left, by that offset converted to units.
			if (xOffsetPixel > 0) {
				float offset = - editor.handler.toUnits(xOffsetPixel);
				renderer.translate(offset, 0.0f);
			}
			
			int arrowColor = 0xff4eff00;
			// The marker's x is 310 plus the playhead position in units. For example, a position
			// that converts to 50 units puts the marker at 360.
			int arrowXposAudio = 310 + editor.handler.toUnits((int)(editor.handler.getPosition()));
			
			// Shifted down by the thumbnails' height, so the marker sits below that module.
			renderer.translate(0.0f, editor.thumbnails.getHeight());
			renderer.pushOutline(true);
			// The triangle's tip is at y 28 and its base is at y 16, spanning 7 units on each side
			// of the marker x.
			renderer.fillQuad(arrowXposAudio, 28.0f, arrowXposAudio - 7, 16.0f, arrowXposAudio + 7, 16.0f, arrowColor);
			renderer.popOutline();
			// Audio line
			renderer.drawLineColor(arrowXposAudio, 0.0f, arrowXposAudio, remainingHeight, arrowColor & 0xd0ffffff);
			renderer.finish();
			
			// un-offset...
			if (xOffsetPixel > 0) {
				// This extra finish runs only when the offset translate ran, so the number of
				// finish calls matches the number of translates.
				renderer.finish();
			}
		}
		renderer.release3();
	}

	
	
}
