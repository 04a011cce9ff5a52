/*
 * Forwards every Painter call unchanged to the Painter held in the protected painter field, and
 * passes the results of getX, getY and sample straight back. Nothing is buffered or reordered, so
 * the wrapped painter sees calls in exactly the order they are made here. The field starts null
 * and a subclass must assign it before the first call; otherwise each call throws
 * NullPointerException. Most overrides are final. Only the line width, stroke thickness, outline
 * and fill push/pop methods, setMask and commit can be overridden, so a subclass can intercept
 * those state changes alone.
 */
package com.elvovex.lib.boot.graphics.bitmap.render;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Path;

public abstract class PainterDelegate implements Painter {
	
	/**
	 * The single target for all forwarding. Reassigning it mid-frame sends later calls, pops
	 * included, to the new painter while earlier pushes stay on the old one.
	 */
	protected Painter painter;

	/**
	 * Leaves painter null; TimedRenderer, for one, sets it in its own constructor.
	 */
	protected PainterDelegate() { }

	@Override public final void begin() {
		this.painter.begin();
	}
	
	@Override public final void translate(float x, float y) {
		this.painter.translate(x, y);
	}
	
	@Override public final void finish() {
		this.painter.finish();
	}
	
	@Override public final void setRotation(float degrees) {
		this.painter.setRotation(degrees);
	}
	
	@Override public final void rotateAround(float angle, float x, float y) {
		this.painter.rotateAround(angle, x, y);
	}
	
	@Override public final void flush() {
		this.painter.flush();
	}
	
	@Override public final void pushScale(float scale) {
		this.painter.pushScale(scale);
	}

	@Override public final void pushScaleAround(float scale, float x, float y) {
		this.painter.pushScaleAround(scale, x, y);
	}
	
	@Override public final void pushScale(float x, float y) {
		this.painter.pushScale(x, y);
	}

	@Override public final void pushScaleAround(float scaleX, float scaleY, float x, float y) {
		this.painter.pushScaleAround(scaleX, scaleY, x, y);
	}
	
	@Override public final void reset() {
		this.painter.reset();
	}
	
	@Override public final void setTransform(float r00, float r01, float r02, float r03, float r10, float r11, float r12, float r13, float r20, float r21, float r22, float r23, float r30, float r31, float r32, float r33) {
		this.painter.setTransform(r00, r01, r02, r03, r10, r11, r12, r13, r20, r21, r22, r23, r30, r31, r32, r33);
	}
	
	/**
	 * Reaches whatever painter is current at call time, so it undoes the matching push only if
	 * painter was not reassigned between them.
	 */
	@Override public final void popTransform() {
		this.painter.popTransform();
	}
	
	@Override public final void pushAlpha(float alpha) {
		this.painter.pushAlpha(alpha);
	}
	
	@Override public final void pushTint(int mode) {
		this.painter.pushTint(mode);
	}

	@Override public final void popState() {
		this.painter.popState();
	}
	
	/**
	 * Not final, unlike the calls above, so a subclass may change or track the value before
	 * forwarding. An override that skips the super call leaves the wrapped painter's line width
	 * untouched.
	 */
	@Override public void pushLineWidth(float value) {
		this.painter.pushLineWidth(value);
	}
		
	@Override public void popLineWidth() {
		this.painter.popLineWidth();
	}

	@Override public void pushStrokeThickness(float thickness) {
		this.painter.pushStrokeThickness(thickness);
	}
	
	@Override public void popStrokeThickness() {
		this.painter.popStrokeThickness();
	}
	
	@Override public void pushOutline(boolean scalingQuality) {
		this.painter.pushOutline(scalingQuality);
	}
	
	@Override public void popOutline() {
		this.painter.popOutline();
	}

	@Override public void pushFill(boolean value) {
		this.painter.pushFill(value);
	}
	
	@Override public void popFill() {
		this.painter.popFill();
	}

	@Override public void setMask(boolean r, boolean g, boolean b, boolean a) {
		this.painter.setMask(r, g, b, a);
	}
	
