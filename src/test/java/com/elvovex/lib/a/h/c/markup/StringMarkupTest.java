package com.elvovex.lib.a.h.c.markup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Mail addresses become links, but not inside a link that is already there. */
class StringMarkupTest {

	@Test
	void anAddressInsideALinkIsNotLinkedAgain() {
		String text = "{LINK:help}Write to me at mail@studio.example{/LINK} today";
		assertEquals(text, StringMarkup.linkMail(text));
	}

	@Test
	void aPlainAddressIsLinked() {
		assertEquals("Write to " + StringMarkup.link("mailto:mail@studio.example", "mail@studio.example") + ".",
				StringMarkup.linkMail("Write to mail@studio.example."));
	}
}
