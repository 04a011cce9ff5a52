package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.emoticon.GuiFactory;

/**
 * Picture that acts as a proxy to the underlying picture.
 */
public class ProxyPicture extends Film {

	/**
	 * Proxies write nothing, so every proxy read back becomes the shared empty instance.
	 */
	public static final AbstractSerializer serializer = new ProxyPictureSerializer();

	/**
	 * Shared instance with no source: it never loads and only shows the default placeholder.
	 */
	public static final ProxyPicture empty = new ProxyPicture((Handle)null);

	/**
	 * Read when a proxy is built, so setDefault only affects proxies created afterwards.
	 */
	private static Surface defaultLoader = GuiFactory.createEmpty();
	
	/**
	 * Wraps the surface so it is centred and offset by its own width and height; the new default
	 * applies only to later proxies.
	 */
	public static void setDefault(Surface surface) {
		defaultLoader = GuiFactory.createAlignedCenterMiddle( GuiFactory.createOffset(surface, surface.getWidth(), surface.getHeight()) );
	}
	
	/**
	 * Source file to load the picture from.
	 */
	final private Handle source;

	/**
	 * Picture (after loading).
	 */
	Film picture;

	/**
	 * Target (placeholder) surface to display while loading.
	 */
	final private Surface target;
	
	/**
	 * True if the target is a TiledSurface and thus scalable.
	 */
	final private boolean scalable; 
	
	/**
	 * Number of load calls not yet released.
	 */
	int loadDepth = 0;

	/**
	 * True if the picture is kept after the last release.
	 */
	boolean keepPicture;
	
	/**
	 * Pending picture load request (and callback).
	 */
	private Callback pendingLoad = null; 

	/**
	 * Additional callbacks to be notified if a picture is still being loaded.
	 */
	private final ObjectList callbacks = new ObjectList(4); 
	
	/**
	 * Generic lock. 
	 */
	final Object lock = new Object();
	
	/**
	 * Uses whatever default placeholder is current at construction time.
	 */
	public ProxyPicture(Handle source) {
		this (source, defaultLoader);
	}
	
	public ProxyPicture(Handle source, Surface target) {
		this.source = source;
		this.pendingLoad = null;
		this.picture = null;
		this.target = target;
		// Only a TiledSurface target can honour the source rectangle in drawGrid; others are
		// stretched whole.
		this.scalable = target instanceof TiledSurface;
		keepPicture = true;
	}
	
	@Override
	public final byte[] getData() {
		// Read picture into a local once, since another thread may null it between the check and
		// the call.
		Film real = picture;
		if (real != null) {
			return real.getData();
		} else {
			// data not loaded
			return null;
		}
	}

	@Override
	public ScaleMode getFormat() {
		Film real = picture;
		if (real != null) {
			return real.getFormat();
		} else {
			// data not loaded
			return null;
		}
	}
	
	@Override
	public final int getSize() {
		Film real = picture;
		if (real != null) {
			return real.getSize();
		} else {
			// data not loaded
			return 0;
		}
	}

	@Override
	public Bitmap getImage() {
		Film real = picture;
		if (real != null) {
			return real.getImage();
		} else {
			// data not loaded
			return null;
		}
	}
	
	@Override
	public void setImage(Bitmap color) {
		Film real = picture;
		if (real != null) {
			real.setImage(color);
		} else {
			// data not loaded
			throw new RuntimeBootException("Proxy film not ready.");
		}
	}
	
	@Override
	public void replaceImage(Bitmap color, Bitmap alpha) {
		Film real = picture;
		if (real != null) {
			real.replaceImage(color, alpha);
		} else {
			// data not loaded
			throw new RuntimeBootException("Proxy film not ready.");
		}
	}	
	
	@Override
	public final MovieFrame getFilmData() {
		Film real = picture;
		if (real != null) {
			return real.getFilmData();
		} else {
			// data not loaded
			return null;
		}
	}
	
	@Override
	public final int getWidth() {
		Film real = picture;
		if (real != null) {
			return real.getWidth();
		} else if (target != null) {
			// use target info
			return target.getWidth();
		} else {
			// data not loaded
			return 0;
		}
	}

	@Override
	public final int getRowStride(int row) {
		Film real = picture;
		if (real != null) {
			return real.getRowStride(row);
		} else if (target != null) {
			// use target info
			return target.getRowStride(row);
		} else {
			// data not loaded
			return 0;
		}
	}
	
