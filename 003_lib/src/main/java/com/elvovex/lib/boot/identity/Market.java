/*
 * Defines the fixed set of storefronts and payment services an app can be tied to, each constant
 * carrying an internal name, display text, domain, URL and three flags set in the constructor.
 * getName() is the stable key: findByName resolves it ignoring case, and MarketSerializer, reached
 * through the static serializer field, writes it. toString() instead returns the display text
 * translated for the default locale, so it suits display only. Lookups go through one values array
 * cached when the class initializes.
 */
package com.elvovex.lib.boot.identity;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.charset.Base64;
import com.elvovex.lib.text.charset.CharsetUtf8;

/**
 * Pre-defined market places where an app or game can be purchased such as Google Play, iTunes or Amazon Store.
 */
public enum Market {
    /**
     * The four text arguments come from Base64.decode followed by CharsetUtf8.INSTANCE.decode, run
     * while the enum class initializes, so a failure in either call would surface when Market is
     * first loaded.
     */
    ALPH(CharsetUtf8.INSTANCE.decode(Base64.decode("QWxpcGF5")),
            CharsetUtf8.INSTANCE.decode(Base64.decode("5pSv5LuY5a6d")),
            CharsetUtf8.INSTANCE.decode(Base64.decode("YWxpcGF5LmNvbQ==")),
            CharsetUtf8.INSTANCE.decode(Base64.decode("aHR0cHM6Ly93d3cuYWxpcGF5LmNvbQ==")), false, false, false),
    AMAZON("Amazon", "Amazon", "amazon.com", "http://www.amazon.com", false, false, false),
    ANDROID_PIT("AndroidPit", "Android PIT", "androidpit.com", "http://www.androidpit.com", false, false, false),
    APPIA("Appia", "Appia", "appia.com", "http://www.appia.com", false, false, false),
    /**
     * Platform.getStorePath branches on this constant: in IDE or local runs it returns null with a
     * warning, otherwise it builds a sandbox container path from appPack and the sanitized app
     * name on DESKTOP_MACOSX, or {CACHE}/ or {STORE}/ elsewhere.
     */
    APPLE("Apple", "Apple", "apple.com", "http://itunes.apple.com", false, false, false),
    APTOIDE("Aptoide", "Aptoide", "aptoide.com", "https://www.aptoide.com", false, false, false),
    BUNDLE_IN_A_BOX("BundleInABox", "Bundle In A Box", "bundle-in-a-box.com", "http://bundle-in-a-box.com", false, false, false),
    /**
     * A fifth argument of true marks region restriction, reported by isRegionRestricted(); five
     * constants set it.
     */
    CHINA_MOBILE("ChinaMobile", "China Mobile", "chinamobileltd.com", "http://www.chinamobileltd.com", true, false, false),
    CHROME("Chrome", "Chrome", "chrome.google.com", "http://chrome.google.com/webstore/category/home", false, false, false),
    CROSSMO("Crossmo", "Crossmo", "crossmo.com", "http://www.crossmo.com", false, false, false),
    DAILY_ROYALE("DailyRoyale", "Daily Royale", "dailyroyale.com", "http://www.dailyroyale.com", false, false, false),
    /**
     * Both region restriction and adultOnly are set; adultOnly is true on three constants, and
     * each of those is also region restricted.
     */
    DARK_GAME("DarkGame", "Dark Game", "darkgame.org", "http://www.darkgame.org", true, true, false),
    DESURA("Desura", "Desura", "desura.com", "http://www.desura.com", false, false, false),
    DISCORD("Discord", "Discord", "discord.com", "http://www.discord.com", false, false, false),
    FACEBOOK("Facebook", "Facebook", "facebook.com", "http://www.facebook.com", false, false, false),
    FIRE_FLOWER("FireFlower", "Fire Flower Games", "fireflowergames.com", "http://www.fireflowergames.com", false, false, false),
    GAME_JOLT("GameJolt", "Game Jolt", "gamejolt.com", "https://www.gamejolt.com", false, false, false),
    GAME_STOP("GameStop", "GameStop", "gamestop.com", "http://www.gamestop.com", false, false, false),
    GAMERS_GATE("GamersGate", "Gamers Gate", "gamersgate.com", "http://www.gamersgate.com", false, false, false),
    GOG("GOG", "GOG", "gog.com", "http://www.gog.com", false, false, false),
    GOOGLE("Google", "Google", "google.com", "https://www.google.com", false, false, false),
    HUMBLE_BUNDLE("HumbleBundle", "Humble Bundle", "humblebundle.com", "http://www.humblebundle.com", false, false, false),
    ITCH_IO("ItchIO", "itch.io", "itch.io", "https://itch.io", false, false, false),
    IMMANITAS("Immanitas", "Immanitas", "immanitas.com", "http://www.immanitas.com", true, false, false),
    INDIE_DB("IndieDB", "IndieDB", "indiedb.com", "http://www.indiedb.com", false, false, false),
    INDIE_GAME_STAND("IndieGameStand", "IndieGameStand", "indiegamestand.com", "http://indiegamestand.com", false, false, false),
    INDIE_ROYALE("IndieRoyale", "Indie Royale", "indieroyale.com", "http://www.indieroyale.com", false, false, false),
    INTEL("Intel", "Intel", "intel.com", "http://www.intel.com", false, false, false),
    IWIN("IWin", "iWin", "iwin.com", "http://www.iwin.com", true, true, false),
    MAC_GAME_STORE("MacGameStore", "Mac Game Store", "macgamestore.com", "http://www.macgamestore.com", false, false, false),
    NEW_GROUNDS("NewGrounds", "New Grounds", "newgrounds.com", "https://www.newgrounds.com", false, false, false),
    NINE_APPS("9Apps", "9Apps", "9apps.com", "https://www.9apps.com", false, false, false),
    NOKIA("Nokia", "Nokia", "nokia.com", "http://www.nokia.com", false, false, false),
    OUYA("OUYA", "OUYA", "ouya.tv", "https://www.ouya.tv", false, false, false),
    SPOILED_MILK("SpoiledMilk", "Spoiled Milk", "spoiledmilk.com", "http://www.spoiledmilk.com", false, false, false),
    MICROSOFT("Microsoft", "Microsoft", "microsoft.com", "http://www.microsoft.com", false, false, false),
    /**
     * getName() returns "ElvoVex" for this entry, which is what gets serialized, while the
     * display text is something else.
     */
    NOBLE_MASTER("ElvoVex", "Example Studio", "examplestudio.example", "https://www.examplestudio.example", false, false, false),
    ORIGIN("Origin", "Origin", "origin.com", "https://www.origin.com", false, false, false),
    PAY_PAL("PayPal", "PayPal", "paypal.com", "http://www.paypal.com", false, false, false),
    PLAY_ANDROID("PlayAndroid", "PlayAndroid", "playandroid.com", "http://www.playandroid.com", false, false, false),
    PLAYISM("Playism", "Playism", "playism-games.com", "http://www.playism-games.com", false, false, false),
    PLAYSTATION("Playstation", "Playstation", "playstation.com", "http://www.playstation.com", false, false, false),
    PRO_PAY("ProPay", "ProPay", "propay.com", "http://www.propay.com", false, false, false),
    REDDIT("Reddit", "Reddit", "reddit.com", "https://www.reddit.com", false, false, false),
    SAMSUNG("Samsung", "Samsung", "samsungapps.com", "http://www.samsungapps.com", false, false, false),
    SHINY_LOOT("ShinyLoot", "Shiny Loot", "shinyloot.com", "http://www.shinyloot.com", false, false, false),
    SNAPP_CLOUD("SnappCloud", "SnappCloud", "snappcloud.com", "http://www.snappcloud.com", false, false, false),
    /**
     * The only constant whose premium argument is true, so isPremium() returns true for this
     * market alone.
     */
    STEAM("Steam", "Steam", "steampowered.com", "https://store.steampowered.com", false, false, true),
    STRIPE("Stripe", "Stripe", "stripe.com", "https://www.stripe.com", false, false, false),
    T_STORE("TStore", "T-Store", "tstore.co.kr", "http://www.tstore.co.kr", true, true, false),
    TWITCH("Twitch", "Twitch", "twitch.tv", "https://www.twitch.tv", false, false, false),
    UBUNTU("Ubuntu", "Ubuntu Store", "ubuntu.com", "http://www.ubuntu.com", false, false, false),
    /**
     * Built the same way as ALPH, with each text argument decoded at class initialization.
     */
    WEPH(CharsetUtf8.INSTANCE.decode(Base64.decode("V2VDaGF0")),
            CharsetUtf8.INSTANCE.decode(Base64.decode("5b6u5L+h")),
            CharsetUtf8.INSTANCE.decode(Base64.decode("d2VjaGF0LmNvbQ==")),
            CharsetUtf8.INSTANCE.decode(Base64.decode("aHR0cDovL3d3dy53ZWNoYXQuY29t")), false, false, false),
    /**
     * Shares its domain string with another constant; Platform.getAssetPath and
     * Platform.getStorePath treat this constant specially, returning ms-appx or ms-appdata paths,
     * or null with a warning.
     */
    WINDOWS("Windows", "Windows", "microsoft.com", "http://windows.microsoft.com", false, false, false),
    WIN_GAMES_STORE("WinGameStore", "Windows Game Store", "wingamestore.com", "http://www.wingamestore.com", false, false, false),
    XBOX("XBox", "XBox", "xbox.com", "http://marketplace.xbox.com", false, false, false),
    YANDEX("Yandex", "Yandex", "yandex.com", "http://store.yandex.com", false, false, false);
	
