package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.app.DeviceType;
import com.elvovex.lib.boot.core.gfx.image.ArchiveFile;
import com.elvovex.lib.gear.core.state.AppContext;
import com.elvovex.lib.gear.core.state.Settings;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.kit.task.TaskQueue;

/**
 * Context of the map editor scene, holding the three HUD archives it draws with.
 */
@Deprecated
public final class MapEditor implements AppContext {
    
    public static final Settings settings = new Settings();
    
    ArchiveFile mainHud, menuHud, icons;
    
    MapEditor() {
    }
    
    @Override
    public Settings getSettings() {
        return settings;
    }
    
    public static void loadEditorImages(TaskQueue task) {
        // for mobile we skip loading of images right away
        Bitmap mainHudBitmap, menuHudBitmap, iconsBitmap;
        // Only desktop reads the three images now; other devices get empty bitmaps, which
        // LoadResourcesTask treats as "do not open".
        if (BootSettings.AppContext.getDeviceType() == DeviceType.DESKTOP) {
	        mainHudBitmap = BootSettings.FontReader.read(task.getContext(), BootSettings.Assets.path("scn_edit_hud_main.png"));
	        menuHudBitmap = BootSettings.FontReader.read(task.getContext(), BootSettings.Assets.path("scn_edit_hud_menu.png"));
	        iconsBitmap = BootSettings.FontReader.read(task.getContext(), BootSettings.Assets.path("scn_edit_icons.png"));
        } else {
        	mainHudBitmap = new Bitmap();
        	menuHudBitmap = new Bitmap();
        	iconsBitmap = new Bitmap();
        }
        // The task runs after the reads queued above, so it sees their filled bitmaps.
        task.addTask(new LoadResourcesTask(mainHudBitmap, menuHudBitmap, iconsBitmap));
    }
    
    public ArchiveFile getMainHud() {
        return mainHud;
    }
    
    public ArchiveFile getMenuHud() {
        return menuHud;
    }
    
    public ArchiveFile getIcons() {
        return icons;
    }

	@Override
	public void dispose() {
        // Each archive is disposed once and nulled, so calling dispose again does nothing.
        if (mainHud != null) {
            mainHud.dispose();
            mainHud = null;
        }
        if (menuHud != null) {
            menuHud.dispose();
            menuHud = null;
        }
        if (icons != null) {
            icons.dispose();
            icons = null;
        }
    }
}
