/*
 * Apply handler for StoryEditorDialog: stores the editor's text as the game's story through the
 * session, then closes the dialog.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.net.session.GameSession;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.SingleLineEditor;

class StorySaveAction extends AbstractImageButtonListener {
	
	final GameSession game;
	final SingleLineEditor storyField;
	final StoryEditorDialog dialog;
	
	StorySaveAction(StoryEditorDialog dialog, GameSession game, SingleLineEditor storyField) {
		this.dialog = dialog;
		this.game = game;
		this.storyField = storyField;
	}
	
	/**
	 * No check is made: whatever getString returns goes straight to setStory before close.
	 */
	@Override
	public void onRelease() {
		// update story
		game.setStory(storyField.getString());

		// close dialog
		dialog.close();
	}
	
}
