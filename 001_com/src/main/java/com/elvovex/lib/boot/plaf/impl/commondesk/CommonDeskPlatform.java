/*
 * Supplies the archive-loading side of the desktop platform. The synchronous calls hand bytes or a
 * Bitmap straight to ArchiveLoader. The async variants run a TaskRunner job on the given executor
 * and let DecodingCallback or OpeningCallback turn the delivered bytes into the same result. The
 * atlas, surface and texture overrides log a warning and return null, and the reject methods pass
 * a RenderThreadException to the caller's callback. Every override here is final, so subclasses of
 * CommonDeskApp cannot change this behaviour.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.RenderThreadException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.core.exec.Executor;
import com.elvovex.lib.boot.core.gfx.Bitmap;
import com.elvovex.lib.boot.core.gfx.render.ArchiveFile;
import com.elvovex.lib.boot.core.gfx.render.ArchiveFormat;
import com.elvovex.lib.boot.core.gfx.render.Surface;
import com.elvovex.lib.boot.core.gfx.render.Texture;
import com.elvovex.lib.boot.core.gfx.render.atlas.ArchiveCallback;
import com.elvovex.lib.boot.core.system.event.SystemCallback;
import com.elvovex.lib.boot.plaf.impl.commondesk.arch.loader.ArchiveLoader;
import com.elvovex.lib.core.data.TaskRunner;

/**
 * Main class for the CommonDesk platform.
 */
public abstract class CommonDeskPlatform extends CommonDeskApp {
	
	// public methods
	
	protected CommonDeskPlatform(DeskConfig config, boolean preload, boolean test) {
		super(config, preload, test);
	}
	
	@Override 
	protected final String getImageAllocator() {
		return null;
	}

	@Override
	protected final ArchiveCallback newAtlas(String category, int section, int maxSize, boolean mipmap, boolean chop, boolean allowRotate) {
		Log.warn("JavaGL/Atlas Error.", new BootException2("Missing implementation."));
		return null;
	}
	
	@Override 
	protected final void disposeAtlas(ArchiveCallback atlas) {
		Log.warn("JavaGL/Atlas Error.", new BootException2("Missing implementation."));
	}

	@Override
	public final Bitmap loadArchive(byte[] bytes) {
		// Decodes on the calling thread; DecodingCallback also sends its async bytes through this
		// method, so both paths decode the same way.
		return ArchiveLoader.load(bytes);
	}
	
	@Override 
	public final void loadArchiveAsync(Callback callback, Executor executor) {
		// TaskRunner delivers a byte[] to the DecodingCallback, which decodes it with loadArchive
		// and passes the Bitmap, or any error, on to callback.
		TaskRunner.execute(new DecodingCallback(this, callback), executor);
	}
		
	@Override 
	public final ArchiveFile openArchive(Bitmap bitmap, ArchiveFormat image, ArchiveCallback callback, boolean preload) {
		return new ArchiveLoader(bitmap, image, callback, preload);
	}

	@Override 
	public final ArchiveFile openArchiveBytes(byte[] bytes, ArchiveFormat image, ArchiveCallback callback, boolean preload) {
		// Same as openArchive but from raw bytes; OpeningCallback calls this once the async bytes
		// arrive.
		return new ArchiveLoader(bytes, image, callback, preload);
	}

	@Override 
	public final void openArchiveAsync(Callback callback, Executor executor, ArchiveFormat image, ArchiveCallback loaderCallback, boolean preload) {
		// The format, loader callback and preload flag are captured now and applied only when the
		// bytes arrive. The caller's callback then receives the ArchiveFile built by
		// openArchiveBytes.
		TaskRunner.execute(new OpeningCallback(this, callback, image, loaderCallback, preload), executor);
	}
	
	@Override 
	public final Surface createBitmap(int width, int height, ArchiveFormat image) {
		Log.warn("PlatformDesktop Error.", new BootException2("Missing implementation."));
		return null;
	}

	@Override 
	public final Texture createTexture(Bitmap bitmap, ArchiveFormat image, boolean mipmap) {
		Log.warn("PlatformDesktop Error.", new BootException2("Missing implementation."));
		return null;
	}
	
	@Override
	public final void rejectRequest(Callback callback, Executor executor, ArchiveFormat image, boolean preload) {
		// The error goes to callback directly on the calling thread, before this method returns;
		// the same holds for the two reject methods below.
		callback.onError(new RenderThreadException("Missing implementation."));
	}

	@Override
	public final void rejectCallback(Callback callback, Executor executor, SystemCallback systemCallback) {
		callback.onError(new RenderThreadException("Missing implementation."));
	}	
	
	@Override
	public final void rejectSystemRequest(Callback callback, Executor executor, SystemCallback systemCallback) {
		callback.onError(new RenderThreadException("Missing implementation."));
	}
	
	
	// protected methods

	@Override
	protected final String getGraphicsDriver() {
		return null;
	}
	
	@Override
	protected final String getTestInfo() {
		return null;
	}
}
