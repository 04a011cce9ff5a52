/*
 * Keeps the user settings that outlive a run, loaded from a preferences file and rewritten in full
 * after a change. load checks whether the file exists and submits either a read task or a create
 * task to the resource loader, handing over the settings, file, language list and result bitmap.
 * init fills every field from the read attributes, using defaults for missing keys, and pushes
 * several values into globals as it goes: default locale, I18n, render candy mode, NetIo secure
 * and binary flags, and proxy. attach copies further values into audio, GUI, keyboard and bidi
 * globals and registers a bounds listener on a windowed display, which detach removes. Most
 * setters compare before assigning, so save runs only on a real change; readSettings and
 * writeSettings let a subclass extend both ends with its own keys.
 */
package com.elvovex.lib.gear.cache;

import com.elvovex.lib.boot.core.BootContext;
import com.elvovex.lib.boot.app.AppStore;
import com.elvovex.lib.boot.app.Platform;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.core.event.Display;
import com.elvovex.lib.boot.core.event.DisplayListener;
import com.elvovex.lib.boot.core.gfx.input.Keyboard;
import com.elvovex.lib.boot.core.gfx.input.MouseCapture;
import com.elvovex.lib.boot.core.gfx.input.key.Key;
import com.elvovex.lib.boot.core.gfx.input.key.KeyMapping;
import com.elvovex.lib.boot.core.gfx.input.key.KeyMappings;
import com.elvovex.lib.boot.core.gfx.screen.DisplayMode;
import com.elvovex.lib.boot.core.gfx.screen.setup.Fps;
import com.elvovex.lib.boot.core.gfx.screen.setup.Scale;
import com.elvovex.lib.boot.core.io.File;
import com.elvovex.lib.boot.core.io.ResourceLocation;
import com.elvovex.lib.boot.core.io.StoragePolicy;
import com.elvovex.lib.boot.core.net.proxy.Proxy;
import com.elvovex.lib.boot.core.net.proxy.ProxyChoice;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.core.gui.widget.text.field.Label;
import com.elvovex.lib.core.gui.widget.text.field.TooltipSettings;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.locale.info.host.HostInfo;
import com.elvovex.lib.core.locale.info.person.Gender;
import com.elvovex.lib.core.locale.time.DateTime;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.text.codec.Base64;
import com.elvovex.lib.core.text.codec.obscure.Scrambler;
import com.elvovex.lib.core.text.i18n.I18n;
import com.elvovex.lib.core.text.i18n.Languages;
import com.elvovex.lib.core.text.i18n.bidi.Bidi;
import com.elvovex.lib.core.text.i18n.bidi.BidiMode;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.core.data.ResourceLoader;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.core.util.data.IntList;
import com.elvovex.lib.core.util.lang.ObjectUtil;
import com.elvovex.lib.gear.daemon.NotificationDaemon;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.daemon.ShowMode;
import com.elvovex.lib.gear.client.game.SessionManager;
import com.elvovex.lib.gear.server.RegionCheck;
import com.elvovex.lib.gear.client.net.io.NetIo;
import com.elvovex.lib.gear.ai.PlayerInfo;
import com.elvovex.lib.gear.ware.translate.Translator;

/**
 * Base class to store all settings that need to be preserved between application runs.
 *  
 */
public abstract class SettingsBase implements Settings  {

	// members:
	
	private File file;
	
	/** the date/time timestamp settings were created. */
	private DateTime created;

	/** the GUI language. */
	private Locale language;
	
	/** the available languages this can run. */
	private Locale[] languages;
	
	/** the i18n flag for the language. */
	private boolean languageI18n;
	
	/** the custom translator. */
	private Translator translator;

	/** the translation target language. */
	private Locale translateTarget;
	
	/** the bi-directional text input mode. */
	private BidiMode bidi;
	
	/** the bi-directional text mode cursor flags. */
	private Boolean bidiCursor;

	/** the current storage policy. */
	private StoragePolicy storage;
	
	/** flag to indicate if the current rendering is scaled. */
	private boolean scalingEnabled;
	
	/** the current rendering scaling percentage (100% being default). */
	private int scalingPercent;
	
	/** the name of the fullscreen mode. */
	private String fullscreen;
	
	/** the flag for automatic fullscreen. */
	private boolean fullscreenAuto;
	
	/** the targeted FPS. */
	private Fps targetedFps;
	
	/** the flag for applying windowed mode remember. */
	private boolean windowRemember;
	
	/** the current windowed mode left position. */
	private int windowedX;
	/** the current windowed mode top position. */
	private int windowedY;
	/** the current windowed mode width. */
	private int windowedW;
	/** the current windowed mode height. */
	private int windowedH;
	
	/** the vibration effect flag (where applicable). */
	private boolean vibration;
	
	/** indicates if chat should be output when closed. */ 
	private boolean outputChatIfClosed;
	
	/** the award popup rendering flag. */
	private boolean renderAwardPopup;
	
	/** the rendered candy (visual effects) usage. */ 
	private ShowMode renderCandy;

	/** the FPS rendering flag. */
	private boolean renderFps;
	
	/** the memory rendering flag. */
	private boolean renderMem;
	
	/** indicates if to run in secure mode. */
	private boolean netIoSecure;
	
	/** indicates if to use the binary content protocol. */
	private boolean netIoBinary;
	
	/** the proxy choice. */
	private ProxyChoice netIoChoice;
	
	/** the proxy manually selected (where applicable). */
	private Proxy netIoChoiceProxy;
		
	/** the sound effects volume, from 0 to 1. */
	private float volumeSound;
	
	/** the ambient sound volume, from 0 to 1. */
	private float volumeSoundAmbient;
	
	/** indicates if this is a windowable application or not. */
	private final boolean windowable;
	
	/** the music volume, from 0 to 1. */
	private float volumeMusic;
	
	/** the tooltip delay (showing automatically), in milliseconds. */
	private long tooltipDelay;
	
	// mouse:
	
	/** the mouse scroll factor. */
	private int scrollFactor;
	
	/** the mouse scroll to edge of screen. */
	private boolean scrollMouseEdge;
	
	/** the mouse separate x and y scrolling. */
	private boolean scrollSeparate;
	
	/** the mouse scroll speeds. */
	private int scrollSpeedDx;
	
	/** the mouse scroll speeds. */
	private int scrollSpeedDy;
	
	/** the mouse capture mode. */
	private MouseCapture mouseCapture;

	/** the fullscreen capable flag. */
	private final boolean fullscreenCapable;
	
	// touch/keys:
	
	/** the touch mode flag. */
	private boolean touchMode;
	
	/** the default touch mode. */
	private final boolean touchModeDefault;
	
	/** the flag to indicate if the on-screen keyboard (virtual keyboard) is shown. */
	private boolean keyboardOnscreen;
	
	/** the flag to indicate if the system on-screen keyboard is used. */
	private boolean keyboardOnscreenSystem;
	
	/** the mapping menu via escape key. */
	private boolean keyboardMappingMenuViaEsc;
	
	/** the key mapping. */
	private KeyMapping keyboardMapping;
	
	// login:
	
	/** the auto-log in flag. */
	private boolean loginAuto;
	
	/** the meta login flag. */
	private boolean loginMeta;

