/*
 * Provides the shared part of a platform: it keeps registries of atlases, monitors, sensors and
 * plugins grouped by type, output players, network addresses, cashiers, gateways, file listeners
 * and checks, which subclasses fill through protected add and clear methods, and answers interface
 * queries from them. Several methods build multi-line diagnostic reports (configuration, graphics
 * and audio, machine, network, storage, services) from these registries and from abstract hooks
 * such as getBackend, getExtraInfo and getGraphicsDriver. File lookups go through getFile with a
 * ResourceLocation, and helper methods add prefixes for assets, mode assets and temp names. The
 * Identicator, sensor session, default atlas and mixer are created on first request.
 */
package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.app.Configuration;
import com.elvovex.lib.boot.app.Identicator;
import com.elvovex.lib.boot.app.LaunchMethod;
import com.elvovex.lib.boot.error.RenderThreadException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Cancelable;
import com.elvovex.lib.boot.io.base.Priority;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.io.base.Worker;
import com.elvovex.lib.boot.core.device.Plugin;
import com.elvovex.lib.boot.core.device.PluginType;
import com.elvovex.lib.boot.core.device.monitor.Monitor;
import com.elvovex.lib.boot.core.device.player.SystemCallback;
import com.elvovex.lib.boot.core.device.sensor.Animator;
import com.elvovex.lib.boot.core.device.sensor.Haptics;
import com.elvovex.lib.boot.core.device.sensor.Sensor;
import com.elvovex.lib.boot.core.device.sensor.SensorGroup;
import com.elvovex.lib.boot.core.device.sensor.SensorSession;
import com.elvovex.lib.boot.core.device.sensor.SensorType;
import com.elvovex.lib.boot.core.device.sensor.key.KeyMapFormat;
import com.elvovex.lib.boot.core.media.WindowInfo;
import com.elvovex.lib.boot.audio.AudioManager;
import com.elvovex.lib.boot.core.media.graphics.atlas.ArchiveCallback;
import com.elvovex.lib.boot.core.media.graphics.atlas.AtlasPage;
import com.elvovex.lib.boot.core.net.address.Address;
import com.elvovex.lib.boot.core.service.Cashier;
import com.elvovex.lib.boot.core.service.Gateway;
import com.elvovex.lib.boot.review.ReviewService;
import com.elvovex.lib.boot.review.ServiceBase;
import com.elvovex.lib.boot.core.storage.FileListener;
import com.elvovex.lib.boot.core.storage.ResourceLocation;
import com.elvovex.lib.boot.core.storage.StorageFile;
import com.elvovex.lib.boot.plaf.Platform;
import com.elvovex.lib.boot.plaf.impl.resource.ListenerHolder;
import com.elvovex.lib.boot.plaf.impl.gl20.texture.GlContext;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.common.data.format.PercentFormat;
import com.elvovex.lib.common.data.format.ScaledFormat;
import com.elvovex.lib.common.data.format.Unit;
import com.elvovex.lib.ids.Id24;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.common.env.time.Clock;
import com.elvovex.lib.common.text.Text;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.common.util.collection.ObjectMap;

/**
 * A partial platform implementation that takes care of some of the generic code.
 */
public abstract class AbstractPlatform implements Platform {

	protected AbstractPlatform() {
	}
	
	@Override
	public final void start() {
		// applyMode runs first with the flag, and only afterwards, and only in no-context mode, is
		// the boot context set to null, so subclass work in applyMode happens before that reset.
		this.applyMode(BootSettings.isNoContext());
	
		if (BootSettings.isNoContext()) {
			BootSettings.setContext(null);
		}
	}
	
	/**
	 * Applies the appropriate mode.
	 */
	protected abstract void applyMode(boolean isNoContext);
	
	protected abstract String getBackend();
	
	protected abstract String getExtraInfo();
	
