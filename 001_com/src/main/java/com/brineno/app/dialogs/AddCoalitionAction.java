package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.gui.widget.control.input.Action;

/**
 * Opens the configure dialog with no coalition, which makes that dialog create a new one.
 */
class AddCoalitionAction extends Action {

    final MapEditor gameData;

    final CoalitionsDialog dialog;

    AddCoalitionAction(CoalitionsDialog dialog, MapEditor gameData) {
        super();
        this.dialog = dialog;
        this.gameData = gameData;
    }

    @Override
    public void execute() {
        // The callback refreshes the list once the new coalition is saved.
        Components.getContext().showDialog(new ConfigureCoalitionDialog(new AddCoalitionCallback(this),
                gameData, null));
    }
}
