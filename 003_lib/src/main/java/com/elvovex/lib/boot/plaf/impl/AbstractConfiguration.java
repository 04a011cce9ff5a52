/*
 * Base class for platform backends that keeps the state they share. That state covers the build
 * config, input sensors and tool plugins grouped by name, texture atlases, audio controllers,
 * monitors, network addresses, cashiers and store gateways. Subclasses fill these registries
 * through the protected add and clear methods and supply backend work through the abstract hooks,
 * such as createAtlas, createRuntime and openBrowser. File helpers turn relative paths into
 * StoredResource objects by calling getChildFile with a StorageType root. Several methods build
 * multi-line diagnostic text from the current state, and the build config, identicator, default
 * atlas, keyboard pair and runtime are all created lazily.
 */
package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.numeric.ByteUnit;
import com.elvovex.lib.a.d.numeric.PrefixFormatter;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.a.d.values.Nuid;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Identicator;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Checkable;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.control.tool.Tool;
import com.elvovex.lib.boot.input.HasName;
import com.elvovex.lib.boot.input.HybridKeyboard;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.KeyboardInput;
import com.elvovex.lib.boot.input.LocalizedString;
import com.elvovex.lib.boot.input.TouchSource;
import com.elvovex.lib.boot.input.keys.KeyBindings;
import com.elvovex.lib.boot.control.tool.layout.AbstractScreen;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.a.c.b.Tagged;
import com.elvovex.lib.boot.handle.ResourceListener;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.display.audio.AudioController;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.net.connect.Expiring;
import com.elvovex.lib.boot.card.Cashier;
import com.elvovex.lib.boot.card.DealBase;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.boot.plaf.Platform;
import com.elvovex.lib.boot.plaf.impl.stream.Listenable;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlContext;

public abstract class AbstractConfiguration implements Platform {

	/**
	 * Start time in milliseconds; it is used only to print the elapsed time in getParent.
	 */
	private final long startTime;

	protected AbstractConfiguration() {
		// nanoTime has an arbitrary origin, so this value only means something as a difference,
		// never as a wall-clock time.
		this.startTime = System.nanoTime() / 1000000;
	}
	
	@Override
	public final void initialize() {
		// hasThreadPlaf is read here before the setPlaf(null) call below, so the debug flag
		// reflects the state on entry.
		setDebugMode(BootController.hasThreadPlaf());
		if (BootController.hasThreadPlaf()) BootController.setPlaf(null);
	}

	protected abstract void setDebugMode(boolean devel);

	protected abstract String getBackend();

	protected abstract String getExtraInfo();

	/**
	 * Readiness gates that isActive consults; they are registered through addListener(Checkable).
	 */
	private final ObjectList checks = new ObjectList(4);

