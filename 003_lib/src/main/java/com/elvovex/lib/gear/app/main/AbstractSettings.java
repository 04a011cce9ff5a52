/*
 * Holds the user's preference values in memory, loads them from a key/value properties file at
 * startup and writes the whole set back after a change. loadSettings checks whether the preference
 * file can be read and attaches either a preferences load task or a wait task to a RootLoader
 * chain. readSettings fills every field from the given properties, using platform-dependent
 * defaults for missing keys, and pushes several values into global services as it reads them. Most
 * setters compare against the current value and call save2 only on a change; save2 serialises all
 * fields, plus subclass keys from writeExtra, into the same file. reset applies the current values
 * to the running platform and registers a window bounds listener once, which dispose removes.
 */
package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.app.ui.dropdown.ClickDelay;
import com.elvovex.lib.app.ui.dropdown.EditorFlags;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.profile.model.Gender;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.charset.Base64;
import com.elvovex.lib.text.charset.CharsetUtf8;
import com.elvovex.lib.i18n.BundleMessages;
import com.elvovex.lib.i18n.CurrentBundle;
import com.elvovex.lib.text.bidi.DefaultDirection;
import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.collection.OrderedIntSet;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.input.PointerMode;
import com.elvovex.lib.boot.input.keys.ActiveKeyMap;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyMap;
import com.elvovex.lib.boot.control.tool.layout.Page;
import com.elvovex.lib.boot.control.tool.layout.display.FrameLimiter;
import com.elvovex.lib.boot.control.tool.layout.display.UniformScaling;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.bitmap.BoundsListener;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.display.audio.AudioController;
import com.elvovex.lib.boot.net.connect.Proxy2;
import com.elvovex.lib.boot.net.connect.ProxyMode;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.StoragePaths;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.daemon.Daemon;
import com.elvovex.lib.gear.daemon.ShowMode;
import com.elvovex.lib.gear.store.RegionCheck;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.game.ai.Player;
import com.elvovex.lib.gear.ware.translate.TranslatorPool;

/**
 * Concrete subclasses pass the touch and mouse-capture defaults to the constructor and read and
 * write their own keys through readExtra and writeExtra.
 */
public abstract class AbstractSettings implements Settings {
	
	/** The file where these user preferences are stored. */
	private StoredResource storedFile;
	
	/**
	 * Read from the created key; when it is absent the current time at load becomes the value, and
	 * save2 writes it back so later loads keep it.
	 */
	private CalendarTime created;
	private Locale language;
	// supported languages
	private Locale[] languages;
	/**
	 * Passed to CurrentBundle.setAutomatic in readSettings; setStartMaximized only stores and
	 * saves it and does not call CurrentBundle again.
	 */
	private boolean languageI18na;
	private TranslatorPool translator;
	private Locale translateTarget;
	private TextDirection bidiInput;
	/**
	 * A Boolean rather than a boolean, so a missing bidi_input_cursor key stays null; reset passes
	 * it unchanged to EditorFlags.setEnabled.
	 */
	private Boolean bidiInputCursor;
	private StoragePaths storage;
	private boolean scalingEnabled;
	private int scalingPercent;
	private String fullscreen;
	private boolean fullscreenAuto;
	private FrameLimiter targetedFps;
	private boolean windowRemember;
	private int windowedX;
	private int windowedY;
	private int windowedW;
	private int windowedH;
	private boolean vibration; 
	private boolean outputChatIfClosed; 
	private boolean renderAwardPopup;
	private ShowMode renderCandy;
	private boolean renderFps;
	private boolean renderMem;
	private boolean netIoSecure;
	private boolean netIoBinary;
	private ProxyMode netIoChoice;
	private Proxy2 netIoChoiceProxy;
	private boolean netWebSocket;
	/**
	 * The four volume controllers are created once and never replaced; loading and the setters
	 * only change the volume held inside each one.
	 */
	private final AudioController volumeSound = new AudioController();
	private final AudioController volumeSoundAmbient = new AudioController();
	private final AudioController volumeMusic = new AudioController();
	private final AudioController volumeMusicBetween = new AudioController();
	private Handle speakerPrime;
	private long tooltipDelay;
	private int scrollFactor;
	private boolean scrollMouseEdge;
	private boolean scrollSeparate;
	private int scrollSpeedDx;
	private int scrollSpeedDy;
	private PointerMode mouseCapture;
	private boolean mouseCaptureFullscreen;
	private boolean touchMode;
	/**
	 * Fallback for touch_mode when that key is missing; it comes from the constructor and is never
	 * written to the file.
	 */
	private final boolean touchDefault;
	private boolean keyboardOnscreen; 
	private boolean keyboardOnscreenSystem;
	private boolean keyboardMappingMenuViaEsc;
	private KeyMap keyboardMapping;
	private boolean loginAuto;
	private boolean loginMeta;
	private Market loginProvider;
	private String loginUsername;
	private String loginPassword;
	private boolean notifyAsk;
	private int notifyCol;
	private boolean cameraNub;
	private boolean duplicatePurchaseCheck;
	/**
	 * Four slots, indexed 0 to 3, filled from player_name_0 to player_name_3; a slot with no
	 * stored name is null.
	 */
	private Player[] players;
	private String identify;
	/**
	 * Holds tutorial indices 0 to 7, which map to the keys tutorial_done_01 to tutorial_done_08.
	 */
	private OrderedIntSet tutorialDone;
	private boolean tutorHints;
	/**
	 * The join filter fields mostly come in slow and fast pairs chosen by the boolean argument of
	 * the accessors at the end of the class; span, turn, pace and time default to -1, the rest to
	 * 0 or false.
	 */
	private long joinFilterSpanSlow;
	private long joinFilterSpanFast;
	private long joinFilterTurnSlow;
	private long joinFilterTurnFast;
	private int joinFilterPaceFast;
	private long joinFilterTimeFast;
	private boolean joinFilterLockSlow;
	private boolean joinFilterLockFast;
	private int joinFilterClanSlow;
	private int joinFilterClanFast;
	private int joinFilterRateSlow;
	private int joinFilterRateFast;
	private int joinFilterTypeSlow;
	private int joinFilterTypeFast;
	
	/** Display whose window bounds are tracked into windowedX/Y/W/H. */
	private Display notifier;
	/**
	 * Non-null only while registered on notifier; reset checks it so the bounds listener is added
	 * once, and dispose removes it and clears it.
	 */
	private BoundsListener listener = null;
	
	/**
	 * Delegates with false for the third flag.
	 */
	protected AbstractSettings(boolean touchDefault, boolean mouseCaptureFullscreen) {
		this(touchDefault, mouseCaptureFullscreen, false);
	}
	
	/**
	 * Only the touch and mouse-capture defaults are kept here; every other field keeps its Java
	 * default until readSettings runs.
	 */
	protected AbstractSettings(boolean touchDefault, boolean mouseCaptureFullscreen, boolean desktopDummy) {
		this.touchDefault = touchDefault;
		this.mouseCaptureFullscreen = mouseCaptureFullscreen;
	}

