/*
 * Implements the review/platform service on the Steam API through Steamworks4J. setUser loads the
 * native libraries, initializes Steam and creates the apps, utils, user, stats and friends
 * wrappers with their listeners. pause pumps Steam callbacks, and resume disposes the wrappers and
 * shuts Steam down. Nearly every other method checks isInitialized first and returns a neutral
 * value or reports an error otherwise. Stats requests share one pending callback guarded by
 * statsLock, which fireStatsCallback or dispatchPendingCallback hands off exactly once. Connect
 * strings travel as "redirect=" plus an encoded form, both in rich presence and in invites.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamAPI;
import com.codedisaster.steamworks.SteamApps;
import com.codedisaster.steamworks.SteamAuthTicket;
import com.codedisaster.steamworks.SteamFriends;
import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamUser;
import com.codedisaster.steamworks.SteamUserStats;
import com.codedisaster.steamworks.SteamUtils;
import com.elvovex.lib.boot.app.AppStore;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.error.RenderThreadException;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallbackGroup;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.api.context.AppContext;
import com.elvovex.lib.boot.api.service.platform.ConnectRequest;
import com.elvovex.lib.boot.review.Friend;
import com.elvovex.lib.boot.review.OnlineStatus;
import com.elvovex.lib.boot.review.PurchaseRecord;
import com.elvovex.lib.boot.plaf.impl.commondesk.AppLauncher;
import com.elvovex.lib.core.dialog.Dialogs;
import com.elvovex.lib.core.dialog.model.kind.MessageType;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.core.text.TextUtil;
import com.elvovex.lib.core.text.codec.digest.Digest;
import com.elvovex.lib.core.text.codec.transcode.Transcoder;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.gear.game.content.dlc.DlcProducts;
import com.elvovex.lib.gear.shop.item.Product;
import com.elvovex.lib.gear.ware.achievement.Achievement;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Steam platform services (store, achievements, rich presence and friends) via Steamworks4J.
 */
public final class SteamPlatform extends com.elvovex.lib.boot.review.ReviewService {

    public static final AppStore PLATFORM_TYPE = AppStore.STEAM;

    /**
     * Guards statsCallback; a non-null statsCallback means a stats request is in flight and later
     * requesters are merged into it.
     */
    final Object statsLock = new Object();
    VoidCallback statsCallback = null;

    @Override
    public AppStore getStore() {
        return PLATFORM_TYPE;
    }

    private String getSdkName() {
        return "Steamworks4J";
    }

    private boolean initialized = false;
    public boolean isInitialized() {
        return initialized;
    }

    private SteamApps apps;
    SteamUser user;
    SteamUtils utils;
    private SteamUserStats userStats;
    SteamFriends friends;

	boolean authPending = false;
    SteamAuthTicket authTicket = null;

    int pendingCount = 0;

    /**
     * Incremented under friendsLock each time requestUserInformation starts a fetch; setVisible
     * passes the latest value to FriendsLoader.
     */
    private int requestCount = 0;
    final Object friendsLock = new Object();

	/**
	 * A connect argument given at launch is decoded and queued as a ConnectRequest with no user id
	 * or name, exactly like a join received later.
	 */
	public SteamPlatform(String connect) {
		// decode the invite passed at startup
		if (connect != null) {
			String connectString = decodeInvite(connect);
            System.out.println("Steam/connect a.k.a. invite=" + connectString);

			enqueue(new ConnectRequest(null, null, connectString, true));
		}
	}

