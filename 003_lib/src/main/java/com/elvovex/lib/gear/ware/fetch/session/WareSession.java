/*
 * Gives one user a view of translation values held by a LanguageCache, using a LanguageStore as
 * its network. refresh queues callbacks and, for the first caller only, starts parallel loads of
 * new values, changed values and the package index through one RootLoader. WareLoadCallback then
 * merges those results into wareCache and pageCache. A session with adminSession set fills
 * pageCache with per-locale entries and may update or delete them; a user session gets null or a
 * failure from those calls. setCurrentWare throttles lock requests through lockTime, and
 * LockCallback answers them. Most public methods require the render thread.
 */
package com.elvovex.lib.gear.ware.fetch.session;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.DelegatingNetwork;
import com.elvovex.lib.gear.ware.article.Article;
import com.elvovex.lib.gear.ware.article.Locator;
import com.elvovex.lib.gear.ware.article.Summary;
import com.elvovex.lib.gear.ware.article.TranslationEntry;
import com.elvovex.lib.gear.ware.article.TranslationKey;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;

import java.util.Comparator;

/**
 * Ware (language pack) session with functionality for a user.
 */
public class WareSession extends DelegatingNetwork {

	/**
	 * Ordering applied to pageCache keys by WareLoadCallback after each merge.
	 */
	static final Comparator comparator = new WareComparator();

	private final LanguageCache owner;
	/**
	 * Locale being edited in admin mode. Null marks a plain user session.
	 */
	final Locale adminSession;

	/**
	 * wareCache maps text to a TranslationValue. pageCache maps a key to a TranslationEntry, and
	 * its sorted positions serve as ids for getWareById.
	 */
	final OrderedMap wareCache = new OrderedMap(10000);
	final OrderedMap pageCache = new OrderedMap(10000);
	/**
	 * Highest owner key merged so far. It is null before the first load, so the first fetch passes
	 * null as its lower bound.
	 */
	Key2 version = null;

	/**
	 * lastRefresh, stale and callbacks are read and written under lock. callbacks is non-null
	 * exactly while a fetch is running.
	 */
	long lastRefresh;
	boolean stale;
	final Object lock = new Object();
	ObjectList callbacks;

	/**
	 * lockHolder is the entry last passed to setCurrentWare. For lockTime, Long.MIN_VALUE allows a
	 * lock request at once, and Long.MAX_VALUE means a request is in flight.
	 */
	private TranslationEntry lockHolder = null;
	long lockTime = Long.MIN_VALUE;

	WareSession(LanguageCache owner, Locale adminSession) {
		super(owner.getStore());
		this.owner = owner;
		this.adminSession = adminSession;
		this.wareCache.clear();
		this.pageCache.clear();
		this.version = null;
		this.lastRefresh = Long.MIN_VALUE;
		this.stale = false;
	}

	public LanguageStore getSession2() {
		return (LanguageStore) super.getNetwork();
	}

	public LanguageCache getOwner() {
		return owner;
	}

	/**
	 * Threshold worked out: unforced and not stale, it refreshes once lastRefresh is over 10 s
	 * old. Forced waits 300 s. Stale adds 20 s, giving 30 s or 320 s. The initial Long.MIN_VALUE
	 * makes the first call refresh.
	 */
	public void refreshIfStale(boolean force) {
		RenderThreadCheck.check();

		// check
		boolean refresh = false;
		synchronized(lock) {
			// refresh if
			//  * check is overdue
			//      (after 10 seconds or after 5 minutes if requested, 20 seconds later if previously got error results)
			//  * nothing pending
			//  * only if not already fetching right now
			if (callbacks == null && lastRefresh < CalendarTime.currentMillis() - (force ? 5 * 60 * 1000L : 10 * 1000) - (stale ? 20 * 1000 : 0)) {
				refresh = true;
			}
		}

		// refresh
		if (refresh) refresh(VoidCallback.EMPTY);
	}

	/**
	 * It fails at once, before queueing, when the owner has no domain or index data. Otherwise the
	 * callback joins the queue, and only the caller that created the queue starts the loads; later
	 * callers wait for that same result.
	 */
	public void refresh(VoidCallback callback) {
		RenderThreadCheck.check();

		if (owner.getCurrentData() == null || owner.getIndexData() == null) {
			callback.fail(new FullException("Domain is 'null' (maybe different login)."));
			return;
		}

		// start fetch
		boolean first;
		synchronized(lock) {
			ObjectList callbacks = this.callbacks;
			if (callbacks == null) {
				first = true;
				callbacks = new ObjectList(2);
			}
			else {
				first = false;
			}
			callbacks.add(callback);
			this.callbacks = callbacks;
		}

		// do load in background
		if (first) {
			SettableHolder newWares = new SettableHolder();
			SettableHolder changedWares = new SettableHolder();

			// load root and wares
			RootLoader rootLoader = RootLoader.create();

			// get new wares...
			getSession2().fetchPhrase(rootLoader.createTracker(newWares), this.version, owner.getCurrentData().getVersion(), (Locale) null);
			// ...get changed wares
			if (this.adminSession == null) {
				// user wares are only fetched while the cache is still empty
				if (pageCache.size() <= 0) getSession2().sendItem(rootLoader.createTracker(changedWares), owner.getCurrentData().getVersion());
			}
			else {
				// Admin sessions fetch changes for their own locale starting from the current
				// version.
				getSession2().fetchPhrase(rootLoader.createTracker(changedWares), this.version, owner.getCurrentData().getVersion(), this.adminSession);
			}
			// ..get package index
			owner.loadAll(rootLoader.createTracker());

			// transfer newly fetched wares to program cache
			rootLoader.attachDoneCallback(new WareLoadCallback(this, newWares, changedWares));
		}
	}

