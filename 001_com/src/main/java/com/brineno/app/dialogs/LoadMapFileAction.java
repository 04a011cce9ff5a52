package com.brineno.app.dialogs;

import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class LoadMapFileAction extends KeyActionAdapter {

    final MapEditorPanel editor;

    LoadMapFileAction(MapEditorPanel editor){
        super();
        this.editor = editor;
    }

    @Override
    public void onTrigger() {
        // A null version leaves the map and owner untouched; text that cannot be parsed gives
        // version 0.0.0 (SemanticVersion.parse2). Any other exception is swallowed here.
        try {
            String path = editor.versionField.getText2();
            if(path != null){
                SemanticVersion file = SemanticVersion.parse2(path);
                editor.map.setVersion(file);
                editor.owner.start();
            }
        } catch(Exception e){
            // invalid input is ignored
        }        
    }
    
}
