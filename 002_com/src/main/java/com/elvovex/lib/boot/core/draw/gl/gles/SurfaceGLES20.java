/*
 * Batches 2D primitives for OpenGL ES 2.0 into CPU-side arrays that all instances share, then
 * uploads and submits them together. The draw methods append four floats per vertex (position and
 * texture coordinate) plus two shorts of packed color, after setMode has flushed the batch if the
 * primitive kind, the texture or the fill level changed. flush copies the arrays into the GL
 * buffer objects of the current slot, sets up the three vertex attributes and moves on to the next
 * of eight slots. The static initialize must run before any instance draws, and the static current
 * field ties the shared batch to one surface: bindTarget flushes the previous surface's batch
 * before another surface appends. Blend, clear and clip calls commit first, so pending primitives
 * are drawn under the old state.
 */
package com.elvovex.lib.boot.core.draw.gl.gles;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.core.display.vision.ColorVision;
import com.elvovex.lib.boot.draw.TransformCanvas;
import com.elvovex.lib.boot.draw.BlendMode;
import com.elvovex.lib.boot.draw.Paintable;
import com.elvovex.lib.boot.core.draw.ShaderMix;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GL20Api;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Each instance draws into one render target, where a null target stands for the screen. Clip
 * state, the color cache and the batch mode are kept per instance, while the vertex arrays, buffer
 * objects and shader are static.
 */
public class SurfaceGLES20 extends TransformCanvas {
	
	/**
	 * Surface whose primitives currently sit in the shared arrays. The constructor sets it to the
	 * first instance, so it is non-null whenever an instance method runs.
	 */
	private static SurfaceGLES20 current = null;
	
	/**
	 * Texture that flush last bound, so consecutive batches with the same texture skip the bind;
	 * finish clears it.
	 */
	private static Texture boundTexture = null;
	/**
	 * Framebuffer cache for bindTarget: when framebufferBound is set and boundTarget equals this
	 * target, binding is skipped. finish resets the flag to force a rebind.
	 */
	private static boolean framebufferBound = false;
	private static RenderTarget boundTarget = null;
	
	/**
	 * Null selects the screen framebuffer in bindTarget and is left alone by dispose.
	 */
	private RenderTarget target;
	/**
	 * Viewport size in pixels, set by setViewport and used by clip to map coordinates to pixels.
	 */
	private int width, height;
	
	/**
	 * False until the first setViewport, so that first call has no earlier transform pair to pop.
	 */
	private boolean initialized = false;
	
	/**
	 * Kind of the pending batch: true for three-vertex triangles, false for four-vertex quads.
	 * flush picks the index buffer from it.
	 */
	private boolean useTriangles;
	/**
	 * Texture of the pending batch. Null means nothing has been queued since the last flush, and
	 * flush then does nothing.
	 */
	private Texture pendingTexture;
	
	/**
	 * Last color packed by drawQuad or drawQuadRegion; when the next call passes the same int, the
	 * packed shorts below are reused. It starts at 0 with both shorts 0, which matches the packing
	 * of 0.
	 */
	private int color;
	/**
	 * Packed form of color: the low short holds red in its low byte and green in its high byte;
	 * the high short holds blue low and alpha high.
	 */
	private short packedColorLow;
	private short packedColorHigh;
	
	/**
	 * Set by clip and cleared by resetBounds. While it is set, the draw methods reject primitives
	 * fully outside the clip rectangle, and bindTarget reapplies the pixel rectangle after
	 * rebinding.
	 */
	private boolean scissorEnabled = false;
	/**
	 * Pixel rectangle computed by clip.
	 */
	private int scissorX, scissorY, scissorWidth, scissorHeight;
	/**
	 * Clip rectangle in the units of drawn vertex positions. clipBottom is kept as the smaller of
	 * the two vertical bounds so the reject tests can use plain comparisons.
	 */
	private float clipLeft, clipRight, clipBottom, clipTop;
	
	/**
	 * Shared program, rebuilt by buildShaders. The locations below belong to it and are looked up
	 * again on each rebuild.
	 */
	private static ShaderProgram shader;
	private static int positionLocation;
	private static int texCoordLocation;
	private static int colorLocation;
	private static int textureLocation;
	
	/**
	 * Number of buffer slots (eight) and the slot being filled. flush advances currentBuffer
	 * round-robin, so the next batch writes into another array and buffer object.
	 */
	private static int bufferCount;
	private static int currentBuffer;
	
	/**
	 * Floats per slot (four per vertex) and floats written to the current slot so far. setMode
	 * flushes once floatCount reaches floatCapacity.
	 */
	private static int floatCapacity;
	private static int floatCount;
	/**
	 * CPU copies and GL buffers of the vertex data, one per slot.
	 */
	private static float[][] vertexData;
	private static GlBufferObject[] vertexBuffers;
	
	/**
	 * Shorts per slot (two per vertex) and shorts written so far. Despite the name, indexData
	 * holds packed vertex colors, which are uploaded as the color attribute.
	 */
	private static int indexCapacity;
	private static int indexCount;
	private static short[][] indexData;
	private static GlBufferObject[] indexBuffers;
	
	/**
	 * Prebuilt element buffers per slot. The quad ones list 0,1,2,0,2,3 for every four vertices;
	 * the triangle ones list the vertices in order.
	 */
	private static GlBufferObject[] quadIndexBuffers;
	private static GlBufferObject[] triangleIndexBuffers;
	
