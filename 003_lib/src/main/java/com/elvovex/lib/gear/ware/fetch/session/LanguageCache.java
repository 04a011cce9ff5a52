/*
 * Keeps the data loaded for one store version of a language store: the current article, the index
 * summary, a record and an ordered map from locale to Locator. loadAll starts one refresh made of
 * three fetches: the domain head, the account helper and the locale index. Calls made while a
 * refresh is pending only add their callback to the pending list, which the shared lock guards.
 * WareRefreshTask receives the three results once the RootLoader reports completion. reloadIfStale
 * uses elapsed time and account changes to decide whether to call loadAll, and load opens a
 * WareSession for one locale. Most accessors assert that they run on the render thread.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.DelegatingNetwork;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.article.Article;
import com.elvovex.lib.gear.ware.article.Locator;
import com.elvovex.lib.gear.ware.article.Summary;
import com.elvovex.lib.gear.ware.article.TranslationRecord;
import com.elvovex.lib.gear.ware.article.Version2;

import java.util.Comparator;

public class LanguageCache extends DelegatingNetwork {
    /**
     * Orders locales with LocaleComparator, so null locales sort after all non-null ones.
     */
    static final Comparator COMPARATOR = new LocaleComparator();

    // immutable state
    final Version2 store;
    // mutable state
    UserId account = null;
    Article currentData = null;
    Summary indexData = null;
    TranslationRecord record = null;
    /**
     * Maps Locale to Locator, with an initial capacity of 128; getItem, getItemAt, size and
     * totalSize read it, and it is cleared when the account changes.
     */
    final OrderedMap items = new OrderedMap(128);
    /**
     * This key and the next two are passed to fetchDomain, fetchHelper and fetchLocales; all three
     * are reset to null when the account changes.
     */
    Key2 headKey = null;
    Key2 ownerKey = null;
    Key2 indexKey = null;
    /**
     * Long.MIN_VALUE is older than any staleness threshold, so the first reloadIfStale after
     * construction or an account reset asks for a refresh.
     */
    long lastRefreshTime;
    /**
     * When set, reloadIfStale waits two more minutes before refreshing.
     */
    boolean stale;
    // Set when the locale items were refreshed or one was removed; the language list clears it.
    boolean modified;
    /**
     * Guards pending and the account check in reloadIfStale; the fetches themselves are started
     * outside it.
     */
    final Object lock = new Object();
    /**
     * Holds the callbacks waiting for the refresh in flight; while it is non-null, loadAll does
     * not start another refresh and reloadIfStale does nothing.
     */
    ObjectList pending;

    /**
     * Takes a LanguageStore, which the superclass holds and getStore casts back; every piece of
     * cached state starts empty.
     */
    LanguageCache(LanguageStore network, Version2 store) {
        super(network);
        // set (default) values
        this.account = null;
        this.store = store;
        this.headKey = null;
        this.ownerKey = null;
        this.indexKey = null;
        this.items.clear();
        this.record = null;
        this.indexData = null;
        this.currentData = null;
        this.lastRefreshTime = Long.MIN_VALUE;
        this.stale = false;
    }

    public LanguageStore getStore() {
        // Reads the superclass network directly, because getNetwork is overridden at the end of
        // this class to call this method; calling that override here would recurse.
        return (LanguageStore) super.getNetwork();
    }

    /**
     * Same as calling "load(callback, null)".
     */
    public void load(Callback callback) {
        load(callback, (Locale) null);
    }

    /**
     * Creates a session for the given locale and refreshes it. Fails if
     * the locale is not among the known items.
     */
    public void load(Callback callback, Locale locale) {
        RenderThreadCheck.check();

        // A null locale skips the membership check and opens a session with no locale.
        if(locale != null) {
            // check locale
            if(!items.containsKey(locale)) {
                // not a valid locale, fail 
                callback.fail(new FullException("LocaleXDoesNotExist[i18n]: Locale \"{0}\" does not exist.", locale));
                // Returns after failing, so no session is created for an unknown locale.
                return;
            }
        }

        // create a "store session"
        WareSession session = new WareSession(this, locale);
        // LocaleLoadTask hands this session to the callback once the refresh succeeds.
        session.refresh(new LocaleLoadTask(this, callback, session));
    }

    /**
     * Refreshes only when no refresh is pending. The window is one minute, twenty minutes when
     * eager, plus two minutes when stale; for example, eager and stale gives 22 minutes.
     */
    public void reloadIfStale(boolean eager) {
        RenderThreadCheck.check();

        // check/try refresh
        boolean doRefresh = false;
        synchronized (lock) {
            if (pending == null) {
                // check account
                UserId account = getStore().getAccount();
                // A null account from the store leaves the cached data and the recorded account as
                // they are.
                if (account != null) {
                    // Resetting lastRefreshTime to Long.MIN_VALUE makes the check below request a
                    // refresh for the new account.
                    if (!account.equals(this.account)) {
                        // account changed, reset data
                        this.account = account;
                        headKey = null;
                        ownerKey = null;
                        indexKey = null;
                        items.clear();
                        record = null;
                        indexData = null;
                        currentData = null;
                        lastRefreshTime = Long.MIN_VALUE;
                        stale = false;
                    }
                }
                long refreshTime = 1 * 60 * 1000;
                if (eager) {
                    refreshTime = 20 * 60 * 1000;
                }
                if (stale) {
                    refreshTime = refreshTime + (2 * 60 * 1000);
                }
                // Example: with the last refresh five minutes ago and eager set, the 20-minute
                // window has not passed, but if currentData is still null the second clause (older
                // than one minute) still triggers a refresh.
                doRefresh = lastRefreshTime < CalendarTime.now() - refreshTime || (lastRefreshTime < CalendarTime.now() - 1 * 60 * 1000 && currentData == null);
            }
        }

        // loadAll is called after the synchronized block has been left; loadAll takes the lock
        // again itself.
        if(doRefresh) {
            // refresh
            loadAll(VoidCallback.EMPTY);
        }
    }

    /**
     * Coalesces refreshes: only the caller that finds pending null starts the fetches, and every
     * caller's callback is queued in pending.
     */
    public void loadAll(VoidCallback callback) {
        RenderThreadCheck.check();

        // check/try refresh
        boolean doReload;
        synchronized (lock) {
            // assign to pending
            ObjectList pending = this.pending;
            if (pending == null) {
                doReload = true;
                pending = new ObjectList(2);
            } else {
                doReload = false;
            }
            pending.add(callback);
            this.pending = pending;
        }

        if(doReload) {
            // check account
            if (account == null) {
                account = getStore().getAccount();
            }

            // actual refresh...
            SettableHolder resultHandler1 = new SettableHolder();
            SettableHolder resultHandler2 = new SettableHolder();
            SettableHolder resultHandler4 = new SettableHolder();
            RootLoader requestHandler = RootLoader.create();

            // 1) refresh "head"
            getStore().fetchDomain(requestHandler.createTracker(resultHandler1), headKey, store);

            // 2) refresh helper for the account
            if (account != null) {
                // Without an account no helper tracker is created, so resultHandler2 is passed on
                // without being set.
                getStore().fetchHelper(requestHandler.createTracker(resultHandler2), ownerKey, store, account);
            }

            // 3) refresh index
            getStore().fetchLocales(requestHandler.createTracker(resultHandler4), indexKey, store);

            // dispatch
            requestHandler.attachDoneCallback(new WareRefreshTask(this, resultHandler1, resultHandler2, resultHandler4));
        }
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * Returns true once currentData has been set, which is also what reloadIfStale's second clause
     * tests.
     */
    public boolean hasData() {
        RenderThreadCheck.check();
        return currentData != null;
    }

    public Article getCurrentData() {
        RenderThreadCheck.check();
        return currentData;
    }
    
    public Summary getIndexData() {
        RenderThreadCheck.check();
        return indexData;
    }

    /**
     * Fetches the helper for any user with a null key, leaves the cached ownerKey alone and does
     * not check the thread.
     */
    public void loadHelper(Callback callback, UserId user) {
        getStore().fetchHelper(callback, null, store, user);
    }

    public long size() {
        RenderThreadCheck.check();
        return items.size();
    }

    /**
     * Sums getFirstOffset over every item in map order; with no items the result is 0.
     */
    public long totalSize() {
        RenderThreadCheck.check();
        long count = 0;
        for (int i = 0; i < size(); i++) {
            Locator item = getItemAt(i);
            count += item.getFirstOffset();
        }
        return count;
    }

    public void loadItemPair(Callback callback, Locale locale) {
        getStore().sendItemPair(callback, store, locale);
    }

    /**
     * Sends the named item and wraps the caller's callback in a ReconnectTask; addLocales does the
     * same.
     */
    public void loadNamed(VoidCallback callback, String content, Locale locale) {
        RenderThreadCheck.check();

        // send item
        getStore().sendItemNamed(new ReconnectTask(this, callback), store, locale, content);
    }

    public void addLocales(VoidCallback callback, Locale... locales) {
        RenderThreadCheck.check();

        // send item
        getStore().sendItemBatch(new ReconnectTask(this, callback), store, locales);
    }

    /**
     * The SessionCallback receives the locale that was requested along with the caller's callback.
     */
    public void loadItem(VoidCallback callback, Locale locale) {
        RenderThreadCheck.check();

        // send item
        getStore().sendRequest(new SessionCallback(this, locale, callback), store, locale);
    }

    /**
     * Passes the caller's callback straight to the store, without a thread check.
     */
    public void loadRecord(VoidCallback callback, UserId user, boolean own) {
        // send item
        getStore().sendItemRecord(callback, store, user, own);
    }

    public Locator getItem(Locale locale) {
        RenderThreadCheck.check();
        return (Locator) items.get(locale);
    }

    /**
     * Narrows the index to int before looking it up in the map.
     */
    public Locator getItemAt(long index) {
        RenderThreadCheck.check();
        return (Locator) items.valueAt((int)index);
    }

    /**
     * Returns the same LanguageStore as getStore, typed as CachedNetwork.
     */
    @Override
    public CachedNetwork getNetwork() {
        return getStore();
    }
}