	public boolean isStale() {
		RenderThreadCheck.check();
		return getOwner().hasData();
	}

	public Article getDomain() {
		return getOwner().getCurrentData();
	}

	public Summary getDomainCache() {
		return getOwner().getIndexData();
	}

	/**
	 * Returns the Locator for the admin locale, or null in a user session.
	 */
	public Locator getWareHolder() {
		if (adminSession != null) return getOwner().getItem(adminSession);
		else return null;
	}

	public TranslationEntry getWareByName(String ware) {
		RenderThreadCheck.check();

		// The lookup key combines the current domain's version, the admin locale and the text. It
		// returns null in user sessions or when no such entry is cached.
		if (adminSession != null) return ((TranslationEntry)pageCache.get(new TranslationKey(getDomain().getVersion(), adminSession, ware)));
		else return null;
	}

	public TranslationEntry getWareById(final long id) {
		RenderThreadCheck.check();

		// id is a position in pageCache's sorted order, cast to int. It stays valid only until a
		// merge or removal changes that order.
		return (TranslationEntry)pageCache.valueAt((int)id);
	}

	public long getWareCount() {
		RenderThreadCheck.check();
		return pageCache.size();
	}

	/**
	 * Switching to a different entry resets lockTime so the new entry can be locked at once.
	 * Reselecting the same entry sends at most one request per 5 s after the last reply. For
	 * example, a reply stamped at 1000 ms allows the next request after 6000 ms. A null item
	 * clears lockHolder and sends nothing.
	 */
	public void setCurrentWare(TranslationEntry item) {
		RenderThreadCheck.check();

		// prevent locking too often
		if (this.lockHolder != item) this.lockTime = Long.MIN_VALUE;
		this.lockHolder = item;

		if (item != null) {
			// only for undefined yet or wares owned by user
			if ((item.isLocked() || item.hasPendVal()) && item.getPendValUser() != null && !item.getPendValUser().equals(getSession2().getAccount())) {
				// it's not yours
			}
			else {
				// lock at most once every 5 seconds
				if (this.lockTime < CalendarTime.currentMillis() - 5000) {
					// Long.MAX_VALUE blocks further requests until LockCallback stamps the reply
					// time.
					this.lockTime = Long.MAX_VALUE;
					getSession2().sendWareRecord(new LockCallback(this, item), item.getKey(), true);
				}
			}
		}
	}

	/**
	 * Unlike most methods here, it does not check the render thread. NameCallback writes the
	 * fetched value into the entry.
	 */
	public void loadWare(VoidCallback callback, TranslationEntry ware) {
		// fill the value
		getSession2().sendWare(new NameCallback(this, ware, callback), ware.getKey());
	}

	/**
	 * On success, WareNameTask stores newName as the entry's pending value for the session
	 * account.
	 */
	public void loadWareAs(VoidCallback callback, TranslationEntry ware, String newName) {
		// fill the pending value
		getSession2().sendWareRecordNamed(new WareNameTask(this, ware, newName, callback), ware.getKey(), newName);
	}

	/**
	 * Each entry is sent as its key paired with its pending value. On success, WareRemoveTask
	 * drops those entries from pageCache. A user session fails without any network call.
	 */
	public void updateWares(VoidCallback callback, TranslationEntry... ware) {
		if (adminSession != null) {
			Pair[] items = new Pair[ware.length];
			for (int i = 0; i < ware.length; ++i) {
				items[i] = new Pair(ware[i].getKey(), ware[i].getPendVal());
			}

			getSession2().loadBatch(new WareRemoveTask(this, ware, callback), items);
		}
		else {
			callback.fail(new FullException("Not in admin mode!"));
		}
	}

	/**
	 * Builds the same key and pending-value pairs as updateWares but sends them through
	 * storeBatch. WareDeleteTask removes the entries from pageCache on success.
	 */
	public void deleteWares(VoidCallback callback, TranslationEntry... ware) {
		if (adminSession != null) {
			Pair[] items = new Pair[ware.length];
			for (int i = 0; i < ware.length; ++i) {
				items[i] = new Pair(ware[i].getKey(), ware[i].getPendVal());
			}

			getSession2().storeBatch(new WareDeleteTask(this, ware, callback), items);
		}
		else {
			callback.fail(new FullException("Not in admin mode!"));
		}
	}

	/**
	 * Returns the same LanguageStore as getSession2, typed as CachedNetwork. getSession2 reads
	 * super.getNetwork, so this override does not call itself.
	 */
	@Override
	public CachedNetwork getNetwork() {
		return getSession2();
	}

}