	@Override
	public final String getParent() {
		// Name and pack are read once and reused as the last two arguments of every getPath call
		// below.
		var name = getLoader().getAppName();
		var version = getLoader().getAppPack();
		
		var sb = new StringBuilder();
		sb.append("Control Configuration:\n");
		sb.append("  Platform:\n");
		sb.append("    backend = ").append(getBackend()).append('\n');
		sb.append("    memory (now) = ").append(PrefixFormatter.DECIMAL.format(getHost().getUsedMemory())).append('\n');
		sb.append("    memory.max = ").append(PrefixFormatter.DECIMAL.format(getHost().getMaxMemory())).append('\n');
		sb.append("    argument = ").append(StringUtil2.join((Object[])getHost().getArguments())).append('\n');
		sb.append("    property.ide = ").append(BootController.systemInfo.isIde()).append('\n');
		sb.append("    property.loc = ").append(BootController.systemInfo.isLocal()).append('\n');
		sb.append("    property.jar = ").append(BootController.systemInfo.isClassPath()).append('\n');
		// Also prints the raw -Ddirect flag; Boolean.getBoolean is true only when that system
		// property exists and equals "true", ignoring case.
		sb.append("    property.gdn = ").append(BootController.systemInfo.isStoreExec()).append(" (-Ddirect=").append(Boolean.getBoolean("direct")).append(")\n");
		sb.append("    property.gdn.v2 = ").append(BootController.systemInfo.isStoreSeparated()).append('\n');
		sb.append("    property.tst = ").append(BootController.systemInfo.isTraceLogging()).append('\n');
		sb.append("    property.lab = ").append(BootController.systemInfo.isTraceErrorLogging()).append('\n');
		sb.append("    username = ").append(getHost().getUsername()).append('\n');
		sb.append("    language = ").append(getHost().getLanguage()).append('\n');
		sb.append("    time (now) = ").append(CalendarTime.currentTime().format()).append('\n');
		// Milliseconds since this object was constructed; for example, a start of 5000 and a now
		// of 7250 print 2250ms.
		sb.append("    time.elapsed = ").append(System.nanoTime() / 1000000 - this.startTime).append("ms").append('\n');
		sb.append("    build = ").append(getLoader().getBuild()).append('\n');
		sb.append("    build.time = ").append(getLoader().getBuildTime().format()).append('\n');
		sb.append("    devel = ").append(getLoader().isDevel()).append('\n');
		// A null stage is reported as PROD.
		sb.append("    stage = ").append(getLoader().getStage() != null ? getLoader().getStage() : "PROD").append('\n');
		sb.append("    app.name = ").append(getLoader().getAppName()).append('\n');
		sb.append("    app.pack = ").append(getLoader().getAppPack()).append('\n');
		sb.append("    app.mode = ").append(getLoader().getAppMode()).append('\n');
		sb.append("    app.path = ").append(getLoader().getAppPath()).append('\n');
		sb.append("    market = ").append(getLoader().getMarket()).append('\n');
		sb.append("    market.mode = ").append(getLoader().getMarketMode()).append('\n');
		// Each path.* entry prints the platform's raw path for a storage type, followed by the
		// location that the resolved resource reports, so the two can be compared.
		sb.append("    path.local = ").append(getHost().getPlatform().getPath(StorageType.LOCAL, getLoader().getMarket(), name, version)).append('\n');
		sb.append("               = ").append(getChildFile(StorageType.LOCAL, "").getLocation()).append('\n');
		sb.append("    path.asset = ").append(getHost().getPlatform().getPath(StorageType.ASSET, getLoader().getMarket(), name, version)).append('\n');
		// The asset root is shown as the core/ folder, then the prefix folder, and then the mode
		// folder only when a mode exists; getFileOrCreate logs an error if special is requested
		// without a mode.
		sb.append("               = ").append(getFile("").getLocation()).append(" (CORE)").append('\n');
		sb.append("               = ").append(getFileOrCreate("", false).getLocation()).append(" (MODE)").append('\n');
		if(getLoader().getAppMode() != null) sb.append("               = ").append(getFileOrCreate("", true).getLocation()).append(" (MODE/special)").append('\n');
		sb.append("    path.store.home = ").append(getHost().getPlatform().getPath(StorageType.STORE_HOME, getLoader().getMarket(), name, version)).append('\n');
		// getDirectory resolves to STORE_HOME and getTempFile to STORE_CONF, which is why these
		// lines sit under home and conf.
		sb.append("                    = ").append(getDirectory("").getLocation()).append('\n');
		sb.append("    path.store.conf = ").append(getHost().getPlatform().getPath(StorageType.STORE_CONF, getLoader().getMarket(), name, version)).append('\n');
		sb.append("                    = ").append(getTempFile("").getLocation()).append('\n');
		sb.append("    path.store.base = ").append(getHost().getPlatform().getPath(StorageType.STORE_BASE, getLoader().getMarket(), name, version)).append('\n');
		sb.append("                    = ").append(getChildFile(StorageType.STORE_BASE, "").getLocation()).append('\n');
		sb.append("    path.store.temp = ").append(getHost().getPlatform().getPath(StorageType.STORE_TEMP, getLoader().getMarket(), name, version)).append('\n');
		sb.append("                    = ").append(getChildFile(StorageType.STORE_TEMP, "").getLocation()).append('\n');
		sb.append("  System Information:\n");
		sb.append("    identicator = ").append(getHost().getIdentificator()).append('\n');
		sb.append("    environment = ").append(getHost().getPlatform().getCategory()).append(" (").append(getHost().getPlatform()).append(")\n");
		// Any null host field is printed as <unknown> rather than as null.
		sb.append("    environment.name = ").append(getHost().getEnvironmentName() != null ? getHost().getEnvironmentName() : "<unknown>").append('\n');
		sb.append("    environment.code = ").append(getHost().getEnvironmentCode() != null ? getHost().getEnvironmentCode() : "<unknown>").append('\n');
		sb.append("    environment.arch = ").append(getHost().getEnvironmentArch() != null ? getHost().getEnvironmentArch() : "<unknown>").append('\n');
		sb.append("    environment.emul = ").append(getHost().getEnvironmentEmulation() != null ? getHost().getEnvironmentEmulation() : "<unknown>").append('\n');
		sb.append("    distributor.name = ").append(getHost().getDistributorName() != null ? getHost().getDistributorName() : "<unknown>").append('\n');
		sb.append("    distributor.code = ").append(getHost().getDistributorCode() != null ? getHost().getDistributorCode() : "<unknown>").append('\n');
		sb.append("    manufacture.name = ").append(getHost().getManufacturerName() != null ? getHost().getManufacturerName() : "<unknown>").append('\n');
		sb.append("    manufacture.make = ").append(getHost().getManufacturerModel() != null ? getHost().getManufacturerModel() : "<unknown>").append('\n');
		sb.append("    processor = ").append(getHost().getProcessor() != null ? getHost().getProcessor() : "n/a").append('\n');
		// The subclass text is appended as is, with no separator added before it.
		sb.append(getExtraInfo());
		
		return sb.toString();
	}
	
