/*
 * Receives Steam friends events for the owner. Persona changes bump a counter under the owner's
 * friend lock, and FriendsLoader polls that counter before it reads names. Rich presence join
 * requests go to the owner with the friend's ID and name. Overlay activation is recorded on the
 * owner, and every other event is only logged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamFriends;
import com.codedisaster.steamworks.SteamFriendsCallback;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamResult;
import com.elvovex.lib.boot.logging.Log;

class FriendsCallbacks implements SteamFriendsCallback {

	final SteamPlatform owner;

	FriendsCallbacks(SteamPlatform owner) {
		this.owner = owner;
	}

	@Override
	public void onPersonaStateChange(SteamID steamIDFriend, SteamFriends.PersonaChange change) {
		// The lock matches the reads in FriendsLoader, so the loader does not miss increments or
		// see a stale count.
		synchronized (owner.friendLock) {
			owner.pending++;
		}
	}

	// no longer a SteamFriendsCallback event in steamworks4j 1.10.0; kept, never called
	public void onSetPersonaNameResponse(boolean success, boolean localSuccess, SteamResult result) {
		Log.info("SteamFriends.onSetPersonaNameResponse: called but not used!");
	}

	@Override
	public void onFriendRichPresenceUpdate(SteamID steamIDFriend, int appId) {
		Log.info("SteamFriends.onFriendRichPresenceUpdate: called but not used!");
	}

	@Override
	public void onGameRichPresenceJoinRequested(SteamID steamIDFriend, String connect) {
		Log.debug("Steam/onGameRichPresenceJoinRequested: called (steamID=" + steamIDFriend + ", connect=" + connect + ")!");

		// get the user ID and name
		String steamID = steamIDFriend != null ? String.valueOf(SteamID.getNativeHandle(steamIDFriend)) : null;
		// The friend's native handle is passed as a decimal string, or null when no ID was given.
		// The persona name is looked up for the same ID.
		String personaName = owner.friends.getFriendPersonaName(steamIDFriend);
		owner.onRichPresenceJoin(steamID, personaName, connect);
	}

	/**
	 * Stores true while the overlay is open and false once it closes. The user-initiated flag and
	 * the app ID are ignored.
	 */
	@Override
	public void onGameOverlayActivated(boolean active, boolean userInitiated, int appID) {
		// save away if the overlay is currently used
		owner.ticketRequested = active;
	}

	@Override
	public void onGameLobbyJoinRequested(SteamID steamIDLobby, SteamID steamIDFriend) {
		Log.info("SteamFriends.onGameLobbyJoinRequested: called but not used!");
	}

	@Override
	public void onAvatarImageLoaded(SteamID steamIDFriend, int image, int width, int height) {
		Log.info("SteamFriends.onAvatarImageLoaded: called but not used!");
	}

	@Override
	public void onGameServerChangeRequested(String server, String password) {
		Log.info("SteamFriends.onGameServerChangeRequested: called but not used!");
	}

}