	@Override
	public final String getName() {
		// Name and pack are read once and reused by every resolveLocation call below.
		String appName = this.getFileSystem().getAppName();
		String appPack = this.getFileSystem().getAppPack();

		StringBuilder str = new StringBuilder();
		str.append("Control Configuration:\n");
		str.append("  Platform:\n");
		str.append("    backend = ").append(this.getBackend()).append('\n');
		// For the two GETDOWN launch methods the line also shows the system property "direct" as
		// parsed by Boolean.getBoolean, so an unset property prints " (-Ddirect=false)"; other
		// launch methods get no suffix.
		str.append("    desktop.exec = ").append(this.getSystemInfo().getExec()).append(
				(this.getSystemInfo().getExec() == LaunchMethod.GETDOWN || this.getSystemInfo().getExec() == LaunchMethod.GETDOWN_NT) ? 
						" (-Ddirect="+Boolean.getBoolean("direct")+")" : ""
		).append('\n');
		str.append("    desktop.mode = ").append(this.getSystemInfo().getMode()).append('\n');
		str.append("    memory (now) = ").append(ScaledFormat.INSTANCE.format(this.getSystemInfo().getMemoryNow())).append('\n');
		str.append("    memory.max = ").append(ScaledFormat.INSTANCE.format(this.getSystemInfo().getMemoryMax())).append('\n');
		str.append("    argument = ").append(Text.join(this.getSystemInfo().getArguments())).append('\n');
		str.append("    username = ").append(this.getSystemInfo().getUsername()).append('\n');
		str.append("    language = ").append(this.getSystemInfo().getLanguage()).append('\n');
		
		str.append("    time (now) = ").append(Clock.now().format()).append('\n');
		str.append("    build = ").append(this.getFileSystem().getBuild()).append('\n');
		str.append("    build.time = ").append(this.getFileSystem().getBuildTime().format()).append('\n');
		str.append("    build.test = ").append(this.getFileSystem().isBuildTest()).append('\n');		
		str.append("    app.name = ").append(this.getFileSystem().getAppName()).append('\n');
		str.append("    app.pack = ").append(this.getFileSystem().getAppPack()).append('\n');
		str.append("    app.mode = ").append(this.getFileSystem().getAppMode()).append('\n');
		str.append("    app.path = ").append(this.getFileSystem().getAppPath()).append('\n');
		str.append("    market = ").append(this.getFileSystem().getMarket()).append('\n');
		str.append("    market.mode = ").append(this.getFileSystem().getMarketMode()).append('\n');
		
		// Each location is printed twice: first as resolved by the system paths from market, app
		// name and pack, then as the path of the StorageFile that getFile returns for an empty
		// relative path, so the two can be compared.
		str.append("    path.local = ").append(this.getSystemInfo().getPaths().resolveLocation(ResourceLocation.LOCAL, this.getFileSystem().getMarket(), appName, appPack)).append('\n');
		str.append("               = ").append(this.getFile(ResourceLocation.LOCAL, "").getPath()).append('\n');
		
		str.append("    path.asset = ").append(this.getSystemInfo().getPaths().resolveLocation(ResourceLocation.ASSET, this.getFileSystem().getMarket(), appName, appPack)).append('\n');
		// The asset root appears up to three times: the core prefix, the plain platform folder,
		// and the platform_mode folder, which is only queried when an app mode is set because
		// getModeAsset warns when special is true and the mode is null.
		str.append("               = ").append(this.getAsset("").getPath()).append(" (CORE)\n");
		str.append("               = ").append(this.getModeAsset("", false).getPath()).append(" (MODE)\n");
		if (this.getFileSystem().getAppMode() != null) {
			str.append("               = ").append(this.getModeAsset("", true).getPath()).append(" (MODE/special)\n");
		}
		
		str.append("    path.store.home = ").append(this.getSystemInfo().getPaths().resolveLocation(ResourceLocation.STORE_HOME, this.getFileSystem().getMarket(), appName, appPack)).append('\n');
		str.append("                    = ").append(this.getHomeFile("").getPath()).append('\n');
		str.append("    path.store.conf = ").append(this.getSystemInfo().getPaths().resolveLocation(ResourceLocation.STORE_CONF, this.getFileSystem().getMarket(), appName, appPack)).append('\n');
		str.append("                    = ").append(this.getConfFile("").getPath()).append('\n');
		str.append("    path.store.base = ").append(this.getSystemInfo().getPaths().resolveLocation(ResourceLocation.STORE_BASE, this.getFileSystem().getMarket(), appName, appPack)).append('\n');
		str.append("                    = ").append(this.getFile(ResourceLocation.STORE_BASE, "").getPath()).append('\n');
		str.append("    path.store.temp = ").append(this.getSystemInfo().getPaths().resolveLocation(ResourceLocation.STORE_TEMP, this.getFileSystem().getMarket(), appName, appPack)).append('\n');
		str.append("                    = ").append(this.getFile(ResourceLocation.STORE_TEMP, "").getPath()).append('\n');
		
		str.append("  System Information:\n");
		str.append("    identicator = ").append(this.getSystemInfo().getIdenticator()).append('\n');
		str.append("    environment = ").append(this.getSystemInfo().getPaths().getEnvironment()).append(" (").append(this.getSystemInfo().getPaths()).append(")\n");
		// Optional system fields print "<unknown>" when null; the processor line below prints
		// "n/a" instead.
		str.append("    environment.name = ").append(this.getSystemInfo().getEnvironmentName() != null ? this.getSystemInfo().getEnvironmentName() : "<unknown>").append('\n');
		str.append("    environment.code = ").append(this.getSystemInfo().getEnvironmentCode() != null ? this.getSystemInfo().getEnvironmentCode() : "<unknown>").append('\n');
		str.append("    environment.arch = ").append(this.getSystemInfo().getArchitecture() != null ? this.getSystemInfo().getArchitecture() : "<unknown>").append('\n');
		str.append("    environment.emul = ").append(this.getSystemInfo().getEmulation() != null ? this.getSystemInfo().getEmulation() : "<unknown>").append('\n');
		str.append("    distributor.name = ").append(this.getSystemInfo().getDistributorName() != null ? this.getSystemInfo().getDistributorName() : "<unknown>").append('\n');
		str.append("    distributor.code = ").append(this.getSystemInfo().getDistributorCode() != null ? this.getSystemInfo().getDistributorCode() : "<unknown>").append('\n');
		str.append("    manufacture.name = ").append(this.getSystemInfo().getManufacturerName() != null ? this.getSystemInfo().getManufacturerName() : "<unknown>").append('\n');
		str.append("    manufacture.make = ").append(this.getSystemInfo().getManufacturerMake() != null ? this.getSystemInfo().getManufacturerMake() : "<unknown>").append('\n');
		str.append("    processor = ").append(this.getSystemInfo().getProcessor() != null ? this.getSystemInfo().getProcessor() : "n/a").append('\n');

		// add any extras
		str.append(this.getExtraInfo());
		
		return str.toString();
	}
	