	/**
	 * Maps Steam's language API names to locales after TextUtil.normalize, for example "koreana"
	 * to KOREAN and "latam" to SPANISH_LATIN_AMERICA; any unlisted name yields null.
	 */
	public static com.elvovex.lib.locale.Locale languageFromName(String name) {
		com.elvovex.lib.locale.Locale locale = null;
		name = TextUtil.normalize(name);
		if ("english".equals(name)) locale = com.elvovex.lib.locale.Locale.ENGLISH;
		else if ("arabic".equals(name)) locale = com.elvovex.lib.locale.Locale.ARABIC;
		else if ("brazilian".equals(name)) locale = com.elvovex.lib.locale.Locale.PORTUGUESE_BRAZIL;
		else if ("bulgarian".equals(name)) locale = com.elvovex.lib.locale.Locale.BULGARIAN;
		else if ("czech".equals(name)) locale = com.elvovex.lib.locale.Locale.CZECH;
		else if ("danish".equals(name)) locale = com.elvovex.lib.locale.Locale.DANISH;
		else if ("dutch".equals(name)) locale = com.elvovex.lib.locale.Locale.DUTCH;
		else if ("finnish".equals(name)) locale = com.elvovex.lib.locale.Locale.FINNISH;
		else if ("french".equals(name)) locale = com.elvovex.lib.locale.Locale.FRENCH;
		else if ("german".equals(name)) locale = com.elvovex.lib.locale.Locale.GERMAN;
		else if ("greek".equals(name)) locale = com.elvovex.lib.locale.Locale.GREEK;
		else if ("hungarian".equals(name)) locale = com.elvovex.lib.locale.Locale.HUNGARIAN;
		else if ("italian".equals(name)) locale = com.elvovex.lib.locale.Locale.ITALIAN;
		else if ("japanese".equals(name)) locale = com.elvovex.lib.locale.Locale.JAPANESE;
		else if ("koreana".equals(name)) locale = com.elvovex.lib.locale.Locale.KOREAN;
		else if ("latam".equals(name)) locale = com.elvovex.lib.locale.Locale.SPANISH_LATIN_AMERICA;
		else if ("norwegian".equals(name)) locale = com.elvovex.lib.locale.Locale.NORWEGIAN_BOKMAL;
		else if ("polish".equals(name)) locale = com.elvovex.lib.locale.Locale.POLISH;
		else if ("portuguese".equals(name)) locale = com.elvovex.lib.locale.Locale.PORTUGUESE;
		else if ("romanian".equals(name)) locale = com.elvovex.lib.locale.Locale.ROMANIAN;
		else if ("russian".equals(name)) locale = com.elvovex.lib.locale.Locale.RUSSIAN;
		else if ("schinese".equals(name)) locale = com.elvovex.lib.locale.Locale.CHINESE;
		else if ("spanish".equals(name)) locale = com.elvovex.lib.locale.Locale.SPANISH;
		else if ("swedish".equals(name)) locale = com.elvovex.lib.locale.Locale.SWEDISH;
		else if ("tchinese".equals(name)) locale = com.elvovex.lib.locale.Locale.CHINESE_TAIWAN;
		else if ("thai".equals(name)) locale = com.elvovex.lib.locale.Locale.THAI;
		else if ("turkish".equals(name)) locale = com.elvovex.lib.locale.Locale.TURKISH;
		else if ("ukrainian".equals(name)) locale = com.elvovex.lib.locale.Locale.UKRAINIAN;
		else if ("vietnamese".equals(name)) locale = com.elvovex.lib.locale.Locale.VIETNAMESE;
		return locale;
	}

