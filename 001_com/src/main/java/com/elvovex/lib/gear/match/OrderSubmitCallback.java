package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.common.image.Picture;

class OrderSubmitCallback extends VoidCallback {

	final String gameId;
	final String userId;
	final Picture orders;
	final int count;
	final String message;
	final VoidCallback callback;
	final MatchSession session;

	OrderSubmitCallback(MatchSession session, String gameId, String userId, Picture orders, int count, String message, VoidCallback callback) {
		this.session = session;
		this.gameId = gameId;
		this.userId = userId;
		this.orders = orders;
		this.count = count;
		this.message = message;
		this.callback = callback;
	}

	@Override
	public void onDone() {
		session.contestant.setGameId(this.gameId);
		session.contestant.setUserId(this.userId);
		session.contestant.setOrders(this.orders);
		session.contestant.setCount(this.count);
		session.contestant.setMessage(this.message);
		this.callback.onDone();
	}

	@Override
	public void onError(Exception error) {
		this.callback.onError(error);
	}

}