	/**
	 * Set by a subclass through setConfig; getFileSystem returns null until then, while getName,
	 * getModeAsset and getMachineInfo call methods on the returned value.
	 */
	private Configuration config;
	
	@Override
	public final Configuration getFileSystem() {
		return this.config;
	}

	/**
	 * Sets the configuration.
	 */
	protected final void setConfig(Configuration config) {
		this.config = config;
	}
	
	private Identicator summary;
	
	@Override
	public final Identicator getNetwork() {
		// Built from the system info on the first call and then returned unchanged, so later
		// changes to the system info are not reflected.
		if (summary == null) {
			// first request
			summary = Identicator.fromSystem(getSystemInfo());
		}  
		return summary;
	}

	@Override
	public final void install(Worker worker) {
		// Delegates to the two-argument install with the standard priority.
		this.install(worker, Priority.STD);
	}
	
	/** Checks that determine WEB vs DESKTOP mode. */
	private final List2 checks = new List2(4);
	
	@Override
	public void addCheck(Cancelable check) {
		this.checks.add(check);
	}
	
	@Override
	public void removeCheck(Cancelable check) {
		this.checks.remove(check);
	}
	
	@Override
	public boolean isDesktop() {
		// Returns true only when each registered check reports cancelled; with no checks
		// registered the loop never runs and the result is true.
		for (int i=0; i<checks.size(); i++) {
			// if any is not cancelled then it's not a desktop
			if (!((Cancelable)checks.get(i)).isCancelled()) return false;
		}
		
		// all checks cancelled == desktop
		return true;
	}
	
	/**
	 * getDisplayInfo reads only whether this is null, to decide whether texture statistics are
	 * printed.
	 */
	protected abstract String getImageAllocator();
	
	/**
	 * Atlases in registration order, which is the index order used by getAtlas; the default atlas,
	 * once created, is also an entry here.
	 */
	private final List2 atlases = new List2(16);
	private ArchiveCallback defaultAtlas;

	@Override
	public final String getDisplayInfo() {
		// build
		StringBuilder str = new StringBuilder();
		str.append("").append("Graphic Configuration:\n");
		str.append("  Window:");
		
		WindowInfo window = this.getWindow();
		if (window != null) {
			str.append("\n    Monitor: ").append(window.getMonitor());
			str.append("\n    Window Size: ").append(window.getWidth()).append("x").append(window.getHeight()).append(" (possibly no init yet)");
			str.append("\n    Window Position: @").append(window.getX()).append(":").append(window.getY());
			str.append("\n    Window Insets: (").append(window.getInsets()).append(")");
			str.append("\n    Context Size: ").append(window.getContextWidth()).append("x").append(window.getContextHeight());
			str.append("\n    Context Insets: (").append(window.getContextInsets()).append(")");
		} else {
			str.append("\n    N/A");
		}
	
		// textures
		str.append("\n  Image Allocation:");
		if (this.getImageAllocator() != null) {
			// Texture statistics come from GlContext as a whole rather than from this instance.
			str.append("\n    ").append(GlContext.textureStats());
			
		} else {
			str.append("\n    N/A");
		}
		
		// appending atlas page info
		for (int i=0; i<this.getAtlasCount(); i++) {
			ArchiveCallback atlas = this.getAtlas(i);			
			str.append("\n").append("  Atlas \"").append(atlas.getName()).append("\": ").append(atlas.getPageCount()).append(" page(s)");
			for (int j=0; j<atlas.getPageCount(); j++) {
				AtlasPage page = atlas.getPage(j);				
				// Pages are numbered from 1 in the report; usage is 100 times the used amount
				// divided by the capacity, with the multiplication done first.
				str.append("\n").append("    Page ").append(j+1).append(" ("+page.getWidth()+"x"+page.getHeight()+", "+page.getFormat()+"): ").append(page.getImageCount()).append(" image(s), ").append(((100 * page.getUsed()) / page.getCapacity())).append("% usage");			
			}
		}
		
		// Audible
		str.append("\n");
		str.append("Audible Configuration:");
		// Each volume is scaled by 100 and rounded to an integer percentage before formatting, so
		// a volume of 0.8 prints as 80.
		str.append("\n  AU Volume: ").append(PercentFormat.INSTANCE.format(MathUtil.roundHalfToInt(100*volumeMaster.getVolume())));
		str.append("\n  AU Volume/FG: ").append(PercentFormat.INSTANCE.format(MathUtil.roundHalfToInt(100*volumeForeground.getVolume())));
		str.append("\n  AU Volume/BG: ").append(PercentFormat.INSTANCE.format(MathUtil.roundHalfToInt(100*volumeBackground.getVolume())));

		// return
		return str.toString();
	}
	
