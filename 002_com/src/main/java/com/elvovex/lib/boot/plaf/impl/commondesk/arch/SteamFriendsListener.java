/*
 * Receives Steam friends callbacks for SteamPlatform. Each persona state change increments the
 * platform's shared counter under friendsLock, and FriendListLoader polls that counter to tell
 * when requested friend data has arrived. Rich presence join requests go to the platform with the
 * friend's id and name. The other events are only logged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamFriends;
import com.codedisaster.steamworks.SteamFriendsCallback;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamResult;
import com.elvovex.lib.boot.log.Log;

class SteamFriendsListener implements SteamFriendsCallback {
    final SteamPlatform platform;

    SteamFriendsListener(final SteamPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void onPersonaStateChange(final SteamID steamID, final SteamFriends.PersonaChange personaChange) {
        // The lock is needed because FriendListLoader threads read this counter while Steam
        // callbacks arrive on the thread that pumps runCallbacks. Every change counts once,
        // whichever user it concerns.
        synchronized (platform.friendsLock) {
            platform.personaChangeCount++;
        }
    }

    @Override
    public void onSetPersonaNameResponse(final boolean success, final boolean localSuccess, final SteamResult result) {
        Log.debug("SteamFriends.onSetPersonaNameResponse: called but not used!");
    }

    @Override
    public void onFriendRichPresenceUpdate(final SteamID steamID, final int i) {
        Log.debug("SteamFriends.onFriendRichPresenceUpdate: called but not used!");
    }

    @Override
    public void onGameRichPresenceJoinRequested(final SteamID steamID, final String connect) {
        Log.info("Steam/onGameRichPresenceJoinRequested: called (steamID=" + steamID + ", connect=" + connect + ")!");
        // Formats the id the same way as Friend ids, as the decimal native handle, so the receiver
        // can match it against a loaded friend list; a null steamID gives a null id.
        String id = (steamID != null ? String.valueOf(SteamID.getNativeHandle(steamID)) : null);
        String name = platform.friends.getFriendPersonaName(steamID);

        // The connect string is passed through unchanged.
        platform.onRichPresenceJoinRequested(id, name, connect);
    }

    @Override
    public void onGameOverlayActivated(final boolean active) {
        Log.debug("SteamFriends.onOverlayActivated: called but not used!");  // called when the Steam overlay is activated or deactivated
    }

    @Override
    public void onGameLobbyJoinRequested(final SteamID lobbyID, final SteamID friendID) {
        Log.debug("SteamFriends.onGameLobbyJoinRequested: called but not used!");
    }

    @Override
    public void onAvatarImageLoaded(final SteamID steamID, final int image, final int width, final int height) {
        Log.debug("SteamFriends.onAvatarImageLoaded: called but not used!");
    }
}