	/**
	 * Returns the same holder that it hands to the attached task, together with the callback and
	 * the list of supported locales.
	 */
	protected static ResultHolder loadSettings(Callback callback, AbstractSettings settings) {
		ResultHolder holder = new ResultHolder();
		// The file is looked up only when the platform supports STORE_CONF storage; otherwise
		// storedFile is null and the wait task path is taken. save2 checks storedFile for null
		// before writing.
		StoredResource storedFile = (BootController.listenerFacade.isSupported(StorageType.STORE_CONF) ? BootController.listenerFacade.file("cnf_user.pref") : null);

		RootLoader chainControl = RootLoader.create();
		
		// read supported languages
		Locale[] languages = BundleMessages.listLocales();
		
		// read user preferences
		boolean storedFilePresent = false;
		// Any exception from the existence check is logged and treated like a missing file, so
		// loading falls back to the wait task instead of failing.
		try {
			if (storedFile != null && storedFile.exists()) {
				storedFilePresent = true; // file exists and we can read it!			
			}
			
		} catch (Exception e) {
			Log.warn(e, "Error checking for file.");
		}
		if (storedFilePresent) {
			// The listener created from chainControl ties the properties load to the chain whose
			// done callback is attached on the next line; result is given to the load task.
			ResultHolder result = TypedProperties.loadAsync(chainControl.createListener(), storedFile);
			chainControl.attachDoneCallback(new PreferencesLoadTask(settings, storedFile, languages, result, holder, callback));
		} else {
			// can't read preferences directly, so we use a default instance ...
			chainControl.attachDoneCallback(new PreferencesWaitTask(settings, storedFile, languages, holder, callback));
		}

		return holder;
	}

	/**
	 * Unregisters the bounds listener that reset added; calling it twice, or before reset, does
	 * nothing because both fields are checked first.
	 */
	@Override
	public void dispose() {
		if (notifier != null && listener != null) {
			notifier.removeBoundsListener(listener); // stop listening
			listener = null;
		}
	}
	
