/*
 * Fades drawn content by setting the shader alpha from a stored 0–255 level. The alpha starts at
 * that level and rises to full as the tween's progress reaches 1. The coordinate hooks leave
 * positions unchanged.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;

public final class Opacity extends Tween {

	static final AbstractSerializer SERIALIZER = new OpacitySerializer();
	
	/**
	 * The level is stored as given; the serializer keeps only its low 8 bits.
	 */
	public static Opacity create(long duration, Interpolation interpolation, int level) {
		Opacity tween = new Opacity();
		tween.setup(duration, interpolation);
		tween.level = level;
		return tween;
	}

	/** The level of opacity (byte / unsigned style). */
	int level;
	
	Opacity() {
	}
	
	@Override
	protected byte typeId() {
		return (byte)2;
	}
	
	/**
	 * Returns the floating point based opacity fraction value
	 * used in drawing.
	 */
	public float getFraction() {
		// convert level [0, 255] to fraction [0.0, 1.0]
		return (level / 255.0f);
	}
	
	@Override
	public void draw(Painter painter, long time, float x, float y, float left, float top, float width, float height, float right, float bottom) {
		// obtain the desired level of opacity
		float level = getFraction();
		
		// Blends from the level fraction up to 1 by the clamped progress: level 51 gives 0.2, so
		// alpha is 0.2 at progress 0, 0.6 at 0.5 and 1.0 at 1.
		float alpha = level + (1-level)*MathUtil.clamp(progress(time), 0.0f, 1.0f);
		painter.setShaderAlpha(Shader.SAT_FULL, alpha);
	}
	
	@Override
	public void draw(Painter painter, long time) {
		painter.unbind();
	}

	@Override
	public float apply(float x, float y, long time, float left, float top, float width, float height, float right, float bottom, float parent, float window) {
		// Opacity moves nothing, so x comes back unchanged here and y comes back unchanged in
		// applyBack.
		return x;
	}

	@Override
	public float applyBack(float x, float y, long time, float left, float top, float width, float height, float right, float bottom, float parent, float window) {
		return y;
	}

}
