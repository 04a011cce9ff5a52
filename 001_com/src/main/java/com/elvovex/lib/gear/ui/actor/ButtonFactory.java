package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.bitmap.archive.ArchiveFile;
import com.elvovex.lib.boot.core.file.FileHandle;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.ui.state.Disposable;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.core.data.ResourceLoader;

/**
 * Owns the button archive loaded by a load call, and releases it on dispose.
 */
public final class ButtonFactory implements Disposable {

	ArchiveFile actor;

	ButtonFactory() {
	}

	/**
	 * Uses the default custom directory.
	 */
	public static void loadButton(VoidCallback loader) {
		// open custom directory
		final FileHandle directory = BootSettings.files.directory("xui_custom/");

		loadButton(loader, directory);
	}

	public static void loadButton(VoidCallback loader, FileHandle directory) {
		ResourceLoader resourceLoader = ResourceLoader.getInstance();

		Bitmap bitmap = BootSettings.FontReader.read(resourceLoader.getContext(), directory.child("gfx_button_actor.png"));
		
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
