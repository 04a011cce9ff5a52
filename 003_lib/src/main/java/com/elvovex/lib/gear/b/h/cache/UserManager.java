package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.base.format.contact.address.ContactInfo;
import com.elvovex.lib.contact.EmailAddress;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.cache.PageCache;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.account.AccountContact;
import com.elvovex.lib.gear.account.AccountFlag;
import com.elvovex.lib.gear.member.account.AccountInfo;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.gear.account.AccountOwner;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.member.account.cache.loader.ContactLoader;
import com.elvovex.lib.gear.member.account.cache.loader.ContactLoaderFactory;
import com.elvovex.lib.gear.member.account.cache.loader.MemberLoader;
import com.elvovex.lib.gear.member.account.cache.loader.MemberLoaderFactory;
import com.elvovex.lib.gear.member.account.cache.loader.ProfileLoader;
import com.elvovex.lib.gear.member.account.cache.loader.ProfileLoaderFactory;
import com.elvovex.lib.gear.member.account.cache.loader.QueryOptions;
import com.elvovex.lib.gear.member.account.cache.loader.RoleLoader;
import com.elvovex.lib.gear.member.account.cache.loader.RoleLoaderFactory;
import com.elvovex.lib.gear.member.account.cache.loader.SiteLoader;
import com.elvovex.lib.gear.member.account.cache.loader.SiteLoaderFactory;
import com.elvovex.lib.gear.member.account.cache.loader.StatusLoader;
import com.elvovex.lib.gear.member.account.cache.loader.StatusLoaderFactory;
import com.elvovex.lib.gear.member.account.cache.loader.TeamLoader;
import com.elvovex.lib.gear.member.account.cache.loader.TeamLoaderFactory;
import com.elvovex.lib.gear.member.account.cache.loader.UserLoader;
import com.elvovex.lib.gear.member.account.cache.loader.UserLoaderFactory;
import com.elvovex.lib.gear.member.account.cache.remote.GearConnection;
import com.elvovex.lib.gear.member.account.cache.remote.GearConnectionFactory;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.member.auth.LoaderGroup;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.gear.chat.session.ChatSession;
import com.elvovex.lib.gear.chat.session.ChatSessionFactory;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;
import com.elvovex.lib.gear.chat.listing.cache.ListingService;

/**
 * We cache any member info that we have retrieved.
 */
public final class UserManager extends CachedNetwork {
	
	/**
	 * Name of the child service node that the context-based factory method looks up for the user
	 * manager.
	 */
	public static final Service USER_NAME = new Service("user");
	
	// user loading info
	private final UserLoader userLoader;
	private final ProfileLoader profileLoader;
	private final RoleLoader roleLoader;
	private final TeamLoader teamLoader;
	private final ContactLoader contactLoader;
	/**
	 * Named lock but holds the member loader; it backs the clan refresh, membership loads and
	 * member range queries, and is not used for synchronization.
	 */
	private final MemberLoader lock;
	private final StatusLoader statusLoader;
	private final SiteLoader siteLoader;
	
	// set when the logon data has just been refreshed
	private boolean refreshed = false;
	
	// set while logging off
	boolean loggingOff = false;
	
	// set at login when the account is not enabled (root) and the build is not local
	boolean restricted = false;
	
	// user data
	Account logon;
	Link registry;
	AccountContact preferences;
	KeyedList teams;
	
	// list manager
	private ListingService listingService;
	
	// shared chat session factory
	private ChatSessionFactory chatFactory;
	private ChatSession lobby;
	
	// caching of users
	PageCache userCache;
	final ObjectList clanCache;
	final OrderedMap pendingCallbacks;
	final Object pendingLock;
	
	// caching of teams
	final PageCache userCacheByTeam;
	final ObjectList teamCache;
	final PageCache teamCacheByTeam;
	// clan team caches
	private final OrderedMap clans = new OrderedMap(4);
	
	// last/next refresh time
	long lastRefreshTime;
	long nextRefreshTime;
	final Object timeLock;
	
