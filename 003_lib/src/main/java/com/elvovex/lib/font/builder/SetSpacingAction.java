/*
 * When a value is selected, finds the MonospacedFont at sourceField's index in lookup and sets its
 * style's line height to valueField's selected index.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

import com.elvovex.lib.a.e.text.MonospacedFont;

class SetSpacingAction implements SelectionListener {

	
	final ObjectList lookup;
	final Dropdown sourceField;
	final Dropdown valueField;
	
	final FontGenerator owner;
	
	SetSpacingAction(final FontGenerator owner, ObjectList lookup, Dropdown sourceField, Dropdown valueField) {
		this.owner = owner;
		this.lookup = lookup;
		this.sourceField = sourceField;
		this.valueField = valueField;
	}
	
	@Override
	public void onSelect() {
		int i = sourceField.getSelectedIndex();
		MonospacedFont font = (MonospacedFont)lookup.get(i);
		// Selecting index 14 sets line height 14. Exceptions from lookup or the cast are not
		// caught here and reach the caller.
		font.getStyle().setLineHeight(valueField.getSelectedIndex());
	}

}