	/** the log-in provider. */
	private AppStore loginProvider;
	
	/** the log-in user name. */
	private String loginUsername;

	/** the log-in password. */
	private String loginPassword;
	
	// notifications:
	
	/** the notification ask flag. */
	private boolean notifyAsk;
	
	/** the notification color tint (if relevant). */
	private int notifyCol;
	
	// camera:
	
	/** the camera nub flag. */
	private boolean cameraNub;

	// misc: 
	
	/** the duplicate purchase check flag. */
	private boolean duplicatePurchaseCheck;
	
	/** the local players. */
	private PlayerInfo[] players;
	
	/** the user identify. */
	private String identify;
	
	/** the tutorial done flags. */
	private IntList tutorialDone;

	// game mode:
	
	/** the tutor hints. */
	private boolean tutorHints;
	
	/** the slow join filters. */
	private long joinFilterSpanSlow, joinFilterTurnSlow;
	
	/** the fast join filters. */
	private long joinFilterSpanFast, joinFilterTurnFast;
	/**
	 * Fast-game pace filter; init defaults it to -1 when the key is absent, and it has no slow
	 * counterpart.
	 */
	private int joinFilterPaceFast;
	/**
	 * Fast-game time filter; defaults to -1, the same default as the span and turn filters.
	 */
	private long joinFilterTimeFast;

	/** the slow join filters. */
	private boolean joinFilterLockSlow;
	/**
	 * Slow clan filter; this field and the rate and type fields below default to 0 rather than -1.
	 */
	private int joinFilterClanSlow;
	/**
	 * Slow rate filter, read from and written to join_filter_rate_slow.
	 */
	private int joinFilterRateSlow;
	/**
	 * Slow type filter, read from and written to join_filter_type_slow.
	 */
	private int joinFilterTypeSlow;
	
	/** the fast join filters. */
	private boolean joinFilterLockFast;
	/**
	 * Fast clan filter; mirrors joinFilterClanSlow and is selected when slow is false.
	 */
	private int joinFilterClanFast;
	/**
	 * Fast rate filter, read from and written to join_filter_rate_fast.
	 */
	private int joinFilterRateFast;
	/**
	 * Fast type filter, read from and written to join_filter_type_fast.
	 */
	private int joinFilterTypeFast;
	
	/**
	 * The display the bounds listener was added to, kept so detach removes the listener from that
	 * same object.
	 */
	private Display eventSource;
	/**
	 * Null means no listener is registered; attach registers one only while this is null, so
	 * repeated attach calls do not add duplicates.
	 */
	private DisplayListener eventListener = null;

	// methods:
	
	protected SettingsBase(boolean touchModeDefault, boolean fullscreenCapable, boolean windowable) {
		// These three flags are fixed by the subclass: touchModeDefault becomes the touch_mode
		// default in init, and fullscreenCapable picks the default mouse capture.
		this.touchModeDefault = touchModeDefault;
		this.fullscreenCapable = fullscreenCapable;
		this.windowable = windowable;
	}

	/**
	 * Returns the new Bitmap right after submitting the task, without waiting for it; the same
	 * object is the result handed to the submitted task.
	 */
	protected static Bitmap load(final Callback callback, final SettingsBase settings) {
		final Bitmap result = new Bitmap();

		// With no config store support the file is null; exists then stays false and the create
		// task gets a null file, and if that null reaches init, save writes nothing.
		File file = BootContext.device.isSupported(ResourceLocation.STORE_CONF)? BootContext.device.getFile("cnf_user.pref"): null;
		final ResourceLoader loader = ResourceLoader.getInstance();
		final Locale[] languages = Languages.available(); 
		boolean exists = false;
		// A failing existence check is logged and treated as a missing file, so startup falls back
		// to the create path instead of aborting.
		try {
			exists = file != null && file.exists();
		} catch (Exception e2) {
			Log.info("Error checking for file.", e2);
		}
		
		if (exists) {
			// The preload bitmap is parsed on the calling thread before submission and given to
			// the read task together with the file.
			final Bitmap preload = Attributes2.load(loader.getContext(), file);
			loader.submit(new SettingsReadTask(settings, file, languages, preload, result, callback));
		} else {
			loader.submit(new SettingsCreateTask(settings, file, languages, result, callback));
		}

		// return...
		return result;
	}

	@Override
	public void detach() {
		// Needs both fields; eventSource is left set, and attach reads the display again on its
		// next registration anyway.
		if (eventSource != null && eventListener != null) {
			eventSource.removeListener(eventListener);
			eventListener = null;
		}
	}

