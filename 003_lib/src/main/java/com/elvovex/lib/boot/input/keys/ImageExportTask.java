/*
 * Writes each texture snapshot and then each page of each loaded atlas to files, one asynchronous
 * write per run. The save callback reschedules this same task, which resumes from the shared index
 * arrays. The chain ends when a run finds no atlas left and schedules nothing.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.Renderer;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.AtlasPage;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.BufferedSurface;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.SurfaceBase;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.TextureAtlas;

/**
 * Exports the textures and then the atlas pages one at a time; each save callback schedules this task again.
 */
class ImageExportTask extends ScheduledWork {

    final ExportImagesAction owner;
    /**
     * One-element counters that survive reschedules: texture index, atlas index and page within
     * the current atlas.
     */
    final int[] imageIndex;
    final SurfaceBase[] textures;
    final int[] pageIndex;
    final int[] frameIndex;

    ImageExportTask(ExportImagesAction owner, int[] imageIndex, SurfaceBase[] textures, int[] pageIndex, int[] frameIndex) {
        this.owner = owner;
        this.imageIndex = imageIndex;
        this.textures = textures;
        this.pageIndex = pageIndex;
        this.frameIndex = frameIndex;
    }

    @Override
    public void run() {
        if (imageIndex[0] < textures.length) {
            // This is a post-increment, so the name uses the advanced index and textures[0] is
            // written as image.1.png.
            SurfaceBase texture = textures[imageIndex[0]++];
            StoredResource file = BootController.listenerFacade.getResource("image." + imageIndex[0] + "." + "png");
            // Passing this task as the Worker means the save result, success or failure, schedules
            // the next step.
            Renderer.getDefault().writeAsync(new ImageSaveCallback(ImageExportTask.this, file, ImageExportTask.this), texture, file);
        } else {
            if (pageIndex[0] < BootController.contentLoader.getAtlasCount()) {
                TextureAtlas atlas = (TextureAtlas) BootController.contentLoader.getAtlas(pageIndex[0]);

                if (frameIndex[0] < atlas.getPageCount()) {
                    // mark all items on atlas
                    AtlasPage page = atlas.getPage2(frameIndex[0]++);
                    BufferedSurface surface = page.getPageTexture();
                    // Each region's rectangle is painted with the fixed colour 0xffff00ff on the
                    // page surface before that surface is written.
                    for (int i=0; i<page.getImageCount(); i++) {
                        SurfaceBase region = page.getRegion(i);
                        surface.fillRect(region.getOffsetX(), region.getOffsetY(), region.getWidth(), region.getHeight(), 0xffff00ff);
                    }
                    
                    // frameIndex has already been advanced, so the first page of an atlas named
                    // main becomes atlas.main.1.png.
                    StoredResource file = BootController.listenerFacade.getResource("atlas." + atlas.getName() + "." + frameIndex[0] + "." + "png");
                    Renderer.getDefault().writeAsync(new AtlasSaveCallback(ImageExportTask.this, file, ImageExportTask.this), surface, file);
                } else {
                    // next atlas
                    pageIndex[0]++;
                    frameIndex[0] = 0;
                    // No write happens in this branch, so the task must reschedule itself to move
                    // on to the next atlas.
                    BootController.systemInfo.schedule(this);
                }
            }
        }
    }

}
