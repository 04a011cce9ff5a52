/*
 * Writes the balanced checkbox state into the game whenever the box is clicked, then runs the
 * callback so the caller can react to the change.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.game.control.editor.GameSession;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.CheckBoxListenerAdapter;

class BalancedAction extends CheckBoxListenerAdapter {
	
	final GameSession game;
	final CheckBox2 balancedBox;
	final Action2 callback;
	final ScenarioSetupDialog dialog;
	
	BalancedAction(ScenarioSetupDialog dialog, GameSession game, CheckBox2 balancedBox, Action2 callback) {
		super();
		this.dialog = dialog;
		this.game = game;
		this.balancedBox = balancedBox;
		this.callback = callback;
	}
	
	@Override
	public void onClick() {
		game.setBalanced(balancedBox.isChecked());
		callback.execute();
	}
	
}
