package com.elvovex.lib.codec;

import com.elvovex.lib.loader.ByteLoadCallback;
import com.elvovex.lib.loader.TextLoadCallback;
import com.elvovex.lib.boot.logging.HistoryLoadCallback;
import com.elvovex.lib.i18n.LocaleLoadListener;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.host.resource.Asset;
import com.elvovex.lib.boot.host.resource.Resource;
import com.elvovex.lib.boot.host.resource.Store;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.host.util.track.Tracked;
import com.elvovex.lib.app.cache.spi.Theme;
import com.elvovex.lib.io.CharsetReader;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.codec.binary.QueuedByteInput;
import com.elvovex.lib.core.codec.config.Config;
import com.elvovex.lib.font.bitmap.BitmapFont;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.text.encoding.TextEncoding;
import com.elvovex.lib.i18n.BundleMessages;
import com.elvovex.lib.i18n.Messages;
import com.elvovex.lib.i18n.MessageBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A BatchLoader waits until multiple load actions have ended and then notifies a callback.
 * 
 */
public final class BatchLoader {

    /** Whether loaded objects are released if any load fails. */
    private boolean trackingEnabled;

    /** The lock for this batch. */
    private final Object lock = new Object();

    /** Loaded objects to be released if any load fails. */
    private List<Tracked> listeners = new ArrayList<Tracked>();

    /** Collection of errors if there were any. */
    private List<LocalizedException> failures = new ArrayList<LocalizedException>();

    /** A callback or null. */
    private VoidCallback callback = null;

    /** The number of expected completions before we notify callback. */
    private int expected = 0;

    /** The number of completions so far to be compared with expected. */
    private int completed = 0;

    /** The number of errors so far. */
    private int failed = 0;

    /**
     * Tracking is on by default.
     */
    public BatchLoader() {
        this(true);
    }
    
    public BatchLoader(final boolean enableTracking) {
        trackingEnabled = enableTracking;
    }

    /**
     * Requests to load data from a given resource. Once the data is available the success method
     * is called.
     */
    public static void loadBytes(final Callback listener, final Resource resource) {
        // open resource
        QueuedByteInput source = QueuedByteInput.create(resource.open());

        // request to read all contents
        FilteredReader.wrap(source).process(new ByteLoadCallback(listener, resource));
    }

    /**
     * Loads a text file from resource synchronously using the default encoding.
     */
    public static String loadTextSync(final Resource resource) throws LocalizedException {
        return loadTextSync(resource, CharsetReader.DEFAULT_CHARSET);
    }

    /**
     * Loads a text file from resource synchronously.
     */
    public static String loadTextSync(final Resource resource, final TextEncoding textEncoding)
            throws LocalizedException {
        // The reader is reset in finally, so it is cleared on both success and failure.
        CharsetReader textReader = null;
        try {
            textReader = CharsetReader.wrap(new QueuedByteInput(resource.open()), textEncoding);
            return textReader.readChars().toString();
        } finally {
            if (textReader != null) {
                textReader.reset();
                textReader = null;
            }
        }
    }

    /**
     * Requests to load a text file from resource. Once the text is available the success method
     * is called.
     */
    public static void loadTextAsync(final Callback listener, final Resource resource) {
        // Null encoding is handed to CharsetReader, which picks its own default.
        loadTextAsync(listener, resource, (TextEncoding) null);
    }