	/**
	 * Also overridable; an override that does not forward means the wrapped painter never receives
	 * the commit.
	 */
	@Override public void commit() {
		this.painter.commit();
	}

	@Override public final void setBlendType(Blend blend) {
		this.painter.setBlendType(blend);
	}

	@Override public final void present() {
		this.painter.present();
	}

	@Override public final void setShader(Shader shader) {
		this.painter.setShader(shader);
	}

	@Override public final void setShaderAlpha(Shader shader, float a) {
		this.painter.setShaderAlpha(shader, a);
	}
	
	@Override public final void unbind() {
		this.painter.unbind();
	}

	@Override public final void setBounds(float x, float y, float width, float height) {
		this.painter.setBounds(x, y, width, height);
	}
	
	@Override public final void release3() {
		this.painter.release3();
	}

	/**
	 * Reports the wrapped painter's value; the delegate keeps no position of its own.
	 */
	@Override public final float getX() {
		return this.painter.getX();
	}

	@Override public final float getY() {
		return this.painter.getY();
	}
	
	/**
	 * Returns the wrapped painter's result as is.
	 */
	@Override public final float sample(float x, float y) {
		return this.painter.sample(x, y);
	}
	
	// Tile paint methods...
	
	@Override public final void fillRect(float x, float y, float width, float height, int argb) {
		// Final like every tile paint method here, so subclasses cannot intercept drawing, only
		// the overridable state changes.
		this.painter.fillRect(x, y, width, height, argb);
	}
	
	@Override public final void strokePath(Path path, int argb) {
		this.painter.strokePath(path, argb);
	}
	
	@Override public final void strokePathWith(Path path, Blender blender) {
		this.painter.strokePathWith(path, blender);
	}
	
	@Override public final void strokeRect(float x, float y, float width, float height) {
		this.painter.strokeRect(x, y, width, height);
	}
	
	@Override public final void drawLineColor(float x1, float y1, float x2, float y2, int argb) {
		this.painter.drawLineColor(x1, y1, x2, y2, argb);
	}
	
	@Override public final void strokeRect(float x, float y, float width, float height, int argb) {
		this.painter.strokeRect(x, y, width, height, argb);
	}

	@Override public final void fillPath(Path path, int argb) {
		this.painter.fillPath(path, argb);
	}
	
	@Override public final void fillPathWith(Path path, Blender blender) {
		this.painter.fillPathWith(path, blender);
	}
	
	@Override public final void fillRect(float x, float y, float width, float height) {
		this.painter.fillRect(x, y, width, height);
	}
	/**
	 * The blender is handed on as given and is consulted by the wrapped painter, not here.
	 */
	@Override public final void fillRectWith(float x, float y, float width, float height, Blender blender) {
		this.painter.fillRectWith(x, y, width, height, blender);
	}
	
	@Override public final void fillQuad(float x1, float y1, float x2, float y2, float x3, float y3, int argb) {
		this.painter.fillQuad(x1, y1, x2, y2, x3, y3, argb);
	}
	
	@Override public final void drawImage(ScaleSettings image, float x, float y) {
		this.painter.drawImage(image, x, y);
	}
	
	@Override public final void drawImageScaled(ScaleSettings image, float x, float y, float width, float height) {
		this.painter.drawImageScaled(image, x, y, width, height);
	}
	
	@Override public final void drawImageRegion(ScaleSettings image, float sx, float sy, float swidth, float sheight, float x, float y, float width, float height) {
		this.painter.drawImageRegion(image, sx, sy, swidth, sheight, x, y, width, height);
	}
	
	@Override public final void drawImageRegionTinted(ScaleSettings image, float sx, float sy, float swidth, float sheight, float x, float y, float width, float height, int argb) {
		this.painter.drawImageRegionTinted(image, sx, sy, swidth, sheight, x, y, width, height, argb);
	}
	
	@Override public final void drawImageRegionWith(ScaleSettings image, float sx, float sy, float swidth, float sheight, float x, float y, float width, float height, Blender blender) {
		this.painter.drawImageRegionWith(image, sx, sy, swidth, sheight, x, y, width, height, blender);
	}
	
}
