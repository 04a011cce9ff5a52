/*
 * Implements AbstractSteam's hooks with the Steamworks4J wrappers: startup and shutdown, session
 * tickets, user id and persona name, stats and achievements, rich presence, invites and friend
 * loading. initSteam creates the wrapper fields that the other methods use, and shutdownSteam
 * disposes them and sets them to null. Friend loading has two stages. requestAuthTicketNative
 * collects online friends and issues information requests, counted in pendingFriendRequests. A
 * FriendListLoader thread then waits until SteamFriendsListener has counted enough persona
 * changes. Listener callbacks only arrive while runCallbacks is being called.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamAPI;
import com.codedisaster.steamworks.SteamApps;
import com.codedisaster.steamworks.SteamAuthTicket;
import com.codedisaster.steamworks.SteamFriends;
import com.codedisaster.steamworks.SteamFriends.FriendFlags;
import com.codedisaster.steamworks.SteamFriends.PersonaState;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamUser;
import com.codedisaster.steamworks.SteamUserStats;
import com.codedisaster.steamworks.SteamUtils;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.base.social.friend.Friend;
import com.elvovex.lib.boot.base.social.friend.OnlineStatus;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.text.codec.bytes.ByteCodec;
import com.elvovex.lib.gear.ware.award.AwardType;
import lombok.SneakyThrows;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SteamPlatform extends AbstractSteam {
    // steam reference
    private SteamApps apps;
    /**
     * Package-private so FriendListLoader and the listeners can reach the same wrapper instances.
     */
    SteamUtils utils;
    private SteamUser user;
    private SteamUserStats userStats;
    SteamFriends friends;

    private boolean initialized = false;

    /**
     * Number of persona state changes reported by Steam. Compared against the
     * number of outstanding user information requests to tell when the
     * requested friend data has arrived.
     */
    int personaChangeCount = 0;
    /**
     * Running total of information requests Steam accepted, across all calls. It is never reset,
     * so it stays comparable to personaChangeCount, which is never reset either.
     */
    private int pendingFriendRequests = 0;
    /**
     * Guards both counters, which are touched by the requesting thread, the Steam callback thread
     * and loader threads.
     */
    final Object friendsLock = new Object();

    /**
     * Constructor with app id.
     */
    public SteamPlatform(final String appID) {
        super(appID);
    }

    @Override
    protected String getTitle() {
        return "Steamworks4J";
    }

    @Override
    protected String getLanguageName() {
        return apps.getCurrentGameLanguage();
    }

    @Override
    public boolean isInitialized2() {
        return initialized;
    }

    @Override
    protected void initSteam(final int appID) {
        // On failure initialized stays false and every wrapper field stays null.
        if (!SteamAPI.init()) {
            Log.warn("Could not initialize steam; maybe Steam is not running.");
        } else {
            // init API:
            apps = new SteamApps();
            // Each listener receives this instance, so Steam callbacks land back on the same
            // platform object.
            utils = new SteamUtils(new SteamUtilsListener(this));
            utils.setOverlayNotificationPosition(SteamUtils.NotificationPosition.BottomLeft);
            user = new SteamUser(new SteamUserListener(this));
            userStats = new SteamUserStats(new SteamUserStatsListener(this));
            friends = new SteamFriends(new SteamFriendsListener(this));

            // print details and we are done:
            final String userId = getUserId();
            final String username = getPersonaName();
            Log.debug("Steam/" + getTitle() + " (ini): successfully initialized (appID=" + appID + ") for " + userId + "/" + username + ".");

            // Set last, so isInitialized2 reports true only once every wrapper exists.
            initialized = true;
        }
    }

    @Override
    protected void runCallbacks() {
        // Callbacks are pumped only while Steam is running; nothing is dispatched otherwise.
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
    }

    @Override
    protected void shutdownSteam() {
        // Wrappers are disposed in reverse order of creation before SteamAPI.shutdown; a second
        // call finds initialized false and only logs.
        if (initialized) {
            // dispose main reference:
            if (friends != null) {
                friends.dispose();
                friends = null;
            }
            if (userStats != null) {
                userStats.dispose();
                userStats = null;
            }
            if (user != null) {
                user.dispose();
                user = null;
            }
            if (utils != null) {
                utils.dispose();
                utils = null;
            }
            if (apps != null) {
                apps.dispose();
                apps = null;
            }
            SteamAPI.shutdown();
            Log.debug("Steam/" + getTitle() + " (endInternal): successfully destroyed.");
            initialized = false;
        } else {
            Log.debug("Steam: cannot end (not initialized).");
        }
    }

    // ===== AUTHENTICATION =====

    private SteamAuthTicket authTicket = null;

    /**
     * Only one ticket is held at a time, and a still valid old ticket is cancelled before a new
     * one is requested. SneakyThrows lets LocalizedException leave the method without a throws
     * clause.
     */
    @Override
    @SneakyThrows
    protected String getSessionTicket() {
        // cancel old ticket:
        if ((authTicket != null) && authTicket.isValid()) {
            Log.debug("Steam/Auth: cancelling old session ticket...");
            user.cancelAuthTicket(authTicket);
            authTicket = null;
        }
        // get new ticket:
        Log.debug("Steam/Auth: querying...");
        // The buffer is fixed at 1024 bytes; authSize receives the size Steam reports for the
        // ticket.
        ByteBuffer authBuffer = ByteBuffer.allocateDirect(1024);
        int[] authSize = new int[1];
        authTicket = user.getAuthSessionTicket(authBuffer, authSize);
        if (authTicket.isValid()) {
            byte[] authBytes = new byte[authBuffer.limit()];
            authBuffer.get(authBytes);
            Log.debug("Steam/Auth: auth ticket = " + authBuffer.toString() + " [hash: " + authBuffer.hashCode() + "]");

            // we are done:
            return (utils.getAppID() + "-" + ByteCodec.encode(authBytes));
        } else {
            // A reported size within the 1024 byte capacity means the cause is unknown; a larger
            // one, for example 2048, produces the "need 2048 bytes" message.
            if (authSize[0] < authBuffer.capacity()) {
                throw new LocalizedException("Steam/Auth: failed creating auth ticket (unknown error).");
            } else {
                throw new LocalizedException("Steam/Auth: buffer too small for auth ticket, need " + authSize[0] + " bytes.");
            }
        }
    }

    // ===== UTIL =====

    @Override
    protected String fetchUserId() {
        // Decimal form of the 64-bit native handle, the same format used for friend ids.
        return String.valueOf(SteamID.getNativeHandle(user.getSteamID()));
    }

    @Override
    protected String fetchPersonaName() {
        return friends.getPersonaName();
    }

    @Override
    protected void openBrowser(final String url) {
        friends.activateGameOverlayToWebPage(url);
    }

    // ===== ACHIEVEMENTS AND STATS =====

    @Override
    protected void loadStats() {
        // The request completes asynchronously: SteamUserStatsListener.onUserStatsReceived later
        // completes or aborts the stats request.
        userStats.requestCurrentStats();
    }

    @Override
    protected void storeStats() {
        userStats.storeStats();
    }

    @Override
    protected long fetchAwardSize(final String name, final AwardType type) {
        // AWARD reads as 1 if achieved and 0 if not; WORTH and QUOTA both read an int stat with
        // default 0, widened to long.
        switch (type) {
        case AWARD:
            return (userStats.isAchieved(name, false) ? 1 : 0);
        case WORTH:
            return (new Integer(userStats.getStatI(name, 0))).longValue();
        case QUOTA:
            return (new Integer(userStats.getStatI(name, 0))).longValue();
        default:
            throw new RuntimeException("Award type not implemented: " + type);
        }
    }

    @Override
    protected void storeAwardSize(final String name, final AwardType type, final long size) {
        switch (type) {
        case AWARD:
            // Only 0 clears the achievement; any other value, negative ones included, sets it.
            // Changes reach Steam only when storeStats runs.
            if (size == 0) {
                userStats.clearAchievement(name);
            } else {
                userStats.setAchievement(name);
            }
            break;
            case WORTH:
                // The cast keeps only the low 32 bits, so 4294967297 is stored as 1.
                userStats.setStatI(name, (int)size);
                break;
        case QUOTA:
            userStats.setStatI(name, (int)size);
            break;
        default:
            throw new RuntimeException("Award type not implemented: " + type);
        }
    }

    // ===== Avatar, Rich Presence, etc. =====

    @Override
    protected void setRichPresence(final String status, final String connect) {
        // A null status clears all rich presence and ignores connect. A non-null status with a
        // null connect leaves any earlier connect key untouched by this call.
        if (status != null) {
            // set rich presence state:
            friends.setRichPresence("status", status);

            // set rich presence connect string:
            if (connect != null) {
                friends.setRichPresence("connect", connect);
            }
        } else {
            friends.clearRichPresence();
        }
    }

    @Override
    protected void sendInvite(final Friend friend, final String connect) {
        // The friend id must be a decimal native handle as built by FriendListLoader; any other
        // text makes Long.parseLong throw NumberFormatException.
        friends.inviteUserToGame(SteamID.createFromNativeHandle(Long.parseLong(friend.getId())), connect);
    }

    // friends

    @Override
    protected void requestAuthTicketNative(final Callback callback, final boolean loadImage) {
        // retrieve IDs for online friends:
        final List<FriendFlags> flags = Arrays.asList(FriendFlags.Immediate);
        int fCount = friends.getFriendCount(flags);
        int myRequestIndex = -1;
        final List friendsList = new ArrayList(fCount);
        final List statusList = new ArrayList(fCount);
        for (int i=0; i<fCount; i++) {
            SteamID id = friends.getFriendByIndex(i, flags);
            PersonaState status = friends.getFriendPersonaState(id);
            OnlineStatus nStatus;
            // Away and Snooze both map to ONLINE_AWAY, Busy maps to ONLINE_BUSY, and every other
            // non-offline state maps to ONLINE. A null state is then skipped, just like Offline.
            if (status != null) {
                switch (status) {
                case Offline:
                    nStatus = OnlineStatus.OFFLINE;
                    break;
                case Away:
                case Snooze:
                    nStatus = OnlineStatus.ONLINE_AWAY;
                    break;
                case Busy:
                    nStatus = OnlineStatus.ONLINE_BUSY;
                    break;
                default:
                    nStatus = OnlineStatus.ONLINE;
                    break;
                }
            } else {
                nStatus = null;
            }
            // Kept friends go into two parallel lists at the same position, which FriendListLoader
            // relies on.
            if ((nStatus != null) && (nStatus != OnlineStatus.OFFLINE)) {
                friendsList.add(id);
                statusList.add(nStatus);

                // request same avatar only once:
                synchronized (friendsLock) {
                    // The second argument asks for the name only when no avatar is wanted. A true
                    // result means a download started, so a persona change is expected.
                    // myRequestIndex takes the new running total: with 2 earlier requests and 3
                    // new ones it becomes 5, and the loader waits for the counter to reach 5. If
                    // no request starts, the index stays -1 and the loader does not wait.
                    if (friends.requestUserInformation(id, !loadImage)) {
                        pendingFriendRequests++;
                        myRequestIndex = pendingFriendRequests;
                    }
                }
            }
        }

        // and now load data in background thread:
        Thread loader = new FriendListLoader(this, myRequestIndex, friendsList, loadImage, statusList, callback);
        // Minimum priority keeps the polling and avatar conversion from competing with the
        // caller's threads.
        loader.setPriority(Thread.MIN_PRIORITY);
        loader.start();
    }
}