	/**
	 * Copies each preference from properties into its field, falling back to a per-key default,
	 * and pushes several values into global state as they are read: default locale, bundle mode,
	 * show mode, Rota flags, proxy choice and active key map. readExtra runs last with the same
	 * data.
	 */
	final void readSettings(StoredResource storedFile, Locale[] languages, TypedProperties properties) {
		this.storedFile = storedFile;
		this.languages = languages;
		TypedProperties data = properties;
		// A null argument yields an empty set, so every getter below returns its default; save
		// relies on this.
		if (data == null) {
			data = new TypedProperties(); // just make sure not null
		}

		// populate all properties
		created = data.getValue("created", CalendarTime.currentTime());
		// validateLanguage also makes the parsed locale the global default.
		language = validateLanguage(Locale.parse(data.getString("language")));
		languageI18na = data.getBoolean("language_i18na", false);

		// Applied right after reading, so the bundle follows the stored automatic mode from load
		// onward.
		CurrentBundle.setAutomatic(languageI18na);
		// A missing translate key, or a value that fails to deserialize, leaves translator null; a
		// parse failure is only logged.
		try {
			if (data.containsKey("translate")) {
				translator = (TranslatorPool)TranslatorPool.serializer.deserialize(data.getBytes("translate"));
			} else {
				translator = null; // not set
			}
			
		} catch (Exception e) {
			Log.warn(e, "Error parsing translate parameter.");
			translator = null; // not set
		}
		translateTarget = Locale.parse(data.get("translate_target", (String)null));
		bidiInput = TextDirection.fromCode(data.get("bidi_input", (String)null));
		bidiInputCursor = data.getBooleanOrNull("bidi_input_cursor", null);
		// storage
		storage = StoragePaths.parse(new StartupListener(this), data.getString("storage"));
		scalingEnabled = data.getBoolean("scaling_enabled", false);
		// A percentage; when scaling is enabled, reset turns it into a UniformScaling factor of
		// 100 divided by this value.
		scalingPercent = data.getInt("scaling_percent", 100);
		// fullscreen (if detected)
		fullscreen = data.get("fullscreen", (String)null);
		// The default for automatic fullscreen depends on the market of the build configuration.
		fullscreenAuto = data.getBoolean("fullscreen_auto", BootController.systemInfo.getBuildConfig().getMarket() == Market.STEAM);
		// frame limiter
		targetedFps = new FrameLimiter(data.getInt("targeted_fps", BootController.systemInfo.getFeatures().isHighFrameRate() ? 60 : 30));
		// When windowRemember is true and the window is resizable, reset restores windowedW by
		// windowedH; the -1 and 0 defaults below mean no stored bounds.
		windowRemember = data.getBoolean("window_remember", false);
		windowedX = data.getInt("windowed_x", -1); // default to no position
		windowedY = data.getInt("windowed_y", -1); // default to no position
		windowedW = data.getInt("windowed_w", 0); // default as size 0x0 (do nothing)
		windowedH = data.getInt("windowed_h", 0); // default as size 0x0 (do nothing)
		vibration = data.getBoolean("vibration", true); // default on
		outputChatIfClosed = data.getBoolean("output_chat_if_closed", true); // default on
		renderAwardPopup = data.getBoolean("render_award_popup", true); // default on
		// render_candy
		renderCandy = localizeRenderCandy(ShowMode.getValues()[data.getInt("render_candy", ShowMode.detect().ordinal())]);
		// render frames
		renderFps = data.getBoolean("render_fps", (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP)); // default true for desktop
		renderMem = data.getBoolean("render_mem", (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP)); // default true for desktop
		// network setup
		netIoSecure = applyNetIoSecure(data.getBoolean("net_io_secure", (BootController.systemInfo.getPlatform() != Platform.MOVABLE_IOS && !RegionCheck.isRussianUser()))); // default true except on MOVABLE_IOS and where the region check applies
		// applyNetIoBinary hands the value to Rota.setBinary and returns it unchanged, so the
		// field and Rota agree after loading.
		netIoBinary = applyNetIoBinary(data.getBoolean("net_io_binary", true)); // default on
		// proxy setup
		netIoChoiceProxy = Proxy2.parse(data.getString("net_io_choice_proxy"));
		// The proxy address is parsed first because applyNetIoChoice reads netIoChoiceProxy in the
		// PROXY case; a missing or unknown key becomes UNDEFINED, which selects the default proxy.
		// The security flag already given to Rota is then re-derived by updateNetIoSecure once
		// both proxy fields are known.
		netIoChoice = applyNetIoChoice(ProxyMode.fromKey(data.get("net_io_choice", (String)null), ProxyMode.UNDEFINED));
		//  update network setup to reflect actual security setup
		updateNetIoSecure(); // consider proxy setup when setting security
		// websocket active
		netWebSocket = data.getBoolean("net_web_socket", (BootController.systemInfo.getPlatformCategory() == PlatformCategory.BROWSER)); // default on browser only
		// volume scale
		volumeSound.setVolume(data.getFloat("volume_sound", 1.0f));
		// Ambient volume defaults to 1.0 only where the platform reports ambient sound support,
		// and to 0.0 otherwise.
		volumeSoundAmbient.setVolume(data.getFloat("volume_sound_ambient", BootController.systemInfo.getFeatures().hasAmbientSound() ? 1.0f : 0.0f));
		volumeMusic.setVolume(data.getFloat("volume_music", 0.8f));
		volumeMusicBetween.setVolume(data.getFloat("volume_music_between", 1.0f));
		// Looks up the stored style name on the platform; reset and setColorScheme pass the result
		// to setDefaultPlugin.
		speakerPrime = BootController.getPlaf().findStyle(data.getString("speaker_prime"));
		tooltipDelay = data.getLong("tooltip_delay", 800l);
		scrollFactor = data.getInt("scroll_factor", 175);
		scrollMouseEdge = data.getBoolean("scroll_mouse_edge", true);
		scrollSeparate = data.getBoolean("scroll_separate", true);
		scrollSpeedDx = data.getInt("scroll_speed_dx", 80);
		scrollSpeedDy = data.getInt("scroll_speed_dy", 80);

		// A missing or unknown code falls back to ENABLED_FULLSCREEN when the constructor asked
		// for capture in fullscreen, and to DISABLE otherwise.
		mouseCapture = PointerMode.fromCode(data.getString("mouse_capture"), (mouseCaptureFullscreen ? PointerMode.ENABLED_FULLSCREEN : PointerMode.DISABLE));
		touchMode = data.getBoolean("touch_mode", touchDefault);

		keyboardOnscreen = data.getBoolean("keyboard_onscreen", (BootController.systemInfo.getPlatform() == Platform.BROWSER)); // default on in browser only
		keyboardOnscreenSystem = data.getBoolean("keyboard_onscreen_system", true);
		keyboardMappingMenuViaEsc = data.getBoolean("keyboard_mapping_menu_via_esc", true);
		// The value returned by ActiveKeyMap.setActive is kept, and setKeyMapping later edits it
		// in place.
		keyboardMapping = ActiveKeyMap.setActive(KeyMap.parse(data.get("keyboard_mapping", ""))); // neutral default

		loginAuto = data.getBoolean("login_auto", (BootController.systemInfo.getPlatformCategory() != PlatformCategory.MOVABLE)); // default off for movable devices
		loginMeta = data.getBoolean("login_meta", false);
		loginProvider = Market.findByName(data.get("login_provider", (String)null));
		loginUsername = data.get("login_username", (String)null);
		// The password is stored as Base64 of its UTF-8 bytes; a value that fails to decode leaves
		// loginPassword null instead of aborting the load.
		String password = data.get("login_password", (String)null);
		if (password != null) {
			try {
				byte[] encryptedValue = Base64.decode(password);
				this.loginPassword = CharsetUtf8.INSTANCE.decode(encryptedValue);
			} catch (Exception e) {
				this.loginPassword = null; // something happened when reading
			}
		} else {
			this.loginPassword = null; // reset to null in cause it wasn't null before
		}

		notifyAsk = data.getBoolean("notify_ask", true);
		// Stored as the int returned by getRgb; the default comes from Daemon.DEFAULT_TINT.
		notifyCol = data.getInt("notify_col", Daemon.DEFAULT_TINT.getRgb()); // default tint for notes
		
		cameraNub = data.getBoolean("camera_nub", true); // default on

		duplicatePurchaseCheck = data.getBoolean("duplicate_purchase_check", true); // default on
		
		// players
		players = new Player[4]; // enough for four player
		// Only name and gender are read per slot; the date and the last argument of newPlayer are
		// always null.
		for (int i = 0; i < 4; i++) {
			String name = data.get("player_name_" + i, (String)null); 
			if (name != null) {
				CalendarTime date = null;
				Gender gender = Gender.fromCode(data.get("player_info_gender_" + i, (String)null));
				Player player = Player.newPlayer(name, date, gender, null);
				players[i] = player;
			} else {
				players[i] = null;
			}
		}
		
		identify = data.get("identify", (String)null);
		// tutorials
		tutorialDone = new OrderedIntSet(8);
		for (int i = 0; i < 8; i++) {
			// Keys are one-based with a leading zero, so index 0 reads tutorial_done_01 and index
			// 7 reads tutorial_done_08; a missing or false key leaves that index out of the set.
			String key = "tutorial_done_0" + (i + 1);
			if (data.containsKey(key) && data.getBoolean(key)) {
				tutorialDone.add(i);
			}
		}
		
		tutorHints = data.getBoolean("tutor_hints", true);
		
		// read join filters
		joinFilterSpanSlow = data.getLong("join_filter_span_slow", -1);
		joinFilterSpanFast = data.getLong("join_filter_span_fast", -1);
		joinFilterTurnSlow = data.getLong("join_filter_turn_slow", -1);
		joinFilterTurnFast = data.getLong("join_filter_turn_fast", -1);
		joinFilterPaceFast = data.getInt("join_filter_pace_fast", -1);
		joinFilterTimeFast = data.getLong("join_filter_time_fast", -1);
		joinFilterLockSlow = data.getBoolean("join_filter_lock_slow", false);
		joinFilterLockFast = data.getBoolean("join_filter_lock_fast", false);
		joinFilterClanSlow = data.getInt("join_filter_clan_slow", 0);
		joinFilterClanFast = data.getInt("join_filter_clan_fast", 0);
		joinFilterRateSlow = data.getInt("join_filter_rate_slow", 0);
		joinFilterRateFast = data.getInt("join_filter_rate_fast", 0);
		joinFilterTypeSlow = data.getInt("join_filter_type_slow", 0);
		joinFilterTypeFast = data.getInt("join_filter_type_fast", 0);
		
		// Runs after all base keys so subclasses read from the same data, which is the empty set
		// when properties was null.
		readExtra(data);
	}
	
	/**
	 * Subclass hook for extra keys; it receives an empty set when no properties were given, so it
	 * has to supply its own defaults.
	 */
	protected abstract void readExtra(TypedProperties data);

