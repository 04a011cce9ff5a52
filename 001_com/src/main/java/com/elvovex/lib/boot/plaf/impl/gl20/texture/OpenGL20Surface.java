/*
 * Batches textured triangles and quads into a shared vertex buffer and draws them with OpenGL,
 * onto either the default framebuffer or a render target. Buffers, shaders and the last-bound GL
 * state are static and shared by every surface; createBuffers must run before any drawing, and
 * destroyBuffers releases these objects. Each draw call goes through prepareBuffer, then appends
 * five ints per vertex; flushBatch applies blend, shader and texture state and issues the draw.
 * State setters flush first, so pending vertices are drawn with the state they were queued under,
 * and bindTarget flushes the previously current surface before switching framebuffers.
 */
package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.core.bitmap.image.ArchiveFile;
import com.elvovex.lib.boot.core.bitmap.paint.ColorMode;
import com.elvovex.lib.boot.core.bitmap.paint.Filter;
import com.elvovex.lib.boot.plaf.impl.gl.gl20.render.GlSurface;
import com.elvovex.lib.util.lang.compare.ObjectUtil;
import com.elvovex.lib.math.MathUtil;

public class OpenGL20Surface extends GlSurface {

	// ---- static context management ----

	// surface currently bound
	private static OpenGL20Surface currentSurface = null;
	/**
	 * Texture last bound by flushBatch; compared by identity so an unchanged texture is not
	 * rebound.
	 */
	private static GlTexture lastBuffer = null;
	
	// number of texture binds
	protected static int bindCount = 0;
	
	// target currently bound
	private static boolean targetBound = false;
	/**
	 * Render target whose framebuffer is bound; valid only while targetBound is true, so reset can
	 * invalidate it without clearing it.
	 */
	private static RenderTarget boundTarget = null;
	
	
	// ---- instance ----

	// target of this surface (maybe null for screen/frame buffer surface)
	private RenderTarget target;
	
	// size
	private int width;
	private int height;
	private boolean initialized = false;
	
	// buffered primitives (triangles if indexed, else quads)
	private boolean indexed;
	/**
	 * Texture of the vertices pending in currentBuffer; null means nothing is pending, and
	 * flushBatch then draws nothing.
	 */
	private GlTexture buffer;

	// clipping
	private boolean clipEnabled = false;
	
	private int clipX;
	private int clipY;
	private int clipWidth;
	private int clipHeight;
	
	/**
	 * Clip bounds in the same coordinate space as the vertex coordinates passed to drawTriangle
	 * and drawQuad, used to skip primitives entirely outside the clip.
	 */
	private float clipMinX;
	private float clipMaxX;
	private float clipMinY;
	private float clipMaxY;

	// blend/texture/alpha
	private ColorMode blend = ColorMode.DEF;
	private static ColorMode lastBlend = null;
	
	private Filter texture = null;
	private float alpha = 0;
	private static Filter lastTexture = null;
	/**
	 * The last* fields hold GL state already applied, so flushBatch only issues GL calls when a
	 * surface's requested state differs.
	 */
	private static ShaderProgram lastShader = null;
	private static float lastAlpha = 0;
	
	
	// ---- static ----
	
	private static ShaderProgram[] shaders = null;
	
	/**
	 * The static vertex and index buffers below are filled in by createBuffers and are null until
	 * then.
	 */
	private static int bufferCount = 0;
	private static int bufferIndex = 0;
	private static GlBuffer[] buffers = null;
	private static GlBuffer currentBuffer = null;
	private static GlBuffer quadIndices = null;
	private static GlBuffer triangleIndices = null;
	
