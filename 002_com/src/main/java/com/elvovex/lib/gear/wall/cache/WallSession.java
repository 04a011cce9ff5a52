package com.elvovex.lib.gear.wall.cache;

import com.elvovex.lib.app.clipboard.LoadFilesTask;
import com.elvovex.lib.core.util.time.Clock;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.gear.remote.service.Service;
import com.elvovex.lib.gear.remote.service.ServiceSession;
import com.elvovex.lib.gear.social.wall.WallMarker;
import com.elvovex.lib.core.data.list.WallKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Session for one wall key. Caches the revision and the last stored marker.
 */
public class WallSession extends ServiceSession {

	/**
	 * Identifies this session within its service; the default session uses a null key.
	 */
	private WallKey key;
	
	/**
	 * A nonzero value makes the sync manager request data at once; fetch, complete and reload
	 * reset it to zero.
	 */
	long revision = 0L;
	long lastSync;
	boolean failed;
	final Object lock = new Object();
	
	/**
	 * Non-null while a revision load is running; collects the listeners told when it finishes.
	 */
	List pendingListeners;

	WallMarker result = null;

	/**
	 * Once true, fetch answers from result without loading again.
	 */
	boolean ready = false;

	/**
	 * Package local constructor.
	 */
	WallSession(WallService service, WallKey key) {
		super(service);
		this.key = key;
		
		this.lastSync = Long.MIN_VALUE;
		this.failed = false;
	}


	public WallService getWall() {
		return (WallService)super.getService();
	}


	public WallKey getKey() {
		return key;
	}


	/**
	 * Triggers a check of the wall's revision if the last check is older than 30 seconds
	 * (1 minute if occasional, 2 minutes more after a failure) and none is pending.
	 */
	public void refresh(boolean occasional) {
		RenderThreadCheck.check();
		
		boolean schedule;
		synchronized(lock) {
			if (pendingListeners == null) {
				// trigger pull/load of current revision
				schedule = (lastSync < Clock.now() - (occasional ? 1 * 60 * 1000 : 30 * 1000) - (failed ? 2 * 60 * 1000 : 0));
			} else {
				// schedule already pending
				schedule = false;
			}
		}
		
		if (schedule) {
			addListener(VoidCallback.NONE);
		}
	}


	/**
    * Trigger an update of the wall's last revision.
    */
	public void addListener(VoidCallback listener) {
		RenderThreadCheck.check();
		
		boolean schedule;
		synchronized(lock) {
			// Only the first listener starts a load; later ones join the pending list and are told
			// together.
			if (pendingListeners == null) {
				// schedule trigger
				schedule = true;
				pendingListeners = new ArrayList(2);
			} else {
				// schedule already pending
				schedule = false;
			}
			pendingListeners.add(listener);
		}

		if (schedule) {
			getWall().loadIfOwned(new RevisionCallback(this), key);
		}
	}
	
	
	public long getRevision() {
		return revision;
	}


	public void loadData(Callback callback, String offers) {
		getWall().load(callback, key, offers);
	}

	public void publish(VoidCallback listener, WallMarker marker) {
		getWall().store(listener, marker);
	}


	/**
	 * Marks the marker as loaded and clears the revision before storing, so fetch sees it right
	 * away.
	 */
	public void complete(VoidCallback listener, WallMarker marker) {
		RenderThreadCheck.check();
		
		ready = true;
		result = marker;
		revision = 0L;
		
		getWall().storeForOwner(new LoadFilesTask(this, listener), marker);
	}


	/**
	 * Answers from the cached marker once loaded; otherwise loads through the service, and the
	 * callback fills the cache.
	 */
	public void fetch(Callback callback) {
		RenderThreadCheck.check();
		
		if (ready) {
         // already loaded
			callback.succeed(result);
		} else {
		   // need to load
	      getWall().loadWithCallback(new FetchCallback(this, callback), key);
		}
	}


	public void fetchRange(Callback callback, long offset, long limit, WallMarker marker) {
      getWall().loadRange(callback, offset, limit, key, marker);
	}


	@Override
	public Service getService() {
		return getWall();
	}


}