	/**
	 * Writes every field into a fresh properties set and stores it to storedFile; it does nothing
	 * when storedFile is null. Any exception, including one from writeExtra, is logged and not
	 * rethrown, so callers get no signal that a save failed.
	 */
	protected void save2() {
		if (storedFile != null) {
			try {
				// Because the set starts empty, keys skipped below, such as a false login_meta or
				// empty player slots, are absent from the written file and read back as their
				// defaults.
				TypedProperties data = new TypedProperties(128);
				
				data.setValue("created", created);
				data.set("language", (language != null ? language.getCompactCode() : null));
				data.setBoolean("language_i18na", languageI18na);
				// The translator is passed to the serializer even when null; readSettings treats a
				// value that fails to deserialize as no translator.
				data.setBytes("translate", TranslatorPool.serializer.serialize(translator));
				data.set("translate_target", (translateTarget != null ? translateTarget.getCompactCode() : null));
				data.set("bidi_input", (bidiInput != null ? bidiInput.getCode() : null));
				data.setBoolean("bidi_input_cursor", bidiInputCursor);
				// storage, targetedFps, netIoChoice, renderCandy and keyboardMapping are
				// dereferenced here without null checks, so save2 relies on readSettings having
				// assigned them first.
				data.set("storage", storage.serialize());
				data.setBoolean("scaling_enabled", scalingEnabled);
				data.setInt("scaling_percent", scalingPercent);
				data.set("fullscreen", fullscreen);
				data.setBoolean("fullscreen_auto", fullscreenAuto);
				data.setInt("targeted_fps", targetedFps.getFps());
				data.setBoolean("window_remember", windowRemember);
				data.setInt("windowed_x", windowedX);
				data.setInt("windowed_y", windowedY);
				data.setInt("windowed_w", windowedW);
				data.setInt("windowed_h", windowedH);
				data.setBoolean("output_chat_if_closed", outputChatIfClosed);
				data.setBoolean("vibration", vibration);
				data.setBoolean("render_award_popup", renderAwardPopup);
				// Written as the ordinal and read back as an index into ShowMode.getValues(), so
				// reordering the ShowMode values changes what stored files mean.
				data.setInt("render_candy", renderCandy.ordinal());
				data.setBoolean("render_fps", renderFps);
				data.setBoolean("render_mem", renderMem);
				// Writes the user's choice, not the value updateNetIoSecure may have forced onto
				// Rota for a matching proxy.
				data.setBoolean("net_io_secure", netIoSecure);
				data.setBoolean("net_io_binary", netIoBinary);
				data.set("net_io_choice", netIoChoice.getKey());
				data.set("net_io_choice_proxy", (netIoChoiceProxy != null ? netIoChoiceProxy.toUrl() : null));
				data.setBoolean("net_web_socket", netWebSocket);
				data.setFloat("volume_sound", volumeSound.getVolume());
				data.setFloat("volume_sound_ambient", volumeSoundAmbient.getVolume());
				data.setFloat("volume_music", volumeMusic.getVolume());
				data.setFloat("volume_music_between", volumeMusicBetween.getVolume());
				data.set("speaker_prime", (speakerPrime != null ? speakerPrime.getName() : null));
				data.setLong("tooltip_delay", tooltipDelay);
				data.setInt("scroll_factor", scrollFactor);
				data.setBoolean("scroll_mouse_edge", scrollMouseEdge);
				data.setBoolean("scroll_separate", scrollSeparate);
				data.setInt("scroll_speed_dx", scrollSpeedDx);
				data.setInt("scroll_speed_dy", scrollSpeedDy);
				data.set("mouse_capture", (mouseCapture != null ? mouseCapture.getCode() : null));
				data.setBoolean("touch_mode", touchMode);
				data.setBoolean("keyboard_onscreen", keyboardOnscreen);
				data.setBoolean("keyboard_onscreen_system", keyboardOnscreenSystem);
				data.setBoolean("keyboard_mapping_menu_via_esc", keyboardMappingMenuViaEsc);
				data.set("keyboard_mapping", keyboardMapping.serialize());
				data.setBoolean("login_auto", loginAuto);
				// Only a true value is written; a missing key reads back as false.
				if (loginMeta) data.setBoolean("login_meta", loginMeta); 
				data.set("login_provider", (loginProvider != null ? loginProvider.getName() : null));
				data.set("login_username", loginUsername);
				// Encoded in the reverse order of readSettings: UTF-8 bytes first, then Base64.
				String password = this.loginPassword;
				if (password != null) {
					byte[] encryptedValue = CharsetUtf8.INSTANCE.encode(password);
					password = Base64.encode(encryptedValue);
				}
				data.set("login_password", password);
				data.setBoolean("notify_ask", notifyAsk);
				data.setInt("notify_col", notifyCol);
				data.setBoolean("camera_nub", cameraNub);
				data.setBoolean("duplicate_purchase_check", duplicatePurchaseCheck);
				// players		
				for (int i = 0; i < 4; i++) {
					// Null slots write no keys, so they come back null on the next read.
					Player player = players[i];
					if (player != null) {
						data.set("player_name_" + i, player.getName());
						data.set("player_info_gender_" + i, (player.getRating() != null ? player.getRating().getCode() : null));
					}
				}
				data.set("identify", identify);
				// tutorials
				for (int i = 0; i < 8; i++) {
					if (tutorialDone.contains(i)) {
						String key = "tutorial_done_0" + (i + 1); 
						data.setBoolean(key, Boolean.TRUE);				
					}
				}				
				data.setBoolean("tutor_hints", tutorHints);
			
				// store join filters
				data.setLong("join_filter_span_slow", joinFilterSpanSlow);
				data.setLong("join_filter_span_fast", joinFilterSpanFast);
				data.setLong("join_filter_turn_slow", joinFilterTurnSlow);
				data.setLong("join_filter_turn_fast", joinFilterTurnFast);
				data.setInt("join_filter_pace_fast", joinFilterPaceFast);
				data.setLong("join_filter_time_fast", joinFilterTimeFast);
				data.setBoolean("join_filter_lock_slow", joinFilterLockSlow);
				data.setBoolean("join_filter_lock_fast", joinFilterLockFast);
				data.setInt("join_filter_clan_slow", joinFilterClanSlow);
				data.setInt("join_filter_clan_fast", joinFilterClanFast);
				data.setInt("join_filter_rate_slow", joinFilterRateSlow);
				data.setInt("join_filter_rate_fast", joinFilterRateFast);
				data.setInt("join_filter_type_slow", joinFilterTypeSlow);
				data.setInt("join_filter_type_fast", joinFilterTypeFast);
				
				// Called before store so subclass keys end up in the same file.
				writeExtra(data);
				
				// store file
				data.store(storedFile);
			
			} catch (Exception e) {
				Log.error(e, "Cannot save \"" + storedFile + "\".");
			}
		}
		
	}

	/**
	 * Subclass hook that adds its own keys to the set that is about to be stored.
	 */
	protected abstract void writeExtra(TypedProperties data);
	
