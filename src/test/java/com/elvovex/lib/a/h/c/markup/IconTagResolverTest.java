package com.elvovex.lib.a.h.c.markup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Registered names become icon markup wherever a word starts, also after a line break. */
class IconTagResolverTest {

	@Test
	void aNameAfterALineBreakBecomesAnIcon() {
		IconTagResolver resolver = IconTagResolver.getInstance();
		resolver.register("testWheat", null);
		assertEquals("Grain " + IconTagResolver.iconRef("testWheat") + "\n" + IconTagResolver.iconRef("testWheat"),
				resolver.decorateIcons("Grain testWheat\ntestWheat"));
	}
}
