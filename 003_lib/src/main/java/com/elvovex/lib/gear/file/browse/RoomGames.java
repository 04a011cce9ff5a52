/*
 * Client for a user's rooms and games on the lair service, keeping three kinds of local state: the
 * joined-games set with its fetch time, a cache of open sessions keyed by room, and a recent-games
 * map. Joined games are polled at a rate set by priority, with lastFetch serving as both a
 * timestamp and a sentinel, and they are cleared when refreshKey sees the account change. Opening
 * or playing a game starts at requestList, which returns a cached session or connects one, then
 * chains the package's callback classes, each taking one step and passing results or failures to
 * the caller's listener.
 */
package com.elvovex.lib.gear.file.browse;

import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.cache.Cache;
import com.elvovex.lib.cache.PageCache;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.remote.call.ServiceCall;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.clock.model.TimeControlClassifier;
import com.elvovex.lib.gear.competition.format.SettingFlags;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.gear.file.browse.remote.SheetRemote;
import com.elvovex.lib.gear.file.browse.remote.SheetRemoteImpl;
import com.elvovex.lib.gear.file.browse.sheet.EnrolEntry;
import com.elvovex.lib.gear.file.browse.sheet.EnrolEntryApi;
import com.elvovex.lib.gear.file.browse.sheet.Sheet;
import com.elvovex.lib.gear.file.browse.sheet.SheetApi;
import com.elvovex.lib.gear.room.join.JoinStarter;
import com.elvovex.lib.gear.room.join.JoinType;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.Priority;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.chat.listing.cache.ListingService;
import com.elvovex.lib.gear.vote.model.VoteModel;

/**
 * Handles a user's games.
 *
 */
public final class RoomGames extends CachedNetwork {

	/**
	 * Service name that create(UserManager, NetworkDiscovery, ...) uses to find the rota shared by
	 * all remote helpers.
	 */
	public static final Service LAIR = new Service("lair");
	
	private final SheetApi gameService;
	private final EnrolEntryApi gameCache;
	private final ListingService roomSpec;
	private final VoteModel roomEvents;
	private final Serializer session;
	private final SettingFlags context;
	
	/**
	 * Written by GameRefreshTask on success, keyed by room, for the current account only.
	 */
	@Deprecated
	final OrderedMap recentGames;
	
	@Deprecated
	private UserId initialKey;
	/**
	 * Last joined set fetched for the current account; null before the first fetch completes and
	 * again after refreshKey sees an account change.
	 */
	RoomSet joinedList;
	private UserId lastKey;
	/**
	 * Milliseconds of the last finished joined fetch. MIN_VALUE means never fetched or reset, so
	 * it is always due. MAX_VALUE means a fetch is in flight, so polling never starts another.
	 */
	long lastFetch;

	/**
	 * Open sessions keyed by room; null after release, when lookups miss and CacheStoreCallback
	 * stores nothing.
	 */
	Cache cache;
	/**
	 * Account the cached sessions belong to; findCached empties the cache when it differs.
	 */
	private UserId cacheKey;
	final Object lock = new Object();

	private RoomGames(UserManager userManager, SheetRemote handler, SheetApi gameService, EnrolEntryApi gameCache, ListingService roomSpec, VoteModel roomEvents, Serializer session, SettingFlags context) {
		super(userManager, handler);
		this.gameService = gameService;
		this.gameCache = gameCache;
		this.roomSpec = roomSpec;
		this.roomEvents = roomEvents;
		this.session = session;
		this.context = context;
		
		this.recentGames = new OrderedMap(32);
		
		this.initialKey = userManager.getAccount();
		this.joinedList = null;
		this.lastKey = userManager.getAccount();
		this.lastFetch = Long.MIN_VALUE;
		// The argument is 16 on multi-core systems and 2 otherwise.
		this.cache = new PageCache(2 * (BootController.systemInfo.isMultiCore() ? 8 : 1));
		this.cacheKey = null;
	}
	
	public static RoomGames create(final UserManager userManager, final NetworkDiscovery discovery, Serializer session, SettingFlags context) {
		Rota rota = discovery.getDiscovery().get(RoomGames.LAIR);
		return create(userManager, rota, session, context);
	}
	
