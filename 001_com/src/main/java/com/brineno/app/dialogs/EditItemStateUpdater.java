package com.brineno.app.dialogs;

import com.elvovex.lib.app.gui.FrameHandler;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.meta.file.FileInfo;
import com.elvovex.lib.boot.platform.graphics.draw.Canvas;

class EditItemStateUpdater extends FrameHandler {

    final EditorFrame frame;

    EditItemStateUpdater(EditorFrame frame, int dummy) {
        super(dummy);
        this.frame = frame;
    }

    @Override
    public void onFrame(Canvas canvas) {
        // Runs every frame, so the file info is read once and cached until the world or its source
        // goes away.
        super.onFrame(canvas);
        // file save
        if(frame.world != null){
            if(frame.world.getSource() != null){
                // Resetting worldInfo to null in the branches below forces a fresh read when a
                // saved world appears again.
                if(frame.worldInfo == null){
                    // read info
                    frame.worldInfo = (FileInfo)FileInfo.store.read(frame.world.getLocation().getFile());
                }
                // new or modified? enable when modified
                frame.saveItem.setState(frame.worldInfo.matches(frame.world.getLocation().getFile()) ? Enablement.DISABLED : Enablement.ENABLED);
            } else {
                frame.saveItem.setState(Enablement.DISABLED);
                frame.worldInfo = null;
            }
        } else {
            frame.saveItem.setState(Enablement.DISABLED);
            frame.worldInfo = null;
        }
    }

}