	/**
	 * Creates one shader program per Filter value, indexed by ordinal; a program that fails to
	 * build is stored as null, and flushBatch falls back to shaders[0] for it.
	 */
	static void createBuffers(int maxVertexArraySize) {
		shaders = new ShaderProgram[Filter.values().length];
		for (int k = 0; k < Filter.values().length; k++) {
			try {
				shaders[k] = ShaderFactory.createProgram(Filter.values()[k]);

			} catch (Exception ex) {
				shaders[k] = null;
			}
		}

		// reduce so that the maximum vertex array size makes sense for both triangles and quads (2 triangles)
		int maxArraySize = maxVertexArraySize;
		// Each vertex is 2 position floats, 2 texture floats and 4 color bytes: 20 bytes, or 5
		// ints in the int-backed vertex arrays.
		int vertexSize = 20;  // bytes per vertex

		// A multiple of 12 vertices is divisible by both 3 and 4, so whole triangles or whole
		// quads fill the array exactly; for example 1000 becomes 996.
		maxArraySize -= maxArraySize % 12;
		
		// buffered primitives
		bufferCount = 2;
		bufferIndex = 0;
		buffers = new GlBuffer[bufferCount];
		for (int k = 0; k < bufferCount; k++) {
			// Each array holds maxArraySize vertices at 5 ints each, e.g. 996 vertices give 4980
			// ints.
			buffers[k] = new GlBuffer(GlApi.GL_ARRAY_BUFFER, new int[maxArraySize*vertexSize/4], GlApi.GL_DYNAMIC_DRAW);
		}
		currentBuffer = buffers[0];
		
		// indices of triangles
		short[] triangles = new short[maxArraySize];  // vertex array size
		// Triangles use identity indices, since every three consecutive vertices already form one
		// triangle.
		for (int k = 0; k < triangles.length/3; k++) {
			triangles[3*k + 0] = (short) (3*k + 0);
			triangles[3*k + 1] = (short) (3*k + 1);
			triangles[3*k + 2] = (short) (3*k + 2);
		}
		
		// indices of quads (2 triangles to form a rectangle)
		short[] quads = new short[maxArraySize/4 * 6];  // vertex array quad size converted to triangle index buffer
		// Each quad of 4 vertices becomes two triangles (0,1,3) and (1,2,3) sharing the 1-3
		// diagonal; 996 vertices give 249 quads and 1494 indices.
		for (int k = 0; k < quads.length/6; k++) {
			quads[6*k + 0] = (short) (4*k + 0);
			quads[6*k + 1] = (short) (4*k + 1);
			quads[6*k + 2] = (short) (4*k + 3);
			
			quads[6*k + 3] = (short) (4*k + 1);
			quads[6*k + 4] = (short) (4*k + 2);
			quads[6*k + 5] = (short) (4*k + 3);
		}
		
		triangleIndices = new GlBuffer(GlApi.GL_ELEMENT_ARRAY_BUFFER, triangles);
		quadIndices = new GlBuffer(GlApi.GL_ELEMENT_ARRAY_BUFFER, quads);
		
		Log.debug("OpenGL20Surface.ini(...)");
	}
		
	/**
	 * Requires a prior createBuffers call, since the index buffers and the buffers array are
	 * dereferenced without null checks.
	 */
	static void destroyBuffers() {
		triangleIndices.dispose();
		quadIndices.dispose();
		triangleIndices = null;
		quadIndices = null;
		
		for (int k = 0; k < bufferCount; k++) {
			buffers[k].dispose();
		}
		
		buffers = null;
		
		if (shaders != null) {
			for (int k = 0; k < shaders.length; k++) {
				ShaderProgram program = shaders[k];
				if (program != null) program.dispose();
				shaders[k] = null;
			}
			shaders = null;
		}

		Log.debug("OpenGL20Surface.del(...)");
	}

	
	// ---- instance ----
	
	OpenGL20Surface(RenderTarget target) {
		super(GlContext.backend);
		this.target = target;
		indexed = false;
		buffer = null;
		// The first surface created becomes current, so bindTarget always has a surface to flush
		// when another one takes over.
		if (currentSurface == null) currentSurface = this;
	}
	
	protected RenderTarget getTarget() {
		return target;
	}
	
	protected void setTarget(RenderTarget target) {
		this.target = target;
	}
	
	protected int getSurfaceWidth() {
		return width;
	}
	
	protected int getSurfaceHeight() {
		return height;
	}

