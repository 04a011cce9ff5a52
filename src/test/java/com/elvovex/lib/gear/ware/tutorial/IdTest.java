package com.elvovex.lib.gear.ware.tutorial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import org.junit.jupiter.api.Test;

class IdTest {

	@Test
	void publicIdsMustNotBeNegativeAndCompareByValue() {
		assertThrows(RuntimeBootException.class, () -> new Id(-1));
		assertEquals(new Id(7), new Id(7));
		assertNotEquals(new Id(7), new Id(8));
		// package code may create the negative ids that public callers cannot
		assertEquals(new Id(-2, true), new Id(-2, true));
	}

}
