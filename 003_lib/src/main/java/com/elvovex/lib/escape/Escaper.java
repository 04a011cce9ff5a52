package com.elvovex.lib.escape;

import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.text2.RichText;

/**
 * A tag syntax: the characters that open, close and end tags, start a tag's values and separate
 * them, and the tags it knows. A tag reads e.g. <code>{NAME:value1|value2}text{/NAME}</code> with
 * '{' the primary, '}' the secondary, '/' the quote, ':' the tertiary and '|' the end character.
 * Subclasses escape and unescape the special characters in text.
 */
public abstract class Escaper {

	private final String name;
	private final char primaryChar;
	private final char secondaryChar;
	private final char quoteChar;
	private final char tertiaryChar;
	private final char endChar;
	private final WrapOptions[] escapes;

	protected Escaper(String name, char primaryChar, char secondaryChar, char quoteChar, char tertiaryChar, char endChar, WrapOptions... escapes) {
		this.name = name;
		this.primaryChar = primaryChar;
		this.secondaryChar = secondaryChar;
		this.quoteChar = quoteChar;
		this.tertiaryChar = tertiaryChar;
		this.endChar = endChar;
		this.escapes = escapes;
	}

	/** Escapes the special characters of the syntax in text. */
	public abstract String escape(String text);

	/** Reverses escape(). */
	public abstract String unescape(String text);

	public String getName() {
		return name;
	}

	/** The character that opens a tag, e.g. '{'. */
	public char getPrimaryChar() {
		return primaryChar;
	}

	/** The character that ends a tag, e.g. '}'. */
	public char getSecondaryChar() {
		return secondaryChar;
	}

	/** The character that marks a closing tag, e.g. '/'. */
	public char getQuoteChar() {
		return quoteChar;
	}

	/** The character between a tag's name and its values, e.g. ':'. */
	public char getTertiaryChar() {
		return tertiaryChar;
	}

	/** The character between a tag's values, e.g. '|'. */
	public char getEndChar() {
		return endChar;
	}

	public int getEscapeCount() {
		return escapes.length;
	}

	public WrapOptions getEscape(int index) {
		return escapes[index];
	}

	/** Returns the tag of that name or null if the syntax has none. */
	public WrapOptions findEscape(String tag) {
		for (int i = 0; i < escapes.length; i++) {
			if (escapes[i].getName().equals(tag)) {
				return escapes[i];
			}
		}
		return null;
	}

	/** True for a known tag that takes no closing tag. */
	public boolean isAllowed(String tag) {
		WrapOptions escape = findEscape(tag);
		return (escape != null) && escape.isSingle();
	}

	/** Lists every tag with its description. */
	public RichText getTagLines() {
		String[] lines = new String[escapes.length];
		for (int i = 0; i < escapes.length; i++) {
			lines[i] = escapes[i].getDescription();
		}
		return RichText.create(1).addList(lines, ListType.BULLET);
	}

	/**
	 * Lists how the special characters are written in text: the escaped form (shown as code) and the
	 * character it stands for.
	 */
	public RichText getEscapeLines() {
		char[] special = {primaryChar, secondaryChar, endChar};
		String[] lines = new String[special.length];
		for (int i = 0; i < special.length; i++) {
			String escaped = escape(String.valueOf(special[i]));
			lines[i] = primaryChar + "CODE" + secondaryChar + escape(escaped) + primaryChar + quoteChar + "CODE" + secondaryChar + ": " + escaped;
		}
		return RichText.create(1).addList(lines, ListType.BULLET);
	}
}
