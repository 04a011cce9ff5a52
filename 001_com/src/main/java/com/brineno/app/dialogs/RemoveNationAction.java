package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.ErrorReporter;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Removes the selected nation right away, with no confirmation.
 */
class RemoveNationAction extends HandleAdapter {

    final MapEditor world;
    final NationsDialog dialog;

    RemoveNationAction(NationsDialog dialog, MapEditor world) {
        this.dialog = dialog;
        this.world = world;
    }

    @Override
    public void start() {
        // Errors are reported and the list is left unrefreshed.
        try {
            world.removeProvince(world.getProvince(dialog.nationList.getSelectedIndex()));
            dialog.refreshList();
        }
        catch (Exception e) {
            ErrorReporter.report(e);
        }
    }    
}