	/**
	 * Creates a new atlas.
	 */
	protected abstract ArchiveCallback newAtlas(String name, int pageWidth, int pageHeight, boolean edit, boolean nestable, boolean animate);

	/**
	 * Called by removeAtlas after the atlas has been dropped from the list.
	 */
	protected abstract void disposeAtlas(ArchiveCallback atlas);
	
	@Override 
	public ArchiveCallback getDefaultAtlas() {
		// Null until ensureDefaultAtlas is called, and again after refresh or after removeAtlas is
		// given the default atlas.
		return this.defaultAtlas;
	}
	
	@Override
	public final ArchiveCallback getAtlas(int i) {
		return (ArchiveCallback)this.atlases.get(i);
	}
	
	@Override
	public final int getAtlasCount() {
		return this.atlases.size();
	}
	
	@Override
	public ArchiveCallback ensureDefaultAtlas() {
		// Built through createAtlas, so the default atlas has every feature enabled and is also
		// registered in the atlas list and counted by getAtlasCount.
		if (defaultAtlas == null) {
			defaultAtlas = createAtlas("GUI (default)", 2048, 2048);
		}
		return defaultAtlas;
	}
	
	@Override
	public final ArchiveCallback createAtlas(String name, int pageWidth, int pageHeight) {
		// default support - the whole thing
		return this.registerAtlas(name, pageWidth, pageHeight, true, true, true);
	}
	
	@Override
	public final ArchiveCallback registerAtlas(String name, int pageWidth, int pageHeight, boolean edit, boolean nestable, boolean animate) {
		// build atlas
		ArchiveCallback atlas = this.newAtlas(name, pageWidth, pageHeight, edit, nestable, animate);
				
		// add
		this.atlases.add(atlas);
		
		// return the atlas
		return atlas;
	}
	
	@Override
	public void refresh() {
		// dispose the default atlas
		if (this.defaultAtlas != null) this.removeAtlas(this.defaultAtlas);
	}
	
	@Override
	public final void removeAtlas(ArchiveCallback atlas) {
		// remove
		this.atlases.remove(atlas);
		// Clearing the reference makes ensureDefaultAtlas build a new atlas instead of returning
		// the disposed one.
		if (atlas == this.defaultAtlas) this.defaultAtlas = null;
		
		// dispose
		this.disposeAtlas(atlas);
	}
	
	/** The final volume amplifier. */
	private final AudioManager volumeMaster = new AudioManager();
	/** Foreground volume amplifier. */
	private final AudioManager volumeForeground = new AudioManager();
	/** Background volume amplifier. */
	private final AudioManager volumeBackground = new AudioManager();
	
	@Override
	public final AudioManager getVolumeMaster() {
		return this.volumeMaster;
	}
	
	@Override
	public final AudioManager getVolumeForeground() {
		return this.volumeForeground;
	}
	
	@Override
	public final AudioManager getVolumeBackground() {
		return this.volumeBackground;
	}
	
	protected abstract String getGraphicsDriver();
	
	protected abstract String getTestInfo();
	
