/*
 * Apply handler for the adjustment dialog. When the shared slot holds a preview frame, it commits
 * that frame to the editor's Work, closes the dialog and notifies the editor's change listener.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.movie.MovieFrame;

class ApplyAction2 extends HandleAdapter {
    final MovieFrame[] frames;
    final OptionMenu panel;
    final AdjustmentEditor editor;

    ApplyAction2(AdjustmentEditor editor, MovieFrame[] frames, OptionMenu panel) {
        this.editor = editor;
        this.frames = frames;
        this.panel = panel;
    }

    @Override
    public void start() {
        // The slot is null when the task had no picture copy, and then the click does nothing.
        if (this.frames[0] != null) {
            // Carries over the current picture's repeat count, replacing the 3 that the preview
            // task set on the copy.
            this.frames[0].setRepeatCount(editor.ware.getPicture().getRepeatCount());
            editor.ware.setPicture(this.frames[0]);
            this.panel.close();
            editor.changeListener.onWareChanged(editor.ware);
        }
    }
}
