/*
 * Turns the selected index of the connection list into a link, border or path edit type on the
 * editor's map. Before that it clears the province list selection and any pending border.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.EditType;
import com.brineno.app.map.Border;
import com.elvovex.lib.app.ui.dropdown.HandleCallback;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/** Applies the edit type selected in the connection list. */
class LinkEditModeAction implements HandleCallback {

    final MapEditorPanel editor;

    LinkEditModeAction(MapEditorPanel editor){
        this.editor = editor;
    }

    @Override
    public void onSelect() {
        // Index -1 deselects the province list. TileEditModeAction does the same to the connection
        // list, so only one of the two lists shows a selection.
        editor.provinceList.setSelectedIndex(-1);
        editor.map.setPendingBorder((Border)null);            
        // select
        switch(editor.connectionList.getSelectedIndex()){
        case 0:
            editor.map.setEditType(EditType.LINK_ADD);
            break;
        case 1:
            editor.map.setEditType(EditType.LINK_DEL);
            break;
        case 2:
            editor.map.setEditType(EditType.BORD_ADD);
            break;
        case 3:
            editor.map.setEditType(EditType.BORD_DEL);
            break;
        case 4:
            editor.map.setEditType(EditType.PATH);
            break;
        // Any index outside 0..4 throws, and that includes -1 when the connection list has no
        // selection.
        default:
            throw new RuntimeBootException("Edit-type not implemented for " + editor.connectionList.getSelectedIndex());
        }
    }

}
