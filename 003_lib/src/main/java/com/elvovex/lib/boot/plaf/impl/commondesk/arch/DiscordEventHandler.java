/*
 * Receives Discord SDK events for one DiscordService. Join and spectate invitations are turned
 * back into a party id and queued on the service as a JoinRequest, incoming join requests are
 * accepted, and current-user changes refresh the user the service reports; the remaining events
 * are only logged or ignored. Several handlers read service.core, so they depend on the core built
 * in DiscordService.restore.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.core.social.store.JoinRequest;
import com.elvovex.lib.text.StringUtil2;

import de.jcm.discordgamesdk.DiscordEventAdapter;
import de.jcm.discordgamesdk.activity.ActivityJoinRequestReply;
import de.jcm.discordgamesdk.user.DiscordUser;
import de.jcm.discordgamesdk.user.Relationship;

class DiscordEventHandler extends DiscordEventAdapter {

	final DiscordService service;
	
	DiscordEventHandler(DiscordService service) {
		this.service = service;
	}
	
	@Override
	public void onActivityJoin(String secret) {
		// The secret is kept out of the log because it carries the party id.
		Log.debug("Discord.onActivityJoin(secret=<hidden>)");
		// showMessage builds the join secret by shifting the party id by 1, so shifting by -1 here
		// gets the party id back; spectate pairs 2 with -2 the same way.
		dispatch(StringUtil2.shiftChars(secret, -1));
	}

	@Override
	public void onActivitySpectate(String secret) {
		Log.debug("Discord.onActivitySpectate(secret=<hidden>)");
		dispatch(StringUtil2.shiftChars(secret, -2));
	}
	
	private void dispatch(String secret) {
		// Join and spectate both end up as the same kind of JoinRequest, carrying only the
		// recovered id.
		service.enqueue(new JoinRequest(null, null, secret, true));
	}

	@Override
	public void onActivityJoinRequest(DiscordUser user) {
		Log.debug("Discord.onActivityJoinRequest(user=" + user + ")");
		// Every request is answered YES without asking the player.
		service.core.activityManager().sendRequestReply(user.getUserId(), ActivityJoinRequestReply.YES);
	}

	@Override
	public void onCurrentUserUpdate() {
		Log.debug("Discord.onCurrentUserUpdate()");
		// Cached for getName and getTitle, which return null until this event has arrived.
		service.user = service.core.userManager().getCurrentUser();
	}

	@Override
	public void onOverlayToggle(boolean locked) {
		Log.debug("Discord.onOverlayToggle(locked=" + locked + ")");
	}

	@Override
	public void onRelationshipRefresh() {
	}

	@Override
	public void onRelationshipUpdate(Relationship relationship) {
	}

	@Override
	public void onLobbyUpdate(long lobbyId) {
		Log.debug("Discord.onLobbyUpdate(lobbyId=" + lobbyId + ")");
	}

	@Override
	public void onLobbyDelete(long lobbyId, int reason) {
		Log.debug("Discord.onLobbyDelete(lobbyId=" + lobbyId + ", reason=" + reason + ")");
	}

	@Override
	public void onMemberConnect(long lobbyId, long userId) {
		Log.debug("Discord.onMemberConnect(lobbyId=" + lobbyId + ", userId=" + userId + ")");
	}

	@Override
	public void onMemberUpdate(long lobbyId, long userId) {
		Log.debug("Discord.onMemberUpdate(lobbyId=" + lobbyId + ", userId=" + userId + ")");
	}

	@Override
	public void onMemberDisconnect(long lobbyId, long userId) {
		Log.debug("Discord.onMemberDisconnect(lobbyId=" + lobbyId + ", userId=" + userId + ")");
	}

	@Override
	public void onLobbyMessage(long lobbyId, long userId, byte[] data) {
		Log.debug("Discord.onLobbyMessage(lobbyId=" + lobbyId + ", userId=" + userId + ")");
	}

	@Override
	public void onSpeaking(long lobbyId, long userId, boolean speaking) {
		Log.debug("Discord.onSpeaking(lobbyId=" + lobbyId + ", userId=" + userId + ")");
	}

	@Override
	public void onNetworkMessage(long lobbyId, long userId, byte channelId, byte[] data) {
		Log.debug("Discord.onNetworkMessage(lobbyId=" + lobbyId + ", userId=" + userId + ", channelId=" + channelId + ")");
	}

	@Override
	public void onMessage(long peerId, byte channelId, byte[] data) {
		Log.debug("Discord.onMessage(peerId=" + peerId + ", channelId=" + channelId + ")");
	}

	@Override
	public void onRouteUpdate(String routeData) {
		Log.debug("Discord.onRouteUpdate(routeData=" + routeData + ")");
	}
	
}
