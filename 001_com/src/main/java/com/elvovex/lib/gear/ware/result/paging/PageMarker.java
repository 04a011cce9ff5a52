/*
 * Horizontal layout that frames the result pages. After its children render, it strokes three
 * rectangles around its bounds, fills an L-shaped notch strip above and to the left of them, and
 * draws the owning page's icons. The status icon depends on the page's batch: disabled when a
 * batch is loaded and not OK, active otherwise.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.dialog.UiFactory;

class PageMarker extends WeightedLinearLayout {

	final ResultPageView owner;

	PageMarker(ResultPageView page, int justification) {
		super(Orientation.HORIZONTAL, justification);
		this.owner = page;
	}

	@Override
	public void render(Renderer g) {
		super.render(g);

		int width = getWidth();
		int height = getHeight();

		// draw outer shadowed border
		g.strokeRect(-1.0F, -1.0F, width + 2, height + 2, -16777216);
		// Together with the stroke above and the one below, each pass sits one pixel further out,
		// so the outline spans three pixels outside the bounds.
		g.strokeRect(-2.0F, -2.0F, width + 4, height + 4, -16777216);
		g.strokeRect(-3.0F, -3.0F, width + 6, height + 6, -16777216);

		// draw inner panel border
		int color = -31744;
		int line = -45294;
		int NOTCH_WIDTH = 50;
		int NOTCH_HEIGHT = 16;
		// With a 50 by 16 notch the start point is (-53, -19) and the extents are width + 56 and
		// height + 22; for a 700 by 400 view the top line runs from x -53 to 703 and the left line
		// down to y 403.
		int startX = -3 - NOTCH_WIDTH;
		int startY = -3 - NOTCH_HEIGHT;
		int bottomRightX = 3 + NOTCH_WIDTH + width + 3;
		int bottomRightY = 3 + NOTCH_HEIGHT + height + 3;
		g.fillRect(startX, startY, bottomRightX, NOTCH_HEIGHT, color);
		g.fillRect(startX, startY, NOTCH_WIDTH, bottomRightY, color);
		g.drawLineColor(startX, startY, startX + bottomRightX, startY, line);
		g.drawLineColor(startX, startY, startX, startY + bottomRightY, line);
		// Closes the top strip with a short vertical line at its right end, from y -19 down to -3,
		// where the stroked border begins.
		g.drawLineColor(startX + bottomRightX, startY, startX + bottomRightX, startY + NOTCH_HEIGHT, line);

		// draw icon
		if (owner.icons != null) {
			Surface normal = owner.icons.getNormalIcon();
			if (normal != null) {
				int x = owner.icons.getStyle().getDx();
				int y = owner.icons.getStyle().getDy();
				// Narrow screens move the normal icon 50 pixels below its style offset.
				if (UiFactory.getCurrent().getWidth() < 800) {
					x += 0;
					y += 50;
				}
				normal.draw(g, x, y);
			}
			Surface status = null;
			// When no batch has been read yet, the active icon is used.
			if ((owner.results != null) && (!owner.results.getOk())) {
				status = owner.icons.getDisabledIcon();
			} else {
				status = owner.icons.getActiveIcon();
			}
			// Centres the status icon horizontally with a 10-pixel shift and puts its bottom edge
			// at y 18; a 100 by 30 icon in a 700-wide view draws at (310, -12).
			status.draw(g, 10 + (width - status.getWidth()) / 2, 18 - status.getHeight());
		}
	}

}
