package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.task.Holder;
import com.elvovex.lib.base.util.list.ItemList;
import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;

/**
 * Final step of the upload load chain: passes the four loaded lists to the owning panel on the
 * main thread.
 */
class UploadFinishTask extends MainThreadVoidCallback {

	final UploadTask parent;
	
	final Holder uploadedFiles;
	final Holder uploadedPictures;

	UploadFinishTask(UploadTask parent, Holder uploadedFiles, Holder uploadedPictures) {
		this.parent = parent;
		this.uploadedFiles = uploadedFiles;
		this.uploadedPictures = uploadedPictures;
	}
	
	@Override
	public void doDone() {
        // Bundle and picture lists come from the parent task; uploaded lists come from the loader
        // holders.
        parent.owner.doFinish((ItemList) parent.bundleList.value, (ItemList) parent.pictureList.value,
        		(ItemList) uploadedFiles.value, (ItemList) uploadedPictures.value);
	}
	
	@Override
	public void doError(Exception e) {
		parent.owner.doError(e);
	}
}
