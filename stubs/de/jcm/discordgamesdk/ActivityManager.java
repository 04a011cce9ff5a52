/*
 * Stand-in for the Discord game SDK (de.jcm.discordgamesdk), which no registry serves.
 * It connects to nothing: no Discord client is reached, no events are ever delivered.
 */
package de.jcm.discordgamesdk;

import de.jcm.discordgamesdk.activity.Activity;
import de.jcm.discordgamesdk.activity.ActivityJoinRequestReply;

public class ActivityManager {

	public void registerCommand(String command) {
	}

	public void registerSteam(int steamId) {
	}

	public void updateActivity(Activity activity) {
	}

	public void sendRequestReply(long userId, ActivityJoinRequestReply reply) {
	}
}
