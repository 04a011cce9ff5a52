package com.elvovex.lib.boot.core.social.store;

import com.elvovex.lib.boot.review.ServiceTask;

/**
 * A request to join a game, received through a store/social service (an invite, or a join or
 * spectate request). The connect string is handed on as the status text.
 */
public final class JoinRequest implements ServiceTask {

	private final String senderId;
	private final String senderName;
	private final String connect;
	private final boolean direct;

	public JoinRequest(String senderId, String senderName, String connect, boolean direct) {
		this.senderId = senderId;
		this.senderName = senderName;
		this.connect = connect;
		this.direct = direct;
	}

	@Override
	public boolean isAvailable() {
		return direct;
	}

	@Override
	public String getStatusText() {
		return connect;
	}

	@Override
	public String getSender() {
		return senderName;
	}
}
