package com.brineno.app.dialogs;

import com.elvovex.lib.app.gui.widget.event.action.ToggleAction;

class ShowMapInfoAction extends ToggleAction {

    final MapEditorPanel editor;

    ShowMapInfoAction(MapEditorPanel editor){
        super();
        this.editor = editor;
    }

    @Override
    public void run() {
        // The toggle's current value is copied to the map, then the owner is notified to stop.
        editor.map.setWorldMap(editor.worldMapButton.getValue());
        editor.owner.stop();
    }
    
}
