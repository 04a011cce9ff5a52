/*
 * Passes each Canvas call shown here, with its arguments unchanged, to the Canvas held in target,
 * and keeps no drawing state of its own. Most methods are final, so a subclass can only intercept
 * the ones that are not: shear, popSkew, pushEffect, popEffect and the three drawImage variants.
 * Push and pop pairs such as translate/popTranslate or pushBounds/popBounds reach target one to
 * one. The caller must keep them balanced, and the stacks that matter live in target. The class is
 * abstract and never sets target itself, so a subclass must assign it before the first call.
 */
package com.elvovex.lib.boot.draw;

/**
 * Simply forwards to a canvas target. Use this class if you'd like to intercept.
 */
public abstract class ForwardingCanvas implements Canvas {

	/**
	 * Never assigned in this class, so any forwarding method called while it is null throws
	 * NullPointerException. Replacing it between a push and its pop sends the pop to a different
	 * canvas from the push.
	 */
	protected Canvas target;
	
	/*
	 * General rendering support.
	 */
		
	@Override
	public final void begin() {
		target.begin();
	}

	@Override
	public final void translate(float x, float y) {
		target.translate(x, y);
	}
	
	@Override
	public final void popTranslate() {
		target.popTranslate();
	}
	
	@Override
	public final void rotate(float angle) {
		target.rotate(angle);
	}
	
	/**
	 * The first argument, named angle, is passed through as is, and how it is read is up to
	 * target.
	 */
	@Override
	public final void scale(float angle, float centerX, float centerY) {
		target.scale(angle, centerX, centerY);
	}
	
	@Override
	public final void popRotate() {
		target.popRotate();
	}
	
	@Override
	public final void setRotation(float angle) {
		target.setRotation(angle);
	}
	
	@Override
	public final void scaleAround(float scale, float centerX, float centerY) {
		target.scaleAround(scale, centerX, centerY);
	}

	@Override
	public final void skew(float x, float y) {
		target.skew(x, y);
	}
	
	@Override
	public final void rotateAround(float scaleX, float scaleY, float pivotX, float pivotY) {
		target.rotateAround(scaleX, scaleY, pivotX, pivotY);
	}
	
	@Override
	public final void popScale() {
		target.popScale();
	}
	
	/**
	 * Not final: a subclass may override this to intercept shearing, and calling super.shear keeps
	 * the forward to target.
	 */
	@Override
	public void shear(float x, float y) {
		target.shear(x, y);
	}
	
	@Override
	public void popSkew() {
		target.popSkew();
	}
	
	@Override
	public final void setShear(float x) {
		target.setShear(x);
	}

	@Override
	public final void setBounds(float x1, float y1, float x2, float y2) {
		target.setBounds(x1, y1, x2, y2);
	}

	/**
	 * Not final, like popEffect. An override that skips super on one of the pair but not the other
	 * leaves target's effect stack unbalanced.
	 */
	@Override
	public void pushEffect(BlendMode effect) {
		target.pushEffect(effect);
	}

	@Override
	public void popEffect() {
		target.popEffect();
	}

	@Override
	public final void setBlendMode(int mode) {
		target.setBlendMode(mode);
	}
	
	@Override
	public final void resetAll() {
		target.resetAll();
	}
	
	@Override
	public final void pushBounds(float x1, float y1, float x2, float y2) {
		target.pushBounds(x1, y1, x2, y2);
	}

	@Override
	public final void popBounds() {
		target.popBounds();
	}

	@Override
	public final void fillRect(float x, float y, float w, float h, int color) {
		target.fillRect(x, y, w, h, color);
	}
	
	@Override
	public final void drawRect(float x, float y, float w, float h, boolean thick, int color) {
		target.drawRect(x, y, w, h, thick, color);
	}
	
	@Override
	public final void fillRectStyled(float x, float y, float w, float h, Paintable paint) {
		target.fillRectStyled(x, y, w, h, paint);
	}
	
	@Override
	public final void drawLine(float x1, float y1, float x2, float y2, int color) {
		target.drawLine(x1, y1, x2, y2, color);
	}

	@Override
	public final void drawRectColored(float x, float y, float w, float h, int color) {
		target.drawRectColored(x, y, w, h, color);
	}

	@Override
	public final void drawOval(float x, float y, float w, float h, Paintable paint) {
		target.drawOval(x, y, w, h, paint);
	}

	@Override
	public final void drawPath(Toggleable path, int color) {
		target.drawPath(path, color);
	}
	
	@Override
	public final void drawTriangles(TileSet tiles, int color) {
		target.drawTriangles(tiles, color);
	}
	
	@Override
	public final void drawTrianglesStyled(TileSet tiles, Paintable paint) {
		target.drawTrianglesStyled(tiles, paint);
	}
	
	@Override
	public final void drawTrianglesTextured(TileSet tiles, Renderable renderable, int color) {
		target.drawTrianglesTextured(tiles, renderable, color);
	}
	
	@Override
	public final void drawShape(float x, float y, float w, float h, Renderable renderable) {
		target.drawShape(x, y, w, h, renderable);
	}
	
	/**
	 * Unlike the texture and shape draws, the three drawImage variants are not final, so image
	 * drawing can be intercepted while all other drawing still goes straight to target.
	 */
	@Override
	public void drawImage(ScalableImage image, float x, float y) {
		target.drawImage(image, x, y);
	}

	@Override
	public void drawImageColored(ScalableImage image, float x, float y, int color) {
		target.drawImageColored(image, x, y, color);
	}

	@Override
	public void drawImageScaled(ScalableImage image, float x, float y, float width, float height) {
		target.drawImageScaled(image, x, y, width, height);
	}
	
	@Override
	public final void drawTextureSimple(ScalableImage image, float x, float y, float width, float height, float srcX1, float srcY1, float srcX2, float srcY2) {
		target.drawTextureSimple(image, x, y, width, height, srcX1, srcY1, srcX2, srcY2);
	}
	
	@Override
	public final void drawTexture(ScalableImage image, float dstX, float dstY, float dstWidth, float dstHeight, float srcX1, float srcY1, float srcX2, float srcY2, int color) {
		target.drawTexture(image, dstX, dstY, dstWidth, dstHeight, srcX1, srcY1, srcX2, srcY2, color);
	}
		
}
