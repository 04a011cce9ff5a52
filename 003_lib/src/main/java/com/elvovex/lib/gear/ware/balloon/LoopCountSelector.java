/*
 * Dropdown that keeps the loop-count selection in step with the current frame's repeat count, and
 * writes a corrected count back to the frame when that count is out of range.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.movie.MovieFrame;

class LoopCountSelector extends Dropdown {
	
	final ExportSettingsMenu owner;

	LoopCountSelector(ExportSettingsMenu owner, final Navigator navigator, final int count) {
		super(navigator, count);
		this.owner = owner;
	}

	@Override
	public void update(Clock clock) {
		// update repeat count?
		MovieFrame source = owner.listener.document().getPicture();
		if (source != null) {
			// unset?
			if (source.getRepeatCount() < 1) {
				source.setRepeatCount(1);
			}
			else if (source.getRepeatCount() > getCount() - 1) {
				// correct to increased max loops?
				if (source.getRepeatCount() != Integer.MAX_VALUE) {
					// With 11 entries the limit is 10, so 15 becomes 10. Integer.MAX_VALUE is left
					// as it is, because it stands for forever.
					source.setRepeatCount(getCount() - 1);
				}
			}
			
			int repeat = source.getRepeatCount();
			
			// only update if changed
			int selected;
			// Maps the selection back to a count: index 2 means 3 loops and the last index means
			// forever. Index -1 gives 0, which never matches, so the selection then gets set.
			if (getSelectedIndex() < getCount() - 1) {
				selected = getSelectedIndex() + 1;
			}
			else {
				selected = Integer.MAX_VALUE;
			}
			if (selected != repeat) {
				if (repeat == Integer.MAX_VALUE) {
					// Forever selects the last entry.
					setSelectedIndex(getCount() - 1);
				}
				else {
					// Otherwise the index is the count minus one, so 4 loops selects index 3.
					setSelectedIndex(repeat - 1);
				}
			}
		}
		else {
			setSelectedIndex(-1);
		}

		// next
		super.update(clock);
	}

}
