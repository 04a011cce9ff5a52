package com.brineno.app.manual;

/**
 * The view rule of a player's session: it looks through the session's player (getData()).
 */
public final class PlayerRule extends Rule {

	private final Session session;

	public PlayerRule(Session session) {
		this.session = session;
	}

}
