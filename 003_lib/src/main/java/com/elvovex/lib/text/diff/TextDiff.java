/*
 * Turns the edit list from a LineDiffer into a DiffMarkup, mapping each edit to one Change in the
 * same order, so rendering follows the edit sequence.
 */
package com.elvovex.lib.text.diff;

import com.elvovex.lib.boot.exception.RuntimeBootException;

import java.util.LinkedList;

public final class TextDiff {

	private static final LineDiffer differ = new LineDiffer();

	/**
	 * Computes the difference between two texts.
	 */
	public static DiffMarkup diff(String text1, String text2) {
		LinkedList<Edit> edits = differ.diff(text1, text2);
		DiffMarkup markup = DiffMarkup.create(edits.size());
		
		for (Edit edit : edits) {
			ChangeType type;
			// INSERT maps to FIXUP_ADD and DELETE to FIXUP_DEL; any other op stops the whole diff
			// with an exception.
			switch (edit.op) {
			case EQUAL:
				type = ChangeType.EQUAL;
				break;
			case INSERT:
				type = ChangeType.FIXUP_ADD;
				break;
			case DELETE:
				type = ChangeType.FIXUP_DEL;
				break;
			default: 
				throw new RuntimeBootException("Operation not implemented: " + edit.op);
			}
			markup.addChange(Change.create(type, edit.text));
		}

		return markup;
	}
}
