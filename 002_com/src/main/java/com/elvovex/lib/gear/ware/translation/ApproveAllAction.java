/*
 * Button listener that, on release, approves every submission in the shown list that belongs to
 * one user and one language. It filters the shared list, shows a status text, and hands the
 * matching submissions to the batch's accept call. An ApproveAllCallback then redraws the manager
 * using the stored batch and account cache.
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

class ApproveAllAction extends AbstractImageButtonListener {
	final List submissions;
	final UserId user;
	final Language language;
	final SubmissionBatch batch;
	final ObjectMap cache;
	final SubmissionManager owner;

	ApproveAllAction(SubmissionManager owner, List submissions, UserId user, Language language, SubmissionBatch batch, ObjectMap cache) {
		this.owner = owner;
		this.submissions = submissions;
		this.user = user;
		this.language = language;
		this.batch = batch;
		this.cache = cache;
	}

	@Override
	public void onRelease() {
		// build array of all accepted
		final List applicable = new ArrayList(submissions.size());
		// Scans the whole list passed in, not just one group, so the user and language fields
		// decide what is approved. An empty match is still sent to accept as an empty array.
		for (int i = 0; i < submissions.size(); i++) {
			final Submission s = (Submission) submissions.get(i);
			if (User.equals(user, s.getUserId()) &&
					language.equals(s.getLanguage())) {
				applicable.add(s);
			}
		}

		// approve them
		final TextField status = TextField.create(Messages.getMessage("accepting[i18n]: accepting") + "...");
		// The status field is handed to the callback, which disposes it on both success and
		// failure.
		batch.accept(new ApproveAllCallback(this, status), (Submission[]) applicable.toArray(new Submission[applicable.size()]));
	}
}
