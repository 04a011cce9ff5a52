/*
 * Second step of loading the list. It receives the account map from the account service and draws
 * the batch it carries, using that map as the account cache. An error closes the manager window
 * before the exception is shown.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.data.collection.ObjectMap;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.ui.Layouts;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.gear.ware.translation.service.SubmissionBatch;

class DisplaySubmissionsCallback extends ThreadSafeCallback { // needs to update UI
	
	final SubmissionBatch submissions;
	final LoadSubmissionsCallback parent;
	
	DisplaySubmissionsCallback(LoadSubmissionsCallback parent, SubmissionBatch submissions) {
		this.parent = parent;
		this.submissions = submissions;
	}

	@Override
	public void handleFloat(float progress) {
		// NOP
	}
	
	public void display(ObjectMap accounts) {
		parent.owner.layout.clear();
		
		parent.owner.showSubmissions(submissions, accounts);
	}
	
	@Override
	public void handleError(LocalizedException exception) {
		// got an error but we want to display the exception
		parent.owner.window.close();
		Layouts.showError(exception);
	}

	@Override
	public void handleObject(Object obj) {
		// The result must be the account map that SubmissionManager looks up by user id; any other
		// type fails this cast.
		display((ObjectMap) obj);
	}
}
