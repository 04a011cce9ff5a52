package com.elvovex.lib.text.bidi;

/**
 * Detects Arabic characters and shapes Arabic letters (0621..064A) into their
 * contextual presentation forms. To shape, the context (chars before & after)
 * is needed.
 */
public final class ArabicShaper {

    /** The shaping table, one row per letter starting at 0621. */
    private static final int[][][] shapingTable = {
        /* 0621 Hamza                           */ {{0xfe80, 0xfe80, 0, 0}, {-1, -1, 0, 0}},
        /* 0622 Alef with Madda above           */ {{0xfe81, 0xfe82, 0, 0}, {-1, -1, 0xfef5, 0xfef6}},
        /* 0623 Alef with Hamza above           */ {{0xfe83, 0xfe84, 0, 0}, {-1, -1, 0xfef7, 0xfef8}},
        /* 0624 Waw with Hamza above            */ {{0xfe85, 0xfe86, 0, 0}, {-1, -1, 0, 0}},
        /* 0625 Alef with Hamza below           */ {{0xfe87, 0xfe88, 0, 0}, {-1, -1, 0xfef9, 0xfefa}},
        /* 0626 Yeh with Hamza above            */ {{0xfe89, 0xfe8a, 0xfe8b, 0xfe8c}, {-1, -1, 0, 0}},
        /* 0627 Alef                            */ {{0xfe8d, 0xfe8e, 0, 0}, {-1, -1, 0xfefb, 0xfefc}},
        /* 0628 Beh                             */ {{0xfe8f, 0xfe90, 0xfe91, 0xfe92}, {-1, -1, 0, 0}},
        /* 0629 Teh Marbuta                     */ {{0xfe93, 0xfe94, 0, 0}, {-1, -1, 0, 0}},
        /* 062a Teh                             */ {{0xfe95, 0xfe96, 0xfe97, 0xfe98}, {-1, -1, 0, 0}},
        /* 062b Theh                            */ {{0xfe99, 0xfe9a, 0xfe9b, 0xfe9c}, {-1, -1, 0, 0}},
        /* 062c Jeem                            */ {{0xfe9d, 0xfe9e, 0xfe9f, 0xfea0}, {-1, -1, 0, 0}},
        /* 062d Hah                             */ {{0xfea1, 0xfea2, 0xfea3, 0xfea4}, {-1, -1, 0, 0}},
        /* 062e Khah                            */ {{0xfea5, 0xfea6, 0xfea7, 0xfea8}, {-1, -1, 0, 0}},
        /* 062f Dal                             */ {{0xfea9, 0xfeaa, 0, 0}, {-1, -1, 0, 0}},
        /* 0630 Thal                            */ {{0xfeab, 0xfeac, 0, 0}, {-1, -1, 0, 0}},
        /* 0631 Reh                             */ {{0xfead, 0xfeae, 0, 0}, {-1, -1, 0, 0}},
        /* 0632 Zain                            */ {{0xfeaf, 0xfeb0, 0, 0}, {-1, -1, 0, 0}},
        /* 0633 Seen                            */ {{0xfeb1, 0xfeb2, 0xfeb3, 0xfeb4}, {-1, -1, 0, 0}},
        /* 0634 Sheen                           */ {{0xfeb5, 0xfeb6, 0xfeb7, 0xfeb8}, {-1, -1, 0, 0}},
        /* 0635 Sad                             */ {{0xfeb9, 0xfeba, 0xfebb, 0xfebc}, {-1, -1, 0, 0}},
        /* 0636 Dad                             */ {{0xfebd, 0xfebe, 0xfebf, 0xfec0}, {-1, -1, 0, 0}},
        /* 0637 Tah                             */ {{0xfec1, 0xfec2, 0xfec3, 0xfec4}, {-1, -1, 0, 0}},
        /* 0638 Zah                             */ {{0xfec5, 0xfec6, 0xfec7, 0xfec8}, {-1, -1, 0, 0}},
        /* 0639 Ain                             */ {{0xfec9, 0xfeca, 0xfecb, 0xfecc}, {-1, -1, 0, 0}},
        /* 063a Ghain                           */ {{0xfecd, 0xfece, 0xfecf, 0xfed0}, {-1, -1, 0, 0}},
        /* 063b (no forms)                      */ {{0, 0, 0, 0}, {-1, -1, 0, 0}},
        /* 063c (no forms)                      */ {{0, 0, 0, 0}, {-1, -1, 0, 0}},
        /* 063d (no forms)                      */ {{0, 0, 0, 0}, {-1, -1, 0, 0}},
        /* 063e (no forms)                      */ {{0, 0, 0, 0}, {-1, -1, 0, 0}},
        /* 063f (no forms)                      */ {{0, 0, 0, 0}, {-1, -1, 0, 0}},
        /* 0640 Tatweel                         */ {{0x640, 0x640, 0x640, 0x640}, {-1, -1, 0, 0}},
        /* 0641 Feh                             */ {{0xfed1, 0xfed2, 0xfed3, 0xfed4}, {-1, -1, 0, 0}},
        /* 0642 Qaf                             */ {{0xfed5, 0xfed6, 0xfed7, 0xfed8}, {-1, -1, 0, 0}},
        /* 0643 Kaf                             */ {{0xfed9, 0xfeda, 0xfedb, 0xfedc}, {-1, -1, 0, 0}},
        /* 0644 Lam                             */ {{0xfedd, 0xfede, 0xfedf, 0xfee0}, {-1, -1, 0, 0}},
        /* 0645 Meem                            */ {{0xfee1, 0xfee2, 0xfee3, 0xfee4}, {-1, -1, 0, 0}},
        /* 0646 Noon                            */ {{0xfee5, 0xfee6, 0xfee7, 0xfee8}, {-1, -1, 0, 0}},
        /* 0647 Heh                             */ {{0xfee9, 0xfeea, 0xfeeb, 0xfeec}, {-1, -1, 0, 0}},
        /* 0648 Waw                             */ {{0xfeed, 0xfeee, 0, 0}, {-1, -1, 0, 0}},
        /* 0649 Alef Maksura                    */ {{0xfeef, 0xfef0, 0, 0}, {-1, -1, 0, 0}},
        /* 064a Yeh                             */ {{0xfef1, 0xfef2, 0xfef3, 0xfef4}, {-1, -1, 0, 0}}
    };

