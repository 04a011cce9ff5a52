package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.collection.OrderedMap;

/** Provides access to message translations based on the currrent locale.
 */
public abstract class MessageBundle {

	public static final MessageBundle EMPTY = new EmptyBundle();
	
	/**
	 * Package-private so only bundles in this package can extend it.
	 */
	MessageBundle() {
	}

	/** Creates a new message bundle from the provided messages. */
	public static MessageBundle of(Messages... messages) {
		// Keyed by locale; when two messages share a locale the later one wins in the map, while
		// the array still holds both.
		OrderedMap indexed = new OrderedMap(messages.length);
		for (int i=0; i<messages.length; i++) {
			indexed.put(messages[i].getLocale(), messages[i]);
		}
		return new IndexedBundle(messages, indexed);
	}
	
	/** Gets the locale for index. */
	public abstract Locale getLocale(int index);
	
	/** Returns the number of bundles in this message bundle. */
	public abstract int size();

	/** Gets the translations (messages of one locale) for index. */
	public abstract Messages getMessages(int index);
	
	/** Finds a message in the set of translations for locale. */
	protected abstract String lookup(Locale locale, String key);

	/** Finds a message in the current set of translations. */
	public String translate(String key) {
		return translateFor(Locale.getDefault(), key);
	}
	
	/** Finds a formatted message in one of the current set of translations. */
	public String format(String key, Object... arguments) {
		return format(Locale.getDefault(), key, arguments);
	}

	/** Finds a message without a locale. */
	public String translateAny(String key) {
		return translateFor(null, key);
	}
	
	/** Finds a formatted message without a locale. */
	public String formatAny(String key, Object... arguments) {
		return format(null, key, arguments);
	}

	/** Finds a message for locale in this bundle. */
	public String translateFor(Locale locale, String key) {
		// Null keys give an empty string so callers can print the result directly.
		if (key == null) {
			// empty string for null
			return "";
		}

		// check for translation tag
		int index = key.indexOf("[i18n]: ");
		if (index >= 0) {
			if (locale == null) {
				// no locale: default message
				return key.substring(index + "[i18n]: ".length());
			} else if (Locale.GERMAN_COLOGNE.equals(locale)) {
				// show the message key in brackets
				return "[" + key.substring(0, index) + "]";
			} else if (Locale.HUNGARIAN_GEORGIA.equals(locale)) {
				// pad the message, short messages relatively more than long ones
				String message = key.substring(index + "[i18n]: ".length());

				// how much padding is required?
				int size = message.length();
				int multiplier;
				if (size <= 10) multiplier = 250;
				else if (size <= 20) multiplier = 190;
				else if (size <= 30) multiplier = 170;
				else if (size <= 50) multiplier = 150;
				else if (size <= 60) multiplier = 160;
				else multiplier = 130;
				
				// calc and add padding
				int pad = (size * multiplier) / 100;
				return message + StringUtil2.repeatChar('⍁', pad - size);
				
			} else {
				// get signature of default message
				String signature = key.substring(0, index);
	
				// translate
				String translation;
				// LO_NIGERIA picks the widest translation across all bundles to stress layouts;
				// LO_SAO_TOME also prefixes it with its locale and key.
				if (Locale.LO_NIGERIA.equals(locale) || Locale.LO_SAO_TOME.equals(locale)) {
					// The cached font is a shared field, so measuring is done under the lock.
					synchronized (lock) {
						MonospacedFont font = ViewFactory.getCurrentSurface();
						if (font != null) {
							if (cache == null) cache = new MonospacedFont(font.getStyle(), font.getBitmap());
							else cache.init(font.getStyle(), font.getBitmap());
						} else cache = null;
	
						// we take the longest translation available in this set
						translation = key.substring(index + "[i18n]: ".length());
						String prefix = null;
						int max = Integer.MIN_VALUE;
						for (int i = size() - 1; i >= 0; i--) {
							// attempt specific locale lookup
							Locale identifier = getLocale(i);
							String lookup = lookup(identifier, signature);
							if (lookup != null) {
								if (lookup.startsWith("[i18na]")) lookup = lookup.substring("[i18na]".length());
								// Without a current surface, width falls back to character count.
								int weight = cache != null ? cache.widthOf(lookup) : lookup.length();
								// Strictly greater keeps the first match found in the downward
								// loop, which is the highest index, on ties.
								if (weight > max) {
									// update max and translation
									max = weight;
									translation = lookup;
									if (Locale.LO_SAO_TOME.equals(locale)) prefix = StringUtil2.toUpper(identifier.toString()) + "|" + signature;
								}
							}
						}
						// prefix with debug
						if (prefix != null) translation = "[" + prefix + "]" + translation;
					}
					// Auto-translation flags were already stripped here, so
					// CurrentBundle.isAutomatic() is not checked on this path.
					return translation;
				} else {
					// attempt specific locale lookup
					translation = lookup(locale, signature);
				}
	
				if (translation != null) {
					if (translation.startsWith("[i18na]")) {
						// Translations marked "[i18na]" were generated automatically and are used
						// only when automatic mode is on.
						if (CurrentBundle.isAutomatic()) {
							// strip auto flag
							return translation.substring("[i18na]".length());
						} else {
							// fallback to default message
							return key.substring(index + "[i18n]: ".length());
						}
						
					} else {
						return translation;
					}
	
				} else {
					// no translation
					return key.substring(index + "[i18n]: ".length());
				}
			}
			
		} else if (key.startsWith("[i18np]: ")) {
			// parameter decoding (skips message lookup)
			return Message.decode(key, locale);
			
		} else if (key.startsWith("[i18nx]: ")) {
			// localized text (skips message lookup)
			return LocalizedText.textFor(key, locale);
			
		} else if (key.startsWith("[i18ni-")) {
			// locale tag is stripped
			return LocaleTags.stripLocale(key);
			
		} else {
			// direct lookup
			return key;
		}
	}
	
