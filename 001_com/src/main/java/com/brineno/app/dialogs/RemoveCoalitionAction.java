/*
 * Remove button handler: it deletes the coalition at the list's selected index from the map and
 * rebuilds the list, showing any exception as an error alert.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RemoveCoalitionAction extends HandleAdapter {

    final MapEditor gameData;

    final CoalitionsDialog dialog;

    RemoveCoalitionAction(CoalitionsDialog dialog, MapEditor gameData) {
        super();
        this.dialog = dialog;
        this.gameData = gameData;
    }

    @Override
    public void start() {
        try {
            // remove the selected coalition
            gameData.removeProvince(gameData.getProvince(dialog.coalitionList.getSelectedIndex()));
            // Refreshing also disables Modify and Remove, since the removed row no longer exists.
            dialog.refreshList();
        } catch (Exception e) {
            Alerts.showError(e);
        }
    }
}
