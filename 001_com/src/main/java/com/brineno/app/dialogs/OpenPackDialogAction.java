package com.brineno.app.dialogs;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.app.gui.widget.event.action.ClickAction;

class OpenPackDialogAction extends ClickAction {

    final MapEditor editor;

    OpenPackDialogAction(MapEditor editor){
        super();
        this.editor = editor;
    }

    @Override
    public void run() {        
        // The dialog receives the editor's map directly, so changes made in it apply to that map.
        Components.getContext().show(new BundleSetupDialog(editor.map));
    }
    
}
