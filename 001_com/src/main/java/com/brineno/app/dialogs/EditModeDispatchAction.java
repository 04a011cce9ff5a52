package com.brineno.app.dialogs;

import com.brineno.app.editor.EditType;
import com.brineno.app.map.Border;
import com.brineno.app.world2.Region;
import com.elvovex.lib.app.ui.dropdown.HandleCallback;
import com.elvovex.lib.app.gui.widget.event.change.TabChangeListener;

/** Resets the edit state and reapplies the edit type of the current section. */
class EditModeDispatchAction implements TabChangeListener {

    final HandleCallback primary, fallback;
    final MapEditorPanel editor;

    EditModeDispatchAction(MapEditorPanel editor, HandleCallback primary, HandleCallback fallback){
        this.editor = editor;
        this.primary = primary;
        this.fallback = fallback;
    }

    /**
     * Edit type, map object preview and pending border are cleared first so a section without its own command leaves
     * no mode active.
     */
    @Override
    public void run() {
        // force clear
        editor.map.setEditType((EditType)null);
        editor.map.setMapObject((Region)null);
        editor.map.setPendingBorder((Border)null);        
        
        // determine the right action
        if(editor.getContent() == editor.terrainSection){
            // A province selection picks the primary command; with none selected the fallback runs
            // instead, so the primary never sees index -1.
            if(editor.provinceList.getSelectedIndex() >= 0){
                // run primary
                primary.onSelect();
            } else {
                // run fall-back
                fallback.onSelect();
            }
        } else if(editor.getContent() == editor.scenerySection){
            // run primary for object
            editor.mapObjectList.getListener().onSelect();
        }
    }

}