	/**
	 * Package-private and final; a null read makes every field take its default, which is how
	 * reload resets the base settings. Field order matters in the network block below.
	 */
	final void init(File file, Locale[] languages, Attributes2 read) {
		// store...
		this.file = file;
		this.languages = languages;
		
		// extract platform wide settings...
		if (read ==  null) read = new Attributes2();
		
		// The creation stamp is kept from the file, so only the first run records the current
		// time.
		this.created = read.getDateTime("created", DateTime.now());
		
		// language:
		this.language = validLanguage(Locale.parse(read.get("language")));
		// The key carries a trailing "a" and must match the one save writes; the flag is applied
		// to I18n right away.
		this.languageI18n = read.getBoolean("language_i18na", false);
		I18n.setEnabled(languageI18n);
		
		// translate:
		try {
			// Any decoding failure of the translate node is logged and leaves no translator, so a
			// bad entry does not stop init.
			if (read.contains("translate")) {
				this.translator = (Translator)Translator.codec.decode(read.getNode("translate"));
			} else {
				this.translator = null;
			}
		} catch (Exception e) {
			Log.info("Error parsing translate parameter.", e);
			this.translator = null;
		}
		this.translateTarget = Locale.parse(read.getString("translate_target", (String)null));
		
		// bi-directional text:
		this.bidi = BidiMode.parse(read.getString("bidi_input", (String)null));
		// A tri-state Boolean: null is kept when absent, and save writes it back with
		// putBooleanObject, so null survives a round trip.
		this.bidiCursor = read.getBooleanObject("bidi_input_cursor", (Boolean)null);
		
		// storage:
		this.storage = StoragePolicy.create(new StorageCheck(this), read.get("storage"));
		
		// get defaults for all other settings...
		
		this.scalingEnabled = read.getBoolean("scaling_enabled", false);
		// 100 means unscaled; attach turns the percent into a scale of 100 / percent, e.g. 125
		// gives 0.8 and 50 gives 2.0.
		this.scalingPercent = read.getInt("scaling_percent", 100);
		this.fullscreen = read.getString("fullscreen", (String)null);
		this.fullscreenAuto = read.getBoolean("fullscreen_auto", false);
		// With no stored value the target is 60 on a device reporting isFast and 30 otherwise.
		this.targetedFps = new Fps(read.getInt("targeted_fps", (BootContext.app.getDevice().isFast()? 60: 30)));
		this.windowRemember = read.getBoolean("window_remember", false);
		// Position defaults to -1 and size to 0; attach resizes only when both width and height
		// are above 0, so defaults never trigger a resize.
		this.windowedX = read.getInt("windowed_x", -1);
		this.windowedY = read.getInt("windowed_y", -1);
		this.windowedW = read.getInt("windowed_w", 0);
		this.windowedH = read.getInt("windowed_h", 0);
		this.vibration = read.getBoolean("vibration", true);
		this.outputChatIfClosed = read.getBoolean("output_chat_if_closed", true);
		this.renderAwardPopup = read.getBoolean("render_award_popup", true);
		// save stores renderCandy.ordinal() and this line uses that number as an index into
		// ShowMode.values2(), so the two orderings must agree; the chosen mode also becomes
		// ShowMode's current mode.
		this.renderCandy = normalizeRenderCandy(ShowMode.values2()[read.getInt("render_candy", ShowMode.detect().ordinal())]);
		// FPS and memory overlays default to on only in a debug build.
		this.renderFps = read.getBoolean("render_fps", BootContext.app.isDebug());
		this.renderMem = read.getBoolean("render_mem", BootContext.app.isDebug());
		// Secure defaults to true unless the platform is MOBILE_IOS or RegionCheck.isRussianUser()
		// is true; the value is pushed to NetIo before it is stored.
		this.netIoSecure = applyNetIoSecure(read.getBoolean("net_io_secure", BootContext.app.getPlatform() != Platform.MOBILE_IOS && !RegionCheck.isRussianUser()));
		this.netIoBinary = applyNetIoBinary(read.getBoolean("net_io_binary", true));
		// The proxy must be parsed before the choice, because applyProxyChoice reads
		// netIoChoiceProxy for the PROXY case.
		this.netIoChoiceProxy = Proxy.parse(read.get("net_io_choice_proxy"));
		this.netIoChoice = applyProxyChoice(ProxyChoice.parse(read.getString("net_io_choice", (String)null), ProxyChoice.UNDEFINED));
		// applyProxy may push insecure to NetIo for the host's proxy address, while netIoSecure
		// keeps the stored value.
		applyProxy();
		this.volumeSound = read.getFloat("volume_sound", 1.0f);
		this.volumeSoundAmbient = read.getFloat("volume_sound_ambient", 1.0f);
		// Music defaults lower than the two sound volumes (0.8 against 1.0); all three sit on a 0
		// to 1 scale.
		this.volumeMusic = read.getFloat("volume_music", 0.8f);
		this.tooltipDelay = read.getLong("tooltip_delay", 800L);
		this.scrollFactor = read.getInt("scroll_factor", 175);
		this.scrollMouseEdge = read.getBoolean("scroll_mouse_edge", true);
		this.scrollSeparate = read.getBoolean("scroll_separate", true);
		this.scrollSpeedDx = read.getInt("scroll_speed_dx", 80);
		this.scrollSpeedDy = read.getInt("scroll_speed_dy", 80);
		// Default capture is ENABLED_FULLSCREEN for a fullscreen-capable subclass and DISABLE
		// otherwise.
		this.mouseCapture = MouseCapture.parse(read.get("mouse_capture"), (fullscreenCapable? MouseCapture.ENABLED_FULLSCREEN: MouseCapture.DISABLE)); 
		this.touchMode = read.getBoolean("touch_mode", touchModeDefault);
		this.keyboardOnscreen = read.getBoolean("keyboard_onscreen", false);
		this.keyboardOnscreenSystem = read.getBoolean("keyboard_onscreen_system", true);
		this.keyboardMappingMenuViaEsc = read.getBoolean("keyboard_mapping_menu_via_esc", true);
		// An absent mapping parses from the empty string, and KeyMappings.validate runs on every
		// parsed mapping.
		this.keyboardMapping = KeyMappings.validate(KeyMapping.parse(read.getString("keyboard_mapping", "")));
		// Auto login defaults to on only on a desktop device.
		this.loginAuto = read.getBoolean("login_auto", BootContext.app.getDevice().isDesktop());
		this.loginMeta = read.getBoolean("login_meta", false);
		this.loginProvider = AppStore.findById(read.getString("login_provider", (String)null));
		this.loginUsername = read.getString("login_username", (String)null);
		// The stored password is Base64 text of scrambled bytes; init reverses save's
		// scramble-then-encode order.
		String loginPasswordHex = read.getString("login_password", (String)null);
		if (loginPasswordHex != null) {
			try {
				// A decoding or unscramble failure yields a null password instead of failing init.
				this.loginPassword = Scrambler.unscramble(Base64.decode(loginPasswordHex));
			} catch (Exception e) {
				this.loginPassword = null;
			}
		} else {
			this.loginPassword = null;
		}
		this.notifyAsk = read.getBoolean("notify_ask", true);
		// The default tint comes from NotificationDaemon.defaultTint converted with toInt.
		this.notifyCol = read.getInt("notify_col", NotificationDaemon.defaultTint.toInt());
		this.cameraNub = read.getBoolean("camera_nub", true);
		this.duplicatePurchaseCheck = read.getBoolean("duplicate_purchase_check", true);
		
		// get players...
		this.players = new PlayerInfo[4];
		// Four slots, keys player_name_0 to player_name_3; a slot stays null when no name is
		// stored.
		for (int i = 0; i < 4; i++) {
			String playerName = read.getString("player_name_" + i, (String)null);
			if (playerName != null) {
				// Birth date is not persisted, so every restored player has a null date.
				DateTime bornDate = null;
				// Gender is read from player_info_gender_i; save fills that key from
				// player.getRole().getCode().
				Gender gender = Gender.parse(read.getString("player_info_gender_" + i, (String)null));
				this.players[i] = PlayerInfo.create(playerName, bornDate, gender, null);							
			} else {
				this.players[i] = null;
			}
		}  // ...for

		// user identify:
		this.identify = read.getString("identify", (String)null);
		
		// active tutorials...
		this.tutorialDone = new IntList(8);
		// Index i maps to key tutorial_done_0(i+1), e.g. index 2 to tutorial_done_03; only indices
		// 0 to 7 persist.
		for (int i = 0; i < 8; i++) {
			String key = "tutorial_done_0" + (i + 1);  // 1 to 8
			// contains is tested first so getFlag is only asked for keys that exist; an absent key
			// means not done.
			if (read.contains(key) && read.getFlag(key).booleanValue()) this.tutorialDone.add(i);
		}

		// tutor:
		this.tutorHints = read.getBoolean("tutor_hints", true);
		
		// join filters:
		this.joinFilterSpanSlow = read.getLong("join_filter_span_slow", -1L);
		// Span, turn, pace and time default to -1, lock to false, and clan, rate and type to 0.
		this.joinFilterSpanFast = read.getLong("join_filter_span_fast", -1L);
		this.joinFilterTurnSlow = read.getLong("join_filter_turn_slow", -1L);
		this.joinFilterTurnFast = read.getLong("join_filter_turn_fast", -1L);
		this.joinFilterPaceFast = read.getInt("join_filter_pace_fast", -1);
		this.joinFilterTimeFast = read.getLong("join_filter_time_fast", -1L);
		this.joinFilterLockSlow = read.getBoolean("join_filter_lock_slow", false);
		this.joinFilterLockFast = read.getBoolean("join_filter_lock_fast", false);
		this.joinFilterClanSlow = read.getInt("join_filter_clan_slow", 0);
		this.joinFilterClanFast = read.getInt("join_filter_clan_fast", 0);
		this.joinFilterRateSlow = read.getInt("join_filter_rate_slow", 0);
		this.joinFilterRateFast = read.getInt("join_filter_rate_fast", 0);
		this.joinFilterTypeSlow = read.getInt("join_filter_type_slow", 0);
		this.joinFilterTypeFast = read.getInt("join_filter_type_fast", 0);

		// let the implementation read the rest...
		readSettings(read);
	}

