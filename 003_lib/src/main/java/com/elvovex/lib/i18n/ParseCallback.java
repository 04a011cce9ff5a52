package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.collection.TextProperties;

/**
 * Parses loaded bundle text: for each key with a comment, the value is replaced by the identifiers
 * found in the comment lines. The result is formatted and passed on to the wrapped callback.
 *
 */
class ParseCallback extends Callback {
	
	final Callback callback;
	
	ParseCallback(Callback callback) {
		this.callback = callback;
	}

	public void parseProperties(String original) {
		// Keys without comments keep their values; only commented keys may be rewritten.
		TextProperties parsed = TextProperties.parseLite(original);
		for (int i = 0; i < parsed.getKeyCount(); i++) {
			String key = parsed.getKeyAt(i);
			String comment = parsed.getComment(key);
			if (comment != null) {
				String[] lines = StringUtil2.splitLines(comment);
				String s = "";
				for (int l = 0; l < lines.length; l++) {
					String line = lines[l];
					// identifiers begin with an uppercase letter and end with a period
					int start = StringUtil2.indexOfAny(line, "ABCDEFGHIJKLMNOPQRSTUVWXYZ", 0);
					// Lines with no uppercase letter contribute nothing.
					if (start >= 0) {
						if (s.length() >= 1) {
							s = s + ", ";
						}
						// Example: comment line "see Foo.bar" gives "Foo"; with no period the rest
						// of the line is taken, and several lines are joined with ", ".
						int end = StringUtil2.indexOfOrEnd(line, '.', start);
						s = s + line.substring(start, end);
					}
				}
				// If no line held an identifier, the original value stays.
				if (s.length() >= 1) {
					parsed.setValue(key, s);
				}
			}
		}
		
		// write out as properties
		String content = parsed.format(BundleMessages.usesBase, true);
		callback.succeed(content);
	}

	@Override
	public void fail(Exception exception) {
		this.callback.fail(exception);
	}

	@Override
	public void succeed(Object value) {
		// Expects the loaded value to be a String.
		parseProperties((String) value);
	}
}
