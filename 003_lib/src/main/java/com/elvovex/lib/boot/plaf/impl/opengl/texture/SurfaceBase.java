/*
 * A rectangular tile inside a GlTexture, given by offset and size and counted by references.
 * drawGrid draws this tile's region through a Painter. Each surface starts with one reference;
 * retain adds one and release removes one, and the release that reaches zero disposes the texture.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaledTile;

public class SurfaceBase extends ScaledTile {

	GlTexture texture;
	int offsetX;
	int offsetY;
	
	protected final int width;
	protected final int height;

	protected int refCount;

	SurfaceBase(GlTexture texture, int offsetX, int offsetY, int width, int height){
		this.texture = texture;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.width = width;
		this.height = height;
		refCount = 1;
	}
	
	public GlTexture getTexture(){
		return texture;
	}
	
	public final int getOffsetX(){
		return offsetX;
	}

	public final int getOffsetY(){
		return offsetY;
	}
	
	@Override
	public final int getWidth5(){
		return width;
	}
	
	@Override
	public final int getHeight5(){
		return height;
	}

	@Override
	public void drawGrid(Painter painter, int x, int y, int width, int height, int px, int py, int pw, int ph, long properties){
		painter.drawImageRegion(this, x, y, width, height, px, py, pw, ph);
	}

	@Override
	public void retain() {
		refCount = refCount + 1;
	}
	
	@Override
	public void release(){
		releaseInternal(true);
	}

	/**
	 * When refCount reaches zero, pending renderer draws are flushed first if flush is true, since
	 * they may still use this texture.
	 */
	void releaseInternal(boolean flush) {
		this.refCount = this.refCount - 1;
		
		if (this.refCount == 0){
			// flush pending draws of the renderer...
			if (flush && GlContext.renderer != null){
				GlContext.renderer.flush4(); 
			}
			
			// release texture resources...
			this.texture.dispose();
		}
	}

}
