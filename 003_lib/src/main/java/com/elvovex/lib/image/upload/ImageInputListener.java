package com.elvovex.lib.image.upload;

/** Package private helper class to handle changes. */
class ImageInputListener implements ChangeListener {
	final ImageInput imageInput;
	
	ImageInputListener(ImageInput imageInput) {
		this.imageInput = imageInput;
	}

	@Override
	public void onChanged() {
		// The listener is optional, so changes made before setListener are dropped.
		if (imageInput.listener != null) {
			imageInput.listener.onSelected();
		}
	}

}
