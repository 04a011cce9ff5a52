/*
 * On release, copies the checked state of the world map button into the map's world-map setting
 * and then calls stop on the editor's owner.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ShowMapInfoAction extends ToggleAdapter {

    final MapEditorPanel editor;

    ShowMapInfoAction(MapEditorPanel editor){
        super();
        this.editor = editor;
    }

    @Override
    public void onRelease() {
        editor.map.setWorldMap(editor.worldMapButton.isChecked());
        editor.owner.stop();
    }
    
}