	/**
	 * Called to read implementation-specific settings, only.
	 */
	protected abstract void readSettings(Attributes2 read);
	
	/**
	 * Does nothing when no file is set. Otherwise rebuilds the whole attribute set from the
	 * fields, appends the subclass keys and writes it out; every exception is caught and logged,
	 * so callers never see a failed save.
	 */
	protected void save() {
		if (this.file != null) {
			try {
				Attributes2 write = new Attributes2(128);
				
				write.putDateTime("created", this.created);
				// Null locale, bidi and mouse capture are written as null strings, which init
				// reads back as absent values.
				write.putString("language", (language != null) ? language.getCode() : null);
				write.putBoolean("language_i18na", this.languageI18n);
				write.putNode("translate", Translator.codec.encode(this.translator));
				write.putString("translate_target", (this.translateTarget != null) ? this.translateTarget.getCode() : null);
				write.putString("bidi_input", (bidi != null) ? bidi.getCode() : null);
				write.putBooleanObject("bidi_input_cursor", bidiCursor);
				write.putString("storage", storage.getCode());
				write.putBoolean("scaling_enabled", scalingEnabled);
				write.putInt("scaling_percent", scalingPercent);
				write.putString("fullscreen", fullscreen);
				write.putBoolean("fullscreen_auto", fullscreenAuto);
				write.putInt("targeted_fps", targetedFps.getValue());
				write.putBoolean("window_remember", windowRemember);
				write.putInt("windowed_x", windowedX);
				write.putInt("windowed_y", windowedY);
				write.putInt("windowed_w", windowedW);
				write.putInt("windowed_h", windowedH);
				write.putBoolean("output_chat_if_closed", outputChatIfClosed);
				write.putBoolean("vibration", vibration);
				write.putBoolean("render_award_popup", renderAwardPopup);
				// Stored as an ordinal; init indexes ShowMode.values2() with this number.
				write.putInt("render_candy", renderCandy.ordinal());
				write.putBoolean("render_fps", renderFps);
				write.putBoolean("render_mem", renderMem);
				write.putBoolean("net_io_secure", netIoSecure);
				write.putBoolean("net_io_binary", netIoBinary);
				write.putString("net_io_choice", netIoChoice.getCode());
				write.putString("net_io_choice_proxy", (netIoChoiceProxy != null)? netIoChoiceProxy.getAddress(): null);
				write.putFloat("volume_sound", volumeSound);
				write.putFloat("volume_sound_ambient", volumeSoundAmbient);
				write.putFloat("volume_music", volumeMusic);
				write.putLong("tooltip_delay", tooltipDelay);
				write.putInt("scroll_factor", this.scrollFactor);
				write.putBoolean("scroll_mouse_edge", this.scrollMouseEdge);
				write.putBoolean("scroll_separate", this.scrollSeparate);
				write.putInt("scroll_speed_dx", this.scrollSpeedDx);
				write.putInt("scroll_speed_dy", this.scrollSpeedDy);
				write.putString("mouse_capture", (mouseCapture != null) ? mouseCapture.getCode() : null);
				write.putBoolean("touch_mode", touchMode);
				write.putBoolean("keyboard_onscreen", this.keyboardOnscreen);
				write.putBoolean("keyboard_onscreen_system", this.keyboardOnscreenSystem);
				write.putBoolean("keyboard_mapping_menu_via_esc", this.keyboardMappingMenuViaEsc);
				write.putString("keyboard_mapping", keyboardMapping.toText());
				write.putBoolean("login_auto", loginAuto);
				// Written only when true; an absent key reads back as false, so the outcome is the
				// same.
				if (loginMeta) write.putBoolean("login_meta", loginMeta);
				write.putString("login_provider", (loginProvider != null) ? loginProvider.getId() : null);
				write.putString("login_username", loginUsername);
				// Scrambled and then Base64 encoded before storage; init undoes these steps in
				// reverse order.
				String loginPasswordHex = loginPassword;
				if (loginPasswordHex != null) {
					byte[] loginPasswordData = Scrambler.scramble(loginPasswordHex);
					loginPasswordHex = Base64.encode(loginPasswordData);
				}					
				write.putString("login_password", loginPasswordHex);
				write.putBoolean("notify_ask", notifyAsk);
				write.putInt("notify_col", notifyCol);
				write.putBoolean("camera_nub", cameraNub);
				write.putBoolean("duplicate_purchase_check", duplicatePurchaseCheck);
				
				// players...
				for (int i = 0; i < 4; i ++) {
					PlayerInfo player = players[i];
					if (player != null) {
						write.putString("player_name_" + i, player.getName());
						write.putString("player_info_gender_" + i, (player.getRole() != null)? player.getRole().getCode(): null);
					}
				}
				write.putString("identify", identify);
				
				// tutorial flags...
				for (int i = 0; i < 8; i++) {
					if (tutorialDone.contains(i)) {
						write.putBooleanObject("tutorial_done_0" + (i + 1), Boolean.TRUE);  // 1 to 8
					}
				}
				
				// tutor:
				write.putBoolean("tutor_hints", tutorHints);

				// join filters...
				write.putLong("join_filter_span_slow", joinFilterSpanSlow);
				write.putLong("join_filter_span_fast", joinFilterSpanFast);
				write.putLong("join_filter_turn_slow", joinFilterTurnSlow);
				write.putLong("join_filter_turn_fast", joinFilterTurnFast);
				write.putInt("join_filter_pace_fast", joinFilterPaceFast);
				write.putLong("join_filter_time_fast", joinFilterTimeFast);
				write.putBoolean("join_filter_lock_slow", joinFilterLockSlow);
				write.putBoolean("join_filter_lock_fast", joinFilterLockFast);
				write.putInt("join_filter_clan_slow", joinFilterClanSlow);
				write.putInt("join_filter_clan_fast", joinFilterClanFast);
				write.putInt("join_filter_rate_slow", joinFilterRateSlow);
				write.putInt("join_filter_rate_fast", joinFilterRateFast);
				write.putInt("join_filter_type_slow", joinFilterTypeSlow);
				write.putInt("join_filter_type_fast", joinFilterTypeFast);

				// let the implementation write the rest...
				writeSettings(write);

				// write...
				write.writeTo(this.file);
			} catch (Exception e) {
				// ups settings could not be saved:
				Log.warn("Cannot save \"" + this.file + "\".", e);
			}
		}
	}

	/**
	 * Called to write implementation-specific settings, only.
	 */
	protected abstract void writeSettings(Attributes2 write);
	
