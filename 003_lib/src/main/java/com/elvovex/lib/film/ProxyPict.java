package com.elvovex.lib.film;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.emoticon.GuiFactory;

/**
 * A Picture class that does not really contain a toonData object but rather
 * implements the Picture class as a proxy. It provides asynchronous loading
 * methods. If loaded then it actually loads the underlying pict and then remains
 * as a proxy using the pict for all purposes.
 * 
 * Unless a fallback surface is given, the surface set with
 * {@link #setDefaultLoader(Surface)} is used while the pict is not loaded.
 * 
 * While the pict is not loaded, the fallback surface (loading indicator) is
 * drawn instead.
 */
public class ProxyPict extends Picture2 {
	
	public static final AbstractSerializer TYPE = new ProxyPictFactory();
	
	/** Common empty picture. */
	public final static ProxyPict EMPTY = new ProxyPict((Handle) null);

	private static Surface defaultLoader = GuiFactory.createEmpty(); // some surface used as the "not ready" view

	/**
	 * A null source means loadPict never loads and the proxy always draws its fallback.
	 */
	private final Handle source; // if null it indicates that the proxy is forced to stay EMPTY!
	Picture2 pict;
	// defines the fallback surface (if not ready)
	private final Surface fallback;  // may be null or a non-tiled surface
	/**
	 * Decided once at construction, so drawGrid can pick tiled or plain drawing without a type
	 * check.
	 */
	private final boolean fallbackIsStream;
	
	/**
	 * Counts holders from loadAsync; release() decrements it, and only the drop to zero frees the
	 * picture.
	 */
	int loadCount = 0;
	/**
	 * Starts true, so a loaded picture survives the last release and is not fetched again.
	 */
	boolean keepPict; // if true, we keep our pict for reuse (no need to load multiple times)

	// loader currently running (null if none)
	private Callback pending;
	
	// callbacks waiting for the loading to finish
	private final ObjectList<VoidCallback> waiters = new ObjectList<>(4);

	// thread safety
	final Object lock = new Object();

    /** Creates a new ProxyPict without file but with a customized surface. */
    public ProxyPict(Surface fallback) {
    	this(null, fallback);
    }
    
    /**
     * Creates a new ProxyPict with given file.
     */
    public ProxyPict(Handle source) {
    	this(source, defaultLoader);
    }
    
    /**
     * Creates a new ProxyPict with given file and a customized surface to
     * use while loading the actual picture.
     */
    public ProxyPict(Handle source, Surface fallback) {
    	this.source = source;
    	this.pending = null;
    	this.pict = null;
    	this.fallback = fallback;
    	// Whether the fallback draws as tiles; null counts as not tiled.
    	this.fallbackIsStream = fallback instanceof TiledSurface;  
    	this.keepPict = true;
    }
    
    /**
     * Sets a default loader surface which is used if no other loader surface is
     * set with the particular pict. The surface is sized to its own size and
     * also aligned to center/middle.
     */
    public static void setDefaultLoader(Surface loader) {
    	// The given loader is wrapped at its own size and centred, so it is not stretched to the
    	// target area.
    	ProxyPict.defaultLoader = GuiFactory.createAlignedCenterMiddle(GuiFactory.createOffset(loader, loader.getWidth(), loader.getHeight()));	
    }
    
    @Override
    public final byte[] getBytes() {
    	// The field is read once so a concurrent release cannot null it between the check and the
    	// use.
    	Picture2 localPict = pict;
    	if (localPict != null) {
    		return localPict.getBytes();
    	}
    	return null; // not yet known
    }
    
    @Override
    public ScaleMode getFormat() {
    	Picture2 localPict = pict;
    	if (localPict != null) {
    		return localPict.getFormat();
    	}
    	return null; // format not yet known
    }
    
    @Override
    public final int getSize() {
    	Picture2 localPict = pict;
    	if (localPict != null) {
    		return localPict.getSize();
    	}
    	return 0; // size not yet known
    }

    @Override
    public final Bitmap getColor() {
    	Picture2 localPict = pict;
    	if (localPict != null) {
    		return localPict.getColor();
    	}
    	return null; // not yet known
    }
    
    @Override
    public void setFrame(Bitmap color) {
        Picture2 localPict = pict;
        if (localPict != null) {
            localPict.setFrame(color);
        } else {
        	throw new RuntimeBootException("Proxy pict not ready.");
        }
    }

    @Override
    public void setRange(Bitmap first, Bitmap second) {
    	Picture2 localPict = pict;
    	if (localPict != null) {
    		localPict.setRange(first, second);
    	} else {
    		throw new RuntimeBootException("Proxy pict not ready.");
    	}
    }
    
    @Override
    public final MovieFrame getFilm() {
    	Picture2 localPict = pict;
    	if (localPict != null) {
    		return localPict.getFilm();
    	}
    	return null; // not yet known
    }
    
