/*
 * Loads the button sprite sheet from the custom directory and, as a Disposable, can later own the
 * loaded bitmap. loadButton queues the image on a new RootLoader and attaches a ButtonLoader as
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

public final class ButtonFactory implements Disposable {

	/**
	 * Set by ButtonLoader once loading succeeds; null before that and after dispose.
	 */
	ScaleSettings actor;

	ButtonFactory() {
	}

	public static void loadButton(VoidCallback loader) {
		// open custom directory
		final StoredResource directory = BootController.listenerFacade.directory("xui_custom/");

		loadButton(loader, directory);
	}

	/**
	 * The two-argument form lets a caller read the sheet from a directory other than the shared
	 * custom one.
	 */
	public static void loadButton(VoidCallback loader, StoredResource directory) {
		RootLoader resourceLoader = RootLoader.create();

		SettableHolder bitmap = new SettableHolder();
		// The loaded image is delivered into bitmap through the tracker, and ButtonLoader reads it
		// from there.
		BootController.contentLoader.loadImage(resourceLoader.createTracker(bitmap), directory.getChild("gfx_button_actor.png"), ScaleSettings.DEFAULT, null, true);
		
		// and start loading sprites now!
		resourceLoader.attachDoneCallback(new ButtonLoader(loader, bitmap));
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