	protected void resize(int newWidth, int newHeight) {
		resize(newWidth, newHeight, true);  // default is flipping
	}

	/**
	 * Replaces the transform with one mapping pixel coordinates onto the -1..1 range that setClip
	 * converts back from; the y axis is negated when flipY is set. The first call skips the reset
	 * because no transform exists yet.
	 */
	protected final void resize(int newWidth, int newHeight, boolean flipY) {
		this.width = newWidth;
		this.height = newHeight;
		
		if (initialized) {
			resetTransform();
			resetState();
		}
		scale(2f/newWidth, (flipY ? -2f : 2f)/newHeight);
		translate(-newWidth/2f, -newHeight/2f);
		
		initialized = true;
	}
	
	

	/**
	 * Makes this surface current, which flushes any other surface's pending batch, then draws this
	 * surface's own pending primitives.
	 */
	protected void flush() {
		bindTarget();
		flushBatch();
	}

	/**
	 * Forgetting the bound texture and target forces the next flush to rebind the texture and the
	 * next surface switch to rebind its framebuffer.
	 */
	protected void reset() {
		flush();
		lastBuffer = null;
		targetBound = false;
	}
	
	/**
	 * Draws nothing unless a texture is set and vertices are pending. Afterwards the batch is
	 * emptied and the next of the two vertex buffers becomes current.
	 */
	private void flushBatch() {
		if (buffer != null && currentBuffer.size > 0) {
			GlApi api = GlContext.glApi;

			// setup blending mode
			if (lastBlend != blend) {
				lastBlend = blend;
				// Blend modes 1 to 6 map to fixed GL blend factors; mode 0 defers to GlContext,
				// and any other value throws.
				switch (lastBlend.blendMode) {
					case 0:
						GlContext.enableBlending();
						break;
					case 1:
						api.enable(GlApi.GL_BLEND);
						api.blendFunc(GlApi.GL_SRC_ALPHA, GlApi.GL_ONE_MINUS_SRC_ALPHA);
						break;
					case 2:
						api.enable(GlApi.GL_BLEND);
						api.blendFunc(GlApi.GL_ONE, GlApi.GL_ZERO);
						break;
					case 3:
						api.enable(GlApi.GL_BLEND);
						api.blendFunc(GlApi.GL_DST_COLOR, GlApi.GL_ZERO);
						break;
					case 4:
						api.enable(GlApi.GL_BLEND);
						api.blendFunc(GlApi.GL_ONE, GlApi.GL_ONE);
						break;
					case 5:
						api.enable(GlApi.GL_BLEND);
						api.blendFunc(GlApi.GL_DST_COLOR, GlApi.GL_ONE);
						break;
					case 6:
						api.enable(GlApi.GL_BLEND);
						api.blendFunc(GlApi.GL_DST_COLOR, GlApi.GL_ONE_MINUS_SRC_ALPHA);
						break;
						default:
							throw new BootException2("Blending not supported: " + lastBlend);
				}
			}

			// The shader is chosen again when the filter or alpha changed, or when no shader has
			// been bound yet.
			if ((lastTexture != texture) || (lastAlpha != alpha) || (lastShader == null)) {
				lastTexture = texture;
				lastAlpha = alpha;

				if (lastTexture != null) {
					lastShader = shaders[lastTexture.shaderIndex];
				} else {
					lastShader = null;
				}

				// Covers both the no-filter case and a filter whose program failed to build in
				// createBuffers.
				if (lastShader == null) {
					lastShader = shaders[0];  // default
				}

				lastShader.bind();

				if (lastTexture != null) {
					// Only the programs at index 4 and 5 receive the alpha uniform; others ignore
					// the alpha value.
					switch (lastTexture.shaderIndex) {
						case 4:
						case 5:
							api.uniform(lastShader.alphaLocation, lastAlpha);
							break;

						default:
					}
				}
			}

			// bind the texture
			if (lastBuffer != buffer) {
				lastBuffer = buffer;
				lastBuffer.bind();

				// Counts only actual texture binds; a repeated texture is skipped by the check
				// above.
				bindCount++;
			}
			
			// calculate number of vertices
			int vertexCount = currentBuffer.size/5;
			
			// bind the vertices as the current vertex array
			currentBuffer.bind();
			
			// send the shader attributes
			api.vertexAttribPointer(lastShader.positionLocation, 2, GlApi.GL_FLOAT, false, 20,  0);
			// Attributes are interleaved with a 20-byte stride: position at byte 0, texture
			// coordinates at 8, and color at 16 as four normalized unsigned bytes.
			api.enableVertexAttribArray(lastShader.positionLocation);
			api.vertexAttribPointer(lastShader.texCoordLocation, 2, GlApi.GL_FLOAT, false, 20,  8);
			api.enableVertexAttribArray(lastShader.texCoordLocation);
			api.vertexAttribPointer(lastShader.colorLocation, 4, GlApi.GL_UNSIGNED_BYTE, true, 20,  16);
			api.enableVertexAttribArray(lastShader.colorLocation);
			
			// draw triangles		
			if (indexed) {
				triangleIndices.bind();
				api.drawElements(GlApi.GL_TRIANGLES, vertexCount, GlApi.GL_UNSIGNED_SHORT, 0);
			} else {
				quadIndices.bind();
				// Quads need 6 indices per 4 vertices, e.g. 12 vertices (3 quads) draw 18 indices.
				api.drawElements(GlApi.GL_TRIANGLES, (vertexCount>>2) * 6, GlApi.GL_UNSIGNED_SHORT, 0);
			}
			
			api.disableVertexAttribArray(lastShader.positionLocation);
			api.disableVertexAttribArray(lastShader.texCoordLocation);
			api.disableVertexAttribArray(lastShader.colorLocation);

			// start buffering again
			buffer = null;
			
			// get new buffer to continue
			bufferIndex = (bufferIndex + 1) % bufferCount;
			// Resetting size discards whatever this buffer held from its earlier use.
			currentBuffer = buffers[bufferIndex];
			currentBuffer.size = 0;
		}
	}

