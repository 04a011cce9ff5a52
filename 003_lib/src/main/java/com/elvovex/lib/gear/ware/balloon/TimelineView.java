/*
 * Ruler under the timeline buttons. render fills the area past the timeline end, draws a tick for
 * each layer step with taller ticks and second labels at whole seconds, a yellow bar for the
 * margins, and a white marker at the last pointer position. Pointer and scroll input move the
 * editor's position; pressed keeps a drag alive outside the bounds until release, and layout
 * resets both cached values.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.movie.MovieFrame;

class TimelineView extends AbstractController {
	
	// constants >
	
	private final TextRenderer font = ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), 10);
	
	// members >
	
	private int markerPos = -1;
	/**
	 * True between a press and its release, so a drag keeps updating after the pointer leaves the
	 * view.
	 */
	private boolean pressed = false;

	// load >
	
	final TimelinePanel owner;
	
	// methods >
	
	TimelineView(TimelinePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public int getPreferredWidth() {
		// A width of 0 leaves the horizontal size to the surrounding layout.
		return 0;
	}
	
	@Override
	public int getWidthAt(int height) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		// use 28 pixels
		return 28;
	}

	@Override
	public int getHeightAt(int width) {
		return getPreferredHeight();
	}

	@Override
	public boolean handleMouse(boolean press, boolean doubleClick, int x, int y, Gesture gesture) {
		// Double clicks get no special handling.
		return handleClick(press, x, y, gesture);
	}
	
	@Override
	public boolean handleScroll(int count, boolean horizontal, float step, int x, int y, Gesture gesture) {
		// The horizontal flag is passed as press, so a horizontal scroll acts like a press and a
		// vertical one like a release.
		return handleClick(horizontal, x, y, gesture);
	}

	private boolean handleClick(boolean press, int x, int y, Gesture gesture) {
		// A matching gesture clears the editor's elements and consumes the event before any
		// position change.
		if (gesture.isGesture(true)) {
			owner.editor.clearElements();
			return true;
		}

		// set the position (correct for scrolled offset!)
		int offsetX = owner.editor.toUnits((int)owner.editor.getOffset());
		// The local x is shifted by the scroll offset into content coordinates, e.g. x 50 with
		// offsetX 100 gives 150; contains is checked on the local x again.
		int targetPos = x + offsetX;

		// is pressed?
		if (pressed || contains(targetPos - offsetX, y)) {
			// set the new position
			markerPos = targetPos;
			// pressed follows press, so the first release ends the drag but still leaves the
			// marker drawn.
			pressed = press;
			if (press) {
				// Negative positions are clamped to 0, and the value passes through toPixels
				// before it becomes the editor position.
				owner.editor.setPosition(owner.editor.toPixels(MathUtil.max(0, targetPos)));
			}
		} else {
			// outside -> reset cached coordinates
			layout();
			// let the containing view handle the event
			return false;
		}
		
		// handled
		return true;
	}

	@Override
	public void layout() {
		// reset mouse cache
		markerPos = -1;
		// Any layout pass hides the marker and ends an ongoing drag.
		pressed = false;
	}

	@Override
	public void render(Renderer renderer) {
		// get timeline settings
		MovieFrame timeline = owner.editor.document().getPicture();
		if (timeline != null) {
			// The step comes from the layers' scale, and the tick loop below works in the same
			// time units.
			int stepSize = timeline.getLayers().getScale();
			int stepScreenSize = owner.editor.toUnits(stepSize);
			
			// render screen variables
			int screenWidth = getWidth();
			int viewWidth = owner.editor.toUnits(timeline.getLength());
			int screenHeight = getHeight();
			// Clipping and translation apply only while scrolled, and they are undone by the
			// matching check at the end of render.
			int drawOffset = owner.editor.toUnits(owner.editor.clampOffset(screenWidth));
			int offset = (int)owner.editor.getOffset();
			// adjust (if scrolled)?
			if (offset > 0) {
				renderer.setBounds(0, drawOffset, 0, screenHeight);
				renderer.translate(-owner.editor.toUnits(offset), 0);
			}

			// draw background (specific color)
			renderer.fillRect(viewWidth, 0, drawOffset - viewWidth, screenHeight - 1, 0xFF202020);
					
			// draw steps
			int frameCounter = 0;
			// The stepScreenSize > 0 guard stops the loop from never advancing when a step maps to
			// zero units.
			for (int x = 0; stepScreenSize > 0 && x < drawOffset; x += stepScreenSize) {
				int color, start;
				// frameCounter sums steps in time units, so only counts divisible by 1000 get the
				// taller tick; with a step of 300 these are 0, 3000 and 6000.
				if (frameCounter % 1000 == 0) {
					color = 0x70FFFFFF;
					start = 16;
				} else {
					color = 0x50FFFFFF;
					start = 20;
				}
				renderer.drawLineColor(x, start, x, screenHeight - 2, color);

				// print the seconds at every full second
				if (frameCounter > 0 && frameCounter % 1000 == 0) {
					// The seconds text is centred in a 400-wide box around the tick; the label at
					// 0 is skipped by the check above.
					font.draw(renderer, (frameCounter/1000)+"", 0xB0FFFFFF, x-200, 0, 400, 50, KerningMode.CENTRED, KerningMode.POPULAR);
				}
				
				// next step
				frameCounter += stepSize;
			}

			// margins?
			if (timeline.hasLeftMargin() || timeline.hasRightMargin()) {
				int color = 0xFFFFE400;
				int startX = owner.editor.toUnits(timeline.getLeftMargin());
				// The bar spans the length minus both margins, starting at the left margin.
				int width = owner.editor.toUnits(timeline.getLength() - timeline.getLeftMargin() - timeline.getRightMargin());
		
				renderer.fillRect(startX, screenHeight - 4, width, 2, color);  // line
				renderer.fillRect(startX, screenHeight - 6, 2, 6, color);  // left end
				// End caps are 2 wide and 6 tall, rising above the 2-tall line.
				renderer.fillRect(startX + width - 1, screenHeight - 6, 2, 6, color);  // right end
			}

			// show marker (if needed)
			if (markerPos >= 0) {
				// The marker is 3 wide and centred on markerPos.
				renderer.fillRect(markerPos - 1, 0, 3, screenHeight, 0xFFFFFFFF); 
			}

			// adjust (if scrolled)
			if (offset > 0) {
				// Releases the clip and translation that were set up only for a scrolled view.
				renderer.finish();
				renderer.release3();
			}
		}
	}

}
