package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.charset.Charset;
import com.elvovex.lib.text.charset.CharsetUtf8;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.Storage;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.StringProperties;

/**
 * This is a bundle of messages for a given locale. Bundles are stored as text property files named
 * like "msg_bundle_en_US.properties" and contain the key/value pairs used for message lookup.
 *
 */
public class BundleMessages implements Messages {

	// base encoding
	public final static Charset BASE = CharsetUtf8.INSTANCE;
	
	// whether the base encoding is the default charset
	public final static boolean usesBase = BASE == CharsetUtf8.INSTANCE; 
	
	// current language bundle locale
	private final Locale locale;
	
	// key/value pairs for translations
	private final StringProperties messages;
	
	public BundleMessages(Locale locale, StringProperties messages) {
		this.locale = locale;
		this.messages = messages;
	}
	
	/* statics */
	
    public static boolean isBundle(StoredResource resource) {
        return isBundle(resource, "msg_bundle", "properties");
    }
		
	/**
	 * A match needs the prefix and "." plus the suffix, so with the defaults
	 * "msg_bundle.properties" and "msg_bundle_en_US.properties" both count as bundles.
	 */
	public static boolean isBundle(StoredResource resource, String bundlePrefix, String bundleSuffix) {
		if (resource == null) {
			return false;
		} else if (resource.isDirectory()) {
			return false;
		} else {
			String name = resource.getName();
			// A name shorter than the prefix and suffix together, such as "msg_bundle.properties"
			// cut down, fails here rather than later in substring.
			if (name.startsWith(bundlePrefix) && name.endsWith("." + bundleSuffix)) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	public static Locale parseLocale(StoredResource resource) {
		return parseLocale(resource, "msg_bundle", "properties");
	}
	
	/**
	 * Throws for anything isBundle rejects, including null, so callers check with isBundle first.
	 */
	public static Locale parseLocale(StoredResource resource, String bundlePrefix, String bundleSuffix) {
		if (BundleMessages.isBundle(resource, bundlePrefix, bundleSuffix)) {
			// get name of bundle file
			String path = resource.getName();
			// extract ISO code from bundle file
			String code = path.substring(
					bundlePrefix.length(), path.length() - bundleSuffix.length() - 1);
			// Example: "msg_bundle_en_US.properties" leaves "_en_US" and parses "en_US";
			// "msg_bundle.properties" leaves "" and returns null, the default bundle.
			if (code.equals("")) {
				// it has no language code
				return null;
			} else {
				// extract ISO code (remove leading underscore)
				return Locale.parse(code.substring(1));
			}
		} else {
			throw new RuntimeBootException("Not a messages bundle. Check with prop(...) first.");
		}
	}
	
	public static StoredResource bundleFor(Locale locale, StoredResource root) {
		return bundleFor(locale, root, "msg_bundle", "properties");
	}
	
	/**
	 * A null locale addresses the default bundle with no code; root's path must already end with a
	 * separator, since the name is appended directly.
	 */
	public static StoredResource bundleFor(Locale locale, StoredResource root, String bundlePrefix, String bundleSuffix) {
		// say: msg_bundle_en_US.properties
		return BootController.getPlaf().getChildFile(root.getType(), root.getPath() + bundlePrefix + (locale != null ? "_" + locale.getUnderscoreCode(false) : "") + "." + bundleSuffix);
	}

	/**
	 * Lists all the messages bundle locales.
	 */
	public static Locale[] listLocales() {
		// Scans the "txt/" folder under the application root.
		StoredResource resource = BootController.listenerFacade.getResource("").getStoredChild("txt/");
		return listLocales(resource);
	}
	
	public static Locale[] listLocales(StoredResource folder) {
		return listLocales(folder, "msg_bundle", "properties");
	}
	
	/**
	 * Lists all the bundle locales.
	 */
	public static Locale[] listLocales(StoredResource folder, String bundlePrefix, String bundleSuffix) {
		try {
			ObjectList list = new ObjectList(64);
			
			// parse in directory
			Log.info("BundleProperties: parsing " + folder);

			// parse children
			String prefix = bundlePrefix + "_";
			String postfix = "." + bundleSuffix;
			StoredResource[] children = folder.getChildren();
			for (int i = 0; i < children.length; i++) {
				String name = children[i].getName();
				if (name.startsWith(prefix) && name.endsWith(postfix)) {
					// Names Locale.parse cannot read give null and are skipped.
					Locale locale = Locale.parse(name.substring(prefix.length(), name.length() - postfix.length()));
					if (locale != null) {
						list.add(locale);
					
						// A Serbian Cyrillic bundle also makes plain Serbian selectable, so one
						// file serves both locales.
						if (locale.equals(Locale.SERBIAN_CYRILLIC)) {
							list.add(Locale.SERBIAN);
						}
					}
				}
			}
			
			return (Locale[]) list.toArray(Locale.class);
		} catch (Exception e) {
			Log.error(e, "Error listing translation bundle files.");
			return new Locale[0];
		}
	}
	
	/**
	 * Loads the translations for a given locale from a given folder.
	 * @param callback a callback for progress, success and error reporting
	 * @param locale the locale
	 * @param folder the folder containing the bundles
	 * @return a holder whose value is set to the loaded BundleMessages instance
	 */
	public static ResultHolder loadTranslations(Callback callback, Locale locale, StoredResource folder, 
			String bundlePrefix, String bundleSuffix) {
		// set up result/output holders
		ResultHolder output = new ResultHolder();
		
		// schedule loading of the data
		RootLoader loader = RootLoader.create();
		StoredResource translations = BundleMessages.bundleFor(locale, folder, bundlePrefix, bundleSuffix);
	
		try {
			// load translations
			ResultHolder holder = null;
			// A missing bundle is not an error: holder stays null and BundleCallback then builds
			// empty translations.
			if (translations.exists()) {			// check whether bundle exists
				holder = Loader.loadText(loader.createListener(), translations, BASE);
			}
			
			// track async loading
			loader.attachDoneCallback(
				new BundleCallback(callback, holder, output, locale)
			);
		} catch (Exception e) {
			callback.fail(e);
		}
		
		// The value is filled in only when loading succeeds, so callers must wait for the callback
		// before reading it.
		return output;
	}
	
	/* class */
	
	@Override
	public Locale getLocale() {
		return locale;
	}
	
	@Override
	public String getMessage(String key) {
		return messages.get(key);
	}
		
	@Override
	public String[] getKeys() {
		// Keys come out in the index order of the properties.
		String[] keys = new String[messages.size()];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = messages.keyAt(i);
		}
		return keys;
	}
	
	public static void load(Callback callback, Handle handle) {
        // only load a text file
		Loader.loadText(new ParseCallback(callback), handle, BASE);
	}

	/**
	 * Writes a set of translations async.
	 * @param source the target resource
	 * @param translations the text to write
	 * @param callback the completion callback
	 */
	public static void write(MutableResource source, String translations, VoidCallback callback) {		
		Storage.writeStringAsyncWith(callback, translations, source, BASE);
	}
	
}