	/**
	 * Private; instances come from the create methods, which also set the listing service and chat
	 * factory that this constructor leaves null.
	 */
	private UserManager(GearConnection delegate, UserLoader userLoader, ProfileLoader profileLoader, TeamLoader teamLoader, RoleLoader roleLoader, ContactLoader contactLoader, MemberLoader memberLoader, StatusLoader statusLoader, SiteLoader siteLoader) {
		super(null, delegate);
		
		// initialize info
		this.refreshed = false;
		
		// deals with user loading
		this.userLoader = userLoader;
		this.profileLoader = profileLoader;
		this.teamLoader = teamLoader;
		this.roleLoader = roleLoader;
		this.contactLoader = contactLoader;
		this.lock = memberLoader;
		this.statusLoader = statusLoader;
		this.siteLoader = siteLoader;
		
		// create caches
		userCache = new PageCache(128*(BootController.systemInfo.isMultiCore() ? 4 : 1));
		userCache.setListener(new UserManagerCacheListener(this));
		
		// create clan cache
		clanCache = new ObjectList(4);
		
		// create pending callback lists
		pendingCallbacks = new OrderedMap(64);
		pendingLock = new Object();
		
		// create clan caches
		userCacheByTeam = new PageCache(4);
		teamCache = new ObjectList(4);
		// Sized like the user cache: 128 memberships, or 512 on multi-core systems.
		teamCacheByTeam = new PageCache(128*(BootController.systemInfo.isMultiCore() ? 4 : 1));

		// initialize the last refresh date
		lastRefreshTime = 0;
		// Long.MIN_VALUE makes the first logged-off call to getLastRefreshTime always due, so the
		// first online count request goes out at once.
		nextRefreshTime = Long.MIN_VALUE;
		timeLock = new Object();
	}

	/** Creates the user manager for the given context. */
	public static UserManager create(NetworkDiscovery context) {
		// Resolves the user service node under the context root and delegates to the node-based
		// factory.
		return create(context.getDiscovery().get(USER_NAME));
	}

	/** Creates the user manager with all its loaders for the given service node. */
	public static UserManager create(Rota node) {
		// A single loader group is shared by the connection and every loader built for this
		// manager.
		LoaderGroup group = new LoaderGroup();
		UserManager manager = new UserManager(GearConnectionFactory.create(node, "user", node.getSalt(), group),
				UserLoaderFactory.create(node, "user", node.getSalt(), group),
				ProfileLoaderFactory.create(node, "user", node.getSalt(), group),
				TeamLoaderFactory.create(node, "user", node.getSalt(), group),
				RoleLoaderFactory.create(node, "user", node.getSalt(), group),
				ContactLoaderFactory.create(node, "user", node.getSalt(), group),
				MemberLoaderFactory.create(node, "user", node.getSalt(), group),
				StatusLoaderFactory.create(node, "user", node.getSalt(), group),
				SiteLoaderFactory.create(node, "user", node.getSalt(), group));
		// Set after construction because both the listing service and the chat factory take the
		// manager itself as an argument.
		manager.listingService = ListingService.create(manager, node, "user", UserId.serializer, new UserListingHandler(manager));
		manager.chatFactory = ChatSessionFactory.newInstance(manager, node, "user", UserId.serializer);
		return manager;
	}

	/** Returns if the data has just been refreshed. */
	public final boolean isRefreshed() {
		// The flag alone is not enough; it only counts while a user is logged in.
		return (isLoggedIn() && refreshed); 
	}
	
	void setRefreshed(boolean refreshed) {
		this.refreshed = refreshed;
	}
	
	/** Indicates if the currently logged on user/team is a gang/clan. */
	public boolean isGang() {
		// A clan membership alone makes this true; otherwise it depends on the GANG flag of the
		// logon record's kind.
		return isClan() || ((getLogon() != null) && getLogon().getKind().hasFlag(AccountFlag.GANG));
	}
	
	/** Indicates if the currently logged on user is a member of a clan. */
	public boolean isClan() {
		return getClan() != null;
	}
	

	// OTHER METHODS


	/** Returns the cached data for the given clan team, creating it if required. */
	public DataCache getClanTeam(UserId userId) {
		// Only group-type IDs are accepted; any other type throws instead of creating a cache.
		if (!userId.getType().isGroup()) {
			throw new RuntimeBootException("Team not of type team: " + userId);
		} else {
			// Caches are created lazily and kept per team ID until logout clears them.
			DataCache clan = (DataCache) clans.get(userId);
			if (clan == null) {
				clan = new DataCache(this, userId);
				clans.put(userId, clan);
			}
			return clan;
		}
	}
	

