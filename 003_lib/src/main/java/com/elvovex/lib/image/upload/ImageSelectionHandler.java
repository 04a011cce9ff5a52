/*
 * On each selection, opens the file dialog with the panel's current file data, optimize flag and
 * options, and sends the results to a new load handler.
 */
package com.elvovex.lib.image.upload;

/** Package private helper to handle picture load. */
class ImageSelectionHandler implements ImageSelectionListener {
	final ImageUploadPanel panel;

	ImageSelectionHandler(ImageUploadPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSelected() {
		ImageLoadCallback handler = new ImageLoadHandler(this);
		ImageFileLoader.loadFile(handler, panel.file, panel.optimize, panel.options);
	}
	
}
