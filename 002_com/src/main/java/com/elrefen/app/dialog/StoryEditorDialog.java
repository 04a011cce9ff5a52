/*
 * Builds a 480x280 editor for the game's opening story: one text editor inside a vertical
 * ScrollBar and an Apply button whose StorySaveAction stores the editor's text on the session and
 * closes the dialog.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.net.session.GameSession;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.UiKit;
import com.elvovex.lib.base.ui.scene.element.panel.layout.BoxPanel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.SingleLineEditor;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.base.ui.scene.state.ButtonMode;
import com.elvovex.lib.base.util.math.geom.Orientation;

/**
 * Edit the game's story.
 */
public class StoryEditorDialog extends BaseDialog {
	
	public StoryEditorDialog(GameSession game) {
		super(Messages.getMessage("StoryEditor[i18n]: Story Editor"));
		
		// root element
		BoxPanel root = UiKit.column(16);
		setContent(UiKit.sized(root, 480, 280));
		
		// text editor
		SingleLineEditor storyField = new SingleLineEditor();
		storyField.setText("Enter the history/story for when the game starts.\n\nFormatting: {WRAP} for line breaks, {BOLD}...{/BOLD} for bold text and {LINE}...{/LINE} for underlines.");
		// setText receives the formatting help ({WRAP}, {BOLD}, {LINE}) and replaceText then loads
		// the current story, using empty text when the game has none.
		storyField.replaceText(game.getGame().getStory()!=null ? game.getGame().getStory() : "");
		root.addFill(new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, storyField));
		
		// ok button
		IconButton ok = new IconButton(Messages.getMessage("Apply[i18n]: Apply"));
		ok.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		// The action reads this same editor instance.
		ok.setListener(new StorySaveAction(this, game, storyField));
		root.add(UiKit.centered(UiKit.withWidth(ok, 120)));
	}
	
}
