/*
 * Counts replies from re-applying the bundle to extra locales and finishes the upload once the
 * count reaches the number of locales.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class UploadLocaleCounter extends ThreadSafeVoidCallback {

	final UploadLocaleCallback owner;
	final int[] counter;
	final ObjectList locales;
	
	UploadLocaleCounter(UploadLocaleCallback owner, int[] counter, ObjectList locales) {
		this.owner = owner;
		this.counter = counter;
		this.locales = locales;
	}
	
	// -- ThreadSafeVoidCallback --
	
	@Override
	public void onSucceed() {
		counter[0]++;
		if (counter[0] >= locales.size()) {
			// finished
			owner.owner.finish();
		}
	}
	
	@Override
	public void onFail(Exception e) {
		// A failure is logged and counted as a reply, so a failed locale still lets the upload
		// finish with the success dialog.
		Log.error(e, "Error uploading extra locale.");
		this.onSucceed();
	}

}
