package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.component.widget.control.ButtonAction;
import com.brineno.app.editor.MapEditor;

/**
 * Opens the editor on the selected nation; list indices match province indices because refreshList
 * builds them in order.
 */
class ModifyNationAction extends ButtonAction {

    final MapEditor world;
    final NationsDialog dialog;

    ModifyNationAction(NationsDialog dialog, MapEditor world) {
        this.dialog = dialog;
        this.world = world;
    }

    @Override
    public void perform() {
        // Reached only while a selection exists, because the button is disabled otherwise.
        Components.getContext().show(new NationEditorDialog(new ModifyNationDoneCallback(this), world, world.getProvince(dialog.nationList.getSelectedIndex())));
    }    
}
