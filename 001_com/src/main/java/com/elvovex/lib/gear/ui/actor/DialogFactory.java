package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.core.file.NativeFile;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ui.state.Disposable;
import com.elvovex.lib.ui.film.Picture;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.collection.TypedProperties;

/**
 * Loads the dialog background, a film if present or else a bitmap, plus its config, and frees the
 * frame on dispose.
 */
public final class DialogFactory implements Disposable {
	
	ScaleSettings actor;

	DialogFactory() {
	}

	/**
	 * Uses the default custom directory.
	 */
	public static void loadDialog(VoidCallback loader) {
		// open custom directory
		final StoredResource directory = BootController.files.directory("xui_custom/");

		loadDialog(loader, directory);
	}
	
	public static void loadDialog(VoidCallback loader, StoredResource directory) {
		RootLoader resourceLoader = RootLoader.getInstance();
		// see if we can use a film first
		ResultHolder background;
		StoredResource backFile = directory.child("gfx_dialog.film");
		// Only native files can be checked for existence; any other handle is assumed to hold a
		// film.
		if (backFile instanceof NativeFile) {
			try {
				// A missing film falls back to the png below.
				if (!((NativeFile) backFile).exists()) backFile = null;
			} catch (Exception e) {
				// A failed existence check is logged and treated as missing, so loading goes on
				// with the png.
				Log.info("Error checking if file exists.", e);
				backFile = null;	
			}
		}
		if (backFile != null) {
			background = Picture.load(resourceLoader.getContext(), backFile);
		} else {
			background = BootController.contentLoader.read(resourceLoader.getContext(), directory.child("gfx_dialog.png"));
		}
		// The config is read from the same directory whichever background was chosen.
		ResultHolder config = TypedProperties.load(resourceLoader.getContext(), directory.child("gfx_dialog.cnf"));
		// start loading, frames are built afterwards
		resourceLoader.start(new FrameLoadTask(loader, background, config));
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
