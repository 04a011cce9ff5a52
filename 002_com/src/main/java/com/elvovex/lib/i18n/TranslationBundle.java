package com.elvovex.lib.i18n;

import com.elvovex.lib.core.codec.collection.PropertyBundle;
import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.core.text.format.MessageFormatType;
import com.elvovex.lib.core.text.format.MessageFormatTypes;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.host.resource.ResourceFile;
import com.elvovex.lib.boot.host.resource.TextDestination;
import com.elvovex.lib.boot.host.resource.TextResource;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.Transfer;

import java.util.ArrayList;
import java.util.List;

/**
 * This object represents a translation bundle within an applications resource structure.
 * It additionally provides some supporting static utility methods.
 */
public class TranslationBundle implements TranslationSource {

  /**
   * Bundles are read and written in this format, and BundleParser passes IS_DEFAULT_FORMAT when it
   * serializes its result.
   */
  public static final MessageFormatType DEFAULT_FORMAT = MessageFormatTypes.DEFAULT;
  public static final boolean IS_DEFAULT_FORMAT = (DEFAULT_FORMAT == MessageFormatTypes.DEFAULT);
  
  private LocaleContext locale;
  private PropertyBundle store;
  
  /**
   * The locale may be null for the base bundle, which has no locale suffix in its file name.
   */
  public TranslationBundle(LocaleContext locale, PropertyBundle store) {
  	this.locale = locale;
  	this.store = store;
  }
  
  @Override
  public LocaleContext getLocale() {
  	return locale;
  }
  
  @Override
  public String translate(String key) {
  	return store.get(key);
  }
  
  @Override
  public String[] getKeys() {
    // Keys come out in the store's index order, from 0 to size() - 1.
    String[] keys = new String[store.size()];
    for (int i = 0; i < keys.length; i++) {
      keys[i] = store.keyAt(i);
    }
    return keys;
  }
  
  
  
  
  
  public static boolean isBundle(ResourceFile file) {
  	return isBundle(file, "msg_bundle", "properties");
  }
  
  /**
   * This accepts any non-directory file whose name starts with the prefix and ends with "." plus
   * the suffix. A separator after the prefix is not required.
   */
  public static boolean isBundle(ResourceFile file, String prefix, String suffix) {
  	// validate
  	if (file == null) return false;
  	if (file.isDirectory()) return false;
  	
    String name = file.getName();
    return (name.startsWith(prefix) && name.endsWith("." + suffix));
  }
  
  public static LocaleContext localeOf(ResourceFile file) {
  	return localeOf(file, "msg_bundle", "properties");
  }
  
  public static LocaleContext localeOf(ResourceFile file, String prefix, String suffix) {
  	// validate
    if (!isBundle(file, prefix, suffix)) throw new RuntimeException("Not a messages bundle. Check with prop(...) first.");

    String name = file.getName();
    // This strips the prefix and the "." + suffix. For "msg_bundle_de_CH.properties" it leaves
    // "_de_CH", and for the base file it leaves "".
    name = name.substring(prefix.length(), name.length() - suffix.length() - 1);
    // The base bundle without a locale part maps to a null locale.
    if ("".equals(name)) return null;
    // This drops the leading separator, assumed to be one character ("_").
    name = name.substring(1);
    return LocaleContext.parse(name);
  }
  
  public static ResourceFile fileOf(ResourceFile file, LocaleContext locale) {
  	return fileOf(file, locale, "msg_bundle", "properties");
  }
  
  public static ResourceFile fileOf(ResourceFile file, LocaleContext locale, String prefix, String suffix) {
    // The file is a directory and its path is joined directly with the prefix, so the path must
    // already end with a separator. A null locale resolves to the base bundle file.
    return AppHost.instance().resolve(file.getRoot(), file.getPath() + prefix + (locale != null ? "_" + locale.toCode(false) : "") + "." + suffix);
  }  
  
  public static LocaleContext[] listLocales(ResourceFile file, String prefix, String suffix) {
    try {
      // check all files and verify if message translation bundles
      List<LocaleContext> temp = new ArrayList<LocaleContext>(64);
      String prefixWithSeperator = prefix + "_";
      String suffixWithSeperator = "." + suffix;
      ResourceFile[] files = file.listFiles();
      for (int i = 0; i < files.length; i++) {
        String name = files[i].getName();
        if (name.startsWith(prefixWithSeperator) && name.endsWith(suffixWithSeperator)) {
          // Only names with "_" after the prefix are matched, so the base bundle is never listed.
          // Names that do not parse to a locale are skipped.
          LocaleContext locale = LocaleContext.parse(name.substring(prefixWithSeperator.length(), name.length() - suffixWithSeperator.length()));
          if (locale != null) temp.add(locale);
        }
      }
      return temp.toArray(new LocaleContext[temp.size()]);
    } catch (Exception e) {
      Log.warn("Error listing translation bundle files.", e);
      return new LocaleContext[0];
    }
  }
  
  
  
  
  
  
  
  
  /**
   * Loads (and initializes) a translation bundle. 
   * 
   * @param callback - receives the loaded bundle or the failure.
   * @param file - the bundle file (e.g. test1234.txt).
   * @param locale - the locale context (for the bundle data).
   */
  public static void load(Callback callback, ResourceFile file, LocaleContext locale) {
    load(callback, file, locale, "msg_bundle", "properties");
  }
  
  /**
   * Loads (and initializes) a translation bundle. The name prefix/suffix combination determines
   * the name for the bundle file. Consider this resolves to: test_de_CH.cfg
   * @param callback - receives the loaded bundle or the failure.
   * @param file - the bundle file (e.g. test.cfg).
   * @param locale - the locale context (for the bundle data).
   */
  public static void load(Callback callback, ResourceFile file, LocaleContext locale, String prefix, String suffix) {
    BatchLoader loader = new BatchLoader();
    Holder text;
    try {
      // load text if file exists, otherwise just use default (empty bundle file)
      ResourceFile bundleFile = fileOf(file, locale, prefix, suffix);
      // A missing locale file is not an error. The callback then receives a bundle with no
      // entries.
      if (bundleFile.exists()) {
        text = loader.loadBundleResult(bundleFile, DEFAULT_FORMAT);
      } else {
        text = null;
      }
    } catch (LocalizedException e) {
      callback.accept(e);
      return;
    }
    // Loading is asynchronous, and BundleLoadCallback builds the TranslationBundle once the loader
    // completes.
    loader.start(new BundleLoadCallback(callback, text, locale));
  }


  /**
   * Loads text from a resource and processes it as translation bundle data.
   * @param callback - receives the processed bundle text.
   * @param resource - the text resource with the property bundle data.
   */
  public static void load(Callback callback, TextResource resource) {
    // BundleParser post-processes the loaded text before it reaches the callback.
    BatchLoader.loadTextAsync(new BundleParser(callback), resource, DEFAULT_FORMAT);
  }

  /**
   * Writes a translation bundle.
   * @param destination - the destination to write to.
   * @param text - the text data for the bundle.
   * @param completion - notified when the write is done.
   */
  public static void load(TextDestination destination, String text, Completion completion) {
    Transfer.saveTextAsync(completion, text, destination, DEFAULT_FORMAT);
  }

  
}
