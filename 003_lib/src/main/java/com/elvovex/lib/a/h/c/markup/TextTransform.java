package com.elvovex.lib.a.h.c.markup;

/**
 * Transforms plain text into markup text.
 */
public interface TextTransform {

	/** The default transform: lightweight markup, colors, URLs and mail addresses become tags. */
	public static final TextTransform NONE = StringDecoratedMarkup.instance;

	/**
	 * Returns the text converted; may be called with any string.
	 */
	public String transform(String text);

}
