package com.brineno.app.dialogs;

import com.brineno.app.editor.EditType;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/** Applies the block edit type for the map object selection. */
class BlockEditAction implements SelectionListener {

    final MapEditorPanel editor;

    BlockEditAction(MapEditorPanel editor){
        this.editor = editor;
    }

    /**
     * Index 0 selects deletion; every other index, including -1 when nothing is selected, selects
     * adding a block.
     */
    @Override
    public void onSelect() {
        // change edit mode
        if(editor.mapObjectList.getSelectedIndex() == 0){
            editor.map.setEditType(EditType.BLOC_DEL);
        } else {
            editor.map.setEditType(EditType.BLOC_ADD);
        }
    }

}