    /**
     * Requests to load a text file from resource. Once the text is available the success method
     * is called.
     */
    public static void loadTextAsync(
            final Callback listener,
            final Resource resource,
            final TextEncoding textEncoding) {
        // open resource
        QueuedByteInput source = QueuedByteInput.create(resource.open());

        // wrap in a text reader
        CharsetReader text = CharsetReader.wrap(FilteredReader.wrap(source), textEncoding);

        // request to read all text
        text.process(new TextLoadCallback(listener, resource));
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Creates a custom completion listener for loading operations.
     */
    public VoidCallback createCallback() {
        // Counts one more expected completion; the returned listener must end with done or fail
        // exactly once.
        expected++;
        return new BatchCompletionListener(this);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Creates a custom completion listener for loading a resource operation.
     */
    public Callback createDefaultListener() {
        return createListener(null);
    }

    /**
     * Creates a custom completion listener for loading a resource operation.
     */
    public Callback createListener(SettableHolder holder) {
        // Counts one more expected completion; the holder may be null.
        expected++;
        return new ForwardingListener(this, holder);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // LOCAL RESOURCES
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private Callback createResultListener(Holder holder, Resource resource) {
        // All stored, streamed and local loads go through here so each counts once towards
        // expected.
        expected++;
        return new HistoryLoadCallback(this, holder, resource);
    }


    /**
     * Loads a text file from resource asynchronously.
     */
    public Holder loadTextResult(final Resource resource) {
        Holder holder = new Holder();
        // The listener and its expected count are made before the load starts so a fast result
        // cannot finish the batch early.
        loadTextAsync(this.createResultListener(holder, resource), resource);
        return holder;
    }

    /**
     * Loads a text file from resource asynchronously with the given encoding.
     */
    public Holder loadTextResult(final Resource resource, final TextEncoding textEncoding) {
        Holder holder = new Holder();
        loadTextAsync(this.createResultListener(holder, resource), resource, textEncoding);
        return holder;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // STORED RESOURCES
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public Holder loadStored(final Resource resource) {
        Holder holder = new Holder();
        AppHost.draw().load(this.createResultListener(holder, resource), resource);
        return holder;
    }

    /**
     * Requests to load data from a given resource. Once the data is available the success method
     * is called.
     */
    public Holder loadStoredBytes(final Resource resource) {
        Holder holder = new Holder();
        AppHost.draw().loadBytes(this.createResultListener(holder, resource), resource);
        return holder;
    }

    /**
     * Requests to load the given resource via Config.
     */
    public Holder loadProcessed(final Resource resource) {
        Holder holder = new Holder();
        Config.apply(this.createResultListener(holder, resource), resource);
        return holder;
    }

    /**
     * Requests to load the given resource with the given scale mode.
     */
    public Holder loadStoredScaled(final Resource resource, ScaleMode scaleMode) {
        Holder holder = new Holder();
        AppHost.draw().load(this.createResultListener(holder, resource), resource, scaleMode);
        return holder;
    }

    /**
     * The result is keyed to the resolution resource, which also names the resource in error text.
     */
    public Holder loadResolved(final Resource baseBitmap, final Resource resolution) {
        Holder holder = new Holder();
        BitmapFont.resolve(this.createResultListener(holder, resolution), baseBitmap, resolution);
        return holder;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // STREAMED RESOURCES
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Loads audio from the given resource.
     */
    public Holder loadAssetAsync(final Resource resource) {
        Holder holder = new Holder();
        AppHost.audio().load(this.createResultListener(holder, resource), resource);
        return holder;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Loads audio from the given resource together with the given handle.
     */
    public Holder loadAssetAsync(final Resource resource, final Handle asset) {
        Holder holder = new Holder();
        AppHost.audio().load(this.createResultListener(holder, resource), resource, asset);
        return holder;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public Holder loadAssetBytesAsync(final Resource resource) {
        Holder holder = new Holder();
        AppHost.audio().loadBytes(this.createResultListener(holder, resource), resource);
        return holder;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public Holder loadAsync(final Asset asset) {
        Holder holder = new Holder();
        Theme.load(this.createResultListener(holder, asset), asset);
        return holder;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // BUNDLES
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public Holder loadBundle(final Store bundle) {
        return loadBundle(bundle, "msg_bundle", "properties");
    }

    /**
     * Listing is synchronous, so the expected count is raised and met at once.
     */
    public Holder loadBundle(final Store bundle, final String prefix, final String suffix) {
        expected++;
        Holder holder = new Holder();
        holder.value = BundleMessages.listLocales(bundle, prefix, suffix);
        onResult(holder.value);
        return holder;
    }

    public Holder loadBundleLocales(final Store bundle) {
        return loadBundleLocales(bundle, "msg_bundle", "properties");
    }

    /**
     * Loads all translations available for a resource bundle.
     */
    public Holder loadBundleLocales(final Store bundle, final String prefix, final String suffix) {
        Holder holder = new Holder();
        Locale[] locales = BundleMessages.listLocales(bundle, prefix, suffix);
        // With no locales nothing is expected and the holder stays empty; all locales share one
        // expected count.
        if (locales.length > 0) {
            expected++;
            Messages[] translations = new Messages[locales.length];
            for (int i = 0; i < locales.length; i++) {
                final Locale locale = locales[i];
                BundleMessages.load(
                        new PartsLoader(
                                this, translations, locales, holder, bundle, prefix, locale,
                                suffix),
                        bundle,
                        locale,
                        prefix,
                        suffix);
            }
        }
        return holder;
    }

    public Holder loadBundleLocale(final Store bundle, final Locale locale) {
        return loadBundleLocale(bundle, locale, "msg_bundle", "properties");
    }

    /**
     * Loads a translation for a given locale. Without a locale, the result is empty translations.
     *
     * @param bundle
     *         The store of the resource bundle.
     * @param locale
     *         The locale of the resource bundle translation needed.
     * @param prefix
     *         A file name prefix like "bundle" for "bundle_de.properties".
     * @param suffix
     *         A file suffix like "properties" for "bundle.properties" and "bundle_de.properties".
     */
    public Holder loadBundleLocale(
            final Store bundle,
            final Locale locale,
            final String prefix,
            final String suffix) {
        Holder holder = new Holder();
        // A null locale completes at once with empty translations and adds nothing to expected.
        if (locale == null) {
            holder.value = MessageBundle.EMPTY;
        } else {
            expected++;
            BundleMessages.load(
                    new LocaleLoadListener(this, holder, bundle, prefix, locale, suffix),
                    bundle,
                    locale,
                    prefix,
                    suffix);
        }
        return holder;
    }

    /**
     * Loads a translation for a given locale into the result.
     */
    public Holder loadBundleLocaleResult(
            final Store bundle,
            final Locale locale,
            final String prefix,
            final String suffix) {
        Holder holder = new Holder();
        // Failures are reported as errors loading the bundle store.
        BundleMessages.load(this.createResultListener(holder, bundle), bundle, locale, prefix, suffix);
        return holder;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Sets the callback to notify about progress and once all loads ended.
     */
    public void start(final VoidCallback callback) {
        // Starting the batch with nothing pending completes at once in notifyIfComplete.
        synchronized (lock) {
            this.callback = callback;
            // The callback must not be null; it is used directly.
            this.callback.update(0f);
            this.notifyIfComplete();
        }
    }


    private void notifyIfComplete() {
        // The batch ends only when every expected load has reported back, success or failure.
        if (expected == completed) {
            // we are done! notify callback
            final boolean done = (failed == 0);

            // On failure with tracking on, every tracked result loaded so far is released.
            if (!done && trackingEnabled) {
                // failure! release all objects loaded
                for (int i = 0; i < listeners.size(); i++) {
                  listeners.get(i).release();
                }
            }

            // the reset for next set of loadings
            listeners.clear();
            expected = 0;
            completed = 0;
            failed = 0;

            // make a local, pointer to the callback before we reset it
            final VoidCallback localCallback = callback;
            this.callback = null;

            // notify
            if (done) {
                localCallback.update(1f);
                try {
                    localCallback.succeed();
                } catch (Exception ex) {
                    Log.warn("Error handling success.", ex);
                }
            } else {
                localCallback.update(1f);
                try {
                    // The failures are bundled; a single failure is passed through unbundled.
                    final LocalizedException failure = CompositeFailure.bundle(failures.toArray(new LocalizedException[failures.size()]));
                    failures.clear();
                    // failures is cleared only on this path, and is left as is when the batch
                    // succeeds.
                    localCallback.fail(failure);
                } catch (Exception ex) {
                    Log.warn("Error handling failure.", ex);
                }
            }
        } else if (expected > 0) {
            // we are not done... so notify about loading progression
            this.callback.update((float) (completed - failed) / (float) expected);
        }
    }

    // basically used by BatchCompletionListener
    final void markCompleted() {
        // Without a started callback the count is kept and checked later in start.
        synchronized (lock) {
            completed++;
            if (callback != null) {
                this.notifyIfComplete();
            }
        }
    }

    void onResult(final Object result) {
        synchronized (lock) {
            // track all objects avoiding client from having to do so..
            if (result instanceof Tracked) {
                // Only Tracked results are kept for release on failure.
                listeners.add((Tracked) result);
            }

            completed++;
            if (callback != null) {
                this.notifyIfComplete();
            }
        }

    }

    void onFailure(final LocalizedException failure) {
        synchronized (lock) {
            // remember failure
            failures.add(failure);
            // A failure counts as completed too, so the batch still ends.
            completed++;
            failed++;
            if (callback != null) {
                this.notifyIfComplete();
            }
        }

        // debug
        if (!(failure instanceof CompositeFailure) && failure != null) {
            Log.debug(failure.toString());
        }
    }


}
