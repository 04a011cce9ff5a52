package com.brineno.app.dialogs;

import com.elvovex.lib.app.gui.widget.event.action.TextAction;
import com.elvovex.lib.app.text.format.TextParser;

class SetMapInfoAction extends TextAction {

    final MapEditorPanel editor;

    SetMapInfoAction(MapEditorPanel editor){
        super();
        this.editor = editor;
    }

    /**
     * The description is parsed from the field on every run, then the owner is notified to start.
     */
    @Override
    public void run() {
        editor.map.setDescription(TextParser.parse(editor.descriptionField.getText()));
        editor.owner.start();
    }
    
}