	/**
	 * Reused across calls so the font is not rebuilt each time; guarded by lock.
	 */
	private MonospacedFont cache = null; // reusable bitmap font
	private final Object lock = new Object(); // lock for using cache
	
	/** Finds a formatted message for locale in this bundle. */
	public String format(Locale locale, String key, Object... arguments) {
		return MessageFormatter2.format(locale, translateFor(locale, key), arguments);
	}
	
	public static ResultHolder load(final Callback listener) {
		StoredResource resource = BootController.listenerFacade.getResource("").getStoredChild("txt/");
		return load(listener, resource);
	}
	
	public static ResultHolder load(final Callback listener, final StoredResource directory) {
		return load(listener, directory, "msg_bundle", "properties");
	}
	
	public static ResultHolder load(final Callback listener, final StoredResource directory, final String prefix, final String suffix) {
		// loads all translation files found in the directory, e.g. msg_bundle_xx_XX.properties
		ResultHolder result = new ResultHolder();
		
		// One loader request covers all locales, and the tracker completes only when every file
		// has loaded.
		Locale[] locales = BundleMessages.listLocales(directory, prefix, suffix);
		if (locales.length > 0) {
			RootLoader loaderRoot = RootLoader.create();
			ResultHolder[] results = new ResultHolder[locales.length];
			for (int i=0; i<locales.length; i++) {
				results[i] = BundleMessages.loadTranslations(loaderRoot.createListener(), locales[i], directory, prefix, suffix);
			}
			loaderRoot.attachDoneCallback(new BundleLoadTask(listener, results, result));
			
		} else {
			// empty aka. default in source
			result.value = EMPTY;
			// With no files found the listener is called synchronously before load returns.
			listener.succeed((MessageBundle)result.value);
		}
		
		return result;
	}
	
	public static ResultHolder load(final Callback listener, final Locale locale) {
		StoredResource resource = BootController.listenerFacade.getResource("").getStoredChild("txt/");
		return load(listener, locale, resource);
	}
	
	public static ResultHolder load(final Callback listener, final Locale locale, final StoredResource directory) {
		return load(listener, locale, directory, "msg_bundle", "properties");
	}
	
	public static ResultHolder load(final Callback listener, final Locale locale, final StoredResource directory, final String prefix, final String suffix) {
		ResultHolder result = new ResultHolder();
		
		if (locale == null) {
			// default
			result.value = EMPTY;
			listener.succeed((MessageBundle)result.value);
			
		} else {
			// xx_XX
			Locale target = locale;
			// Serbian loads the Cyrillic file and is transliterated afterwards by
			// EscapedTranslation.
			if (locale.equals(Locale.SERBIAN)) {
				// Serbian is loaded from the Serbian Cyrillic bundle
				target = Locale.SERBIAN_CYRILLIC;
			}
			BundleMessages.loadTranslations(new LocaleLoadListener(listener, locale, result, directory, prefix, suffix), target, directory, prefix, suffix);
		}
		
		return result;
	}
	
}
