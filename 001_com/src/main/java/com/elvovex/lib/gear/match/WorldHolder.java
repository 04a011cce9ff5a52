package com.elvovex.lib.gear.match;

import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.chat.session.ChatControl;

/**
 * Holder for a world entry; world is read-only here.
 */
public final class WorldHolder {
	private GearServer world;
	/** The local chat of the single player room; read-only here as well. */
	private ChatControl chat;
	
	public GearServer getWorld() {
		return world;
	}
	
	public ChatControl getChat() {
		return chat;
	}
	
}
