package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.ui.state.Disposable;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;

/**
 * Owns the button archive loaded by a load call, and releases it on dispose.
 */
public final class ButtonFactory implements Disposable {

	ScaleSettings actor;

	ButtonFactory() {
	}

	/**
	 * Uses the default custom directory.
	 */
	public static void loadButton(VoidCallback loader) {
		// open custom directory
		final StoredResource directory = BootController.files.directory("xui_custom/");

		loadButton(loader, directory);
	}

	public static void loadButton(VoidCallback loader, StoredResource directory) {
		RootLoader resourceLoader = RootLoader.getInstance();

		ResultHolder bitmap = BootController.contentLoader.read(resourceLoader.getContext(), directory.child("gfx_button_actor.png"));
		
		// and start loading sprites now!
		resourceLoader.start(new ButtonLoader(loader, bitmap));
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
