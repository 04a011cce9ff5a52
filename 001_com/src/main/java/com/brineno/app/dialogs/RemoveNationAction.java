/*
 * Removes the nation selected in the list from the editor, then refreshes the list. Any exception
 * is shown in an error alert instead of being propagated.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RemoveNationAction extends HandleAdapter {

    final MapEditor world;
    final NationsDialog dialog;

    RemoveNationAction(NationsDialog dialog, MapEditor world) {
        this.dialog = dialog;
        this.world = world;
    }

    @Override
    public void start() {
        try {
            world.removeProvince(world.getSettings().nation(dialog.nationList.getSelectedIndex()));
            // The refresh runs only after a successful removal, so a failure leaves the list
            // unchanged.
            dialog.refreshList();
        }
        catch (Exception e) {
            Alerts.showError(e);
        }
    }    
}