	/**
	 * Set through setControl. getLoader returns null until then, so getParent, getFontName and
	 * getFileOrCreate need setControl to run first.
	 */
	private BuildConfig control;

	@Override
	public final BuildConfig getLoader() {
		return this.control;
	}

	protected final void setControl(BuildConfig control) {
		this.control = control;
	}

	private Identicator info;
	
	@Override
	public final Identicator getCache() {
		// The identicator is built from the host information on the first call and then reused.
		if (info == null) {
			info = Identicator.fromInfo(getHost());
		}
		return info;
	}
	
	@Override
	public final void submit(Worker task) {
		// Plain submission always uses the STD priority.
		submitWith(task, Priority.STD);
	}
	
	@Override
	public void addListener(Checkable check) {
		this.checks.add(check);
	}

	@Override
	public void removeListener(Checkable check) {
		this.checks.remove(check);
	}

	@Override
	public boolean isActive() {
		// Returns false at the first check that is not ready; with no checks registered, the
		// platform counts as active.
		for (int i = 0; i < this.checks.size(); i++) {
			if (!((Checkable)this.checks.get(i)).isReady()) return false;
		}
		return true;
	}
	
	protected abstract String getImageAllocator();
	
	/**
	 * Stays null until getDefaultImage creates it. Once created, it is also an entry of atlases.
	 */
	private Atlas defaultAtlas = null;
	private final ObjectList atlases = new ObjectList(16);
	
	@Override
	public final String getDescription() {
		String msg = "";

		msg += "Graphic Configuration:" + '\n';
		
		msg += "  Window:";
		var display = this.getDisplay();
		if (display != null) {
			msg += "\n    Monitor: " + display.getScreenMode();
			msg += "\n    Window Size: " + display.getBaseWidth() + "x" + display.getBaseHeight() + " (possibly no init yet)";
			msg += "\n    Window Position: @" + display.getOffsetX() + ":" + display.getOffsetY();
			msg += "\n    Window Insets: (" + display.getSourceViewport() + ")";
			msg += "\n    Context Size: " + display.getWidth() + "x" + display.getHeight();
			msg += "\n    Context Insets: (" + display.getViewport() + ")";
		} else {
			msg += "\n    N/A";
		}
		
		msg += "\n  Image Allocation:";
		// Texture statistics are only shown when the subclass reports an allocator.
		if (getImageAllocator() != null) {
			msg += "\n    " + GlContext.textureStats();
		} else {
			msg += "\n    N/A";
		}

		// Lists every registered atlas, including the default one once it exists.
		for (int i = 0; i < this.getCount(); i++) {
			var atlas = this.getImageAt(i);
			msg += "\n";
			msg += "  Atlas \"" + atlas.getName() + "\": " + atlas.getPageCount() + " page(s)";
			for (int i2 = 0; i2 < atlas.getPageCount(); i2++) {
				var page = atlas.getPage(i2);

				msg += "\n";
				// Usage is an integer percentage, truncated. For example, 1048576 used out of a
				// 2048x2048 area (4194304) prints 25%.
				msg += "    Page " + (i2 + 1) + " (" + page.getWidth() + "x" + page.getHeight() + ", " + page.getFormat() + ")"
						+ ": " + page.getImageCount() + " image(s), " + (100 * page.getUsedArea() / page.getArea()) + "% usage";
			}
		}
		
		msg += "\n";

		msg += "Audible Configuration:";
		// The volume is multiplied by 100 and rounded before being formatted as a percent; for
		// example, 0.5 becomes 50.
		msg += "\n  AUX Volume: " + SuffixedFormat.percentFormat.format(MathUtil.round(100 * this.audio.getVolume()));
		
		return msg;
	}
	
