/*
 * Runs when the editor panel reports an action and starts a load with the chooser's current file
 * and format.
 */
package com.elvovex.lib.sound.editor;

class FileLoadHandler implements ChangeHandler {
	
	final SoundFileChooser loader;
	
	FileLoadHandler(SoundFileChooser loader) {
		this.loader = loader;
	}

	@Override
	public void onAction() {
		SoundFileReader.load(new FileLoadCallback(this), this.loader.file, this.loader.format);
	}

}