	/**
	 * Creates the room games manager for the given rota.
	 */
	public static RoomGames create(final UserManager userManager, final Rota rota, Serializer session, SettingFlags context) {
		// Every helper uses the same rota, the "room" name and the rota's salt; the
		// SheetRemoteImpl goes to the superclass as handler, and getHandler casts the superclass
		// delegate back to SheetRemote.
		return new RoomGames(userManager, 
				SheetRemoteImpl.newInstance(rota, "room", rota.getSalt(), userManager), 
				Sheet.create(rota, "room", rota.getSalt(), userManager), 
				EnrolEntry.create(rota, "room", rota.getSalt(), userManager),
				ListingService.create(userManager, rota, "room", RoomKey.serializer),
				VoteModel.create(userManager, rota, "room", RoomKey.serializer),
				session, 
				context);
	}

	/**
	 * Afterwards findCached returns null and CacheStoreCallback skips storing for as long as cache
	 * stays null.
	 */
	public void release() {
		synchronized (lock) {
			cache.clear();
			cache = null;
			cacheKey = null;
		}
	}
	
	/**
	 * Calls super.getDelegate() rather than the override at the end, which itself calls this
	 * method, so the two do not recurse.
	 */
	protected SheetRemote getHandler() {
		return (SheetRemote)super.getDelegate();
	}
	
	public Serializer getSerializer() {
		return session;
	}
	
	public SettingFlags getContext() {
		return context;
	}
	
	public ServiceCall convert(RoomInfo roomInfo) {
		return ServiceCall.create(roomInfo.getName(), roomInfo.getHostList());
	}
	
	public void fetchList(Callback listener, RoomKey game) {
		gameService.fetchItem(listener, game);
	}
	
	/**
	 * Starts a poll if one is due and returns at once; the result may be null or older than the
	 * poll, which updates joinedList only when its fetch completes.
	 */
	public RoomSet getJoinedGames(Priority priority) {
		pollJoined(priority);
		return joinedList;
	}
	
	/**
	 * Does nothing unless isReady(). The interval is 30 s when there is no data yet; otherwise it
	 * is 30 s, 90 s or 7 min for FG, BG and BG_DEEP, and any other priority throws.
	 */
	private void pollJoined(Priority priority) {
		refreshKey();
		if (this.isReady()) {
			long delay;
			if (this.joinedList == null) {
				// we have no data yet: fastest possible...
				delay = 30 * 1000; // 30 seconds
			} else {
				switch (priority) {
				case FG: delay = 30 * 1000; break; // 30 seconds
				case BG: delay = 90 * 1000; break; // 1.5 minutes
				case BG_DEEP: delay = 420 * 1000; break; // 7 minutes
				default: throw new RuntimeBootException("Polling not implemented: " + priority);
				}
			}
			// MIN_VALUE always passes this test and MAX_VALUE never does. Example: with lastFetch
			// 1,000,000 and the FG delay of 30,000, a fetch starts once now reaches 1,030,000.
			if ((CalendarTime.nowMillis() - delay) >= this.lastFetch) {
				// JoinedTimeUpdater later replaces this waiting marker with the finish time.
				this.lastFetch = Long.MAX_VALUE; // waiting state
				this.fetchJoined(new JoinedTimeUpdater(this));
			}
		}
	}
	
	/**
	 * Makes the next poll, and the next fetch for the current account, go to the server at once.
	 */
	public void resetFetchTime() {
		this.lastFetch = Long.MIN_VALUE;
	}
	
	public void fetchJoined(Callback listener) {
		fetchJoinedFor(listener, this.getHost().getAccount());
	}
	
	public void fetchJoinedFor(Callback listener, UserId key) {
		refreshKey();
		// Another user's list goes straight to JoinStarter with the caller's listener, so
		// joinedList and lastFetch are left alone here.
		if (!ArrayUtil.equalsNullSafe(key, this.getAccount())) {
			// looking up someone else's games: per-request basis
			JoinStarter.joinWithFilterAndOptions(listener, this, JoinType.JOINED, TimeControlClassifier.bulletDefault, TimeControlClassifier.standardFallback, key);
		} else {
			// The cached set is served only within 20 s of a finished fetch, and both sentinels
			// are excluded. A stamp 15,000 ms old is served; one 25,000 ms old is fetched again.
			if (this.joinedList != null && this.lastFetch != Long.MIN_VALUE && this.lastFetch != Long.MAX_VALUE && (this.lastFetch >= CalendarTime.nowMillis() - (20 * 1000))) {
				// return cache (by definition not NULL):
				listener.succeed(this.joinedList);
			} else {
				// JoinedGamesCallback stores the result in joinedList and replaces this marker
				// with the finish time.
				this.lastFetch = Long.MAX_VALUE; // waiting state
				JoinStarter.joinWithFilter(new JoinedGamesCallback(this, listener), this, JoinType.JOINED, TimeControlClassifier.bulletDefault, TimeControlClassifier.standardFallback);
			}
		}
	}
	
