package com.elvovex.lib.gear.trade.order.mandate;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.io.Endpoint;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.cache.CacheListener;
import com.elvovex.lib.cache.ExpiringCache;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.gear.net.service.Service;
import com.elvovex.lib.gear.net.service.ServiceKind;
import com.elvovex.lib.gear.net.service.base.BaseService;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountProfile;
import com.elvovex.lib.gear.account.ContactSettings;
import com.elvovex.lib.gear.trade.account.Membership;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.account.ObjectType;
import com.elvovex.lib.gear.chat.ChatConnection;
import com.elvovex.lib.gear.chat.ChatService;
import com.elvovex.lib.gear.trade.core.Role;
import com.elvovex.lib.gear.trade.core.ServiceContext;
import com.elvovex.lib.gear.net.discovery.DiscoveryConfig;
import com.elvovex.lib.gear.discovery.DiscoveryService;
import com.elvovex.lib.gear.trade.account.mandate.base.UserBaseService;
import com.elvovex.lib.gear.trade.account.mandate.base.UserBaseServiceFactory;
import com.elvovex.lib.gear.social.profile.client.ProfileManager;
import com.elvovex.lib.gear.trade.order.mandate.remote.LiaisonClient;
import com.elvovex.lib.gear.trade.account.mandate.remote.LiaisonListener;
import com.elvovex.lib.gear.trade.order.mandate.remote.LiaisonService;
import com.elvovex.lib.gear.trade.account.mandate.remote.LiaisonServiceFactory;
import com.elvovex.lib.gear.trade.account.mandate.remote.ListLoader;
import com.elvovex.lib.gear.trade.account.mandate.remote.ListLoaderFactory;
import com.elvovex.lib.gear.trade.order.mandate.remote.MandateClient;
import com.elvovex.lib.gear.trade.order.mandate.remote.MandateEvents;
import com.elvovex.lib.gear.trade.order.mandate.remote.MandateService;
import com.elvovex.lib.gear.trade.order.mandate.remote.RequestClient;
import com.elvovex.lib.gear.trade.order.mandate.remote.RequestService;
import com.elvovex.lib.gear.trade.account.mandate.remote.TeamLoader;
import com.elvovex.lib.gear.trade.account.mandate.remote.TeamLoaderFactory;
import com.elvovex.lib.gear.trade.account.mandate.remote.UserLoader;
import com.elvovex.lib.gear.trade.account.mandate.remote.UserLoaderFactory;
import com.elvovex.lib.gear.wall.cache.WallService;
import com.elvovex.lib.gear.wall.cache.WallSession;
import com.elvovex.lib.core.data.list.ObjectList;
import com.elvovex.lib.core.data.list.ObjectSet;
import com.elvovex.lib.core.model.time.Clock;
import com.elvovex.lib.core.model.search.pairs.Filter;
import com.elvovex.lib.core.model.search.pairs.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages the logged-in user, its memberships and the cached users and profiles.
 */
public final class UserManager extends Service {

	/** The user service kind. */
	public static final ServiceKind USER_KIND = new ServiceKind("user");
	
	private boolean loggedIn = false;
	private LiaisonService requestQueue;
	
	/** The user loader. */
	UserLoader userLoader;
	TeamLoader teamLoader;
	
	/** The list loader. */
	private ListLoader listLoader;
	
	/** The mandate dispatcher. */
	MandateService dispatcher;
		
	/** The membership loader. */
	private RequestService membershipLoader;
	
	private MandateEvents userSearch;

	Account user;
	AccountProfile userSettings;
	ContactSettings userProfile;
	ObjectList memberships;
	
	private ProfileManager profileManager;
	
	private WallService statsManager; // team stats
	
	private ChatService lobbyFactory;
	private ChatConnection lobby;

	ExpiringCache userCache = null;
	Map pendingCallbacks; // ObjectId => List of callbacks
	final Object pendingLock = new Object();
	
	ExpiringCache settingsCache;
	
	private final Map teamManagers = new HashMap(4);

