package com.elvovex.lib.gear.game.service;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.gear.cache.page2.PageKey;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.account.UserId;

/**
 * Remote service for game entries.
 */
public interface GameService extends LongCallback {

	/** Enters the game; the callback receives the resulting page key. */
	public void enter(Callback callback, Key game, UserId user, String address);
	
	/** Publishes the given entry. */
	public void publish(VoidCallback callback, PageKey game, boolean open);

	/** Deletes the given entry. */
	public void delete(VoidCallback callback, PageKey key);

	/**
	 * Updates the user's session in the given game; the callback gets no value.
	 */
	public void update(VoidCallback callback, Key game, Key2 session, UserId user);

}