    @Override
    public final boolean isScalable() {
    	Picture2 localPict = pict;
    	if (localPict != null) {
    		return localPict.isScalable();
    	}
    	return false; // not yet known (default never scalable)
    }
    
    @Override
    public final Film getProxy() {
    	Picture2 localPict = pict;
    	if (localPict != null) {
    		return localPict.getProxy();
    	}
    	return null; // enforce caller to check for null!
    }
    
    @Override
    public final int getWidth() {
		// Width and height fall back to the loading surface, so layout has a size before loading
		// ends.
		if (pict != null) {
			return pict.getWidth();
		}
		if (fallback != null) {
			return fallback.getWidth();
		}
		return 0; // width unknown
    }

    @Override
    public final int getRowStride(int x) {
    	Picture2 localPict = pict;
    	if (localPict != null) {
			return localPict.getRowStride(x);
		}
		if (fallback != null) {
			return fallback.getRowStride(x);
		}
		return 0; // width unknown
    }

    @Override
    public int getWidth3() {
		if (pict != null) {
			return pict.getWidth3();
		}
		// The fallback has no separate third width, so its plain width is used.
		if (fallback != null) {
			return fallback.getWidth();
		}
		return 0; // width unknown
    }

    @Override
    public final int getHeight() {
    	Picture2 localPict = pict;
    	if (localPict != null) {
			return localPict.getHeight();
		}
		if (fallback != null) {
			return fallback.getHeight();
		}
		return 0; // height unknown
    }

    @Override
    public final int getColumnStride(int y) {
    	Picture2 localPict = pict;
    	if (localPict != null) {
			return localPict.getColumnStride(y);
		}
		if (fallback != null) {
			return fallback.getColumnStride(y);
		}
		return 0; // height unknown
    }

    @Override
    public int getHeight3() {
    	Picture2 localPict = pict;
    	if (localPict != null) {
			return localPict.getHeight3();
		}
		if (fallback != null) {
			return fallback.getHeight();
		}
		return 0; // height unknown
    }

    @Override
    public final void draw(Painter painter, long time) {
		// draw
		drawGrid(painter, 0, 0, getWidth(), getHeight(), 0, 0, getWidth(), getHeight(), time);    	
    }
    
    @Override
    public final void draw(Painter g, int x, int y) {
		// draw
		drawGrid(g, x, y, getWidth(), getHeight(), 0, 0, getWidth(), getHeight(), 0);    	
    }
    
    @Override
    public final void draw(Painter g, int x, int y, long time) {
		// draw
		drawGrid(g, x, y, getWidth(), getHeight(), 0, 0, getWidth(), getHeight(), time);    	
    }
    
    @Override
    public final void draw(Painter g, int x, int y, int width, int height) {
		// draw
		drawGrid(g, x, y, width, height, 0, 0, getWidth(), getHeight(), 0);    	
    }
    
    @Override
    public final void draw(Painter g, int x, int y, int width, int height, long time) {
		// draw
		drawGrid(g, x, y, width, height, 0, 0, getWidth(), getHeight(), time);    	
    }
    
    @Override
    public final void drawGrid(Painter g, int x, int y, int width, int height, int sx, int sy, int sw, int sh) {
		// draw
		drawGrid(g, x, y, width, height, sx, sy, sw, sh, 0);    	
    }

    @Override
    public final void drawGrid(Painter g, int x, int y, int width, int height, int sx, int sy, int sw, int sh, long time) {
    	Picture2 localPict = pict;
    	if (localPict != null) {
    		// just forward the command for drawing
    		localPict.drawGrid(g, x, y, width, height, sx, sy, sw, sh, time);

    	} else {
	    	// forward to fallback
	    	if (fallback != null) {
	    		if (fallbackIsStream) {
	    			((TiledSurface) fallback).drawGrid(g, x, y, width, height, sx, sy, sw, sh, time);
	    		} else {
	    			// not a tiled surface
	    			fallback.draw(g, x, y, width, height, time);
	    		}
	    	}
    	}	
    }

    /** Loads/prepares the picture without blocking asynchronously. Provides progress updates. */
    public final void loadAsync(VoidCallback callback, Atlas frame) {
    	// first, let's check if we are already working on it
    	boolean load = false;
    	boolean notify = false;
    	// just inside the sync block we check if we're already working on it (or have in store) and then adjust state
    	synchronized (lock) {
	    	// Only the first holder starts a load or prepare; later holders just increase the
	    	// count.
	    	if (loadCount > 0) {
	    		// another party already holds the proxy
	    		
	    	} else {
        		if (pict == null) {
        			// we need to load the picture
        			load = true;
        	    	
        		} else {
        			// we kept the picture from before and only need to prepare it
        			notify = true;
        		}
	    	}
	    	
	    	// last, we take note of this new instance now joining
	    	loadCount += 1; // reference count
    	}

    	// always retain the fallback as well (released again in release())
    	if (fallback != null) {
    		// Retained once per loadAsync call, so every call must be matched by one release().
    		fallback.retain();
    	}
    	
		if (load) {
			// start loading
			loadPict(callback, frame);			
			
		} else if (notify) {
			Picture2 localPict = pict;
			if (localPict != null) {
				// Preparing the picture for the atlas must run on the main thread, so off-thread
				// callers hand it over.
				if (BootController.systemInfo.isUiThread()) {
					localPict.handle(frame);
					// and we can signal end immediately
					if (callback != null) {
						callback.succeed();
					}
				} else {
					// prepare on the main thread
					BootController.systemInfo.runOnUiThread(new ProxyPictReady(this, localPict, frame, callback));
				}
			}
		} else {
			// another holder is loading or has loaded the picture: wait for it
			loadPict(callback, frame);
		}
    }
    