	private UserManager(UserBaseService baseService, LiaisonService queue, UserLoader loader, ListLoader listLoader, TeamLoader teamLoader, MandateService dispatcher, RequestService membershipLoader, MandateEvents userSearch) {
		super(null, baseService);
		this.loggedIn = false;
		this.requestQueue = queue;
		this.userLoader = loader;
		this.listLoader = listLoader;
		this.teamLoader = teamLoader;
		this.dispatcher = dispatcher;
		this.membershipLoader = membershipLoader;
		this.userSearch = userSearch;
		
		// init cache
		this.userCache = new ExpiringCache(128 * (AppHost.current().isMultiCore() ? 4 : 1));
		// The listener keeps a cached account's contact attached exactly while the account sits in
		// the cache: attach on load, detach on eviction. Entries that are not accounts would fail
		// the cast in the Object overloads.
		userCache.setListener(new CacheListener() {

			public void onLoad(Account user) {
				if (user != null && user.getContact() != null) {
					user.getContact().attach();
				}
			}
			
			public void onEvict(Account user) {
				if (user != null && user.getContact() != null) {
					user.getContact().detach();
				}
			}

			@Override
			public void onEvict(Object user) {
				onEvict((Account)user);
			}

			@Override
			public void onLoad(Object user) {
				onLoad((Account)user);
			}
			
		});

		// init pending-to-loaded list
		this.pendingCallbacks = new HashMap(64);
		
		// init simple cache
		this.settingsCache = new ExpiringCache(4);
	}
	
	@Override
	public String getName() {
		return "user";
	}

	public static UserManager createFrom(DiscoveryService discovery) {
		return create(discovery.getResult().lookup(USER_KIND));
	}
	
	public static UserManager create(DiscoveryConfig config) {
		ServiceContext context = new ServiceContext();
		UserManager manager = new UserManager(
				UserBaseServiceFactory.create(config, "user", config.getSettings(), context),
				LiaisonServiceFactory.create(config, "user", config.getSettings(), context),
				UserLoaderFactory.create(config, "user", config.getSettings(), context),
				ListLoaderFactory.create(config, "user", config.getSettings(), context),
				TeamLoaderFactory.create(config, "user", config.getSettings(), context),
				MandateClient.create(config, "user", config.getSettings(), context),
				RequestClient.create(config, "user", config.getSettings(), context),
				LiaisonClient.create(config, "user", config.getSettings(), context));
		manager.profileManager = ProfileManager.create(manager, config); 
		manager.statsManager = WallService.create(manager, config, "user", ObjectId.DEFAULT);
		manager.lobbyFactory = ChatService.createChatFromRequest(manager, "User[i18n]: " + "User", config, "user", ObjectId.DEFAULT);
		return manager;
	}
	
	/**
	 * Afterwards loadAccount and loadAccounts answer with an error instead of loading, and
	 * in-flight loads stop caching. The settings cache is not cleared here, so loadProfile keeps
	 * working; evictUser would fail on the nulled user cache.
	 */
	public void dispose() {
		userCache.clear();
		userCache = null;
	}
	
	@Override
	public UserManager getSelf() {
		return this;
	}
	
	protected UserBaseService getService() {
		return (UserBaseService)super.getBaseService();
	}
	
	/**
	 * Whether the service is connected and the user is logged in.
	 */
	public final boolean isLoggedIn() {
		// Both flags matter: a dropped connection reports logged out even while loggedIn is still
		// set.
		return isConnected() && loggedIn;
	}

	private void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
	
	public boolean hasClan() {
		return (getClanMembership() != null);
	}

	/**
	 * The team manager for the indicated team.
	 */
	public TeamManager getTeamManager(ObjectId team) {
		// Only ids whose type is a team get a manager. Managers are created on first use and kept
		// for the life of this object; the map is not synchronized, so callers should stay on one
		// thread.
		if (!team.getType().isTeam()){
			throw new RuntimeException("Team not of type team: " + team);
		}
		
		TeamManager manager = (TeamManager)teamManagers.get(team);
		if (manager == null) {
			manager = new TeamManager(this, team);
			teamManagers.put(team, manager);
		}
		return manager;
	}

	/**
	 * The wall session of the indicated team.
	 */
	public WallSession getTeamStats(ObjectId clanId) {
		return statsManager.getSession(clanId);
	}
	