	/**
	 * Sets up the shared shader and the eight buffer slots. The capacity argument is the number of
	 * vertices one slot holds.
	 */
	static void initialize(int capacity) {
		buildShaders(null, null);
		
		// Rounding down to a multiple of 12 makes capacity divisible by both 3 and 4.
		// floatCapacity is then a multiple of 12 floats per triangle and of 16 per quad, so the
		// fill check in setMode hits the limit exactly. Example: 1000 becomes 996, giving 3984
		// floats, which is 332 triangles or 249 quads.
		capacity = capacity - (capacity % 12);
		bufferCount = 8;
		currentBuffer = 0;
		
		// Four floats per vertex: x, y, u, v.
		floatCapacity = 4 * capacity;
		floatCount = 0;
		vertexData = new float[bufferCount][];
		vertexBuffers = new GlBufferObject[bufferCount];
		
		// Two shorts per vertex hold the four color bytes.
		indexCapacity = 2 * capacity;
		indexCount = 0;
		indexData = new short[bufferCount][];
		indexBuffers = new GlBufferObject[bufferCount];
		triangleIndexBuffers = new GlBufferObject[bufferCount];
		quadIndexBuffers = new GlBufferObject[bufferCount];
		
		for (int i = 0; i < bufferCount; i++) {
			float[] vertices = new float[floatCapacity];
			short[] indices = new short[indexCapacity];
			// One index per vertex, listing vertices 0, 1, 2, 3 and so on in order; capacity / 3
			// triangles fill it exactly.
			short[] triangleIndices = new short[capacity];
			for (int j = 0; j < (triangleIndices.length / 3); j++) {
				triangleIndices[3 * j + 0] = (short) (3 * j + 0);
				triangleIndices[3 * j + 1] = (short) (3 * j + 1);
				triangleIndices[3 * j + 2] = (short) (3 * j + 2);
			}
			// Six indices per four vertices split each quad into the triangles (0,1,2) and
			// (0,2,3). With 996 vertices that is 249 quads and 1494 indices.
			short[] quadIndices = new short[6 * (capacity / 4)];
			for (int j = 0; j < (quadIndices.length / 6); j++) {
				quadIndices[6 * j + 0] = (short) (4 * j + 0);
				quadIndices[6 * j + 1] = (short) (4 * j + 1);
				quadIndices[6 * j + 2] = (short) (4 * j + 2);
				quadIndices[6 * j + 3] = (short) (4 * j + 0);
				quadIndices[6 * j + 4] = (short) (4 * j + 2);
				quadIndices[6 * j + 5] = (short) (4 * j + 3);
			}
			// The vertex and color slots are stream buffers refilled by flush. The two index
			// buffers are static because the shown code never writes them after this loop.
			vertexData[i] = vertices;
			vertexBuffers[i] = new GlBufferObject(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_ARRAY_BUFFER, vertices, 35040 /* stream draw */);
			indexData[i] = indices;
			indexBuffers[i] = new GlBufferObject(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_ARRAY_BUFFER, indices, 35040 /* stream draw */);
			triangleIndexBuffers[i] = new GlBufferObject(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_ELEMENT_ARRAY_BUFFER, triangleIndices, GlBufferObject.GL_STATIC_DRAW);
			quadIndexBuffers[i] = new GlBufferObject(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_ELEMENT_ARRAY_BUFFER, quadIndices, GlBufferObject.GL_STATIC_DRAW);
		}
		
		GlErrorCheck.check("ImplSurfaceGLES20.ini(...)");
	}
	
