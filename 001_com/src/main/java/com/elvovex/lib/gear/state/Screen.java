package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.system.BaseScreen;
import com.elvovex.lib.boot.system.Boot;
import com.elvovex.lib.boot.system.Scene;
import com.elvovex.lib.boot.app.DeviceType;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.review.ServiceBase;
import com.elvovex.lib.core.app.graphics.texture.Textures;
import com.elvovex.lib.core.app.setup.info.GameInfo;
import com.elvovex.lib.core.app.setup.info.Localization;
import com.elvovex.lib.core.app.setup.info.Style;
import com.elvovex.lib.core.app.setup.info.Theme;
import com.elvovex.lib.core.app.setup.info.preset.Styles;
import com.elvovex.lib.core.content.audio.music.Music;
import com.elvovex.lib.core.content.audio.music.MusicTrack;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.core.util.AbsCodec;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.gear.server.LicenseInfo;
import com.elvovex.lib.gear.server.PropertyStore;
import com.elvovex.lib.gear.server.ServerContext;
import com.elvovex.lib.gear.network.manager.Layer;
import com.elvovex.lib.gear.network.manager.NetworkContext;
import com.elvovex.lib.gear.daemon.DefaultSession;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.client.session.mail.MailViewer;
import com.elvovex.lib.gear.cache.Settings;
import com.elvovex.lib.gear.game.setup.GameFlagSet;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.game.status.layer.StatusLayer;
import com.elvovex.lib.gear.game.status.layers.StatusLayers;
import com.elvovex.lib.gear.game.ware.Ware;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.social.user.login.LoginSession;
import com.elvovex.lib.gear.social.user.profile.ProfileViewer;
import com.elvovex.lib.gear.timer.clock.stats.Clock;
import com.elvovex.lib.gear.timer.clock.stats.ClockStats;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

/** Base UI functionality such as update(). */
public abstract class Screen extends BaseScreen {

	/**
	 * Static tracks shared by every Screen instance: the pending-task rule in update() drives the
	 * first, the background-layer rule the second, so neither rule cancels the other.
	 */
	private static final MusicTrack musicTrack = new MusicTrack();
	private static final MusicTrack statusTrack = new MusicTrack();

	private final AbsCodec account;
	private final GameFlagSet flags;

	/**
	 * Time of the next login renewal, in the units of Boot.app.getTime(). It is null while logged
	 * out or before the first check.
	 */
	private Long nextCheckTime;

	protected Screen() {
		this(null, null);
	}

	protected Screen(AbsCodec account, GameFlagSet flags) {
		this.account = account;
		this.flags = flags;
	}

	/**
	 * The order matters here: log first, then theme, then localization, then the server context
	 * and session. Networking starts last, once the session exists.
	 */
	@Override
	protected final void start(Scene entryPoint) {
		// init log
		Log.initialize();
		
		// init default styles
		Theme.apply(getStyle());
		
		// init localization
		Localization.apply(getAppInfo());

		// setup new server context
		final ServerContext server;
		// Mobile builds create the server context without getConfig(), so getConfig() is only
		// called on other platforms.
		if (Boot.app.isMobile()) {
			// mobile: storage only
			server = ServerContext.create(getStorage());
		} else {
			// other platforms: storage and configuration
			server = ServerContext.create(getStorage(), getConfig());
		}
		
		// setup our new session
		nextCheckTime = null;
		// nextCheckTime is cleared before the new session is set, so the renewal timer restarts
		// with this session.
		SessionManager.set(this, new DefaultSession(server, account, flags));
		
		// start networking
		SessionManager.get().getClient().start(new StartupTask(this, server, entryPoint));
	}
	
	/**
	 * Unloads views before freeing shared resources. The session is released before SessionManager
	 * is cleared, and SessionManager.value is disposed separately.
	 */
	@Override
	protected final void shutdown() {
		// unload content
		unload();

		// notify services
		for (ServiceBase service: Boot.services.getServices()) {
			service.resume();
		}
		
		// free resources
		Music.release();
		Textures.clear();
		// shutdown and release our session
		if (SessionManager.get() != null) {
			SessionManager.get().release();
			SessionManager.clear();
		}
		// SessionManager.value is checked and cleared separately from SessionManager.get(),
		// because each may be set without the other.
		if (SessionManager.value != null) {
			SessionManager.value.dispose();
			SessionManager.value = null;
		}
		Images.release();
		Stores.release();
		// release fonts
		Boot.fonts.release();
	}

	/** Default style for this. */
	public Style getStyle() {
		return Styles.DEFAULT;
	}
	
	/** Game information and settings. */
	public abstract GameInfo getAppInfo();

	/** Storage for the server context. */
	public abstract PropertyStore getStorage();

	/** Configuration for the server context on non-mobile platforms. */
	public abstract LicenseInfo getConfig();

	/** Wraps the given startup scene. */ 
	protected abstract Scene wrapStartup(final Scene scene);
	