	public ChatConnection getLobby() {
		// The lobby connection is created lazily on first use and then reused.
		if (this.lobby == null) {
			this.lobby = lobbyFactory.createConnection("Lobby[i18n]: " + "Lobby", null, true, true);
		}
		return lobby;
	}
	
	/**
	 * Whether the supplied user is in the lobby.
	 */
	public boolean isInLobby(ObjectId userId) {
		if (userId != null) {
			return getLobby().getState().contains(userId);
		}
		return false;
	}
	
	/**
	 * Refreshes the logged-in user.
	 */
	public void refreshUser(Completion l) {
		// Without a loaded user the completion fails at once and nothing is sent.
		if (user != null) {
			requestQueue.reload(new RecordSaver(this, l), user.getAccountId());
		} else {
			l.fail(new LocalizedException("Not logged in."));
		}
	}
	
	public Account getUser() {
		return user;
	}
	
	public AccountProfile getUserSettings() {
		return userSettings;
	}
	
	public ContactSettings getUserProfile() {
		return userProfile;
	}
	
	public Membership getClanMembership() {
		if (memberships != null) {
			for (int i = 0; i < memberships.size(); i++) {
				// Returns the first clan membership in list order; null when there is none or
				// memberships is not loaded yet.
				if (((Membership)memberships.get(i)).getTeam().getType() == ObjectType.CLAN) {
					return (Membership)memberships.get(i);
				}
			}
		}
		return null;
	}
	
	/**
	 * Checks if team membership exists for current user.
	 */
	public boolean hasMembership(ObjectId teamId) {
		return (getMembership(teamId) != null);
	}
	
	/**
	 * Returns team membership if it exists for current user.
	 */
	public Membership getMembership(ObjectId teamId) {
		if (memberships != null) {
			for (int i = 0; i < memberships.size(); i++) {
				if (((Membership)memberships.get(i)).getTeam().equals(teamId)) {
					return (Membership)memberships.get(i);
				}
			}
		}
		return null;
	}
	
	public Membership getMembershipAt(int i) {
		// Unlike getMembershipCount, this does not check for a null list; only call it with an
		// index below getMembershipCount().
		return (Membership)memberships.get(i);
	}

	public int getMembershipCount() {
		return (memberships != null ? (int)memberships.size() : 0);
	}
	
	/**
	 * Checks the given name/email/mobile contact with the service.
	 */
	public void checkName(Callback c, String nameEmailMobile) {
		getService().checkName(c, nameEmailMobile);
	}

	/**
	 * Loads teams matching a query.
	 */
	public void loadTeams(Callback c, Query query) {
		teamLoader.load(c, query);
	}
	
	/**
	 * Saves an account.
	 */
	public void saveAccount(Completion l, Account account) {
		getService().saveAccount(new RecordMerger(this, account, l), account);
	}

	/**
	 * Saves a profile.
	 */
	public void saveProfile(Completion l, AccountProfile profile) {
		getService().saveProfile(new DetailFetcher(this, profile, l), profile);
	}

	/**
	 * Saves a contact.
	 */
	public void saveContact(Completion l, ContactSettings contact) {
		getService().saveContact(new LineFetcher(this, contact, l), contact);
	}

	/**
	 * Searches with the given query and filter.
	 */
	public void search(Completion l, String query, Filter filter) {
		getService().search(l, query, filter);
	}

	/**
	 * Refreshes through the base service.
	 */
	public void refresh(Callback c) {
		getService().refresh(c);
	}

	/**
	 * Logs in the user.
	 */
	public void login(Completion l, String userToken, String password) {
		getService().login(l, userToken, password);
	}
	
	/**
	 * Logs in the user, skipping the login if already logged in as this user and fast login is requested.
	 */
	public void login(Completion l, String userToken, String password, boolean fastLogin_osttp, boolean multiLogin_osttp) {
		// Fast login only skips the round trip when the service is idle and connected and the
		// token equals the current user's name. getUser() is null after logout, so this path needs
		// a user still loaded.
		if (fastLogin_osttp && !isBusy() && isConnected() && userToken.equals(getUser().getName())) {
			// already logged in as this user
			setLoggedIn(true);
			l.done();
		} else {
			getService().login(new Completion() {
				public void progress(float percent) { }
				public void done() {
					// A successful base login is not reported yet; relogin first runs a
					// MandateDispatcher through the request queue and that finishes the caller's
					// completion.
					relogin(l, fastLogin_osttp, true);
				}
				public void fail(LocalizedException msg) {
					l.fail(msg);
				}
			}, userToken, password, multiLogin_osttp);
		}
	}

