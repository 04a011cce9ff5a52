package com.elvovex.lib.gear.substitute;

import com.elvovex.lib.core.util.StringUtils;

/**
 * Substituter that replaces a list of patterns, each in three case variants. An occurrence is skipped when it is
 * preceded by ':', '{' or a letter, or followed by '}' or a letter. A replaced occurrence becomes the replacement
 * repeated once per pattern character, or is removed when there is no replacement.
 */
public class PatternSubstituter implements Substituter {

    public static final PatternSubstituter WILDCARD = wildcard();
    public static final PatternSubstituter PLAIN = plain();

    public static PatternSubstituter plain() {
        return create(null);
    }

    public static PatternSubstituter wildcard() {
        return create("*");
    }

    public static PatternSubstituter create(String replacement) {
        return new PatternSubstituter(Placeholders.ALL, replacement);
    }

    private String[] patterns;
    private final String replacement;
    private final String[] expanded;

    public PatternSubstituter(String[] patterns, String replacement) {
        this.patterns = patterns;
        this.replacement = replacement;

        // Each pattern yields three entries: as given, fully upper case, and with the first
        // character upper case. Each pattern must be non-empty, since charAt(0) is called.
        this.expanded = new String[patterns.length * 3];
        for (int i = 0; i < patterns.length; i++) {
            String pattern = patterns[i];
            expanded[i * 3 + 0] = pattern;
            expanded[i * 3 + 1] = StringUtils.upperCase(pattern);
            expanded[i * 3 + 2] = StringUtils.upperCaseChar(pattern.charAt(0)) + pattern.substring(1);
        }
    }

    private int indexOfToken(String message, String token) {
        int idx = 0;
        // After a skipped hit the search resumes past the whole token, so overlapping occurrences
        // inside it are never tried.
        while ((idx = message.indexOf(token, idx)) >= 0) {
            // skip occurrences preceded by ':', '{' or a letter
            if (idx > 0 && (message.charAt(idx - 1) == ':' || message.charAt(idx - 1) == '{' || "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(message.charAt(idx - 1))>=0)) {
                // skip
                idx += token.length();
            }
            else if ((idx + token.length() + 1 <= message.length()) && (message.charAt(idx + token.length()) == '}' || "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(message.charAt(idx + token.length()))>=0)) {
                // skip
                idx += token.length();
            }
            else {
                // found a spot we replace
                return idx;
            }
        }
        return -1;
    }

    @Override
    public String apply(String message) {
        // replace all patterns
        for (int i = 0; i < expanded.length; i++) {
            String pattern = expanded[i];
            int idx;
            // Each pass rescans from the start of the modified message. A replacement that
            // recreates the pattern in a position that is not skipped would repeat forever.
            while ((idx = indexOfToken(message, pattern)) >= 0) {
                // we found a spot to replace the pattern!
                String replacement = "";
                if (this.replacement != null) {
                    // With "*" as the replacement, a 4-character pattern becomes "****"; a null
                    // replacement removes the match.
                    for (int k = 0; k < pattern.length(); k++) {
                        replacement += this.replacement;
                    }
                }
                message = message.substring(0, idx) + replacement + message.substring(idx + pattern.length());
            }
        }
        return message;
    }

}