	protected abstract Atlas createAtlas(String name, int width, int height, boolean linear, boolean mipmap, boolean repeat);
	protected abstract void storeAtlas(Atlas atlas);
	
	@Override
	public Atlas getImage() {
		// Unlike getDefaultImage, this never creates the atlas, so it returns null before the
		// first getDefaultImage call or after close.
		return this.defaultAtlas;
	}

	@Override
	public final Atlas getImageAt(int index) {
		return (Atlas)this.atlases.get(index);
	}
	
	@Override
	public final int getCount() {
		return this.atlases.size();
	}

	@Override
	public Atlas getDefaultImage() {
		// The first call builds a 2048x2048 atlas with linear, mipmap and repeat all on. newAtlas
		// also registers it in atlases.
		if (this.defaultAtlas == null) {
			// create default texture atlas
			this.defaultAtlas = newAtlas("GUI (default)", 2048, 2048);
		}
		return this.defaultAtlas;
	}

	public final Atlas newAtlas(String name, int width, int height) {
		return addAtlas(name, width, height, true, true, true);
	}

	public final Atlas addAtlas(String name, int width, int height, boolean linear, boolean mipmap, boolean repeat) {
		// The backend creates the atlas, and it is then registered so that getImageAt, getCount
		// and getDescription can see it.
		var atlas = createAtlas(name, width, height, linear, mipmap, repeat);
		this.atlases.add(atlas);
		return atlas;
	}
	
	@Override
	public void close() {
		// Releases the default atlas through removeAtlas if it was ever created.
		if (this.defaultAtlas != null) {
			removeAtlas(this.defaultAtlas);
		}
	}

	public final void removeAtlas(Atlas atlas) {
		// The atlas is unregistered and the default reference is cleared before storeAtlas runs,
		// so a later getDefaultImage builds a fresh atlas.
		this.atlases.remove(atlas);
		if (atlas == this.defaultAtlas) this.defaultAtlas = null;
		storeAtlas(atlas);
	}
	
	/**
	 * Returned by getFontData; its volume is printed as the AUX volume in getDescription.
	 */
	private final AudioController audio = new AudioController();

	@Override
	public final AudioController getFontData() {
		return this.audio;
	}

	/** Foreground volume amplifier. */
	private final AudioController volumeForeground = new AudioController();
	/** Background volume amplifier. */
	private final AudioController volumeBackground = new AudioController();

	@Override
	public final AudioController getVolumeForeground() {
		return this.volumeForeground;
	}

	@Override
	public final AudioController getVolumeBackground() {
		return this.volumeBackground;
	}

	protected abstract String getGraphicsDriver();
	
	protected abstract String getDevelInfo();

	@Override
	public final String getFontName() {
		String msg = "";

		msg += "Machine Configuration:";
		// Both counts are the number of distinct names (map keys), not the number of registered
		// objects.
		msg += "\n  Sensor Types: " + this.sensorTypes.size();
		msg += "\n  Plugin Types: " + this.pluginTypes.size();
		
		String driver = this.getGraphicsDriver();
		msg += "\n  Graphics Driver:";
		msg += "\n    " + (driver != null ? driver : "N/A");
		var monitors = this.getMonitors();
		for (int i = 0; i < monitors.length; i++) {
			var monitor = monitors[i];
			msg += "\n  Monitor " + (i+1) + ":";
			msg += "\n    Monitor Size: " + monitor.getWidth() + "x" + monitor.getHeight();
			msg += "\n    Resolution/Density: " + monitor.getScale();
		}
		// Developer info is included only for devel builds, and only when the subclass returns
		// non-null text.
		if (getLoader().isDevel()) {
			String info = this.getDevelInfo();
			if (info != null) {
				msg += "\n" + info;
			}
		}

		msg += "\n  Player (out): " + this.plugins.size();
		msg += "\n  Player/Recording: " + this.recorders.size();
		msg += "\n  Key Mappings:";
		// Help text for the default key bindings, rendered in the default locale.
		msg += "\n" + KeyBindings.DEFAULT.getHelpText(Locale.getDefault(), 4);
		
		return msg;
	}

	/**
	 * Screens supplied by the subclass; they are listed in getFontName.
	 */
	private final ObjectList monitors = new ObjectList(4);
	