	@Override
	public final String getMachineInfo() {
		// build
		StringBuilder str = new StringBuilder();
		str.append("Machine Configuration:");
		// Both type maps are described as a whole, listing the types that have at least one
		// registered entry.
		str.append("\n  Sensor Types: ").append(this.sensorTypes.describe());
		str.append("\n  Plugin Types: ").append(this.pluginTypes.describe());
		String driver = this.getGraphicsDriver();
		str.append("\n  Graphics Driver:\n    ").append((driver != null) ? driver : "N/A");
		
		// add monitors
		Monitor[] monitors = this.getMonitors();
		for (int i=0; i<monitors.length; i++) {
			Monitor monitor = monitors[i];
			str.append("\n  Monitor ").append(i+1).append(":");
			str.append("\n    Monitor Size: ").append(monitor.getWidth()).append("x").append(monitor.getHeight());
			str.append("\n    Resolution/Density: ").append(monitor.getDensity());
		}
		
		// test information?
		String testInfo;
		// The hook is asked only in test builds; a null result from it adds nothing to the report.
		if (this.getFileSystem().isBuildTest()) {
			testInfo = this.getTestInfo();
		} else {
			testInfo = null;
		}
		if (testInfo != null) {
			str.append("\n").append(testInfo);
		}
		
		// add output players
		str.append("\n  Player (out): ").append(players.size());
		
		// add input recorders
		str.append("\n  Player/Recording: ").append(recorders.size());
		
		// key maps
		str.append("\n  Key Mappings:\n");
		str.append(KeyMapFormat.FORMAT.format(Locale.getDefault(), 4));

		// return
		return str.toString();
	}
	
	private final List2 monitors = new List2(4);
	
	public final Monitor[] getMonitors() {
		// Returns the monitors as a typed array in the order they were added.
		return (Monitor[])this.monitors.toArray(Monitor.class);
	}
	
	protected final void addMonitor(Monitor monitor) {
		this.monitors.add(monitor);
	}
	
	protected final void clearMonitors() {
		this.monitors.clear();
	}
	
	/** Sensors available */
	private final ObjectMap sensorTypes = new ObjectMap(16);
	
	private SensorSession sensorSession = null;
	
	/** Synchronizes sensor access. */
	private final Object sensorLock = new Object();	
	
	protected final void addSensor(Sensor sensor) {
		synchronized (this.sensorLock) {
			// Sensors are grouped by their type; the first sensor of a type creates its list, and
			// insertion order is kept, so index 0 is the first sensor added for that type.
			List2 sensors = (List2)this.sensorTypes.get(sensor.getType());
			if (sensors == null) {
				// create first entry
				sensors = new List2(8);
				this.sensorTypes.put(sensor.getType(), sensors);
			}
			sensors.add(sensor);
		}
	}
	
	protected final void clearSensors() {
		// Drops every sensor list at once; sensorSession is not reset here, so a session already
		// built keeps the groups it was built from.
		this.sensorTypes.clear();
	}
	
	protected final Sensor getSensor(SensorType sensorType) {
		synchronized (this.sensorLock) {
			// Same as getSensorAt with index 0, which returns null when no sensor of that type
			// exists.
			return this.getSensorAt(sensorType, 0);
		}
	}
	
	protected final Sensor getSensorAt(SensorType sensorType, int index) {
		synchronized (this.sensorLock) {
			List2 sensors = (List2)this.sensorTypes.get(sensorType);
			if (sensors == null) return null;
			
			// find specified sensor as per index
			for (int i=0; i<sensors.size(); i++) {
				// The index counts down once per entry until it reaches zero; with three sensors
				// and index 2, entries 0 and 1 bring it to 0 and the third is returned. An index
				// at or above the list size, or a negative one, never returns an entry and gives
				// null.
				if (index == 0) {
					return (Sensor)sensors.get(i);
				} else {
					index--;
				}
			}
			
			// not found
			return null;
		}
	}
	
	@Override
	public final SensorSession getSensorSession() {
		// Built once from the two groups found at that moment and then cached.
		if (this.sensorSession == null) {
			// build session
			this.sensorSession = new SensorSession(getPrimarySensor(), getSecondarySensor());
		}
		return this.sensorSession;
	}
	
	public final SensorGroup getPrimarySensor() {
		synchronized (sensorLock) {
			// Sensor groups are stored under the SensorGroup.serializer key; null is returned when
			// none are registered.
			List2 sensors = (List2)this.sensorTypes.get(SensorGroup.serializer);
			if (sensors == null) return null;
			
			for (int i=0; i<sensors.size(); i++) {
				SensorGroup sensor = (SensorGroup)sensors.get(i);
				if (!sensor.isPrimary()) {
					return sensor;
				}
			}
			
			// no primary defined
			return null;
		}
	}
	
	public final SensorGroup getSecondarySensor() {
		synchronized (sensorLock) {
			// Same lookup as getPrimarySensor under the same key and lock, with the opposite
			// isPrimary test.
			List2 sensors = (List2)this.sensorTypes.get(SensorGroup.serializer);
			if (sensors == null) return null;
			
			for (int i=0; i<sensors.size(); i++) {
				SensorGroup sensor = (SensorGroup)sensors.get(i);
				if (sensor.isPrimary()) {
					return sensor;
				}
			}
			
			// no secondary defined
			return null;
		}
	}
	
