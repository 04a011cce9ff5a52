/*
 * Modify button handler: it opens the coalition configuration dialog on the coalition at the
 * list's selected index, with a callback that rebuilds the list after saving.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ModifyCoalitionAction extends HandleAdapter {

    final MapEditor gameData;

    final CoalitionsDialog dialog;

    ModifyCoalitionAction(CoalitionsDialog dialog, MapEditor gameData) {
        super();
        this.dialog = dialog;
        this.gameData = gameData;
    }

    @Override
    public void start() {
        // The button is enabled only while a row is selected, and rows follow getProvince order.
        UiFactory.getCurrent().draw(new ConfigureCoalitionDialog(
                new ModifyCoalitionCallback(this),
                gameData, gameData.getProvince(dialog.coalitionList.getSelectedIndex())));
    }
}
