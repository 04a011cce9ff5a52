package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;
import com.elvovex.lib.gear.chat.listing.cache.ListingService;
import com.elvovex.lib.gear.chat.session.roster.Roster;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.Identity;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.match.identity.game.channel.GameChannel;
import com.elvovex.lib.gear.match.identity.game.channel.PlayChannel;
import com.elvovex.lib.gear.sync.request.EnrolItemListener;
import com.elvovex.lib.gear.sync.request.EnrolItemRequest;
import com.elvovex.lib.gear.sync.request.EnrolListener;
import com.elvovex.lib.gear.sync.request.EnrolRequest;
import com.elvovex.lib.gear.match.identity.game.request.RoomListener;
import com.elvovex.lib.gear.match.identity.game.request.RoomRequest;
import com.elvovex.lib.gear.sync.request.SheetItemListener;
import com.elvovex.lib.gear.sync.request.SheetItemRequest;
import com.elvovex.lib.gear.sync.request.SheetListener;
import com.elvovex.lib.gear.sync.request.SheetRequest;
import com.elvovex.lib.gear.sync.request.SpaceListener;
import com.elvovex.lib.gear.sync.request.SpaceRequest;
import com.elvovex.lib.gear.room.RoomAccess;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.game.remote.PlayClient;
import com.elvovex.lib.gear.game.remote.WorldClient;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Per-match network session whose requests share the match's hosts, path and salt, split into
 * "play" and "game" channels.
 */
public final class GameSession extends CachedNetwork {

	private SheetItemListener playStore;
	private RoomListener playRoom;
	private EnrolItemListener playSync;
	private SpaceListener playQueue;
	private GameChannel playChannel;
	
	private SheetListener gameStore;
	EnrolListener gameSync;
	
	private ListingService playPlayers;
	private ListingService gamePlayers;
	
	private Roster playRoster;
	private Roster gameRoster;
	
	RoomGames context;

	private RoomInfo matchInfo;
	RoomAccess matchState;

	/**
	 * Play states of the current user keyed by play, holding at most 128 entries; cleared whenever
	 * the user changes.
	 */
	final OrderedMap cache4 = new OrderedMap(128);
	
	/**
	 * Remembers which user the cache entries belong to, so refreshCache can detect a change.
	 */
	private UserId lastUser;

	private GameSession(final UserManager authority, final LongCallback delegate) {
		super(authority, delegate);
		lastUser = authority.getAccount();
	}
	
	/**
	 * Looks up the room first; PlayLoadCallback then opens the session from the returned room
	 * info.
	 */
	public static void connectPlay(final Callback callback, final RoomGames context, final RoomKey roomHandle) {
		context.fetchList(new PlayLoadCallback(callback, context), roomHandle);
	}
	
	/**
	 * Builds every request object from the same match info; the caller is called back with the
	 * session only after match access is granted.
	 */
	public static void open(final Callback callback, final RoomGames context, final RoomInfo matchInfo) {
		final UserManager authority = context.getHost();
		
		
		// The play channel is the session's delegate, so getPlayState depends on it being this
		// type. Both channel clients need the byte forms of the game's codec (compressed
		// transfers); the codec the network managers hand on is the game's AbstractSerializer.
		final AbstractSerializer codec = (AbstractSerializer) context.getSerializer();
		final LongCallback spaceChannel = PlayClient.create(matchInfo.getHostList(), matchInfo.getPath(), "play", matchInfo.getSalt(), context, codec);
		final GameSession session = new GameSession(authority, spaceChannel);
		
		session.playStore = SheetItemRequest.create(matchInfo.getHostList(), matchInfo.getPath(), "play", matchInfo.getSalt(), context);
		session.playRoom = RoomRequest.create(matchInfo.getHostList(), matchInfo.getPath(), "play", matchInfo.getSalt(), context);
		session.playSync = EnrolItemRequest.create(matchInfo.getHostList(), matchInfo.getPath(), "play", matchInfo.getSalt(), context);
		session.playQueue = SpaceRequest.create(matchInfo.getHostList(), matchInfo.getPath(), "play", matchInfo.getSalt(), context);
		// Unlike the other play requests, this channel uses the "game" scope.
		session.playChannel = WorldClient.create(matchInfo.getHostList(), matchInfo.getPath(), "game", matchInfo.getSalt(), context, codec);
		
		session.gameStore = SheetRequest.create(matchInfo.getHostList(), matchInfo.getPath(), "game", matchInfo.getSalt(), context);
		session.gameSync = EnrolRequest.create(matchInfo.getHostList(), matchInfo.getPath(), "game", matchInfo.getSalt(), context);
		
		session.playPlayers = ListingService.create(context.getHost(),
			matchInfo.getHostList(), matchInfo.getPath(), matchInfo.getSalt(), "play", Play.SERIALIZER,
			new PlayAccessFilter(context, matchInfo)
		);
		
		session.gamePlayers = ListingService.create(context.getHost(),
			matchInfo.getHostList(), matchInfo.getPath(), matchInfo.getSalt(), "game", Game.SERIALIZER,
			new GameAccessFilter(context, matchInfo)
		);
		
		session.playRoster = Roster.create(context.getHost(), matchInfo.getHostList(), matchInfo.getPath(), matchInfo.getSalt(), "play", Play.SERIALIZER);
		session.gameRoster = Roster.create(context.getHost(), matchInfo.getHostList(), matchInfo.getPath(), matchInfo.getSalt(), "game", Game.SERIALIZER);

		// Set before access is requested, since callbacks read context and match info.
		session.context = context;
		session.matchInfo = matchInfo;
		
		// Seven second timeout for the access request only.
		session.getPlayState().setTimeout(7000L); 
		// The session is handed out by MatchStateCallback once matchState is set; until then
		// isMatchOpen would dereference null.
		session.getPlayState().requestAccess(new MatchStateCallback(session, context, callback, matchInfo));
	}
	
