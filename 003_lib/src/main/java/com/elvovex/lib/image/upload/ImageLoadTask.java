/*
 * Selection listener that opens the image file dialog with the editor's current source, read-only
 * flag, limits and animation setting.
 */
package com.elvovex.lib.image.upload;

class ImageLoadTask implements DocumentSelectionListener {
	
	final ImageEditor editor;
	
	ImageLoadTask(ImageEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onSelected() {
		ImageLoader.loadImage(new ImageLoadListenerAdapter(this), editor.source, editor.readOnly, editor.settings, editor.allowAnimation);
	}

}
