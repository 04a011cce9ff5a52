/*
 * Copies the style metrics of the MonospacedFont selected by sourceField into five dropdowns: line
 * height, baseline, base, cap height and x-height. Each metric is set as that dropdown's index,
 * and its listener is then fired.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.collection.ObjectList;

class UpdateAllMetricsAction implements SelectionListener {
	
	
	final ObjectList lookup;
	final Dropdown sourceField;
	final Dropdown targetA;
	final Dropdown targetB;
	final Dropdown targetC;
	final Dropdown targetD;
	final Dropdown targetE;
	
	final FontGenerator owner;
	
	UpdateAllMetricsAction(final FontGenerator owner, ObjectList lookup, Dropdown sourceField, Dropdown targetA, Dropdown targetB, Dropdown targetC, Dropdown targetD, Dropdown targetE) {
		this.owner = owner;
		this.lookup = lookup;
		this.sourceField = sourceField;
		this.targetA = targetA;
		this.targetB = targetB;
		this.targetC = targetC;
		this.targetD = targetD;
		this.targetE = targetE;

	}
	
	@Override
	public void onSelect() {
		int i = sourceField.getSelectedIndex();
		MonospacedFont font = (MonospacedFont)lookup.get(i);
		// Each listener is called explicitly after its index is set, so whatever action it is
		// wired to runs with the new value, e.g. line height 12 selects entry 12.
		targetA.setSelectedIndex(font.getStyle().getLineHeight());
		targetA.getListener().onSelect(); // update
		targetB.setSelectedIndex(font.getStyle().getBaseline());
		targetB.getListener().onSelect(); // update
		// The metrics are read one at a time, after the earlier listeners have run. A listener
		// that changes the style can therefore change the values read for the later targets.
		targetC.setSelectedIndex(font.getStyle().getBase());
		targetC.getListener().onSelect(); // update
		targetD.setSelectedIndex(font.getStyle().getCapHeight());
		targetD.getListener().onSelect(); // update
		targetE.setSelectedIndex(font.getStyle().getXHeight());
		targetE.getListener().onSelect(); // update
	}
	
}
