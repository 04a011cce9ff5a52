package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.geometry.Point2;

/**
 * Label showing the document size as "x:y", and only while a frame and a cache exist.
 */
class CursorPositionLabelUpdater extends TextValue {

	/**
	 * The point (-1,-1) means nothing is cached and forces a refresh on the next valid update.
	 */
	private final Point2 cell = Point2.of(-1, -1);

	// the parent that owns us
	final EditorWindow owner;

	CursorPositionLabelUpdater(EditorWindow owner, Ticker model) {
		super(model);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		// cursor?
		if (owner.document.document().getPicture() != null) {
			// cache available?
			if (Services.getCache() != null) {
				// diff?
				if (!cell.equals(owner.document.getSize())) {
					// update memory
					cell.assign(owner.document.getSize());
					// update text
					if ((cell.getX() >= 0) && (cell.getY() >= 0)) {
						// A negative coordinate clears the text instead of showing it.
						setText(cell.getX() + ":" + cell.getY());
					}
					else {
						// reset text
						setText(null);
					}
				}
			}
			else {
				// reset memory
				cell.setLocation(-1, -1);
				// reset text
				setText(null);
			}
		}
		else {
			// reset memory
			cell.setLocation(-1, -1);
			// reset text
			setText(null);
		}
		
		// next
		super.update(clock);
	}

}