	/**
	 * Compiles the shared program. With both arguments null, the fragment shader outputs texture
	 * color times vertex color. Otherwise the filter code and then the vision code are inserted
	 * after that multiply, in that order. Enum values outside the three handled cases throw
	 * RuntimeException.
	 */
	protected static void buildShaders(ColorVision vision, ColorVision filter) {
		if ((vision == null) && (filter == null)) {
			shader = new ShaderProgram(
					"attribute vec4 a_position;                            \n" +
					"attribute vec2 a_texCoord;                            \n" +
					"attribute vec4 a_color;                               \n" +
					"varying vec2 v_texCoord;                              \n" +
					"varying vec4 v_color;                                 \n" +
					"void main()                                           \n" +
					"{                                                     \n" +
					"   gl_Position = a_position;                          \n" +
					"   v_texCoord = a_texCoord;                           \n" +
					"   v_color = a_color;                                 \n" +
					"}                                                     \n"
				,
					"#ifdef GL_ES                                          \n" +
					"precision mediump float;                              \n" +
					"#endif                                                \n" +
					"varying vec2 v_texCoord;                              \n" +
					"varying vec4 v_color;                                 \n" +
					"uniform sampler2D s_texture;                          \n" +
					"void main()                                           \n" +
					"{                                                     \n" +
					"  gl_FragColor = texture2D(s_texture, v_texCoord);    \n" +
					"  gl_FragColor *= v_color;                            \n" +
					"}                                                     \n"
			);
		} else {
			String extraInit = "";
			String extraApply = "";
			if (filter != null) {
				// PROTANOPIA and DEUTERANOPIA share the same adjustment in opponent space;
				// TRITANOPIA uses its own.
				switch (filter) {
				case PROTANOPIA:
					extraApply = 
						"vec3 opponentColor = RGBtoOpponentMat * vec3(fragColor.r, fragColor.g, fragColor.b);\n" +
						"opponentColor.x -= opponentColor.y * 1.5;                                           \n" +
						"vec3 rgbColor = OpponentToRGBMat * opponentColor;                                   \n" +
						"fragColor = vec4(rgbColor.r, rgbColor.g, rgbColor.b, fragColor.a);                  \n";
					break;
				case DEUTERANOPIA:
					extraApply = 
						"vec3 opponentColor = RGBtoOpponentMat * vec3(fragColor.r, fragColor.g, fragColor.b);\n" +
						"opponentColor.x -= opponentColor.y * 1.5;                                           \n" +
						"vec3 rgbColor = OpponentToRGBMat * opponentColor;                                   \n" +
						"fragColor = vec4(rgbColor.r, rgbColor.g, rgbColor.b, fragColor.a);                  \n";
					break;
				case TRITANOPIA:
					extraApply = 
						"vec3 opponentColor = RGBtoOpponentMat * vec3(fragColor.r, fragColor.g, fragColor.b);\n" +
						"opponentColor.x -= ((3 * opponentColor.z) - opponentColor.y) * 0.25;                \n" +
						"vec3 rgbColor = OpponentToRGBMat * opponentColor;                                   \n" +
						"fragColor = vec4(rgbColor.r, rgbColor.g, rgbColor.b, fragColor.a);                  \n";
					break;
				default:
					throw new RuntimeException("Color filter not implemented for " + filter);
				}
				
				// Both matrix constants are declared only when a filter is set, since only the
				// filter code refers to them.
				extraInit = 
					"const mat3 RGBtoOpponentMat = mat3(0.2814, -0.0971, -0.0930, 0.6938, 0.1458,-0.2529, 0.0638, -0.0250, 0.4665);\n" +
					"const mat3 OpponentToRGBMat = mat3(1.1677, 0.9014, 0.7214, -6.4315, 2.5970, 0.1257, -0.5044, 0.0159, 2.0517);\n";
			}
			
			String extraInitBlind = "";
			String extraApplyBlind = "";
			if (vision != null) {
				switch (vision) {
				case PROTANOPIA:
					extraInitBlind = 
						"const vec4 blindVisionR = vec4( 0.20,  0.99, -0.19, 0.0);\n" +
						"const vec4 blindVisionG = vec4( 0.16,  0.79,  0.04, 0.0);\n" +
						"const vec4 blindVisionB = vec4( 0.01, -0.01,  1.00, 0.0);\n";
					break;
				case DEUTERANOPIA:
					extraInitBlind = 
						"const vec4 blindVisionR = vec4( 0.43,  0.72, -0.15, 0.0 );\n" +
						"const vec4 blindVisionG = vec4( 0.34,  0.57,  0.09, 0.0 );\n" +
						"const vec4 blindVisionB = vec4(-0.02,  0.03,  1.00, 0.0 );\n";
					break;
				case TRITANOPIA:
					extraInitBlind = 
						"const vec4 blindVisionR = vec4( 0.97,  0.11, -0.08, 0.0 );\n" +
						"const vec4 blindVisionG = vec4( 0.02,  0.82,  0.16, 0.0 );\n" +
						"const vec4 blindVisionB = vec4(-0.06,  0.88,  0.18, 0.0 );\n";
					break;
				default:
					throw new RuntimeException("Color vision not implemented for " + vision);
				}
				
				// Each output channel is the dot product of the whole RGBA color with one row. The
				// rows end in 0, so alpha does not feed into RGB, and alpha itself passes through
				// unchanged.
				extraApplyBlind = "fragColor = vec4(dot(fragColor, blindVisionR), dot(fragColor, blindVisionG), dot(fragColor, blindVisionB), fragColor.a);\n";
			}
			
			shader = new ShaderProgram(
					"attribute vec4 a_position;                            \n" +
					"attribute vec2 a_texCoord;                            \n" +
					"attribute vec4 a_color;                               \n" +
					"varying vec2 v_texCoord;                              \n" +
					"varying vec4 v_color;                                 \n" +
					"void main()                                           \n" +
					"{                                                     \n" +
					"   gl_Position = a_position;                          \n" +
					"   v_texCoord = a_texCoord;                           \n" +
					"   v_color = a_color;                                 \n" +
					"}                                                     \n"
				,
					"#ifdef GL_ES                                          \n" +
					"precision mediump float;                              \n" +
					"#endif                                                \n" +
					"varying vec2 v_texCoord;                              \n" +
					"varying vec4 v_color;                                 \n" +
					"uniform sampler2D s_texture;                          \n" +
					extraInit +
					extraInitBlind +
					"void main()                                           \n" +
					"{                                                     \n" +
					"  vec4 fragColor = texture2D(s_texture, v_texCoord);  \n" +
					"  fragColor *= v_color;                               \n" +
					extraApply +
					extraApplyBlind +
					"  gl_FragColor = fragColor;                           \n" +
					"}                                                     \n"
			);
		}
		
		// Locations are looked up from the newly built program each time, since a rebuild replaces
		// the program they refer to.
		positionLocation = shader.attribLocation("a_position");
		texCoordLocation = shader.attribLocation("a_texCoord");
		colorLocation = shader.attribLocation("a_color");
		textureLocation = shader.uniformLocation("s_texture");
		
		GL20Api gl = GlTextures.gl;
		// Binds the program so the following uniform call targets it, passing 0 for the sampler.
		shader.bind();
		gl.uniform2i(textureLocation, 0);
	}
	
	/**
	 * Releases the buffer objects of every slot and the shader, and clears their references. The
	 * CPU arrays stay, but initialize must run again before any further drawing.
	 */
	static void disposeShared() {
		for (int i = 0; i < bufferCount; i++) {
			triangleIndexBuffers[i].unbind();
			quadIndexBuffers[i].unbind();
			indexBuffers[i].unbind();
			vertexBuffers[i].unbind();
		}
		triangleIndexBuffers = null;
		quadIndexBuffers = null;
		indexBuffers = null;
		vertexBuffers = null;
		
		shader.dispose();
		shader = null;
		
		GlErrorCheck.check("ImplSurfaceGLES20.del(...)");
	}
	
	/**
	 * The first surface built becomes current, which keeps current non-null for later bindTarget
	 * calls.
	 */
	SurfaceGLES20(RenderTarget target) {
		this.target = target;
		this.useTriangles = false;
		this.pendingTexture = null;
		this.color = 0;
		this.packedColorLow = 0;
		this.packedColorHigh = 0;
		if (current == null) {
			current = this;
		}
	}
	
	protected RenderTarget getTarget() {
		return target;
	}
	
	protected void setTarget(RenderTarget target) {
		this.target = target;
	}
	
	protected int getWidth() {
		return width;
	}
	
	protected int getHeight() {
		return height;
	}
	
	/**
	 * Passes flipY as true, so resized surfaces use the negative vertical factor.
	 */
	protected void resize(int width, int height) {
		setViewport(width, height, true);
	}
	
	/**
	 * Pushes a scale of 2/width and ±2/height followed by a translation by half the size; for
	 * example, width 800 gives a factor of 0.0025 and an offset of -400. When called again, it
	 * pops the pair pushed before, so transforms do not pile up.
	 */
	protected final void setViewport(int width, int height, boolean flipY) {
		this.width = width;
		this.height = height;
		
		if (initialized) {
			popScale();
			popTranslate();
		}
		
		// flipY negates the vertical factor; for example, height 600 gives -1/300 instead of
		// 1/300.
		skew(2f / width, ((flipY) ? -2f : 2f) / height);
		translate(- width / 2f, - height / 2f);
		
		initialized = true;
	}
	
	/**
	 * Makes this surface current with its target bound, then draws whatever is pending.
	 * State-changing calls run this first.
	 */
	protected void commit() {
		bindTarget();
		flush();
	}
	
