/*
 * Per-character style that TextAnimation.styleAt hands out. It wraps the character's own style and
 * sends each rendering property through the owner's current Effect. Every query reads the frame
 * index, total frame count and text from the owner at call time, along with the character index in
 * index. Results therefore follow the clock and are never cached.
 */
package com.elvovex.lib.core.text.progress.animation;

import com.elvovex.lib.a.e.text.CharWidths;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.markup.CompositeStyle;

final class AnimatedStyle extends CompositeStyle implements Blender {

	final TextAnimation owner;
	
	/**
	 * Position of the character in the owner's text. TextAnimation.styleAt writes it just before
	 * returning this one shared instance, so it only holds until the next styleAt call.
	 */
	int index;
	
	private Blender blender;
	
	AnimatedStyle(TextAnimation owner) {
		this.owner = owner;
	}
	
	@Override
	public Blender apply(Blender blender) {
		// we don't store as single instance
		this.blender = blender;
		return this;
	}

	@Override
	public int blend(float x, float y, float t0, float t1, float t2, float t3) {
		// apply tint
		int argb = super.apply(blender).blend(x, y, t0, t1, t2, t3);
		return owner.effect.tint(argb, owner.getFrameIndex(), owner.getTotalFrames(), owner.text, index);
	}
	
	@Override
	public float getSpacingLeft(TextRenderer renderer, CharWidths widths) {
		// Each spacing hook takes the delegate's value and returns the adjusted one; Effect's
		// defaults pass it through unchanged.
		return owner.effect.adjustLeft(super.getSpacingLeft(renderer, widths), owner.getFrameIndex(), owner.getTotalFrames(), owner.text, index, renderer, widths);
	}
	
	@Override
	public float getSpacingRight(TextRenderer renderer, CharWidths widths) {
		return owner.effect.adjustRight(super.getSpacingRight(renderer, widths), owner.getFrameIndex(), owner.getTotalFrames(), owner.text, index, renderer, widths);
	}
	
	@Override
	public float getSpacingTop(TextRenderer renderer, CharWidths widths) {
		return owner.effect.adjustTop(super.getSpacingTop(renderer, widths), owner.getFrameIndex(), owner.getTotalFrames(), owner.text, index, renderer, widths);
	}
	
	@Override
	public float getSpacingBottom(TextRenderer renderer, CharWidths widths) {
		return owner.effect.adjustBottom(super.getSpacingBottom(renderer, widths), owner.getFrameIndex(), owner.getTotalFrames(), owner.text, index, renderer, widths);
	}
	
	@Override
	public boolean isSuperscript() {
		return owner.effect.showSuperscript(super.isSuperscript(), owner.getFrameIndex(), owner.getTotalFrames(), owner.text, index);
	}
	
}
