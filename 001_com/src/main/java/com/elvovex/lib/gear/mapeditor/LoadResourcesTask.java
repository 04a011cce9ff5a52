/*
 * Last step of loadEditorImages' chain. When the main HUD image arrived, it builds a MapEditor
 * holding all three images and registers it under MapEditor.settings, where EditorScene and
 * DesktopCheckTask look it up.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.render.task.ThreadSafeTask;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.app.RefreshRegistry;
import com.elvovex.lib.loader.ResultHolder;

final class LoadResourcesTask extends ThreadSafeTask {

    final ResultHolder hudMain, hudMenu, icons;
    
    LoadResourcesTask(ResultHolder hudMain, ResultHolder hudMenu, ResultHolder icons) {
        this.hudMain = hudMain;
        this.hudMenu = hudMenu;
        this.icons = icons;
    }
    
    @Override
    public void onComplete() {
        // Without a main HUD nothing is registered, and opening the editor then shows
        // DesktopCheckTask's notice.
        if (hudMain.value != null) {
            MapEditor scene = new MapEditor();
            scene.mainHud = (ScaleSettings)hudMain.value;
            scene.menuHud = (ScaleSettings)hudMenu.value;
            scene.icons = (ScaleSettings)icons.value;
            RefreshRegistry.register(MapEditor.settings, scene);
        }
    }

}
