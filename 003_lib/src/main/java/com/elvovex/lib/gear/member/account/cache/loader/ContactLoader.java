package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.contact.EmailAddress;
import com.elvovex.lib.gear.account.UserId;

/**
 * Loads contact data (AccountContact) from the user service, as UserManager calls it.
 */
public interface ContactLoader {

	/** Finds the member with the given email; the callback gets its UserId. */
	public void loadEmail(Callback callback, EmailAddress email);

	/** Loads the contact data of one user. */
	public void load(Callback callback, UserId user, boolean current);

	/** Loads the contact data stored under the given key. */
	public void loadKey(Callback callback, Key key);

}
