/*
 * Handles the Modify button by opening the nation editor on the nation at the list's selected
 * index. Its done callback refreshes the list.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.brineno.app.editor.MapEditor;

class ModifyNationAction extends HandleAdapter {

    final MapEditor world;
    final NationsDialog dialog;

    ModifyNationAction(NationsDialog dialog, MapEditor world) {
        this.dialog = dialog;
        this.world = world;
    }

    @Override
    public void start() {
        // The list index maps straight to the settings index because refreshList adds nations in
        // that order.
        UiFactory.getCurrent().draw(new NationEditorDialog(new ModifyNationDoneCallback(this), world, world.getSettings().nation(dialog.nationList.getSelectedIndex())));
    }    
}