	@Override
	public final Animator getAnimator() {
		// The first sensor registered under Animator.TYPE, cast to Animator, or null if none;
		// getHaptics works the same way with Haptics.TYPE.
		return (Animator)this.getSensor(Animator.TYPE);
	}
	
	@Override
	public final Haptics getHaptics() {
		return (Haptics)this.getSensor(Haptics.TYPE);
	}
	
	/** Players available */
	private final List2 players = new List2(4);	
	
	@Override
	public final SystemCallback getPointer() {
		// The pointer is the first output player added, or null while none has been added.
		if (players.size() > 0) {
			return (SystemCallback)players.get(0);
		} else {
			return null;
		}
	}
	
	protected final void addOutputPlayer(SystemCallback player) {
		this.players.add(player);
	}
	
	protected final void clearOutputPlayers() {
		this.players.clear();
	}
	
	/** Recorders available */
	private final List2 recorders = new List2(4);
	
	protected final void clearRecorders() {
		this.recorders.clear();
	}
	
	private final ObjectMap pluginTypes = new ObjectMap(16);
	
	/** Synchronizes plugin access. */
	private final Object pluginLock = new Object();
	
	/**
	 * Public counterpart of addSensor, guarded by its own lock and grouping plugins by type in the
	 * same way.
	 */
	public final void addPlugin(Plugin plugin) {
		synchronized (this.pluginLock) {
			List2 plugins = (List2)this.pluginTypes.get(plugin.getType());
			if (plugins == null) {
				// create first entry
				plugins = new List2(8);
				this.pluginTypes.put(plugin.getType(), plugins);
			}
			plugins.add(plugin);
		}
	}
	
	protected final void clearPlugins() {
		this.pluginTypes.clear();
	}
	
	@Override
	public final Plugin getPlugin(PluginType pluginType) {
		synchronized (this.pluginLock) {
			return this.getPluginAt(pluginType, 0);
		}
	}
	
	protected final Plugin getPluginAt(PluginType pluginType, int index) {
		synchronized (this.pluginLock) {
			List2 plugins = (List2)this.pluginTypes.get(pluginType);
			if (plugins == null) return null;
			
			// find specified plugin as per index
			for (int i=0; i<plugins.size(); i++) {
				// Same count-down as getSensorAt: an index beyond the list, or a negative one,
				// gives null.
				if (index == 0) {
					return (Plugin)plugins.get(i);
				} else {
					index--;
				}
			}
			
			// not found
			return null;
		}
	}
	
	/** Host names for the machine connected to the network. */
	private final List2 addresses = new List2(4);
	
	@Override
	public final String getHostName() {
		StringBuilder str = new StringBuilder();
		str.append("Network Configuration:");
		if (addresses.size() > 0) {
			for (int i=0; i<addresses.size(); i++) {
				Address address = (Address)addresses.get(i);
				// Bitrate is divided by one million with long division; 100,000,000 gives "@
				// 100Mbit/s", while 500,000 gives 0 and no speed is shown.
				long speed = address.getBitrate() / 1000000L;
				str.append("\n  Address[").append(i).append("]: ").append(address.getAddress()).append((speed >= 1) ? " @ "+speed+"Mbit/s" : "");
			}
		} else {
			str.append("\n  Address: n/a");
		}
		return str.toString();
	}
	
	protected final void addAddress(Address address) {
		this.addresses.add(address);
	}
	
	protected final void clearAddresses() {
		this.addresses.clear();
	}
	
	private final List2 pendingItems = new List2(4);
	
	protected final void clearPending() {
		this.pendingItems.clear();
	}
	
	protected abstract void writeMessage(String message);
	
	@Override
	public final void printMessage(String message) {
		// When a primary gateway exists and is displayed, the message becomes its title and
		// writeMessage is not called; otherwise only writeMessage receives it.
		if (this.getPrimaryGateway() != null && this.getPrimaryGateway().isDisplayed()) {
			this.getPrimaryGateway().setTitle(message);
			
		} else {
			// normal output
			this.writeMessage(message);
		}
	}
	
	@Override
	public final String getHomeDirectory() {
		// build
		StringBuilder str = new StringBuilder();
		str.append("Storage Configuration:");
		// One block per ResourceLocation constant, in declaration order.
		for (int i=0; i<ResourceLocation.values().length; i++) {
			ResourceLocation location = ResourceLocation.values()[i];
			str.append("\n");
			str.append("  ").append(location.getLabel()).append(" (path \"").append(location.getPath()).append("\")");
			str.append("\n");
			// "RW" when accessible and writable, "R" when only accessible, "n/a" when not
			// accessible, in which case writability is never asked.
			str.append("    Access: ").append(this.isAccessible(location) ? (this.isWritable(location) ? "RW" : "R") : "n/a");
			str.append("\n");
			// Used space is total minus free, formatted in megabytes against the total.
			str.append("    Storage: ").append(ScaledFormat.INSTANCE.format(
					getTotalSpace(location)-getFreeSpace(location),
					Unit.MB, 0, getTotalSpace(location)
			));
		}
		
		// return
		return str.toString();
	}
	