	/**
	 * Copies the joined games into the given list, fetching them first if the cache is stale.
	 */
	public void sendJoined(VoidCallback listener, RoomSet list) {
		// Here data counts as fresh for 3 minutes (180,000 ms). A MIN_VALUE stamp always fails
		// this check, while the MAX_VALUE marker passes it, so a non-null list is copied even
		// while a fetch is out.
		if (this.joinedList != null && this.lastFetch >= CalendarTime.nowMillis() - (3 * 60 * 1000)) {
			// data is relatively up to date: return cache
			list.refresh(this.joinedList);
			listener.succeed();
		} else {
			// stale: fetch actual items and copy rooms once present
			fetchJoined(new JoinedGamesForwarder(this, list, listener));
		}
	}
	
	public void loadJoined(Callback listener) {
		getHandler().fetch(listener);
	}
	
	public void showGame(VoidCallback listener, RoomKey game, UserId player, String name, String variant, Picture2 pict, int duration, String classifier, String[] hostTypes, String location, SecretKey secret, boolean persistent, boolean learning, Level pictType) {
		getHandler().create(listener, game, player, name, variant, pict, duration, classifier, hostTypes, location, secret, persistent, learning, pictType);
	}
	
	/**
	 * Takes the same fields as showGame but sends them through the handler's update call instead
	 * of create.
	 */
	public void showRoomGame(VoidCallback listener, RoomKey game, UserId player, String name, String variant, Picture2 pict, int duration, String classifier, String[] hostTypes, String location, SecretKey secret, boolean persistent, boolean learning, Level pictType) {
		getHandler().update(listener, game, player, name, variant, pict, duration, classifier, hostTypes, location, secret, persistent, learning, pictType);
	}
	
	public void fetchGameInfo(VoidCallback listener, RoomKey game) {
		getHandler().delete(listener, game);
	}

	private final static String OPENGAME_LINK_PROTOCOL = "game://";
	
	public void openLink(Callback listener, String link) {
		if (link != null && link.startsWith(OPENGAME_LINK_PROTOCOL)) {
			try {
				String[] id = link.substring(OPENGAME_LINK_PROTOCOL.length()).split(",");
				RoomKey gameId = new RoomKey(new Suid(id[0]));
				Play match = new Play(new Suid(id[1]));
				Game gameType = new Game(new Suid(id[2]));
				this.openGameWithInfo(listener, gameId, match, gameType);
			} catch (Exception e) {
				listener.fail(new GeneralException(e, "Error parsing game-link."));
			}
		} else {
			listener.fail(new GeneralException("Wrong protocol ("+OPENGAME_LINK_PROTOCOL+" expected)."));
		}
	}
	/**
	 * playGame runs PlayLinkCallback and PlayGameCallback, then GameDetailsCallback and
	 * GameDetailsForwarder take over, so the listener ends up with the handle from playIfMatching.
	 */
	public void openGame(Callback listener, RoomKey game, Play match) {
		this.playGame(new GameDetailsCallback(this, listener), game, match);
	}

	/**
	 * GameJoinCallback gets the session, GameRecordLookupCallback the play's profile and
	 * GameInfoCallback the game info, and the listener then receives the session opened from that
	 * info.
	 */
	public void openGameWithInfo(Callback listener, RoomKey game, Play match, Game gameType) {
		this.requestList(new GameJoinCallback(this, listener, gameType, match), game);
	}

	private final static String PLAYGAME_LINK_PROTOCOL = "play://";
	