	// LOBBY METHODS
	
	
	/** Finds the cache for the specified user. */
	public ItemCache getCache(UserId user) {
		return listingService.getCache(user);
	}
	
	/** Finds the lobby/main chatroom. */
	public ChatSession getLobby() {
		// Created on first use and then reused; later calls return the same session.
		if (lobby == null) {
			lobby = chatFactory.create("Lobby[i18n]: Lobby", null, true, true);
		}
		return lobby;
	}
	
	/** Returns the last known refresh time. */
	public long getLastRefreshTime() {
		// While logged in the value comes straight from the lobby session state.
		if (isLoggedIn()) {
			ChatSession session = getLobby();
			lastRefreshTime = session.getState().getConnectedCount(); // update info from session
		} else {
			// request the online count once the next refresh time is due, blocking further requests
			boolean load = false;
			synchronized (timeLock) {
				// Setting the next time to Long.MAX_VALUE blocks every further request until the
				// callback resets it, so at most one online count load is in flight.
				if (nextRefreshTime < BootController.systemInfo.getTime()) {
					nextRefreshTime = Long.MAX_VALUE;
					load = true;
				}
			}
			if (load) {
				// Runs outside the lock; the current call still returns the old value and the
				// callback updates it later.
				chatFactory.load(new OnlineCountCallback(this));
			}
		}
		return lastRefreshTime;
	}

	/** Returns if the given member is in the lobby. */
	public boolean isMember(UserId member) {
		if (member != null) {
			return getLobby().getState().isConnected(member);
		} else {
			return false;
		}
	}
	

	// OWN METHODS (I)


	/** Refreshes only the logon info. */
	public void refresh(VoidCallback callback) {
		// Reloads only the logon record by its key; without a logon the callback fails
		// immediately.
		if (logon != null) {
			userLoader.loadKey((Callback) new CurrentUserCallback(this, callback), logon.getKey());
		} else {
			callback.fail(new FullException("Not logged in."));
		}
	}
		
	/** Returns if the client is logging off. */
	public boolean isLoggingOff() {
		return loggingOff;
	}
	
	/** Returns the logon info of the currently logged on user or null. */
	public Account getLogon() {
		return logon;
	}

	/** Returns the currently logged on user's registry info or null. */
	public Link getRegistry() {
		return registry;
	}
	
	/** Returns the currently logged on user's preferences or null. */
	public AccountContact getPreferences() {
		return preferences;
	}

	/** Returns the team of the currently logged on user or null. */
	public UserId getClanTeam() {
		TeamMember clan = getClan();
		if (clan != null) {
			return clan.getTeam();
		} else {
			return null;
		}
	}

	/** Returns the team of the currently logged on user or null. */
	public UserId getClanTeamId() {
		TeamMember clan = getClan();
		if (clan != null) {
			return clan.getTeam();
		} else {
			return null;
		}
	}
	
	/** Returns the clan of the currently logged on user or null. */
	public TeamMember getClan() {
		// Returns the first team of type CLAN in list order, or null when the team list is null or
		// has none.
		if (teams != null) {
			// return first clan in list
			for (int i=0; i<teams.size(); i++) {
				if (((TeamMember) teams.get(i)).getTeam().getType() == UserType.CLAN) {
					return (TeamMember) teams.get(i);
				}
			}
		}
		return null;
	}
	
	/** Returns if the user is a member of the team. */
	public boolean hasClan(UserId team) {
		return findClan(team) != null;
	}
	
	/**
	 * Matches on team ID equality and returns the first hit, or null when teams is null.
	 */
	public TeamMember findClan(UserId team) {
		if (teams != null) {
			// return first team in list
			for (int i=0; i<teams.size(); i++) {
				if (((TeamMember) teams.get(i)).getTeam().equals(team)) {
					return (TeamMember) teams.get(i);
				}
			}
		}
		return null;
	}

	/** Finds the team member info for the clan at index. */
	public TeamMember getTeamMember(int index) {
		// No null check: throws if called while the team list is unset, for example after logout.
		return (TeamMember) teams.get(index);
	}

