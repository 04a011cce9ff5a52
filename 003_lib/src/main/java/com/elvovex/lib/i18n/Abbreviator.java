package com.elvovex.lib.i18n;

import com.elvovex.lib.math.Hash;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.AllowedCharsFilter;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;

public final class Abbreviator {
    
    private final static AllowedCharsFilter encoder = new AllowedCharsFilter(
            "0123456789" + "abcdefghijklmnopqrstuvwxyz" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ");

    public static String abbreviate(String text) {
        return abbreviate(text, 32);
    }

    public static String abbreviate(String text, int sizeMax) {
        // sizeMax must exceed 3 so that shortened results keep room beside the "ETC" marker.
        if (sizeMax <= "ETC".length()) {
            throw new IllegalArgumentException("sizeMax needs to be greater than " + "ETC".length() + ".");
        }

        if (text != null) {
            // Text already marked by this class or by Message.encode is returned as is, so
            // repeated calls do not nest prefixes.
            if (text.contains("[i18np]: ")
                    || text.contains("[i18n]: ")
                    || text.contains("[i18nx]: ")
                    || text.contains("[i18ni-")) {
                // found previously translated string: return string unaltered
                return text;
            } else {
                // get string to escape 
                String str = text;
                // placeholders {0} to {2} become X, Y and Z
                int errors = 3;
                for (int i = 0; i < errors; i++) {
                    // Example: "{0} of {1}" becomes "X of Y"; {3} to {9} map to 'D' to 'J'.
                    str = str.replace("{" + i + "}", String.valueOf((char)('X' + i)));
                }
                // placeholders {3} to {9} become letters starting at D
                for (int i = errors; i < 10; i++) {
                    str = str.replace("{" + i + "}", String.valueOf((char)('A' + i)));
                }

                // make the text plain and keep only allowed characters
                String plainText = StringUtil2.capitalizeWords(StringUtil.markupToPlainText(str), false);
                String abbr = encoder.removeDisallowed(plainText);

                // check if it ends with punctuation
                if (text.length() >= 1) {
                    char ch = text.charAt(text.length() - 1);
                    // Ending punctuation is kept as "ETC", since it would otherwise be removed
                    // with the other disallowed characters.
                    if ((ch == '.') || (ch == '!') || (ch == '?')) {
                        abbr = abbr + "ETC";
                    }
                }

                if (abbr.length() >= 1) {
                    // shorten if too long
                    if (abbr.length() > sizeMax) {
                        // The trailing "ETC" is removed first and added back after the hash, so it
                        // still ends the key.
                        if (abbr.endsWith("ETC")) {
                            abbr = abbr.substring(0, abbr.length() - "ETC".length());
                        }

                        // keep first and last parts, then add "H" and a hash of the text
                        abbr = abbr.substring(0, sizeMax / 2) 
                                + abbr.substring(abbr.length() - (sizeMax - (sizeMax / 2))) 
                                + "H" + MathUtil.abs(Hash.hashString(text)) + "ETC"; 
                    }
                    
                    // add prefix and return
                    return new String(abbr + "[i18n]: ") + text;
                    
                } else {
                    // nothing left after filtering, then simply return
                    return new String(text);
                }
            }
        } else {
            // no input, then simply return
            return null;
        }
    }

}
