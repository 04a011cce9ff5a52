/*
 * Handler for the coalitions dialog's Add button: it opens a coalition configuration dialog with
 * no coalition given and a callback that rebuilds the list after saving.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AddCoalitionAction extends HandleAdapter {

    final MapEditor gameData;

    final CoalitionsDialog dialog;

    AddCoalitionAction(CoalitionsDialog dialog, MapEditor gameData) {
        super();
        this.dialog = dialog;
        this.gameData = gameData;
    }

    @Override
    public void start() {
        // Null is passed where ModifyCoalitionAction passes the selected coalition.
        UiFactory.getCurrent().draw(new ConfigureCoalitionDialog(new AddCoalitionCallback(this),
                gameData, null));
    }
}
