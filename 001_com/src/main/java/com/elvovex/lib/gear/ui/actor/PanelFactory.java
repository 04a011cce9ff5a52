package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ui.state.Disposable;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;

/**
 * Owns the panel archive loaded by a load call, and releases it on dispose.
 */
public final class PanelFactory implements Disposable {
	
	ScaleSettings actor;
	
	PanelFactory() {
	}

	/**
	 * Uses the default custom directory.
	 */
	public static void loadPanel(VoidCallback loader) {
		// open custom directory
		final StoredResource directory = BootController.files.directory("xui_custom/");

		loadPanel(loader, directory);
	}
	
	public static void loadPanel(VoidCallback loader, StoredResource directory) {
		RootLoader resourceLoader = RootLoader.getInstance();	
		
		
		// load the panel sprite sheet
		ResultHolder panel = BootController.contentLoader.read(resourceLoader.getContext(), directory.child("gfx_panel_actor.png"));

		resourceLoader.start(new PanelLoader(loader, panel));
	}
	
	@Override
	public void dispose() {
		// The null check and reset make repeated dispose calls a no-op.
		if (actor != null) {
			actor.dispose();
			actor = null;
		}
	}

}
