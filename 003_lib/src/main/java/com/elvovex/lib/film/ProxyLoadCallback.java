/*
 * Receives the result of a proxy picture's load, stores the film in its owner under the owner's
 * lock and fans the outcome out to the owner's waiting callbacks; progress updates are forwarded
 * the same way.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.atlas.Atlas;

class ProxyLoadCallback extends ThreadSafeCallback {
	
	final ProxyPicture owner;
	
	final Atlas callback;

	ProxyLoadCallback(ProxyPicture owner, Atlas callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onUpdate(float progress) {
		owner.notifyProgress(progress);
	}
	
	public void setFilm(Film film) {
		try {
			int load = 0;
			
			// lock (critical section)
			synchronized (owner.lock) {
				// set new picture
				owner.picture = film;

				// check if release() was called in the meantime
				if (owner.loadDepth != 0) {
					load = 1;
				} else {
					// A loadDepth of zero means every retain was released during the load, so the
					// film is dropped unless the owner keeps pictures.
					if (!owner.keepPicture) {
						owner.picture = null;
					}
				}
			}
			
			if (load != 0) {
				// render the loaded picture
				if (film != null) {
					// Handing the film to the atlas happens after leaving the lock, and only while
					// some retain is still active.
					film.handle(callback);
				}
			}

			// notify everyone
			owner.notifyLoaded();
		} catch (Exception e) {
			// notify failure
			owner.notifyFailed(e);
		}
	}

	@Override
	public void onFail(Exception cause) {
		owner.notifyFailed(cause);
	}
	
	@Override
	public void onSucceed(Object resource) {
		setFilm((Film)resource);
	}
	
}
