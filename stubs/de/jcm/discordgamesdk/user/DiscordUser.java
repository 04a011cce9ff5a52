/*
 * Stand-in for the Discord game SDK (de.jcm.discordgamesdk), which no registry serves.
 * It connects to nothing: no Discord client is reached, no events are ever delivered.
 */
package de.jcm.discordgamesdk.user;

public class DiscordUser {

	private final long userId;
	private final String username;

	public DiscordUser(long userId, String username) {
		this.userId = userId;
		this.username = username;
	}

	public long getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	@Override
	public String toString() {
		return username + " (" + userId + ")";
	}
}