	/**
	 * Returns null both before initialization and for a language name languageFromName does not
	 * know, so callers must fall back themselves.
	 */
	@Override
	public com.elvovex.lib.locale.Locale getLocale() {
		if (isInitialized()) {
			String name = apps.getCurrentGameLanguage();
			com.elvovex.lib.locale.Locale locale = languageFromName(name);
			if (locale != null) {
				// got it!
				Log.debug("Steam/" + getSdkName() + ": Language Default is \"" + name + "\" ('" + locale + "').");
				return locale;
			} else {
				// not found!
				Log.error("Steam/" + getSdkName() + ": Language not defined: \"" + name + "\".");
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Performs the actual Steam initialization; the argument must be an Integer app id. If the
	 * cast fails, the catch logs with appId still -404 and initialized stays false. Because only
	 * initialized guards entry, a failed attempt may be retried by calling again.
	 */
	@Override
	public void setUser(Object user) {
		if (!this.initialized) {

			int appId = -404;
			try {
                appId = (Integer) user;
                System.out.println("Initializing Steam/" + getSdkName() + "...");

				File appIdFile = null;
				// When run from the IDE, the id file is written before SteamAPI.init so the SDK
				// can find the app id, and it is deleted once init has returned.
				if (AppLauncher.runInIde) {
					// the Steam SDK reads the app id from "steam_appid.txt"
					appIdFile = new File("steam_appid.txt");
					BufferedWriter writer = new BufferedWriter(new FileWriter(appIdFile));
					writer.write(String.valueOf(appId));
					writer.close();
                }

				SteamAPI.loadLibraries();

				if (!SteamAPI.init()) {
                    System.err.println("Could not initialize steam; maybe Steam is not running.");
				} else {
					apps = new SteamApps();

					// setup utils
					utils = new SteamUtils(new SteamShutdownListener(this));
					utils.setOverlayNotificationPosition(SteamUtils.NotificationPosition.BottomLeft);
					// The log then shows the app id Steam reports rather than the one passed in.
					appId = utils.getAppID();

					// check user
					this.user = new SteamUser(new SteamUserListener(this));

					// check achievements
					userStats = new SteamUserStats(new SteamUserStatsListener(this));

					// check friends
					friends = new SteamFriends(new SteamFriendsListener(this));

					// done!
					String personName = getUserName();
					String userName = getUserId();
                    System.out.println("Steam/" + getSdkName() + " (ini): successfully initialized (appID=" + appId + ") for " + personName + "/" + userName + ".");
					// Set only after every wrapper exists, so methods gated on isInitialized never
					// see a null wrapper from a half-finished init.
					this.initialized = true;
				}
				if (appIdFile != null) appIdFile.delete();
			} catch (Throwable e) {
                System.err.println("Steam/" + getSdkName() + " (ini): error encountered (appID=" + appId + ").");
                e.printStackTrace();
			}
		}
	}

	@Override
	public void pause() {
		try {
			// SteamAPI.runCallbacks is what delivers events to the listeners registered in
			// setUser, so this must be called regularly while Steam is in use.
			if (isInitialized() && SteamAPI.isSteamRunning()) {
				SteamAPI.runCallbacks();
			}
		} catch (Throwable e) {
			Log.warn("Steam/" + getSdkName() + " (sysExec): error encountered.", e);
		}
	}

	@Override
	public void resume() {
		// Disposes the wrappers in reverse order of creation, then calls SteamAPI.shutdown and
		// clears initialized so setUser can initialize again.
		try {
			if (this.initialized) {
                if (this.friends != null) {
                    this.friends.dispose();
                    this.friends = null;
                }
                if (this.userStats != null) {
                    this.userStats.dispose();
                    this.userStats = null;
                }
                if (this.user != null) {
                    this.user.dispose();
                    this.user = null;
                }
                if (this.utils != null) {
                    this.utils.dispose();
                    this.utils = null;
                }
                if (this.apps != null) {
                    this.apps.dispose();
                    this.apps = null;
                }
                SteamAPI.shutdown();
				Log.debug("Steam/" + getSdkName() + " (endInternal): successfully destroyed.");
				this.initialized = false;
			} else {
				Log.debug("Steam: cannot end (not initialized).");
			}
		} catch (Throwable e) {
			Log.warn("Steam/" + getSdkName() + " (end): error encountered.", e);
		}
	}

	@Override
	public void addPurchase(PurchaseRecord purchase) {
		// The purchase info must be an Integer DLC app id. With the overlay enabled, the store
		// page opens with AddToCart; otherwise StoreLinkListener handles the user's choice between
		// the web and Cancel.
		if ((purchase != null) && (this.utils != null) && (this.friends != null)) {

			int id = (Integer) purchase.getInfo();

			if (this.utils.isOverlayEnabled()) {
				this.friends.activateGameOverlayToStore(id, SteamFriends.OverlayToStoreFlag.AddToCart);
			} else {
				// Try to direct them using default browser
				List<CharSequence> option = Arrays.asList(
						Localizer.translate("DLCViaWeb[i18n]: DLC via Web"),
						Localizer.translate("Cancel[i18n]: Cancel"));
				Dialogs.showOptions(
						MessageType.WARNING,
						Localizer.translate("SteamOverlayDisabled[i18n]: Steam Overlay Disabled"),
						Localizer.translate("SteamOverlayDisabledInfoETC[i18n]: The Steam overlay is disabled. You can purchase the product from the Steam website instead if you like."),
						new StoreLinkListener(this, id),
						option.toArray(new CharSequence[]{}));
			}

		} else {
			Dialogs.showMessage(Localizer.translate("SteamNotRunningDoNotPurchaseETC[i18n]: Steam is not running. Please make sure it is working correctly before you attempt the purchase."));
		}
	}

	@Override
	public boolean hasPurchase(Product product) {
		if (this.apps != null) {
			PurchaseRecord purchase = getPurchaseRecord(product);
			if (purchase != null) {
				int id = (Integer) purchase.getInfo();
				return this.apps.isDlcInstalled(id);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public String getTitle() {
        // Yields "1/overpass" only while the OVERPASS DLC is installed, and null in every other
        // case.
        if (hasPurchase(DlcProducts.OVERPASS)) {
			return "1/overpass";
		} else {
			return null;
		}
	}

	@Override
	public boolean canPurchase() {
		return true;
	}

	@Override
	public boolean canRestorePurchases() {
		return false;
	}

    @Override
    public boolean isDisplayed() {
        return isInitialized() && this.utils != null && utils.isOverlayEnabled();
	}

    @Override
    public boolean isAskable() {
        return false;
	}

    @Override
    public boolean isPanelAvailable() {
        return false;
	}

    @Override
    public void showPopup() {
        Log.error("Steam: cannot open review (forbidden).");
	}

	@Override
	public boolean isPending() {
		return true;
	}

	@Override
	public void requestStats(VoidCallback callback) {
		if (isInitialized()) {
			boolean first;
			synchronized (this.statsLock) {
				if (this.statsCallback == null) {
					this.statsCallback = callback;
					first = true;
				} else {
					this.statsCallback = new VoidCallbackGroup(this.statsCallback, callback);
					first = false;
				}
			}

			if (first) {
				Log.debug("Steam: requesting current achievements stats...");
				try {
					this.userStats.requestCurrentStats();
				} catch (Throwable e) {
					Log.warn("Steam/" + getSdkName() + " (load stats): error encountered.", e);
				}

				// timeout
				AppContext.execute(new StatsTimeoutTask(this, 8000));
			}

		} else {
			callback.onError(new IoException("Steam: cannot save stats (not initialized)."));
		}
	}

	/**
	 * Takes and clears the pending callback under the lock, so if both a result and the timeout
	 * arrive, only the first one fires; the FailTask runs through AppContext.execute.
	 */
	final void fireStatsCallback(String message) {
		VoidCallback actuallyFireStatsCallback;
		synchronized (this.statsLock) {
			actuallyFireStatsCallback = this.statsCallback;
			this.statsCallback = null;
		}
		if (actuallyFireStatsCallback != null) {
			AppContext.execute(new FailTask(this, actuallyFireStatsCallback, message));
		}
	}

	/**
	 * Same hand-off as fireStatsCallback, but it runs a FinishTask for the success path.
	 */
	final void dispatchPendingCallback() {
		VoidCallback actuallyFireStatsCallback;
		synchronized (this.statsLock) {
			actuallyFireStatsCallback = this.statsCallback;
			this.statsCallback = null;
		}

		if (actuallyFireStatsCallback != null) {
			AppContext.execute(new FinishTask(this, actuallyFireStatsCallback));
		}
	}

	@Override
	public void clearState() {
		if (isInitialized()) {
			try {
				Log.debug("Saving Steam-stats...");
				this.userStats.storeStats();
			} catch (Throwable e) {
				Log.warn("Steam/" + getSdkName() + " (save stats): error encountered.", e);
			}
		} else {
			Log.debug("Steam: cannot save stats (not initialized).");
		}
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public long getCounter(Achievement achievement) {
		if (isInitialized()) {
			String code = achievement.getCode(getStore());
			try {
				if (code != null) {
					switch (achievement.getType()) {
					case AWARD:
						return (this.userStats.isAchieved(code, false)) ? 1 : 0;
					case WORTH:
						return this.userStats.getStatI(code, 0);
					case QUOTA:
						// note: returns 0 if not found
						return this.userStats.getStatI(code, 0);
					default:
						throw new BootException2("Award type not implemented: " + achievement.getType());
					}

				} else {
					// no code/no pending
					return 0; // 0 progress & not unlocked
				}
			} catch (Throwable e) {
				Log.debug("Steam/" + getSdkName() + " (getStatAwardSize): error encountered for \"" + code + "\".", e);
				return 0;
			}
		} else {
			Log.error("Steam: cannot retrieve award (not initialized).");
			return 0; // 0 progress & not unlocked
		}
	}

	@Override
	public void setCounter(Achievement achievement, long counter) {
		if (isInitialized()) {
			String code = achievement.getCode(getStore());
			try {
				if (code != null) {
					switch (achievement.getType()) {
					case AWARD:
						if (counter == 0) this.userStats.clearAchievement(code);
						else this.userStats.setAchievement(code);
						break;
					case WORTH:
						this.userStats.setStatI(code, (int)counter);
						break;
					case QUOTA:
						this.userStats.setStatI(code, (int)counter);
						break;
					default:
						throw new BootException2("Award type not implemented: " + achievement.getType());
					}
				}
			} catch (Throwable e) {
				Log.warn("Steam/" + getSdkName() + " (setStatAwardSize): error encountered \"" + code + "\".", e);
				// just ignore...
			}
		} else {
			Log.debug("Steam: cannot store award (not initialized).");
		}
	}

	/**
	 * Applies Transcoder and then Digest, and prefixes "redirect="; decodeInvite applies them in
	 * the opposite order, so it expects the part after the prefix.
	 */
	final String encodeRedirect(String connectString) {
		return "redirect=" + Digest.apply(Transcoder.apply(connectString));
	}

	private String decodeInvite(String invite) {
		return Transcoder.apply(Digest.apply(invite));
	}

	/**
	 * Returns null when the prefix is missing, which onRichPresenceJoin reports as unparseable.
	 */
	private String extractRedirect(String redirect) {
		// parse redirect param
		if (redirect.startsWith("redirect=")) {
			String redirectDecoded = redirect.substring("redirect=".length());
			String connectString = decodeInvite(redirectDecoded);
			return connectString;

		} else {
			return null;
		}
	}

	@Override
	public boolean isSignedIn() {
		if (this.isInitialized()) return true;
		else return false;
	}

	@Override
	public void showMessage(String state, String redirect) {
		if (isInitialized()) {
			try {
				this.setRichPresence(state, (redirect != null) ? encodeRedirect(redirect) : null);
				Log.info("Steam.putUserStatus: status=" + state + ", " + "connect" + "=" + redirect);
			} catch (Throwable t) {
				Log.error("Error during Steam.putUserStatus.");
			}
		}
	}

	@Override
	public void reset() {
		if (isInitialized()) {
			try {
				this.setRichPresence(null, null);
				Log.info("Steam.delUserStatus: removed status information.");
			} catch (Throwable t) {
				Log.error("Error during Steam.delUserStatus.");
			}
		}
	}

	/**
	 * A null status clears every key. A null connect with a status leaves any previously set
	 * connect key in place.
	 */
	private void setRichPresence(String statusString, String connectString) {
		if (statusString != null) {
			// set rich presence
			friends.setRichPresence("status", statusString);
			if (connectString != null) friends.setRichPresence("connect", connectString);
		} else {
			// clear rich presence...
			friends.clearRichPresence();
		}
	}

	/**
	 * Decodes a join request's redirect and queues a ConnectRequest carrying the requesting user's
	 * id and name.
	 */
	private void onRichPresenceJoin(String userId, String userName, String redirect) {
		// register invite
		String connectString = extractRedirect(redirect);
		Log.info("Steam/onGameRichPresenceJoinRequested: connect=" + connectString);
		if (connectString != null) {
			enqueue(new ConnectRequest(userId, userName, connectString, true));
		} else {
			Log.error("Steam/onGameRichPresenceJoinRequested: redirect \"" + redirect + "\" cannot be parsed (should have started with \"redirect=...\").");
		}
	}

	@Override
	public boolean isReady() {
		if (this.isInitialized()) return true;
		else return false;
	}

	@Override
	public void showDialog(VoidCallback callback, Friend friend, String connectString) {
		if (this.isInitialized()) {
			AppContext.execute(new FriendInviteTask(this, 1000, friend, connectString, callback));
		}
	}

	@Override
	public void setStatus(Callback<byte[]> callback, boolean allowPrompt) {
		if (isInitialized()) {
			// get session ticket
			AppContext.execute(new AuthTicketTask(this, callback));

		} else {
			callback.onError(new IoException("Steam: cannot sign in/obtain session ticket (not initialized)"));
		}
	}

	/**
	 * Returns the numeric Steam ID as a decimal string, while getUserId returns the persona name.
	 */
	@Override
	public String getUserName() {
		if (this.isInitialized()) {
			return String.valueOf(SteamID.getNativeHandle(user.getSteamID()));
		} else {
			Log.debug("Steam: cannot retrieve user info (not initialized).");
			return null;
		}
	}

	@Override
	public String getUserId() {
		if (this.isInitialized()) {
			return this.friends.getPersonaName();
		} else {
			Log.debug("Steam: cannot obtain name (not initialized).");
			return null;
		}
	}

	@Override
	public void setTitle(String url) {
		if (this.isInitialized()) {
			try {
				this.friends.activateGameOverlayToWebPage(url, SteamFriends.OverlayToWebPageMode.Default);
			} catch (Throwable e) {
				Log.warn("Steam/" + getSdkName() + " (show browser): error encountered.", e);
			}
		} else {
			Log.debug("Steam: cannot show browser (not initialized).");
		}
	}

	@Override
	public void setVisible(Callback<Collection<Friend>> callback, boolean complete) {
		if (this.isInitialized()) {

			List<SteamFriends.FriendFlags> flags = Arrays.asList(
					SteamFriends.FriendFlags.Immediate
			);

			int friendCount = this.friends.getFriendCount(flags);
			// Stays -1 when no friend needed a fresh information request.
			int index = -1;

			List2<SteamID> steamIds = new List2<SteamID>(friendCount);
			List2<OnlineStatus> statusInfo = new List2<>(friendCount);

			for (int i = 0; i < friendCount; i++) {
				// get friend id
				SteamID id = this.friends.getFriendByIndex(i, flags);

				// what is their current state?
				SteamFriends.PersonaState state = this.friends.getFriendPersonaState(id);

				OnlineStatus onlineStatus;
				if (state != null) {
					switch (state) {
						case Online:
							onlineStatus = OnlineStatus.ONLINE;
							break;
						case Away:
						case Snooze:
							onlineStatus = OnlineStatus.ONLINE_AWAY;
							break;
						case Busy:
							onlineStatus = OnlineStatus.ONLINE_BUSY;
							break;
						case Offline:
							onlineStatus = OnlineStatus.OFFLINE;
							break;
						default:
							// just online
							onlineStatus = OnlineStatus.ONLINE;
							break;
					}
				} else {
					onlineStatus = null;
				}

				// only online friends have to be requested...
				if (onlineStatus != null && onlineStatus != OnlineStatus.OFFLINE) {
					// add our info
					steamIds.add(id);
					statusInfo.add(onlineStatus);

					// request the information about the user (false if it is already cached)
					synchronized (friendsLock) {
						// The second argument is true when complete is false; a false return means
						// no fetch was started, so the counter is left alone.
						if (friends.requestUserInformation(id, !complete)) {
							requestCount++;
							index = requestCount;
						}
					}
				}
			}

			// start loading user information
			FriendsLoader loader = new FriendsLoader(this, index, steamIds, complete, statusInfo, callback);
			loader.setPriority(Thread.MIN_PRIORITY);
			loader.start();
		} else {
			callback.onError(new RenderThreadException("Steam not initialized."));
		}
	}

}
