/*
 * Receives Steamworks friends events for SteamPlatform. Persona state changes raise
 * owner.pendingCount under friendsLock, which FriendsLoader polls before reading names and
 * avatars. Overlay activation is copied into owner.authPending, and rich presence join requests
 * are forwarded to owner.onRichPresenceJoin. The remaining events are only logged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamFriends;
import com.codedisaster.steamworks.SteamFriendsCallback;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamResult;
import com.elvovex.lib.boot.log.Log;

class SteamFriendsListener implements SteamFriendsCallback {
	
	
	// class members
	
	final SteamPlatform owner;
	
	
	// constructor
	
	SteamFriendsListener(SteamPlatform owner) {
		this.owner = owner;
	}

	
	// public methods
	
	public void onPersonaStateChange(SteamID steamID, SteamFriends.PersonaChange persona) {
		synchronized (owner.friendsLock) {
			// Each change counts once, including repeats for the same friend, so the count
			// measures events rather than distinct friends.
			owner.pendingCount++;
		}
	}

	public void onSetPersonaNameResponse(boolean success, boolean local, SteamResult result) {
		Log.debug("SteamFriends.onSetPersonaNameResponse: called but not used!");
	}
	
	public void onFriendRichPresenceUpdate(SteamID steamIDFriend, int appID) {
		Log.debug("SteamFriends.onFriendRichPresenceUpdate: called but not used!");
	}
	
	public void onGameRichPresenceJoinRequested(SteamID steamIDFriend, String connect) {
		Log.info("Steam/onGameRichPresenceJoinRequested: called (steamID=" + steamIDFriend + ", connect=" + connect + ")!");
		// The friend ID is passed on as the decimal string of the native handle, the same form
		// FriendsLoader gives Friend IDs, or null when no SteamID was given.
		String friendId = steamIDFriend != null? String.valueOf(SteamID.getNativeHandle(steamIDFriend)) : null;
		String friendName = owner.friends.getFriendPersonaName(steamIDFriend);
		owner.onRichPresenceJoin(friendId, friendName, connect);
	}

	public void onGameOverlayActivated(boolean active) {
		owner.authPending = active;
	}
	
	public void onGameLobbyJoinRequested(SteamID steamIDLobby, SteamID steamIDFriend) {
		Log.debug("SteamFriends.onGameLobbyJoinRequested: called but not used!");
	}
	
	public void onAvatarImageLoaded(SteamID steamIDFriend, int image, int width, int height) {
		Log.debug("SteamFriends.onAvatarImageLoaded: called but not used!");
	}
	
	public void onGameServerChangeRequested(String server, String password) {
		Log.debug("SteamFriends.onGameServerChangeRequested: called but not used!");
	}
}
