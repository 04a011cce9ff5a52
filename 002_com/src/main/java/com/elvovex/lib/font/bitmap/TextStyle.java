package com.elvovex.lib.font.bitmap;

/**
 * A holder object that defines an effect style for drawing text.
 */
public final class TextStyle  {

	private TextEffect type;
	private int offsetX;
	private int offsetY;
	private int color;
	
	private TextStyle(TextEffect type, int offsetX, int offsetY, int color) {
		this.type = type;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.color = color;
	}
	
	public static TextStyle newPlain() {
		return new TextStyle(TextEffect.PLAIN, 0, 0, 0);
	}
	
	public static TextStyle newShadow() {
		// Integer.MIN_VALUE is 0x80000000 as a color value.
		return newShadow(Integer.MIN_VALUE);
	}

	public static TextStyle newShadow(int color) {
		return newShadow(color, 1, 1);
	}
	
	public static TextStyle newShadow(int color, int offsetX, int offsetY) {
		return new TextStyle(TextEffect.SHADOW, offsetX, offsetY, color);
	}

	public static TextStyle newBold() {
		return newBold(1);
	}
	
	public static TextStyle newBold(int offset) {
		// The same offset goes on both axes.
		return new TextStyle(TextEffect.BOLD, offset, offset, 0);
	}

	public static TextStyle newOutline(int color) {
		return newOutline(color, 1);
	}
	
	public static TextStyle newOutline(int color, int offset) {
		return new TextStyle(TextEffect.OUTLINE, offset, offset, color);
	}

	public static TextStyle newEmboss(boolean inverted) {
		return newEmboss(inverted, inverted ? 0xffffffff : 0xff000000);
	}

	public static TextStyle newEmboss(boolean inverted, int color) {
		return newEmboss(inverted, color, 1);
	}

	/**
	 * Only the y offset is set, so the effect never changes the width. Inverting flips both the
	 * shading side and the default color.
	 */
	public static TextStyle newEmboss(boolean inverted, int color, int offset) {
		// +1 offset means we shade the bottom of the text: dir = down
		// -1 offset means we shade the top of the text: dir = up
		return new TextStyle(TextEffect.EMBOSS, 0, inverted ? -offset : offset, color);
	}

	public static TextStyle newEngrave(boolean inverted) {
		return newEngrave(inverted, inverted ? 0xff000000 : 0xffffffff);
	}

	public static TextStyle newEngrave(boolean inverted, int color) {
		return newEngrave(inverted, color, 1);
	}

	public static TextStyle newEngrave(boolean inverted, int color, int offset) {
		// +1 offset means we shade the bottom of the text: dir = down
		// -1 offset means we shade the top of the text: dir = up
		return new TextStyle(TextEffect.ENGRAVE, 0, inverted ? -offset : offset, color);
	}
	
	public static TextStyle newGlow() {
		return newGlow(0x40ffffff);
	}
	
	public static TextStyle newGlow(int color) {
		return newGlow(color, 2);
	}
	
	/**
	 * The default offset is 2, which gives the glow distinct outer and inner rings.
	 */
	public static TextStyle newGlow(int color, int offset) {
		return new TextStyle(TextEffect.GLOW, offset, offset, color);
	}

	final TextEffect getType() {
		return type;
	}
	final int getOffsetX() {
		return offsetX;
	}

	final int getOffsetY() {
		return offsetY;
	}

	final int getColor() {
		return color;
	}

}
