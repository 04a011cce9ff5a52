/*
 * Declares the drawing calls a render target accepts. begin and finish bracket the rendering work,
 * and most state changes are named as push and pop pairs: transform, line width, stroke thickness,
 * outline and fill. Blend mode, shader, mask and bounds are set directly. The tile paint methods
 * draw rects, paths, lines, quads and image regions. Each is colored either by a packed ARGB int
 * or by a Blender, which is asked for a color per pixel from that pixel's position and a reference
 * rectangle.
 */
package com.elvovex.lib.boot.graphics.bitmap.render;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Path;

public interface Painter {	
	
	/** Rendering preparation tasks. */
	public void begin();
	
	public void translate(float x, float y);
	
	/** Rendering finish tasks. */
	public void finish();
	
	public void setRotation(float degrees);
	
	public void rotateAround(float angle, float x, float y);
	
	public void flush();
	
	public void pushScale(float scale);
	
	public void pushScaleAround(float scale, float x, float y);
	
	public void pushScale(float x, float y);
	
	public void pushScaleAround(float scaleX, float scaleY, float x, float y);

	public void reset();
	
	/**
	 * Takes all sixteen entries of a 4x4 matrix at once, named r followed by two index digits,
	 * where the other transform calls take only a few 2D values.
	 */
	public void setTransform(float r00, float r01, float r02, float r03, float r10, float r11, float r12, float r13, float r20, float r21, float r22, float r23, float r30, float r31, float r32, float r33);
	
	/**
	 * Pops the transform pushed last.
	 */
	public void popTransform();
	
	public void pushAlpha(float alpha);
	
	public void pushTint(int mode);
	
	public void popState();
	
	public void pushLineWidth(float value);
		
	public void popLineWidth();
	
	public void pushStrokeThickness(float thickness);
	
	public void popStrokeThickness();
	
	public void pushOutline(boolean scalingQuality);
	
	public void popOutline();
	
	public void pushFill(boolean value);
	
	public void popFill();
	
	public void setMask(boolean r, boolean g, boolean b, boolean a);
	
	public void commit();
	
	public void setBlendType(Blend blend);
	
	public void present();
	
	public void setShader(Shader shader);
	
	public void setShaderAlpha(Shader shader, float a);
	
	public void unbind();

	public void setBounds(float x, float y, float width, float height);

	public void release3();

	public float getX();

	public float getY();

	public float sample(float x, float y);
	
	// Tile paint methods...
	
	public void fillRect(float x, float y, float width, float height, int argb);
	
	/**
	 * Fixed-color form; strokePathWith below takes a Blender instead, so the color can vary per
	 * pixel.
	 */
	public void strokePath(Path path, int argb);
	
	public void strokePathWith(Path path, Blender blender);
	
	public void strokeRect(float x, float y, float width, float height);
	
	public void drawLineColor(float x1, float y1, float x2, float y2, int argb);
	
	public void strokeRect(float x, float y, float width, float height, int argb);
	
	public void fillPath(Path path, int argb);
	
	public void fillPathWith(Path path, Blender blender);
	
	public void fillRect(float x, float y, float width, float height);	
	
	/**
	 * Blender form of fillRect: the blender is asked per pixel, with a reference rectangle it can
	 * measure the position against.
	 */
	public void fillRectWith(float x, float y, float width, float height, Blender blender);
	
	public void fillQuad(float x1, float y1, float x2, float y2, float x3, float y3, int argb);
	
	public void drawImage(ScaleSettings image, float x, float y);
	
	public void drawImageScaled(ScaleSettings image, float x, float y, float width, float height);
	
	/**
	 * Takes a source rectangle, the s-prefixed values, and a destination rectangle of x, y, width
	 * and height.
	 */
	public void drawImageRegion(ScaleSettings image, float sx, float sy, float swidth, float sheight, float x, float y, float width, float height);
	
	/**
	 * Same rectangles as drawImageRegion, plus one packed ARGB value.
	 */
	public void drawImageRegionTinted(ScaleSettings image, float sx, float sy, float swidth, float sheight, float x, float y, float width, float height, int argb);
	
	/**
	 * Same rectangles as drawImageRegion, with a Blender supplying color per pixel.
	 */
	public void drawImageRegionWith(ScaleSettings image, float sx, float sy, float swidth, float sheight, float x, float y, float width, float height, Blender blender);
	
}