	/** Returns the number of teams that the member is part of. */
	public int getClanCount() {
		if (teams != null) {
			return (int)teams.size();
		} else {
			return 0;
		}
	}
	
	
	/** Finds a member by name. */
	public void findByName(Callback callback, String name) {
		getUserDelegate().findByName(callback, name);
	}

	/** Finds a member ID using the email. */
	public void findByEmail(Callback callback, EmailAddress email) {
		contactLoader.loadEmail(callback, email);
	}
	
	/** Updates the user info with the given account info. */
	public void updateRecord(VoidCallback callback, Account record) {
		getUserDelegate().updateRecord(new StoreItemCallback(this, record, callback), record);
	}

	/** Updates the user info with the given registry info. */
	public void updateLink(VoidCallback callback, Link link) {
		getUserDelegate().updateLink(new UpdateItemCallback(this, link, callback), link);
	}

	/** Updates the user info with the given preferences. */
	public void updateSettings(VoidCallback callback, AccountContact preferences) {
		getUserDelegate().updateSettings(new UpdateListCallback(this, preferences, callback), preferences);
	}
	
	/** Refreshes the logon and all available info. The user must be logged in, as we need the key. */
	public void refresh(boolean reset) {
		AccountKey id = getAccountKey();
		if (id != null) {
			refresh(VoidCallback.EMPTY, id, reset); 
		} else {
			Log.error("User: cannot refresh logon, because we are not logged in!");
		}
	}
	
	/** Refreshes the logon and all available info. The user must be logged in, as we need the key. */
	public void refresh() {
		// Defaults to a reset refresh.
		refresh(true);
	}
	
	/** Refreshes the logon with the given account key. */
	public void refresh(VoidCallback callback, AccountKey key, boolean reset) {
		getUserDelegate().refresh(new LoginProgressCallback(this, callback), key, reset);
	}
	
	/** Selects the given user. */
	public void selectUser(VoidCallback callback, UserId user) {
		getUserDelegate().selectUser(callback, user);
	}
	
	/** Updates the contact info for the given name. */
	public void updateContact(VoidCallback callback, String name, ContactInfo contact) {
		getUserDelegate().updateContact(callback, name, contact);
	}
	
	/** Loads the account info. */
	public void loadAccount(Callback callback) {
		getUserDelegate().loadAccount(callback);
	}
	
	/** Updates the credentials. */
	public void updateCredentials(VoidCallback callback, String first, String second) {
		getUserDelegate().updateCredentials(callback, first, second);
	}
	
	/** Resets the credentials. */
	public void resetCredentials(VoidCallback callback, String first, String second) {
		getUserDelegate().resetCredentials(callback, first, second);
	}
	
	/** Changes the password of the given user (current password, then the new one). */
	public void changePassword(VoidCallback callback, String user, String password, String newPassword) {
		getUserDelegate().changePassword(callback, user, password, newPassword);
	}
	
	/** Erases the given account for good. */
	public void eraseAccount(VoidCallback callback, UserId account) {
		getUserDelegate().eraseAccount(callback, account);
	}
	
	/** Sets a new password for the given platform login, proven by the platform's code. */
	public void setPassword(VoidCallback callback, Market market, String user, String code, String newPassword) {
		getUserDelegate().setPassword(callback, market, user, code, newPassword);
	}
	
	/**
	 * Loads record, registry, preferences and memberships in parallel; the root loader dispatches
	 * the completion callback once all four trackers are done.
	 */
	void refreshAll(VoidCallback callback, boolean refresh, boolean force) {
		// final info
		final SettableHolder mem = new SettableHolder();
		final SettableHolder reg = new SettableHolder();
		final SettableHolder pref = new SettableHolder();
		final SettableHolder clan = new SettableHolder();
		
		// refresh all data
		final RootLoader root = RootLoader.create();
		userLoader.load(root.createTracker(mem), getAccount(), force);
		if (force) {
			// A forced refresh raises the profile loader timeout to 90 seconds before loading; the
			// raised timeout is never reset here.
			profileLoader.setTimeout(90000L);
		}
		profileLoader.load(root.createTracker(reg), getAccount(), force);
		contactLoader.load(root.createTracker(pref), getAccount(), force);
		// Membership range 0 to Long.MAX_VALUE loads every membership of the account.
		lock.load(root.createTracker(clan), 0L, Long.MAX_VALUE, getAccount(), force);
		root.attachDoneCallback(new LoginCompletionCallback(this, callback, mem, reg, pref, clan, refresh));
	}
	

