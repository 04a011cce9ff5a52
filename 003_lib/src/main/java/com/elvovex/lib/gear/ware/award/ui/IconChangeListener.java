/*
 * Notifies the form's changeListener when the icon picker delivers an image result; the image and
 * resource arguments go unused, since getAward reads the file from the picker.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.image.upload.ImageResultListener;
import com.elvovex.lib.film.Picture2;

class IconChangeListener implements ImageResultListener {
	
	AwardEditForm owner;
	
	IconChangeListener(AwardEditForm owner) {
		this.owner = owner;
	}

	@Override
	public void onImageResult(Picture2 image, StoredResource file) {
		owner.changeListener.onChanged();
	}
	
}
