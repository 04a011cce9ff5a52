/*
 * Handles the Add button of the nations dialog by drawing a nation editor with no nation. The
 * editor therefore starts with empty fields.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.brineno.app.editor.MapEditor;

class AddNationAction extends HandleAdapter {

    final NationsDialog dialog;
    final MapEditor world;    
    
    AddNationAction(NationsDialog dialog, MapEditor world) {
        this.dialog = dialog;
        this.world = world;
    }

    @Override
    public void start() {
        // A null nation makes the editor create a new nation instead of updating one.
        UiFactory.getCurrent().draw(new NationEditorDialog(new AddNationDoneCallback(this), world, null));
    }    
}