	/**
	 * Final; pushes stored values into process-wide state. It does not call save, so it can run
	 * right after init.
	 */
	@Override
	public final void attach() {
		// applying to globals...

		// get default language preference...
		Locale.setDefault(getLanguage());
		
		BootContext.audio.getSound().setVolume(getVolumeSound());

		BootContext.audio.getMusic().setVolume(getVolumeMusic());
		
		TooltipSettings.setDelay(getTooltipDelay());

		if (isScalingEnabled()) {
			// Example: 200 percent gives a scale of 0.5; with scaling disabled the display scale
			// is not touched.
			Gui.getDisplay().setScale(new Scale(100.0f / (float)getScalingPercent()));
		}
		
		Keyboard.setOnscreen(isKeyboardOnscreen());
		Keyboard.setOnscreenSystem(isKeyboardOnscreenSystem());
		
		Bidi.setMode(getBidi());
		Label.setBidiCursor(getBidiCursor());
		
		// set fullscreen if requested...
		if (isFullscreenAuto()) {
			// Auto fullscreen wins over window remembering; both actions are deferred to
			// invokeLater rather than run inline.
			BootContext.app.invokeLater(new FullscreenTask(this));
		} else if (isWindowRemember() && Gui.getDisplay().isWindowed()) {
			int width = getWindowedW();
			int height = getWindowedH();
			// Guards against the 0 defaults so a never-stored size causes no resize.
			if (width > 0 && height > 0) {
				BootContext.app.invokeLater(new ResizeTask(this, width, height));					
			}
		}
		
		// listen to window change...
		if (eventListener == null) {
			eventSource = Gui.getDisplay();
			if (eventSource != null) {
				if (eventSource.isWindowed()) {
					eventListener = new BoundsListener(this);
					eventSource.addListener(eventListener);
				} else {
					eventListener = null;
				}
			} else {
				eventListener = null;
			}
		}
	}

	@Override
	public final void reload() {
		// A null attribute set resets every base field to its default and gives readSettings an
		// empty set; save then overwrites the file with these defaults.
		init(file, languages, null);
		save();
	}
		
	@Override
	public final Locale[] getLanguages() {
		return this.languages;
	}

	@Override
	public final Locale getDefaultLanguage() {
		// Matches the default locale against the available languages list stored by init.
		return Locale.matchDefault(languages);
	}

	@Override
	public final Locale getLanguage() {
		return this.language;
	}

	@Override
	public final void setLanguage(Locale language) {
		// Saves on every call, with no equality check, and also makes the locale the default.
		this.language = validLanguage(language);
		save();
	}

	/**
	 * Applies the language as default. 
	 */
	private Locale validLanguage(Locale language) {
		// Returns its argument unchanged after making it the default, so the field and the global
		// default stay in step.
		Locale.setDefault(language);
		return language;
	}
	
	@Override
	public final boolean isLanguageI18n() {
		return this.languageI18n;
	}

	/**
	 * Only stores and saves; I18n.setEnabled is called in init, so the change reaches I18n on the
	 * next init or reload.
	 */
	@Override
	public final void setLanguageI18n(boolean i18nAvailable) {
		if (i18nAvailable != languageI18n) {
			this.languageI18n = i18nAvailable;
			save();
		}
	}

	@Override
	public final boolean hasTranslator() {
		return this.translator != null;
	}

	@Override
	public final Translator getTranslator() {
		return this.translator;
	}

	@Override
	public final void setTranslator(Translator translator) {
		// Saves on every call, even when the same translator is passed.
		this.translator = translator;
		save();
	}
	
	@Override
	public final Locale getTranslateTarget() {
		return this.translateTarget;
	}

	@Override
	public final void setTranslateTarget(Locale target) {
		// ObjectUtil.isEqual handles null on either side, so clearing or setting the target saves
		// once.
		if (! ObjectUtil.isEqual(target, this.translateTarget)) {
			this.translateTarget = target;
			save();
		}
	}

	@Override
	public final BidiMode getBidi() {
		return bidi;
	}

	@Override
	public final void setBidi(BidiMode bidi) {
		if (bidi != this.bidi) {
			this.bidi = bidi;
			save();
		}
	}

	@Override
	public final Boolean getBidiCursor() {
		return bidiCursor;
	}

	@Override
	public final void setBidiCursor(Boolean cursor) {
		if (cursor != this.bidiCursor) {
			this.bidiCursor = cursor;
			save();
		}
	}
	
	/**
	 * Built in init by StoragePolicy.create with a StorageCheck on this object; there is no setter
	 * for it here.
	 */
	@Override
	public final StoragePolicy getStorage() {
		return this.storage;
	}

	@Override
	public final boolean isScalingEnabled() {
		return this.scalingEnabled;
	}

	@Override
	public final void setScalingEnabled(boolean scalingEnabled) {
		// Only stored and saved; the scale reaches the display in attach.
		if (scalingEnabled != this.scalingEnabled) {
			this.scalingEnabled = scalingEnabled;

			// save...
			save();
		}
	}

	@Override
	public final int getScalingPercent() {
		return this.scalingPercent;
	}

	@Override
	public final void setScalingPercent(int scalingPercent) {
		if (scalingPercent != this.scalingPercent) {
			this.scalingPercent = scalingPercent;

			// save...
			save();
		}
	}

	/**
	 * Looks up the stored mode name; when no mode matches, for instance because the name is null,
	 * the display's default mode is returned.
	 */
	@Override
	public final DisplayMode getFullscreenMode() {
		// get mode for name...
		DisplayMode mode = Gui.getDisplay().getModes().find(getFullscreen());
		if (mode != null) return mode;
		
		// default mode...
		return Gui.getDisplay().getModes().getDefault();
	}

	@Override
	public final String getFullscreen() {
		return this.fullscreen;
	}

	@Override
	public final void setFullscreen(String fullscreen) {
		if (! ObjectUtil.isEqual(fullscreen, this.fullscreen)) {
			this.fullscreen = fullscreen;
			save();
		}
	}

	@Override
	public final boolean isFullscreenAuto() {
		return fullscreenAuto;
	}

	@Override
	public final void setFullscreenAuto(boolean auto) {
		if (auto != this.fullscreenAuto) {
			this.fullscreenAuto = auto;
			save();
		}
	}

	@Override
	public final Fps getTargetedFps() {
		return this.targetedFps;
	}

	@Override
	public final void setTargetedFps(Fps fps) {
		// Compares FPS values rather than object identity, so an equal new Fps object causes no
		// save.
		if (this.targetedFps.getValue() != fps.getValue()) {
			this.targetedFps = fps;
			save();
		}
	}
	
	@Override
	public final boolean isWindowRemember() {
		return windowRemember;
	}

	@Override
	public final void setWindowRemember(boolean remember) {
		if (remember != this.windowRemember) {
			this.windowRemember = remember;
			save();
		}
	}

	public final int getWindowedX() {
		return this.windowedX;
	}

	public final int getWindowedY() {
		return this.windowedY;
	}

	public final int getWindowedW() {
		return this.windowedW;
	}

	public final int getWindowedH() {
		return this.windowedH;
	}

	/**
	 * All four values are written with a single save when any one of them differs.
	 */
	public final void setWindowed(int x, int y, int width, int height) {
		if (x != this.windowedX || y != this.windowedY || width != windowedW || height != windowedH) {
			this.windowedX = x;
			this.windowedY = y;
			this.windowedW = width;
			this.windowedH = height;
			save();
		}
	}

