/*
 * First step of loading the list. It receives the loaded batch and collects the distinct user ids
 * of its submissions. It then asks the session's account service for those accounts, chaining a
 * DisplaySubmissionsCallback that holds the batch. Errors close the manager window and show the
 * exception.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.base.data.collection.ObjectSet;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.ui.Layouts;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.gear.social.account.UserId;
import com.elvovex.lib.gear.ware.translation.Submission;
import com.elvovex.lib.gear.ware.translation.service.SubmissionBatch;

class LoadSubmissionsCallback extends ThreadSafeCallback { // needs to update UI

    final SubmissionManager owner;

    LoadSubmissionsCallback(SubmissionManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleFloat(float progress) {
        // NOP
    }

    public void loadSubmissions(final SubmissionBatch submissions) {
        // load related accounts
        ObjectSet cache = new ObjectSet(submissions.size() / 2L); // guess 2 submissions per user
        for (int i = 0; i < submissions.size(); i++) {
            Submission s = submissions.get(i);
            UserId user = s.getUserId();
            // Submissions without a user id are not requested, so the manager later finds no
            // cached account for them.
            if (user != null) {
                if (!cache.contains(user)) {
                    cache.add(user); // mark load
                }
            }
        }

        // Relies on the manager's submissionSource having been set, since it is dereferenced here.
        owner.submissionSource.getSession().getAccountService().loadAccounts(new DisplaySubmissionsCallback(this, submissions), cache);
    }

    @Override
    public void handleError(LocalizedException exception) {
        // got an error but we want to display the exception
        owner.window.close();
        Layouts.showError(exception);
    }

    @Override
    public void handleObject(Object obj) {
        loadSubmissions((SubmissionBatch) obj);
    }
}