	/**
	 * Logs in the user at the given endpoint, skipping the login if already connected to it and fast login is requested.
	 */
	public void loginAt(Completion l, Endpoint net, String android_account_ostt, String android_token_ostt, String protoUserName_ostt, boolean fastLogin_osttp, boolean multiLogin_osttp) {
		// The endpoint is compared by identity, so an equal but different Endpoint object still
		// goes through a full login.
		if (fastLogin_osttp && !isBusy() && isConnected() && net == getEndpoint()) {
			// already logged in on this network
			setLoggedIn(true);
			l.done();
		} else {
			getService().loginAt(new Completion() {
				public void progress(float percent) { }
				public void done() {
					relogin(l, fastLogin_osttp, true);
				}
				public void fail(LocalizedException msg) {
					l.fail(msg);
				}
			}, net, android_account_ostt, android_token_ostt, protoUserName_ostt, multiLogin_osttp);
		}
	}
	
	public void register(Completion l, String inviteToken, String nameEmailMobile, String password) {
		getService().register(l, inviteToken, nameEmailMobile, password);
	}
	
	public void registerAt(Completion l, Endpoint net, String android_account_ostt, String android_token_ostt, String name) {
		getService().registerAt(l, net, android_account_ostt, android_token_ostt, name);
	}

	/**
	 * The local user state is cleared before the base service is reset, so isLoggedIn() is already
	 * false while the reset runs.
	 */
	public void logout() {
		user = null;
		userSettings = null;
		userProfile = null;
		memberships = null;
		setLoggedIn(false);
		
		// log out of base service
		getService().reset();
	}
	
	/**
	 * Loads the user, then finds its team and adds an owner membership for the given team.
	 */
	public void loadUser(Completion k, final String userToken, boolean multiLogin, final ObjectId teamId) {
		getService().loadUser(new Completion() {
			public void progress(float percent) { }
			public void done() {

				getService().findTeam(new ThreadSafeCallback() {

					public void handleFloat(float progress) { }

					public void handleError(LocalizedException e) {
						k.fail(e);
					}
					
					public void handleObject(Object obj) {
						addMembership((ObjectId)obj);
					}

					public void addMembership(ObjectId userClan) {
						// The membership is built from the team found for the user and the teamId
						// given by the caller, always with the owner role and the current time.
						// memberships must already be set when this runs, or the add fails.
						Membership membership = Membership.create(userClan, teamId, Role.OWNER, Clock.now());
						memberships.add(membership);
						
						k.done();
					}
					
				}, userToken);
				
			}
			public void fail(LocalizedException msg) {
				k.fail(msg);
			}
		}, userToken, multiLogin, teamId);
	}

	public void updateMembership(Completion l, final ObjectId teamId, final ObjectId userId, final Role role) {
		getService().updateMembership(new ThreadSafeCompletion() {
			
			public void onProgress(float percent) { }
			
			public void onDone() {
				// update this user's membership list
				if (userId.equals(UserManager.this.getId())) {
					if (role == null) {
						if (memberships != null) {
							for (int i = 0; i < memberships.size(); i++) {
								if (((Membership)memberships.get(i)).getTeam().equals(teamId)) {
									memberships.remove(i);
									break;
								}
							}
						}
					} else {
						if (memberships != null) {
							for (int i = 0; i < memberships.size(); i++) {
								if (((Membership)memberships.get(i)).getTeam().equals(teamId)) {
									((Membership)memberships.get(i)).setRole(role); // update membership to new role
									break;
								}
							}
						}
					}
				}
				
				l.done();
			}
			
			public void onFail(LocalizedException error) {
				l.fail(error);
			}
		}, teamId, userId, role);
	}
	
