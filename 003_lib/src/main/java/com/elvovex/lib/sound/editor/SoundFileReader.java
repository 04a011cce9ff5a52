package com.elvovex.lib.sound.editor;

import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.boot.handle.StoredResource;

/**
 * Static entry point that starts a file dialog whose bytes are checked against a format.
 */
public final class SoundFileReader {
	
	/**
	 * Asynchronously start the loading of a sound.
	 * @param callback to receive the sound loaded.
	 * @param file initial file or null.
	 * @param format expected sound format.
	 */
	public static void load(SoundLoadCallback callback, StoredResource file, SoundFormat format) {
		// the loaded bytes are checked against the expected format
		FileOpenDialog.openFile(new SoundBytesHandler(format, callback), file);
	}
	
}
