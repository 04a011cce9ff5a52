/*
 * Lists application stores and payment services as constants, each carrying an id, a display name,
 * a URL and restricted, hidden and steam-only flags. The constructor stores these and derives a
 * normalized id. findById scans the array cached at class initialization and compares ids without
 * regard to case. Display text comes from Localizer, with the display name as the key. Encoding
 * goes through SERIALIZER, a shared AppStoreSerializer instance.
 */
package com.elvovex.lib.boot.app;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.common.text.Localizer;
import com.elvovex.lib.common.text.TextUtil;
import com.elvovex.lib.common.text.encoding.Decoder;
import com.elvovex.lib.common.text.encoding.StringDecoder;

/**
 * Enums for typical application stores.
 * 
 * <p>You may translate the display names according to user's locale. The value itself should rather
 * not be localized...
 */
@SuppressWarnings("serial")
public enum AppStore {

	/**
	 * ALPH and WEPH build all three strings at class initialization by passing encoded literals
	 * through Decoder.decode and then StringDecoder.INSTANCE.decode; an exception from either call
	 * would stop the whole enum from initializing.
	 */
	ALPH(StringDecoder.INSTANCE.decode(Decoder.decode("QWxpcGF5")), StringDecoder.INSTANCE.decode(Decoder.decode("5pSv5LuY5a6d")), StringDecoder.INSTANCE.decode(Decoder.decode("aHR0cHM6Ly93d3cuYWxpcGF5LmNvbQ==")), false, false, false),
	
	/**
	 * Lookups match the id given as first argument, not the constant name; for example ITCH_IO is
	 * found by "ItchIO" and NOBLE_MASTER by "ElvoVex".
	 */
	AMAZON("Amazon", "Amazon", "http://www.amazon.com", false, false, false),

	ANDROID_PIT("AndroidPit", "Android PIT", "http://www.androidpit.com", false, false, false),

	APPIA("Appia", "Appia", "http://www.appia.com", false, false, false),

	APPLE("Apple", "Apple", "http://itunes.apple.com", false, false, false),

	APTOIDE("Aptoide", "Aptoide", "https://www.aptoide.com", false, false, false),

	BUNDLE_IN_A_BOX("BundleInABox", "Bundle In A Box", "http://bundle-in-a-box.com", false, false, false),
	
	/**
	 * One of five restricted constants, along with DARK_GAME, IMMANITAS, IWIN and T_STORE.
	 */
	CHINA_MOBILE("ChinaMobile", "China Mobile", "http://www.chinamobileltd.com", true, false, false),
	
	CHROME("Chrome", "Chrome", "http://chrome.google.com/webstore/category/home", false, false, false),

	CROSSMO("Crossmo", "Crossmo", "http://www.crossmo.com", false, false, false),

	DAILY_ROYALE("DailyRoyale", "Daily Royale", "http://www.dailyroyale.com", false, false, false),

	/**
	 * Restricted and hidden; IWIN and T_STORE are the only other hidden constants, and all three
	 * hidden ones are also restricted.
	 */
	DARK_GAME("DarkGame", "Dark Game", "http://www.darkgame.org/", true, true, false),

	DESURA("Desura", "Desura", "http://www.desura.com", false, false, false),

	DISCORD("Discord", "Discord", "http://www.discord.com", false, false, false),
	
	FACEBOOK("Facebook", "Facebook", "http://www.facebook.com", false, false, false),

	FIRE_FLOWER("FireFlower", "Fire Flower Games", "http://www.fireflowergames.com", false, false, false),

	GAME_JOLT("GameJolt", "Game Jolt", "http://www.gamejolt.com", false, false, false),

	GAME_STOP("GameStop", "GameStop", "http://www.gamestop.com", false, false, false),

	GAMERS_GATE("GamersGate", "Gamers Gate", "http://www.gamersgate.com", false, false, false),

	GOG("GOG", "GOG", "http://www.gog.com", false, false, false),
	
	GOOGLE("Google", "Google", "http://www.google.com", false, false, false),

	HUMBLE_BUNDLE("HumbleBundle", "Humble Bundle", "http://www.humblebundle.com", false, false, false),

	ITCH_IO("ItchIO", "itch.io", "http://itch.io/", false, false, false),
	
	IMMANITAS("Immanitas", "Immanitas", "http://www.immanitas.com", true, false, false),

	INDIE_DB("IndieDB", "IndieDB", "http://www.indiedb.com", false, false, false),

	INDIE_GAME_STAND("IndieGameStand", "IndieGameStand", "http://indiegamestand.com", false, false, false),

	INDIE_ROYALE("IndieRoyale", "Indie Royale", "http://www.indieroyale.com", false, false, false),

	INTEL("Intel", "Intel", "http://www.intel.com", false, false, false),
	
	IWIN("IWin", "iWin", "http://www.iwin.com", true, true, false),

	MAC_GAME_STORE("MacGameStore", "Mac Game Store", "http://www.macgamestore.com", false, false, false),

	NINE_APPS("9Apps", "9Apps", "https://www.9apps.com", false, false, false),

	NOKIA("Nokia", "Nokia", "http://www.nokia.com", false, false, false),

	OUYA("OUYA", "OUYA", "https://www.ouya.tv", false, false, false),

