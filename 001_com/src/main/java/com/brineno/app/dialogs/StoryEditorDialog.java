/*
 * Builds a story editor: a multi-line text field inside a vertical scroll view, plus an Apply
 * button. The field is prefilled from the active schema set's version string. StoryApplyAction
 * receives the field itself and writes its text back through setStory.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

public class StoryEditorDialog extends AbstractLabelledComponent {

	public StoryEditorDialog(com.brineno.app.editor.MapEditor game) {
		super(Messages.translate("StoryEditor[i18n]: Story Editor"));

		// baseline panel...
		WeightedLinearLayout panel = UiFactory.newVerticalStripSized(16);
		setContent(UiFactory.newRelativeSized(panel, 480, 280));
		
		// story...
		MultiLineEdit textSource = new MultiLineEdit();
		// The placeholder shows the {WRAP}, {BOLD} and {LINE} markers to the user.
		textSource.setPlaceholder("Enter the history/story for when the game starts.\n\nFormatting: {WRAP} for line breaks, {BOLD}...{/BOLD} for bold text and {LINE}...{/LINE} for underlines.");
		// A null version shows an empty field instead of the word null; getVersion is called
		// twice.
		textSource.setText(game.getActiveSchemaSet().getVersion() != null ? game.getActiveSchemaSet().getVersion() : "");
		// The scroll view takes its gesture detector from the shared toolkit, and addWeighted lets
		// it fill the height above the button.
		panel.addWeighted(new ScrollView(ToolkitHolder.getInstance().getGestureDetector(), Orientation.VERTICAL, Boolean.FALSE, textSource));

		// apply button...
		Handle applyButton = new Handle(Messages.translate("Apply[i18n]: Apply"));
		applyButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		applyButton.setListener(new StoryApplyAction(this, game, textSource));
		panel.addChild(UiFactory.newCellMiddleCenter(UiFactory.newRelativeWidth(applyButton, 120)));
	}

}
