package com.brineno.app.dialogs;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * The file menu's info pane; on every frame it enables Save only while the editor has a file to
 * save to and unsaved edits.
 */
class EditItemStateUpdater extends WeightedLinearLayout {

    final FileMenu frame;

    EditItemStateUpdater(FileMenu frame, int size) {
        super(Orientation.VERTICAL, size);
        this.frame = frame;
    }

    @Override
    public void update(Clock clock) {
        super.update(clock);
        // file save
        if(frame.world != null && frame.world.getBundleFile() != null){
            // new or modified? enable when modified
            frame.saveItem.onStyleChange(frame.world.isModified() ? Enablement.ENABLED : Enablement.DISABLED);
        } else {
            frame.saveItem.onStyleChange(Enablement.DISABLED);
        }
    }

}
