package com.brineno.app.dialogs;

import com.elvovex.lib.app.gui.widget.event.action.TextAction;
import com.elvovex.lib.app.text.format.TextParser;

class SetMapTitleAction extends TextAction {

    final MapEditorPanel editor;

    SetMapTitleAction(MapEditorPanel editor){
        super();
        this.editor = editor;
    }

    /**
     * The title is parsed from the field on every run, then the owner is notified to start.
     */
    @Override
    public void run() {
        editor.map.setTitle(TextParser.parse(editor.nameField.getText()));
        editor.owner.start();
    }
    
}