	// OWN METHODS (II)
	

	/** Refreshes the logon data. */
	public void refresh(VoidCallback callback, String user, String password, boolean quick, boolean force) {
		// player already logged in
		if (quick && !isLoggingOff() && isLoggedIn() && (getLogon() != null) && user.equals(getLogon().getName())) {
			// Skips the network login when a quick refresh is asked for and the same user name is
			// already logged in and no refresh is running.
			setRefreshed(true);
			callback.succeed();
			return;
		}
		
		// delay the login on slow networks
        if (BootController.isSlowNetwork()) {
            // Adds a 500 ms delay on slow networks before the login request is sent.
            getUserDelegate().delay(500L);
        }
        
		getUserDelegate().login(new SyncProgressCallback(this, callback, quick), user, password, force);
	}
		

	/** Refreshes the logon data. */
	public void refresh(VoidCallback callback, Market market, String name, String phone, String challenge, boolean quick, boolean force) {
		// player already logged in
		if (quick && !isLoggingOff() && isLoggedIn() && (market == getSession())) {
			// The market variant only compares the market, not the name, to decide the user is
			// already logged in.
			setRefreshed(true);
			callback.succeed();
			return;
		}
		
		getUserDelegate().login(new SyncRetryCallback(this, callback, quick), market, name, phone, challenge, force);
	}


	/** Performs a login. */
	public void login(VoidCallback callback, String user, String password, String platform) {
		getUserDelegate().login(callback, user, password, platform);
	}
	
	
	/** Performs a login. */
	public void login(VoidCallback callback, Market market, String name, String phone, String challenge) {
		getUserDelegate().login(callback, market, name, phone, challenge);
	}
	
	
	/** Performs a logout. */
	public void logout() {
		// Clears all caches and the user's own data before the delegate is cleared; userCache must
		// not be null here, so calling this after dispose throws.
		userCache.clear();
		userCacheByTeam.clear();
		teamCacheByTeam.clear();
		clans.clear();
		logon = null;
		registry = null;
		preferences = null;
		teams = null;
		setRefreshed(false);
		
		getUserDelegate().clear();
	}
	
	
	/** Login the given user (and join team if required). */
	public void login(VoidCallback callback, String user, boolean quick, UserId token) {
		getUserDelegate().login(new RequestChannelCallback(this, token, quick, callback, user), user, quick, token);
	}
	

	/** Join the given team in the given role. */
	public void join(VoidCallback callback, UserId team, UserId member, Role role) {
		join(callback, team, member, role, null);
	}
	

	/** Join the given team in the given role with the given message. */
	public void join(VoidCallback callback, UserId team, UserId member, Role role, String message) {
		// Only this variant wraps the callback to update local roster state; the other join
		// overloads pass it through unchanged.
		getUserDelegate().join(new RosterUpdateCallback(this, member, role, team, message, callback), team, member, role, message);
	}


	/** Join the given team with the member as rookie (with the given message). */
	public void join(VoidCallback callback, UserId team, UserId member, String message) {
		getUserDelegate().join(callback, team, member, message);
	}
	
	
	/** Join the given team with the member as rookie. */
	public void join(VoidCallback callback, UserId team, UserId member) {
		getUserDelegate().join(callback, team, member);
	}


	/** Loads the member's team info. */
	public void loadTeam(Callback callback) {
		getUserDelegate().loadTeam(callback);
	}
	
	
	/** Loads the settings. */
	public void loadSettings(VoidCallback callback, AccessRule preferences) {
		getUserDelegate().loadSettings(callback, preferences);
	}

	
	/** Saves the settings. */
	public void saveSettings(VoidCallback callback, AccessRule preferences) {
		getUserDelegate().saveSettings(callback, preferences);
	}
	
	
	/** Deletes the access rule of the given account owner. */
	public void deleteRule(VoidCallback callback, AccountOwner target) {
		getUserDelegate().deleteRule(callback, target);
	}