	public final AbstractScreen[] getMonitors() {
		return (AbstractScreen[])this.monitors.toArray(AbstractScreen.class);
	}

	protected final void addMonitor(AbstractScreen monitor) {
		this.monitors.add(monitor);
	}
	
	protected final void clearMonitors() {
		this.monitors.clear();
	}
	
	/**
	 * Maps a sensor name to an ObjectList of every sensor registered under that name, kept in
	 * registration order.
	 */
	private final OrderedMap sensorTypes = new OrderedMap(16);
	private HybridKeyboard keyMappings = null;
	private final Object sensorLock = new Object();

	protected final void addSensor(HasName input) {
		// Guarded by sensorLock, so concurrent registrations cannot create two lists for the same
		// name.
		synchronized (sensorLock) {
			var sensors = (ObjectList)this.sensorTypes.get(input.getName());
			// The list for a name is created when the first sensor of that name arrives.
			if (sensors == null) {
				sensors = new ObjectList(8);
				this.sensorTypes.put(input.getName(), sensors);
			}
			sensors.add(input);
		}
	}
	
	protected final void clearSensors() {
		this.sensorTypes.clear();
	}
	
	protected final HasName getSensor(LocalizedString type) {
		synchronized (sensorLock) {
			// The lock is reentrant, so the nested synchronized block in getSensorAt does not
			// deadlock.
			return getSensorAt(type, 0);
		}
	}
	
	protected final HasName getSensorAt(LocalizedString type, int index) {
		synchronized (sensorLock) {
			var sensors = (ObjectList)this.sensorTypes.get(type);
			if (sensors == null) {
				return null;
			} else {
				// Counts index down once per element. For example, index 2 with three sensors
				// returns the third one, while an index past the end or a negative index returns
				// null.
				for (int i = 0; i < sensors.size(); i++) {
					if (index == 0) {
						return ((HasName)sensors.get(i));
					} else {
						index--;
					}
				}
				return null;
			}
		}
	}
	
	@Override
	public final HybridKeyboard getPanel() {
		// Built once from the keyboards present at the first call; keyboards added afterwards do
		// not change the cached HybridKeyboard.
		if (keyMappings == null) {
			keyMappings = new HybridKeyboard(getPrimaryInput(), getSecondaryInput());
		}
		return keyMappings;
	}

	public final KeyboardInput getPrimaryInput() {
		synchronized (sensorLock) {
			var sensors = (ObjectList)this.sensorTypes.get(KeyboardInput.NAME);
			if (sensors == null) {
				return null;
			} else {
				for (int i = 0; i < sensors.size(); i++) {
					var input = (KeyboardInput)sensors.get(i);
					// The primary keyboard is the first one, in registration order, whose
					// isCtrlDown is false at the time of the call.
					if (!input.isCtrlDown()) {
						return input;
					}
				}
				return null;
			}
		}
	}
	
	public final KeyboardInput getSecondaryInput() {
		synchronized (sensorLock) {
			var sensors = (ObjectList)this.sensorTypes.get(KeyboardInput.NAME);
			if (sensors == null) {
				return null;
			} else {
				for (int i = 0; i < sensors.size(); i++) {
					var input = (KeyboardInput)sensors.get(i);
					// The secondary keyboard is the first one whose isCtrlDown is true at the time
					// of the call, so the result can vary between calls.
					if (input.isCtrlDown()) {
						return input;
					}
				}
				return null;
			}
		}
	}

	@Override
	public final KeyboardApi getWindow() {
		// Returns the first sensor registered under this name, cast, or null if there is none.
		return (KeyboardApi)getSensor(KeyboardApi.TITLE);
	}

	@Override
	public final TouchSource getMenu() {
		return (TouchSource)getSensor(TouchSource.TOUCH_NAME);
	}

	/**
	 * Handles registered through addStyle. defaultPlugin is kept separately, and setting it does
	 * not add it to this list.
	 */
	private final ObjectList plugins = new ObjectList(4);
	private Handle defaultPlugin = null;
	
	@Override
	public void setDefaultPlugin(Handle player) {
		this.defaultPlugin = player;
	}
	
	@Override
	public final Handle getStyle() {
		return this.defaultPlugin;
	}

	@Override
	public final Handle findStyle(String name) {
		// A null name returns null; otherwise the first handle whose name is equal wins.
		if (name != null) {
			for (int i = 0; i < this.plugins.size(); i++) {
				var plugin = (Handle)this.plugins.get(i);
				if (name.equals(plugin.getName())) return plugin;
			}
		}
		return null;
	}

