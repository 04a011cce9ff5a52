package com.elvovex.lib.font;

import com.elvovex.lib.a.e.text.TextEffects;

/**
 * The named text effects of the game's labels (body text, titles, label and value lines). Each
 * getter returns a fresh effect set, to be combined with a font through
 * CachedText.create(font, effects).
 */
public final class TextStyle {

	private static final TextStyle DEFAULT = new TextStyle();

	private TextStyle() {
	}

	public static TextStyle get() {
		return DEFAULT;
	}

	public static TextStyle getDefault() {
		return DEFAULT;
	}

	/** Plain running text. */
	public TextEffects getBody() {
		return TextEffects.create();
	}

	/** Titles: the toolkit's bold (a shadowed stroke, as ViewFactory.parseTextStyle("bold")). */
	public TextEffects getTitle() {
		return TextEffects.create().enableShadow();
	}

	/** The regular weight: plain text. */
	public TextEffects regular() {
		return TextEffects.create();
	}

	/** The light weight: the toolkit has no lighter stroke, so plain text. */
	public TextEffects light() {
		return TextEffects.create();
	}

	/** Label lines (their colour comes with the label's style). */
	public TextEffects getLabelColor() {
		return TextEffects.create();
	}

	/** Value lines (their colour comes with the label's style). */
	public TextEffects getValueColor() {
		return TextEffects.create();
	}

}
