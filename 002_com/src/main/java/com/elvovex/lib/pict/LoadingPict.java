package com.elvovex.lib.pict;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.animation.PackedAnimation;
import com.elvovex.lib.base.pict.drawable.Drawable;
import com.elvovex.lib.boot.core.asset.Asset;
import com.elvovex.lib.boot.core.draw.Graphics;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A PictImage that shows a fallback drawable until an asset has been loaded asynchronously. The
 * loaded image is kept only while refCount is above zero, and callbacks are collected until the
 * single load task finishes or fails.
 */
public class LoadingPict extends PictImage {

	/** The codec for this object. */
	public static final AbstractSerializer CODEC = new LoadingPictCodec();
	
	/** An empty, placeholder pict for a default codec value */
	public static final LoadingPict EMPTY = new LoadingPict(null, null);

	/**
	 * Null means there is nothing to load, and load() completes the callback right away.
	 */
	private Asset request;
	/**
	 * Non-null while a load is in flight. It is cleared by finishCallbacks and failCallbacks so
	 * that a later load() can start again.
	 */
	private Callback loadTask;
	private PictImage loaded;
	private Drawable fallback;

	/**
	 * Counts retain/release pairs. A load result that arrives while this is zero is dropped.
	 */
	private int refCount = 0;
	private List callbacks = new ArrayList(4);
	private final Object lock = new Object();

	public LoadingPict(Asset request, Drawable fallback) {
		this.request = request;
		this.loadTask = null;
		this.loaded = null;
		this.fallback = fallback;
	}

	@Override
	public final byte[] getBytes() {
		// The field is read once into a local so that a concurrent release() nulling it cannot
		// cause a null dereference between the check and the use.
		PictImage loaded = this.loaded;
		if (loaded != null) {
			return loaded.getBytes();
		}
		else {
			return null;
		}
	}

	@Override
	public final PackedAnimation getImage() {
		PictImage loaded = this.loaded;
		if (loaded != null) {
			return loaded.getImage();
		}
		else {
			return null;
		}
	}

	@Override
	public final int getWidth() {
		PictImage loaded = this.loaded;
		if (loaded != null) {
			return loaded.getWidth();
		}
		else {
			// With nothing loaded, sizing comes from the fallback, so the fallback must be
			// non-null for any pict that gets measured or drawn.
			return fallback.getWidth();
		}
	}

	@Override
	public final int getWidthForHeight(int height) {
		PictImage loaded = this.loaded;
		if (loaded != null) {
			return loaded.getWidthForHeight(height);
		}
		else {
			return fallback.getWidthForHeight(height);
		}
	}

	@Override
	public final int getHeight() {
		PictImage loaded = this.loaded;
		if (loaded != null) {
			return loaded.getHeight();
		}
		else {
			return fallback.getHeight();
		}
	}

	@Override
	public final int getHeightForWidth(int width) {
		PictImage loaded = this.loaded;
		if (loaded != null) {
			return loaded.getHeightForWidth(width);
		}
		else {
			return fallback.getHeightForWidth(width);
		}
	}

	@Override
	public final void draw(Graphics g, int dx, int dy, int dw, int dh, double trans) {
		PictImage loaded = this.loaded;
		if (loaded != null) {
			loaded.draw(g, dx, dy, dw, dh, trans);
		}
		else {
			// we are not loaded yet so show fallback
			fallback.draw(g, dx, dy, dw, dh, trans);
		}
	}

	/**
	 * This is an asynchronous loading call. Only load if necessary.
	 */
	public final void load(VoidCallback callback) {
		// return if already loaded
		if (loaded == null) {
			// prepare loading if we have a request
			if (request != null) {
				// register callback
				if (callback != null) {
					// The callback is registered before the task check, so a caller arriving while
					// a load is running still gets done/fail from that same task.
					synchronized (lock) {
						callbacks.add(callback);
					}
				}

				// start loading only if there is no load task yet
				Callback loadTask = null;
				synchronized (lock) {
					if (this.loadTask == null) {
						loadTask = new LoadingPictCallback(this);
						this.loadTask = loadTask;
					}
				}
				// called outside of the synchronized block
				if (loadTask != null) {
					// Starting the load outside the lock keeps a callback that fires synchronously
					// from deadlocking when it re-enters notify/finish, which also take the lock.
					loadAsync(loadTask, request);
				}
			}
			else {
				// nothing to load: complete right away
				if (callback != null) {
					callback.succeed();
				}
			}
		}
		else {
			// already loaded: complete right away
			if (callback != null) {
				callback.succeed();
			}
		}
	}

