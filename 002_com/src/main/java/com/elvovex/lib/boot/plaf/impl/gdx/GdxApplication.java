/*
 * Ties the platform layer to libgdx. Each lifecycle callback first records the calling thread,
 * which isMainThread compares against. initialize creates the thread pool that enqueue and the
 * worker counts share, and clearState disposes of it. Elapsed time is measured from startNanos.
 * Images arrive as encoded bytes and are decoded with a libgdx Pixmap. They are then turned into
 * RGBA or ARGB bytes or a pixel buffer and handed to DrawFactory or Bitmap, after which the Pixmap
 * is disposed.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.elvovex.lib.boot.api.FrameHandler;
import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.api.draw.Model;
import com.elvovex.lib.boot.api.draw.PainterListener;
import com.elvovex.lib.boot.draw.Renderable;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.boot.draw.Surface;
import com.elvovex.lib.boot.api.draw.buffer.impl.util.ByteBuffers;
import com.elvovex.lib.boot.api.draw.color.ColorOrder;
import com.elvovex.lib.boot.api.draw.buffer.impl.DrawFactory;
import com.elvovex.lib.boot.api.draw.buffer.impl.ListenerImpl;
import com.elvovex.lib.boot.api.draw.buffer.impl.ModelImpl;
import com.elvovex.lib.boot.api.draw.buffer.impl.RenderableImpl;
import com.elvovex.lib.boot.api.draw.buffer.impl.ScalableImageImpl;
import com.elvovex.lib.boot.api.draw.buffer.impl.SurfaceImpl;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.schedule.ThreadPool;
import com.elvovex.lib.boot.api.system.Platform;
import com.elvovex.lib.boot.plaf.impl.crash.SystemInfo;

import java.nio.ByteBuffer;

/**
 * Application base using libgdx.
 */
public abstract class GdxApplication extends PlatformLibGDX {

	// thread pool
	private ThreadPool cache;

	// thread that last ran an application callback
	private Thread mainThread;

	// time counting for elapsed time
	private long startNanos;

	/**
	 * Creates a new libgdx based application.
	 */
	public GdxApplication(FrameHandler root, DesktopConfig config) {
		super(config, root);
	}

	@Override
	protected final Platform getDisplayMode() {
		Platform mode;
		// Desktop and headless desktop both derive the platform from the os.name property. Android
		// and iOS map to fixed values, and any other libgdx application type throws.
		switch (Gdx.app.getType()) {
			case Desktop:
				mode = Platform.fromName(System.getProperty("os.name"));
				break;
			case HeadlessDesktop:
				mode = Platform.fromName(System.getProperty("os.name"));
				break;
			case Android:
				mode = Platform.MOBILE_ANDROID;
				break;
			case iOS:
				mode = Platform.MOBILE_IOS;
				break;
			default:
				throw new RuntimeException("Application type not implemented: " + Gdx.app.getType());
		}
		return mode;
	}
	
	@Override
	protected String getTitle2() {
		return System.getProperty("os.name");
	}

	@Override
	protected String getVersion2() {
		return System.getProperty("os.arch");
	}

	@Override
	protected String getLocale2() {
		return System.getProperty("os.version");
	}

	@Override
	protected long getCacheLimit() {
		// Uses the JVM heap ceiling, which is Long.MAX_VALUE when the JVM sets no limit.
		return Runtime.getRuntime().maxMemory();
	}
	
	@Override
	protected void initialize() {
		// initialize thread pool
		cache = new ThreadPool(16);

		// initialize time counting, elapsed time starts at 30 days
        startNanos = System.nanoTime() - 30 * 24 * 3600000000000L;
	}
	
	@Override
	protected void clearState() {
		// also dispose of cache
		cache.dispose();
		cache = null;
	}
	
	@Override
	protected String getSystemProperties() {
		return SystemInfo.dump();
	}
	
	/**
	 * Returns the elapsed time in seconds.
	 */
	@Override
	public final double getElapsedSeconds() {
		// Right after initialize, diff is about 30 * 24 * 3600 * 10^9 = 2,592,000,000,000,000 ns,
		// so this returns about 2,592,000.0 seconds.
		long diff = System.nanoTime() - startNanos;
		return diff / 1000000000.0;
	}

	/**
	 * Returns the elapsed time in milliseconds.
	 */
	@Override
	public final long getElapsedMillis() {
		long diff = System.nanoTime() - startNanos;
		// Integer division truncates, so 1,999,999 ns of progress adds just 1 ms; right after
		// initialize this gives about 2,592,000,000.
		return diff / 1000000;
	}

	@Override
	protected int getWorkerCount() {
		return cache.busyCount();
	}
	
	@Override
	protected int getMaxWorkers() {
		return cache.workerCount();
	}
	
	@Override
	public void enqueue(Worker task, Priority priority) {
		ThreadPool c = cache;
		// Reading the field once into a local means a concurrent clearState cannot null it between
		// the check and the call. Tasks enqueued after clearState are dropped without notice.
		if (c != null) c.enqueue(task, priority);
	}
	
	@Override
	public void sleep(long millis) {
		try {
			// An interrupt ends the sleep early and is only logged at debug level, so callers
			// cannot tell a short sleep from a full one.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Log.debug("Error during sleep.", e);
		}		
	}

