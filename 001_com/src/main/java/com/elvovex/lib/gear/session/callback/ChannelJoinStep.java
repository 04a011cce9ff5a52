package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Once the preceding step finishes, joins the named channel; errors from either stage go to the
 * same callback.
 */
class ChannelJoinStep extends VoidCallback {
	
	Session owner;
	GearConfig member;
	boolean flag;
	VoidCallback callback;
	String channel;
	
	ChannelJoinStep(Session owner, GearConfig member, boolean flag, VoidCallback callback, String channel) {
		this.owner = owner;
		this.member = member;
		this.flag = flag;
		this.callback = callback;
		this.channel = channel;
	}

	@Override
	public void onDone() {
		// ChannelJoinCallback reads member, flag and callback back from this step.
		owner.getChannels().join(new ChannelJoinCallback(this), channel);
	}
	
	@Override
	public void onError(Exception e) {
		callback.onError(e);
	}
	
}
