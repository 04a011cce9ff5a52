/*
 * Holds the values of an order submission and writes them onto the session's contestant once the
 * server accepts, then succeeds the caller's callback.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.game.GameManager;

class OrderSubmitCallback extends VoidCallback {

	final String gameId;
	final String userId;
	final Picture2 orders;
	final int count;
	final String message;
	final VoidCallback callback;
	final GameManager session;

	OrderSubmitCallback(GameManager session, String gameId, String userId, Picture2 orders, int count, String message, VoidCallback callback) {
		this.session = session;
		this.gameId = gameId;
		this.userId = userId;
		this.orders = orders;
		this.count = count;
		this.message = message;
		this.callback = callback;
	}

	@Override
	public void succeed() {
		// Nothing is written before success, so a failed submit leaves the contestant's earlier
		// values in place and only passes the error on.
		session.contestant.setGameId(this.gameId);
		session.contestant.setUserId(this.userId);
		session.contestant.setOrders(this.orders);
		session.contestant.setCount(this.count);
		session.contestant.setMessage(this.message);
		this.callback.succeed();
	}

	@Override
	public void fail(Exception error) {
		this.callback.fail(error);
	}

}
