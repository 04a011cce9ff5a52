package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.layout.component.widget.control.ButtonAction;
import com.brineno.app.editor.MapEditor;

/**
 * Opens the editor with no nation so that Apply creates one.
 */
class AddNationAction extends ButtonAction {

    final NationsDialog dialog;
    final MapEditor world;    
    
    AddNationAction(NationsDialog dialog, MapEditor world) {
        this.dialog = dialog;
        this.world = world;
    }

    @Override
    public void perform() {
        // The callback refreshes the nation list once the new nation is saved.
        Components.getContext().show(new NationEditorDialog(new AddNationDoneCallback(this), world, null));
    }    
}