	@Override
	public final Handle[] getStyles() {
		return (Handle[])this.plugins.toArray(Handle.class);
	}

	protected final void addStyle(Handle player) {
		this.plugins.add(player);
	}
	
	protected final void clearPlugins() {
		this.plugins.clear();
	}
	
	/**
	 * Only the size of this list is used here, in the Player/Recording count.
	 */
	private final ObjectList recorders = new ObjectList(4);
	private Tagged recorder = null;
	
	protected final void clearRecorders() {
		this.recorders.clear();
	}
	
	private final OrderedMap pluginTypes = new OrderedMap(16);
	private final Object pluginLock = new Object();

	public final void addPluginType(Tool plugin) {
		// A separate lock from sensorLock, so plugin registration and sensor lookups do not block
		// each other.
		synchronized (pluginLock) {
			// Plugins are grouped by their name, and lookups below use a LocalizedString as the key.
			// The two must be equal keys for supports() to find anything.
			var list = (ObjectList)this.pluginTypes.get(plugin.getName());
			if (list == null) {
				list = new ObjectList(8);
				this.pluginTypes.put(plugin.getName(), list);
			}
			list.add(plugin);
		}
	}
	
	protected final void clearPluginTypes() {
		this.pluginTypes.clear();
	}

	@Override
	public final boolean supports(LocalizedString type) {
		synchronized (pluginLock) {
			// True when at least one tool is registered under the given type.
			return getPluginTypeAt(type, 0) != null;
		}
	}

	@Override
	public final Tool getSupport(LocalizedString type) {
		synchronized (pluginLock) {
			return getPluginTypeAt(type, 0);
		}
	}

	protected final Tool getPluginTypeAt(LocalizedString type, int index) {
		synchronized (pluginLock) {
			var plugins = (ObjectList)this.pluginTypes.get(type);
			if (plugins == null) {
				return null;
			} else {
				// Uses the same count-down indexing as getSensorAt, and returns null for an
				// out-of-range index.
				for (int i = 0; i < plugins.size(); i++) {
					if (index == 0) {
						return ((Tool)plugins.get(i));
					} else {
						index--;
					}
				}
				return null;
			}
		}
	}

	private final ObjectList addresses = new ObjectList(4);
	
	@Override
	public final String getTheme() {
		String msg = "Network Configuration:";
		if (this.addresses.size() > 0) {
			for (int i = 0; i < this.addresses.size(); i++) {
				var address = (Expiring)this.addresses.get(i);
				
				// The value is divided by 1000 twice. For example, 250000000 prints @ 250Mbit/s,
				// while anything under 1000000 gives 0 and the suffix is left out.
				long mbit = address.getExpiryMillis() / 1000 / 1000;
				msg += "\n  Address[" + i + "]: " + address.getKey() + (mbit >= 1 ? " @ " + mbit + "Mbit/s" : "");
			}
		} else {
			msg += "\n  Address: n/a";
		}
		return msg;
	}
	
	protected final void addAddress(Expiring entry) {
		this.addresses.add(entry);
	}

	protected final void clearAddresses() {
		this.addresses.clear();
	}

	private final ObjectList pending = new ObjectList(4);
	
	protected final void clearPending() {
		this.pending.clear();
	}
	
	protected abstract void writeLine(String message);

	@Override
	public final void openLink(String url) {
		// Delegates to the backend hook.
		openBrowser(url);
	}

	/**
	 * Opens the URL in the browser of the system.
	 */
	protected abstract void openBrowser(String url);

	@Override
	public final void setRoot(String root) {
		// When the config gateway exists and is loaded, the root becomes its store name; otherwise
		// it is passed to writeLine.
		if (getConfig() != null && getConfig().isLoaded()) {
			getConfig().setStoreName(root);
		} else {
			writeLine(root);
		}
	}
	
	@Override
	public final String getLanguage() {
		String msg = "Storage Configuration:";
		
		for (int i = 0; i < StorageType.getAll().length; i++) {
			var type = StorageType.getAll()[i];
			msg += "\n  " + type.getLabel() + " (path \"" + type.getScheme() + "\")";
			// Prints RW when the storage is accessible and writable, R when it is only accessible,
			// and n/a otherwise.
			msg += "\n    Access: " + (canAccess(type) ? (canWrite(type) ? "RW" : "R") : "n/a");
			// Formats the span from getModified minus getSize up to getModified in MB.
			msg += "\n    Storage: " + PrefixFormatter.DECIMAL.formatRange(getModified(type) - getSize(type), ByteUnit.MB, 0, getModified(type));
		}
		
		return msg;
	}
	
