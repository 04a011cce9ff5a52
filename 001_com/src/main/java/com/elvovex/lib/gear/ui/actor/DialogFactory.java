/*
 * Loads the dialog skin from the custom directory. The background comes from gfx_dialog.film
 * unless that file is found to be missing, in which case gfx_dialog.png is used, and the
 * gfx_dialog.cnf configuration is loaded too. Both loads are queued on one RootLoader, which hands
 * both holders to a FrameLoadTask once it is done. As a Disposable, an instance releases the
 * TiledSurface held in actor.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.app.main.Disposable;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.TypedProperties;

public final class DialogFactory implements Disposable {
	
	/**
	 * Cleared after release, so a repeated dispose does nothing.
	 */
	TiledSurface actor;

	DialogFactory() {
	}

	public static void loadDialog(VoidCallback loader) {
		// open custom directory
		final StoredResource directory = BootController.listenerFacade.directory("xui_custom/");

		loadDialog(loader, directory);
	}
	
	public static void loadDialog(VoidCallback loader, StoredResource directory) {
		RootLoader resourceLoader = RootLoader.create();
		// see if we can use a film first
		ResultHolder background;
		Path backFile = directory.getChild("gfx_dialog.film");
		// Existence is checked only when the path is a MutableResource. Any other path is kept and
		// loaded as a film without a check.
		if (backFile instanceof MutableResource) {
			try {
				// A missing film sets backFile to null, which selects the PNG fallback below.
				if (!((MutableResource) backFile).exists()) backFile = null;
			} catch (Exception e) {
				// A failed check is logged and treated like a missing file, so the PNG is used
				// instead of the whole load failing.
				Log.info(e, "Error checking if file exists.");
				backFile = null;	
			}
		}
		if (backFile != null) {
			// The film loader returns its own holder, while the PNG path needs a SettableHolder
			// filled through a tracker; either way, background ends up as a ResultHolder.
			background = Picture2.load(resourceLoader.createListener(), backFile);
		} else {
			SettableHolder image = new SettableHolder();
			BootController.contentLoader.loadImage(resourceLoader.createTracker(image), directory.getChild("gfx_dialog.png"), ScaleSettings.DEFAULT, null, true);
			background = image;
		}
		// The configuration is loaded on both background paths, so FrameLoadTask always receives a
		// background holder and a config holder.
		ResultHolder config = TypedProperties.loadAsync(resourceLoader.createListener(), directory.getChild("gfx_dialog.cnf"));
		// start loading, frames are built afterwards
		resourceLoader.attachDoneCallback(new FrameLoadTask(loader, background, config));
	}
	
	@Override
	public void dispose() {
		if (actor != null) {
			actor.release();
			actor = null;
		}
	}

}
