/*
 * Draws into a region of a GL texture and reads pixels back from it, through a private
 * OpenGL20Surface bound to a framebuffer built on that texture. Every drawing and state call is
 * passed straight to that surface, so its batching and clip rules hold here too. Read-back in
 * copyRegion first flushes pending draws, so the pixels read include everything queued so far.
 * readRegion, getRegion and captureInto add byte reordering, blank-bitmap creation and clipping on
 * top of copyRegion. The surface is disposed by the release call that brings the reference count
 * to zero.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.elvovex.lib.color.ColorBuffers;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Path;

public class BufferedSurface extends SurfaceBase implements ScalableTileSource {

    private OpenGL20Surface surface;
	private final byte[] scratch = new byte[4];
    
	/**
	 * offsetX and offsetY place this tile inside the texture; the surface itself covers the whole
	 * texture.
	 */
	BufferedSurface(GlTexture texture, int offsetX, int offsetY, int width, int height) {
		super(texture, offsetX, offsetY, width, height);
		
		// create surface
		final Framebuffer framebuffer = new Framebuffer(texture.getTextureId());
		this.surface = new OpenGL20Surface(framebuffer);
		
		// The surface is sized to the full texture rather than the tile, with yflip false, so the
		// projection's y axis is not inverted.
		surface.resize(texture.textureWidth, texture.textureHeight, false);
	}

	
	/**
	 * Reads raw pixels, then reorders the bytes of the region written, row by row.
	 */
	public final void readRegion(int x, int y, int width, int height, byte[] dst, int offset, int scanSize){
		// scanSize is a row stride in pixels, so row r starts at byte offset + 4 * r * scanSize.
		// For example, with width 3, scanSize 5 and offset 0, rows of 12 bytes start at bytes 0,
		// 20 and 40, and the 8 bytes between rows are left untouched.
		copyRegion(x, y, width, height, dst, offset, scanSize);
		// One reusable row buffer sized to the region's width, so only the bytes written by
		// copyRegion are reordered, not the padding up to scanSize.
		byte[] row = new byte[4 * width];
		for (int r = 0; r < height; r++){
			int start = offset + 4 * r * scanSize;
			System.arraycopy(dst, start, row, 0, row.length);
			ColorBuffers.reorderBytes(row);
			System.arraycopy(row, 0, dst, start, row.length);
		}
	}
	
	public final void copyRegion(int x, int y, int width, int height, byte[] dst, int offset, int scanSize){
		// Draws any queued vertices first; without this, read-back could miss draws that are still
		// batched.
		surface.flush4();
        x += getOffsetX();
        y += getOffsetY();
        // Moves the origin to the bottom edge for readPixels. For example, with tile offset (16,
        // 32), tile height 64, y 10 and height 20: y becomes 42 and then 64 - (42 + 20) = 2.
        y = getHeight5() - (y + height);
        Framebuffer.readPixels(x, y, width, height, dst, offset, scanSize, false);
	}

	@Override
	public final Bitmap getSource(){
		return getRegion(0, 0, getWidth5(), getHeight5());
	}
	
	@Override
	public final Bitmap getRegion(int x, int y, int width, int height){
		Bitmap bitmap = Bitmap.blank(width, height);
		captureInto(bitmap, x, y, width, height);
		return bitmap;
	}

	/**
	 * Captures into the bitmap's top-left corner.
	 */
	public final void captureInto(Bitmap bitmap, int x, int y, int width, int height){
		captureInto(bitmap, x, y, width, height, 0, 0);
	}

	public final void captureInto(Bitmap bitmap, int x, int y, int width, int height, int px, int py){
		// px and py give the destination pixel in the bitmap; the byte offset is 4 * (py *
		// bitmapWidth + px), and the stride is the bitmap width in pixels.
		byte[] dstBuffer = bitmap.rawAltData();
		int dstOffset = 4 * (py * bitmap.getWidth5() + px);
		int dstScanSize = bitmap.getWidth5();
		
        // clip?
        if (px + width > bitmap.getWidth5()){
                width = bitmap.getWidth5() - px;
        }
        if (py + height > bitmap.getHeight5()){
                height = bitmap.getHeight5() - py;
        }
        
        // read into this...
        readRegion(x, y, width, height, dstBuffer, dstOffset, dstScanSize);
	}

	
	@Override
	public final void begin(){
        // From here down to drawImageRegionTinted, each method forwards unchanged to the wrapped
        // surface.
        surface.begin();
	}
	
	@Override
	public final void translate(float dx, float dy){
		surface.translate(dx, dy);
	}

	@Override
	public final void finish(){
		surface.finish();
	}
	
	@Override
	public final void setRotation(float cos) {
		surface.setRotation(cos);
	}
	
	@Override
	public final void rotateAround(float angle, float x, float y){
		surface.rotateAround(angle, x, y);
	}
	
	@Override
	public final void flush(){
		surface.flush();
	}

	@Override
	public final void pushScale(float scale){
		surface.pushScale(scale);
		}
	
	@Override
	public final void pushScaleAround(float scale, float x, float y){
		surface.pushScaleAround(scale, x, y);
	}

	@Override
	public final void pushScale(float sx, float sy){
		surface.pushScale(sx, sy);
	}

	@Override
	public final void pushScaleAround(float scaleX, float scaleY, float x, float y){
		surface.pushScaleAround(scaleX, scaleY, x, y);
	}

	@Override
	public final void reset(){
		surface.reset();
	}

	@Override
	public final void setTransform(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33){
		surface.setTransform(m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33);
	}

	@Override
	public final void popTransform(){
		surface.popTransform();
	}

	@Override
	public final void pushAlpha(float alpha){
		surface.pushAlpha(alpha);
	}

	@Override
	public final void pushTint(int step){
		surface.pushTint(step);
	}

	@Override
	public final void popState(){
		surface.popState();
	}
	
	@Override
	public void pushLineWidth(float oval){
		surface.pushLineWidth(oval);
	}
	
	@Override
	public void popLineWidth(){
		surface.popLineWidth();
	}
	
	@Override
	public void pushStrokeThickness(float thickness){
		surface.pushStrokeThickness(thickness);
	}
	
	@Override
	public void popStrokeThickness(){
		surface.popStrokeThickness();
	}
	
	@Override
	public void pushOutline(boolean totalCount){
		surface.pushOutline(totalCount);
	}
	
	@Override
	public void popOutline(){
		surface.popOutline();
	}

	@Override
	public void pushFill(boolean sampleUVW){
		surface.pushFill(sampleUVW);
	}
	
	@Override
	public void popFill(){
		surface.popFill();
	}
	
	@Override
	public void setMask(boolean channel, boolean red, boolean green, boolean blue){
		surface.setMask(channel, red, green, blue);
	}
	
	@Override
	public void commit(){
		surface.commit();
	}
	
	@Override
	public final void setBlendType(Blend blend){
		surface.setBlendType(blend);
	}
	
	@Override
	public final void present(){
		surface.present();
	}
	
	@Override
	public final void setShader(Shader paint){
		surface.setShader(paint);
	}
	
	@Override
	public final void setShaderAlpha(Shader paint, float alpha){
		surface.setShaderAlpha(paint, alpha);
	}
	
	@Override
	public final void unbind(){
		surface.unbind();
	}
	
	@Override
	public final void setBounds(float minx, float miny, float maxx, float maxy){
		surface.setBounds(minx, miny, maxx, maxy);
	}
	
	@Override
	public final void release3(){
		surface.release3();
	}
	
	@Override
	public final float getX(){
		return surface.getX();
	}
	
	@Override
	public final float getY(){
		return surface.getY();
	}
	
    @Override
	public final float sample(float x, float y){
		return surface.sample(x, y);
	}

    @Override
	public final void fillRect(float x, float y, float width, float height, int fill_color){
    	surface.fillRect(x, y, width, height, fill_color);
	}
	
    @Override
	public final void strokeRect(float x, float y, float width, float height){
    	surface.strokeRect(x, y, width, height);
	}
	
    @Override
	public final void drawLineColor(float dstw, float dsth, float dstx, float dsty, int color){
    	surface.drawLineColor(dstw, dsth, dstx, dsty, color);
	}
	
    @Override
	public final void strokeRect(float x, float y, float width, float height, int outline_color){
    	surface.strokeRect(x, y, width, height, outline_color);
	}
	
    @Override
	public final void strokePath(Path path, int color) {
		surface.strokePath(path, color);
	}

    @Override
	public final void strokePathWith(Path path, Blender fill) {
		surface.strokePathWith(path, fill);
	}

    @Override
	public final void fillPath(Path path, int color) {
		surface.fillPath(path, color);
	}
	
    @Override
	public final void fillPathWith(Path path, Blender color) {
		surface.fillPathWith(path, color);
	}

    @Override
	public final void fillRect(float x, float y, float width, float height){
    	surface.fillRect(x, y, width, height);
	}

    @Override
	public final void fillRectWith(float dstx, float dsty, float width, float height, Blender blender){
    	surface.fillRectWith(dstx, dsty, width, height, blender);
	}
	
    @Override
	public final void fillQuad(float x1, float y1, float x2, float y2, float x3, float y3, int color){
		surface.fillQuad(x1, y1, x2, y2, x3, y3, color);
	}
	
    @Override
	public final void drawImage(ScaleSettings image, float x, float y){
    	surface.drawImage(image, x, y);
	}
	
    @Override
	public final void drawImageScaled(ScaleSettings image, float x, float y, float width, float height){
    	surface.drawImageScaled(image, x, y, width, height);
	}
	
    @Override
	public final void drawImageRegion(ScaleSettings image, float dstx, float dsty, float width, float height, float srcx, float srcy, float srcwidth, float srcheight){
		surface.drawImageRegion(image, dstx, dsty, width, height, srcx, srcy, srcwidth, srcheight);
	}

    @Override
	public final void drawImageRegionWith(ScaleSettings image, float dstx, float dsty, float width, float height, float srcx, float srcy, float srcwidth, float srcheight, Blender blender){
		surface.drawImageRegionWith(image, dstx, dsty, width, height, srcx, srcy, srcwidth, srcheight, blender);
	}
	
    @Override
	public final void drawImageRegionTinted(ScaleSettings image, float x, float y, float width, float height, float srcx, float srcy, float srcwidth, float srcheight, int color){
		surface.drawImageRegionTinted(image, x, y, width, height, srcx, srcy, srcwidth, srcheight, color);
	}

		
	@Override
	public void release(){
		// super.release decrements refCount and disposes the texture when it reaches zero; the
		// surface and its framebuffer are disposed only on that same call, and the field is
		// cleared.
		super.release();
		
		// surface unloading
		if (refCount == 0){
			surface.dispose();
			surface = null;
		}
	}
	
}