	/**
	 * Clearing the texture and framebuffer caches forces the next flush and bindTarget to bind
	 * again rather than trust the cached values.
	 */
	protected void finish() {
		commit();
		boundTexture = null;
		framebufferBound = false;
	}
	
	/**
	 * Submits the pending batch of the current slot. It does nothing when no texture is pending or
	 * no vertex was added. After drawing, it clears the mode, moves to the next slot and resets
	 * both fill levels.
	 */
	private final void flush() {
		if (pendingTexture == null) {} else {
			// There are four floats per vertex, so count is the vertex count; for example, two
			// quads give 32 floats and 8 vertices.
			int count = floatCount / 4;
			if (count > 0) {
				// draw the pending vertex data...
				GL20Api gl = GlTextures.gl;
				
				if (boundTexture == pendingTexture) {} else {
					// texture changed...
					boundTexture = pendingTexture;
					boundTexture.bind();
				}
				
				// vertices...
				GlBufferObject vertexBuffer = vertexBuffers[currentBuffer];
				// The float data are copied into the buffer's NIO view and flipped, then sent with
				// update at 16 bytes per vertex.
				FloatBuffer vertexBufferData = (FloatBuffer) vertexBuffer.getBuffer();
				vertexBufferData.position(0);
				vertexBufferData.limit(floatCount);
				vertexBufferData.put(vertexData[currentBuffer], 0, floatCount);
				vertexBufferData.flip();
				vertexBuffer.bind();
				vertexBuffer.update(0, 4 * 4 * count);
				
				// Interleaved layout: stride of 16 bytes, position at byte 0 and texture
				// coordinate at byte 8.
				gl.vertexAttribPointerNormalized(positionLocation, 2, com.elvovex.lib.boot.core.draw.gl.Gl20.GL_FLOAT, false, 16, 0 * 4);
				gl.activeTexture(positionLocation);
				
				gl.vertexAttribPointerNormalized(texCoordLocation, 2, com.elvovex.lib.boot.core.draw.gl.Gl20.GL_FLOAT, false, 16, 2 * 4);
				gl.activeTexture(texCoordLocation);
				
				// colors...
				GlBufferObject indexBuffer = indexBuffers[currentBuffer];
				// Color data follow the same pattern at 4 bytes per vertex (two shorts).
				ShortBuffer indexBufferData = (ShortBuffer) indexBuffer.getBuffer();
				indexBufferData.position(0);
				indexBufferData.limit(indexCount);
				indexBufferData.put(indexData[currentBuffer], 0, indexCount);
				indexBufferData.flip();
				indexBuffer.bind();
				indexBuffer.update(0, 4 * count);

				// Color is four normalized unsigned bytes per vertex, tightly packed with a stride
				// of 4.
				gl.vertexAttribPointerNormalized(colorLocation, 4, com.elvovex.lib.boot.core.draw.gl.Gl20.GL_UNSIGNED_BYTE, true, 4, 0);
				gl.activeTexture(colorLocation);
				
				// Triangle batches use one index per vertex; quad batches use 6 indices per 4
				// vertices, so 8 vertices give 12 indices.
				if (useTriangles) {
					triangleIndexBuffers[currentBuffer].bind();
					gl.colorMask(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_TRIANGLES, count, com.elvovex.lib.boot.core.draw.gl.Gl20.GL_UNSIGNED_SHORT, 0);
				} else {
					quadIndexBuffers[currentBuffer].bind();
					gl.colorMask(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_TRIANGLES, 6 * (count >> 2), com.elvovex.lib.boot.core.draw.gl.Gl20.GL_UNSIGNED_SHORT, 0);
				}

				gl.disableVertexAttribArray(positionLocation);
				gl.disableVertexAttribArray(texCoordLocation);
				gl.disableVertexAttribArray(colorLocation);

				// Resetting pendingTexture makes a later flush with no new data do nothing, and
				// advancing the slot makes the next batch write a different buffer object.
				pendingTexture = null;
				currentBuffer = (currentBuffer + 1) % bufferCount;
				floatCount = 0;
				indexCount = 0;
			}
		}
	}
	
	/**
	 * Draws pending work, then disposes an off-screen target; the screen target (null) is left
	 * alone.
	 */
	public void dispose() {
		commit();
		if (this.target == null) {
			// keep the screen target...
		} else {
			target.dispose();
			target = null;
		}
	}
	
	/**
	 * Before another surface appends to the shared arrays, the previous current surface's batch is
	 * flushed so its vertices go to its own target. The framebuffer is then bound unless the cache
	 * shows this target is already bound. After binding, the surface size and, if enabled, its
	 * scissor rectangle are passed to GL.
	 */
	private final void bindTarget() {
		if (current == this) {
			// already current...
		} else {
			// flush the previously current surface...
			current.flush();
			if (current.scissorEnabled) {
				GlTextures.gl.setCullMode(3089);
			}
			// From here on, this surface's mode fields describe the shared batch.
			current = this;
		}
			
			// destination target...
			if (framebufferBound && (boundTarget == target)) {
				// already bound...
			} else {
				// bind the target...
				GL20Api gl = GlTextures.gl;
				// A null target binds the screen framebuffer from RenderTarget.screen().
				if (target == null) {
					gl.bindRenderbuffer(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_FRAMEBUFFER, RenderTarget.screen());
				} else {
					gl.bindRenderbuffer(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_FRAMEBUFFER, target.getHandle());
				}
					
				// specify the framebuffer dimensions -> viewport size...
				gl.scissor(0, 0, width, height);
				// The scissor fields are per instance, so they are applied again on every rebind.
				if (scissorEnabled) {
					gl.setFrontFace(3089);
					gl.viewport(scissorX, scissorY, scissorWidth, scissorHeight);
				}
				
				boundTarget = target;
				framebufferBound = true;
			}
	}
	
