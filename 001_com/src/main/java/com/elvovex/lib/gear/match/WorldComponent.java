package com.elvovex.lib.gear.match;

/**
 * Base for parts bound to one world session.
 */
public abstract class WorldComponent {
	private final WorldSession session;
	protected WorldComponent(WorldSession session) {
		this.session = session;
	}
	protected final WorldSession getSession() {
		return this.session;
	}
}
