package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.core.Device;
import com.elvovex.lib.boot.core.Host;
import com.elvovex.lib.boot.log.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.lwjgl.Sys;
import org.lwjgl.input.Cursor;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/**
 * Desktop application backed by LWJGL; manages a native cursor stack, window icons and mouse exit
 * detection at the window border.
 */
final class LwjglApp extends GdxApplication {

	final com.elvovex.lib.boot.core.service.platform.PlatformListener listener;
	final Class appClass;

	private com.elvovex.lib.boot.core.system.Clipboard provider = new com.elvovex.lib.boot.plaf.impl.commondesk.arch.SystemClipboard();

	/**
	 * Stack of cursor handles pushed during a frame; the top entry is the active cursor, and it is
	 * emptied after every render.
	 */
	private List cursorStack = new ArrayList();

	final boolean nativeCursors;
	
	private boolean mouseDispatched = true;
	/**
	 * Estimated border point where the mouse left the window, using -1 or width/height for
	 * positions just outside an edge.
	 */
	private int lastMouseX, lastMouseY;
	
	LwjglApp(com.elvovex.lib.boot.core.FrameHandler handler, DesktopConfig config, boolean nativeCursors, com.elvovex.lib.boot.core.service.platform.PlatformListener listener, Class appClass) {
		super(handler, config);
		this.nativeCursors = nativeCursors;
		this.listener = listener;
		this.appClass = appClass;
	}

	@Override
	protected String getVariant() {
		return "LWJGL " + Sys.getVersion() + ", JVM " + System.getProperty("java.runtime.version") + " by " + System.getProperty("java.vendor");
	}

	@Override
	protected com.elvovex.lib.boot.plaf.impl.gdx2.GdxGl20Bridge createTextureLoader() {
		return new StorageTexture(this);
	}

	@Override
	public com.elvovex.lib.base.locale.LocaleContext getStorage() {
		// by default we return the system local context
		com.elvovex.lib.base.locale.code.Language language = com.elvovex.lib.base.locale.code.Language.fromCode(Locale.getDefault().getLanguage());
		com.elvovex.lib.base.locale.code.Country country = com.elvovex.lib.base.locale.code.Country.fromCode(Locale.getDefault().getCountry());
		return com.elvovex.lib.base.locale.LocaleContext.create(language, country);
	}

	@Override
	public com.elvovex.lib.boot.core.system.Clipboard getTheme() {
		return provider;
	}
	
	@Override
	public boolean isLocked() {
		return true;
	}

	@Override
	public void setName(String name) {
		// this may set the name as displayed in the dock or start bar
		com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopUtil.setAppName(name);
	}

	@Override
	public boolean isSelected() {
		return true;
	}
	
