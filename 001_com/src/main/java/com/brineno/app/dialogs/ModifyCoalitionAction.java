package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.gui.widget.control.input.Action;

/**
 * Opens the configure dialog on the selected coalition to edit it in place.
 */
class ModifyCoalitionAction extends Action {

    final MapEditor gameData;

    final CoalitionsDialog dialog;

    ModifyCoalitionAction(CoalitionsDialog dialog, MapEditor gameData) {
        super();
        this.dialog = dialog;
        this.gameData = gameData;
    }

    @Override
    public void execute() {
        // The list index equals the editor index because refreshList adds rows in editor order.
        Components.getContext().showDialog(new ConfigureCoalitionDialog(
                new ModifyCoalitionCallback(this),
                gameData, gameData.getProvince(dialog.coalitionList.getSelectedIndex())));
    }
}