	/**
	 * Flushes before switching between triangles and quads, before switching textures while a
	 * batch is pending, and when the slot is full; then records the new mode. Each caller adds one
	 * primitive afterwards, and the multiple-of-12 capacity keeps that within bounds.
	 */
	private final void setMode(boolean useTriangles, Texture texture) {
		bindTarget();
		if ((this.useTriangles != useTriangles) || ((this.pendingTexture != null) && (this.pendingTexture != texture)) || (floatCount >= floatCapacity)) {
			flush();
		}
		this.useTriangles = useTriangles;
		this.pendingTexture = texture;
	}

	/**
	 * Commits first so queued primitives land before the color buffer is cleared.
	 */
	@Override
	public final void clear() {
		commit();
		GlTextures.gl.disableState(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_COLOR_BUFFER_BIT);
	}

	/**
	 * Commits first so queued primitives are blended with the mode in force when they were drawn.
	 * Null resets through GlTextures.clear; each listed mode sets its source and destination
	 * factors, and any other value throws.
	 */
	@Override
    public final void applyEffect(BlendMode effect) {
		commit();
		GL20Api gl = GlTextures.gl;
		if (effect == null) {
			GlTextures.clear();
		} else {
			switch (effect) {
			case NEW:
				gl.setFrontFace(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_BLEND);
				gl.blendFunc(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_ONE, com.elvovex.lib.boot.core.draw.gl.Gl20.GL_ZERO);
				break;
				
			case ADD:
				gl.setFrontFace(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_BLEND);
				gl.blendFunc(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_ONE, com.elvovex.lib.boot.core.draw.gl.Gl20.GL_ONE);
				break;
				
			case ADD_ALPHA:
				gl.setFrontFace(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_BLEND);
				gl.blendFunc(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_SRC_ALPHA, com.elvovex.lib.boot.core.draw.gl.Gl20.GL_ONE);
				break;
				
			case COL:
				gl.setFrontFace(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_BLEND);
				gl.blendFunc(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_DST_COLOR, com.elvovex.lib.boot.core.draw.gl.Gl20.GL_SRC_ALPHA);
				break;
				
			case COL_EXTRA:
				gl.setFrontFace(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_BLEND);
				gl.blendFunc(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_ONE, com.elvovex.lib.boot.core.draw.gl.Gl20.GL_SRC_ALPHA);
				break;
				
			default:
				throw new RuntimeException("Blending not supported: " + effect);
			}
		}
	}

	/**
	 * Converts a rectangle given in the range -1..1 to pixels and stores both forms. Example with
	 * width 800: left -0.5 and right 0.5 give x = round(800 - 400) / 2 = 200 and w = round(800) /
	 * 2 = 400.
	 */
	@Override
    public final void clip(float left, float bottom, float centerX, float centerY, float right, float top, float pathX, float pathY) {
		commit();
		GL20Api gl = GlTextures.gl;
		
		// enable scissor test...
		gl.setFrontFace(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_SCISSOR_TEST);
		
		// calculate pixel coordinates (using viewport coordinates for drawing)...
		int x = MathUtil.round(width + left * width) / 2;
		int y = MathUtil.round(height + top * height) / 2;
		int w = MathUtil.round((right - left) * width) / 2;
		int h = MathUtil.round((bottom - top) * height) / 2;
		
		// A top above bottom gives a negative height. Moving y by h and negating h keeps the same
		// span with a positive size; for example, y 300 and h -100 become y 200 and h 100.
		if (h < 0) {
			y += h;
			h = -h;
		}
		
		// set scissor rect...
		gl.viewport(x, y, w, h);
		
		scissorEnabled = true;
		scissorX = x;
		scissorY = y;
		scissorWidth = w;
		scissorHeight = h;

		// remember clip rect (bottom is the smaller value)
		clipLeft = left;
		clipRight = right;
        if (bottom <= top) {
            clipBottom = bottom;
            clipTop = top;
        } else {
            clipBottom = top;
            clipTop = bottom;
        }
	}

	/**
	 * Commits first so queued primitives still use the clip; the reject tests stop once
	 * scissorEnabled is cleared.
	 */
	@Override
    public final void resetBounds() {
		commit();
		GlTextures.gl.setCullMode(com.elvovex.lib.boot.core.draw.gl.Gl20.GL_SCISSOR_TEST);
		scissorEnabled = false;
	}

	/**
	 * Draws one triangle with the blank texture, sampling it at texel coordinates 4 to 8, which
	 * drawQuad divides by the texture size. The color comes from the vertex color.
	 */
	@Override
    public final void drawTile(float x1, float y1, float x2, float y2, float x3, float y3, int color) {
		drawQuad(GlTextures.blankTexture, x1, y1, x2, y2, x3, y3, 4f, 4f, 8f, 4f, 8f, 8f, color);
    }
    
