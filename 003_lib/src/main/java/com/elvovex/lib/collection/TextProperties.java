package com.elvovex.lib.collection;

import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.markup.LineReader;

/**
 * Data model for a text-based properties file. The TextProperties helps read and write text-based properties files while maintaining
 * the content including comments and blank lines. The key/value pairs are kept in the PropertyStore.<br>
 * <br>
 * Comment lines start with the exclamation mark (!) or pound sign (#). Other lines hold a key string or a key string with a value
 * string, divided by '='.<br>
 * <br>
 * Text-based properties files can only set String values.
 *
 */
public final class TextProperties {

	/**
	 * Holds the values; the line list below only keeps order, comments and blank lines, and refers
	 * to entries in the store by key.
	 */
	private final PropertyStore store;
	/**
	 * Each entry is a PropertyLine: either a KeyLine or a CommentLine (a blank line when its text
	 * is null).
	 */
	private final ObjectList lines;

	/* Creates a properties file model */
	private TextProperties(PropertyStore store, int size) {
		this.store = store;
		lines = new ObjectList(size);
	}

	/**
	 * Parses the content of the given string as text-based properties file and returns the file model. This reads all lines until the end of
	 * the text is reached.
	 */
	public static TextProperties parse(String text) {
		// The store is presized at about one entry per 20 characters, so a 2000-character text
		// starts with room for 100 entries.
		return parseInto(new StringProperties(text.length() / 20), text);
	}
	
	public static TextProperties parseLite(String text) {
		return parseInto(new TypedProperties(text.length() / 20), text);
	}
	
	private static TextProperties parseInto(PropertyStore store, String text) {
		// With null text nothing is parsed, and the model keeps whatever the given store already
		// holds.
		TextProperties properties = new TextProperties(store, (text == null) ? store.size() + 8 : text.length() / 20);
		if (text != null) {
			LineReader reader = LineReader.of(text);

			String line;
			StringBuilder buffer = new StringBuilder(0x200);
			// The reader joins continued physical lines into one logical line, so a single entry
			// may span several lines of the text.
			while ((line = PropertiesFormat.readLogicalLine(reader, buffer, false)) != null) {
				// parse into key string and value string
				if (line.trim().length() == 0) {
					properties.lines.add(PropertyLine.blankLine());
				} else if (line.charAt(0) == '#' || line.charAt(0) =='!') {
					// a comment line, add comment
					if (line.length() >= 2 && line.charAt(1) == ' ') {
						// A single space after the marker is dropped, so "# note" gives "note";
						// format() writes it back with "# ", which keeps the text unchanged on a
						// round trip.
						properties.lines.add(PropertyLine.commentLine(line.substring(2)));
					} else {
						properties.lines.add(PropertyLine.commentLine(line.substring(1)));
					}
				} else {
					// or parse into key and value string
					int pos = line.indexOf("=");
					if (pos >= 0) {
						// trim key, keep value with trailing white space
						String key = line.substring(0, pos).trim();
						// Only the first '=' splits the line, so later '=' characters stay part of
						// the value.
						String value = line.substring(pos+1);
						// remove one space in front if there is one
						if (pos >= 1 && line.charAt(pos-1) == ' ' && value.length() >= 1 && value.charAt(0) == ' ') {
							value = value.substring(1);
						}
						// A duplicate key overwrites the earlier value in the store, but it still
						// gets its own key line.
						store.put(key, value);
						properties.lines.add(PropertyLine.keyLine(key));
					} else {
						// a key without value
						String key = line.trim();
						// A line without '=' stores the key with a null value; format() then
						// writes the key alone.
						store.put(key, null);
						properties.lines.add(PropertyLine.keyLine(key));
					}
				}
			}
		}

		return properties;
	}

	public PropertyStore getStore() {
		return store;
	}
	
	/** Gets the key at the given position. */
	public String getKeyAt(int index) {
		return getStore().keyAt(index);
	}

	/** Gets the number of key-value pairs in this properties file model. */
	public int getKeyCount() {
		return getStore().size();
	}
	
