package com.elvovex.lib.gear.sync.request;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Identity;
import com.elvovex.lib.gear.identity.Play;

/**
 * The play enrolment store of a match session: enrolments keyed by (play, user) Identity.
 */
public interface EnrolItemListener {

	public void setTimeout(long millis);

	public void fetch(Callback callback, Identity identity);

	public void fetchAll(Callback callback, KeyList identities);

	public void fetchRange(Callback callback, long first, long last, UserId user);

	public void fetchRange(Callback callback, long first, long last, Play play);

}