	/**
	 * Draws a triangle with the blank texture, with vertex colors sampled from the paint at each
	 * corner's (u, v). The paint must be a ShaderMix or the cast throws ClassCastException. Each
	 * color goes through adjustColor and is packed as in drawQuad, with RGB scaled by alpha when
	 * GlTextures.premultiplied is set.
	 */
	@Override
    public final void drawTriangle(float x1, float y1, float x2, float y2, float x3, float y3, float u1, float v1, float u2, float v2, float u3, float v3, Paintable color) {
		// Only primitives lying entirely beyond one edge are skipped; ones crossing the clip are
		// kept.
		if (scissorEnabled) {
			// skip if all corners are outside the same clip edge...
			if ((y1 < clipBottom) && (y2 < clipBottom) && (y3 < clipBottom)) return;
			if ((y1 > clipTop) && (y2 > clipTop) && (y3 > clipTop)) return;
			if ((x1 < clipLeft) && (x2 < clipLeft) && (x3 < clipLeft)) return;
			if ((x1 > clipRight) && (x2 > clipRight) && (x3 > clipRight)) return;
		}

		// select current texture and update mode...
		Texture texture = GlTextures.blankTexture;
		ShaderMix shader = (ShaderMix) color;
		setMode(true, texture);
		
		// vertex and color data of the current buffer...
		float[] vertices = vertexData[currentBuffer];
		short[] indices = indexData[currentBuffer];
		
		// add vertices...
		vertices[floatCount++] = x1;
		vertices[floatCount++] = y1;
		// Texture coordinates are fixed to texels 4..8 of the blank texture; the u, v arguments
		// only choose the paint sample.
		vertices[floatCount++] = 4f / texture.width;
		vertices[floatCount++] = 4f / texture.height;
		int argb1 = shader.colorAt(u1, v1);
        argb1 = adjustColor(argb1);
		if (GlTextures.premultiplied) {
			// premultiply alpha...
			float alpha1 = ((( argb1 >>> 24) & 0xff)) / 255f;
			// Example for 0x80404020 (alpha 128): green 0x4000 times about 0.502 gives 0x2020,
			// masked to 0x2000, and red 0x40 gives 32, so the low short is 0x2020. Without
			// premultiply it would be 0x4040.
			indices[indexCount++] = (short) ((int) (((argb1 & 0x0000ff00)) * alpha1) & 0x0000ff00 | (int) ((((argb1 >>> 16) & 0xff)) * alpha1));
			// The arithmetic shift leaves the alpha byte in bits 8..15 after masking with 0xff00.
			// For the same color the high short is 0x8010, or 0x8020 without premultiply.
			indices[indexCount++] = (short) (((argb1 >> 16) & 0x0000ff00) | (int) (((argb1 & 0xff) * alpha1)));
		} else {
			// keep as is...
			indices[indexCount++] = (short) ((argb1 & 0x0000ff00) | ((argb1 >>> 16) & 0xff));
			indices[indexCount++] = (short) (((argb1 >> 16) & 0x0000ff00) | (argb1 & 0xff));
		}
		
		vertices[floatCount++] = x2;
		vertices[floatCount++] = y2;
		vertices[floatCount++] = 8f / texture.width;
		vertices[floatCount++] = 4f / texture.height;
		int argb2 = shader.colorAt(u2, v2);
        argb2 = adjustColor(argb2);
		if (GlTextures.premultiplied) {
			// premultiply alpha...
			float alpha2 = ((( argb2 >>> 24) & 0xff)) / 255f;
			indices[indexCount++] = (short) ((int) (((argb2 & 0x0000ff00)) * alpha2) & 0x0000ff00 | (int) ((((argb2 >>> 16) & 0xff)) * alpha2));
			indices[indexCount++] = (short) (((argb2 >> 16) & 0x0000ff00) | (int) (((argb2 & 0xff) * alpha2)));
		} else {
			// keep as is...
			indices[indexCount++] = (short) ((argb2 & 0x0000ff00) | ((argb2 >>> 16) & 0xff));
			indices[indexCount++] = (short) (((argb2 >> 16) & 0x0000ff00) | (argb2 & 0xff));
		}

		vertices[floatCount++] = x3;
		vertices[floatCount++] = y3;
		vertices[floatCount++] = 8f / texture.width;
		vertices[floatCount++] = 8f / texture.height;
		int argb3 = shader.colorAt(u3, v3);
        argb3 = adjustColor(argb3);
		if (GlTextures.premultiplied) {
			// premultiply alpha...
			float alpha3 = ((( argb3 >>> 24) & 0xff)) / 255f;
			indices[indexCount++] = (short) ((int) (((argb3 & 0x0000ff00)) * alpha3) & 0x0000ff00 | (int) ((((argb3 >>> 16) & 0xff)) * alpha3));
			indices[indexCount++] = (short) (((argb3 >> 16) & 0x0000ff00) | (int) (((argb3 & 0xff) * alpha3)));
		} else {
			// keep as is...
			indices[indexCount++] = (short) ((argb3 & 0x0000ff00) | ((argb3 >>> 16) & 0xff));
			indices[indexCount++] = (short) (((argb3 >> 16) & 0x0000ff00) | (argb3 & 0xff));
		}
	}

	/**
	 * Casts the image to TextureRegion, so any other type throws. It shifts the three texel
	 * coordinates by the region's offset before drawQuad normalizes them; for example, offsetX 64
	 * and u1 0 give 64, which is 0.25 on a 256-wide texture.
	 */
	@Override
	public final void drawRegion(ScaleSettings image, float x1, float y1, float x2, float y2, float x3, float y3, float u1, float v1, float u2, float v2, float u3, float v3, int color) {
		// texture region?
		TextureRegion region = (TextureRegion) image;
		int offsetX = region.offsetX;
		int offsetY = region.offsetY;
		drawQuad(region.texture, x1, y1, x2, y2, x3, y3, u1 + offsetX, v1 + offsetY, u2 + offsetX, v2 + offsetY, u3 + offsetX, v3 + offsetY, color);
	}
	
	/**
	 * Draws a four-corner shape with the blank texture, sampling the 8x8 texel square from (4, 4)
	 * through drawQuadRegion.
	 */
	@Override
    public final void drawSprite(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, int color) {
        drawQuadRegion(GlTextures.blankTexture, x1, y1, x2, y2, x3, y3, x4, y4, 4f, 4f, 8f, 8f, color);
    }

