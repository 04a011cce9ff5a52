package com.brineno.app.bundle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.collection.TypedProperties;

/** Scenario option strings: prefix before the colon dropped, bare keys true, y/n mapped. */
class ParamParserTest {

	@Test
	void optionsAfterColonAreParsed() {
		TypedProperties p = new TypedProperties();
		p.set("stale", "1");
		ParamParser.applyOptions(p, "map: fog turns=30 ai=y naval=n");
		assertFalse(p.containsKey("stale"));
		assertEquals("true", p.get("fog"));
		assertEquals("30", p.get("turns"));
		assertEquals("true", p.get("ai"));
		assertEquals("false", p.get("naval"));
		assertFalse(p.containsKey("map"));
	}

	@Test
	void withoutColonWholeTextIsOptions() {
		TypedProperties p = ParamParser.applyOptions(new TypedProperties(), "a=b=c");
		assertEquals("b=c", p.get("a"));
	}

	@Test
	void normalizeLowersAndSpacesUnderscores() {
		assertEquals("big sea map", ParamParser.normalizeText("Big_SEA_map"));
	}
}