	/**
     * Provide the serializer class used to serialize and deserialize this class.
     */
    public static final AbstractSerializer serializer = new MarketSerializer();

    /**
     * Cached once because values() returns a fresh copy on every call, while findByName scans the
     * array on each lookup.
     */
    private static final Market[] values = values();
	
    //

    /**
     * Returns all markets.
     */
    public static Market[] getAll() {
        // Returns the shared cached array itself, so a caller that writes into it changes what
        // every later getAll() and findByName() sees.
        return values;
    }

    //

    private final String name;
    /**
     * Lower-case form of name, computed once in the constructor from the possibly decoded value.
     */
    private final String normalizedName;
    private final String displayName;
    private final String domain;
    private final String url;
    private final boolean regionRestricted;
    private final boolean adultOnly;
    private final boolean premium;

    /**
     * The boolean arguments are positional in the order regionRestricted, adultOnly, premium, so
     * swapping two in a constant silently changes which getter reports true.
     */
    private Market(String name, String displayName, String domain, String url, boolean regionRestricted, boolean adultOnly, boolean premium) {
        this.name = name;
        this.normalizedName = StringUtil2.toLower(name);
        this.displayName = displayName;
        this.domain = domain;
        this.url = url;
        this.regionRestricted = regionRestricted;
        this.adultOnly = adultOnly;
        this.premium = premium;
    }

