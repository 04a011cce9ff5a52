/*
 * On trigger, abbreviates the text of the name field, stores it as the map's title, and then calls
 * start on the editor's owner.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.i18n.Abbreviator;
import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class SetMapTitleAction extends KeyActionAdapter {

    final MapEditorPanel editor;

    SetMapTitleAction(MapEditorPanel editor){
        super();
        this.editor = editor;
    }

    @Override
    public void onTrigger() {
        editor.map.setTitle(Abbreviator.abbreviate(editor.nameField.getText2()));
        editor.owner.start();
    }
    
}