	SPOILED_MILK("SpoiledMilk", "Spoiled Milk", "http://www.spoiledmilk.com", false, false, false),

	MICROSOFT("Microsoft", "Microsoft", "http://www.microsoft.com", false, false, false),

	NOBLE_MASTER("ElvoVex", "Home Studio", "http://www.home-studio.example", false, false, false),

	ORIGIN("Origin", "Origin", "https://www.origin.com", false, false, false),

	PAY_PAL("PayPal", "PayPal", "http://www.paypal.com", false, false, false),

	PLAY_ANDROID("PlayAndroid", "PlayAndroid", "http://www.playandroid.com", false, false, false),

	PLAYISM("Playism", "Playism", "http://www.playism-games.com", false, false, false),

	PLAYSTATION("Playstation", "Playstation", "http://www.playstation.com", false, false, false),

	PRO_PAY("ProPay", "ProPay", "http://www.propay.com", false, false, false),

	SAMSUNG("Samsung", "Samsung", "http://www.samsungapps.com", false, false, false),

	SHINY_LOOT("ShinyLoot", "Shiny Loot", "http://www.shinyloot.com", false, false, false),
	
	SNAPP_CLOUD("SnappCloud", "SnappCloud", "http://www.snappcloud.com", false, false, false),

	/**
	 * The only constant with steamOnly set to true.
	 */
	STEAM("Steam", "Steam", "http://store.steampowered.com", false, false, true),

	STRIPE("Stripe", "Stripe", "http://www.stripe.com", false, false, false),
	
	T_STORE("TStore", "T-Store", "http://www.tstore.co.kr", true, true, false),

	TWITCH("Twitch", "Twitch", "http://www.twitch.tv", false, false, false),

	UBUNTU("Ubuntu", "Ubuntu Store", "http://www.ubuntu.com", false, false, false),
	
	WEPH(StringDecoder.INSTANCE.decode(Decoder.decode("V2VDaGF0")), StringDecoder.INSTANCE.decode(Decoder.decode("5b6u5L+h")), StringDecoder.INSTANCE.decode(Decoder.decode("aHR0cDovL3d3dy53ZWNoYXQuY29t")), false, false, false),
	
	WINDOWS("Windows", "Windows", "http://windows.microsoft.com", false, false, false),

	WIN_GAMES_STORE("WinGameStore", "Windows Game Store", "http://www.wingamestore.com", false, false, false),

	XBOX("XBox", "XBox", "http://marketplace.xbox.com", false, false, false),

	YANDEX("Yandex", "Yandex", "http://store.yandex.com", false, false, false);
	
	
	//impl	
	
	public static final AbstractCodec SERIALIZER = new AppStoreSerializer();
	
	/**
	 * Kept exactly as given in the constant; findById compares against it without regard to case.
	 */
	private final String id;

	/**
	 * Derived once in the constructor through TextUtil.normalize, so it always follows id.
	 */
	private final String normalizedId;

	/**
	 * Serves as the lookup key passed to Localizer, not only as fixed text.
	 */
	private final String displayName;
	
	private final String url;
	
	/** if it's restricted. */
	private final boolean restricted;

	/** if it's hidden. */
	private final boolean hidden;

	/** true only for Steam. */
	private final boolean steamOnly;

	/**
	 * Runs once per constant during class initialization, before SERIALIZER and VALUES are
	 * assigned, so it must not call getAll.
	 */
	private AppStore(String id, String displayName, String url, boolean restricted, boolean hidden, boolean steamOnly) {
		this.id = id;
		this.normalizedId = TextUtil.normalize(id);
		this.displayName = displayName;
		this.url = url;
		this.restricted = restricted;
		this.hidden = hidden;
		this.steamOnly = steamOnly;
	}
	
	/**
	 * Returns the one array cached from values() rather than a fresh copy, so writing into it
	 * would change what findById and every other caller sees.
	 */
	public static AppStore[] getAll() {
		return VALUES;
	}

	public final String getId() {
		return id;
	}

	public final String getDisplayName() {
		return this.displayName;
	}

	public final boolean isRestricted() {
		return restricted;
	}

	public final boolean isSteamOnly() {
		return steamOnly;
	}

	public final static AppStore findById(String id) {
		// Null or empty input returns null without scanning.
		if ((id == null) || ("".equals(id))) return null;
		for (int i = 0; i < getAll().length; i++) {
			// Returns the first match in declaration order; for example "steam" and "STEAM" both
			// match the id "Steam", while "NOBLE_MASTER" matches nothing and falls through to
			// null.
			if (getAll()[i].getId().equalsIgnoreCase(id)) return getAll()[i];
		}
		return null;
	}
	
	public String getLocalizedName(Locale locale) {
		// Delegates entirely to Localizer, so the handling of a missing translation depends on
		// Localizer, not on this enum.
		return Localizer.localize(locale, displayName);
	}

	/**
	 * A displayable version of this store.
	 */
	public String toString() {
		// Uses the default from the imported Locale class, so the text shown changes whenever that
		// default changes.
		return getLocalizedName(Locale.getDefault());
	}
	
	
	//static
	
	private static final AppStore[] VALUES = values();

}
