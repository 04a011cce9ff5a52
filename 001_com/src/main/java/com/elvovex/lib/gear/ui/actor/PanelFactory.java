package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.bitmap.archive.ArchiveFile;
import com.elvovex.lib.boot.core.file.FileHandle;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.ui.state.Disposable;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.core.data.ResourceLoader;

/**
 * Owns the panel archive loaded by a load call, and releases it on dispose.
 */
public final class PanelFactory implements Disposable {
	
	ArchiveFile actor;
	
	PanelFactory() {
	}

	/**
	 * Uses the default custom directory.
	 */
	public static void loadPanel(VoidCallback loader) {
		// open custom directory
		final FileHandle directory = BootSettings.files.directory("xui_custom/");

		loadPanel(loader, directory);
	}
	
	public static void loadPanel(VoidCallback loader, FileHandle directory) {
		ResourceLoader resourceLoader = ResourceLoader.getInstance();	
		
		
		// load the panel sprite sheet
		Bitmap panel = BootSettings.FontReader.read(resourceLoader.getContext(), directory.child("gfx_panel_actor.png"));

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
