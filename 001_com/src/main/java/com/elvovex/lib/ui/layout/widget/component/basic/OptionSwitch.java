package com.elvovex.lib.ui.layout.widget.component.basic;

import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.locale.ToggleChoice;

/**
 * A choice box for a three-way option: default, on or off (the entries of ToggleChoice). Its
 * selected index is the ordinal of the chosen ToggleChoice.
 */
public class OptionSwitch extends Dropdown {

	public OptionSwitch() {
		super(ToggleChoice.getChoices().length);
	}

	/**
	 * Adds one entry per ToggleChoice, in ToggleChoice.getChoices() order, labelled with the
	 * choice's translated label.
	 */
	public void useDefaultChoices() {
		ToggleChoice[] choices = ToggleChoice.getChoices();
		for (int i = 0; i < choices.length; i++) {
			add(choices[i].toString());
		}
	}

}