	/**
	 * Pushes the current values into the running platform: default locale, foreground volume from
	 * the sound volume, background volume from the music volume, tooltip delay, debug and trace
	 * flags from the two onscreen keyboard settings, text direction, editor flag and default
	 * plugin. Scaling is applied only when enabled, as 100 divided by the percentage; 125 percent
	 * gives 0.8. It then schedules either automatic fullscreen or a restore of the remembered
	 * window size, and registers the bounds listener if none is active.
	 */
	@Override
	public final void reset() {
		// apply settings everywhere
		// language
		Locale.setDefault(getHomePage());
		// volumes (sound effects on the foreground audio, music on the background audio)
		BootController.getPlaf().getVolumeForeground().setVolume(getScale());
		BootController.getPlaf().getVolumeBackground().setVolume(getRatio());
		// tooltip delay
		ClickDelay.setDelay(getTimestamp());
		// scaling
		if (isCompact()) Services.getSettings().setScaling(new UniformScaling(100f / getZoom()));
		// onscreen keyboard
		DebugFlags.setDebug(isAnimated());
		DebugFlags.setTrace(isSelectable());
		// bidi input
		DefaultDirection.setCurrent(getEventHandler());
		// bidiInputCursor may be null here and is passed on unchanged.
		EditorFlags.setEnabled(getAutoUpdate());
		// speaker
		BootController.getPlaf().setDefaultPlugin(speakerPrime);
		// fullscreen (if any)
		if (isLocked()) {
			// automatic fullscreen
			BootController.systemInfo.schedule(new AutoFullscreenTask(this));
		} else if (isVisible() && Services.getSettings().isWindowResizable()) {
			// restore remembered window size
			int w = getWindowedW();
			int h = getWindowedH();
			// Both sizes must be positive, so the 0 defaults used when no size is stored schedule
			// no resize.
			if (w > 0 && h > 0) {
				BootController.systemInfo.schedule(new WindowResizeTask(this, w, h));				
			}
		}
		
		// start a window bounds listener (if supported and listener not running already)
		if (listener == null) {
			// Services.getSettings() acts as the bounds notifier; when it is null or not
			// resizable, no listener is created and the next reset tries again.
			this.notifier = Services.getSettings();
			if (this.notifier != null) {
				if (this.notifier.isWindowResizable()) {
					this.listener = new WindowBoundsListener(this);
					notifier.addBoundsListener(listener); // make sure to handle window bounds stuff
				} else {
					listener = null; // reset
				}
			} else {
				listener = null; // reset
			}
		}
	}
	
	@Override
	public final void save() {
		// Passing null properties makes readSettings assign each field its default value, and
		// save2 then writes those defaults to the stored file.
		readSettings(storedFile, languages, null);
		save2();
	}
	
	// tutorials (written from the tutorial selection and its ignore button; stored in the 8 tutorial_done flags):
	
	@Override
	public final boolean isTutorialDone(int number) {
		return tutorialDone.contains(number);
	}
	
	@Override
	public final void setTutorialDone(int number, boolean done) {
		// Saves only when membership actually changes; numbers outside 0 to 7 can be added to the
		// set, but save2 writes only indices 0 to 7.
		if (tutorialDone.contains(number) != done) {
			if (done) {
				tutorialDone.add(number);
			} else {
				tutorialDone.remove(number);
			}
			save2();
		}
	}
	