	/**
	 * Flushes pending primitives before releasing the render target; the target is cleared so a
	 * second call does not dispose it again.
	 */
	public void dispose() {
		flush();
		if (target != null) {
			target.dispose();
			target = null;
		}
	}
	
	/**
	 * Vertex data is static and shared, so the previous surface's batch must be drawn before this
	 * surface starts adding vertices.
	 */
	private void bindTarget() {
		if (currentSurface != this) {
			// flush the attached surface and set current surface this
			currentSurface.flushBatch();
			
			// clean-up on last target
			if (currentSurface.clipEnabled) {
				// The outgoing surface's scissor is turned off; this surface re-enables its own
				// only if its framebuffer is rebound below.
				GlContext.glApi.disable(GlApi.GL_SCISSOR_TEST);
			}
			
			// set current surface
			currentSurface = this;
			
			{
				// initialize
				if (targetBound && (boundTarget == target)) {
					// nop; target already bound

				} else {
					// bind a specific frame buffer (or default if null)
					GlApi api = GlContext.glApi;
					// A null target means the default framebuffer.
					if (target == null) {
						api.bindFramebuffer(GlApi.GL_FRAMEBUFFER, RenderTarget.DEFAULT);
					} else {
						api.bindFramebuffer(GlApi.GL_FRAMEBUFFER, target.framebufferId);
					}
					// The viewport and scissor are set only on this rebind path, not when the same
					// target is already bound.
					api.viewport(0, 0, width, height);
				
					// enable clipping if need be
					if (clipEnabled) {
						api.enable(GlApi.GL_SCISSOR_TEST);
						api.scissor(clipX, clipY, clipWidth, clipHeight);
					}
					
					boundTarget = target;
					targetBound = true;
				}
			}
		}
	}
	
