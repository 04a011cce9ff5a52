package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.Callback;

/**
 * Turns the result of a find-by-name (the UserId of the member with that name, or null) into the
 * answer whether the name is taken (a Boolean) for the target callback.
 */
class NameTakenCallback extends Callback {

	final Callback target;

	NameTakenCallback(Callback target) {
		this.target = target;
	}

	@Override
	public void succeed(Object user) {
		this.target.succeed(Boolean.valueOf(user != null));
	}

	@Override
	public void fail(Exception e) {
		this.target.fail(e);
	}

}