	/** Sets the loaded image if this pict is still retained. */
	final void setLoaded(PictImage loaded) {
		// Only retain the new image if someone still holds this pict. Otherwise the result is
		// discarded and a later retain will load again.
		boolean retainLoaded = false;
		synchronized (lock) {
			if (this.refCount != 0) { // if still needed, then remember
				this.loaded = loaded;
				retainLoaded = true;
			}
		}
		// retain loaded pict if it was used
		if (retainLoaded) {
			// The retain happens outside the lock, so the image can briefly be visible through
			// this.loaded before it is retained.
			loaded.retain();
		}
	}

	/** Notifies all callbacks of new progress. */
	final void notifyProgress(float progress) {
		// A snapshot is taken so callbacks run without holding the lock and may call load() or
		// register more callbacks.
		VoidCallback[] callbacks;
		synchronized (lock) {
			callbacks = (VoidCallback[]) this.callbacks.toArray(new VoidCallback[this.callbacks.size()]);
		}
		for (int i = 0; i < callbacks.length; i++) {
			callbacks[i].update(progress);
		}
	}

	/**
	 * Clears loadTask together with the list, so a load() after completion finds no task and
	 * starts a fresh one if it is needed.
	 */
	final void finishCallbacks() {
		VoidCallback[] callbacks;
		synchronized (lock) {
			callbacks = (VoidCallback[]) this.callbacks.toArray(new VoidCallback[this.callbacks.size()]);
			this.callbacks.clear();
			this.loadTask = null;
		}
		for (int i = 0; i < callbacks.length; i++) {
			callbacks[i].succeed();
		}
	}

	/**
	 * If no one is waiting, the error is only logged, and the next load() retries because loadTask
	 * is reset.
	 */
	final void failCallbacks(LocalizedException e) {
		// get callbacks
		VoidCallback[] callbacks;
		synchronized (lock) {
			callbacks = (VoidCallback[]) this.callbacks.toArray(new VoidCallback[this.callbacks.size()]);
			this.callbacks.clear();
			this.loadTask = null;
		}

		// inform of error
		if (callbacks.length > 0) {
			for (int i = 0; i < callbacks.length; i++) {
				callbacks[i].fail(e);
			}
		}
		else {
			// no callbacks: log the error
			Log.warn("Error loading pict.", e);
		}
	}

	@Override
	public final void retain() {
		retainAndLoad(null);
	}

	/**
	 * Increments the count before loading so that setLoaded sees a non-zero refCount when the
	 * result arrives. The fallback is retained on every call to match release().
	 */
	public final void retainAndLoad(VoidCallback callback) {
		boolean doLoad = false;
		synchronized (lock) {
			refCount++;
			// not loaded?
			if (loaded == null) {
				doLoad = true;
			}
		}

		// load this pict (load completes the callback right away if already loaded)
		if (doLoad || callback != null) {
			load(callback);
		}

		// retain our default pict
		if (this.fallback != null) {
			this.fallback.retain();
		}
	}

	/**
	 * When the count reaches zero the loaded image is released and dropped, and recycle() is
	 * called. The fallback is released on every call.
	 */
	@Override
	public final void release() {
		PictImage loaded = null;
		boolean recycle = false;
		synchronized (lock) {
			refCount--;
			if (refCount == 0) {
				loaded = this.loaded;
				recycle = true;
				this.loaded = null;
			}
		}
		// release loaded image outside of the synchronized block
		if (recycle) {
			if (loaded != null) {
				loaded.release();
			}
			// last user of this pict - release internal data
			recycle();
		}
		// release default pict
		if (this.fallback != null) {
			this.fallback.release();
		}
	}

	/**
	 * Called when the last reference is released.
	 */
	protected void recycle() {}
}
