package com.elvovex.lib.gear.daemon;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.color.NamedColor;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.loader.ValueFuture;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.gear.store.DefaultOptions;
import com.elvovex.lib.gear.store.ServiceOptions;
import com.elvovex.lib.gear.network.NetworkManagers;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.competition.format.SettingFlags;
import com.elvovex.lib.gear.room.join.JoinStarter;
import com.elvovex.lib.gear.room.join.JoinStatus;

public abstract class Daemon extends PollingService {

	// properties

	private final Serializer server;
	private final SettingFlags settings;

	private NetworkManagers manager;
	private UserId user;

	// constructors

	protected Daemon() {
		this(null, null);
	}


	protected Daemon(Serializer server, SettingFlags settings) {
		super(30 * 60000L);
		this.server = server;
		this.settings = settings;
	}

	// methods

	protected abstract ServiceOptions createContext();

	@Override
	public final void start() {
		Log.debug("Daemon: initializing...");
		// create manager and initialize
		ServiceOptions context;
		if (BootController.systemInfo.isConfigBuiltIn()) {
			// default if the config is built in (DEMO)
			context = new DefaultOptions();
		} else {
			// the native-specific context
			context = createContext();
		}
		this.manager = new NetworkManagers(context.getKey(), context.getPublicKey(), server, settings);
		manager.initialize(VoidCallback.EMPTY);
		// load other data
		try {
			this.user = loadUser();
		} catch (Exception ex) {
			Log.error(ex, "Error loading user.");
		}
		this.preferences = loadPreferences();
		Log.debug("Daemon: initialization complete!");
	}

	@Override
	public final void poll() {
		Log.debug("Daemon: polling status...");
		if (user == null) {
			Log.warn("Daemon/No user defined, i.e. 'null'!");
		} else {
			// re-init if needed
			manager.initialize(VoidCallback.EMPTY); 
			// async read and get
			ValueFuture links = ValueFuture.create();
			manager.getLinks().loadUnreadCount(links, user);
			ValueFuture games = ValueFuture.create();
			JoinStarter.joinWithOptions(games, manager.getGames(), user);
			// evaluate to show as notification
			try {
				// wait for availability of all data
				long unread = (Long) links.get();
				JoinStatus joinStatus = (JoinStatus) games.get();
				boolean active = joinStatus.isActive();
				int gamesJoined = joinStatus.getJoined();
				int gamesTotal = joinStatus.getTotal();
				Log.debug("Daemon: " + unread + " unread messages, " + gamesJoined + "/" + gamesTotal + " games ready.");
				// show if necessary
				if (unread == 0 && active) {
					// hide
					BootController.displayFacade.hideNotification();
				} else {
					// show
					String title;
					String text;
					if (unread > 0 && !active) {
						title = "Messages & Games Waiting";
						text = "";
						if (unread == 1) {
							text += unread + " unread message and ";
						} else {
							text += unread + " unread messages and ";
						}
						text += gamesJoined + "/" + gamesTotal + " games ready to play...";
					} else if (unread > 0) {
						title = "Unread Messages";
						text = "";
						if (unread == 1) {
							text += unread + " unread message...";
						} else {
							text += unread + " unread messages...";
						}
					} else {
						title = "Games Ready";
						text = gamesJoined + "/" + gamesTotal + " games ready to play...";
					}
					int count = (int)unread + gamesJoined;
					int tint = preferences.getInt("notify_tint", DEFAULT_TINT.getRgb());
					BootController.displayFacade.showNotification(title, text, count, tint);
				}
			} catch (Exception ex) {
				Log.error(ex, "Daemon/Error handling data.");
			}
		}
	}

	// user store

	private static UserId loadUser() {
		StoredResource file = userIdFile();

		// load file
		ValueFuture data = ValueFuture.create();
		Loader.loadText(data, file);
		return new UserId(new Suid(((String)data.get())));
	}

	public static void saveUser(UserId user) throws IoException {
		StoredResource file = userIdFile();
		Storage.writeString(((Suid)user.getValue()).format(), file);
	}

	private static StoredResource userIdFile() {
		return CoreStorage.openCoreStore("init").getStoredChild("daemon.user.id");
	}

	// preferences

	public final static NamedColor DEFAULT_TINT = NamedColor.BLUE;
	public final static NamedColor[] TINTS = new NamedColor[] { DEFAULT_TINT, NamedColor.WHITE, NamedColor.RED, NamedColor.YELLOW, NamedColor.LIME, NamedColor.AQUA, NamedColor.FUCHSIA, NamedColor.PINK,  NamedColor.ORANGE};

	private TypedProperties preferences;

	private static TypedProperties loadPreferences() {
		StoredResource file = configFile();
		try {
			return TypedProperties.load((Handle) file);
		} catch (Exception ex) {
			Log.warn("Error loading configuration from \"" + file.getPath() + "\" (using empty preferences): " + ex);
			return new TypedProperties();
		}
	}

	public static void setNotifyTint(int tint) throws IoException {
		StoredResource file = configFile();

		TypedProperties props = new TypedProperties(8);
		props.setInt("notify_tint", tint);
		props.store(file);
	}

	private static StoredResource configFile() {
		return CoreStorage.openCoreStore("init").getStoredChild("daemon.conf");
	}

	// version file

	public static StoredResource versionFile() {
		return CoreStorage.openCoreStore("init").getStoredChild("daemon.version");
	}

}
