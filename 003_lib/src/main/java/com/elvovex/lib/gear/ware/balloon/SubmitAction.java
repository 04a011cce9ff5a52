/*
 * When the checkbox changes, adds a SlideLayer command to the editor's session, built from the
 * comic pages of the session's document, the editor's balloon and the checkbox's current state.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.action.SlideLayer;

class SubmitAction implements SelectListener {
    
    final BalloonEditor editor;
    final CheckBox content;
    
    SubmitAction(BalloonEditor editor, CheckBox content) {
        this.editor = editor;
        this.content = content;
    }
    
    @Override
    public void onChange() {
        editor.session.addCommand(new SlideLayer(editor.session.document().getComicPages(), editor.balloon, content.isChecked()));
    }

}
