/*
 * Listener behind each row's Reject button. On release it shows a rejecting status text and asks
 * the batch to reject only the one stored submission. RejectSingleCallback then redraws the
 * manager from the same batch and cache.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.data.collection.ObjectMap;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.gear.ware.translation.Submission;
import com.elvovex.lib.gear.ware.translation.service.SubmissionBatch;

class RejectSingleAction extends AbstractImageButtonListener {
	final SubmissionBatch submissions;
	final ObjectMap cache;
	final Submission submission;
	final SubmissionManager owner;
	
	RejectSingleAction(SubmissionManager owner, SubmissionBatch submissions, ObjectMap cache, Submission submission) {
		this.owner = owner;
		this.submissions = submissions;
		this.cache = cache;
		this.submission = submission;
	}

	@Override
	public void onRelease() {
		// reject
		final TextField status = TextField.create(Messages.getMessage("rejecting[i18n]: rejecting") + "...");
		// No filtering happens here, because the submission was bound to this listener when its
		// row was built.
		submissions.reject(new RejectSingleCallback(this, status), submission);
	}
}
