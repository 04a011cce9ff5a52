/*
 * Base class that holds one game session handle, fixed at construction, for its subclasses to
 * read.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.gear.game.GameSessionHandle;

public abstract class WorldComponent {
	private final GameSessionHandle session;
	protected WorldComponent(GameSessionHandle session) {
		this.session = session;
	}
	protected final GameSessionHandle getSession() {
		return this.session;
	}
}
