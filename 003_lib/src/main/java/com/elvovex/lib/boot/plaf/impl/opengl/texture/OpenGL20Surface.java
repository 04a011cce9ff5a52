/*
 * Batching canvas that turns textured, coloured triangles and quads into OpenGL ES 2.0 draw calls.
 * All instances share static resources made by initialize and freed by dispose2: shaders for each
 * Shader type, two vertex buffers used in turn, and fixed index buffers. They also share a cache
 * of the GL state last applied (surface, framebuffer, texture, blend, shader, alpha). Draw calls
 * go through prepareBatch, which makes this surface current and flushes when the mode or texture
 * changes or the buffer is full; getMillis then issues the draw. State setters call flush4 before
 * changing anything, so queued vertices draw under the state they were queued with.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.plaf.impl.canvas.AbstractCanvas;

public class OpenGL20Surface extends AbstractCanvas {

	// surface and texture currently bound
	private static OpenGL20Surface currentSurface = null;
	private static GlTexture currentTexture = null;
	/**
	 * Counts texture binds done in getMillis.
	 */
	protected static int flushCount = 0;
	

	// state for most recent GL context
	private static boolean stateValid = false;
	private static Framebuffer currentFramebuffer = null;
	

	private Framebuffer framebuffer;
	private int width;
	private int height;
	
	private boolean initialized = false;
	
	/**
	 * Pending batch mode: true for loose triangles, false for quads of 4 vertices.
	 */
	private boolean triangleMode;
	/**
	 * Texture of the queued vertices; null means nothing is queued for this surface.
	 */
	private GlTexture pendingTexture;
	private boolean scissorEnabled = false;
	private int scissorX;
	private int scissorY;
	private int scissorWidth;
	private int scissorHeight;
	/**
	 * Clip bounds in the same space as the vertex coordinates, kept with bottom <= top and used to
	 * cull primitives outside the clip.
	 */
	private float clipLeft;
	private float clipRight;
	private float clipBottom;
	private float clipTop;	
	
	private Blend blendMode = Blend.DEF;
	private static Blend currentBlendMode = null;
	
	private Shader paint2 = null;
	private float paintAlpha = 0;
	private static Shader currentPaint = null;
	private static FontShader currentShader = null;
	private static float currentAlpha = 0;
	
	private static FontShader[] shaders = null;
	
	private static int bufferCount = 0;
	private static int bufferIndex = 0;
	private static ColorBuffer[] vertexBuffers = null;
	private static ColorBuffer vertexBuffer = null;
	private static IndexBuffer quadIndices = null;
	private static IndexBuffer triangleIndices = null;
	
    
	/**
	 * Must run before any surface draws. Shader types that fail to build leave a null slot, and
	 * getMillis then falls back to shaders[0].
	 */
	static void initialize(int vertices){
		// (above) shaders for available types
		shaders = new FontShader[Shader.all().length];
		for (int i=0; i<Shader.all().length; i++){
			// create shader
			try {
				Shader type = Shader.all()[i];
				shaders[i] = ShaderFactory.create(type);
			} catch (Exception ex){
				shaders[i] = null;
			}
		}
	    
        // create buffer...
        vertices = vertices - (vertices % 12);
        bufferCount = 2;
        bufferIndex = 0;
        vertexBuffers = new ColorBuffer[bufferCount];
        for (int i=0; i<bufferCount; i++){
        	// GL_ARRAY_BUFFER, 20 bytes per vertex, GL_DYNAMIC_DRAW
        	vertexBuffers[i] = new ColorArrayBuffer(GL20.GL_ARRAY_BUFFER, new int[vertices * 20 / 4], GL20.GL_DYNAMIC_DRAW);
        }
        vertexBuffer = vertexBuffers[0];
        
        // create triangle index
        short[] triangles = new short[vertices];
    	for (int i=0; i<triangles.length / 3; i++){
    		triangles[3 * i + 0] = (short) (3 * i + 0);
    		triangles[3 * i + 1] = (short) (3 * i + 1);
    		triangles[3 * i + 2] = (short) (3 * i + 2);
    	}
    	
        // create quad index
        short[] quads = new short[(vertices / 4) * 6];
    	for (int i=0; i<quads.length / 6; i++){
    		quads[6 * i + 0] = (short) (4 * i + 0);
    		quads[6 * i + 1] = (short) (4 * i + 1);
    		quads[6 * i + 2] = (short) (4 * i + 3);
    		
    		quads[6 * i + 3] = (short) (4 * i + 1);
    		quads[6 * i + 4] = (short) (4 * i + 2);
    		quads[6 * i + 5] = (short) (4 * i + 3);
    	}
    	
    	// GL_ELEMENT_ARRAY_BUFFER
    	triangleIndices = new IndexBuffer(GL20.GL_ELEMENT_ARRAY_BUFFER, triangles);
    	quadIndices = new IndexBuffer(GL20.GL_ELEMENT_ARRAY_BUFFER, quads);
    	
		Log.debug("OpenGL20Surface.ini(...)");
	}

	/**
	 * Releases every shared GL object and clears the state cache, so that after a new initialize
	 * the first flush rebinds everything.
	 */
	static void dispose2(){
		// unlink buffers
		triangleIndices.release();
		quadIndices.release();
		triangleIndices = null;
		quadIndices = null;
		
		// clean up buffer
    	for (int i=0; i<bufferCount; i++){
    		vertexBuffers[i].release();
    	}
        vertexBuffers = null;
        vertexBuffer = null;
        
        // forget cached GL state
        currentTexture = null;
        currentShader = null;
        currentPaint = null;
        currentBlendMode = null;
        currentFramebuffer = null;
        stateValid = false;
    	
    	// clean up shaders
    	if (shaders != null){
	    	for (int i=0; i<shaders.length; i++){
	    		FontShader shader = shaders[i];
	    		if (shader != null){
	    			// dispose shader
	    			shader.dispose();
	    		}
	    		shaders[i] = null;
	    	}
	    	shaders = null;
    	}
		
		Log.debug("OpenGL20Surface.del(...)");
	}
	
	OpenGL20Surface(Framebuffer framebuffer){
		super(GlContext.regionCache);
        this.framebuffer = framebuffer;
        this.triangleMode = false;
        this.pendingTexture = null;
        // The first surface created becomes current, so getSeconds always has a surface to flush
        // when switching.
        if (currentSurface == null) currentSurface = this;
	}
	
	protected Framebuffer getFramebuffer(){
		return framebuffer;
	}
	
	protected void setFramebuffer(Framebuffer framebuffer){
		this.framebuffer = framebuffer;
	}
	
	protected int getFramebufferWidth(){
		return width;
	}

	protected int getFramebufferHeight(){
		return height;
	}
	
	protected void resize(int width, int height){
		resize(width, height, true);
	}
	
	/**
	 * Besides storing the size, this sets up the projection: a scale of 2/width and ±2/height and
	 * a shift of half the size together map pixel range 0..width onto -1..1. With yflip true, the
	 * y scale is negative.
	 */
	protected final void resize(int width, int height, boolean yflip){
		this.width = width;
		this.height = height;
		
		// On a resize after the first, the previous transform is reset and closed before the new
		// one is pushed.
		if (initialized){
			reset();
			finish();
		}
		
        pushScale(2f / width, (yflip ? -2f : 2f) / height);
        translate(-width / 2f, -height / 2f);
        
    	initialized = true;
	}

	
	/**
	 * Makes this surface the GL target, then draws its pending batch.
	 */
	protected void flush4(){
		getSeconds();
		getMillis();
	}
	
	/**
	 * Also forgets the bound texture and marks the GL state invalid, so the next flush binds the
	 * texture and framebuffer again.
	 */
	protected void unbind2(){
		flush4();
		currentTexture = null;
		stateValid = false;
	}
	
	
	/**
	 * Draws the pending batch, then moves to the other vertex buffer.
	 */
	private void getMillis(){
		// draws the pending batch (to free up vertex buffer)...
		if (pendingTexture == null || vertexBuffer.count <= 0){
			return;
		}

		// shortcut
		GlBindings gl = GlContext.gl;
		
    	// set blend mode
    	if (currentBlendMode != blendMode){
    		currentBlendMode = blendMode;
	    	switch (currentBlendMode.index){
		    	case 0: 
		    		GlContext.enableBlend(); 
		    		break;
		    	case 1: 
		    		gl.enable(GL20.GL_BLEND); 
		    		gl.blendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA); 
		    		break;
		    	case 2: 
		    		gl.enable(GL20.GL_BLEND); 
		    		gl.blendFunc(GL20.GL_ONE, GL20.GL_ZERO); 
		    		break;
		    	case 3: 
		    		gl.enable(GL20.GL_BLEND); 
		    		gl.blendFunc(GL20.GL_DST_COLOR, GL20.GL_ZERO); 
		    		break;
		    	case 4: 
		    		gl.enable(GL20.GL_BLEND); 
		    		gl.blendFunc(GL20.GL_ONE, GL20.GL_ONE); 
		    		break;
		    	case 5: 
		    		gl.enable(GL20.GL_BLEND); 
		    		gl.blendFunc(GL20.GL_DST_COLOR, GL20.GL_ONE); 
		    		break;
		    	case 6: 
		    		gl.enable(GL20.GL_BLEND); 
		    		gl.blendFunc(GL20.GL_DST_COLOR, GL20.GL_ONE_MINUS_SRC_ALPHA); 
		    		break;
		    	default:
		    		throw new RuntimeBootException("Blending not supported: " + currentBlendMode);
	    	}
    	}
    	
    	// set brush attributes
    	if (currentPaint != paint2 || currentAlpha != paintAlpha || currentShader == null || currentPaint == Shader.RIM){
    		currentPaint = paint2;
    		currentAlpha = paintAlpha;
    		if (currentPaint != null){
    			currentShader = shaders[currentPaint.index];
    		} else {
    			currentShader = null;
    		}
    		if (currentShader == null){
    			currentShader = shaders[0];
    		}
    		
    		// bind shader
    		currentShader.bind();
    		// alpha
    		if (currentPaint != null){
	    		switch (currentPaint.index){
	    		case 4: case 5:
	    			gl.uniform1f(currentShader.alphaLocation, currentAlpha);
	    			break;
	    		// Index 6 treats alpha 0 as 1 and also passes the texture's size in pixels.
	    		case 6:
	    			gl.uniform1f(currentShader.alphaLocation, (currentAlpha == 0 ? 1 : currentAlpha));
	    			gl.uniform2f(currentShader.textureSizeLocation, pendingTexture.textureWidth, pendingTexture.textureHeight);
	    			break;
				default:
					// do nothing
	    		}
    		}
    	}
    	
    	// check bound texture
		if (currentTexture != pendingTexture){
			currentTexture = pendingTexture;
			currentTexture.bind();
			OpenGL20Surface.flushCount++;
		}

	    // count is in ints, 5 per vertex, so this is the number of vertices.
	    int indexCount = vertexBuffer.count / 5;
    	
    	vertexBuffer.bind();

    	// position
    	gl.vertexAttribPointer(currentShader.positionLocation, 2, GL20.GL_FLOAT, false, 20, 0);
    	gl.enableVertexAttribArray(currentShader.positionLocation);
    	        
    	// texture
    	gl.vertexAttribPointer(currentShader.texCoordLocation, 2, GL20.GL_FLOAT, false, 20, 8);
    	gl.enableVertexAttribArray(currentShader.texCoordLocation);
        
    	// color
	    gl.vertexAttribPointer(currentShader.colorLocation, 4, GL20.GL_UNSIGNED_BYTE, true, 20, 16);
	    gl.enableVertexAttribArray(currentShader.colorLocation);

    	// command!
	    if (triangleMode){
	    	triangleIndices.bind();
	    	gl.drawElements(GL20.GL_TRIANGLES, indexCount, GL20.GL_UNSIGNED_SHORT, 0);
	    } else {
	    	quadIndices.bind();
	    	// Each quad of 4 vertices uses 6 indices. For example, 8 vertices draw 12 indices.
	    	gl.drawElements(GL20.GL_TRIANGLES, (indexCount >> 2) * 6, GL20.GL_UNSIGNED_SHORT, 0);
	    }
    	
    	gl.disableVertexAttribArray(currentShader.positionLocation);
    	gl.disableVertexAttribArray(currentShader.texCoordLocation);
    	gl.disableVertexAttribArray(currentShader.colorLocation);
    	
    	// clear out pending state
	    this.pendingTexture = null;
    	
    	// select next buffer
    	bufferIndex = (bufferIndex + 1) % bufferCount;
    	vertexBuffer = vertexBuffers[bufferIndex];
	}
	

	public void dispose(){
		flush4();
		
		if (framebuffer != null){
			framebuffer.dispose();
			framebuffer = null;
		}
	}
	
	/**
	 * Makes this surface current: the previous surface's batch is drawn and its scissor turned
	 * off, then this surface's framebuffer (or the default one when null), viewport and scissor
	 * are applied.
	 */
	private void getSeconds(){
		// check for changes...
		boolean switched = currentSurface != this;
		if (switched){
			currentSurface.getMillis();
			if (currentSurface.scissorEnabled){
				GlContext.gl.disable(GL20.GL_SCISSOR_TEST);
			}
			currentSurface = this;
		}
			
			// check GL context...
			if (switched || stateValid == false || currentFramebuffer != framebuffer){
				// convert to GL state
				GlBindings gl = GlContext.gl;
				if (framebuffer == null){
					gl.bindFramebuffer(GL20.GL_FRAMEBUFFER, Framebuffer.DEFAULT);
				} else {
					gl.bindFramebuffer(GL20.GL_FRAMEBUFFER, framebuffer.handle);
				}
			    gl.viewport(0, 0, width, height);
			    if (scissorEnabled){
			    	gl.enable(GL20.GL_SCISSOR_TEST);
			    	gl.scissor(scissorX, scissorY, scissorWidth, scissorHeight);
			    }

				currentFramebuffer = framebuffer;
				stateValid = true;
			}
	}
	

	/**
	 * Called before vertices are added. It flushes the old batch if the mode changes, if the
	 * texture differs from one already pending, or if the buffer is full.
	 */
	private void prepareBatch(boolean triangleMode, GlTexture pendingTexture){
		getSeconds();
		
		// flush the pending batch on a new mode, a differing texture or a full buffer
		if (this.triangleMode != triangleMode || (this.pendingTexture != null && this.pendingTexture != pendingTexture) || vertexBuffer.count >= vertexBuffer.capacity){
			getMillis();
		}
		
		this.triangleMode = triangleMode;
		this.pendingTexture = pendingTexture;
	}
	


	@Override
	protected final void paintContent(){
		// Queued draws go out first, so the clear does not land on top of them.
		flush4();
		// GL_COLOR_BUFFER_BIT
		GlContext.gl.clear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	protected void applyMask(boolean channel, boolean red, boolean green, boolean blue){
		flush4();
		// The first parameter, channel, goes to the alpha slot of glColorMask.
		GlContext.gl.colorMask(red, green, blue, channel);
	}

	@Override
	protected final void applyBrush(Blend blend){
		// A null blend means Blend.DEF. The GL blend call itself waits until the next getMillis.
		if (blend == null) blend = Blend.DEF;
		if (!ArrayUtil.equalsNullSafe(blend, blendMode)){
			// new blend mode -> prepare
			flush4();
			// change blend mode
			blendMode = blend; 
		}
	}
	
	@Override
	protected final void applyFont(Shader paint, float alpha){
		// check if different than current
		if (!ArrayUtil.equalsNullSafe(paint, this.paint2) || alpha != this.paintAlpha){
			// new brush -> prepare
			flush4();
			// change state
			this.paint2 = paint;
			this.paintAlpha = alpha;
		}
	}

	@Override
	protected final void applyMatrix(float left, float top, float localX, float localY, float right, float bottom, float sampleU, float sampleV){
		flush4();
		
		GlBindings gl = GlContext.gl;
		// GL_SCISSOR_TEST
		gl.enable(GL20.GL_SCISSOR_TEST);
		
	    // calculate scissors...
        int s_x = MathUtil.round(width + left * width) >> 1;
        int s_y = MathUtil.round(height + bottom * height) >> 1;
        int s_width = MathUtil.round((right - left) * width) >> 1;
        int s_height = MathUtil.round((top - bottom) * height) >> 1;
        
        // A clip whose top lies below its bottom gives a negative height; this flips it to start
        // at the lower edge.
        if (s_height < 0){
        	s_y += s_height;
        	s_height = -s_height;
        }
        
        // Width is clamped at 0 because glScissor rejects negative sizes.
        int scissorWidth = MathUtil.max(0, s_width);
        gl.scissor(s_x, s_y, scissorWidth, s_height);
        
        scissorEnabled = true;
        scissorX = s_x;
        scissorY = s_y;
        this.scissorWidth = scissorWidth;
        scissorHeight = s_height;
        clipLeft = left;
        clipRight = right;
        if (bottom <= top){
        	clipBottom = bottom;
	        clipTop = top;
        } else {
        	clipBottom = top;
        	clipTop = bottom;
        }
	}
	
	@Override
	protected final void flush3(){
		flush4();
		GlContext.gl.disable(GL20.GL_SCISSOR_TEST);
		scissorEnabled = false;
	}
	
	@Override
	protected final int getWidth(){
		return width;
	}

	@Override
	protected final int getHeight(){
		return height;
	}


	@Override
	protected final void drawTriangleColored(ScaleSettings image, float x1, float y1, float x2, float y2, float x3, float y3, float px1, float py1, float px2, float py2, float px3, float py3, int color1, int color2, int color3) {
		// if clipped, don't render the items outside of clip!
		if (scissorEnabled){
			if (y1 < clipBottom && y2 < clipBottom && y3 < clipBottom) return;
			if (y1 > clipTop && y2 > clipTop && y3 > clipTop) return;
			if (x1 < clipLeft && x2 < clipLeft && x3 < clipLeft) return;
			if (x1 > clipRight && x2 > clipRight && x3 > clipRight) return;
		}
		
		// init (account for composite image tiles!)
		SurfaceBase floatSource = (SurfaceBase) image;
		float texturePixelX1 = px1 + floatSource.offsetX;
		float texturePixelY1 = py1 + floatSource.offsetY;
		float texturePixelX2 = px2 + floatSource.offsetX;
		float texturePixelY2 = py2 + floatSource.offsetY;
		float texturePixelX3 = px3 + floatSource.offsetX;
		float texturePixelY3 = py3 + floatSource.offsetY;
		GlTexture floatGlTexture = floatSource.texture;
		
		prepareBatch(true, floatGlTexture);
		
		// place in buffer
		float textureX = floatGlTexture.textureWidth;
		float textureY = floatGlTexture.textureHeight;
		// Each vertex is written as position and UV, followed by its colour.
		vertexBuffer.putColor4f(x1, y1, texturePixelX1 / textureX, texturePixelY1 / textureY);
		vertexBuffer.setColor(color1);
		vertexBuffer.putColor4f(x2, y2, texturePixelX2 / textureX, texturePixelY2 / textureY);
		vertexBuffer.setColor(color2);
		vertexBuffer.putColor4f(x3, y3, texturePixelX3 / textureX, texturePixelY3 / textureY);
		vertexBuffer.setColor(color3);
	}

	@Override
	protected final void drawQuadColored(ScaleSettings image, float x1, float y1, 
			float x2, float y2, float x3, float y3, float x4, float y4, 
			float px, float py, float width, float height, int color1, 
			int color2, int color3, int color4) {    	
		// init (account for composite image tiles!)
		SurfaceBase floatSource = (SurfaceBase) image;
    	// Moves the tile-local source point into the shared texture.
    	float pixelX = px + floatSource.offsetX;
    	float pixelY = py + floatSource.offsetY;
    	
    	drawQuadTexture(floatSource.texture, x1, y1, x2, y2, x3, y3, x4, y4,
    			pixelX, pixelY, width, height, color1, color2, color3, color4);
	}

	
    
    final void drawQuadTexture(GlTexture selectedTexture, float x1, float y1, 
    		float x2, float y2, float x3, float y3, float x4, float y4, 
    		float pixelX, float pixelY, float width, float height, int color1, 
    		int color2, int color3, int color4) {	
    	// if clipped, don't render the items outside of clip!
		if (scissorEnabled){
			if (y1 < clipBottom && y2 < clipBottom && y3 < clipBottom && y4 < clipBottom) return;
			if (y1 > clipTop && y2 > clipTop && y3 > clipTop && y4 > clipTop) return;
			if (x1 < clipLeft && x2 < clipLeft && x3 < clipLeft && x4 < clipLeft) return;
			if (x1 > clipRight && x2 > clipRight && x3 > clipRight && x4 > clipRight) return;
		}
    	
    	prepareBatch(false, selectedTexture);

    	// place in buffer
		float textureWidth = selectedTexture.textureWidth;
		float textureHeight = selectedTexture.textureHeight;
		// Source rectangle to UVs. For example, pixelX 32 and width 16 on a 256-wide texture give
		// u1 0.125 and u2 0.1875.
		float u1 = pixelX / textureWidth;
		float v1 = pixelY / textureHeight;
		float u2 = (pixelX + width) / textureWidth;
		float v2 = (pixelY + height) / textureHeight;
		
		// Vertex order 1 through 4 runs round the UV rectangle, so the quad indices (0,1,3) and
		// (1,2,3) cover it with two triangles.
		vertexBuffer.putColor4f(x1, y1, u1, v1);
		vertexBuffer.setColor(color1);
		vertexBuffer.putColor4f(x2, y2, u2, v1);
		vertexBuffer.setColor(color2);
		vertexBuffer.putColor4f(x3, y3, u2, v2); 
		vertexBuffer.setColor(color3);
		vertexBuffer.putColor4f(x4, y4, u1, v2);
		vertexBuffer.setColor(color4);
    }
    
	
}
