package com.elvovex.lib.gear.profile;

import com.elvovex.lib.boot.system.file.FileInfo;
import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.core.widget.picker.ImagePickListener;

/**
 * Reports a newly picked icon as a form change; the picture itself stays in the picker.
 */
class ImageChangeListener implements ImagePickListener {

	final ProfileFormImpl owner;
	
	ImageChangeListener(final ProfileFormImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onImagePicked(final Picture icon, final FileInfo info) {
		owner.doneListener.onDone();
	}
}