	@Override
	public void setBorders(com.elvovex.lib.boot.draw.Bitmap topLeftImage, com.elvovex.lib.boot.draw.Bitmap topRightImage, com.elvovex.lib.boot.draw.Bitmap bottomLeftImage, com.elvovex.lib.boot.draw.Bitmap bottomRightImage) {

		// The icon buffers are handed to Display.setIcon in this order: bottom right, bottom left,
		// top right, top left.
		com.elvovex.lib.boot.draw.Bitmap[] images = {bottomRightImage, bottomLeftImage, topRightImage, topLeftImage};
		
		ByteBuffer[] buffers = new ByteBuffer[images.length];
		for (int i = 0; i < images.length; i++) {
			com.elvovex.lib.boot.draw.Bitmap bitmap = images[i];

			// get bitmap dimension
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			
			// create a new buffer and convert pixels to proper format
			int depth = 32;
			// Four bytes per pixel, so a 16x16 icon takes 16 * 16 * 32 / 8 = 1024 bytes.
			buffers[i] = ByteBuffer.allocateDirect(width * height * depth / 8);
			buffers[i].order(ByteOrder.nativeOrder());
			ByteBuffer buffer = buffers[i];
			buffer.clear(); // just to be on the save side
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					buffer.put(bitmap.getRed(x, y));
					buffer.put(bitmap.getGreen(x, y));
					buffer.put(bitmap.getBlue(x, y));
					
					if (depth == 32) {
						buffer.put(bitmap.getAlpha(x, y));
					}
				}
			}
			// Flip so the buffer reads from position zero up to the written pixel data.
			buffer.flip();
		}

		Display.setIcon(buffers);
	}

	@Override
	public boolean isTouchDevice() {
		// system hook touched could have touch alternative...
		return com.elvovex.lib.boot.plaf.impl.commondesk.tool.SystemHook.getInstance().isAvailable();
	}

	@Override
	public boolean supportsTouch() {
		// system hook touched could have touch alternative...
		return com.elvovex.lib.boot.plaf.impl.commondesk.tool.SystemHook.getInstance().isEnabled();
	}

	@Override
	protected void onPreloaderReady(com.elvovex.lib.boot.core.ui.input.Handle handle) {
		// push cursor
		try {
			// The handle is pushed even when native cursors are off, so each push still pairs with
			// a pop.
			cursorStack.add(handle);
			if (nativeCursors) {
				Mouse.setNativeCursor(((CursorHandle) handle).cursor);
			}
		}
		catch (Exception x) {
			Log.warn("Error setting native mouse cursor via LWJGL.", x);
		}
	}

	@Override
	protected void onBeforeRender() {
		// pop cursor
		try {
			Cursor cursor = null;
			if (cursorStack.size() > 0) {
				// Removes the current cursor; the one below it, if any, becomes active again,
				// otherwise the native cursor is reset to the default (null).
				cursorStack.remove(cursorStack.size() - 1);
				if (cursorStack.size() > 0) {
					cursor = ((CursorHandle) cursorStack.get(cursorStack.size() - 1)).cursor;
				}
				else {
					Log.error("Too many popCursor() compared to pushCursor(...).");
				}
			}
			if (nativeCursors) {
				Mouse.setNativeCursor(cursor);
			}
		}
		catch (Exception x) {
			Log.warn("Error setting native mouse cursor via LWJGL.", x);
		}
	}
	
	@Override
	protected void onAfterRender() {
		// make sure we've cleared cursor stack
		cursorStack.clear();
		
		try {
			// make sure cursor is deactivated in case of an exception
			if (nativeCursors) {
				Mouse.setNativeCursor(null);
			}
		}
		catch (Exception x) {
			Log.warn("Error setting native mouse cursor via LWJGL.", x);
		}
	}
	
	@Override
	protected com.elvovex.lib.boot.core.ui.input.Handle createPreloader(com.elvovex.lib.boot.draw.Bitmap[] images, int[] delays, int xHotspot, int yHotspot) {
		if (images.length != delays.length) throw new RuntimeException("Cursor image delays doesn't match with supplied images: " + images.length + "=/=" + delays.length);
		// x & (x - 1) is zero only for powers of two, for example 32 & 31 = 0 but 24 & 23 = 16.
		if ((images[0].getWidth() & (images[0].getWidth() - 1)) != 0) throw new RuntimeException("Cursor image width of " + images[0].getWidth() + " is not a power-of-two greater than zero.");
		if ((images[0].getHeight() & (images[0].getHeight() - 1)) != 0) throw new RuntimeException("Cursor image height of " + images[0].getHeight() + " is not a power-of-two greater than zero.");
		if (xHotspot < 0 || xHotspot >= images[0].getWidth()) throw new RuntimeException("xHotspot coordinate of " + xHotspot + " is not within image width bounds: [0, " + images[0].getWidth() + ").");
		if (yHotspot < 0 || yHotspot >= images[0].getHeight()) throw new RuntimeException("yHotspot coordinate of " + yHotspot + " is not within image height bounds: [0, " + images[0].getHeight() + ").");

		// use image coordinate also as hotspot
		int width = images[0].getWidth();
		int height = images[0].getHeight();
		
		// create a new buffer and convert pixels to proper format
		// Note: LWJGL seems to flip the y (color formats and number of instances of
		// an images seem to be correct without them). We will flip it here so that
		// images can be given as usual no matter what library we are working with.
		IntBuffer buffer = ByteBuffer.allocateDirect(images.length * width * height * 32 / 8).order(ByteOrder.nativeOrder()).asIntBuffer();
		buffer.clear(); // just to be on the save side
		for (int i = 0; i < images.length; i++) {
			com.elvovex.lib.boot.draw.Bitmap bitmap = images[i];
			// Rows are written bottom to top to match the flipped y axis of LWJGL.
			for (int y = height - 1; y >= 0; y--) {
				for (int x = 0; x < width; x++) {
					buffer.put(bitmap.getArgb(x, y));
				}
			}
		}
		buffer.flip();
		
		// frame delays, only passed on when there are several images
		IntBuffer delayBuffer = null;
		// A single image is a static cursor, so no delay buffer is passed on.
		if (delays.length >= 2) {
			delayBuffer = ByteBuffer.allocateDirect(delays.length * 32 / 8).order(ByteOrder.nativeOrder()).asIntBuffer();
			delayBuffer.clear(); // just to be on the save side
			for (int i = 0; i < delays.length; i++) {
				delayBuffer.put(delays[i]); // no fps correction currently needed!
			}
			delayBuffer.flip();
		}
		
		try {
			// create cursor
			if (nativeCursors) {
				// The hotspot y is measured from the bottom as well, matching the flipped rows.
				return new CursorHandle(this, new Cursor(width, height, xHotspot, height - 1 - yHotspot, images.length, buffer, delayBuffer));
			}
			else {
				// Without native cursors the handle holds no cursor, and pushing it leaves the
				// native cursor untouched.
				return new CursorHandle(this, null);
			}
		}
		catch (Exception x) {
			Log.warn("Error creating cursor image.", x);
			return new CursorHandle(this, null);
		}
	}

	@Override
	public void setFontName(String name) {
		com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopUtil.setFontName(name);
	}

	@Override
	protected void onCreated() {
		com.elvovex.lib.boot.plaf.impl.commondesk.tool.Startup.run();
	}

	@Override
	protected void onFrameEnd() {
		// dispatch events from the thread
		if (listener != null) {
			listener.onUpdate();
		}

		Host host = AppHost.getHost();
		Device device = AppHost.getDevice();
		if (host != null && device != null) {
			// but only if input is turned on currently
			if (Mouse.isInsideWindow()) {
				// get bounds... 
				com.elvovex.lib.boot.screenshot.Display2 lastDisplay = host.getDisplay();
				if (lastDisplay != null) {
					int width = lastDisplay.getWidth();
					int height = lastDisplay.getHeight();
					int x = Mouse.getX();
					// LWJGL measures y from the bottom; this turns it into a top-down coordinate.
					int y = height - Mouse.getY();
					
					// the test this too if mouse is resting in corner that we solve to be at that position rather then mouse jumping
					int dx = Mouse.getEventDX();
					// Negated so that dy follows the same top-down direction as y.
					int dy = -Mouse.getEventDY();
					if (dx == 0) {
						// on top/bottom border...
						lastMouseX = x;
						// With purely vertical motion, the exit is taken to be on the top edge
						// when moving up and the bottom edge otherwise.
						lastMouseY = (dy < 0) ? -1 : height;
					}
					else if (dy == 0) {
						// on left/right border...
						lastMouseX = (dx < 0) ? -1 : width;
						lastMouseY = y;
					}
					else {
						// determined out of this point is at what border...
						int x2, y2;
						if (dy < 0) {
							// top
							x2 = x + (-y * dx / dy);
						}
						else {
							// not top means bottom
							x2 = x + (height - y) * dx / dy;
						}
						if (dx < 0) {
							// left
							y2 = y + (-x * dy / dx);
						}
						else {
							// not left means right
							y2 = y + (width - x) * dy / dx;
						}
						
						// snap to a border when within a quarter of the smaller window dimension
						int max = (width > height) ? height : width;
						// Snap margin: in an 800x600 window, points within 600/4 = 150 pixels of
						// an edge snap to that edge.
						int min = max / 4;

						if (x2 < min) {
							lastMouseX = -1;
						}
						else if (x2 >= width - min) {
							lastMouseX = width;
						}
						else {
							lastMouseX = x2;
						}
						if (y2 < min) {
							lastMouseY = -1;
						}
						else if (y2 >= height - min) {
							lastMouseY = height;
						}
						else {
							lastMouseY = y2;
						}
					}
					
					// a flag here fire of event once when mouse is within borders of application...
					mouseDispatched = false;
				}
			}
			else {
				if (!mouseDispatched) {
					boolean primary = Gdx.input.isButtonPressed(com.badlogic.gdx.Input.Buttons.LEFT);
					boolean secondary = Gdx.input.isButtonPressed(com.badlogic.gdx.Input.Buttons.RIGHT);
					com.elvovex.lib.boot.core.ui.input.InputHandler handler = device.getInputHandler();
					if (handler != null) {
						((com.elvovex.lib.boot.core.ui.input.BorderListener) handler).onMouseLeft(primary, secondary, lastMouseX, lastMouseY);
					} 
					mouseDispatched = true;
				} 
			}
		}
	}

	@Override
	protected void onDisposed() {
		// notify the platform listener
		if (listener != null) {
			listener.onDispose();
		}
		
		// in any case exit the Java VM
		System.exit(0);
	}

	@Override
	public com.elvovex.lib.boot.core.io.resource.Resource loadTexture(String path) {
		return new com.elvovex.lib.boot.plaf.impl.commondesk.arch.WebResource(path, false);
	}

	@Override
	protected com.elvovex.lib.boot.plaf.impl.io.Pollable createState() {
		 return com.elvovex.lib.boot.plaf.impl.daemon.control.DaemonController.create(appClass);
	}

	@Override
	public void drawText(String s, String s2, int i, int i2) {
		Log.error("Notify: Needs implementation.");
	}

	@Override
	public void flush() {
		Log.error("Notify: Needs implementation.");
	}

}