	/**
	 * Plays the game given by a play:// or game:// link.
	 */
	public void playLink(Callback listener, String gameIdStr) {
		if (gameIdStr != null && gameIdStr.startsWith(PLAYGAME_LINK_PROTOCOL)) {
			try {
				String[] id = gameIdStr.substring(PLAYGAME_LINK_PROTOCOL.length()).split(",");
				RoomKey gameId = new RoomKey(new Suid(id[0]));
				Play matchId = new Play(new Suid(id[1]));
				this.playGame(listener, gameId, matchId);
			} catch (Exception e) {
				listener.fail(new GeneralException(e, "Error parsing play-link."));
			}
		} else if (gameIdStr != null && gameIdStr.startsWith(OPENGAME_LINK_PROTOCOL)) {
			try {
				String[] id = gameIdStr.substring(OPENGAME_LINK_PROTOCOL.length()).split(",");
				RoomKey gameId = new RoomKey(new Suid(id[0]));
				Play matchId = new Play(new Suid(id[1]));
				this.playGame(listener, gameId, matchId);
			} catch (Exception e) {
				listener.fail(new GeneralException(e, "Error parsing play-link."));
			}
		} else {
			listener.fail(new GeneralException("Wrong protocol ("+PLAYGAME_LINK_PROTOCOL+" expected)."));
		}
	}

	/**
	 * Plays a given game.
	 */
	public void playGame(Callback listener, RoomKey gameId, Play matchId) {
		this.requestList(new PlayLinkCallback(this, listener, matchId), gameId);
	}
	
	/**
	 * The cache is read only when cacheKey is the same object as the host's current account.
	 * Otherwise the cache is emptied, cacheKey is updated and this call misses, so a later call
	 * can hit.
	 */
	GameSession findCached(RoomKey game) {
		if (this.cacheKey != this.getHost().getAccount()) {
			// account changed: drop the cached sessions
			synchronized (lock) {
				if (cache != null) {
					cache.clear();
				}
				this.cacheKey = this.getHost().getAccount();
			}
			return null;
		} else {
			synchronized (lock) {
				if (cache != null) {
					return (GameSession)cache.get(game);
				} else {
					return null;
				}
			}
		}
	}

	/**
	 * Gets the session of the game, from the cache if present.
	 */
	public void requestList(Callback listener, RoomKey game) {
		// A hit is reported to the listener before this method returns.
		GameSession session = this.findCached(game);
		if (session != null) {
			listener.succeed(session);
		} else {
			GameSession.connectPlay(new ItemCallback(this, listener), this, game);
		}
	}
	
	/**
	 * Looks up by the message's room handle; on a miss, CacheStoreCallback stores the opened
	 * session under the room from its match info.
	 */
	public void loadGameByMessage(Callback listener, RoomInfo message) {
		GameSession session = this.findCached(message.getRoomHandle());
		if (session != null) {
			listener.succeed(session);
		} else {
			GameSession.open(new CacheStoreCallback(this, listener), this, message);
		}		
	}
	
	/**
	 * GameRecordCallback copies a non-null RoomInfo into any cached session for that room before
	 * passing it on.
	 */
	public void fetchGame(Callback listener, RoomKey game) {
		gameService.fetchItemChecked(new GameRecordCallback(this, listener), game, false);
	}

	/**
	 * Asks whether the room is already stored; the listener receives a Boolean.
	 */
	public void roomExists(Callback listener, RoomKey game) {
		gameService.fetchItem(listener, game);
	}

	/**
	 * Hands a new room key, made from a fresh unique id, to the listener.
	 */
	public void newRoomKey(Callback listener) {
		listener.succeed(new RoomKey(Suid.create()));
	}
	
	public void fetchRange(Callback listener, long start, long end) {
		gameService.fetchRangeChecked(new ListingCallback(this, listener), start, end, false);
	}
	
	/**
	 * When the account changes, or there is none, this drops the joined set and resets lastFetch,
	 * so the previous account's set is not served and the next poll fetches at once.
	 */
	private void refreshKey() {
		RenderThreadCheck.check();
		if (this.getAccount() == null || !this.getAccount().equals(this.lastKey)) {
			this.joinedList = null;
			this.lastKey = this.getAccount();
			this.lastFetch = Long.MIN_VALUE;
		}
	}

	@Override
	protected LongCallback getDelegate() {
		return this.getHandler();
	}
	
}