	public void addMembership(Completion l, ObjectId userId, ObjectId teamId, String topic) {
		getService().addMembership(l, userId, teamId, topic);
	}
	
	public void removeMembership(Completion l, ObjectId userId, ObjectId teamId) {
		getService().removeMembership(l, userId, teamId);
	}

	/**
	 * Clears the user from the local caches.
	 */
	public void evictUser(ObjectId id) {
		userCache.remove(id); 
		settingsCache.remove(id); 
	}

	/**
	 * Loads a user record by id, from the cache where possible.
	 */
	public void loadAccount(Callback c, final ObjectId userId) {
		// A null cache means dispose() has run; the callback then receives an exception object
		// instead of an account.
		if (userCache != null) {
			Account user = (Account)userCache.get(userId);
			if (user != null) {
				
				// call back from cache
				c.accept(user);
			
			} else {
				// group all requests to load the same user

				boolean sendRequest = false;
				// Requests for the same id are coalesced: only the caller that creates the pending
				// list sends a request, later callers just queue their callback. The list is
				// created and filled under pendingLock so two threads can't both see no entry and
				// both send.
				synchronized (pendingLock) {
					List list = (List)pendingCallbacks.get(userId);
					if (list == null) {
						list = new ArrayList(4);
						pendingCallbacks.put(userId, list);
						sendRequest = true;
					} // else: just add new callback (duplicate request)
					list.add(c);
				}
				
				if (sendRequest) {
					// issue a new request
					requestQueue.submit(new ThreadSafeCallback() {
						
						public void handleFloat(float progress) { }
						
						public void handleError(LocalizedException error) {
							// take all enqueued callbacks
							List list = null;
							synchronized (pendingLock) {
								// Removing the entry under the lock hands every queued callback to
								// this one failure, and lets the next loadAccount for this id
								// start a fresh request instead of waiting forever.
								list = (List)pendingCallbacks.remove(userId);
							}
							
							if (list != null) {
								// call back with error
								for (int i = 0; i < list.size(); i++) {
									((Callback)list.get(i)).accept(error);
								}
							}
						}
						
						public void handleObject(Object obj) {
							load((Account)obj);
						}
						
						public void load(Account user) {
							// The cache may have been disposed while the request was in flight;
							// the result is still delivered to the waiting callbacks, only the
							// caching is skipped. A null user is passed on to the callbacks as is.
							if (userCache != null && user != null) {
								userCache.put(user.getAccountId(), user);
							}
							
							// take all enqueued callbacks
							List list = null;
							synchronized (pendingLock) {
								// The entry is removed only after the user is in the cache, so a
								// caller arriving in between either hits the cache or joins this
								// list, and never sends a second request.
								list = (List)pendingCallbacks.remove(userId);
							}
							
							if (list != null) {
								// call back with user
								for (int i = 0; i < list.size(); i++) {
									((Callback)list.get(i)).accept(user);
								}
							}
						}
						
					}, userId, true);
				}
			}
		
		} else {
			c.accept(new LocalizedException("UserManager: cache already disposed."));
		}
	}

	/**
	 * Loads user records by ids, from the cache where possible.
	 */
	public void loadAccounts(Callback c, final ObjectSet userIds) {
		if (userCache != null) {
			// collect cached users and missing ids
			ObjectSet missingIds = null;
			// Cached users are added first and loaded ones after, so the result is not in the
			// order of userIds and can be shorter if the server leaves some out.
			final ObjectList result = new ObjectList(userIds.size());
			for (int i = 0; i < userIds.size(); i++) {
				ObjectId userId = (ObjectId)userIds.get(i);
				Account user = (Account)userCache.get(userId);
				if (user != null) {
					// return this one directly
					result.add(user);
				} else {
					if (missingIds == null) {
						missingIds = new ObjectSet(userIds.size());
					}
					// make sure each id is only appended once 
					if (!missingIds.contains(userId)) {
						missingIds.add(userId);
					}
				}
			}

			if (missingIds != null) {
				// create a request to load all missing users
				requestQueue.submitAll(new ThreadSafeCallback() {

					public void handleFloat(float progress) { }
					
					public void handleError(LocalizedException error) {
						// call back with error
						c.accept(error);
					}
					
					public void handleObject(Object obj) {
						loadAll((ObjectList)obj);
					}
					
					public void loadAll(ObjectList users) {
						for (int i = 0; i < users.size(); i++) {
							Account user = (Account)users.get(i);
							result.add(user);
							
							// Checked on every loop pass because the cache can be disposed while
							// the request is running.
							if (userCache != null) {
								userCache.put(user.getAccountId(), user);
							}
						}
						
						// call back with all users
						c.accept(result);
					}
					
				}, missingIds, true);
				
			} else {
				// call back immediately as all are cached
				c.accept(result);
			}
			
		} else {
			c.accept(new LocalizedException("UserManager: cache already disposed."));
		}
	}

