package com.elvovex.lib.gear.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Chat/wall text masking: whole words in three casings, markup and word parts left alone. */
class MaskingTextReplacerTest {

	private final MaskingTextReplacer stars = new MaskingTextReplacer(new String[] { "dog" }, "*");
	private final MaskingTextReplacer blank = new MaskingTextReplacer(new String[] { "dog" }, null);

	@Test
	void masksWholeWordsKeepingTheirLength() {
		assertEquals("a *** and a *** and a ***!", stars.replace("a dog and a DOG and a Dog!"));
		assertEquals("a  barks", blank.replace("a dog barks"));
	}

	@Test
	void leavesWordPartsAndMarkupAlone() {
		assertEquals("dogma hotdog", stars.replace("dogma hotdog"));
		assertEquals("{dog} :dog", stars.replace("{dog} :dog"));
		// a skipped hit does not hide a later whole word
		assertEquals("hotdog ***", stars.replace("hotdog dog"));
		// digits are not letters
		assertEquals("1***2", stars.replace("1dog2"));
	}

	@Test
	void mixedCaseOtherThanTheThreeVariantsStays() {
		assertEquals("dOg", stars.replace("dOg"));
	}
}