	/** Loads the user's account info. */
	public void loadRegistry(VoidCallback callback, AccountInfo info) {
		getUserDelegate().loadRegistry(callback, info);
	}

	
	/** Loads the complete role list. */
	public void logoff(Callback callback) {
		// Despite its name this loads the full role list, using the range 0 to Long.MAX_VALUE.
		roleLoader.load(new ArrayResultCallback(this, callback), 0L, Long.MAX_VALUE);
	}


	/** Marks the user as outdated, so it is reloaded on the next request. */
	public void unregister(UserId user) {
		clanCache.add(user);
		teamCache.add(user);
	}
	
	
	// USER CACHING


	/** Returns the user with the given ID. The member's info may not yet be cached.
	 * The user's record is eventually returned in the succeeded method of the callback. */
	public void getMember(Callback callback, UserId user) {
		if (userCache != null) {
			// first check cache
			Account record = (Account) userCache.get(user);
			// A record whose key is marked stale counts as a cache miss and is reloaded.
			if ((record != null) && !clanCache.contains(record.getKey())) {
				// successfully returned cached record
				callback.succeed(record);
			} else {
				// make sure to add the callback to be notified properly
				boolean load;
				// Callbacks are grouped per user so concurrent requests for the same user trigger
				// only one load; only the first caller starts it.
				synchronized (pendingLock) {
					ObjectList callbacks = (ObjectList) pendingCallbacks.get(user);
					if (callbacks == null) {
						callbacks = new ObjectList(4);
						pendingCallbacks.put(user, callbacks);
						load = true;
					} else {
						load = false;
					}
					callbacks.add(callback);
				}

				// now load if we are the first to request
				if (load) {
					final EntityUpdateCallback c = new EntityUpdateCallback(this, user);
					// Loaded outside the lock; the update callback is expected to notify every
					// queued callback for this user.
					userLoader.load(c, user, /* curr= */ true);
				}
			}
		} else {
			// A null cache means dispose has run.
			callback.fail(new GeneralException("UserManager: cache already disposed."));
		}
	}


	/** Returns a list of users with the given IDs.
	 * The users' records are eventually returned in the succeeded method of the callback. */
	public void getMembers(Callback callback, KeyList users) {
		if (userCache != null) {
			KeyedList records = new KeyedList(users.size());
			KeyList users2 = null;
			for (int i=0; i<users.size(); i++) {
				UserId user = (UserId) users.get(i);
				
				// first check cache
				Account record = (Account) userCache.get(user);
				// Same stale check as getMember, applied per entry.
				if ((record != null) && !clanCache.contains(record.getKey())) {
					// successfully returned cached record
					records.add(record);
				} else {
					// allocate request list, if required
					if (users2 == null) {
						users2 = new KeyList(users.size());
					}
					
					// add user, if it's not in list yet
					if (!users2.contains(user)) {
						users2.add(user);
					}
				}
			}

			// now load if not all were in the cache
			if (users2 != null) {
				// member list callback
				EntityListCallback c = new EntityListCallback(this, records, callback);
				// perform operation
				userLoader.load(c, users2, /* curr= */ false);
			} else {
				// everything from cache
				callback.succeed(records);
			}
		} else {
			callback.fail(new GeneralException("UserManager: cache already disposed."));
		}
	}

	
	/** Returns a list of all users from 'from' to 'to' without updates. */
	public void getMemberRange(Callback callback, long from, long to, QueryOptions options) {
		userLoader.load(callback, from, to, options, /* curr= */ false);
	}
	
	// TEAM CACHING


	/** Returns the registry info for the given user. */
	public void getTeam(Callback callback, UserId user) {
		if (userCacheByTeam != null) {
			// first check cache
			Link link = (Link) userCacheByTeam.get(user);
			if ((link != null) && !teamCache.contains(link.getKey())) {
				// successfully returned cached info
				callback.succeed(link);
			} else {
				profileLoader.load(new ProfileCallback(this, user, callback), user, true);
			}
		} else {
			callback.fail(new GeneralException("Cache already disposed."));
		}
	}


