package com.elvovex.lib.text;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.a.h.c.markup.IconTagResolver;
import com.elvovex.lib.a.h.c.markup.Linker;
import com.elvovex.lib.a.h.c.markup.StringMarkup;
import com.elvovex.lib.a.h.c.markup.TextTransform;
import com.elvovex.lib.progress.clock.Clock;
import com.elvovex.lib.core.text.progress.animation.Spinner;

/**
 * String utility functions.
 */
public final class StringUtil {

	// icon registry used for formatting
	private static final IconTagResolver registry = IconTagResolver.getInstance();

	// base scale applied to icons registered with a scale
	public static final int BASE_SCALE = registry.getPriority();

	
	/**
	 * Formats the given string without links.
	 */
	public static CharSequence format(final String text) {
		// This uses Linker.NONE, so the result is formatted without links.
		return format(text, Linker.NONE);
	}

	/**
	 * Formats the given string using the registered icons and the given linker.
	 */
	public static CharSequence format(final String text, final Linker linker) {
		return StringMarkup.format(text, registry, linker);
	}
	
	/**
	 * Styles the whole text superscript.
	 */
	public static StyledSequence styledSuperscript(final String text) {
		return StringMarkup.styledSuperscript(text);
	}

	/**
	 * Styles the whole text bold.
	 */
	public static StyledSequence styledBold(final String text) {
		return StringMarkup.styledBold(text);
	}

	/**
	 * Strikes the whole text through.
	 */
	public static StyledSequence styledStrike(final String text) {
		return StringMarkup.styledStrike(text);
	}

	/**
	 * Tints the whole text with the given ARGB color.
	 */
	public static StyledSequence styledColored(final String text, final int argb) {
		return StringMarkup.styledColored(text, argb);
	}
	
	/**
	 * The text without any style.
	 */
	public static StyledSequence unstyled(final String text) {
		return StringMarkup.unstyled(text);
	}
	
	/**
	 * Wraps the whole text into a clock.
	 */
	public static Clock wrapText(final CharSequence text) {
		return StringMarkup.decorate(text);
	}
	
	/**
	 * Wraps the whole text into an indefinite clock.
	 */
	public static Clock wrapBlock(final CharSequence text) {
		return StringMarkup.decorateIndefinite(text);
	}

	/**
	 * Joins a list of character (sub)sequences into one Clock with
	 * the given frequency in milliseconds.
	 */
	public static Clock join(final CharSequence[] sequences, final long frequency) {
		// The frequency is given in milliseconds.
		return StringMarkup.decorateAll(sequences, frequency);
	}
	
	public static String bold(final String text) {
		return StringMarkup.bold(text);
	}
	
	public static String underline(final String text) {
		return StringMarkup.line(text);
	}

	/**
	 * Wraps the given string in TINT markup with the given ARGB colour.
	 */
	public static String tint(final String str, final int argb) {
		return StringMarkup.tint(str, argb);
	}
	
	/**
	 * Wraps the given string in FILL markup with the given ARGB background colour.
	 */
	public static String fill(final String str, final int argb) {
		return StringMarkup.fill(str, argb);
	}
	
	public static String mono(final String s) {
		return StringMarkup.mono(s);
	}
	
	public static String code(final String input) {
		return StringMarkup.code(input);
	}
	
	/**
	 * Wraps the given string in WINK markup, blinking in the given ARGB colour.
	 */
	public static String wink(final String s, final int argb) {
		return StringMarkup.wink(s, argb);
	}

	public static String winkTimed(final String s, final int argb, final long millis) {
		return StringMarkup.winkTimed(s, argb, millis);
	}
	
	public static String wipe(final String input) {
		return StringMarkup.wipe(input);
	}

	public static String markupToPlainTextUnderlineAsUpperCase(final String input) {
		return StringMarkup.stripUnderline(input);
	}
	
	public static String markupToBBCode(final String s) {
		return StringMarkup.toBBCode(s);
	}
	
	public static String markupToHtml(final String s) {
		return StringMarkup.toHtml(s);
	}
	
	public static String markupToPlainText(final String s) {
		return StringMarkup.toPlainText(s);
	}
	
	public static String escapeMarkup(final String text) {
		return StringMarkup.escape(text);
	}
	
	/**
	 * Writes LOOP markup that shows the strings in turn.
	 */
	public static String loop(final String[] ss) {
		return StringMarkup.loop(ss);
	}

	/**
	 * Writes LOOP markup that shows the strings in turn, each for the given milliseconds.
	 */
	public static String loopWithDelay(final String[] ss, final long millis) {
		return StringMarkup.loopWithDelay(ss, millis);
	}

	/**
	 * Writes LINK markup: the content, linked to the command.
	 */
	public static String link(final String command, final String content) {
		return StringMarkup.link(command, content);
	}

	/**
	 * Returns LOOP markup over the default frames, each shown for 500 ms.
	 */
	public static String defaultText() {
		// The 500 here is how long each frame of the default frame set is shown, in milliseconds.
		return StringUtil.loopWithDelay(StringUtil2.toStrings(Spinner.DOTS), 500);
	}
	
	/**
	 * Rewrites lightweight inline markup (**bold**, `code`, [color]#text# ...) into markup tags and
	 * links URLs and mail addresses, with the default transform (StringDecoratedMarkup).
	 */
	public static String decorateMarkup(final String text) {
		return TextTransform.NONE.transform(text);
	}
	
	/**
	 * Decorates a string with the registered icons.
	 */
	public static String decorateIcons(final String input) {
		return registry.decorateIcons(input);
	}
	
	/**
	 * Returns the icon reference for the given name.
	 */
	public static String iconRef(final String name) {
		return IconTagResolver.iconRef(name);
	}
	
	/**
	 * Returns the icon reference for the given key.
	 */
	public static String iconKey(final Key name) {
		return IconTagResolver.iconKey(name);
	}
	
	/**
	 * Registers an icon for usage in formatting.
	 */
	public static Surface register(final String name, final Surface bitmap) {
		// add or update to bitmap registry
		registry.register(name, bitmap);
		// The same bitmap instance is handed back, so callers can register and assign in one
		// expression.
		return bitmap;
	}

	/**
	 * Registers an icon for usage in formatting at the base scale: unlike register, the name gets a
	 * copy scaled to BASE_SCALE (the original goes under "src" + name), and the copy is returned.
	 */
	public static Surface registerAtBaseScale(final String name, final Surface bitmap) {
		// A factor of 1 means the icon ends up at exactly BASE_SCALE, not at its native size.
		return registerScaled(name, bitmap, 1f);
	}
	
	/**
	 * Registers the original icon under "src" + name and a scaled version under the name itself.
	 */
	public static Surface registerScaled(final String name, final Surface bitmap, final float scale) {
		// add or update the original
		registry.register("src" + name, bitmap);
		// add or update the scaled, labeled version
		return register(name, new LabeledScaledSource(bitmap, scale * BASE_SCALE, name));
	}

}
