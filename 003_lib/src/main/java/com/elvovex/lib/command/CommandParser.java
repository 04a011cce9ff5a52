package com.elvovex.lib.command;

import java.util.ArrayList;

/**
 * Parses a terminal line into a command: words split at white space; double quotes group words
 * into one argument.
 */
public final class CommandParser {

	public static final CommandParser INSTANCE = new CommandParser();

	private CommandParser() {
		// use INSTANCE
	}

	/**
	 * Throws IllegalArgumentException for an empty line or an unclosed quote.
	 */
	public Command parse(String line) {
		ArrayList<String> words = new ArrayList<String>();
		StringBuilder word = null;
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '"') {
				quoted = !quoted;
				if (word == null) {
					word = new StringBuilder();
				}
			} else if (!quoted && Character.isWhitespace(c)) {
				if (word != null) {
					words.add(word.toString());
					word = null;
				}
			} else {
				if (word == null) {
					word = new StringBuilder();
				}
				word.append(c);
			}
		}
		if (quoted) {
			throw new IllegalArgumentException("Unclosed quote in command: " + line);
		}
		if (word != null) {
			words.add(word.toString());
		}
		if (words.isEmpty()) {
			throw new IllegalArgumentException("Empty command.");
		}
		String[] arguments = words.subList(1, words.size()).toArray(new String[words.size() - 1]);
		return new Command(words.get(0), arguments);
	}

}