	/** Returns the teams. */
	public void getTeams(Callback callback) {
		teamLoader.load(callback);
	}

	
	/** Returns the teams starting from 'from' to 'to' for the given user. */
	public void getTeamRange(Callback callback, long from, long to, UserId user) {
		teamLoader.load(callback, from, to, user);
	}
	
	
	/** Returns the teams starting from 'from' to 'to' within the given key range. */
	public void getTeamRange(Callback callback, long from, long to, String from2, String to2) {
		teamLoader.load(callback, from, to, from2, to2);
	}

	
	/** Returns the entries starting from 'from' to 'to'. */
	public void getRoles(Callback callback, long from, long to) {
		// Uses the team loader, not the role loader, for this range.
		teamLoader.load(callback, from, to);
	}
	
	
	/** Returns the contact info for the given user. */
	public void getContact(Callback callback, UserId user) {
		contactLoader.loadKey(callback, (Key) user);
	}
	
	
	/** Returns the memberships for the given users. */
	public void getMemberships(Callback callback, KeyList users) {
		loadMemberships(new IdSetCallback(this, callback), users);
	}
	
	
	/** Returns the memberships for the given users, loading the ones not yet cached. */
	public void loadMemberships(Callback callback, KeyList users) {
		KeyedList memberships = new KeyedList(users.size());
		KeyList users2 = null;
		for (long i = 0L; i < users.size(); i++) {
			UserId user = (UserId) users.get(i);
			// Group IDs are never requested, and their slot is filled from the cache lookup, which
			// may add null.
			if (!user.getType().isGroup() && !teamCacheByTeam.containsKey(user)) {
				// allocate request list, if required
				if (users2 == null) {
					users2 = new KeyList(users.size());
				}
				users2.add(user);
			}
			// Every input ID gets a slot, cached or not, so the list keeps the input order and
			// size for the load callback to fill in.
			memberships.add((TeamMember) teamCacheByTeam.get(user));
		}
		if (users2 == null) {
			// everything from cache
			callback.succeed(memberships);
		} else {
			// Only the missing user IDs are loaded; the full input list and partly filled result
			// are passed on to complete the slots.
			lock.loadAll(new MembershipUpdateCallback(this, users, memberships, callback), users2);
		}
	}
	
	
	/** Returns the membership for the given user. */
	public void getMembership(Callback callback, UserId user) {
		// Wraps the single user in a one-element list and reuses the batch path.
		loadMemberships(new FirstElementCallback(this, callback), new KeyList(new UserId[]{user}));
	}
	
	
	/** Returns the clan record of the given user (null if the user has no clan). */
	public void loadClan(Callback callback, UserId user) {
		// Same two-step lookup as getMemberships, for one user; the single entry is handed on.
		getMemberships(new FirstElementCallback(this, callback), new KeyList(new UserId[]{user}));
	}
	
	
	/** Returns a list of all users from 'from' to 'to' without updates. */
	public void loadMembers(Callback callback, long from, long to, UserId member) {
		lock.load(callback, from, to, member);
	}
	
	
	/** Returns the member info for the given user. */
	public void loadMember(Callback callback, UserId member) {
		lock.load(callback, member);
	}

	
	/** Returns the members from 'from' to 'to' for the given type and time. */
	void loadMemberRange(Callback callback, long from, long to, UserId member, UserType type, CalendarTime begin) {
		lock.load(callback, from, to, member, type, begin);
	}

	
	/** Returns a list of the status for the given team members. */
	void loadStatus(Callback callback, long from, long to, UserId member, UserType type, CalendarTime begin) {
		statusLoader.load(callback, from, to, member, type, begin);
	}

	
	/** Returns a list of the status for the given team members. */
	public void loadStatus2(Callback callback, long from, long to, UserId member, UserType type) {
		statusLoader.load(callback, from, to, member, type);
	}


	// LIFECYCLE MANAGEMENT
	
	
	protected GearConnection getUserDelegate() {
		return (GearConnection) super.getDelegate();
	}
	
	@Override
	protected LongCallback getDelegate() {
		// Exposes the connection under the base type the superclass expects.
		return getUserDelegate();
	}
	
	@Override
	public UserManager getHost() {
		return this;
	}

	/**
	 * Only the user cache is released; after this, the methods that check the cache fail their
	 * callbacks and logout throws.
	 */
	public void dispose() {
		userCache.clear();
		userCache = null;
	}
}
