/*
 * Applies the chosen stance: it maps the dropdown row back through Stance.getAll(), whose order
 * ConfigureRelationDialog used to fill it, and sets that relation for the player on the editor. It
 * then runs the callback and closes the dialog.
 */
package com.brineno.app.dialogs;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Dropdown;

class RelationApplyAction extends HandleAdapter {

	RelationApplyAction(ConfigureRelationDialog dialog, Dropdown relationList, MapEditor game, Player player, ApplyCallback callback) {
		super();
		this.dialog = dialog;
		this.relationList = relationList;
		this.game = game;
		this.player = player;
		this.callback = callback;
	}

	@Override
	public void start() {
		// get stance selected
		final Stance stance = Stance.getAll()[relationList.getSelectedIndex()];
		game.setRelation(player, stance);
		
		// call callback
		callback.run();
		
		// close
		dialog.close();
	}

	final Dropdown relationList;
	final MapEditor game;
	final Player player;
	final ApplyCallback callback;
	final ConfigureRelationDialog dialog;

}