	/**
	 * Flushes when switching between triangles and quads, changing texture, or when the buffer is
	 * full; after a flush buffer is null, so the first primitive never triggers the texture check.
	 */
	private void prepareBuffer(boolean indexedFlag, GlTexture texture) {
		// switch to target if not already
		bindTarget();

		// new buffer for new primitives/texture?
		if ((indexed != indexedFlag) || (buffer != null && buffer != texture) || (currentBuffer.size >= currentBuffer.capacity)) {
			flushBatch();
		}
		
		indexed = indexedFlag;
		buffer = texture;
		
	}

	@Override
	protected final void clear() {
		flush();
		GlContext.glApi.clear(GlApi.GL_COLOR_BUFFER_BIT);
	}

	@Override
	protected void setColorMask(boolean alpha, boolean red, boolean green, boolean blue) {
		flush();
		GlContext.glApi.colorMask(red, green, blue, alpha);
	}

	@Override
	protected final void setBlend(ColorMode mode) {
		// Blend is applied lazily in flushBatch, so flushing before the change keeps queued
		// vertices on their old mode; a null mode means default.
		if (mode == null) mode = ColorMode.DEF;
		
		if (!ObjectUtil.isEqual(mode, blend)) {
			flush();
			this.blend = mode;
		}
	}

	@Override
	protected final void setFilter(Filter texture, float alpha) {
		// Alpha is compared too because it feeds the shader uniform that flushBatch sets.
		if (!ObjectUtil.isEqual(texture, this.texture) || (alpha != this.alpha)) {
			flush();
			this.texture = texture;
			this.alpha = alpha;
		}
	}
	
	@Override
	protected final void setClip(float left, float top, float u0, float v0, float right, float bottom, float u1, float v1) {
		flush();

		// enable scissor
		GlApi api = GlContext.glApi;
		api.enable(GlApi.GL_SCISSOR_TEST);
		
		// Converts from the -1..1 range to pixels: x = (w + left*w)/2, e.g. width 800 and left
		// -0.5 give 200; the shift halves, flooring negatives.
		int x = MathUtil.roundHalfToInt(width+left*width)>>1;
		int y = MathUtil.roundHalfToInt(height+bottom*height)>>1;
		
		int w = MathUtil.roundHalfToInt((right-left)*width)>>1;
		int h = MathUtil.roundHalfToInt((top-bottom)*height)>>1;
		
		// negative height fixup
		if (h < 0) {
			// When top lies below bottom, h is negative; e.g. height 600, bottom 0.5, top -0.5
			// give y 450 and h -300, corrected to y 150 and h 300.
			y += h;
			h = -h;
		}

		// ensure non-negative width
		int clipWidth = MathUtil.max(0, w);

		api.scissor(x, y, clipWidth, h);
		this.clipEnabled = true;
		this.clipX = x;
		this.clipY = y;
		this.clipWidth = clipWidth;
		this.clipHeight = h;
		// Stored unrounded so the reject tests compare against the exact bounds; y bounds are
		// ordered whatever the flip.
		this.clipMinX = left;  // without rounding...
		this.clipMaxX = right;
		if (top <= bottom) {
			this.clipMinY = top;
			this.clipMaxY = bottom;
		} else {
			this.clipMinY = bottom;
			this.clipMaxY = top;
		}
	}

	@Override
	protected final void clearClip() {
		flush();

		GlContext.glApi.disable(GlApi.GL_SCISSOR_TEST);
		clipEnabled = false;
	}

	@Override
	protected final int getWidth() {
		return width;
	}

	@Override
	protected final int getHeight() {
       	return height;
	}

