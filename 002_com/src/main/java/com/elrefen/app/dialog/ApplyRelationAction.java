/*
 * Applies the relation chosen in the relation dialog. It reads the selection, sets it on the game
 * for the given nation, notifies the callback and closes the dialog.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.game.control.editor.GameSession;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.ComboBox;

class ApplyRelationAction extends AbstractImageButtonListener {

	final ComboBox relationChoice;
	final GameSession game;
	final Nation player;
	final ChangeCallback callback;
	final ConfigureRelationDialog dialog;
	
	ApplyRelationAction(ConfigureRelationDialog dialog, ComboBox relationChoice, GameSession game, Nation player, ChangeCallback callback) {
		super();
		this.dialog = dialog;
		this.relationChoice = relationChoice;
		this.game = game;
		this.player = player;
		this.callback = callback;
	}
	
	@Override
	public void onRelease() {
		// apply the new relation
		Relation relation = Relation.getValues()[relationChoice.getSelectedIndex()];
		game.setRelation(player, relation);
		callback.onChange();
		dialog.close();
	}
	
}
