/*
 * Runs after the bundle and picture lists have loaded. It registers each distinct bundle config
 * with the bundle service, loads the uploaded files and, where enabled, the pictures, and then
 * chains an UploadFinishTask. With no category it loads the pending items; with a category it
 * loads by pack ID, and loads pictures only for FORMAL. One RootLoader collects all of these
 * loads, so the finish task runs after they complete.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.task.Holder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.base.util.list.IdSet;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.maps.BundleEntry;

class UploadTask extends ThreadSafeVoidCallback {

	final UploadPanelImpl owner;
	
	final Holder bundleList;
	final Holder pictureList;

	UploadTask(UploadPanelImpl owner, Holder bundleList, Holder pictureList) {
		this.owner = owner;
		this.bundleList = bundleList;
		this.pictureList = pictureList;
	}
	
	@Override
	public void onSucceed() {
        // collect the distinct bundle configs
        final RootLoader loader = RootLoader.create();
        // The set is sized to the list length as an upper bound. Repeated configs are skipped, so
        // for configs A, B, A the set holds only A and B.
        IdSet bundleIds = new IdSet(((OrderedObjectSet) bundleList.value).size());
        for (int i=0; i<((OrderedObjectSet) bundleList.value).size(); i++) {
        	UserId config = ((BundleEntry) ((OrderedObjectSet) bundleList.value).get(i)).getConfig();
        	if (!bundleIds.contains(config)) {
        		// not yet added
        		bundleIds.add(config);
        	}
        }
        // Registration uses Callback.EMPTY and is not collected by the loader, so the file loading
        // does not wait for it.
        owner.session.getClient().getBundleService().register(Callback.EMPTY, bundleIds);
        
		// load files and pictures (conditionally)...
		Holder uploadedFiles = new Holder();
		Holder uploadedPictures = new Holder();
		// For example, a null category with pictures enabled loads both pending files and pending
		// pictures. The category NORMAL loads only the files for the bundles' pack IDs and never
		// fills uploadedPictures.
		if (owner.category == null) {
	        owner.session.getClient().getMapService().getStorage().loadPendingFiles(loader.collect(uploadedFiles));
			if (owner.session.getClient().getMapService().isPicturesEnabled()) {
		        owner.session.getClient().getMapService().getStorage().loadPendingPictures(loader.collect(uploadedPictures));
			}
		} else {
			// Pack IDs are added without a duplicate check, unlike the configs above.
			IdSet packIds = new IdSet(((OrderedObjectSet) bundleList.value).size());
			for (int i=0; i<((OrderedObjectSet) bundleList.value).size(); i++) {
				packIds.add(((BundleEntry) ((OrderedObjectSet) bundleList.value).get(i)).getPackId());
			}
			owner.session.getClient().getMapService().getStorage().loadFiles(loader.collect(uploadedFiles), packIds);
	        if (owner.session.getClient().getMapService().isPicturesEnabled() && owner.category == MapCategory.FORMAL) {
		        owner.session.getClient().getMapService().getStorage().loadPictures(loader.collect(uploadedPictures), packIds);
	        }
		}
		// The finish task runs once every load collected above has delivered into its holder.
		loader.then(new UploadFinishTask(this, uploadedFiles, uploadedPictures));		
	}
	
	@Override
	public void onFail(Exception e) {
		owner.doError(e);
	}
}
