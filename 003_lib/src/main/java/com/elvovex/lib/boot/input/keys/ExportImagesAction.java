/*
 * Starts the debugging export: execute takes a snapshot of the current textures and schedules an
 * ImageExportTask that walks through them and then through the atlas pages.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlContext;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.SurfaceBase;

/**
 * Provides ways to export images (for debugging purposes).
 */
class ExportImagesAction extends KeyCommand {

    ExportImagesAction(Key key, boolean shift, boolean control, boolean alt, String resourceId) {
        super(key, shift, control, alt, resourceId);
    }
    
    @Override
    public void execute() {
        // The array is taken once here, so textures created after the key press are not part of
        // this export.
        SurfaceBase[] textures = GlContext.textureSnapshots();

        // deliver via dedicated task
        final int[] imageIndex = new int[1];
        final int[] pageIndex = new int[1];
        final int[] frameIndex = new int[1];
        
        imageIndex[0] = 0;
        pageIndex[0] = 0;
        frameIndex[0] = 0;
        ImageExportTask task = new ImageExportTask(ExportImagesAction.this, imageIndex, textures, pageIndex, frameIndex);
        BootController.systemInfo.schedule(task);                    
    }

}