	protected PlayChannel getPlayState() {
		return (PlayChannel)(super.getDelegate()); 
	}
	
	protected PlayChannel getActiveState() {
		return getPlayState(); 
	}

	/**
	 * The game channel of this match: world loading and the change stream of a game.
	 */
	public GameChannel getWorldService() {
		return playChannel;
	}

	public RoomGames getContext() {
		return context;
	}

	/**
	 * Requests the server time through the play channel; the callback receives it as a Long
	 * (milliseconds).
	 */
	public void requestTime(final Callback callback) {
		getPlayState().requestTime(callback);
	}

	public ItemCache getPlayAccess(final Play play) {
		return playPlayers.getCache(play);
	}

	public ItemCache getGameAccess(final Game play) {
		return gamePlayers.getCache(play);
	}

	public void reloadMatch(final Callback callback) {
		gameRoster.load(callback);
	}

	public RoomInfo getMatchInfo() {
		return matchInfo;
	}

	public void setMatchInfo(final RoomInfo matchInfo) {
		this.matchInfo = matchInfo;
	}
	
	public RoomAccess getMatchState() {
		return matchState;
	}
	
	/**
	 * Requires the access state from open; true only for admins of the match.
	 */
	public boolean isMatchOpen() {
		return matchState.isAdmin(getContext().getHost());
	}

	public void submitPlayRequest(final VoidCallback callback, final Play play, final String name, final String recoverAnswer, final Picture2 pict, final int rating, final String title) {
		getActiveState().sendRequest(callback, play, name, recoverAnswer, pict, rating, title);
	}

	public void submitPlayFlag(final VoidCallback callback, final Play info, final boolean option) {
		getActiveState().sendFlag(callback, info, option);
	}

	public void submitPlayAction(final VoidCallback next, final Play info) {
		getActiveState().sendAction(next, info);
	}

	public void submitGameAction(final VoidCallback next, final Play info) {
		getActiveState().sendGameAction(next, info);
	}

	// drops the cached play states whenever the active user changes
	private void refreshCache() {
		// A null user also clears the cache, so signing out discards cached states.
		if (getAccount() == null || !getAccount().equals(lastUser)) {
			cache4.clear();
			lastUser = getAccount();
		}
	}
	
	/**
	 * Checks the cache only; a cached play state means no network call is made.
	 */
	public boolean hasCachedMatch(final Play playing) {
		refreshCache();
		return getCachedMatch(playing) != null;
	}

	public PlayState getCachedMatch(final Play playing) {
		refreshCache();
		return (PlayState)cache4.get(playing);
	}

	/**
	 * Refreshes the cache first so a join result recorded for the new user is not wiped by a later
	 * user check.
	 */
	public void requestPlayStatus(final VoidCallback callback, final Play info, final UserId historyPlayer, final UserId targetPlayer, final String notify) {
		refreshCache();
		final VoidCallback refresh = new PlayJoinCallback(this, historyPlayer, info, callback);
		getPlayState().join(refresh, info, historyPlayer, targetPlayer, notify);
	}
	
	public void leavePlay(final VoidCallback callback, final Play info, final UserId user) {
		refreshCache();
		final VoidCallback refresh = new PlayLeaveCallback(this, user, info, callback);
		getPlayState().leave(refresh, info, user);
	}

	public void requestGameFeed(final VoidCallback callback, final Play info, final UserId requestPlayer) {
		refreshCache();
		final VoidCallback reply = new SyncCallback(this, requestPlayer, info, callback);
		getPlayState().sync(reply, info, requestPlayer);
	}

	public void sendGameState(final VoidCallback callback, final Play info) {
		getPlayState().sendState(callback, info);
	}

	public GameManager createPlayActions(final Profile recipe) {
		return new GameManager(this, recipe);
	}

	public void broadcastToPlayers(final Callback callback, final Play info, final UserId targetPlayer) {
		refreshCache();
		
		final Callback refresh = new PlayUpdateCallback(this, targetPlayer, info, callback);
		playSync.fetch(refresh, new Identity(info, targetPlayer));
	}

