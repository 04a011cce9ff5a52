/*
 * Finishes one successful download once the play set has processed its temp file and produced a
 * Pack. onComplete moves the file through openLinked to the location matching the download's flags
 * and files the handle in exactly one of the manager's sets. It then reports completion to the
 * loader's results. Any exception in that path, or a failure passed to fail, is logged and
 * reported as a failed download instead.
 */
package com.elvovex.lib.gear.cache;

import com.elvovex.lib.common.sync.state.StateToken;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.PlayMapping;
import com.elvovex.lib.gear.ware.download.Download;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class DownloadCallback extends Callback {
	
	final DownloadListener parent;
	final Download bundle;
	
	DownloadCallback(DownloadListener parent, Download bundle) {
		this.parent = parent;
		this.bundle = bundle;
	}

	public void onComplete(Pack pack) {
		try {
			// digest ok, let's copy the file ourself...
			if (this.bundle.isPending()) {
				PackHandle handle = this.parent.owner.playSet.openLinked(pack, this.bundle.getTempFile(), this.parent.owner.playSet.getEvalFile(pack.getKey16()));
				synchronized (this.parent.owner.manager.lock) {
					this.parent.owner.manager.evaluated.put(handle.getPack().getId(), handle);
					this.parent.owner.manager.state = StateToken.create();
				}				
			} else if (this.bundle.hasFile()) {
				PackHandle handle = this.parent.owner.playSet.openLinked(pack, this.bundle.getTempFile(), this.parent.owner.playSet.getRefFile(pack.getKey16()));
				synchronized (this.parent.owner.manager.lock) {
					this.parent.owner.manager.temporary.put(handle.getPack().getId(), handle);
					this.parent.owner.manager.state = StateToken.create();
					
					// map the bundle to its play address
					this.parent.owner.manager.playMapping.add(handle.getPack().getId(), this.bundle.getFile());
					// save info
					try {
						// A save failure is only logged; the download still counts as complete.
						this.parent.owner.manager.playMapping.save(PlayMapping.getPlayPath(this.parent.owner.playSet));
					} catch (Exception ex) {
						Log.error("Error saving play mapping.");
					}
				}
			} else {
				PackHandle handle = this.parent.owner.playSet.openLinked(pack, this.bundle.getTempFile(), this.parent.owner.playSet.getDataFile(pack.getKey16()));
				synchronized (this.parent.owner.manager.lock) {
					this.parent.owner.manager.stored.put(handle.getPack().getId(), handle);
					this.parent.owner.manager.state = StateToken.create();
				}
			}
			// and notify of success...
			this.parent.owner.manager.loader.getResults().complete(this.bundle);
		} catch (Exception ex) {
			Log.warn("Download-PackDigest-Copy of \"" + this.bundle.toString() + "\" has failed.", ex);
			this.parent.owner.manager.loader.getResults().fail(this.bundle, ex);
		}
	}

	@Override
	public void fail(Exception exception) {
		Log.warn("Download-PackDigest of \"" + this.bundle.toString() + "\" has failed.", exception);
		this.parent.owner.manager.loader.getResults().fail(this.bundle, exception);
	}

	/**
	 * The result must be a Pack; the cast runs outside onComplete's try, so another type throws
	 * here rather than being reported as a failure.
	 */
	@Override
	public void succeed(Object result) {
		onComplete((Pack)result);		
	}

}
