/*
 * When a value is selected, finds the MonospacedFont at sourceField's index in lookup and sets its
 * style's cap height to valueField's selected index.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.collection.ObjectList;

class SetScaleAction implements SelectionListener {

	
	final ObjectList lookup;
	final Dropdown sourceField;
	final Dropdown valueField;
	
	final FontGenerator owner;
	
	SetScaleAction(final FontGenerator owner, ObjectList lookup, Dropdown sourceField, Dropdown valueField) {
		this.owner = owner;
		this.lookup = lookup;
		this.sourceField = sourceField;
		this.valueField = valueField;
	}
	
	@Override
	public void onSelect() {
		int i = sourceField.getSelectedIndex();
		MonospacedFont font = (MonospacedFont)lookup.get(i);
		// The index becomes the cap height unchanged, e.g. index 7 sets cap height 7. A wrong type
		// or index in lookup throws without being caught.
		font.getStyle().setCapHeight(valueField.getSelectedIndex());
	}

}