	@Override
	public final boolean isVibration() {
		return vibration;
	}

	@Override
	public final void setVibration(boolean vibration) {
		if (vibration != this.vibration) {
			this.vibration = vibration;
			save();
		}
	}

	@Override
	public final boolean isOutputChatIfClosed() {
		return outputChatIfClosed;
	}

	@Override
	public final void setOutputChatIfClosed(boolean value) {
		if (value != this.outputChatIfClosed) {
			this.outputChatIfClosed = value;
			save();
		}
	}

	@Override
	public final boolean isRenderAwardPopup() {
		return renderAwardPopup;
	}

	@Override
	public final void setRenderAwardPopup(boolean awardPopup) {
		if (awardPopup != this.renderAwardPopup) {
			this.renderAwardPopup = awardPopup;
			save();
		}
	}

	@Override
	public final ShowMode getRenderCandy() {
		return this.renderCandy;
	}

	@Override
	public final void setRenderCandy(ShowMode renderCandy) {
		if (renderCandy != this.renderCandy) {
			// The value passes through normalizeRenderCandy so ShowMode's current mode follows the
			// field.
			this.renderCandy = normalizeRenderCandy(renderCandy);
			save();
		}
	}

	/**
	 * Sets the value as ShowMode's current mode and returns it unchanged, so init and the setter
	 * can assign it in one expression.
	 */
	private ShowMode normalizeRenderCandy(ShowMode renderCandy) {
		// set to global...
		ShowMode.setCurrent(renderCandy);
		
		return renderCandy;
	}

	@Override
	public final boolean isRenderFps() {
		return renderFps;
	}

	@Override
	public final void setRenderFps(boolean renderFps) {
		if (renderFps != this.renderFps) {
			this.renderFps = renderFps;
			save();
		}
	}

	@Override
	public final boolean isRenderMem() {
		return renderMem;
	}

	@Override
	public final void setRenderMem(boolean renderMem) {
		if (renderMem != this.renderMem) {
			this.renderMem = renderMem;
			save();
		}
	}

	@Override
	public final boolean isNetIoSecure() {
		return netIoSecure;
	}

	@Override
	public final void setNetIoSecure(boolean netIoSecure) {
		if (netIoSecure != this.netIoSecure) {
			this.netIoSecure = netIoSecure;
			// applyProxy pushes the effective secure flag to NetIo, which may be false under the
			// host's own proxy even when this field is true.
			applyProxy();
			save();
		}
	}

	/**
	 * Returns its input so init can apply and assign in one expression.
	 */
	private boolean applyNetIoSecure(boolean netIoSecure) {
		// apply new setting...
		NetIo.setSecure(netIoSecure);
		
		// return applied setting...
		return netIoSecure;
	}
	
	/**
	 * Reads the fields and never changes them. Example: with choice PROXY and a proxy address
	 * equal to HostInfo's proxy address, NetIo gets false; in every other case NetIo gets
	 * netIoSecure.
	 */
	private final void applyProxy() {
		// for a proxy we may have to enforce some settings:
		boolean secure = netIoSecure;
		ProxyChoice choice = netIoChoice;
		Proxy proxy = netIoChoiceProxy;
		if (choice == ProxyChoice.PROXY) {
			if (proxy != null && proxy.getAddress().equals(HostInfo.getInstance().getProxyAddress())) {
				Log.warn("Proxy: switching to insecure.");
				secure = false;
			}
		}
		
		// apply new setting...
		applyNetIoSecure(secure);
	}
	
	@Override
	public final boolean isNetIoBinary() {
		return netIoBinary;
	}

	@Override
	public final void setNetIoBinary(boolean netIoBinary) {
		if (netIoBinary != this.netIoBinary) {
			// NetIo is updated through applyNetIoBinary before the value is stored and saved.
			this.netIoBinary = applyNetIoBinary(netIoBinary);
			save();
		}
	}

	private final boolean applyNetIoBinary(boolean binary) {
		NetIo.setBinary(binary);
		return binary;
	}
	
	/**
	 * Maps each choice to one network call. PROXY reads netIoChoiceProxy, so that field must be
	 * set first, as setProxy and init do. The choice is returned so callers can assign it in one
	 * step.
	 */
	private final ProxyChoice applyProxyChoice(ProxyChoice choice) {
		switch(choice) {
		case UNDEFINED:
			BootContext.network.useDefaultProxy();
			break;
		case PROXY_NONE:
			BootContext.network.useNoProxy();
			break;		
		case PROXY_AUTO:
			BootContext.network.useAutoProxy();
			break;			
		case PROXY:
			BootContext.network.useProxy(netIoChoiceProxy);
			break;
		default:
			Log.error("Invalid proxy choice: " + netIoChoice);
		}

		return choice;
	}

	@Override
	public final ProxyChoice getNetIoChoice() {
		return netIoChoice;
	}

	@Override
	public final void setProxyChoiceUndefined() {
		if (netIoChoice != ProxyChoice.UNDEFINED) {
			// Each choice setter skips work when already chosen, then calls applyProxy so the
			// secure flag matches the new choice.
			netIoChoice = applyProxyChoice(ProxyChoice.UNDEFINED);
			applyProxy();
			save();
		}
	}

	@Override
	public final void setProxyNone() {
		if (netIoChoice != ProxyChoice.PROXY_NONE) {
			netIoChoice = applyProxyChoice(ProxyChoice.PROXY_NONE);
			applyProxy();
			save();
		}
	}

	@Override
	public final void setProxyAuto() {
		if (netIoChoice != ProxyChoice.PROXY_AUTO) {
			netIoChoice = applyProxyChoice(ProxyChoice.PROXY_AUTO);
			applyProxy();
			save();
		}
	}

	@Override
	public final void setProxy(Proxy proxy) {
		// Re-applies when switching to PROXY or when the proxy differs from the stored one; the
		// field is set before applyProxyChoice reads it.
		if (netIoChoice != ProxyChoice.PROXY || ! ObjectUtil.isEqual(proxy, this.netIoChoiceProxy)) {
			netIoChoiceProxy = proxy;
			
			// set the new mode...
			netIoChoice = applyProxyChoice(ProxyChoice.PROXY);
			applyProxy();
			
			// save...
			save();
		}
	}

	@Override
	public final Proxy getProxy() {
		return netIoChoiceProxy;
	}
	
	@Override
	public final float getVolumeSound() {
		return this.volumeSound;
	}

	@Override
	public final void setVolumeSound(float volume) {
		if (volume != this.volumeSound) {
			// The stored value is clamped, e.g. 1.5 becomes 1.0 and -0.2 becomes 0.0.
			this.volumeSound = MathUtil.clamp(volume, 0.0f, 1.0f);
			save();
		}
	}

	@Override
	public final boolean isWindowable() {
		return windowable;
	}

	@Override
	public final float getVolumeSoundAmbient() {
		return this.volumeSoundAmbient;
	}

	@Override
	public final void setVolumeSoundAmbient(float volume) {
		if (volume != this.volumeSoundAmbient) {
			// Same 0 to 1 clamp as the sound volume.
			this.volumeSoundAmbient = MathUtil.clamp(volume, 0.0f, 1.0f);
			save();
		}
	}