    public final void loadWithDefault(VoidCallback callback) {
    	// get a frame
    	Atlas frame = BootController.contentLoader.getAtlas();
    	
    	// load this now
    	loadPict(callback, frame);
    }
    
    /**
     * Starts at most one load per proxy; every caller's callback is queued and told once the
     * shared load ends.
     */
    private void loadPict(VoidCallback callback, Atlas frame) {    	
    	boolean hasPict;
    	synchronized (lock) {
    		// check if we have loaded or still need to load
    		hasPict = (pict != null);
    	}
    	
    	if (hasPict) {
    		// already loaded
    		if (callback != null) {
                callback.succeed();
            }
    		
    	} else if (source != null) {
    		// the callback gets informed about the progress and the result
    		if (callback != null) {
    			// The callback is queued before the loader starts, so a fast finish cannot miss
    			// it.
    			synchronized (lock) {
    				// we'll add a waiter to get informed about the progress
    				waiters.add(callback);
    			}
    		}

    		// let's check if we already had started to load
    		Callback callback2 = null;
    		synchronized (lock) {
    			// we just start loading if not already being loaded
    			if (pending == null) {
    				// the loader reports progress and results to the waiters
    				pending = new ProxyPictLoader(this, frame);
    				callback2 = pending;
    			}
    		}

    		// load outside of the sync block
    		if (callback2 != null) {
    	    	// Run outside the lock, since the loader may call back and take the lock from
    	    	// another thread.
    	    	load(callback2, source);
    		}
    		
    	} else {
    		// loading not possible if no source was given!
    		if (callback != null) {
                callback.succeed();
            }
    	}
    }
    

    /**
     * Holds no encoded data of its own (it is written without any, and its picture comes from its
     * source and is kept for reuse), so there is nothing to drop.
     */
    @Override
    public void recycle() {
    }

    /** Called after the last instance was released. */
    protected void onStart() {
    	// to be overridden
    }
    
    /** Hook for subclasses. */
    protected void onStop() {
    	// to be overridden
    }

	/** Occurs whenever we have made progress on loading the picture. */
	final void notifyProgress(float progress) {
		// synchronized access to waiters
		VoidCallback[] callbacks;
		synchronized (lock) {
			// Waiters are copied under the lock and called outside it, so callbacks can call back
			// into this proxy without deadlock.
			callbacks = waiters.toArray(VoidCallback.class);
		}
		
		// call all waiters
		for (int i = 0; i < callbacks.length; i++) {
			callbacks[i].update(progress);
		}
	}
	
	/** Occurs whenever the loading is finished and all waiters receive a call. */
	final void notifyLoaded() {
		// synchronized access to waiters
		VoidCallback[] callbacks;
		synchronized (lock) {
			callbacks = waiters.toArray(VoidCallback.class);
			// Clearing waiters and pending together lets a later load start fresh.
			waiters.clear();
			pending = null;
		}
		
		// call all waiters
		for (int i = 0; i < callbacks.length; i++) {
			callbacks[i].succeed();
		}
	}

	/** Occurs whenever the loading fails and all waiters receive an error call. */
	void notifyFailed(Exception error) {
		// synchronized access to waiters
		VoidCallback[] callbacks;
		synchronized (lock) {
			callbacks = waiters.toArray(VoidCallback.class);
			waiters.clear();
			pending = null;
		}
		
		// call all waiters
		for (int i = 0; i < callbacks.length; i++) {
			callbacks[i].fail(error);
		}
	}
	
    @Override
    public final void release() {
    	Picture2 localPict = null;
    	boolean stop = false;
    	synchronized (lock) {
	    	// one instance released
	    	loadCount--;
    	
	    	// Work only on the last release; earlier holders still need the picture.
	    	if (loadCount == 0) {
    			// the last instance was released
	    		localPict = pict;
    			if (!keepPict) {
        			pict = null;  // drop the pict, it has to be loaded again
    			}
        		stop = true;
    		}
    	}
    	
    	// release the fallback reference retained in loadAsync
    	if (fallback != null) {
    		fallback.release();
    	}
    	
		if (stop) {
			if (localPict != null) {
				localPict.release();
			}	
			// Called once the last holder is gone.
			onStart();
		}		
    }
	
}