	@Override
	protected final void drawTriangle(
			ArchiveFile source, 
			float x0, float y0, float x1, float y1, float x2, float y2,
			float u0, float v0, float u1, float v1, float u2, float v2,
			int c0, int c1, int c2) {

		// Rejects a triangle only if all its vertices lie beyond the same clip edge; partly
		// visible triangles are left to the scissor test.
		if (clipEnabled) {
			// clip rectangle
			if (y0 < clipMinY && y1 < clipMinY && y2 < clipMinY) return;
			if (y0 > clipMaxY && y1 > clipMaxY && y2 > clipMaxY) return;
			if (x0 < clipMinX && x1 < clipMinX && x2 < clipMinX) return;
			if (x0 > clipMaxX && x1 > clipMaxX && x2 > clipMaxX) return;
		}

		// The source must be a TextureRegion; its pixel origin shifts the coordinates into the
		// shared texture before they are normalized.
		TextureRegion region = (TextureRegion) source;
		u0 += region.offsetX;
		v0 += region.offsetY;
		u1 += region.offsetX;
		v1 += region.offsetY;
		u2 += region.offsetX;
		v2 += region.offsetY;

		GlTexture texture = region.texture;
		
		// get buffer and get ready to fill it (fill up with primitives)
		prepareBuffer(true, texture);
		
		// Local width and height shadow the surface size fields and hold the texture size used to
		// turn pixel coordinates into 0..1 values.
		float width = texture.textureWidth;
		float height = texture.textureHeight;
		
		// buffer data
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(x0);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(y0);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(u0 / width);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(v0 / height);
		currentBuffer.putColor(c0);
		
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(x1);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(y1);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(u1 / width);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(v1 / height);
		currentBuffer.putColor(c1);
		
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(x2);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(y2);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(u2 / width);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(v2 / height);
		currentBuffer.putColor(c2);
	}

	@Override
	protected final void drawQuad(
			ArchiveFile source, 
			float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3,
			float offsetX, float offsetY, float cropWidth, float cropHeight,
			int c0, int c1, int c2, int c3) {

		// Shifts the crop origin by the region's position in its texture, then delegates to the
		// texture-based overload.
		TextureRegion region = (TextureRegion) source;
		offsetX += region.offsetX;
		offsetY += region.offsetY;

		drawQuad(region.texture,
				x0, y0, x1, y1, x2, y2, x3, y3,
				offsetX, offsetY, cropWidth, cropHeight,
				c0, c1, c2, c3);
	}
	
	/**
	 * Vertices are expected in order around the rectangle: vertex 0 gets (u0,v0), 1 gets (u1,v0),
	 * 2 gets (u1,v1) and 3 gets (u0,v1), matching the (0,1,3),(1,2,3) quad indices.
	 */
	final void drawQuad(
			GlTexture texture, 
			float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3,
			float offsetX, float offsetY, float cropWidth, float cropHeight,
			int c0, int c1, int c2, int c3) {
		
		if (clipEnabled) {
			// clip rectangle
			if (y0 < clipMinY && y1 < clipMinY && y2 < clipMinY && y3 < clipMinY) return;
			if (y0 > clipMaxY && y1 > clipMaxY && y2 > clipMaxY && y3 > clipMaxY) return;
			if (x0 < clipMinX && x1 < clipMinX && x2 < clipMinX && x3 < clipMinX) return;
			if (x0 > clipMaxX && x1 > clipMaxX && x2 > clipMaxX && x3 > clipMaxX) return;
		}

		// get buffer and get ready to fill it (fill up with primitives)
		prepareBuffer(false, texture);
		
		float widthTexture = texture.textureWidth;
		float heightTexture = texture.textureHeight;
		
		// Normalizes the crop rectangle, e.g. a 256-wide texture with offsetX 64 and cropWidth 32
		// gives u0 0.25 and u1 0.375.
		float u0 = offsetX/widthTexture;
		float v0 = offsetY/heightTexture;
		float u1 = (offsetX+cropWidth)/widthTexture;
		float v1 = (offsetY+cropHeight)/heightTexture;
		
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(x0);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(y0);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(u0);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(v0);
		currentBuffer.putColor(c0);
				
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(x1);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(y1);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(u1);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(v0);
		currentBuffer.putColor(c1);
		
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(x2);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(y2);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(u1);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(v1);
		currentBuffer.putColor(c2);
		
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(x3);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(y3);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(u0);
		currentBuffer.data[currentBuffer.size++] = Float.floatToRawIntBits(v1);
		currentBuffer.putColor(c3);
	}

}
