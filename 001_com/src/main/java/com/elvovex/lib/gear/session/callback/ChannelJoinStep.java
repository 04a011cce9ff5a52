/*
 * Runs after a preceding void task: on success it asks the session's channel service to join the
 * named channel, giving a ChannelJoinCallback that reads this step's fields; on failure it
 * forwards the error and no join is attempted.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;

class ChannelJoinStep extends VoidCallback {
	
	Session owner;
	UserId member;
	boolean flag;
	VoidCallback callback;
	String channel;
	
	ChannelJoinStep(Session owner, UserId member, boolean flag, VoidCallback callback, String channel) {
		this.owner = owner;
		this.member = member;
		this.flag = flag;
		this.callback = callback;
		this.channel = channel;
	}

	@Override
	public void succeed() {
		owner.getChannels().join(new ChannelJoinCallback(this), channel);
	}
	
	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}
	
}
