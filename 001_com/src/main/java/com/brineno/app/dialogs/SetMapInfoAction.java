/*
 * On trigger, abbreviates the text of the description field, stores it as the map's description,
 * and then calls start on the editor's owner.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.i18n.Abbreviator;
import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class SetMapInfoAction extends KeyActionAdapter {

    final MapEditorPanel editor;

    SetMapInfoAction(MapEditorPanel editor){
        super();
        this.editor = editor;
    }

    @Override
    public void onTrigger() {
        editor.map.setDescription(Abbreviator.abbreviate(editor.descriptionField.getText2()));
        editor.owner.start();
    }
    
}
