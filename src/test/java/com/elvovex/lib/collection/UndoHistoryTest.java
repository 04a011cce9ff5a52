package com.elvovex.lib.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovex.lib.boot.lifecycle.Supplier;
import org.junit.jupiter.api.Test;

class UndoHistoryTest {

	/** A document state: the text built by appending every change. */
	static final class Doc implements Supplier {
		final StringBuilder text;
		Doc(String s) { text = new StringBuilder(s); }
		@Override public Object get() { return new Doc(text.toString()); }
	}

	static final class TextHistory extends UndoHistory {
		TextHistory(int max) { super(max); }
		@Override protected void restore() { }
		@Override protected void apply(Supplier editor, Object commands, boolean done) {
			((Doc) editor).text.append(commands);
		}
		String text() { return ((Doc) getState()).text.toString(); }
	}

	@Test
	void undoRedoReplayChangesFromBase() {
		TextHistory h = new TextHistory(10);
		h.reset(new Doc(""));
		h.push("a").push("b").push("c");
		assertEquals("abc", h.text());
		assertTrue(h.undo());
		assertTrue(h.undo());
		assertEquals("a", h.text());
		assertTrue(h.redo());
		assertEquals("ab", h.text());
		// a new change drops the redo tail
		h.push("x");
		assertEquals("abx", h.text());
		assertFalse(h.canRedo());
		assertEquals(3, h.historySize());
		h.goTo(0);
		assertEquals("", h.text());
		assertFalse(h.undo());
	}

	@Test
	void trimFoldsOldestChangesIntoBase() {
		TextHistory h = new TextHistory(2);
		h.reset(new Doc(">"));
		h.push("1").push("2").push("3");
		assertEquals(2, h.historySize());
		assertEquals(">123", h.text());
		h.goTo(0);
		assertEquals(">1", h.text());
	}
}
