package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.ObjectList;

/**
 * An OpenGL ES Renderer that allows for artificial scaling of the available size.
 */
public final class ScaledRenderer extends OpenGL20Surface implements Renderer {
	
	private double scale2;
	private long durationMillis;
	
	private OpenGL20Surface scaledContext;
	private GlTexture scaledTexture;
	private boolean dirty = false;
	
	private final ObjectList pendingFlushes = new ObjectList(32);
	private final ObjectList flushedRegions = new ObjectList(32);
	
	ScaledRenderer() {
		super(null);
	}
	
	@Override
	public final double getSeconds() {
		return scale2;
	}
	
	@Override
	public final long getMillis() {
		return durationMillis;
	}
	
	public final void setScale(double scale) {
		scale2 = scale;
		// Milliseconds derived from seconds, e.g. a scale of 1.5 gives 1500.
		durationMillis = (long)(scale * 1000.0);
		begin();
	}
	
	public void markDirty() {
		dirty = true;
	}
	
	/**
	 * Surfaces queued here are released only after the next flushBatch, once their pixels have
	 * been drawn.
	 */
	public void queueFlush(SurfaceBase flusher) {
		// mark the texture as dirty!
		markDirty();
		
		// add to flush queue (new flush image must not be of type buffered)
		if (flusher instanceof BufferedSurface) {
			Log.error("Error for Flush-Image: cannot be of type BUFFERED (otherwise unload quick is not correct)");
		}
		pendingFlushes.add(flusher);
	}
	
	public void copyPixels(int x, int y, int width, int height, byte[] rgbaFormatBuffer, int byteOffset, int scanSize) {
		flush4();
		
		// read pixel data directly from the frame-buffer (GL rows count from the bottom)
		Framebuffer.readPixels(x, getFramebufferHeight() - (y + height), width, height, rgbaFormatBuffer, byteOffset, scanSize, true);
	}
	
	public final void resize(int width, int height, int bufferWidth, int bufferHeight) {
		// Any change of buffer or window size rebuilds the scaling context.
		if (scaledContext != null && (getFramebufferWidth() != bufferWidth || getFramebufferHeight() != bufferHeight || scaledContext.getFramebufferWidth() != width || scaledContext.getFramebufferHeight() != height)) {
			// dispose old scaling context (if change happened)
			disposeScaling();
			Log.info("Context Scaling: disposed!");
		}
		// The scaling context is only needed when the buffer size differs from the window size.
		if (scaledContext == null && (bufferWidth != width || bufferHeight != height)) {
			// scale up difference (if scaling needed)
			unbind2();

			// create scaled context
			scaledContext = new OpenGL20Surface(null);
			scaledContext.resize(width, height);

			scaledTexture = new GlTexture(GL20.GL_RGBA, bufferWidth, bufferHeight, null, false, ScaleMode.SMOOTH, true);
			setFramebuffer(new Framebuffer(scaledTexture.getTextureId()));

			Log.info("Context Scaling: artificially scaled to " + bufferWidth + "x" + bufferHeight 
					+ " from screen/window size " + width + "x" + height + ".");
		}
		
		// basic resize
		super.resize(bufferWidth, bufferHeight);
	}
	
	@Override
	public void begin() {
		// begin or context..
		super.begin();
			
		// also start the scaled context (if existing)
		if (scaledContext != null) {
			scaledContext.begin();
		}
	}
	
	public void flushBatch() {
		// set clean
		if (dirty) {
			GlBindings gl = GlContext.gl;
			
			dirty = false;
		}
		super.flush4();

		// draw artificial up-scaling
		if (scaledContext != null) {
			// draw
			scaledContext.drawQuadTexture(scaledTexture, -1, -1, 1, -1, 1, 1, -1, 1, 0, 0, getFramebufferWidth(), getFramebufferHeight(), -1, -1, -1, -1);
			scaledContext.flush4();
		}
		
		// release images awaiting an unload after rendering
		while (pendingFlushes.size > 0) {
			SurfaceBase image = (SurfaceBase)pendingFlushes.removeAt(pendingFlushes.size - 1);
			flushedRegions.add(image);
		}
		while (flushedRegions.size > 0) {
			SurfaceBase image = (SurfaceBase)flushedRegions.removeAt(flushedRegions.size - 1);
			image.releaseInternal(false);
		}
		
		// log warning if flushes are too many!
		if (flushCount >= 256) { // texture switch count
			Log.warn("Texture Switch Count High: {0}", flushCount);
		}

		// reset flush count to zero
		flushCount = 0;
	}
	
	@Override
	public final void unbind2() {
		super.unbind2();
	}
	
	private void disposeScaling() {
		if (scaledContext != null) {
			// dispose
			scaledContext.dispose();
			scaledContext = null;
			getFramebuffer().dispose();
			
			// unbind
			setFramebuffer(null);
			
			if (scaledTexture != null) {
				scaledTexture.dispose();
				scaledTexture = null;
			}
		}
	}
	
	@Override
	public final void dispose() {
		// dispose scaling
		disposeScaling();
		
		// dispose renderer
		super.dispose();
	}
}