	/**
	 * Creates a play in this match through the play channel; the callback receives the new Play.
	 */
	public void createPlay(final Callback callback, final String name, final UserId host, final String owner, final String description, final Picture2 picture, final int count, final String label, final GameSetupBase options, final GameConfig setup, final GameSettings settings, final Object attachment) {
		getPlayState().create(callback, name, host, owner, description, picture, count, label, options, setup, settings, attachment);
	}

	public void sendPlayInfo(final Callback callback, final Play play) {
		playStore.fetch(callback, play);
	}

	/**
	 * Collects the plays of the given states, in order, into one batch fetch.
	 */
	public void sendPlayResults(final Callback callback, final KeyedList list) {
		final KeyList playList = new KeyList(list.size());
		for (long index = 0; index < list.size(); index++) {
			playList.add(((PlayState) list.get(index)).getPlay());
		}
		sendPlayBatch(callback, playList);
	}

	/**
	 * Raises the shared play store timeout to 15 seconds; this stays in effect for later play
	 * store calls too.
	 */
	public void sendPlayBatch(final Callback callback, final KeyList playList) {
		playStore.setTimeout(15000L);
		playStore.fetchAll(callback, playList, false);
	}

	public void loadPlayHistory(final Callback callback, final long period, final long timer) {
		playStore.fetchRange(callback, period, timer, false);
	}

	public void cancelPlay(final Callback callback) {
		playStore.query(callback);
	}

	/**
	 * Pairs each play with the same user to request that user's state in every play.
	 */
	public void sendPlayEvents(final Callback callback, final UserId user, final KeyList plays) {
		final KeyList request = new KeyList(plays.size());
		for (long i = 0; i < plays.size(); i++) {
			request.add(new Identity((Play) plays.get(i), user));
		}
		broadcastPlay(callback, request);
	}
	
	private void broadcastPlay(final Callback callback, final KeyList request) {
		refreshCache();
		
		final Callback refresh = new CacheRefreshCallback(this, callback);
		playSync.fetchAll(refresh, request);
	}

	
	/**
	 * Fetches the user's game presences over the whole time range from 0 to Long.MAX_VALUE, then
	 * GameRelayCallback fetches the game sync entries for each.
	 */
	public void requestAllMatchEvents(final Callback origin, final UserId targetPlayer, final Play dummyGame) {
		final Callback target = new GameRelayCallback(this, targetPlayer, origin);
		final long now = 0L;
		final long deadline = Long.MAX_VALUE;
		streamGame(target, now, deadline, dummyGame);
	}

	/**
	 * Results are cached only when the user is the session's current user; the 15 second timeout
	 * remains on playSync afterwards.
	 */
	public void subscribePlay(final Callback callback, final long period, final long timer, final UserId user) {
		refreshCache();
		playSync.setTimeout(15000L);
		
		final Callback refresh = new MatchRefreshCallback(this, user, callback);
		playSync.fetchRange(refresh, period, timer, user);
	}

	/**
	 * Argument order here is timer then period, passed straight through without touching the
	 * cache.
	 */
	public void streamPlay(final Callback callback, final long timer, final long period, final Play dummy) {
		playSync.fetchRange(callback, timer, period, dummy);
	}

	public void streamGame(final Callback callback, final long timer, final long period, final Play dummy) {
		playQueue.fetchRange(callback, timer, period, dummy);
	}

	public void notifyGame(final Callback callback, final Game info) {
		gameStore.fetch(callback, info);
	}

	/**
	 * Collects the games of the given states, in order, into one batch fetch.
	 */
	public void sendGameResults(final Callback callback, final KeyedList list) {
		final KeyList gameList = new KeyList(list.size());
		for (long index = 0; index < list.size(); index++) {
			gameList.add(((com.elvovex.lib.gear.identity.GameSession) list.get(index)).getGame());
		}
		sendGameBatch(callback, gameList);
	}

	/**
	 * Raises the shared game store timeout to 15 seconds for this and later calls.
	 */
	public void sendGameBatch(final Callback callback, final KeyList gameList) {
		gameStore.setTimeout(15000L);
		gameStore.fetchAll(callback, gameList);
	}

	public void loadGameHistory(final Callback callback, final long startTime, final long period) {
		gameStore.fetchRange(callback, startTime, period);
	}

	public void loadPlayEvents(final Callback callback, final long startTime, final long finishTime, final Play dummy) {
		gameStore.fetchRange(callback, startTime, finishTime, dummy);
	}

	public void loadGameEvents(final Callback callback, final long startTime, final long period, final KeyList keyList) {
		gameStore.fetchRange(callback, startTime, period, keyList, false);
	}

	public void streamMatch(final Callback callback, final long startTime, final long endTime, final Game info) {
		gameSync.fetchRange(callback, startTime, endTime, info);
	}

	/**
	 * The 15 second timeout stays on gameSync for later calls, including relayed game fetches.
	 */
	public void subscribeMatch(final Callback callback, final long timer, final long period, final UserId dummy) {
		gameSync.setTimeout(15000L);
		gameSync.fetchRange(callback, timer, period, dummy);
	}

    @Override
	protected LongCallback getDelegate() {
	    return getPlayState();
    }
	
}
