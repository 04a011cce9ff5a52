package com.elvovex.lib.bidi;

/**
 * Simple transliteration class (Serbian Cyrillic to Latin) without much bells and
 * whistles. Nothing smart that catches partial words etc. Just a direct mapping.
 * 
 */
public final class SerbianTransliterator {

	private static final String[] pairs = new String[] {
		"\u0410", "A",    // capital
		"\u0411", "B",
        "\u0412", "V",
        "\u0413", "G",
        "\u0414", "D",
        "\u0402", "\u0110",
        "\u0415", "E",
        "\u0416", "\u017D",
        "\u0417", "Z",
        "\u0418", "I",
        "\u0408", "J",
        "\u041A", "K",
        "\u041B", "L",
        "\u0409", "Lj",
        "\u041C", "M",
        "\u041D", "N",
        "\u040A", "Nj",
        "\u041E", "O",
        "\u041F", "P",
        "\u0420", "R",
        "\u0421", "S",
        "\u0422", "T",
        "\u040B", "\u0106",
        "\u0423", "U",
        "\u0424", "F",
        "\u0425", "H",
        "\u0426", "C",
        "\u0427", "\u010C",
        "\u040F", "D\u017E",
        "\u0428", "\u0160",
        "\u0430", "a",  //lower
        "\u0431", "b",
        "\u0432", "v",
        "\u0433", "g",
        "\u0434", "d",
        "\u0452", "\u0111",
        "\u0435", "e",
        "\u0436", "\u017E",
        "\u0437", "z",
        "\u0438", "i",
        "\u0458", "j",
        "\u043A", "k",
        "\u043B", "l",
        "\u0459", "lj",
        "\u043C", "m",
        "\u043D", "n",
        "\u045A", "nj",
        "\u043E", "o",
        "\u043F", "p",
        "\u0440", "r",
        "\u0441", "s",
        "\u0442", "t",
        "\u045B", "\u0107",
        "\u0443", "u",
        "\u0444", "f",
        "\u0445", "h",
        "\u0446", "c",
        "\u0447", "\u010D",
        "\u045F", "d\u017E",
        "\u0448", "\u0161"
	};
	    
	/**
	 * Returns null for null input; chars with no entry are copied unchanged.
	 */
	public static String transliterate(String string) {
		if (string != null) {
			final int pairsLength = pairs.length;
			final int stringLength = string.length();
			// Initial capacity of a tenth more than the input, e.g. 90 chars give 100; digraphs
			// like "nj" grow the result past the input length.
			StringBuilder result = new StringBuilder(string.length() * 10 / 9);  // create buffer with approx. 10% more storage
			for (int i = 0; i < stringLength; i++) {
				// transliterate the char (if required)
				boolean found = false;
				char c = string.charAt(i);
				// Linear scan over all pairs for every char; the first matching key wins.
				for (int j = 0; j < pairsLength; j = j + 2) {
			        if (c == pairs[j].charAt(0)) {
			        	// found char to transliterate... attach the transliteration and exit the search
			            result.append(pairs[j + 1]);
			            found = true;
			            break;
			        }
			    }
				if (!found) {
					// did not find said char to transliterate... simply attach the char as-is
			    	result.append(c);
			    }
			}
			return result.toString();
		} else {
			return null;	
		}
	}
	
}