	/** Cleans the temp directory upon launch of the application. */
	protected final void cleanTemp(long maxTempSize) {
		// create the first-level directories
		if (this.isAccessible(ResourceLocation.STORE_BASE) && this.isWritable(ResourceLocation.STORE_BASE)) {
			// Base, conf and temp directories are each created only when accessible and writable;
			// mkdirs failures are logged at debug level and ignored, so startup continues.
			StorageFile base = this.getFile(ResourceLocation.STORE_BASE, "");
			try {
				base.mkdirs();
			} catch (Exception e) {
				Log.debug("Error creating directories for \""+base+"\".", e);
			}
		}
		if (this.isAccessible(ResourceLocation.STORE_CONF) && this.isWritable(ResourceLocation.STORE_CONF)) {
			StorageFile conf = this.getFile(ResourceLocation.STORE_CONF, "");
			try {
				conf.mkdirs();
			} catch (Exception e) {
				Log.debug("Error creating directories for \""+conf+"\".", e);
			}
		}
		if (this.isAccessible(ResourceLocation.STORE_TEMP) && this.isWritable(ResourceLocation.STORE_TEMP)) {
			StorageFile temp = this.getFile(ResourceLocation.STORE_TEMP, "");
			try {
				temp.mkdirs();
			} catch (Exception e) {
				Log.debug("Error creating directories for \""+temp+"\".", e);
			}
			
			// only delete temp files with a timestamp before the cut-off
			long cutOff = this.getTotalMemory() - maxTempSize;
			StorageFile[] files = null;
			StorageFile temp2 = this.getFile(ResourceLocation.STORE_TEMP, "");
			try {
				// A failed listing becomes an empty array, so the loop and the final log line
				// still run.
				files = temp2.listFiles();
			} catch (Exception e) {
				Log.debug("Error obtaining files list.", e);
				files = new StorageFile[0];
			}
			int delete = 0;
			for (int i=0; i<files.length; i++) {
				String name = files[i].getName();
				TimeUid uid = null;
				try {
					// The first 36 characters of the name are parsed as a TimeUid; a shorter name
					// throws from substring and, like an unparsable one, is logged and skipped.
					uid = new TimeUid(name.substring(0, 36));
				} catch (Exception e) {
					// ignore
					Log.debug("Error parsing \""+files[i].getPath()+"\" for deletion (we ignore!).");
				}
				if (uid != null) {
					if (uid.getTimestamp() < cutOff) {
						try {
							// Files whose id timestamp is below the cut-off are deleted; the
							// counter also counts deletes that threw.
							files[i].delete();
						} catch (Exception e) {
							Log.debug("Error deleting \""+files[i].getPath()+"\".", e);
						}
						delete++;
					}
				}
			}
			
			// Reports deleted entries against all listed entries.
			Log.debug("Temporary files and directories deleted: "+delete+"/"+files.length);
		}
	}
		
	/** If we have started the system. */
	protected boolean started = false;
	
	private final List2 fileListeners = new List2(4);
	
	@Override
	public void fireFilesChanged(StorageFile[] changedFiles) {
		// notify all
		synchronized (fileListeners) {
			// The list is its own lock and stays held while each listener runs, so add and remove
			// calls from other threads wait until all listeners have been notified.
			for (int i=0; i<fileListeners.size(); i++) {
				((FileListener)fileListeners.get(i)).fireFilesChanged(changedFiles);
			}
		}
	}
	
	@Override
	public void addFileListener(FileListener listener) {
		synchronized (fileListeners) {
			fileListeners.add(listener);
		}
	}
	
	@Override
	public void removeFileListener(FileListener listener) {
		synchronized (fileListeners) {
			fileListeners.remove(listener);
		}
	}	
	
	@Override
	public final StorageFile getAsset(String path) {
		// Core assets are read from the "core/" folder of the asset location.
		return this.getFile(ResourceLocation.ASSET, "core/" + path);
	}
	
	protected abstract String getPlatformName();
	
	@Override
	public final StorageFile getModeAsset(String path, boolean special) {
		String platform = this.getPlatformName();
		String mode = this.getFileSystem().getAppMode();
		// Special with no mode set only logs a warning carrying a RenderThreadException, which is
		// not thrown, and falls back to the plain platform folder.
		if (special && mode == null) Log.warn(
				"Internal Error.",
				new RenderThreadException("\"special\" cannot be true if no mode is set (a.k.a. mode is null) for \""+path+"\".")
		);
		if (special && mode != null) {
			// With platform P and mode M, a special request for "a.png" resolves to "P_M/a.png";
			// otherwise it resolves to "P/a.png".
			return this.getFile(ResourceLocation.ASSET, platform+"_"+mode+"/"+path);
		} else {
			return this.getFile(ResourceLocation.ASSET, platform+"/"+path);
		}
	}
	
