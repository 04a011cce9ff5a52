/*
 * Links the input's ready signal to ImageUploader, reading the owning page's callback location,
 * optimize flag and settings at the moment onReady fires.
 */
package com.elvovex.lib.image.upload;

class ImagePageLoader implements PageReadyListener {

	final ImagePage owner;
	
	ImagePageLoader(ImagePage owner) {
		this.owner = owner;
	}

	@Override
	public void onReady() {
		// load emoticon
		ImageUploader.uploadImage(new ImageUploadCallback(this), owner.callback, owner.optimize, owner.settings);
	}

}
