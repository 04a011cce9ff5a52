package com.brineno.app.dialogs;

import com.elvovex.lib.app.data.version.Version;
import com.elvovex.lib.app.gui.widget.event.action.TextAction;

class LoadMapFileAction extends TextAction {

    final MapEditorPanel editor;

    LoadMapFileAction(MapEditorPanel editor){
        super();
        this.editor = editor;
    }

    @Override
    public void run() {
        // A null or unparsable version leaves the map and owner untouched, because every exception
        // is swallowed here.
        try {
            String path = editor.versionField.getText();
            if(path != null){
                Version file = Version.parse(path);
                editor.map.setVersion(file);
                editor.owner.start();
            }
        } catch(Exception e){
            // invalid input is ignored
        }        
    }
    
}
