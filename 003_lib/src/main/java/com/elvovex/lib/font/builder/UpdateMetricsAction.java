/*
 * Applies a new baseline from valueField to the MonospacedFont selected by sourceField. It then
 * copies the style's resulting line height into targetA and base into targetB, and fires both of
 * their listeners.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.collection.ObjectList;

class UpdateMetricsAction implements SelectionListener {

	
	final ObjectList lookup;
	final Dropdown sourceField;
	final Dropdown valueField;
	final Dropdown targetA;
	final Dropdown targetB;
	
	final FontGenerator owner;
	
	UpdateMetricsAction(final FontGenerator owner, ObjectList lookup, Dropdown sourceField, Dropdown valueField, Dropdown targetA, Dropdown targetB) {
		this.owner = owner;
		this.lookup = lookup;
		this.sourceField = sourceField;
		this.valueField = valueField;
		this.targetA = targetA;
		this.targetB = targetB;
	}
	
	@Override
	public void onSelect() {
		int i = sourceField.getSelectedIndex();
		MonospacedFont font = (MonospacedFont)lookup.get(i);
		// When the selected baseline equals the current one, e.g. choosing 10 while it is already
		// 10, nothing is written and no target listener fires.
		if (font.getStyle().getBaseline() != valueField.getSelectedIndex()) {
			font.getStyle().setBaseline(valueField.getSelectedIndex());
			
			// also update line height and base
			targetA.setSelectedIndex(font.getStyle().getLineHeight());
			targetA.getListener().onSelect(); // update
			targetB.setSelectedIndex(font.getStyle().getBase());
			targetB.getListener().onSelect();  // update
		}
	}

}