	@Override
	public final void create() {
		mainThread = Thread.currentThread();
		super.create();
	}
	
	@Override
	public final void resize(int width, int height) {
		mainThread = Thread.currentThread();
		super.resize(width, height);
	}
	
	@Override
	public final void resume() {
		mainThread = Thread.currentThread();
		super.resume();
	}
	
	@Override
	public final void render() {
		mainThread = Thread.currentThread();
		super.render();
	}
	
	@Override
	public final void pause() {
		mainThread = Thread.currentThread();
		super.pause();
	}
	
	@Override
	public final void dispose() {
		mainThread = Thread.currentThread();
		super.dispose();
	}

	@Override
	public boolean isMainThread() {
		// Before the first callback mainThread is null, so this is false on every thread until
		// create or another callback has run.
		return Thread.currentThread() == mainThread;
	}
	
	private byte[] toBytes(Pixmap pixmap, boolean toArgb) {
		Pixmap.Format format = pixmap.getFormat();
		int width = pixmap.getWidth();
		int height = pixmap.getHeight();

		// Four bytes per pixel for both output orders; for example, width 3 and height 2 gives 24
		// bytes.
		byte[] bytes = new byte[4 * width * height];

		if (format == Format.RGBA8888) {
			// RGBA8888 pixels are copied straight from the Pixmap buffer; when toArgb is set, the
			// array is then passed to ColorOrder.reorder.
			pixmap.getPixels().get(bytes);
			if (toArgb) {
				ColorOrder.reorder(bytes);
			}
		} else {
			int x, y, index = 0, pixel;
			if (toArgb) {
				for (y = 0; y < height; y++) {
					for (x = 0; x < width; x++) {
						// getPixel returns the pixel packed as RGBA8888, so for 0x11223344 this
						// branch writes 44 11 22 33.
						pixel = pixmap.getPixel(x, y);
						bytes[index + 0] = (byte) ((pixel >>> 0) & 0xFF);   // argb
						bytes[index + 1] = (byte) ((pixel >>> 24) & 0xFF);
						bytes[index + 2] = (byte) ((pixel >>> 16) & 0xFF);
						bytes[index + 3] = (byte) ((pixel >>> 8) & 0xFF);
						index += 4;
					}
				}
			} else {
				for (y = 0; y < height; y++) {
					for (x = 0; x < width; x++) {
						pixel = pixmap.getPixel(x, y);
						// The same 0x11223344 pixel is written here as 11 22 33 44, keeping RGBA
						// order.
						bytes[index + 0] = (byte) ((pixel >>> 24) & 0xFF);  // rgba
						bytes[index + 1] = (byte) ((pixel >>> 16) & 0xFF);
						bytes[index + 2] = (byte) ((pixel >>> 8) & 0xFF);
						bytes[index + 3] = (byte) ((pixel >>> 0) & 0xFF);
						index += 4;
					}
				}
			}
		}
		return bytes;
	}

	private ByteBuffer getPixelBuffer(Pixmap pixmap) {
		if (pixmap.getFormat() == Format.RGBA8888) {
			// For RGBA8888 this is the Pixmap's own pixel buffer rather than a copy, so it stays
			// valid only until that Pixmap is disposed. Other formats are converted to RGBA bytes
			// and wrapped.
			return pixmap.getPixels();
		} else {
			return ByteBuffers.wrap(toBytes(pixmap, false));
		}
	}

	@Override
	public Bitmap readImage(byte[] data) {
		Pixmap source = new Pixmap(data, 0, data.length);
		// toBytes runs before dispose, so the Bitmap gets its own array, independent of the
		// Pixmap.
		Bitmap image = Bitmap.wrap(source.getWidth(), source.getHeight(), toBytes(source, true));
		source.dispose();
		return image;
	}

	@Override
	protected ScalableImage newPainterFromBytes(byte[] data, ScaleMode scaleMode, PainterListener listener) {
		Pixmap source = new Pixmap(data, 0, data.length);
		// The listener is cast to ListenerImpl, so a non-null PainterListener of any other class
		// fails here with a ClassCastException.
		ScalableImageImpl image = DrawFactory.createImage(source.getWidth(), source.getHeight(), getPixelBuffer(source), scaleMode, (ListenerImpl) listener);
		source.dispose();
		return image;
	}

	@Override
	public Surface decodeSpriteSheet(byte[] data, ScaleMode scaleMode) {
		Pixmap source = new Pixmap(data, 0, data.length);
		SurfaceImpl image = DrawFactory.createSurface(source.getWidth(), source.getHeight(), getPixelBuffer(source), scaleMode);
		source.dispose();
		return image;
	}

	@Override
	public Renderable createBorderFromBytes(byte[] data, ScaleMode scaleMode) {
		Pixmap source = new Pixmap(data, 0, data.length);
		RenderableImpl border = DrawFactory.createRenderable(source.getWidth(), source.getHeight(), getPixelBuffer(source), scaleMode);
		source.dispose();
		return border;
	}

	@Override
	public Model decodeModel(byte[] data, ScaleMode scaleMode) {
		Pixmap source = new Pixmap(data, 0, data.length);
		ModelImpl image = DrawFactory.createModel(source.getWidth(), source.getHeight(), getPixelBuffer(source), scaleMode);
		source.dispose();
		return image;
	}

}
