/*
 * Turns the selected index of the province list into a tile edit type on the editor's map. Before
 * that it clears the connection list selection and any pending border, so only one list stays
 * selected.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.EditType;
import com.brineno.app.map.Border;
import com.elvovex.lib.app.ui.dropdown.HandleCallback;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/** Applies the edit type selected in the province list. */
class TileEditModeAction implements HandleCallback {

    final MapEditorPanel editor;

    TileEditModeAction(MapEditorPanel editor){
        this.editor = editor;
    }

    @Override
    public void onSelect() {
        editor.connectionList.setSelectedIndex(-1);
        editor.map.setPendingBorder((Border)null);
            
        // select
        switch(editor.provinceList.getSelectedIndex()){
        // Indexes 0 and 1 both set TILE_ADD, so those two list entries give the same edit mode
        // here.
        case 0:
            editor.map.setEditType(EditType.TILE_ADD);
            break;
        case 1:
            editor.map.setEditType(EditType.TILE_ADD);
            break;
        case 2:
            editor.map.setEditType(EditType.EDIT);
            break;
        case 3:
            editor.map.setEditType(EditType.MOVE);
            break;
        case 4:
            editor.map.setEditType(EditType.TILE_DEL);
            break;
        // Any index outside 0..4 throws, and that includes -1 when the province list has no
        // selection.
        default:
            throw new RuntimeBootException("Edit-type not implemented for " + editor.provinceList.getSelectedIndex());
        }
    }

}
