/*
 * Base for a platform's look-and-feel setup. It keeps registries that subclasses fill through
 * protected add and clear methods: displays, font atlases, audio players, sensors, devices,
 * cashiers and gateways. It builds multi-line diagnostic reports from those registries and from
 * the platform and build info. Storage lookups map a Location plus a relative path onto a
 * StoreFile through findValue. The sensor and device maps are guarded by their own lock objects,
 * while the atlas theme stack uses synchronized methods. Accessibility state is created lazily on
 * first query and then shared by the listener and writability methods.
 */
package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.base.calendar.time.Time;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.core.collection.ObjectMap;
import com.elvovex.lib.base.util.id.Alphabet;
import com.elvovex.lib.base.util.id.SeededRandom;
import com.elvovex.lib.base.util.id.TimedId;
import com.elvovex.lib.base.util.unit.ByteUnit;
import com.elvovex.lib.base.util.unit.format.ByteFormat;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.audio.AudioMixer;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.host.device.Device;
import com.elvovex.lib.boot.host.device.DeviceType;
import com.elvovex.lib.boot.host.device.sensor.BarStyle;
import com.elvovex.lib.boot.host.device.sensor.MenuStyle;
import com.elvovex.lib.boot.host.device.sensor.Sensor;
import com.elvovex.lib.boot.host.device.sensor.SensorType;
import com.elvovex.lib.boot.host.device.sensor.WindowStyle;
import com.elvovex.lib.boot.host.draw.Atlas;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.draw.LinearGradient;
import com.elvovex.lib.boot.draw.Paintable;
import com.elvovex.lib.boot.draw.RadialGradient;
import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.draw.Viewport;
import com.elvovex.lib.boot.host.draw.image.alloc.Allocation;
import com.elvovex.lib.boot.host.net.address.Address;
import com.elvovex.lib.boot.screenshot.DisplayHost;
import com.elvovex.lib.boot.host.service.Cashier;
import com.elvovex.lib.boot.host.service.Gateway;
import com.elvovex.lib.boot.host.service.handler.Handler;
import com.elvovex.lib.boot.host.store.Location;
import com.elvovex.lib.boot.host.store.StoreFile;
import com.elvovex.lib.boot.host.system.BuildInfo;
import com.elvovex.lib.boot.host.system.ExecMode;
import com.elvovex.lib.boot.host.system.PathResolver;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.plaf.LookAndFeel;
import com.elvovex.lib.boot.plaf.impl.io.Pollable;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPlatformConfiguration implements LookAndFeel {
	
	// platform configuration
	
	protected AbstractPlatformConfiguration() {
	}
	
	/**
	 * The test flag goes to the subclass first; the AppHost handler is cleared only in test mode
	 * and left untouched otherwise.
	 */
	@Override
	public final void install() {
		// test mode setup
		setTestMode(AppHost.isTestMode());
		
		// clear the handler in test mode
		if (AppHost.isTestMode()) {
			AppHost.setHandler(null);
		}
	}
	
	protected abstract void setTestMode(boolean testMode);
	
	protected abstract String getBackendName();
	protected abstract String getExtraInfo();
	
	@Override
	public final String getName() {
		// The app name and pack are read once and reused in every resolve call below.
		String appName = getColors().getAppName();
		String appPack = getColors().getAppPack();
		
		// Each storage location is printed twice, once as resolved by the platform type and once
		// through this class's StoreFile lookups, so the two can be compared. The MODE/special
		// line is added only when an app mode is set, because findColorOr with special true throws
		// on a null mode. Memory in MB is integer division, e.g. 536870912 bytes gives 512MB. A
		// null manufacturer prints UNKNOWN, the model is appended only when non-null, and
		// getExtraInfo is appended without an added newline.
		return 
				"Control Configuration:\n" +
				"  Platform:\n" +
				"    backend = " + getBackendName() + "\n" +
				"    memory (now) = " + ByteFormat.format(getPlatform().getMemory()) + "\n" +
				"    memory.max = " + ByteFormat.format(getPlatform().getMaxMemory()) + "\n" +
				"    time (now) = " + Time.now().format() + "\n" +
				"    locale = " + getPlatform().getLocale().toString() + "\n" +
				"    build = " + getColors().getBuild() + "\n" +
				"    build.time = " + getColors().getBuildTime().format() + "\n" +
				"    build.test = " + getColors().isTest() + "\n" +
				"    app.name = " + getColors().getAppName() + "\n" +
				"    app.pack = " + getColors().getAppPack() + "\n" +
				"    app.mode = " + getColors().getAppMode() + "\n" +
				"    app.path = " + getColors().getAppPath() + "\n" +
				"    market = " + getColors().getMarket() + "\n" +
				"    market.mode = " + getColors().getMarketMode() + "\n" +
				"    path.local = " + getPlatform().getType().resolve(Location.LOCAL, getColors().getMarket(), appName, appPack) + "\n" +
				"               = " + findValue(Location.LOCAL, "").getPath() + "\n" +
				"    path.asset = " + getPlatform().getType().resolve(Location.ASSET, getColors().getMarket(), appName, appPack) + "\n" +
				"               = " + findColor("").getPath() + " (CORE)\n" +
				"               = " + findColorOr("", false).getPath() + " (MODE)\n" +
				(getColors().getAppMode() != null ? "               = " + findColorOr("", true).getPath() + " (MODE/special)\n" : "") +
				"    path.store.home = " + getPlatform().getType().resolve(Location.STORE_HOME, getColors().getMarket(), appName, appPack) + "\n" +
				"                    = " + findIcon("").getPath() + "\n" +
				"    path.store.conf = " + getPlatform().getType().resolve(Location.STORE_CONF, getColors().getMarket(), appName, appPack) + "\n" +
				"                    = " + findFont("").getPath() + "\n" +
				"    path.store.base = " + getPlatform().getType().resolve(Location.STORE_BASE, getColors().getMarket(), appName, appPack) + "\n" +
				"                    = " + findValue(Location.STORE_BASE, "").getPath() + "\n" +
				"    path.store.temp = " + getPlatform().getType().resolve(Location.STORE_TEMP, getColors().getMarket(), appName, appPack) + "\n" +
				"                    = " + findValue(Location.STORE_TEMP, "").getPath() + "\n" +				
				"    device.identifier = " + getPlatform().getDeviceId() + "\n" +
				"    device.identifier.safe = " + getPlatform().getDeviceIdSafe() + "\n" +
				"  Operating System:\n" +
				"    environment = " + getPlatform().getType().getName() + " (" + getPlatform().getType() + ")" + "\n" +
				"    environment.x.exec = " + getPlatform().getExec() + (getPlatform().getExec() == ExecMode.GETDOWN ? " (-Ddirect=" + Boolean.getBoolean("direct") + ")" : "") + "\n" +
				"    environment.x.mode = " + getPlatform().getMode() + "\n" +
				"    environment.memory.max = " + (getPlatform().getMaxMemory() / (1024l * 1024l)) + "MB\n" +
				"    environment.os.info = " + getPlatform().getOsName() + ", " + getPlatform().getOsVersion() + "\n" +
				"    environment.os.arch = " + getPlatform().getOsArch() + "\n" +
				"    manufacture = " + (getPlatform().getManufacturer() != null ? getPlatform().getManufacturer() : "UNKNOWN") + (getPlatform().getModel() != null ? "/" + getPlatform().getModel() : "") + "\n" +
				getExtraInfo();
	}
	
	
	// build info configuration
	
	private BuildInfo buildInfo;
	
	@Override
	public final BuildInfo getColors() {
		// Stays null until setBuildInfo is called; getName, getTitle and findColorOr dereference
		// it, so a subclass must set it before those run.
		return buildInfo;
	}
	
	protected final void setBuildInfo(BuildInfo buildInfo) {
		this.buildInfo = buildInfo;
	}
	
	
	// path configuration
	
	private PathResolver pathResolver;
	
	@Override
	public final PathResolver getFonts() {
		// Created on first call from the current platform and cached for every later call.
		if (pathResolver == null) {
			pathResolver = PathResolver.create(getPlatform());
		}
		return pathResolver;
	}

	
	// look and feel
	
	@Override
	public final boolean isVisible() {
		// based on platform type
		switch (getPlatform().getType()) {
			// True for the browser and the five desktop types; any other platform type falls to
			// false.
			case BROWSER: return true;
			case DESKTOP_WINDOWS: return true;
			case DESKTOP_LINUX: return true;
			case DESKTOP_UNIX: return true;
			case DESKTOP_SOLARIS: return true;
			case DESKTOP_MACOSX: return true;
			// default (N/A)
			default: return false;
		}
	}
	
	@Override
	public final boolean isActive() {
		// based on platform type
		switch (getPlatform().getType()) {
			// Unlike isVisible and isReady, the browser is not listed here, so it falls to the
			// default false.
			case DESKTOP_WINDOWS: return true;
			case DESKTOP_LINUX: return true;
			case DESKTOP_UNIX: return true;
			case DESKTOP_SOLARIS: return true;
			case DESKTOP_MACOSX: return true;
			// default (N/A)
			default: return false;
		}
	}
	
	@Override
	public final boolean isReady() {
		// based on platform type
		switch (getPlatform().getType()) {
			case BROWSER: return true;
			case DESKTOP_WINDOWS: return true;
			case DESKTOP_LINUX: return true;
			case DESKTOP_UNIX: return true;
			case DESKTOP_SOLARIS: return true;
			case DESKTOP_MACOSX: return true;
			// default (N/A)
			default: return false;
		}
	}
	
	@Override
	public final void applyStyle(Worker delay) {
		// standard priority
		applyStyleTo(delay, Priority.STD);
	}
	
	
	// display configuration
	
	protected abstract String getDriverName();
	protected abstract String getDisplayDetails();
	
	@Override
	public final String getTitle() {
		String result = "Display Configuration:\n";
		// driver (software)
		String driver = getDriverName();
		// A null driver name is shown as N/A.
		result += "  Driver:\n    " + ((driver != null) ? driver : "N/A");
		// displays
		DisplayHost[] displayArray = getDisplays();
		// One block per registered display, in the order the displays were added.
		for (int i = 0; i < displayArray.length; i++) {
			DisplayHost display = displayArray[i];
			result += "\n  Display 1:\n    Screen Size: " + display.getScreenWidth() + "x" + display.getScreenHeight() + "\n" + "    Window Size: " + display.getWindowWidth() + "x" + display.getWindowHeight() + "\n" + "    Resolution/Density: " + display.getDensity();
		}
		
		// additional display details (test builds only)
		String details = getColors().isTest() ? getDisplayDetails() : null;
		if (details != null) {
			result += "\n" + details;
		}
		
		// result
		return result;
	}
	
	@Override
	public final DisplayHost getPalette() {
		// the first display attached
		if (displays.size() > 0) {
			// The first display added, or null when none is registered.
			return (DisplayHost)displays.get(0);
		}
		else return null;
	}
	

	private List displays = new ArrayList();
	
	public final DisplayHost[] getDisplays() {
		// toArray fills a new array, so later calls to addDisplay or removeDisplay do not change
		// an array already returned.
		return (DisplayHost[])displays.toArray(new DisplayHost[displays.size()]);
	}
	
	protected final void addDisplay(DisplayHost display) {
		displays.add(display);
	}
	
	protected final void removeDisplay(DisplayHost display) {
		displays.remove(display);
	}
	
	
	// graphic configuration
	
	protected abstract String getImageAllocator();
	protected abstract Atlas createAtlas(String name, int size, int style, boolean includeBold, boolean includeItalic);
	protected abstract void releaseAtlas(Atlas atlas);
	
	@Override
	public final String getDescription() {
		String text = "Graphic Configuration:\n";
		
		// statistics
		String result = text + "  Image Allocation:";
		// The allocation description is included only when the subclass names an image allocator.
		if (getImageAllocator() != null) result += "\n    " + Allocation.describe();
		else result += "\n    N/A";
		for (int i = 0; i < getAtlasCount(); i++) {
			Atlas atlas = getAtlas(i);
			result += "\n";
			result += "  Atlas \"" + atlas.getName() + "\": " + atlas.getPageCount() + " page(s)";
			
			for (int j = 0; j < atlas.getPageCount(); j++) {
				Viewport page = atlas.getPage(j);
				result += "\n";
				// Page numbers are 1-based, and usage is a truncated integer percentage; e.g.
				// width 3 and height 8 give 100*3/8 = 37%.
				result += "    Page " + (j + 1) + " (" + page.getX() + "x" + page.getY() + ", " + page.getScaleMode() + "): " + page.getZoom() + " image(s), " + (100 * page.getWidth() / page.getHeight()) + "% usage";
			}
		}
		
		// result
		return result;
	}
	
	
	// atlases
	
	private List atlases = new ArrayList(16);
	/**
	 * Separate from atlases: atlases holds every loaded atlas, while this stack holds the theme
	 * atlases pushed by setTheme and popped by clearCache.
	 */
	private List atlasStack = new ArrayList(16);
	
	@Override
	public synchronized final void setTheme(Atlas atlas) {
		atlasStack.add(atlas);
	}
	
	@Override
	public synchronized final void clearCache() {
		// Pops the most recently pushed atlas. Each call must pair with an earlier setTheme,
		// because on an empty list remove(-1) throws IndexOutOfBoundsException.
		atlasStack.remove(atlasStack.size() - 1);
	}
	
	public final Atlas peekAtlas() {
		if (atlasStack.size() > 0) {
			// Reads the top of the theme stack without removing it; returns null when the stack is
			// empty.
			return (Atlas)atlasStack.get(atlasStack.size() - 1);
		}
		else return null;
	}
	
	public final Atlas getAtlas(int index) {
		return (Atlas)atlases.get(index);
	}
	
	public final int getAtlasCount() {
		return atlases.size();
	}
	
	@Override
	public final Atlas loadFont(String name, int size, int style) {
		// Both the bold and the italic variants are included.
		return loadStyledFont(name, size, style, true, true);
	}
	
	@Override
	public final Atlas loadStyledFont(String name, int size, int style, boolean includeBold, boolean includeItalic) {
		// new atlas and add
		Atlas atlas = createAtlas(name, size, style, includeBold, includeItalic);
		// Registration makes the atlas visible to getAtlas, getAtlasCount and getDescription; its
		// index is its load order.
		atlases.add(atlas);
		
		return atlas;
	}
	
	@Override
	public final void releaseFont(Atlas atlas) {
		// The atlas is taken out of the registry before the subclass releases it.
		atlases.remove(atlas);
		releaseAtlas(atlas);
	}

	@Override
	public final Paintable createGradient(float x1, float y1, int x2, float y2, float y3, int y4) {
		// The arguments are passed through in the same order.
		return new LinearGradient(x1, y1, x2, y2, y3, y4);
	}
	
	@Override
	public final Paintable createShadow(float x1, float y1, float x2, int y2, int y3) {
		return new RadialGradient(x1, y1, x2, y2, y3);
	}
	
	public final ScalableImage loadImage(int width, int height, byte[] data, ScaleMode scaleMode) {
		// The raw bytes are wrapped as a Bitmap with the given size, then handed to newPainter
		// together with the scale mode.
		return newPainter(Bitmap.wrap(width, height, data), scaleMode);
	}

	
	// audio configuration
	
	@Override
	public final String getVersion() {
		String result = "Audible Configuration:";
		// players
		result += "\n  Players: " + players.size();
		// recorders
		result += "\n  Recorders: " + recorders.size();
		return result;
	}
	
	/**
	 * Three separate mixers are created per instance; each getter below returns the same instance
	 * on every call.
	 */
	private AudioMixer contextMixer = new AudioMixer();
	private AudioMixer sounds = new AudioMixer();
	private AudioMixer defaultMixer = new AudioMixer();
	
	
	// audio players
	
	private List players = new ArrayList();
	
	@Override
	public final Handle getConfig() {
		if (players.size() > 0) {
			// The first player added, or null when none is registered.
			return (Handle)players.get(0);
		}
		else return null;
	}
	
	protected final void addPlayer(Handle player) {
		players.add(player);
	}
	
	protected final void clearPlayers() {
		players.clear();
	}
	

	// audio recorders
	
	private List recorders = new ArrayList();
	
	protected final void clearRecorders() {
		recorders.clear();
	}
	
	
	// audio mixers
	
	@Override
	public final AudioMixer getContext() {
		return contextMixer;
	}
	
	@Override
	public final AudioMixer getMetrics() {
		return sounds;
	}
	
	@Override
	public final AudioMixer getDefaults() {
		return defaultMixer;
	}
	
	
	// devices configuration
	
	@Override
	public final String getClassName() {
		String result = "Devices Configuration:";
		// sensors
		result += "\n  Sensor Types: " + sensorTypes.size();
		// devices
		result += "\n  Device Types: " + deviceTypes.size();
		return result;
	}

	
	// sensors
	
	private ObjectMap sensorTypes = new ObjectMap(16);
	private final Object sensorLock = new Object();
	
	protected final void addSensor(Sensor sensor) {
		// Sensors are grouped into one list per type, created on first use with capacity 8.
		// Insertion order is kept, which the index lookup in findSensor relies on.
		synchronized (sensorLock) {
			// add
			List list = (List)sensorTypes.get(sensor.getType());
			if (list == null) {
				list = new ArrayList(8);
				sensorTypes.put(sensor.getType(), list);
			}
			list.add(sensor);
		}
	}
	
	protected final void clearSensors() {
		sensorTypes.clear();
	}
	
	protected final Sensor getSensor(SensorType type) {
		synchronized (sensorLock) {
			// Java monitors are reentrant, so taking sensorLock again inside findSensor does not
			// block.
			return findSensor(type, 0);
		}
	}
	
	protected final Sensor findSensor(SensorType type, int index) {
		synchronized (sensorLock) {
			// list
			List list = (List)sensorTypes.get(type);
			if (list == null) {
				return null;
			}
			
			// The index counts down once per element, so the result is the element at that
			// position. E.g. index 2 in a list of three returns the third sensor, while an index
			// at or past the size, or a negative one, returns null.
			for (int i = 0; i < list.size(); i++) {
				if (index == 0) {
					return (Sensor)list.get(i);
				}
				else index--;
			}
			return null;
		}
	}
	
	@Override
	public final BarStyle getHeaderStyle() {
		synchronized (sensorLock) {
			// list
			List list = (List)sensorTypes.get(BarStyle.TYPE);
			if (list == null) {
				return null;
			}
			
			for (int i = 0; i < list.size(); i++) {
				BarStyle bar = (BarStyle)list.get(i);
				
				if (!bar.isFooter()) {
					return bar;
				}
			}
			return null;
		}
	}
	
	@Override
	public final BarStyle getFooterStyle() {
		synchronized (sensorLock) {
			// list
			List list = (List)sensorTypes.get(BarStyle.TYPE);
			if (list == null) {
				return null;
			}
			
			for (int i = 0; i < list.size(); i++) {
				BarStyle bar = (BarStyle)list.get(i);
				
				if (bar.isFooter()) {
					return bar;
				}
			}
			return null;
		}
	}
	
	@Override
	public final MenuStyle getMenuStyle() {
		// The first sensor registered under the menu type, cast to MenuStyle; null when none
		// exists.
		return (MenuStyle)getSensor(MenuStyle.TYPE);
	}
	
	@Override
	public final WindowStyle getWindowStyle() {
		return (WindowStyle)getSensor(WindowStyle.TYPE);
	}
	
	
	// device types
	
	private ObjectMap deviceTypes = new ObjectMap(16);
	private final Object deviceLock = new Object();
	
	public final void addDevice(Device device) {
		synchronized (deviceLock) {
			// add
			List list = (List)deviceTypes.get(device.getType());
			if (list == null) {
				list = new ArrayList(8);
				deviceTypes.put(device.getType(), list);
			}
			list.add(device);
		}
	}
	
	protected final void clearDeviceTypes() {
		deviceTypes.clear();
	}
	
	@Override
	public final Device createTooltip(DeviceType type) {
		synchronized (deviceLock) {
			// The first device registered for the type, or null if there is none.
			return findDeviceType(type, 0);
		}
	}
	
	protected final Device findDeviceType(DeviceType type, int index) {
		synchronized (deviceLock) {
			// list
			List list = (List)deviceTypes.get(type);
			if (list == null) {
				return null;
			}
			
			for (int i = 0; i < list.size(); i++) {
				if (index == 0) {
					return (Device)list.get(i);
				}
				else index--;
			}
			return null;
		}
	}
	
	
	// storage configuration

	@Override
	public final String getFontName() {
		String result = "Storage Configuration:";
		for (int i = 0; i < Location.all().length; i++) {
			Location location = Location.all()[i];
			result += "\n";
			result += "  " + location.getLabel() + " (path \"" + location.getPath() + "\")";
			result += "\n";
			// Access is RW when the location is compatible and supported, R when it is only
			// compatible, and n/a otherwise.
			result += "    Access: " + (isCompatible(location) ? (supports(location) ? "RW" : "R") : "n/a");
			result += "\n";
			// measureWidth minus measure is passed as the value and measureWidth as the second
			// figure, formatted in MB with no decimals.
			result += "    Storage: " + ByteFormat.format(measureWidth(location) - measure(location), ByteUnit.MB, 0, measureWidth(location));
		}
		return result;
	}
	
	@Override
	public final StoreFile findColor(String app) {
		// Core assets live under core/ in ASSET, so findColor("") names the core folder itself.
		return findValue(Location.ASSET, "core/" + app);
	}
	
	protected abstract String getAppBase();
	
	protected final void cleanTemp(long maxAge) {
		// Each store folder is created only when its location is both compatible and supported.
		// Failures are logged at debug level and do not stop the remaining steps.
		if (isCompatible(Location.STORE_BASE) && supports(Location.STORE_BASE)) {
			StoreFile baseFolder = findValue(Location.STORE_BASE, "");
			try {
				baseFolder.createDirectories();
			}
			catch (LocalizedException exception) {
				Log.debug("Error creating directories for \"" + baseFolder.toString() + "\".", exception);
			}
		}
		
		if (isCompatible(Location.STORE_CONF) && supports(Location.STORE_CONF)) {
			StoreFile confFolder = findValue(Location.STORE_CONF, "");
			try {
				confFolder.createDirectories();
			}
			catch (LocalizedException exception) {
				Log.debug("Error creating directories for \"" + confFolder.toString() + "\".", exception);
			}
		}
		
		if (isCompatible(Location.STORE_TEMP) && supports(Location.STORE_TEMP)) {
			StoreFile tempFolder = findValue(Location.STORE_TEMP, "");
			try {
				tempFolder.createDirectories();
			}
			catch (LocalizedException exception) {
				Log.debug("Error creating directories for \"" + tempFolder.toString() + "\".", exception);
			}
			
			
			// max age
			long threshold = getStartTime() - maxAge;
			
			// get list of files to clean
			StoreFile tempDir = findValue(Location.STORE_TEMP, "");
			StoreFile[] files;
			try {
				files = tempDir.list();
			}
			catch (LocalizedException exception) {
				Log.debug("Error obtaining files list.", exception);
				files = new StoreFile[0];
			}
			
			// delete files that have expired
			int deleted = 0;
			for (int i = 0; i < files.length; i++) {
				String name = files[i].getName();
				try {
					// file names start with a timed id
					String prefix = name.substring(0, 36);
					long created = new TimedId(prefix).getTime();
					
					// delete?
					if (created < threshold) {
						try {
							// delete expired files
							files[i].delete();
						}
						catch (LocalizedException exception) {
							Log.debug("Error deleting \"" + files[i].getPath() + "\".", exception);
						}
						
						// count
						deleted += 1;
					}
				}
				catch (Exception e) {
					// log only, keep going
					Log.debug("Error removing \"" + files[i].getPath() + "\" (invalid format?).", e);
				}
			}
			
			// log
			Log.debug("Temporary files and directories deleted: " + deleted + "/" + files.length);
		}
	}
	
	@Override
	public final StoreFile findColorOr(String app, boolean special) {
		String context = getAppBase();
		String mode = getColors().getAppMode();
		if (special) {
			if (mode == null) {
				// The special variant needs a mode, because the folder name is built from it.
				throw new RuntimeException("\"special\" cannot be true if no mode is set (a.k.a. mode is null) for \"" + app + "\".");
			}
			else return findValue(Location.ASSET, context + "_" + mode + "/" + app);
		}
		else return findValue(Location.ASSET, context + "/" + app);
	}
	
	@Override
	public final StoreFile findIcon(String icon) {
		// Home files resolve under STORE_HOME.
		return findValue(Location.STORE_HOME, icon);
	}

	@Override
	public final StoreFile findFont(String font) {
		// Files resolve under STORE_CONF.
		return findValue(Location.STORE_CONF, font);
	}
	
	@Override
	public final StoreFile findBorder(String name) {
		String prefix;
		// The suffix rules are: null gives /, empty gives nothing, .txt stays as given, and txt
		// becomes .txt.
		if (name == null) prefix = String.valueOf('/');
		else if (name.length() == 0) prefix = "";
		else if (name.charAt(0) == '.') prefix = name;
		else prefix = "." + name;
		
		Alphabet alphabet = TimedId.DEFAULT_ALPHABET;
		// The seed is the low 24 bits of hashCode with the lowest bit forced on, so it is never
		// zero; e.g. 0x12345678 gives 0x345679.
		SeededRandom random = new SeededRandom((hashCode() & 0xffffff) | 1);
		// The name begins with a generated TimedId, the same form cleanTemp parses from the start
		// of each temp file name.
		return findValue(Location.STORE_TEMP, TimedId.generate(alphabet, random) + prefix);
	}
	
	@Override
	public final StoreFile findString(String path) {
		// Passes a null Location, leaving how the path resolves to findValue.
		return findValue(null, path);
	}
	
	
	// network configuration
	
	private List requests = new ArrayList();
	private List responses = new ArrayList();
	
	private List addresses = new ArrayList();
	
	@Override
	public final String getLocale() {
		String result = "Network Configuration:";
		// address
		result += "\n  Address (1.): " + (addresses.size() > 0 ? ((Address)addresses.get(0)).getValue() : "n/a");
		return result;
	}
	
	protected final void clearAddresses() {
		addresses.clear();
	}
	

	// service configurations
	
	private List audioFilters = new ArrayList();

	protected final void clearAudioFilters() {
		audioFilters.clear();
	}
	
	private List videoFilters = new ArrayList();
	
	protected final void clearVideoFilters() {
		videoFilters.clear();
	}
	
	private List inputFilters = new ArrayList();

	protected final void clearInputFilters() {
		inputFilters.clear();
	}
	
	protected abstract void applyValue(String value);
	
	@Override
	public final void setLocale(String value) {
		// write through the handler if enabled, else apply directly
		if (getMetadata() != null && getMetadata().isEnabled()) {
			getMetadata().write(value);
		}
		else {
			applyValue(value);
		}
	}
	
	@Override
	public final String getPath() {
		String result;
		result = "Service Configuration:";
		result += "\n  Cashiers: " + cashiers.size();
		result += "\n  Gateways: " + gateways.size();
		return result;
	}
	
	private List cashiers = new ArrayList();
	
	@Override
	public final Cashier[] getSwatches() {
		// Returns a new array, so callers get a snapshot of the registered cashiers.
		return (Cashier[])cashiers.toArray(new Cashier[cashiers.size()]);
	}

	protected final void addCashier(Cashier cashier) {
		cashiers.add(cashier);
	}

	
	// gateways
	
	private List gateways = new ArrayList();
	
	private Handler handler;
	
	// accessibility state
	private Pollable state;
	
	protected final void addGateway(Gateway gateway) {
		gateways.add(gateway);
	}
	
	@Override
	public final Handler getMetadata() {
		return handler;
	}
	
	protected final void setMetadata(Handler handler) {
		this.handler = handler;
	}
	
	
	// accessibility reader
	
	protected abstract Pollable createState();
	
	@Override
	public final boolean isHighContrast() {
		// state?
		if (state == null) {
			// Created on first query. If createState returns null, it is tried again on the next
			// call and the result is false.
			state = createState();
		}
		
		// state
		if (state != null) {
			return state.isReadable();
		}
		else {
			// no feedback by default
			return false;
		}
	}

	@Override
	public final boolean isAnimated() {
		if (isHighContrast()) {
			// isHighContrast returns true only after state has been set, so state is non-null
			// here.
			return state.isWritable();
		}
		else {
			return false;
		}
	}

	@Override
	public final void addListener(Completion completion) {
		if (isHighContrast()) {
			// A listener is registered only while the state reads as readable; otherwise the call
			// does nothing. removeListener follows the same condition.
			state.addListener(completion);
		}
	}

	@Override
	public final void removeListener(Completion completion) {
		if (isHighContrast()) {
			state.removeListener(completion);
		}
	}
	
}