	/**
	 * Before loading this falls back to the plain target width, not a width4 value.
	 */
	@Override
	public int getWidth4() {
		Film real = picture;
		if (real != null) {
			return real.getWidth4();
		} else if (target != null) {
			// use target info
			return target.getWidth();
		} else {
			// data not loaded
			return 0;
		}
	}
	
	@Override
	public final int getHeight() {
		Film real = picture;
		if (real != null) {
			return real.getHeight();
		} else if (target != null) {
			// use target info
			return target.getHeight();
		} else {
			// data not loaded
			return 0;
		}
	}

	@Override
	public final int getColumnStride(int column) {
		Film real = picture;
		if (real != null) {
			return real.getColumnStride(column);
		} else if (target != null) {
			// use target info
			return target.getColumnStride(column);
		} else {
			// data not loaded
			return 0;
		}
	}
	
	/**
	 * Before loading this falls back to the plain target height, not a height4 value.
	 */
	@Override
	public int getHeight4() {
		Film real = picture;
		if (real != null) {
			return real.getHeight4();
		} else if (target != null) {
			// use target info
			return target.getHeight();
		} else {
			// data not loaded
			return 0;
		}
	}
	
	/**
	 * Dimensions come from the placeholder until the picture loads, so the drawn size can change
	 * after loading.
	 */
	@Override
	public final void draw(Painter painter, long time) {
		// draw entire image
		drawGrid(painter, 0, 0, getWidth(), getHeight(), 0, 0, getWidth(), getHeight(), time);
	}

	@Override
	public final void draw(Painter painter, int x, int y) {
		// draw entire image
		drawGrid(painter, x, y, getWidth(), getHeight(), 0, 0, getWidth(), getHeight(), 0);
	}

	@Override
	public final void draw(Painter painter, int x, int y, long time) {
		// draw entire image
		drawGrid(painter, x, y, getWidth(), getHeight(), 0, 0, getWidth(), getHeight(), time);
	}
	
	@Override
	public final void draw(Painter painter, int x, int y, int width, int height) {
		// draw entire image
		drawGrid(painter, x, y, width, height, 0, 0, getWidth(), getHeight(), 0);
	}
	
	@Override
	public final void draw(Painter painter, int x, int y, int width, int height, long time) {
		// draw entire image
		drawGrid(painter, x, y, width, height, 0, 0, getWidth(), getHeight(), time);
	}

	@Override
	public final void drawGrid(Painter painter, int destX, int destY, int destWidth, int destHeight, int srcX, int srcY, int srcWidth, int srcHeight) {
		drawGrid(painter, destX, destY, destWidth, destHeight, srcX, srcY, srcWidth, srcHeight, 0);
	}

	/**
	 * Delegate the draw call to the real data (if loaded) or the target surface (before loading).
	 */
	@Override
	public void drawGrid(Painter painter, int destX, int destY, int destWidth, int destHeight, int srcX, int srcY, int srcWidth, int srcHeight, long time) {
		// With neither picture nor target, nothing is drawn.
		Film real = picture;
		if (real != null) {
			// use real picture info
			real.drawGrid(painter, destX, destY, destWidth, destHeight, srcX, srcY, srcWidth, srcHeight, time);
		} else if (target != null) {
			// use target info
			if (scalable) {
				((TiledSurface)target).drawGrid(painter, destX, destY, destWidth, destHeight, srcX, srcY, srcWidth, srcHeight, time);
			} else {
				// draw fully scaled
				target.draw(painter, destX, destY, destWidth, destHeight, time);
			}
		}
	}
	
	/**
	 * Every call increments loadDepth and must be matched by exactly one release(). Only the first
	 * call after a full release starts work; nested calls wait for that load.
	 */
	@Override
	public final void retainWith(VoidCallback callback, Atlas callbackOnUi) {
		int backgroundLoad = 0;
		int foregroundLoad = 0;
		
		// lock (critical section)
		synchronized (lock) {
			// Decide under the lock but act outside it, so callbacks and loading never run while
			// holding the lock.
			if (loadDepth == 0) {
				if (picture == null) {
					backgroundLoad = 1;
				} else {
					foregroundLoad = 1;
				}
			}
			loadDepth++;
		}

		// retain target
		Surface currentTarget = target;
		if (currentTarget != null) {
			// The target is retained on every call, matching the target release on every
			// release().
			currentTarget.retain();
		}
		
		if (backgroundLoad != 0) {
			// there is no current picture: start loading in bg
			loadInBackground(callback, callbackOnUi);
		} else if (foregroundLoad != 0) {
			// already a picture loaded
			Film currentPicture = picture;
			if (currentPicture != null) {
				// Rendering must happen on the UI thread; from other threads it is posted, and the
				// callback fires after rendering.
				if (BootController.systemInfo.isUiThread()) {
					currentPicture.handle(callbackOnUi);
					if (callback != null) {
						callback.succeed();
					}
				} else {
					// post to UI thread
					BootController.systemInfo.runOnUiThread(new ProxyLoadTask(this, currentPicture, callbackOnUi, callback));
				}
			}
		} else {
			// another holder is loading or has loaded the picture: wait for it
			loadInBackground(callback, callbackOnUi);
		}
	}
	