	/** Get the comment at the given key. */
	public String getComment(String key) {
		for (int i = 0; i < this.lines.size(); i++) {
			PropertyLine line = (PropertyLine) this.lines.get(i);
			if (line instanceof KeyLine && key.equals(((KeyLine) line).key)) {
				// Walks upward from the key line; the walk stops at a blank line, a key line or
				// the top of the list, and the comment lines collected are joined with '\n'.
				int p = i;
				String comment = null;
				while (p >= 1) {
					// previous line is a comment line?
					p--;
					PropertyLine line2 = (PropertyLine)this.lines.get(p);
					// Blank lines have null text, so they end the comment block as well.
					if (line2 instanceof CommentLine && ((CommentLine)line2).text != null) {
						comment = ((CommentLine)line2).text + ((comment == null) ? "" : "\n" + comment);
					} else {
						break;
					}
				}
				return comment;
			}
		}

		return null;
	}

	/**
	 * Replaces the comment lines right above the given key with the lines of the given text. The key is added if not contained.
	 * If the text is null then the comments are only removed.
	 */
	public void setValue(String key, String value) {
		// remove the comments of the key
		removeKey(key);

		if (value != null) {
			if (!containsKey(key)) {
				// add if not contained
				this.lines.add(PropertyLine.keyLine(key));
			}

			// find the key and add comments if any
			for (int i = 0; i < this.lines.size(); i++) {
				PropertyLine line = (PropertyLine) this.lines.get(i);
				if (line instanceof KeyLine && key.equals(((KeyLine) line).key)) {
					int p = i;
					// now add all the new comment lines above the key
					String[] comment = StringUtil2.splitLines(value);
					for (int j = 0; j < comment.length; j++) {
						// Inserting at p and then incrementing keeps the lines in their original
						// order and pushes the key line further down.
						this.lines.insert(p++, PropertyLine.commentLine(comment[j]));
					}

					break;
				}
			}
		}
	}

	/** Removes the comment lines right above the given key. The key line itself stays. */
	public void removeKey(String key) {
		for (int i = 0; i < this.lines.size(); i++) {
			PropertyLine line = (PropertyLine) this.lines.get(i);
			if (line instanceof KeyLine && key.equals(((KeyLine) line).key)) {
				// remove comment line(s) right above
				int p = i-1;
				// Stops at the first blank line or key line, so comments above a blank line stay.
				while (p >= 0 && this.lines.get(p) instanceof CommentLine && ((CommentLine)this.lines.get(p)).text != null) {
					this.lines.remove(p--);
				}
				break;
			}
		}
	}

	/** Returns true if the file model contains a key-values pair with the given key. */
	public boolean containsKey(String key) {
		return indexOfKey(key) >= 0;
	}

	/** Returns the index of the given key or -1 if not in this file model. */
	public int indexOfKey(String key) {
		for (int i = 0; i < this.lines.size(); i++) {
			PropertyLine line = (PropertyLine) this.lines.get(i);
			// Only the first matching key line counts, even when a key appears more than once.
			if (line instanceof KeyLine && ((KeyLine) line).key.equals(key)) {
				return i;
			}
		}

		return -1;
	}

	/** Writes this text-based properties file out into text. */
	public String toText() {
		return format(false, false);
	}
	
	/**
	 * Formats and writes this text-based properties file out into text. 
	 * The escape flag is passed on to the writing of keys and values.
	 * If compact is set then key and value are not surrounded by whitespace.
	 */
	public String format(boolean escape, boolean compact) {
		StringBuilder builder = new StringBuilder(this.store.size() * 64);
		
		// write all lines in order
		for (int i = 0; i < this.lines.size(); i++) {
			PropertyLine line = (PropertyLine) this.lines.get(i);
			if (line instanceof CommentLine) {
				String text = ((CommentLine)line).text;
				if (text != null) {
					builder.append("# ").append(text);
				}
			} else {
				String key = ((KeyLine)line).key;
				String value = this.store.get(key);
				PropertiesFormat.escape(builder, key, escape);
				if (value != null) {
					// The separator is " = " unless compact is set, which mirrors the one space
					// parse() removes.
					builder.append(compact ? "=" : " = "); PropertiesFormat.escape(builder, value, escape);
				}
			}
			builder.append('\n');
		}

		// and write remaining if any
		for (int i = 0; i < this.store.size(); i++) {
			String key = this.store.keyAt(i);
			if (!containsKey(key)) {
				String value = this.store.get(key);
				PropertiesFormat.escape(builder, key, escape);
				if (value != null) {
					builder.append(compact ? "=" : " = "); PropertiesFormat.escape(builder, value, escape);
				}
				builder.append('\n');
			}
		}

		return builder.toString();
	}

	@Override
	public String toString() {
		return toText();
	}

}