	@Override
	public final boolean isAllTutorialsDone() {
		// True only when every index from 0 to 7 is present; other numbers in the set make no
		// difference.
		for (int i = 0; i < 8; i++) {
			if (!tutorialDone.contains(i)) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final void setAllTutorialsDone(boolean done) {
		// Always saves at the end, even when nothing changed.
		for (int i = 0; i < 8; i++) {
			if (done) {
				tutorialDone.add(i);
			} else {
				tutorialDone.remove(i);
			}
		}
		save2();
	}
	
	@Override
	public final Locale[] getRecentPages() {
		return languages;
	}
	
	@Override
	public final Locale getCurrentPage() {
		// Picks the best match among the supported locales read at load; the stored language field
		// is not consulted.
		return Locale.findBestMatch(languages);
	}
	
	@Override
	public final Locale getHomePage() {
		return language;
	}

	@Override
	public final void setDefaults(Locale a) {
		// validateLanguage applies the locale globally before it is stored, and save2 runs even if
		// the value is unchanged.
		this.language = validateLanguage(a);
		save2();
	}
	
	/**
	 * Makes the locale the global default and returns it unchanged, so one assignment both applies
	 * and stores it.
	 */
	private Locale validateLanguage(Locale a) {
		Locale.setDefault(a);
		return a;
	}
	
	/**
	 * Returns the language_i18na flag.
	 */
	@Override
	public final boolean isStartMaximized() {
		return languageI18na;
	}

	@Override
	public final void setStartMaximized(boolean languageI18na) {
		if (languageI18na != this.languageI18na) {
			this.languageI18na = languageI18na;
			save2();
		}
	}

	@Override
	public final boolean isShowStatusBar() {
		// True whenever a translator pool is set, false for null.
		return (translator != null);
	}
	
	@Override
	public final TranslatorPool getTheme() {
		return this.translator;
	}
	
	@Override
	public final void setTheme(TranslatorPool translator) {
		// Saves without comparing against the old value.
		this.translator = translator; // null for none
		save2();
	}
	
	@Override
	public final Locale getStartPage() {
		return this.translateTarget;
	}
	
	@Override
	public final void setStartPage(Locale translateTarget) {
		// Null-safe comparison, so clearing the target to null saves exactly once.
		if (!ArrayUtil.equalsNullSafe(translateTarget, this.translateTarget)) {
			this.translateTarget = translateTarget;
			save2();
		}
	}

	@Override
	public final TextDirection getEventHandler() {
		return bidiInput;
	}

	@Override
	public final void setEventHandler(TextDirection bidiInput) {
		if (bidiInput != this.bidiInput) {
			this.bidiInput = bidiInput;
			save2();
		}
	}

	@Override
	public final Boolean getAutoUpdate() {
		return bidiInputCursor;
	}

	@Override
	public final void setAutoUpdate(Boolean bidiInputCursor) {
		if (bidiInputCursor != this.bidiInputCursor) {
			this.bidiInputCursor = bidiInputCursor;
			save2();
		}
	}
	
	@Override
	public final StoragePaths getNetworkSetup() {
		return storage;
	}

	@Override
	public final boolean isCompact() {
		return scalingEnabled;
	}

	@Override
	public final void setCompact(boolean scalingEnabled) {
		if (scalingEnabled != this.scalingEnabled) {
			this.scalingEnabled = scalingEnabled;
			save2();
		}
	}

	@Override
	public final int getZoom() {
		return scalingPercent;
	}

	@Override
	public final void setZoom(int scaling) {
		if (scaling != this.scalingPercent) {
			this.scalingPercent = scaling;
			save2();
		}
	}
	
	/** Returns the stored fullscreen mode or the display's current mode if the stored one isn't available. */
	public final Page getFullscreenMode() {
		Page mode = Services.getSettings().getScreenMode().find(getTitle());
		if (mode != null) {
			return mode;
		}
		return Services.getSettings().getScreenMode().getCurrentPage();
	}
	
	@Override
	public final String getTitle() {
		return fullscreen;
	}
	
	@Override
	public final void setTitle(String fullscreen) {
		if (!ArrayUtil.equalsNullSafe(fullscreen, this.fullscreen)) {
			this.fullscreen = fullscreen;
			save2();
		}
	}
	
	@Override
	public final boolean isLocked() {
		return fullscreenAuto;
	}
	
	@Override
	public final void setLocked(boolean fullscreenAuto) {
		if (fullscreenAuto != this.fullscreenAuto) {
			this.fullscreenAuto = fullscreenAuto;
			save2();
		}
	}
	
	@Override
	public final FrameLimiter getFont() {
		return this.targetedFps;
	}
	
	@Override
	public final void setFont(FrameLimiter o1) {
		// Compares by frame rate, not by object, so a new limiter with the same fps is neither
		// stored nor saved.
		if (targetedFps.getFps() != o1.getFps()) {
			this.targetedFps = o1;
			save2();
		}
	}
	
	@Override
	public final boolean isVisible() {
		return this.windowRemember;
	}

	@Override
	public final void setVisible(boolean windowRemember) {
		if (windowRemember != this.windowRemember) {
			this.windowRemember = windowRemember;
			save2();
		}
	}
	
	public final int getWindowedX() {
		return windowedX;
	}

	public final int getWindowedY() {
		return windowedY;
	}

	public final int getWindowedW() {
		return windowedW;
	}

	public final int getWindowedH() {
		return windowedH;
	}
	
	public final void setWindowedBounds(int x, int y, int w, int h) {
		// A single save covers all four values; moving the window from (10,10) to (20,10) at the
		// same size writes the file once.
		if (x != windowedX || y != windowedY || w != windowedW || h != windowedH) {
			windowedX = x;
			windowedY = y;
			windowedW = w;
			windowedH = h;
			save2();
		}
	}
	
	@Override
	public final boolean isFocused() {
		return vibration;
	}

	@Override
	public final void setFocused(boolean vibration) {
		if (vibration != this.vibration) {
			this.vibration = vibration;
			save2();
		}
	}

	@Override
	public final boolean isMinimized() {
		return outputChatIfClosed;
	}
	
	@Override
	public final void setMinimized(boolean outputChatIfClosed) {
		if (outputChatIfClosed != this.outputChatIfClosed) {
			this.outputChatIfClosed = outputChatIfClosed;
			save2();
		}
	}

	@Override
	public final boolean isMaximized() {
		return this.renderAwardPopup;
	}

	@Override
	public final void setMaximized(boolean renderAwardPopup) {
		if (renderAwardPopup != this.renderAwardPopup) {
			this.renderAwardPopup = renderAwardPopup;
			save2();
		}
	}
	
	@Override
	public final ShowMode getDefaults() {
		return renderCandy;
	}

	@Override
	public final void setDefaults(ShowMode renderCandy) {
		// Compared before localizeRenderCandy, so an unchanged mode neither calls
		// ShowMode.setCurrent nor saves.
		if (renderCandy != this.renderCandy) {
			this.renderCandy = localizeRenderCandy(renderCandy);
			save2();
		}
	}
	
	/**
	 * Sets the global show mode and returns the same value, so it can be used in an assignment.
	 */
	private ShowMode localizeRenderCandy(ShowMode a) {
		ShowMode.setCurrent(a);
		return a;
	}
	
	@Override
	public final boolean isDirty() {
		return renderFps;
	}

	@Override
	public final void setDirty(boolean renderFps) {
		if (renderFps != this.renderFps) {
			this.renderFps = renderFps;
			save2();
		}
	}

	@Override
	public final boolean isLoading() {
		return renderMem;
	}

	@Override
	public final void setLoading(boolean renderMem) {
		if (renderMem != this.renderMem) {
			this.renderMem = renderMem;
			save2();
		}
	}

	@Override
	public final boolean isSaving() {
		return netIoSecure;
	}

	@Override
	public final void setSaving(boolean netIoSecure) {
		// The field keeps the requested value while updateNetIoSecure may give Rota false, so
		// isSaving reports the choice rather than the setting in effect.
		if (netIoSecure != this.netIoSecure) {
			this.netIoSecure = netIoSecure;
			updateNetIoSecure(); // consider proxy setup when setting security
			save2();
		}
	}

	/**
	 * Passes the secure flag on to Rota and returns it unchanged.
	 */
	private boolean applyNetIoSecure(boolean netIoSecure) {
		Rota.setDebug(netIoSecure);
		return netIoSecure;
	}
	/**
	 * Recomputes the flag actually given to Rota: the stored value, except false when the custom
	 * proxy is selected and its URL equals the proxy from DescriptionHolder. The field itself is
	 * never changed here; with netIoSecure true, mode PROXY and a matching URL, Rota gets false
	 * while save2 still writes true.
	 */
	private final void updateNetIoSecure() {
		boolean netIoSecure = this.netIoSecure;
		// All three conditions must hold; with a null proxy or any other mode, the stored flag
		// passes through unchanged.
		if (netIoChoice == ProxyMode.PROXY && netIoChoiceProxy != null && netIoChoiceProxy.toUrl().equals(DescriptionHolder.get().getProx())) {
			Log.error("Proxy: switching to insecure."); // overwrite with insecure for this proxy setup
			netIoSecure = false;
		}
		applyNetIoSecure(netIoSecure);		
	}
	
	@Override
	public final boolean isBusy() {
		return netIoBinary;
	}

	@Override
	public final void setBusy(boolean netIoBinary) {
		if (netIoBinary != this.netIoBinary) {
			this.netIoBinary = applyNetIoBinary(netIoBinary);
			save2();
		}
	}
	
	private boolean applyNetIoBinary(boolean netIoBinary) {
		Rota.setBinary(netIoBinary);
		return netIoBinary;
	}

	/**
	 * Switches the debug tools to the proxy behaviour of the given mode and returns that mode for
	 * assignment; the PROXY case reads netIoChoiceProxy, so that field must be set first.
	 */
	private ProxyMode applyNetIoChoice(ProxyMode netIoChoice) {
		switch (netIoChoice) {
			case UNDEFINED: BootController.debugTools.useDefaultProxy(); break;
			case PROXY_NONE: BootController.debugTools.useNoProxy(); break;
			case PROXY_AUTO: BootController.debugTools.useAutoProxy(); break;
			case PROXY: BootController.debugTools.useProxy(netIoChoiceProxy); break;
			default: Log.error("Invalid proxy choice: " + this.netIoChoice); break;
		}
		return netIoChoice;
	}
	
	@Override
	public final ProxyMode getProxyMode() {
		return this.netIoChoice;
	}
	
	@Override
	public final void clearState() {
		// Each of the three mode switches does nothing when already in that mode; otherwise it
		// applies the mode, re-derives the security flag and saves.
		if (netIoChoice != ProxyMode.UNDEFINED) {
			netIoChoice = applyNetIoChoice(ProxyMode.UNDEFINED);
			updateNetIoSecure(); // consider proxy setup when setting security
			save2();
		}
	}

	@Override
	public final void flushState() {
		if (netIoChoice != ProxyMode.PROXY_NONE) {
			netIoChoice = applyNetIoChoice(ProxyMode.PROXY_NONE);
			updateNetIoSecure(); // consider proxy setup when setting security
			save2();
		}
	}

	@Override
	public final void refreshState() {
		if (netIoChoice != ProxyMode.PROXY_AUTO) {
			netIoChoice = applyNetIoChoice(ProxyMode.PROXY_AUTO);
			updateNetIoSecure(); // consider proxy setup when setting security
			save2();
		}
	}

	@Override
	public final void setConnection(Proxy2 proxy) {
		// Runs when switching into PROXY mode or when the proxy changes while already in it;
		// selecting the same proxy again does nothing.
		if (netIoChoice != ProxyMode.PROXY || ! ArrayUtil.equalsNullSafe(proxy, netIoChoiceProxy)) {
			// Set before applyNetIoChoice because that method reads this field in the PROXY case.
			this.netIoChoiceProxy = proxy; // custom proxy
			netIoChoice = applyNetIoChoice(ProxyMode.PROXY);
			updateNetIoSecure(); // consider proxy setup when setting security
			save2();
		}
	}
	
	@Override
	public final Proxy2 getConnection() {
		return this.netIoChoiceProxy;
	}
	
	@Override
	public final boolean isReady() {
		return netWebSocket;
	}

	@Override
	public final void setReady(boolean enabled) {
		if (enabled != netWebSocket) {
			netWebSocket = enabled;
			save2();
		}
	}

	@Override
	public AudioController getProfile() {
		return this.volumeSound;
	}

	@Override
	public final float getScale() {
		return this.volumeSound.getVolume();
	}

	@Override
	public final void setScale(float volume) {
		// Compares the raw argument, then stores it clamped to 0 to 1: with a current volume of
		// 1.0, passing 1.5 still saves and stores 1.0. The other three volume setters follow the
		// same pattern.
		if (volume != this.volumeSound.getVolume()) {
			this.volumeSound.setVolume(MathUtil.clamp(volume, 0.0f, 1.0f));
			save2();
		}
	}

	@Override
	public final float getOpacity() {
		return this.volumeSoundAmbient.getVolume();
	}

	@Override
	public final void setOpacity(float volume) {
		if (volume != this.volumeSoundAmbient.getVolume()) {
			this.volumeSoundAmbient.setVolume(MathUtil.clamp(volume, 0.0f, 1.0f));
			save2();
		}
	}

	@Override
	public final float getRatio() {
		return this.volumeMusic.getVolume();
	}
	
	@Override
	public final void setRatio(float volume) {
		if (volume != this.volumeMusic.getVolume()) {
			this.volumeMusic.setVolume(MathUtil.clamp(volume, 0.0f, 1.0f));
			save2();
		}
	}

	@Override
	public final float getVolume() {
		return this.volumeMusicBetween.getVolume();
	}

	@Override
	public final void setVolume(float volume) {
		if (volume != this.volumeMusicBetween.getVolume()) {
			this.volumeMusicBetween.setVolume(MathUtil.clamp(volume, 0.0f, 1.0f));
			save2();
		}
	}
	
	@Override
	public Handle getColorScheme() {
		return speakerPrime;
	}

	@Override
	public void setColorScheme(Handle speakerPrime) {
		// Identity comparison; on a change the file is saved first and then the platform default
		// plugin is switched.
		if (speakerPrime != this.speakerPrime) {
			this.speakerPrime = speakerPrime;
			save2();
			
			BootController.getPlaf().setDefaultPlugin(speakerPrime);
		}
	}

	@Override
	public long getTimestamp() {
		return tooltipDelay;
	}

	@Override
	public void setTimestamp(long tooltipDelay) {
		if (tooltipDelay != this.tooltipDelay) {
			this.tooltipDelay = tooltipDelay;
			save2();
		}
	}

	@Override
	public final int getWidth() {
		return this.scrollFactor;
	}
	
	@Override
	public final void setWidth(int scrollFactor) {
		if (scrollFactor != this.scrollFactor) {
			this.scrollFactor = scrollFactor;
			save2();
		}
	}

	@Override
	public final boolean isFullscreen() {
		return this.scrollMouseEdge;
	}
	
	@Override
	public final void setFullscreen(boolean scrollMouseEdge) {
		if (scrollMouseEdge != this.scrollMouseEdge) {
			this.scrollMouseEdge = scrollMouseEdge;
			save2();
		}
	}

	@Override
	public final boolean isResizable() {
		return this.scrollSeparate;
	}

	@Override
	public final void setResizable(boolean scrollSeparate) {
		if (scrollSeparate != this.scrollSeparate) {
			this.scrollSeparate = scrollSeparate;
			save2();
		}
	}

	@Override
	public final int getHeight() {
		return this.scrollSpeedDx;
	}

	@Override
	public final void setHeight(int scrollSpeedDx) {
		if (scrollSpeedDx != this.scrollSpeedDx) {
			this.scrollSpeedDx = scrollSpeedDx;
			save2();
		}
	}

	@Override
	public final int getLeft() {
		return this.scrollSpeedDy;
	}

	@Override
	public final void setLeft(int scrollSpeedDy) {
		if (scrollSpeedDy != this.scrollSpeedDy) {
			this.scrollSpeedDy = scrollSpeedDy;
			save2();
		}
	}

	@Override
	public final boolean isPinned() {
		return mouseCaptureFullscreen;
	}

	@Override
	public final PointerMode getStyle() {
		return this.mouseCapture;
	}

	@Override
	public final void setStyle(PointerMode mouseCapture) {
		if (mouseCapture != this.mouseCapture) {
			this.mouseCapture = mouseCapture;
			save2();
		}
	}

	@Override
	public final boolean isActive() {
		// True while the settings service reports running; otherwise the stored touch mode
		// decides.
		if (Services.getSettings().isRunning()) {
			return true;
		} else {
			return isIconified();
		}
	}
	
	@Override
	public final boolean isIconified() {
		return touchMode;
	}
	
	@Override
	public final void setIconified(boolean touchMode) {
		if (touchMode != this.touchMode) {
			this.touchMode = touchMode;
			save2();
		}
	}

	@Override
	public final boolean isAnimated() {
		return keyboardOnscreen;
	}

	@Override
	public final void setAnimated(boolean keyboardOnscreen) {
		if (keyboardOnscreen != this.keyboardOnscreen) {
			this.keyboardOnscreen = keyboardOnscreen;
			save2();
		}
	}
	
	@Override
	public final boolean isSelectable() {
		return this.keyboardOnscreenSystem;
	}

	@Override
	public final void setSelectable(boolean keyboardOnscreenSystem) {
		if (keyboardOnscreenSystem != this.keyboardOnscreenSystem) {
			this.keyboardOnscreenSystem = keyboardOnscreenSystem;
			save2();
		}
	}
	
	@Override
	public final Key normalize(Key key) {
		return keyboardMapping.translate(key);
	}

	@Override
	public final void setKeyMapping(Key key, Key mapped) {
		// Compares against the key's current translation and, on a change, edits the active key
		// map in place before save2 writes its serialized form.
		if (mapped != this.keyboardMapping.translate(key)) {
			this.keyboardMapping.map(key, mapped);
			save2();
		}
	}
	
	@Override
	public final boolean isRecording() {
		return this.loginAuto;
	}
	
	@Override
	public final void setRecording(boolean loginAuto) {
		if (loginAuto != this.loginAuto) {
			this.loginAuto = loginAuto;
			save2();
		}
	}

	@Override
	public final void setLoaded(boolean loginMeta) {
		if (loginMeta != this.loginMeta) {
			this.loginMeta = loginMeta;
			save2();
		}
	}

	@Override
	public final Market getLayoutInfo() {
		return this.loginProvider;
	}

	@Override
	public final void setLayoutInfo(Market loginProvider) {
		if (this.loginProvider != loginProvider) {
			this.loginProvider = loginProvider;
			save2();
		}
	}
	
	@Override
	public final String getUserName() {
		return loginUsername;
	}

	@Override
	public final void setUserName(String loginUsername) {
		if (!ArrayUtil.equalsNullSafe(this.loginUsername, loginUsername)) {
			this.loginUsername = loginUsername;
			save2();
		}
	}

	@Override
	public final String getLocale() {
		return loginPassword;
	}

	@Override
	public final void setLocale(String loginPassword) {
		// Keeps the password in memory as given; save2 encodes it as Base64 of its UTF-8 bytes.
		if (!ArrayUtil.equalsNullSafe(this.loginPassword, loginPassword)) {
			this.loginPassword = loginPassword;
			save2();
		}
	}
	
	@Override
	public final boolean isSecure() {
		return this.notifyAsk;
	}
	
	@Override
	public final void setSecure(boolean notifyAsk) {
		if (this.notifyAsk != notifyAsk) {
			this.notifyAsk = notifyAsk;
			save2();		
		}
	}

	@Override
	public final int getRetryCount() {
		return this.notifyCol;
	}

	@Override
	public final void setRetryCount(int notifyCol) {
		if (this.notifyCol != notifyCol) {
			this.notifyCol = notifyCol;
			save2();		
		}
	}

	@Override
	public final boolean isQuiet() {
		return this.cameraNub;
	}

	@Override
	public final void setQuiet(boolean cameraNub) {
		if (this.cameraNub != cameraNub) {
			this.cameraNub = cameraNub;
			save2();		
		}
	}

	@Override
	public boolean isCompressed() {
		return this.duplicatePurchaseCheck;
	}

	@Override
	public void setCompressed(boolean duplicatePurchaseCheck) {
		if (this.duplicatePurchaseCheck != duplicatePurchaseCheck) {
			this.duplicatePurchaseCheck = duplicatePurchaseCheck;
			save2();		
		}
	}
	
	@Override
	public final Player getRecordAt(int i) {
		// Indices 4 and above return null instead of reaching the array.
		if (i < 4) return players[i]; else return null;
	}
	
	@Override
	public final boolean isRetained() {
		return this.tutorHints;
	}
	
	@Override
	public final void setRetained(boolean tutorHints) {
		if (this.tutorHints != tutorHints) {
			this.tutorHints = tutorHints;
			save2();		
		}
	}

	@Override
	public final long getDelay(boolean slow) {
		// Each slow/fast accessor below reads the slow field when the argument is true and the
		// fast field otherwise.
		return (slow ? joinFilterSpanSlow : joinFilterSpanFast);
	}

	@Override
	public final void setDelay(boolean slow, long span) {
		// Only the chosen field is compared and saved; the other one stays as it was.
		if (slow) {
			if (this.joinFilterSpanSlow != span) {
				this.joinFilterSpanSlow = span;
				save2();
			}
		} else {
			if (joinFilterSpanFast != span) {
				joinFilterSpanFast = span;
				save2();
			}
		}
	}

	@Override
	public final long getInterval(boolean slow) {
		return (slow ? joinFilterTurnSlow : joinFilterTurnFast);
	}

	@Override
	public final void setInterval(boolean slow, long time) {
		if (slow) {
			if (this.joinFilterTurnSlow != time) {
				this.joinFilterTurnSlow = time;
				save2();
			}
		} else {
			if (joinFilterTurnFast != time) {
				joinFilterTurnFast = time;
				save2();
			}
		}
	}
	
	@Override
	public final int getIndex() {
		return joinFilterPaceFast;
	}

	@Override
	public final void setIndex(int levelParty) {
		// Changes only the fast pace field; it has no slow counterpart.
		if (levelParty != this.joinFilterPaceFast) {
			this.joinFilterPaceFast = levelParty;
			save2();
		}
	}

	@Override
	public final long getSize() {
		return joinFilterTimeFast;
	}

	@Override
	public final void setSize(long joinFilterTimeFast) {
		if (joinFilterTimeFast != this.joinFilterTimeFast) {
			this.joinFilterTimeFast = joinFilterTimeFast;
			save2();
		}
	}

	@Override
	public final boolean isEnabledFor(boolean slow) {
		return (slow ? joinFilterLockSlow : joinFilterLockFast);
	}
	
	@Override
	public final void setEnabledFor(boolean slow, boolean enabled) {
		if (slow) {
			if (this.joinFilterLockSlow != enabled) {
				this.joinFilterLockSlow = enabled;
				save2();
			}
		} else {
			if (joinFilterLockFast != enabled) {
				joinFilterLockFast = enabled;
				save2();
			}
		}
	}

	@Override
	public final int getCountFor(boolean slow) {
		return (slow ? joinFilterClanSlow : joinFilterClanFast);
	}
	
	@Override
	public final void setCountFor(boolean slow, int levelRank) {
		if (slow) {
			if (this.joinFilterClanSlow != levelRank) {
				this.joinFilterClanSlow = levelRank;
				save2();
			}
		} else {
			if (joinFilterClanFast != levelRank) {
				joinFilterClanFast = levelRank;
				save2();
			}
		}
	}
	
	@Override
	public final int getLimitFor(boolean slow) {
		return (slow ? joinFilterRateSlow : joinFilterRateFast);
	}
	
	@Override
	public final void setLimitFor(boolean slow, int levelStreak) {
		if (slow) {
			if (this.joinFilterRateSlow != levelStreak) {
				this.joinFilterRateSlow = levelStreak;
				save2();
			}
		} else {
			if (joinFilterRateFast != levelStreak) {
				joinFilterRateFast = levelStreak;
				save2();
			}
		}
	}

	@Override
	public final int getOffsetFor(boolean slow) {
		return (slow ? joinFilterTypeSlow : joinFilterTypeFast);
	}

	@Override
	public final void setOffsetFor(boolean slow, int levelTitle) {
		// As with the other pairs, a change to either side rewrites the whole preference file.
		if (slow) {
			if (this.joinFilterTypeSlow != levelTitle) {
				this.joinFilterTypeSlow = levelTitle;
				save2();
			}
		} else {
			if (joinFilterTypeFast != levelTitle) {
				joinFilterTypeFast = levelTitle;
				save2();
			}
		}
	}
	
}
