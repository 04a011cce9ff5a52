/*
 * Receives Discord SDK events for one DiscordPlatform and turns the few that matter into changes
 * on that platform. A join or spectate secret is run through Strings.cipher and queued on the
 * platform as a UserInvite. Every join request is answered with YES through the platform's core. A
 * current-user update stores the user on the platform, where its ID and name getters read it. The
 * remaining lobby, member, network and overlay events are only logged, and the relationship events
 * are ignored.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.base.util.Strings;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.core.service.store.UserInvite;

import de.jcm.discordgamesdk.DiscordEventAdapter;
import de.jcm.discordgamesdk.activity.ActivityJoinRequestReply;
import de.jcm.discordgamesdk.user.DiscordUser;
import de.jcm.discordgamesdk.user.Relationship;

/**
 * Discord Event handler.
 */
class DiscordEventHandler extends DiscordEventAdapter {

	/**
	 * Shared with the platform: handlers read its core field, write its user field and queue
	 * invites through it, so the platform must outlive this handler.
	 */
	final DiscordPlatform platform;
	
	DiscordEventHandler(DiscordPlatform platform) {
		this.platform = platform;
	}

	/**
	 * Called when the user joins a game via Discord.
	 * 
	 * @param secret join secret
	 */
	@Override
	public void onActivityJoin(String secret) {
		// The secret is left out of the log on purpose; only the event name is written.
		Log.debug("Discord.onActivityJoin(secret=<hidden>)");

		// decode secret and dispatch invite
		String value = Strings.cipher(secret, -1);
		// Join and spectate take the same path into dispatchInvite and differ only in the cipher
		// argument, -1 here and -2 for spectate.
		dispatchInvite(value);
	}
	
	@Override
	public void onActivitySpectate(String secret) {
		Log.debug("Discord.onActivitySpectate(secret=<hidden>)");

		// decode secret and dispatch invite
		String value = Strings.cipher(secret, -2);
		dispatchInvite(value);
	}
	
	/** dispatch invite **/
	private void dispatchInvite(String value) {
		// keep invite to dispatch
		platform.enqueue(new UserInvite(null, null, value, true));
	}
	
	@Override
	public void onActivityJoinRequest(final DiscordUser user) {
		Log.debug("Discord.onActivityJoinRequest(user=" + user + ")");
		
		// No user is checked or filtered: every incoming join request is accepted straight away.
		// This relies on platform.core being set when the event arrives.
		platform.core.activityManager().sendRequestReply(user.getUserId(), ActivityJoinRequestReply.YES);
	}
	 
	@Override
	public void onCurrentUserUpdate() {
		// Until this event has fired, platform.user stays null, and the platform's getUserId and
		// getUserName return null.
		Log.debug("Discord.onCurrentUserUpdate()");
		
		// store discord user data
		platform.user = platform.core.userManager().getCurrentUser();
	}

	@Override
	public void onOverlayToggle(boolean locked) {
		Log.debug("Discord.onOverlayToggle(locked=" + locked + ")");
	}
	
	/**
	 * Relationship events are ignored entirely, not even logged.
	 */
	@Override
	public void onRelationshipRefresh() {
	}
	
	@Override
	public void onRelationshipUpdate(Relationship relationship) {
	}
	
	/**
	 * From here to the end, lobby, member, voice and network events are only logged. The byte
	 * payloads are neither read nor logged, while route data is logged in full.
	 */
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
