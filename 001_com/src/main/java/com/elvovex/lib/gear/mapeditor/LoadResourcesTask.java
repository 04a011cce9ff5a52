package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;
import com.elvovex.lib.boot.core.gfx.image.ArchiveFile;
import com.elvovex.lib.gear.core.state.Scenes;
import com.elvovex.lib.core.data.Bitmap;

/**
 * Opens the map editor once the HUD bitmaps have loaded.
 */
final class LoadResourcesTask extends MainThreadSimpleCallback {

    final Bitmap hudMain, hudMenu, icons;
    
    LoadResourcesTask(Bitmap hudMain, Bitmap hudMenu, Bitmap icons) {
        this.hudMain = hudMain;
        this.hudMenu = hudMenu;
        this.icons = icons;
    }
    
    @Override
    public void doDone() {
        // Only the main HUD is checked; the empty bitmaps made off desktop leave it null, so no
        // editor opens there.
        if (hudMain.content != null) {
            MapEditor scene = new MapEditor();
            scene.mainHud = (ArchiveFile)hudMain.content;
            scene.menuHud = (ArchiveFile)hudMenu.content;
            scene.icons = (ArchiveFile)icons.content;
            Scenes.open(scene);
        }
    }

}
