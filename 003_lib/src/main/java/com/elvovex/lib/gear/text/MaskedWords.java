package com.elvovex.lib.gear.text;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The words that MaskingTextReplacer masks in chat and wall posts.
 * <p>
 * Written from its caller (MaskingTextReplacer.withPrefix): the list itself is data that is not
 * part of the sources. It is read once from the class path resource {@link #RESOURCE}, one word a
 * line (blank lines and lines starting with '#' are skipped); without that resource the list is
 * empty and nothing is masked.
 */
public final class MaskedWords {

	/** The class path resource holding the word list (UTF-8). */
	public static final String RESOURCE = "/masked-words.txt";

	/** The words to mask, each non-empty (MaskingTextReplacer reads the first character). */
	public static final String[] WORDS = load();

	private MaskedWords() {
		// constants only
	}

	private static String[] load() {
		List words = new ArrayList();
		InputStream in = MaskedWords.class.getResourceAsStream(RESOURCE);
		if (in != null) {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
				String line;
				while ((line = reader.readLine()) != null) {
					String word = line.trim();
					if (word.length() > 0 && !word.startsWith("#")) {
						words.add(word);
					}
				}
			} catch (IOException e) {
				// an unreadable list masks nothing
				words.clear();
			}
		}
		return (String[]) words.toArray(new String[words.size()]);
	}

}