	/** Release all current views. */
	protected abstract void unload(); 

	/** Implement to create some kind of intro screen. */
	protected abstract Bitmap createIntro(final Callback callback);

	/** Implement to create the home screen. */
	protected abstract Bitmap createHome(final Callback callback);

	/** Implement to create the settings screen. */
	protected abstract Bitmap createSettings(final Callback callback);

	/** Implement to create the store screen. */
	protected abstract Bitmap createStore(final Callback callback);

	/** Implement to create the about screen. */
	protected abstract Bitmap createAbout(final Callback callback);

	// ---------- GAME ---------- //

	protected void openPack(final PackHandle pack) {
		throw new BootException2("SUI.open(pack) not implemented.");
	}

	protected void openGame(final GameSessionHandle setup) {
		throw new BootException2("SUI.open(game) not implemented.");
	}

	protected void openWare(final Ware ware) {
		throw new BootException2("SUI.open(ware) not implemented.");
	}
	
	// ---------- ---------- ---------- //

	public void openLink(String link) {
		
		// Links are matched by prefix. Any other prefix is only logged as a warning.
		if (link.startsWith("play://")) {
			// open a remote game
			if (getScene() != null) {
				SessionManager.get().show(new PlayLinkTask(this, link));
			}
			
		} else if (link.startsWith("game://")) {
			// open a remote game
			if (getScene() != null) {
				SessionManager.get().show(new GameLinkTask(this, link));
			}

		} else if (link.startsWith("user://")) {
			// show user profile
			try {
				GearConfig account = new GearConfig(new TimeUid(link.substring("user://".length())));
				ProfileViewer.show(SessionManager.get(), account);
			} catch (Exception e) {
				// invalid ID
				Log.debug("Error parsing user ID.", e);
			}

		} else if (link.startsWith("mail://")) {
			// show user mailbox
			try {
				GearConfig account = new GearConfig(new TimeUid(link.substring("user://".length())));
				MailViewer.show(SessionManager.get().getClient().getTransport().getMailbox(), account);
			} catch (Exception e) {
				// invalid ID
				Log.debug("Error parsing user ID.", e);
			}

		} else {
			Log.warn("Unknown link protocol: " + link);
		}
	}

	@Override
	public void update() {
		// This runs on every frame update, so each step below has to stay cheap.
		super.update();
		
		// notify services
		for (ServiceBase service: Boot.services.getServices()) {
			service.pause();
		}
		
		Session session = SessionManager.get();
		if (session != null) {
			Settings settings = session.getMainView();
			if (settings != null) {
				settings.getCache().flush();
			}
			
			// renew login (every 18 hours)
			NetworkContext network = session.getClient();
			if (network != null) {
				LoginSession login = network.getTransport();
				if (login != null && login.isLoggedIn()) {
					// On the first logged-in update only the deadline is set. Renewal happens once
					// the deadline passes, and the deadline is then rescheduled.
					if (nextCheckTime != null && nextCheckTime < Boot.app.getTime()) {
						login.renew();
						nextCheckTime = null;
					}
					if (nextCheckTime == null) {
						// 18 * 60 * 60 * 1000 = 64,800,000 ms, which is 18 hours. This fits in an
						// int, and the sum is widened to long by getTime().
						nextCheckTime = Boot.app.getTime() + (18 * 60 * 60 * 1000);
					}
				} else {
					// Logging out resets the timer, so the next login waits a full 18 hours before
					// renewing.
					nextCheckTime = null;
				}
			}
			
			// control music
			if (Boot.app.getDeviceType() == DeviceType.DESKTOP) {
				boolean pending = false;
				if (network != null && !(getScene() instanceof StateEditor) && !(getScene() instanceof StatePlay)) {
					// play music on pending tasks only (only outside game and editor)
					Clock clock = network.getClock();
					if (clock != null) {
						ClockStats clockStats = clock.getStats();
						// Stats are refreshed before reading pending, so the count reflects the
						// current state.
						clockStats.refresh(true);
						if (clockStats.getPending() > 0) {
							pending = true;
						}
					}
				}
				if (pending) {
					Music.get().play(musicTrack);
				} else {
					Music.get().stop(musicTrack);
				}
			}
			
			// control music for the deep background status layer
			if (Boot.app.getDeviceType() == DeviceType.DESKTOP) {
				boolean busy = false;
				if (network != null && !(getScene() instanceof StateEditor) && !(getScene() instanceof StatePlay)) {
					// only if that layer has items (only outside game and editor)
					StatusLayers statusLayers = network.getStatusLayers();
					if (statusLayers != null) {
						StatusLayer layer = statusLayers.getLayer(Layer.BG_DEEP);
						if (layer != null && layer.getItems().size() > 0) {
							busy = true;
						}
					}
				}
				if (busy) {
					Music.get().fadeIn(statusTrack);
				} else {
					Music.get().fadeOut(statusTrack);
				}
			}
		}
	}
	
}