	protected final void deleteOldTempFiles(long ageMillis) {
		// first make sure dirs exist!
		if (canAccess(StorageType.STORE_BASE) && canWrite(StorageType.STORE_BASE)) {
			// Loading the root resource of each writable store area is how the directories get
			// created; each failure is logged and the method moves on.
			var file = getChildFile(StorageType.STORE_BASE, "");
			try {
				file.load();
			} catch (Exception e) {
				Log.error(e, "Error creating directories for \"" + file + "\".");
			}
		}
		if (canAccess(StorageType.STORE_CONF) && canWrite(StorageType.STORE_CONF)) {
			var file = getChildFile(StorageType.STORE_CONF, "");
			try {
				file.load();
			} catch (Exception e) {
				Log.error(e, "Error creating directories for \"" + file + "\".");
			}
		}
		// The scan for old files only runs when the temp area is accessible and writable.
		if (canAccess(StorageType.STORE_TEMP) && canWrite(StorageType.STORE_TEMP)) {
			var file = getChildFile(StorageType.STORE_TEMP, "");
			try {
				file.load();
			} catch (Exception e) {
				Log.error(e, "Error creating directories for \"" + file + "\".");
			}
		
			// now look at what's in here
			long expiry = getCurrentTimeMillis() - ageMillis;
			var temp = getChildFile(StorageType.STORE_TEMP, "");
			StoredResource[] list;
			try {
				list = temp.getChildren();
			} catch (Exception e) {
				Log.error(e, "Error obtaining files list.");
				// If listing fails, an empty array lets the method finish and report 0/0.
				list = new StoredResource[] {};
			}
			int deleted = 0;
			for (int i = 0; i < list.length; i++) {
				var entry = list[i];
				String name = entry.getName();
				Suid suid = null;
				try {
					// getLink names temp files with a Suid prefix, and that prefix is parsed back
					// here. Names shorter than 36 characters make substring throw, so they are
					// logged and kept.
					suid = new Suid(name.substring(0, 36));
				} catch (Exception e) { // ignore invalid files
					Log.error("Error parsing \"" + entry.getLocation() + "\" for deletion (we ignore!).");
				}
				if (suid != null) {
					long timestamp = suid.getTimestamp();
					if (timestamp < expiry) {
						// delete file
						try {
							entry.delete();
						} catch (Exception e) {
							Log.error(e, "Error deleting \"" + entry.getLocation() + "\".");
						}
						// The counter increases even when the delete attempt threw.
						deleted++;
					}
				}
			}
			Log.error("Temporary files and directories deleted: " + deleted + "/" + list.length);
		}
	}

	protected boolean initialized = false;
	/**
	 * ResourceListeners notified by setFiles; every access to the list synchronizes on the list
	 * itself.
	 */
	private final ObjectList listeners = new ObjectList(4);

	@Override
	public void setFiles(StoredResource[] files) {
		// The array is handed to each listener while the lock is held, so addWatcher and
		// removeWatcher from other threads wait until dispatch ends.
		synchronized (this.listeners) {
			for (int i = 0; i < this.listeners.size(); i++) {
				((ResourceListener)this.listeners.get(i)).accept(files);
			}
		}
	}

	@Override
	public void addWatcher(ResourceListener listener) {
		synchronized (this.listeners) {
			this.listeners.add(listener);
		}
	}

	@Override
	public void removeWatcher(ResourceListener listener) {
		synchronized (this.listeners) {
			this.listeners.remove(listener);
		}
	}
	
	@Override
	public final StoredResource getFile(String path) {
		// Core assets live under the core/ folder of the ASSET root.
		return getChildFile(StorageType.ASSET, "core/" + path);
	}
	
	protected abstract String getAssetPrefix();

	@Override
	public final StoredResource getFileOrCreate(String path, boolean special) {
		var name = getAssetPrefix();
		var mode = getLoader().getAppMode();

		// This case is logged but not thrown; execution falls through to the plain prefix path.
		if (special && mode == null) {
			Log.error(new GeneralException("\"special\" cannot be true if no mode is set (a.k.a. mode is null) for \"" + path + "\"."), "Internal Error.");
		}

		// For example, prefix "app", mode "hd" and path "x.png" resolve to "app_hd/x.png";
		// otherwise the result is "app/x.png".
		if (special && mode != null) {
			return getChildFile(StorageType.ASSET, name + "_" + mode + "/" + path);
		} else {
			return getChildFile(StorageType.ASSET, name + "/" + path);
		}
	}
	
