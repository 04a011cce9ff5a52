package com.elvovex.lib.image.upload;

/** Package private helper class to handle image ready event. */
class ImageInputHandler implements PageLoadListener {
	final ImageFileInput fileInput;

	ImageInputHandler(ImageFileInput fileInput) {
		this.fileInput = fileInput;
	}

	@Override
	public void onLoaded() {
		// The ready handler is optional; without it the load event is dropped.
		if (fileInput.handler != null) {
			fileInput.handler.onReady();
		}
	}
}