	@Override
	public final float getVolumeMusic() {
		return this.volumeMusic;
	}

	@Override
	public final void setVolumeMusic(float volume) {
		if (volume != this.volumeMusic) {
			// Same 0 to 1 clamp as the sound volume.
			this.volumeMusic = MathUtil.clamp(volume, 0.0f, 1.0f);
			save();
		}
	}

	@Override
	public long getTooltipDelay() {
		return this.tooltipDelay;
	}
	
	@Override
	public void setTooltipDelay(long tooltipDelay) {
		if (tooltipDelay != this.tooltipDelay) {
			// The new delay reaches TooltipSettings only in attach; this method only stores and
			// saves.
			this.tooltipDelay = tooltipDelay;
			save();
		}
	}

	// mouse:
	
	@Override
	public final int getScrollFactor() {
		return this.scrollFactor;
	}

	@Override
	public final void setScrollFactor(int scrollFactor) {
		if (scrollFactor != this.scrollFactor) {
			// Mouse scroll settings are stored and saved only; nothing here pushes them to an
			// input global.
			this.scrollFactor = scrollFactor;
			save();
		}
	}

	@Override
	public final boolean isScrollMouseEdge() {
		return this.scrollMouseEdge;
	}

	@Override
	public final void setScrollMouseEdge(boolean scrollMouseEdge) {
		if (scrollMouseEdge != this.scrollMouseEdge) {
			this.scrollMouseEdge = scrollMouseEdge;
			save();
		}
	}

	@Override
	public final boolean isScrollSeparate() {
		return this.scrollSeparate;
	}

	@Override
	public final void setScrollSeparate(boolean scrollSeparate) {
		if (scrollSeparate != this.scrollSeparate) {
			this.scrollSeparate = scrollSeparate;
			save();
		}
	}

	@Override
	public final int getScrollSpeedDx() {
		return this.scrollSpeedDx;
	}

	@Override
	public final void setScrollSpeedDx(int scrollSpeedDx) {
		if (scrollSpeedDx != this.scrollSpeedDx) {
			this.scrollSpeedDx = scrollSpeedDx;
			save();
		}
	}

	@Override
	public final int getScrollSpeedDy() {
		return this.scrollSpeedDy;
	}

	@Override
	public final void setScrollSpeedDy(int scrollSpeedDy) {
		if (scrollSpeedDy != this.scrollSpeedDy) {
			this.scrollSpeedDy = scrollSpeedDy;
			save();
		}
	}

	@Override
	public final boolean isFullscreenCapable() {
		return fullscreenCapable;
	}
	
	@Override
	public final MouseCapture getMouseCapture() {
		return this.mouseCapture;
	}

	@Override
	public final void setMouseCapture(MouseCapture mouseCapture) {
		if (mouseCapture != this.mouseCapture) {
			// Compared by identity, as an enum-like value returned by MouseCapture.parse.
			this.mouseCapture = mouseCapture;
			save();
		}
	}

	// touch/keys:
	
	@Override
	public final boolean isTouchEnabled() {
		// touch is always enabled if the display forces it:
		if (Gui.getDisplay().isTouchForced()) {
			return true;
		}
		
		// in general if touch mode is on:
		return isTouchMode();
	}

	/**
	 * The stored flag alone, without the display-forced override that isTouchEnabled adds.
	 */
	@Override
	public final boolean isTouchMode() {
		return this.touchMode;
	}

	@Override
	public final void setTouchMode(boolean touchMode) {
		if (touchMode != this.touchMode) {
			// Changing the stored mode has no effect on isTouchEnabled while the display forces
			// touch.
			this.touchMode = touchMode;
			save();
		}
	}
	
	@Override
	public final boolean isKeyboardOnscreen() {
		return this.keyboardOnscreen;
	}

	@Override
	public final void setKeyboardOnscreen(boolean keyboardOnscreen) {
		if (keyboardOnscreen != this.keyboardOnscreen) {
			// Stored and saved only; Keyboard gets the value in attach.
			this.keyboardOnscreen = keyboardOnscreen;
			save();
		}
	}

	@Override
	public final boolean isKeyboardOnscreenSystem() {
		return this.keyboardOnscreenSystem;
	}

	@Override
	public final void setKeyboardOnscreenSystem(boolean keyboardOnscreenSystem) {
		if (keyboardOnscreenSystem != this.keyboardOnscreenSystem) {
			this.keyboardOnscreenSystem = keyboardOnscreenSystem;
			save();
		}
	}
	
	@Override
	public final Key getKeyMapping(Key key) {
		// Delegates to the mapping object read and validated in init.
		return this.keyboardMapping.get(key);
	}

	@Override
	public final void setKeyMapping(Key key, Key toKey) {
		// Compares the target key by identity, changes the mapping object in place and saves it
		// through toText.
		if (toKey != this.keyboardMapping.get(key)) {
			this.keyboardMapping.set(key, toKey);
			save();
		}
	}
	
	// login:
	
	@Override
	public final boolean isLoginAuto() {
		return this.loginAuto;
	}

	@Override
	public final void setLoginAuto(boolean loginAuto) {
		if (loginAuto != this.loginAuto) {
			this.loginAuto = loginAuto;
			save();
		}
	}

	@Override
	public final boolean isLoginMeta() {
		return this.loginMeta;
	}

	@Override
	public final void setLoginMeta(boolean loginMeta) {
		if (loginMeta != this.loginMeta) {
			this.loginMeta = loginMeta;
			save();
		}
	}

	@Override
	public final AppStore getLoginProvider() {
		return this.loginProvider;
	}

	@Override
	public final void setLoginProvider(AppStore loginProvider) {
		if (this.loginProvider != loginProvider) {
			// Providers are compared by identity; save stores the provider's id and init finds it
			// again with AppStore.findById.
			this.loginProvider = loginProvider;
			save();			
		}
	}
	
	@Override
	public final String getLoginUsername() {
		return this.loginUsername;
	}

	@Override
	public final void setLoginUsername(String loginUsername) {
		if (! ObjectUtil.isEqual(this.loginUsername, loginUsername)) {
			this.loginUsername = loginUsername;
			save();			
		}
	}

	@Override
	public final String getLoginPassword() {
		return this.loginPassword;
	}

	@Override
	public final void setLoginPassword(String loginPass) {
		if (! ObjectUtil.isEqual(this.loginPassword, loginPass)) {
			// Held as plain text in memory; only save scrambles and encodes it.
			this.loginPassword = loginPass;
			save();			
		}
	}

	// notify:
	
	@Override
	public final boolean isNotifyAsk() {
		return this.notifyAsk;
	}

	@Override
	public final void setNotifyAsk(boolean notifyAsk) {
		if (this.notifyAsk != notifyAsk) {
			this.notifyAsk = notifyAsk;
			save();
		}
	}

	@Override
	public final int getNotifyCol() {
		return this.notifyCol;
	}

	@Override
	public final void setNotifyCol(int notifyCol) {
		if (this.notifyCol != notifyCol) {
			this.notifyCol = notifyCol;
			save();
		}
	}

	// camera:
	
	@Override
	public final boolean isCameraNub() {
		return this.cameraNub;
	}