	@Override
	public final StoredResource getDirectory(String path) {
		return getChildFile(StorageType.STORE_HOME, path);
	}

	@Override
	public final StoredResource getTempFile(String path) {
		return getChildFile(StorageType.STORE_CONF, path);
	}

	@Override
	public final StoredResource getLink(String path) {
		// unique temp name followed by the given extension
		String extra;
		// Normalizes the extension: "txt" becomes ".txt", ".txt" is kept, an empty string adds
		// nothing, and null appends '/'.
		if (path == null) {
			extra = '/' + "";
		} else if (path.length() == 0) {
			extra = "";
		} else if (path.charAt(0) == '.') {
			extra = path;
		} else {
			extra = '.' + path;
		}
		// The name starts with a new Suid of the default type, derived from this object's hash
		// code; deleteOldTempFiles later reads that prefix to age the file out.
		return getChildFile(StorageType.STORE_TEMP, Suid.create(Suid.defaultType, Nuid.ofSafe(this.hashCode())) + extra);
	}

	@Override
	public final StoredResource getFileByName(String path) {
		// Resolves with a null storage type, so the path goes to getChildFile without any root.
		return getChildFile(null, path);
	}

	@Override
	public final String getVersion() {
		String msg = "";
		
		msg += "Service Configuration:";
		msg += "\n  Cashiers: " + this.cashiers.size();
		msg += "\n  Gateways: " + this.gateways.size();

		return msg;
	}

	private final ObjectList cashiers = new ObjectList(4);
	
	@Override
	public final Cashier[] getFonts() {
		return (Cashier[])this.cashiers.toArray(Cashier.class);
	}

	protected final void addCashier(Cashier cache) {
		this.cashiers.add(cache);
	}
	
	private final ObjectList gateways = new ObjectList(4);
	/**
	 * The primary gateway, the secondary ones, and their combined array; all three are replaced
	 * together by setGateways.
	 */
	private StoreService storageGateway;
	private StoreServiceBase[] secondaryGateways;
	private StoreServiceBase[] gatewayServers;
	private Listenable runtime;

	protected final void addGateway(DealBase gateway) {
		this.gateways.add(gateway);
	}
	
	@Override
	public final StoreService getConfig() {
		return this.storageGateway;
	}

	@Override
	public final StoreServiceBase[] getColors() {
		return this.secondaryGateways;
	}

	@Override
	public final StoreServiceBase[] getAllGateways() {
		return this.gatewayServers;
	}
	
	protected final void setGateways(StoreService storageGateway, StoreServiceBase[] secondaryGateways) {
		this.storageGateway = storageGateway;
		this.secondaryGateways = secondaryGateways;
		
		// The combined array puts the primary first when present, followed by the secondaries in
		// order. For example, one primary and two secondaries give length 3 with the primary at
		// index 0. secondaryGateways must not be null.
		this.gatewayServers = new StoreServiceBase[(storageGateway != null ? 1 : 0) + secondaryGateways.length];
		int index = 0;
		if (storageGateway != null) {
			this.gatewayServers[index++] = storageGateway;
		}
		for (int i = 0; i < secondaryGateways.length; i++) {
			this.gatewayServers[index++] = secondaryGateways[i];
		}
	}

	protected abstract Listenable createRuntime();
	
	@Override
	public final boolean isRunning() {
		// The runtime is created on demand; if createRuntime returns null, creation is tried again
		// on the next call.
		if (this.runtime == null) this.runtime = createRuntime();
		if (this.runtime != null) {
			return this.runtime.isOpen();
		} else {
			return false;
		}
	}

	@Override
	public final boolean isPaused() {
		if (isRunning()) {
			// Paused means the runtime exists and is open while also reporting isClosed.
			return this.runtime.isClosed();
		} else {
			return false;
		}
	}

	@Override
	public final void addListener(VoidCallback listener) {
		// Without a running runtime, the listener is ignored and not queued for later.
		if (isRunning()) {
			this.runtime.addListener(listener);
		}
	}

	@Override
	public final void removeListener(VoidCallback listener) {
		if (isRunning()) {
			this.runtime.removeListener(listener);
		}
	}
	
	
}
