/*
 * Stand-in for the Discord game SDK (de.jcm.discordgamesdk), which no registry serves.
 * It connects to nothing: no Discord client is reached, no events are ever delivered.
 */
package de.jcm.discordgamesdk;

import de.jcm.discordgamesdk.user.DiscordUser;

public class UserManager {

	/** Returns the signed-in Discord user; with no Discord client there is none (null). */
	public DiscordUser getCurrentUser() {
		return null;
	}
}
