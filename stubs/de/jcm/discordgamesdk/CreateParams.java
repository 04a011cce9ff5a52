/*
 * Stand-in for the Discord game SDK (de.jcm.discordgamesdk), which no registry serves.
 * It connects to nothing: no Discord client is reached, no events are ever delivered.
 */
package de.jcm.discordgamesdk;

public class CreateParams implements AutoCloseable {

	public enum Flags {
		DEFAULT, NO_REQUIRE_DISCORD
	}

	private long clientID;
	private Flags[] flags = { Flags.DEFAULT };
	private DiscordEventAdapter eventHandler;

	public void setClientID(long clientID) {
		this.clientID = clientID;
	}

	public void setFlags(Flags... flags) {
		this.flags = flags;
	}

	public void registerEventHandler(DiscordEventAdapter eventHandler) {
		this.eventHandler = eventHandler;
	}

	@Override
	public void close() {
	}
}