    /**
     * Returns true if the char lays within any Arabic range in the Unicode.
     */
    public static boolean isArabic(final char ch) {
        // Everything below 0x600 is outside all checked Arabic blocks.
        if (ch >= 0x600) {
            if (ch <= 0x6FF) {                                                // Arabic
                return true;
            }
            else if (ch >= 0x750  &&  ch <= 0x77F) {                          // Arabic Supplement
                return true;
            }
            else if (ch >= 0x8A0  &&  ch <= 0x8FF) {                          // Arabic Extended-A
                return true;
            }
            else if ((ch >= 0xFB50  &&  ch <= 0xFDFF)    // Arabic Presentation Forms-A
                  || (ch >= 0xFE70  &&  ch <= 0xFEFF)) { // Arabic Presentation Forms-B
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    /**
     * Returns true if this char is an alphabet letter.
     */
    public static boolean isArabicLetter(final char c) {
        // Only the letters covered by the shaping table; using this before indexing keeps lookups
        // in bounds.
        return c >= 0x0621 && c <= 0x064a;
    }

    /**
     * Shapes an Arabic character to his position according to the neighborhood
     * characters.
     */
    public static char shape(final char prev, final char next, final char cur) {
        // True when cur is Lam followed by an Alef variant; the pair is then drawn as one ligature
        // taken from the next char's row.
        final boolean lamAlef = isLamAlefLeft(cur, next);
        // Also true when cur is the Alef after a Lam, so both chars of the pair use the ligature
        // column group.
        final boolean ligature = lamAlef | isLamAlefRight(prev, cur);
        // Bit 1 is set if cur can join forward (next is a letter or a ligature); bit 0 if prev can
        // join to cur. Example: Beh between two Behs gives form 3, medial 0xfe92.
        final int form = (((ligature | isArabicLetter(next)) & hasLigatureForm(cur)) ? 1 : 0) << 1 | (hasLigatureForm(prev) ? 1 : 0);
        // For a Lam-Alef the row is the Alef's, so Lam plus Alef gives 0xfefb or 0xfefc; for the
        // Alef after Lam the entry is -1, cast to 0xFFFF.
        return (char)(shapingTable[next * (lamAlef ? 1 : 0) + cur * (lamAlef ? 0 : 1) - 0x0621][ligature ? 1 : 0][form]);
    }

    /**
     * Tests if the first character is a Lam and the second an Arabic letter
     * with a Lam-Alef ligature form.
     */
    private static boolean isLamAlefLeft(final char first, final char second) {
        // Column [1][2] is non-zero only for Alef variants, which have a Lam-Alef ligature.
        return ( (first == 0x0644)
              && (isArabicLetter(second))
              && (shapingTable[second - 0x0621][1][2] != 0) );
    }

    /**
     * Tests if the first character is a Lam and the second an Arabic letter
     * with a Lam-Alef ligature form.
     */
    private static boolean isLamAlefRight(final char first, final char second) {
        // Same test as isLamAlefLeft, used with the preceding char as the Lam.
        return ((first == 0x0644)
             && (isArabicLetter(second))
             && (shapingTable[second - 0x0621][1][2] != 0));
    }

    /**
     * Tests if the given character has a ligature form.
     */
    private static boolean hasLigatureForm(final char c) {
        // Column [0][3] is the medial form; a letter without one never joins to the following
        // char.
        return ( (isArabicLetter(c))
              && (shapingTable[c -0x0621][0][3] != 0) );
    }
}
