/*
 * Apply handler for EditTileDialog: reads the name, rejects more than 24 characters, runs it
 * through Abbreviator.shorten, sets it on the session at the tile's x and y, then closes the
 * dialog.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.net.session.GameSession;
import com.elrefen.app.board.Tile;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.i18n.Abbreviator;
import com.elvovex.lib.base.ui.UiKit;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;

class EditTileSaveAction extends AbstractImageButtonListener {
	final SingleLineEdit nameField;
	final GameSession game;
	final Tile tile;
	final EditTileDialog dialog;
	
	EditTileSaveAction(EditTileDialog dialog, SingleLineEdit nameField, GameSession game, Tile tile) {
		this.dialog = dialog;
		this.nameField = nameField;
		this.game = game;
		this.tile = tile;
	}
	
	@Override
	public void onRelease() {
		// The length check runs before shortening: 24 characters pass and 25 throw, while a null
		// name skips the check and is passed on as null. On LocalizedException the dialog stays
		// open with the error shown.
		try {
			// get name
			String name = nameField.getString();
			
			// verify name length
			if (name != null && name.length()>24) throw new LocalizedException("Name is too long (max. 24 characters).");
			
			// update tile name
			game.setTileName(tile.getCoordinates().getX(), tile.getCoordinates().getY(), name!=null ? Abbreviator.shorten(name) : null);
			
			// close dialog
			dialog.close();
			
		} catch (LocalizedException e) {
			UiKit.showError(e);
		}
	}
}