	/**
	 * Fetches mandates through the request queue.
	 */
	public void fetchMandates(Callback c, long fromStamp, long toStamp, LiaisonListener lept) {
		requestQueue.fetchMandates(c, fromStamp, toStamp, lept, true);
	}
	
	/**
	 * Loads a user profile by id, from the cache where possible.
	 */
	public void loadProfile(Callback c, ObjectId id_oa) {
		// Profiles that are not cached are loaded through userLoader, and ItemUpdater handles the
		// result.
		if (settingsCache != null) {
			AccountProfile value = (AccountProfile)settingsCache.get(id_oa);
			if (value != null) {
				// return directly
				c.accept(value);
			} else {
				// load
				userLoader.load(new ItemUpdater(this, id_oa, c), id_oa, true);
			}
		
		} else {
			c.accept(new LocalizedException("Cache already disposed."));
		}
	}
	
	/**
	 * Loads a list of users from start to end.
	 */
	public void loadList(Callback c, long start, long end, ObjectId id_oa) {
		listLoader.load(c, start, end, id_oa);
	}
	
	/**
	 * Loads a list of users with the given stamps and filters.
	 */
	public void loadList(Callback c, long importStamp, long exportStamp, String id_oa, String org_os) {
		listLoader.load(c, importStamp, exportStamp, id_oa, org_os);
	}

	/**
	 * Loads a team by its id.
	 */
	public void loadTeam(Callback c, ObjectId id_oa) {
		teamLoader.loadTeam(c, id_oa);
	}
	
	/**
	 * Loads items by ids.
	 */
	public void loadItems(Callback c, ObjectSet ids_oa) {
		matchItems(new ItemBatchLoader(this, c), ids_oa);
	}

	/**
	 * Matches items by ids.
	 */
	public void matchItems(Callback c, ObjectSet ids_oa) {
		dispatcher.submitBatch(new ItemKeyMatcher(this, ids_oa, c), ids_oa);
	}
	
	/**
	 * Submits a mandate for the user.
	 */
	public void submitMandate(Callback c, long territoryId, long registerId, ObjectId userId_oa) {
		dispatcher.submit(c, territoryId, registerId, userId_oa);
	}

	/**
	 * Particular form of submit().
	 */
	void submit(Callback c, long territoryId, long registerId, ObjectId ownerId, ObjectType ownerType, Clock until) {
		dispatcher.submit(c, territoryId, registerId, ownerId, ownerType, until);
	}
	
	/**
	 * Helper method to request membership.
	 */
	public void sendRequest(Callback c, long territoryId, long registerId, ObjectId teamId, ObjectType role) {
		membershipLoader.sendRequest(c, territoryId, registerId, teamId, role);
	}
	
	/**
	 * Sends a membership request with the options parameters.
	 */
	void sendRequestWithOptions(Callback c, long territoryId, long registerId, ObjectId teamId, ObjectType role, Clock until) {
		membershipLoader.sendRequestWithOptions(c, territoryId, registerId, teamId, role, until);
	}

	@Override
	protected BaseService getBaseService() {
		return getService();
	}
	
	/**
	 * Completes a login through the request queue.
	 */
	private void relogin(Completion done, boolean multiSession, boolean attachPosition) {
		// attachPosition is passed both to the dispatcher and to the queue; the login paths always
		// pass true.
		requestQueue.submit(new MandateDispatcher(this, multiSession, done, attachPosition), getId(), attachPosition);
	}
	
}
