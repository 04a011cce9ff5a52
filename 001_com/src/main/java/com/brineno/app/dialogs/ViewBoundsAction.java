package com.brineno.app.dialogs;

import com.brineno.app.map.GameDate;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Sets the scenario start date from the owner's year and month combos, when both have a selection
 * and the date has changed.
 */
class ViewBoundsAction implements SelectionListener {
	
	final ScenarioEditor owner;
	
	ViewBoundsAction(ScenarioEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		// only if valid date...
		if (owner.yearCombo.getSelectedIndex() >= 0 && owner.monthCombo.getSelectedIndex() >= 0) {
			// only if changed date
			GameDate oldDate = owner.scenario.getActiveSchemaSet().getTiles().getDate();
			// The year index is offset by 10000 and months are 1-based: year index 12010 with
			// month index 0 gives year 2010, month 1.
			GameDate newDate = GameDate.ofYearMonth(owner.yearCombo.getSelectedIndex() - 10000, owner.monthCombo.getSelectedIndex() + 1);
			if (oldDate.getYear() != newDate.getYear() || oldDate.getMonth() != newDate.getMonth()) {
				owner.scenario.setStartDate(newDate);
			}
		}
	}
	
}
