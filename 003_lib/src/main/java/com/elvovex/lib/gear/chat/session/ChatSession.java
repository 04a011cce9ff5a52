package com.elvovex.lib.gear.chat.session;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.DelegatingNetwork;

/**
 * The client VO class for a chat session.
 */
public final class ChatSession extends DelegatingNetwork {
	
	// underlying source-target identification
	final Key target;

	// the name of the session
	final String name;

	// true if the connected users list is tracked for this session
	final boolean connected;
	
	// true if this session is chat verified
	final boolean verified;
	
	// the chat controller handling chat behavior
	private final ChatControl state;
	
	/**
	 * The controller is created last because it delegates back to this fully set up session.
	 */
	ChatSession(ChatRoom network, Key target, String name, boolean connected, boolean verified) {
		// network delegate
		super(network);
		
		// keep values
		this.target = target;
		this.name = name;
		this.connected = connected;
		this.verified = verified;
		
		// create the chat controller (delegating to us for network access)
		this.state = new ChatController(this);
	}
	
	/**
	 * Returns the chat room network instance.
	 */
	public ChatRoom getRoom() {
		// The delegate is always the ChatRoom given to the constructor, so this cast holds.
		return (ChatRoom)super.getNetwork();
	}
	
	/**
	 * Returns the underlying chat state. 
	 */
	public ChatControl getState() {
		return state;
	}

	/**
	 * Overridden so network access goes through the room.
	 */
	@Override
	public CachedNetwork getNetwork() {
		return getRoom();
	}

}
