/*
 * When the handle starts, draws a new BundleSetupDialog for the editor's map through the current
 * UI factory.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class OpenPackDialogAction extends HandleAdapter {

    final MapEditorPanel editor;

    OpenPackDialogAction(MapEditorPanel editor){
        super();
        this.editor = editor;
    }

    @Override
    public void start() {        
        UiFactory.getCurrent().draw(new BundleSetupDialog(editor.map));
    }
    
}
