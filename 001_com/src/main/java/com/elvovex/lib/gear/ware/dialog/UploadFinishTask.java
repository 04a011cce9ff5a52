/*
 * Final step of the upload loading. On success it gives the owner the bundle and picture lists
 * together with the uploaded file and picture results; on failure it reports the exception to the
 * owner.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class UploadFinishTask extends ThreadSafeVoidCallback {

	final UploadTask parent;
	
	final SettableHolder uploadedFiles;
	final SettableHolder uploadedPictures;

	UploadFinishTask(UploadTask parent, SettableHolder uploadedFiles, SettableHolder uploadedPictures) {
		this.parent = parent;
		this.uploadedFiles = uploadedFiles;
		this.uploadedPictures = uploadedPictures;
	}
	
	@Override
	public void onSucceed() {
        // All four values are cast to OrderedObjectSet. The first two come from the parent task's
        // holders and the last two from the holders filled during loading.
        parent.owner.doFinish((OrderedObjectSet) parent.bundleList.value, (OrderedObjectSet) parent.pictureList.value,
        		(OrderedObjectSet) uploadedFiles.value, (OrderedObjectSet) uploadedPictures.value);
	}
	
	@Override
	public void onFail(Exception e) {
		parent.owner.doError(e);
	}
}
