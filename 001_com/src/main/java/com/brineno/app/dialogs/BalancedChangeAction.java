/*
 * Handles release of the Balanced toggle: it writes the toggle's checked state to the editor
 * through setBalanced, then runs the scenario setup listener so the caller can react to the
 * change.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class BalancedChangeAction extends ToggleAdapter {

	BalancedChangeAction(ScenarioSetupDialog dialog, MapEditor game, Toggle balancedBox, ScenarioSetupListener listener) {
		super();
		this.dialog = dialog;
		this.game = game;
		this.balancedBox = balancedBox;
		this.listener = listener;
	}

	@Override
	public void onRelease() {
		// apply balanced setting
		game.setBalanced(balancedBox.isChecked());
		listener.run();
	}

	final MapEditor game;
	final Toggle balancedBox;
	final ScenarioSetupListener listener;
	final ScenarioSetupDialog dialog;

}
