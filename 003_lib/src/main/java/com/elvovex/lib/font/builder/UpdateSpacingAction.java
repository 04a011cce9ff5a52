/*
 * Sets the base of the MonospacedFont selected by sourceField to valueField's index. It then
 * copies the style's baseline into target and fires target's listener.
 */
package com.elvovex.lib.font.builder;

import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.collection.ObjectList;

class UpdateSpacingAction implements SelectionListener {

	
	final ObjectList lookup;
	final Dropdown sourceField;
	final Dropdown valueField;
	final Dropdown target;
	
	final FontGenerator owner;
	
	UpdateSpacingAction(final FontGenerator owner, ObjectList lookup, Dropdown sourceField, Dropdown valueField, Dropdown target) {
		this.owner = owner;
		this.lookup = lookup;
		this.sourceField = sourceField;
		this.valueField = valueField;
		this.target = target;
	}
	
	@Override
	public void onSelect() {
		int i = sourceField.getSelectedIndex();
		MonospacedFont font = (MonospacedFont)lookup.get(i);
		// No equality check is made here, so every selection writes the base and refreshes target,
		// even when the value is unchanged.
		font.getStyle().setBase(valueField.getSelectedIndex());
		
		// also update baseline
		target.setSelectedIndex(font.getStyle().getBaseline());
		target.getListener().onSelect();  // update
	}

}