	@Override
	public final void setCameraNub(boolean cameraNub) {
		if (this.cameraNub != cameraNub) {
			this.cameraNub = cameraNub;
			save();
		}
	}

	@Override
	public boolean isDuplicatePurchaseCheck() {
		return this.duplicatePurchaseCheck;
	}

	@Override
	public void setDuplicatePurchaseCheck(boolean duplicatePurchaseCheck) {
		if (this.duplicatePurchaseCheck != duplicatePurchaseCheck) {
			this.duplicatePurchaseCheck = duplicatePurchaseCheck;
			save();
		}
	}

	// players:
	
	@Override
	public final PlayerInfo getPlayer(int number) {
		// Valid slots are 0 to 3; numbers of 4 or more return null.
		if (number < 4) {
			return players[number];
		}  else {
		return null;
		}
	}
	
	@Override
	public final void setPlayer(int number, PlayerInfo info) {
		// Numbers of 4 or more are ignored without saving; a change inside the range saves once.
		if (number < 4) {
			if (! ObjectUtil.isEqual(info, this.players[number])) {
				this.players[number] = info;
				save();
			}
		}
	}
	
	// tutorials:
	
	@Override
	public final boolean isAllTutorialsDone() {
		// Checks indices 0 up to the current session's tutorial count; e.g. with 3 tutorials and
		// {0, 2} done, index 1 returns false. With no session it returns true.
		Session session = SessionManager.getSession();
		
		if (session != null) {
			for (int i = 0; i < session.getTutorials().size(); i++) {
				if (! isTutorialDone(i)) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	@Override
	public final void setAllTutorialsDone(boolean done) {
		// With no session nothing changes and nothing is saved; otherwise each changed index
		// saves, followed by one final save.
		Session session = SessionManager.getSession();
		
		if (session != null) {
			for (int i = 0; i < session.getTutorials().size(); i++) {
				setTutorialDone(i, done);
			}
			save();
		}
	}
	
	@Override
	public final boolean isTutorialDone(int number) {
		return tutorialDone.contains(number);
	}

	@Override
	public final void setTutorialDone(int number, boolean done) {
		// The contains check prevents duplicate entries and skips the save when the state already
		// matches.
		if (this.tutorialDone.contains(number) != done) {
			if (done) {
				this.tutorialDone.add(number);
			} else {
				this.tutorialDone.remove(number);
			}
			save();
		}
	}
	
	// tutor:
	
	@Override
	public final boolean isTutorHints() {
		return this.tutorHints;
	}

	@Override
	public final void setTutorHints(boolean tutorHints) {
		if (this.tutorHints != tutorHints) {
			this.tutorHints = tutorHints;
			save();
		}
	}
	
	// join filters:
	
	@Override
	public final long getJoinFilterSpan(boolean slow) {
		// slow picks the slow field and false picks the fast one; every join filter getter below
		// follows this pattern.
		return (slow)? joinFilterSpanSlow: joinFilterSpanFast;
	}

	@Override
	public final void setJoinFilterSpan(boolean slow, long filter) {
		// Each branch saves only when its own field changes; the other speed's value is untouched.
		if (slow) {
			if (this.joinFilterSpanSlow != filter) {
				this.joinFilterSpanSlow = filter;
				save();
			}
		} else {
			if (this.joinFilterSpanFast != filter) {
			this.joinFilterSpanFast = filter;
			save();
		}
		}
	}

	@Override
	public final long getJoinFilterTurn(boolean slow) {
		// Defaults to -1 for both speeds when the keys are absent.
		return (slow)? joinFilterTurnSlow: joinFilterTurnFast;
	}

	@Override
	public final void setJoinFilterTurn(boolean slow, long filter) {
		// Same per-speed pattern as setJoinFilterSpan.
		if (slow) {
			if (this.joinFilterTurnSlow != filter) {
				this.joinFilterTurnSlow = filter;
				save();
			}
		} else {
			if (this.joinFilterTurnFast != filter) {
			this.joinFilterTurnFast = filter;
			save();
		}
		}
	}

	@Override
	public final int getJoinFilterPaceFast() {
		return this.joinFilterPaceFast;
	}

	@Override
	public final void setJoinFilterPaceFast(int filterPaceFast) {
		// Fast-only filter; saves only on change.
		if (filterPaceFast != this.joinFilterPaceFast) {
			this.joinFilterPaceFast = filterPaceFast;
			save();
		}
	}

	@Override
	public final long getJoinFilterTimeFast() {
		return this.joinFilterTimeFast;
	}

	@Override
	public final void setJoinFilterTimeFast(long filterTimeFast) {
		// Fast-only filter; saves only on change.
		if (filterTimeFast != this.joinFilterTimeFast) {
			this.joinFilterTimeFast = filterTimeFast;
			save();
		}
	}

	@Override
	public final boolean getJoinFilterLock(boolean slow) {
		// Defaults to false for both speeds.
		return (slow)? joinFilterLockSlow: joinFilterLockFast;
	}

	@Override
	public final void setJoinFilterLock(boolean slow, boolean filter) {
		// Same per-speed pattern as setJoinFilterSpan.
		if (slow) {
			if (this.joinFilterLockSlow != filter) {
				this.joinFilterLockSlow = filter;
				save();
			}
		} else {
			if (this.joinFilterLockFast != filter) {
			this.joinFilterLockFast = filter;
			save();
		}
		}
	}
	
	@Override
	public final int getJoinFilterClan(boolean slow) {
		// Defaults to 0 for both speeds.
		return (slow)? joinFilterClanSlow: joinFilterClanFast;
	}
	
	@Override
	public final void setJoinFilterClan(boolean slow, int filter) {
		// Same per-speed pattern as setJoinFilterSpan.
		if (slow) {
			if (this.joinFilterClanSlow != filter) {
				this.joinFilterClanSlow = filter;
				save();
			}
		} else {
			if (this.joinFilterClanFast != filter) {
			this.joinFilterClanFast = filter;
			save();
			}
		}
	}
	
	@Override
	public final int getJoinFilterRate(boolean slow) {
		// Defaults to 0 for both speeds.
		return (slow)? joinFilterRateSlow: joinFilterRateFast;
	}
	
	@Override
	public final void setJoinFilterRate(boolean slow, int filter) {
		// Same per-speed pattern as setJoinFilterSpan.
		if (slow) {
			if (this.joinFilterRateSlow != filter) {
				this.joinFilterRateSlow = filter;
				save();
			}
		} else {
			if (this.joinFilterRateFast != filter) {
			this.joinFilterRateFast = filter;
			save();
			}
		}
	}
	
	@Override
	public final int getJoinFilterType(boolean slow) {
		// Defaults to 0 for both speeds.
		return (slow)? joinFilterTypeSlow: joinFilterTypeFast;
	}
	
	@Override
	public final void setJoinFilterType(boolean slow, int filter) {
		// Same per-speed pattern as setJoinFilterSpan.
		if (slow) {
			if (this.joinFilterTypeSlow != filter) {
				this.joinFilterTypeSlow = filter;
				save();
			}
		} else {
			if (this.joinFilterTypeFast != filter) {
			this.joinFilterTypeFast = filter;
			save();
			}
		}
	}

}
