package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.widget.control.basic.CheckBox;
import com.elvovex.lib.layout.widget.control.basic.CheckBoxAction;

/**
 * Writes the checkbox state to the editor on every toggle, then tells the listener.
 */
class BalancedChangeAction extends CheckBoxAction {

	BalancedChangeAction(ScenarioSetupDialog dialog, MapEditor game, CheckBox balancedBox, ScenarioSetupListener listener) {
		super();
		this.dialog = dialog;
		this.game = game;
		this.balancedBox = balancedBox;
		this.listener = listener;
	}

	@Override
	public void onChanged() {
		// apply balanced setting
		game.setBalanced(balancedBox.isSelected());
		// The listener runs after setBalanced, so it sees the new value.
		listener.run();
	}

	final MapEditor game;
	final CheckBox balancedBox;
	final ScenarioSetupListener listener;
	final ScenarioSetupDialog dialog;

}
