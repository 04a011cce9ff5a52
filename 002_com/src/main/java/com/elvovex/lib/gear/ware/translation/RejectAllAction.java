/*
 * Button listener that, on release, rejects every submission in the shown list belonging to one
 * user and one language. It mirrors the approve-all action but calls the batch's reject. A
 * RejectAllCallback redraws the manager from the stored batch and account cache.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.data.collection.ObjectMap;
import com.elvovex.lib.base.lang.util.User;
import com.elvovex.lib.base.locale.Language;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.gear.social.account.UserId;
import com.elvovex.lib.gear.ware.translation.Submission;
import com.elvovex.lib.gear.ware.translation.service.SubmissionBatch;

import java.util.ArrayList;
import java.util.List;

class RejectAllAction extends AbstractImageButtonListener {
	final List submissions;
	final UserId user;
	final Language language;
	final SubmissionBatch batch;
	final ObjectMap cache;
	final SubmissionManager owner;
	
	RejectAllAction(SubmissionManager owner, List submissions, UserId user, Language language, SubmissionBatch batch, ObjectMap cache) {
		this.owner = owner;
		this.submissions = submissions;
		this.user = user;
		this.language = language;
		this.batch = batch;
		this.cache = cache;
	}

	@Override
	public void onRelease() {
		// build array of all rejected
		final List applicable = new ArrayList(submissions.size());
		// Filters the full list passed by the manager, so only entries matching both the user and
		// the language are rejected. An empty match is still sent to reject as an empty array.
		for (int i = 0; i < submissions.size(); i++) {
			final Submission s = (Submission) submissions.get(i);
			if (User.equals(user, s.getUserId()) &&
					language.equals(s.getLanguage())) {
				applicable.add(s);
			}
		}

		// reject them
		final TextField status = TextField.create(Messages.getMessage("rejecting[i18n]: rejecting") + "...");
		// The callback owns the status field and disposes it whether the request succeeds or
		// fails.
		batch.reject(new RejectAllCallback(this, status), (Submission[]) applicable.toArray(new Submission[applicable.size()]));
	}
}