	@Override
	public final StorageFile getHomeFile(String path) {
		return this.getFile(ResourceLocation.STORE_HOME, path);
	}
	
	@Override
	public final StorageFile getConfFile(String path) {
		return this.getFile(ResourceLocation.STORE_CONF, path);
	}
	
	@Override
	public final StorageFile getTempFile(String name) {
		// extension
		String ext;
		// The suffix is "/" for null, empty for an empty name, the name itself when it starts with
		// '.', and otherwise a dot plus the name, so "png" and ".png" both give ".png".
		if (name == null) {
			ext = String.valueOf('/');
		} else if (name.length() == 0) {
			ext = "";
		} else if (name.charAt(0) == '.') {
			ext = name;
		} else {
			ext = "." + name;
		}
		// The name starts with a TimeUid generated from this object's hash code, which is the
		// prefix cleanTemp parses from each temp file name to decide deletion.
		return this.getFile(ResourceLocation.STORE_TEMP, TimeUid.generateWith(TimeUid.defaultType, Id24.of(this.hashCode()))+ext);
	}
	
	@Override
	public final StorageFile getRootFile(String path) {
		// return root file
		return this.getFile(null, path);
	}

	@Override
	public final String getServiceInfo() {
		StringBuilder str = new StringBuilder();
		str.append("Service Configuration:");
		// Only the counts of registered cashiers and gateways are reported, not their state.
		str.append("\n  Cashiers: ").append(this.cashiers.size());
		str.append("\n  Gateways: ").append(this.gateways.size());
		return str.toString();
	}
	
	/** Cashiers. */
	private final List2 cashiers = new List2(4);
	
	@Override
	public final Cashier[] getCashiers() {
		// Returns the cashiers as a typed array in registration order.
		return (Cashier[])this.cashiers.toArray(Cashier.class);
	}
	
	protected final void addCashier(Cashier cashier) {
		this.cashiers.add(cashier);
	}
	
	/** Gateways. */
	private final List2 gateways = new List2(4);
	
	/** Main gateway if any. */
	private ReviewService primaryGateway;
	/** Gateways after main gateway. */
	private ServiceBase[] secondaryGateways;
	/** All gateways in order of  priority. */
	private ServiceBase[] allGateways;
	
	protected final void addGateway(Gateway gateway) {
		// Only adds to the list counted by getServiceInfo; the primary, secondary and combined
		// gateway fields are set separately by setGateways.
		this.gateways.add(gateway);		
	}
	
	@Override
	public final ReviewService getPrimaryGateway() {
		return this.primaryGateway;
	}

	@Override
	public final ServiceBase[] getSecondaryGateways() {
		return this.secondaryGateways;
	}

	@Override
	public final ServiceBase[] getAllGateways() {
		return this.allGateways;
	}
	
	/**
	 * Until this is called the three gateway getters return null; secondary must be non-null since
	 * its length is read, and may be empty.
	 */
	protected final void setGateways(ReviewService primary, ServiceBase[] secondary) {
		this.primaryGateway = primary;
		this.secondaryGateways = secondary;
		// Primary comes first when present, then the secondaries in order: a primary plus two
		// secondaries gives an array of three.
		this.allGateways = new ServiceBase[(primary != null ? 1 : 0) + secondary.length];
		int i = 0;
		if (primary != null) this.allGateways[i++] = primary;
		for (int j=0; j<secondary.length; j++) this.allGateways[i++] = secondary[j];		
	}
	
	/** Created lazily via createMixer(). */
	private ListenerHolder mixer;
	
	/**
	 * May return null, in which case isWindowed tries again on its next call.
	 */
	protected abstract ListenerHolder createMixer();
	
	@Override
	public final boolean isWindowed() {
		// Created on first use; while creation keeps returning null, every call retries it and
		// reports false.
		if (mixer == null) mixer = createMixer();
		if (mixer != null) {
			return mixer.isReady();
		} else {
			return false;
		}
	}
	
	@Override
	public final boolean isFullscreen() {
		if (this.isWindowed()) {
			// Fullscreen only when the mixer exists, is ready and reports itself empty.
			return mixer.isEmpty();
		} else {
			return false;
		}
	}
	
	@Override
	public final void addAudioListener(VoidCallback listener) {
		// When the mixer is missing or not ready, the listener is ignored and nothing is
		// registered; removal below is skipped in the same way.
		if (this.isWindowed()) {
			mixer.addListener(listener);
		}
	}

	@Override
	public final void removeAudioListener(VoidCallback listener) {
		if (this.isWindowed()) {
			mixer.removeListener(listener);
		}
	}
}
