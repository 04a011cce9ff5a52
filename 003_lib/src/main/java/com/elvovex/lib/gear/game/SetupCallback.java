package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.film.Picture2;

/**
 * Applies the account details to the owner's stats only after the wrapped request succeeds, then
 * notifies the next callback; on failure the stats are left unchanged.
 */
class SetupCallback extends VoidCallback {

	final String name;
	final String type;
	final Picture2 settings;
	final int count;
	final String key;

	final GameManager owner;
	final VoidCallback callback;

	SetupCallback(final GameManager owner, final String name, final String type, final Picture2 settings, final int count, final String key, final VoidCallback callback) {
		this.owner = owner;
		this.name = name;
		this.type = type;
		this.settings = settings;
		this.count = count;
		this.key = key;

		this.callback = callback;
	}

    @Override
	public void succeed() {
		owner.getStats().setNickname(name);
		owner.getStats().setRealName(type);
		owner.getStats().setPict(settings);
		owner.getStats().setLevel(count);
		owner.getStats().setTitle(key);

		// Runs after all stats setters, so the next callback sees the updated values.
		callback.succeed();
	}

    @Override
	public void fail(Exception e) {
		callback.fail(e);
	}

}
