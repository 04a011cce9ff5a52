/*
 * Receives an image result for a ProfilePanel and calls onClose on the panel's listener; neither
 * the picture nor its stored source is read.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.image.upload.ImageResultListener;
import com.elvovex.lib.boot.handle.StoredResource;

class LoginRefreshListener implements ImageResultListener {
	final ProfilePanel editor;
	
	LoginRefreshListener(ProfilePanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void onImageResult(Picture2 image, StoredResource source) {
		editor.listener.onClose();
	}
}