    //
	
	public final String getName() {
		// Unlocalized key written by MarketSerializer and matched by findByName; it can differ
		// from the display text, so renaming it changes what previously written data resolves to.
		return name;
	}
	
	public final String getDisplayName() {
		// Raw display text before translation; localizedName() and toString() pass it to
		// Messages.translateIn.
		return displayName;
	}

	public final boolean isRegionRestricted() {
		return regionRestricted;
	}

	public final boolean isPremium() {
		return premium;
	}
	
	/**
	 * Returns the market by name OR NULL if not found!
	 */
	public static final Market findByName(String name) {
		// Null and empty input return null before any scan, so neither ever matches a constant.
		if (name == null || "".equals(name)) {
			return (null);
		} else {
			// name
			for (int i = 0; i < getAll().length; i++) {
				// Compares ignoring case and returns the first match in declaration order; for
				// example findByName("elvovex") matches the name "ElvoVex" and returns
				// NOBLE_MASTER.
				if (getAll()[i].getName().equalsIgnoreCase(name)) {
					return (getAll()[i]);
				}
        	}
		}
		
		// not found
		return (null);
	}
	
	public String localizedName(Locale locale) {
    	// Hands displayName to Messages.translateIn as the text to translate for the given locale;
    	// the name key plays no part.
    	return (Messages.translateIn(locale, displayName));
	}

	@Override
	public String toString() {
		// Depends on Locale.getDefault() at call time, so the same constant may print differently
		// once the default changes; persist or look up with getName() instead.
		return (this.localizedName(Locale.getDefault()));
	}
	
}
