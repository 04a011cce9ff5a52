/*
 * Boots and runs the application shell as a state stack, with subclasses supplying resources,
 * config, language and asset factories. onStatePopped brings up the UI toolkit, logging, software
 * catalog and description, then a StoreSession, installs a DefaultSession into GameClient and
 * hands the rest of start-up to DiscoveryInitTask. update keeps store services started, refreshes
 * the logged-in host on an 18-hour timer held in nextCheckTime, and on desktop sets or clears mail
 * and game flags on ConsoleProgress. onShutdown runs the subclass hook first, then stops stores
 * and releases global services roughly in reverse order.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.State;
import com.elvovex.lib.boot.control.StateStack;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.app.info.SoftwareDescription;
import com.elvovex.lib.app.info.SoftwareHolder;
import com.elvovex.lib.app.info.SoftwareSource;
import com.elvovex.lib.app.catalog.ElvoVexCatalog;
import com.elvovex.lib.schedule.ScheduleStore;
import com.elvovex.lib.core.text.progress.console.ConsoleProgress;
import com.elvovex.lib.core.text.progress.console.ConsoleListener;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.daemon.DefaultSession;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.settings.ChatManager;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.store.KeyedStore;
import com.elvovex.lib.gear.store.ServiceOptions;
import com.elvovex.lib.gear.store.StoreSession;
import com.elvovex.lib.gear.network.NetworkManagers;
import com.elvovex.lib.gear.network.Priority;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.competition.format.SettingFlags;
import com.elvovex.lib.gear.plan.Tagged;
import com.elvovex.lib.gear.mail.cache.MailService;
import com.elvovex.lib.gear.mail.cache.TopicCache;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.profile.view.ProfileWindow;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public abstract class AppShell extends StateStack {

	/**
	 * Passed unchanged into the DefaultSession built in onStatePopped; null when the no-argument
	 * constructor is used.
	 */
	private final AbstractSerializer session;
	/**
	 * Also handed unchanged to the DefaultSession; null with the no-argument constructor.
	 */
	private final SettingFlags profile;
	/**
	 * Static, so every shell shares one token; update adds or removes this same object for both
	 * the mail and the game flag, keeping each add matched by its remove.
	 */
	private static final ConsoleListener wakeLock = new ConsoleListener();

	/**
	 * Null means no refresh is scheduled; otherwise a time in the units of systemInfo.getTime(),
	 * compared against it on each update.
	 */
	private Long nextCheckTime; // next time the host gets refreshed

	/**
	 * Delegates with both session and profile null.
	 */
	protected AppShell() {
		this(null, null);
	}
	
	protected AppShell(AbstractSerializer session, SettingFlags profile) {
		this.session = session;
		this.profile = profile;
	}

	/**
	 * Final so the set-up order cannot be changed; prevState is not inspected here but passed on
	 * to DiscoveryInitTask.
	 */
	@Override
	protected final void onStatePopped(State prevState) {
		// set up the user interface toolkit (released again in onShutdown)
		UiFactory.initialize();

		// set up log/features/software
		Log.initFromPlatform();
		// Uses whatever getFeatures returns, by default the shared catalog instance, unless a
		// subclass overrides it.
		SoftwareHolder.set(getFeatures());
		DescriptionHolder.set(getLanguage());

		// set up store
		StoreSession store;
		// With a built-in config only the resources are used, so getConfig is called only when the
		// config is not built in.
		if (BootController.systemInfo.isConfigBuiltIn()) {
			store = StoreSession.create(getResources());
		} else {
			store = StoreSession.create(getResources(), getConfig());
		}
		
		// Drops any refresh time left from an earlier run, so update schedules a fresh interval
		// after the next login.
		nextCheckTime = null;

		// initialize (because it initializes sub-states)
		Log.info("SUI: Primary Initializing...");

		// set up default callback
		GameClient.setSessionAndGame(this, new DefaultSession(store, session, profile));
		
		// GameClient.getGame() returns the session installed on the line above; initialization
		// continues asynchronously in DiscoveryInitTask with the same store and prevState.
		GameClient.getGame().getManager().initialize(new DiscoveryInitTask(this, store, prevState));
	}	

	/**
	 * Final; onShutdown2 runs first, while the game session and stores still exist, then stores
	 * are stopped and globals released.
	 */
	@Override
	protected final void onShutdown() {
		// shutdown
		onShutdown2();

		// shutdown store-by-store
		StoreServiceBase[] stores = BootController.displayFacade.getStoreServices();
		// Counterpart of the start loop in update; each store service from the display facade is
		// stopped.
		for (int i=0; i<stores.length; i++) {
			stores[i].stop();
		}

		// release resources/services
		ConsoleProgress.release();
		ScheduleStore.release();
		// The null check lets shutdown run even when boot never installed a session.
		if (GameClient.getGame() != null) {
			GameClient.getGame().dispose();
			GameClient.clear();
		}
		// The cache is cleared after release so later code sees it as gone.
		if (GameClient.cache != null) {
			GameClient.cache.release();
			GameClient.cache = null;
		}
		GameResources.shutdown();
		UiFactory.shutdown();
		BootController.contentLoader.clear();
	}
	
	protected abstract State prepareBoot(State prevState);

	/**
	 * Subclass hook called at the very start of onShutdown, before any store or service is
	 * stopped.
	 */
	protected abstract void onShutdown2();

	// feature registration
	
	public SoftwareSource getFeatures() {
		// Default source handed to SoftwareHolder at boot; subclasses may override getFeatures to
		// register another.
		return ElvoVexCatalog.INSTANCE;
	}
	
	/**
	 * The returned description is stored in DescriptionHolder during onStatePopped.
	 */
	public abstract SoftwareDescription getLanguage();

	
	// resource/config loading
	
	public abstract KeyedStore getResources();

	/**
	 * Only consulted when the system config is not built in.
	 */
	public abstract ServiceOptions getConfig();
	
	
	// asset creation
	
	protected abstract ResultHolder createMenuAssets(Callback callback);

	protected abstract ResultHolder createDeskAssets(Callback callback);

	protected abstract ResultHolder createPlayAssets(Callback callback);

	protected abstract ResultHolder createGameAssets(Callback callback);
	

	protected abstract ResultHolder createUserAssets(Callback callback);
	
	// open next state
	
	protected void openPack(PackHandle pack) {
		// Default throws; a subclass that opens packs must override this.
		throw new RuntimeBootException("SUI.open(pack) not implemented.");
	}

	/**
	 * Default throws; must be overridden to open game sessions.
	 */
	protected void openGame(GameSessionHandle reference) {
		throw new RuntimeBootException("SUI.open(game) not implemented.");
	}
	
	/**
	 * Default throws; must be overridden to open wares.
	 */
	protected void openWare(Tagged tagged) {
		throw new RuntimeBootException("SUI.open(ware) not implemented.");
	}

	public void handleLink(String link) {
		if (link.startsWith("play://")) {
			if (peek() != null) {
				GameClient.getGame().open(new LoginPlayListener(this, link));
			}
		} else if (link.startsWith("game://")) {
			if (peek() != null) {
				GameClient.getGame().open(new LoginContinuation(this, link));
			}
		} else if (link.startsWith("user://")) {
			try {
				// The text after the seven-character prefix becomes the Suid; a bad value throws
				// and is caught below, so no window opens.
				UserId user = new UserId(new Suid(link.substring("user://".length())));
				ProfileWindow.show(GameClient.getGame(), user);
			} catch (Exception e) {
				Log.info(e, "Error parsing user ID.");
			}
		} else if (link.startsWith("mail://")) {
			try {
				UserId user = new UserId(new Suid(link.substring("user://".length())));
				// A failure here, including a missing session, manager or host, lands in the catch
				// below and is only logged.
				ChatManager.openPeer(GameClient.getGame().getManager().getHost().getAccount(), user);
			} catch (Exception e) {
				Log.info(e, "Error parsing user ID.");
			}
		} else {
			Log.error("Unknown link protocol: " + link);
		}
	}

	/**
	 * Runs super.update first so the state stack advances before services and flags are checked.
	 */
	@Override
	public void update() {
		super.update();
		
		// start services
		StoreServiceBase[] stores = BootController.displayFacade.getStoreServices();
		// Starts every store service on each call; onShutdown stops them again.
		for (int i=0; i<stores.length; i++) {
			stores[i].start();
		}
		
		Session game = GameClient.getGame();
		if (game != null) {
			Settings settings = game.getCallback();
			if (settings != null) {
				// The font is refreshed on every platform except the browser.
				if (BootController.systemInfo.getPlatformCategory() != PlatformCategory.BROWSER) {
					settings.getFont().refresh();
				}
			}

			// check if we need to refresh the host
			NetworkManagers manager = game.getManager();
			if (manager != null) {
				UserManager host = manager.getHost();
				if (host != null && host.isLoggedIn()) {
					// Example: on the first update after login nextCheckTime is null, so it
					// becomes now plus 64800000 ms (18 × 3600 × 1000); once the clock passes it
					// the host is refreshed, the time cleared and at once rescheduled below.
					if (nextCheckTime != null && nextCheckTime < BootController.systemInfo.getTime()) {
						host.refresh();
						nextCheckTime = null;
					}
					if (nextCheckTime == null) {
						// 18 hours
						nextCheckTime = BootController.systemInfo.getTime() + 64800000L;
					}
				} else {
					// Logging out or a missing host cancels the timer, so the next login starts a
					// full new interval.
					nextCheckTime = null;
				}
			}

			// first any chat events
			if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
				// Stays false on a loading or play state or without a manager, so the mail flag is
				// then removed.
				boolean unreadMail = false;
				if (manager != null) {
					// is current state a play state?
					State current = peek();
					if (current instanceof LoadingState || current instanceof PlayState) {
						// loading and play states skip the check
					} else {
						// refresh the default account and check for entries
						MailService links = manager.getLinks();
						if (links != null) {
							TopicCache cache = links.getDefaultAccountCache();
							// The default account cache is refreshed before it is measured; any
							// entries at all count as mail.
							cache.refresh(true);
							unreadMail = cache.getTotalSize() > 0;
						}
					}
				}
				// Adds or removes the shared token each call, so the flag reflects only the latest
				// check.
				if (unreadMail) {
					ConsoleProgress.getInstance().addMail(wakeLock);
				} else {
					ConsoleProgress.getInstance().removeMail(wakeLock);
				}
			}
			
			// then any special game events
			if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
				// Stays false on a loading or play state, so the game flag is dropped during play.
				boolean eventGame = false;
				if (manager != null) {
					// is current state a play state?
					State current = peek();
					if (current instanceof LoadingState || current instanceof PlayState) {
						// loading and play states skip the check
					} else {
						RoomGames games = manager.getGames();
						if (games != null) {
							RoomSet joined = games.getJoinedGames(Priority.BG_DEEP);
							// Set only when the joined-games query at BG_DEEP priority returns a
							// set whose joined count is above zero.
							if (joined != null && joined.getStatus().getJoined() > 0) {
								eventGame = true;
							}
						}
					}
				}
				if (eventGame) {
					ConsoleProgress.getInstance().addGame(wakeLock);
				} else {
					ConsoleProgress.getInstance().removeGame(wakeLock);
				}
			}
		}
	}

}
