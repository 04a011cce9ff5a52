/*
 * Loads the panel sprite sheet gfx_panel_actor.png from the custom directory and, as a Disposable,
 * can later own it. loadPanel queues the image on a new RootLoader and attaches a PanelLoader as
 * its done callback. That callback creates the instance, stores the bitmap in actor and registers
 * it for disposal.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.app.main.Disposable;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.loader.RootLoader;

public final class PanelFactory implements Disposable {
	
	ScaleSettings actor;
	
	PanelFactory() {
	}

	/**
	 * Uses the shared xui_custom directory; the two-argument form takes any other directory.
	 */
	public static void loadPanel(VoidCallback loader) {
		// open custom directory
		final StoredResource directory = BootController.listenerFacade.directory("xui_custom/");

		loadPanel(loader, directory);
	}
	
	public static void loadPanel(VoidCallback loader, StoredResource directory) {
		RootLoader resourceLoader = RootLoader.create();	
		
		
		// load the panel sprite sheet
		SettableHolder panel = new SettableHolder();
		BootController.contentLoader.loadImage(resourceLoader.createTracker(panel), directory.getChild("gfx_panel_actor.png"), ScaleSettings.DEFAULT, null, true);

		resourceLoader.attachDoneCallback(new PanelLoader(loader, panel));
	}
	
	@Override
	public void dispose() {
		// actor is cleared after release, so a second dispose call does nothing.
		if (actor != null) {
			actor.release();
			actor = null;
		}
	}

}