	/**
	 * When loadDepth reaches zero the picture is released. With keepPicture false it is also
	 * dropped, so the next load reloads from source. An unmatched call drives loadDepth negative.
	 */
	@Override
	public final void release() {
		Film currentPicture = null;
		int release = 0;
		
		// lock (critical section)
		synchronized (lock) {
			loadDepth--;
			if (loadDepth == 0) {
				release = 1;
				currentPicture = picture;
				if (!keepPicture) {
					// clear so full unload is triggered
					picture = null;
				}
			}
		}

		// release target
		Surface currentTarget = target;
		if (currentTarget != null) {
			currentTarget.release();
		}
		
		// The picture is released and onUnload runs outside the lock, after the target has been
		// released.
		if (release != 0) {
			// do the full unload
			if (currentPicture != null) {
				currentPicture.release();
			}
			onUnload();
		}
	}

	/**
	 * Called once each time loadDepth falls to zero, even if no picture was loaded.
	 */
	protected void onUnload() {
		// optional hook for subclasses
	}
	
	/**
	 * Concurrent callers share a single load: each callback is queued, and only the caller that
	 * installs pendingLoad starts it.
	 */
	private void loadInBackground(VoidCallback callback, Atlas callbackExecutor) {
		boolean ready = false;

		// lock (critical section)
		synchronized (lock) {
			ready = picture != null;
		}
		
		if (ready) {
			// current picture loaded, notify and we are done
			if (callback != null) {
				callback.succeed();
			}
			return;
		}
		
		// With no source the callback succeeds at once and picture stays null, so the placeholder
		// is used forever.
		if (source != null) {
			if (callback != null) {
				// lock (critical section)
				synchronized (lock) {
					// Queue before checking pendingLoad, so a load finishing in between still
					// notifies this callback.
					callbacks.add(callback);
				}
			}

			Callback newLoad = null;
			
			// lock (critical section)
			synchronized (lock) {
				if (pendingLoad == null) {
					// we need to start the load
					pendingLoad = new ProxyLoadCallback(this, callbackExecutor);
					newLoad = pendingLoad;
				} 
			}
			
			// do the actual load
			if (newLoad != null) {
				load(newLoad, source);
			}
		} else {
			// no source to load data from
			if (callback != null) {
				callback.succeed();
			}
		}
	}

	/**
	 * Snapshot the callbacks under the lock, then notify outside it, so listeners can call back
	 * into this proxy without deadlock.
	 */
	void notifyProgress(float progress) {
		VoidCallback[] everyone; 
		
		// lock (critical section)
		synchronized (lock) {
			everyone = (VoidCallback[])callbacks.toArray(VoidCallback.class); 
		}

		for (int i = 0; i < everyone.length; i++) {
			everyone[i].update(progress);
		}
	}
	
	/**
	 * Called from the callback to notify everyone.
	 */
	final void notifyLoaded() {
		// notify
		VoidCallback[] everyone; 
		
		// lock (critical section)
		synchronized (lock) {
			everyone = (VoidCallback[])callbacks.toArray(VoidCallback.class);
			callbacks.clear();
			pendingLoad = null;
		}
		
		for (int i = 0; i < everyone.length; i++) {
			everyone[i].succeed();
		}
	}
	
	/**
	 * After a failure picture stays null and pendingLoad is cleared, so a later load retries.
	 */
	void notifyFailed(Exception e) {
		// notify failure
		VoidCallback[] everyone; 
		
		// lock (critical section)
		synchronized (lock) {
			everyone = (VoidCallback[])callbacks.toArray(VoidCallback.class);
			callbacks.clear();
			pendingLoad = null;
		}
		
		for (int i = 0; i < everyone.length; i++) {
			everyone[i].fail(e);
		}
	}
	
}
