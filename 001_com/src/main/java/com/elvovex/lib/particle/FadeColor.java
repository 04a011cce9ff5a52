package com.elvovex.lib.particle;

import com.elvovex.lib.color.ArgbColors;

/**
 * This particle color will change linearly from a start to an end color over time.
 */
public final class FadeColor implements ParticleColor {

	private int endColor;
	private int startColor;
	private int fadeTime;
	
	private FadeColor() {
	}
	
	/**
	 * The end color is passed first.
	 */
	public static FadeColor create(int endColor, int startColor, int fadeTime) {
		FadeColor move = new FadeColor();
		move.endColor = endColor;
		move.startColor = startColor;
		move.fadeTime = fadeTime;
		
		return move;
	}

	public void setEndColor(int endColor) {
		this.endColor = endColor;
	}
	
	public void setStartColor(int startColor) {
		this.startColor = startColor;
	}
	
	@Override
	public int colorOf(ParticleSystem particleSystem, Particle particle) {
		// first, check if we are in fading time
		if (particle.getLife() <= fadeTime) {
			// need fade
			return ArgbColors.lerp((float)particle.getLife() / (float)fadeTime, startColor, endColor);
		}
		else {
			return endColor;
		}
	}
	
}
