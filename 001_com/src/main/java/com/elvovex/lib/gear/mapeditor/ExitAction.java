package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.kit.text.Localizer;
import com.elvovex.lib.kit.ui.Dialogs;
import com.elvovex.lib.kit.ui.widget.control.label.ButtonAction;
import com.elvovex.lib.kit.ui.widget.state.DialogType;

/**
 * Asks the user to confirm before closing the editor.
 */
class ExitAction extends ButtonAction {

	final ToolsMenu owner;
	
	ExitAction(ToolsMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onPress() {
        Dialogs.ask(DialogType.INQUIRY, Localizer.get("ExitEditor[i18n]: Exit Editor"), Localizer.get("ExitEditorETC[i18n]: Do you want to exit the editor?"),
        		new ExitConfirmListener(this), new CharSequence[]{Localizer.get("Exit[i18n]: Exit"), Localizer.get("Cancel[i18n]: Cancel")});
	}
	
}
