/*
 * Mutable styled text kept as two parallel lists, one of characters and one of per-character
 * styles. Every added character goes through insert, so both lists change at the same index, and
 * plain characters get a null style. join and concat choose their result by total length and input
 * types: a StyledChar for exactly one character, a new builder when every part is an
 * AbstractStyledText, String or StringBuilder, and StyledSequence or the superclass concat
 * otherwise.
 */
package com.elvovex.lib.markup;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.util.collection.CharList;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.boot.error.BootException2;

/**
 * A (mutable) builder of styled strings.
 */
public class StyledStringBuilder extends AbstractStyledText {

    /**
     * Index i of styles holds the style of character i; insert and clear keep both lists the same
     * size, and length() reads only chars.
     */
    private final CharList chars;
    private final List2<TextStyle> styles;
    
    /**
     * A null text gives an empty builder with capacity 32; otherwise the capacity equals the text
     * length.
     */
    public StyledStringBuilder(String text) {    
        this(text != null ? text.length() : 32);
        if (text != null) {
            append(text);
        }
    }
    
    public StyledStringBuilder(int capacity) {
        chars = new CharList(capacity);
        styles = new List2<TextStyle>(capacity);
    }
    
    /**
     * Joins sequences, using StyledSequence unless feasible
     * to return a new StyledText (optimized for simple
     * cases).
     */
    public static StyledText join(CharSequence... sequences) {      
        // Null gives null, no sequences give an empty builder, and a single StyledText is returned
        // itself rather than copied.
        if (sequences == null) {
            return null;
        }
        if (sequences.length == 0) {
            return new StyledStringBuilder(0);
        }
        if ((sequences.length == 1) && (sequences[0] instanceof StyledText)) {
            return (StyledText)sequences[0];
        }
        
        // decide what to return...
        int total = 0;
        // Sums lengths and skips null entries; any other sequence type sets total to -1 and stops.
        // join("ab", null, "c") gives a new builder "abc", and all-empty parts give an empty
        // builder.
        for (int i=0; i<sequences.length; i++) {
            CharSequence sequence = sequences[i];
            if (sequence != null) {
                if ((sequence instanceof AbstractStyledText) ||
                    (sequence instanceof String) ||
                    (sequence instanceof StringBuilder)) {
                    total += sequence.length();
                } else {
                    // not optimizable, use sequence...
                    total = -1;
                    break;
                }
            }
        }
        if (total >= 0) {
            // A total of 1 means exactly one non-null part has length 1, so join("", "x") returns
            // a StyledChar 'x', keeping its style when the part is a StyledText.
            if (total == 1) {
                // join a single char...
                StyledChar sc = new StyledChar();
                for (int i=0; i<sequences.length; i++) {
                    CharSequence sequence = sequences[i];
                    if ((sequence != null) && (sequence.length() == 1)) {
                        if (sequence instanceof StyledText) {
                            sc.append(sequence.charAt(0), ((StyledText)sequence).styleAt(0));
                        } else {
                            sc.append(sequence.charAt(0));
                        }
                        return sc;
                    }
                }
                
                throw new BootException2("We shouldn't get here!");
            } else {
                // join as a simple styled string...
                StyledStringBuilder sb = new StyledStringBuilder(total);
                for (int i=0; i<sequences.length; i++) {
                    CharSequence sequence = sequences[i];
                    if (sequence != null) {
                        sb.append(sequence);
                    }
                }
                return sb;
            }
        
        } else {
            // not optimizable...
            return new StyledSequence(sequences);
        }    
    }
    
    public StyledStringBuilder append(StyledText text) {
        for (int i=0; i<text.length(); i++) {
            append(text.charAt(i), text.styleAt(i));
        }
        return this;
    }
    
    public StyledStringBuilder append(CharSequence text) {
        if (text instanceof StyledText) {
            return append((StyledText)text);
        } else {
            // no style - append plain characters...
            for (int i=0; i<text.length(); i++) {
                append(text.charAt(i));
            }            
            return this;
        }
    }
    
    public StyledStringBuilder append(String text, TextStyle style) {
        return append(text, style, text.length());
    }
    
    public StyledStringBuilder append(String text, TextStyle style, int count) {
        // At most count characters are copied, all with one style: ("hello", s, 3) appends "hel".
        int total = MathUtil.min(count, text.length());
        for (int i=0; i<total; i++) {
            append(text.charAt(i), style);
        }
        return this;    
    }
    
    public StyledStringBuilder append(char c) {
        return append(c, null);
    }

    public StyledStringBuilder append(char c, TextStyle style) {
        // Appending is an insert at the current end, keeping insert the one place both lists grow.
        return insert(chars.size, c, style);
    }
    
    public StyledStringBuilder insert(int pos, char c, TextStyle style) {
        chars.insert(pos, c);
        styles.insert(pos, style);
        return this;
    }

    public StyledStringBuilder setText(String text, TextStyle style) {
        clear();
        append(text, style);
        return this;
    }
    
    public StyledStringBuilder clear() {
        chars.clear();
        styles.clear();
        return this;
    }
    
    @Override
    public int length() {
        return chars.size;
    }

    @Override
    public char charAt(int index) {
        return chars.charAt(index);
    }

    @Override
    public TextStyle styleAt(int index) {
        return styles.get(index);
    }
    
    @Override
    public final StyledText concat(CharSequence csq) {
        // Returns a new object and leaves this builder unchanged. "ab".concat("c") copies both
        // sides into a three-character builder, while a combined length of exactly 1 gives a
        // StyledChar from whichever side holds it.
        if ((csq instanceof AbstractStyledText) ||
            (csq instanceof String) ||
            (csq instanceof StringBuilder)) {
            int cl = csq.length();
            int tl = length();
            if (tl + cl != 1) {
                // concat to a new styled text
                StyledStringBuilder ss = new StyledStringBuilder(tl + cl);
                for (int i=0; i<tl; i++) {
                    ss.append(charAt(i), styleAt(i));
                }
                if (csq instanceof StyledText) {
                    StyledText st = (StyledText)csq;
                    for (int i=0; i<cl; i++) {
                        ss.append(st.charAt(i), st.styleAt(i));
                    }
                } else {
                    for (int i=0; i<cl; i++) {
                        ss.append(csq.charAt(i));
                    }                
                }
                return ss;
            } else {
                // optimize to a styled char...
                StyledChar sc = new StyledChar();
                if (tl == 1) {
                    sc.append(charAt(0), styleAt(0));
                }
                if (cl == 1) {
                    if (csq instanceof StyledText) {
                        StyledText st = (StyledText)csq;
                        sc.append(st.charAt(0), st.styleAt(0));
                    } else {
                        sc.append(csq.charAt(0));
                    }
                }
                return sc;
            }
        } else {
            // not optimizable...
            return super.concat(csq);
        }
    }
    
    @Override
    public final String toString() {
        // Builds the string from the characters alone; styles are dropped.
        return String.valueOf(chars.toArray());
    }
    
}
