/*
 * Holds the three editor HUD images and sets up their loading. loadEditorImages queues the reads
 * on a chain loader only on desktop, and always chains a LoadResourcesTask that builds and
 * registers the instance. Panels read the images through the getters while building their content.
 * After update releases them, the getters return null.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.app.RefreshKey;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.ChainLoader;
import com.elvovex.lib.loader.SettableHolder;

@Deprecated
public final class MapEditor implements Refreshable {
    
    /**
     * Registry key under which the editor instance is stored and looked up by EditorScene,
     * DesktopCheckTask and LoadResourcesTask.
     */
    public static final RefreshKey settings = new RefreshKey();
    
    ScaleSettings mainHud, menuHud, icons;
    
    /**
     * Package-private so that instances come from LoadResourcesTask.
     */
    MapEditor() {
    }
    
    public RefreshKey getSettings() {
        return settings;
    }
    
    public static void loadEditorImages(ChainLoader task) {
        // for mobile we skip loading of images right away
        ResultHolder mainHudBitmap, menuHudBitmap, iconsBitmap;
        if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
	        mainHudBitmap = loadImage(task, "scn_edit_hud_main.png");
	        menuHudBitmap = loadImage(task, "scn_edit_hud_menu.png");
	        iconsBitmap = loadImage(task, "scn_edit_icons.png");
        } else {
        	mainHudBitmap = new ResultHolder();
        	menuHudBitmap = new ResultHolder();
        	iconsBitmap = new ResultHolder();
        }
        task.setNext(new LoadResourcesTask(mainHudBitmap, menuHudBitmap, iconsBitmap));
    }
    
    /**
     * Queues the image read on the loader; the returned holder is filled once it has loaded.
     */
    private static ResultHolder loadImage(ChainLoader task, String name) {
        SettableHolder image = new SettableHolder();
        // Each read is tied to the chain through a tracker made for this holder, requested at
        // ScaleSettings.DEFAULT with the name resolved through listenerFacade.
        BootController.contentLoader.loadImage(task.createTracker(image), BootController.listenerFacade.resolve(name, true), ScaleSettings.DEFAULT, null, true);
        return image;
    }
    
    public ScaleSettings getMainHud() {
        return mainHud;
    }
    
    public ScaleSettings getMenuHud() {
        return menuHud;
    }
    
    public ScaleSettings getIcons() {
        return icons;
    }

	@Override
	public void update() {
        // Each archive is disposed once and nulled, so calling update again does nothing.
        if (mainHud != null) {
            mainHud.release();
            mainHud = null;
        }
        if (menuHud != null) {
            menuHud.release();
            menuHud = null;
        }
        if (icons != null) {
            icons.release();
            icons = null;
        }
    }
}
