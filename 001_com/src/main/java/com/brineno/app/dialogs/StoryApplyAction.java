/*
 * When Apply is pressed, writes the dialog's story text to the editor through setStory and closes
 * the story dialog.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;

class StoryApplyAction extends HandleAdapter {

	final StoryEditorDialog owner;
	final MultiLineEdit storyText;
	final com.brineno.app.editor.MapEditor game;
	
	StoryApplyAction(StoryEditorDialog owner, com.brineno.app.editor.MapEditor game, MultiLineEdit storyText) {
		this.owner = owner;
		this.game = game;
		this.storyText = storyText;
	}
	
	@Override
	public void start() {
		// The text is read at the moment of pressing, and whatever getText2 returns is passed
		// straight to setStory.
		game.setStory(storyText.getText2());

		// close...
		owner.close();
	}

}