	/**
	 * Works like drawTriangle but for four corners in quad mode. Here u2 and v2 act as extents, so
	 * corner colors are sampled at (u1, v1), (u1+u2, v1), (u1+u2, v1+v2) and (u1, v1+v2); for
	 * example, u1 10 and u2 5 give maxU 15.
	 */
	@Override
    public final void drawTexturedQuad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, float u1, float v1, float u2, float v2, Paintable color) {
		if (scissorEnabled) {
			// skip if all corners are outside the same clip edge...
			if ((y1 < clipBottom) && (y2 < clipBottom) && (y3 < clipBottom) && (y4 < clipBottom)) return;
			if ((y1 > clipTop) && (y2 > clipTop) && (y3 > clipTop) && (y4 > clipTop)) return;
			if ((x1 < clipLeft) && (x2 < clipLeft) && (x3 < clipLeft) && (x4 < clipLeft)) return;
			if ((x1 > clipRight) && (x2 > clipRight) && (x3 > clipRight) && (x4 > clipRight)) return;
		}
		
		// select current texture and update mode...
		Texture texture = GlTextures.blankTexture;
		ShaderMix shader = (ShaderMix) color;
		setMode(false, texture);
		
		// vertex and color data of the current buffer...
		float[] vertices = vertexData[currentBuffer];
		short[] indices = indexData[currentBuffer];
		
		// add vertices...
		float minU = u1, minV = v1, maxU = u1 + u2, maxV = v1 + v2;
		
		vertices[floatCount++] = x1;
		vertices[floatCount++] = y1;
		vertices[floatCount++] = 4f / texture.width;
		vertices[floatCount++] = 4f / texture.height;
		int argb1Int = shader.colorAt(minU, minV);
        argb1Int = adjustColor(argb1Int);
		if (GlTextures.premultiplied) {
			// premultiply alpha...
			float alpha1 = ((( argb1Int >>> 24) & 0xff)) / 255f;
			indices[indexCount++] = (short) ((int) (((argb1Int & 0x0000ff00)) * alpha1) & 0x0000ff00 | (int) ((((argb1Int >>> 16) & 0xff)) * alpha1));
			indices[indexCount++] = (short) (((argb1Int >> 16) & 0x0000ff00) | (int) (((argb1Int & 0xff) * alpha1)));
		} else {
			// keep as is...
			indices[indexCount++] = (short) ((argb1Int & 0x0000ff00) | ((argb1Int >>> 16) & 0xff));
			indices[indexCount++] = (short) (((argb1Int >> 16) & 0x0000ff00) | (argb1Int & 0xff));
		}
		
		vertices[floatCount++] = x2;
		vertices[floatCount++] = y2;
		vertices[floatCount++] = 8f / texture.width;
		vertices[floatCount++] = 4f / texture.height;
		int argb2Int = shader.colorAt(maxU, minV);
        argb2Int = adjustColor(argb2Int);
		if (GlTextures.premultiplied) {
			// premultiply alpha...
			float alpha2 = ((( argb2Int >>> 24) & 0xff)) / 255f;
			indices[indexCount++] = (short) ((int) (((argb2Int & 0x0000ff00)) * alpha2) & 0x0000ff00 | (int) ((((argb2Int >>> 16) & 0xff)) * alpha2));
			indices[indexCount++] = (short) (((argb2Int >> 16) & 0x0000ff00) | (int) (((argb2Int & 0xff) * alpha2)));
		} else {
            // keep as is...
			indices[indexCount++] = (short) ((argb2Int & 0x0000ff00) | ((argb2Int >>> 16) & 0xff));
			indices[indexCount++] = (short) (((argb2Int >> 16) & 0x0000ff00) | (argb2Int & 0xff));
		}
		
		vertices[floatCount++] = x3;
		vertices[floatCount++] = y3;
		vertices[floatCount++] = 8f / texture.width;
		vertices[floatCount++] = 8f / texture.height;
		int argb3Int = shader.colorAt(maxU, maxV);
        argb3Int = adjustColor(argb3Int);
		if (GlTextures.premultiplied) {
			// premultiply alpha...
			float alpha3 = ((( argb3Int >>> 24) & 0xff)) / 255f;
			indices[indexCount++] = (short) ((int) (((argb3Int & 0x0000ff00)) * alpha3) & 0x0000ff00 | (int) ((((argb3Int >>> 16) & 0xff)) * alpha3));
			indices[indexCount++] = (short) (((argb3Int >> 16) & 0x0000ff00) | (int) (((argb3Int & 0xff) * alpha3)));
		} else {
            // keep as is...
			indices[indexCount++] = (short) ((argb3Int & 0x0000ff00) | ((argb3Int >>> 16) & 0xff));
			indices[indexCount++] = (short) (((argb3Int >> 16) & 0x0000ff00) | (argb3Int & 0xff));
		}
		
		vertices[floatCount++] = x4;
		vertices[floatCount++] = y4;
		vertices[floatCount++] = 4f / texture.width;
		vertices[floatCount++] = 8f / texture.height;
		int argb4Int = shader.colorAt(minU, maxV);
        argb4Int = adjustColor(argb4Int);
		if (GlTextures.premultiplied) {
			// premultiply alpha...
			float alpha4 = ((( argb4Int >>> 24) & 0xff)) / 255f;
			indices[indexCount++] = (short) ((int) (((argb4Int & 0x0000ff00)) * alpha4) & 0x0000ff00 | (int) ((((argb4Int >>> 16) & 0xff)) * alpha4));
			indices[indexCount++] = (short) (((argb4Int >> 16) & 0x0000ff00) | (int) (((argb4Int & 0xff) * alpha4)));
		} else {
            // keep as is...
			indices[indexCount++] = (short) ((argb4Int & 0x0000ff00) | ((argb4Int >>> 16) & 0xff));
			indices[indexCount++] = (short) (((argb4Int >> 16) & 0x0000ff00) | (argb4Int & 0xff));
		}
	}

	/**
	 * Casts to TextureRegion and offsets the source origin by the region's offset; the source
	 * width and height pass through unchanged.
	 */
	@Override
    public final void drawRegionScaled(ScaleSettings image, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, float sourceX, float sourceY, float sourceWidth, float sourceHeight, int color) {
		// texture region?
		TextureRegion region = (TextureRegion) image;
		drawQuadRegion(region.texture, x1, y1, x2, y2, x3, y3, x4, y4, sourceX + region.offsetX, sourceY + region.offsetY, sourceWidth, sourceHeight, color);
	}
	
	/**
	 * Appends one quad textured with the source rectangle, given in texels. Corners 1 to 4 receive
	 * (minU, minV), (maxU, minV), (maxU, maxV) and (minU, maxV), which the quad index pattern
	 * 0,1,2 and 0,2,3 turns into two triangles.
	 */
	protected final void drawQuadRegion(Texture texture, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, float sourceX, float sourceY, float sourceWidth, float sourceHeight, int color) {
		if (scissorEnabled) {
			// skip if all corners are outside the same clip edge...
			if ((y1 < clipBottom) && (y2 < clipBottom) && (y3 < clipBottom) && (y4 < clipBottom)) return;
			if ((y1 > clipTop) && (y2 > clipTop) && (y3 > clipTop) && (y4 > clipTop)) return;
			if ((x1 < clipLeft) && (x2 < clipLeft) && (x3 < clipLeft) && (x4 < clipLeft)) return;
			if ((x1 > clipRight) && (x2 > clipRight) && (x3 > clipRight) && (x4 > clipRight)) return;
		}
		// select current texture and update mode...
		setMode(false, texture);
		
		float[] vertices = vertexData[currentBuffer];
		short[] indices = indexData[currentBuffer];
		
		// The packing is redone only when the color differs from the last one this surface packed.
		if (color == this.color) {
			// already set
		} else {
			// pack the color (pre-multiplied alpha if needed)...
			switch (color) {
			case 0xff000000: // black
				packedColorLow = 0;
				packedColorHigh = (short) 0xff00;
				break;
			case 0xffffffff: // white
				packedColorLow = -1;
				packedColorHigh = -1;
				break;
			case 0: // invisible
				packedColorLow = 0;
				packedColorHigh = 0;
				break;
			default:
				if (GlTextures.premultiplied) {
					float alpha1 = ((( color >>> 24) & 0xff)) / 255f;
					packedColorLow = (short) ((int) (((color & 0x0000ff00)) * alpha1) & 0x0000ff00 | (int) ((((color >>> 16) & 0xff)) * alpha1));
					packedColorHigh = (short) (((color >> 16) & 0x0000ff00) | (int) (((color & 0xff) * alpha1)));
				} else {
					// keep as is...
					packedColorLow = (short) ((color & 0x0000ff00) | ((color >>> 16) & 0xff));
					packedColorHigh = (short) (((color >> 16) & 0x0000ff00) | (color & 0xff));
				}
				break;
			}
			this.color = color;
		}
		
		float width = texture.width;
		float height = texture.height;
		// The source rectangle in texels becomes 0..1 coordinates; for example, sourceX 32 and
		// sourceWidth 64 on a 256-wide texture give minU 0.125 and maxU 0.375.
		float minU = sourceX / width;
		float minV = sourceY / height;
		float maxU = (sourceX + sourceWidth) / width;
		float maxV = (sourceY + sourceHeight) / height;
		
		// add vertices...
		vertices[floatCount++] = x1;
		vertices[floatCount++] = y1;
		vertices[floatCount++] = minU;
		vertices[floatCount++] = minV;
		indices[indexCount++] = packedColorLow;
		indices[indexCount++] = packedColorHigh;
		
		vertices[floatCount++] = x2;
		vertices[floatCount++] = y2;
		vertices[floatCount++] = maxU;
		vertices[floatCount++] = minV;
		indices[indexCount++] = packedColorLow;
		indices[indexCount++] = packedColorHigh;

		vertices[floatCount++] = x3;
		vertices[floatCount++] = y3;
		vertices[floatCount++] = maxU;
		vertices[floatCount++] = maxV;
		indices[indexCount++] = packedColorLow;
		indices[indexCount++] = packedColorHigh;
		
		vertices[floatCount++] = x4;
		vertices[floatCount++] = y4;
		vertices[floatCount++] = minU;
		vertices[floatCount++] = maxV;
		indices[indexCount++] = packedColorLow;
		indices[indexCount++] = packedColorHigh;
	}
	
	/**
	 * Despite the name, appends one triangle in triangle mode. It takes texel coordinates per
	 * corner and divides them by the texture size; color packing matches drawQuadRegion.
	 */
	private final void drawQuad(Texture texture, float x1, float y1, float x2, float y2, float x3, float y3, float u1, float v1, float u2, float v2, float u3, float v3, int color) {
		if (scissorEnabled) {
			// skip if all corners are outside the same clip edge...
			if ((y1 < clipBottom) && (y2 < clipBottom) && (y3 < clipBottom)) return;
			if ((y1 > clipTop) && (y2 > clipTop) && (y3 > clipTop)) return;
			if ((x1 < clipLeft) && (x2 < clipLeft) && (x3 < clipLeft)) return;
			if ((x1 > clipRight) && (x2 > clipRight) && (x3 > clipRight)) return;
		}
		// select current texture and update mode...
		setMode(true, texture);
		
		// The arrays are read after setMode because a flush there may change currentBuffer.
		float[] vertices = vertexData[currentBuffer];
		short[] indices = indexData[currentBuffer];
		
		if (color == this.color) {
			// already set
		} else {
			// pack the color (pre-multiplied alpha if needed)...
			switch (color) {
			case 0xff000000: // black
				packedColorLow = 0;
				packedColorHigh = (short) 0xff00;
				break;
			case 0xffffffff: // white
				packedColorLow = -1;
				packedColorHigh = -1;
				break;
			case 0: // invisible
				packedColorLow = 0;
				packedColorHigh = 0;
				break;
			default:
				if (GlTextures.premultiplied) {
					float alpha1 = ((( color >>> 24) & 0xff)) / 255f;
					packedColorLow = (short) ((int) (((color & 0x0000ff00)) * alpha1) & 0x0000ff00 | (int) ((((color >>> 16) & 0xff)) * alpha1));
					packedColorHigh = (short) (((color >> 16) & 0x0000ff00) | (int) (((color & 0xff) * alpha1)));
				} else {
					// keep as is...
					packedColorLow = (short) ((color & 0x0000ff00) | ((color >>> 16) & 0xff));
					packedColorHigh = (short) (((color >> 16) & 0x0000ff00) | (color & 0xff));
				}
				break;
			}
			this.color = color;
		}
		
		float imageWidth = texture.width;
		float imageHeight = texture.height;
		
		vertices[floatCount++] = x1;
		vertices[floatCount++] = y1;
		// For example, u1 64 on a 256-pixel-wide texture becomes 0.25.
		vertices[floatCount++] = u1 / imageWidth;
		vertices[floatCount++] = v1 / imageHeight;
		indices[indexCount++] = packedColorLow;
		indices[indexCount++] = packedColorHigh;
		
		vertices[floatCount++] = x2;
		vertices[floatCount++] = y2;
		vertices[floatCount++] = u2 / imageWidth;
		vertices[floatCount++] = v2 / imageHeight;
		indices[indexCount++] = packedColorLow;
		indices[indexCount++] = packedColorHigh;

		vertices[floatCount++] = x3;
		vertices[floatCount++] = y3;
		vertices[floatCount++] = u3 / imageWidth;
		vertices[floatCount++] = v3 / imageHeight;
		indices[indexCount++] = packedColorLow;
		indices[indexCount++] = packedColorHigh;
	}
}
