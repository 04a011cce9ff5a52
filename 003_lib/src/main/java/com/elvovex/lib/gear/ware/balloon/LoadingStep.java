/*
 * Bridges the asynchronous loader's listener to the caller's LoadListener, refreshing the loading
 * box on both outcomes before passing the result on.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.ware.draw.Work;
import com.elvovex.lib.gear.ware.draw.LoadListener;

class LoadingStep implements LoadListener {

	final LoadCallback parent;
	final TextBlock progress;

	LoadingStep(LoadCallback parent, TextBlock progress) {
		this.parent = parent;
		this.progress = progress;
	}

	@Override
	public void onLoaded(Work work, Handle file, ByteSignature signature) {
		progress.refresh();
		// The handle is cast to StoredResource. A handle of any other type throws
		// ClassCastException here, after the box has been refreshed.
		parent.callback.onLoaded(work, (StoredResource)file, signature); 
	}

	@Override
	public void onError(Exception e) {
		progress.refresh();
		parent.callback.onError(e);
	}

}
