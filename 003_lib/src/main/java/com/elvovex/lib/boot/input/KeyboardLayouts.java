/*
 * Builds the onscreen keyboard as four sections on a 20 by 8 grid and caches the last result in
 * static fields. Each section gets 33 fixed slots plus one slot per enabled optional knob. Slots 0
 * to 19 and 21 to 27 hold character keys set per section; slot 20 is shift, 28 backspace, 29
 * alter, 30 and 32 the arrows, and 31 space. The optional elect, close and enter knobs follow from
 * slot 33 in that order. The space bar widens to fill columns left by missing optional knobs, so
 * the bottom row spans all 20 columns for every flag combination.
 */
package com.elvovex.lib.boot.input;

import com.elvovex.lib.boot.input.keys.Key;

public final class KeyboardLayouts {

	/**
	 * The single cached layout; the three flags below record which optional knobs it was built
	 * with.
	 */
	private static KeyboardLayout cachedLayout = null;
	private static boolean electEnabled = false;
	private static boolean enterEnabled = false;
	private static boolean closeEnabled = false;
	
	public static KeyboardLayout getLayout() {
		// Always asks for all three optional knobs, so mixing this with createLayout calls that
		// use other flags rebuilds the layout each time the flags change.
		return createLayout(true, true, true);
	}
	
	/**
	 * Returns the cached instance when the flags match the last build. Otherwise it builds a new
	 * KeyboardLayout object and replaces the cache, which leaves layouts returned earlier
	 * unchanged.
	 */
	public static KeyboardLayout createLayout(boolean elect, boolean enter, boolean close) {
		// check if cached
		if ((cachedLayout == null) || (elect != electEnabled)
				|| (enter != enterEnabled) || (close != closeEnabled)) {
			// create layout
			cachedLayout = new KeyboardLayout(new KeyboardSection[4], 20, 8);
			
			// update flags
			electEnabled = elect;
			enterEnabled = enter;
			closeEnabled = close;

			// build rows
			for (int r = 0; r < 4; r++) {
				// The length is 33 plus one per enabled flag: 36 with all three, 33 with none. The
				// optional knobs take indexes from 33 in the order elect, close, enter, so their
				// slots shift when one is absent.
				cachedLayout.rows[r] = new KeyboardSection(cachedLayout, new Knob[33 + (elect ? 1 : 0) + (enter ? 1 : 0) + (close ? 1 : 0)]);

				// index of the next optional knob
				int k = 33;
				
				// space bar width, grows by the width of every optional knob not present
				int spaceWidth = 5;
				
				// Elect is 2 wide on the bottom row. With enter and close present, w = 14 and o =
				// 2, so x = 12; with neither, w = 17 and o = -1, so x = 18, against the grid edge.
				if (elect) {
					int w = 17 - (enter ? 3 : 0); // start to the left side of ENTER key if any
					int o = (close ? 2 : -1); // move slightly to the left side if close also is present
					cachedLayout.rows[r].knobs[k++] = new Knob(cachedLayout.rows[r], KnobType.ELECT, true, '\0', null, w - o, 6, 2, 2);
				} else {
					spaceWidth += 2;
				}
				// Close is 3 wide and ends where enter begins, at x 14 when enter is present or at
				// x 17, the edge slot, without it.
				if (close) {
					int o = (enter ? 3 : 0); // start to the left side of ENTER key if any
					cachedLayout.rows[r].knobs[k++] = new Knob(cachedLayout.rows[r], KnobType.CLOSE, true, '\0', null, 17 - o, 6, 3, 2);
				} else {
					spaceWidth += 3;
				}
				// Enter, when present, covers columns 17 to 20 of the bottom row.
				if (enter) {
					cachedLayout.rows[r].knobs[k++] = new Knob(cachedLayout.rows[r], KnobType.INPUT, true, Key.ENTER.getCharacter(), Key.ENTER, 17, 6, 3, 2);
				} else {
					spaceWidth += 3;
				}
				// Shift and backspace frame the third row: shift covers x 0 to 3 and backspace 17
				// to 20, which leaves 3 to 17 for seven character keys.
				cachedLayout.rows[r].knobs[20] = new Knob(cachedLayout.rows[r], KnobType.SHIFT, true, '\0', null, 0, 4, 3, 2);
				cachedLayout.rows[r].knobs[28] = new Knob(cachedLayout.rows[r], KnobType.INPUT, true, Key.BACKSPACE.getCharacter(), Key.BACKSPACE, 17, 4, 3, 2);
				// The bottom row runs alter 0 to 3, left arrow 3 to 5, space from 5, then the
				// right arrow. With all three optional knobs, space is 5 wide (5 to 10), the arrow
				// 10 to 12, elect 12 to 14, close 14 to 17 and enter 17 to 20. With none of them,
				// space is 13 wide and the arrow ends at 20.
				cachedLayout.rows[r].knobs[29] = new Knob(cachedLayout.rows[r], KnobType.ALTER, true, '\0', null, 0, 6, 3, 2);
				cachedLayout.rows[r].knobs[30] = new Knob(cachedLayout.rows[r], KnobType.INPUT, true, Key.ARROW_LEFT.getCharacter(), Key.ARROW_LEFT, 3, 6, 2, 2);
				// Space is the only knob built in this loop that is not repeatable.
				cachedLayout.rows[r].knobs[31] = new Knob(cachedLayout.rows[r], KnobType.INPUT, false, Key.SPACE.getCharacter(), Key.SPACE, 5, 6, spaceWidth, 2);
				cachedLayout.rows[r].knobs[32] = new Knob(cachedLayout.rows[r], KnobType.INPUT, true, Key.ARROW_RIGHT.getCharacter(), Key.ARROW_RIGHT, 5 + spaceWidth, 6, 2, 2);
			}
			
			// row 0
			KeyboardSection row0 = cachedLayout.rows[0];
			// KeyboardLayout returns section 0 with neither alt nor shift or caps lock. It uses
			// each letter's true variant, and section 1 uses the false variant. The ten top keys
			// step 2 columns from x 0 and fill the 20-wide grid.
			row0.knobs[0] = new Knob(row0, Key.Q.getCharacterVariant(true), Key.Q, 0, 0, 2, 2);
			row0.knobs[1] = new Knob(row0, Key.W.getCharacterVariant(true), Key.W, 2, 0, 2, 2);
			row0.knobs[2] = new Knob(row0, Key.E.getCharacterVariant(true), Key.E, 4, 0, 2, 2);
			row0.knobs[3] = new Knob(row0, Key.R.getCharacterVariant(true), Key.R, 6, 0, 2, 2);
			row0.knobs[4] = new Knob(row0, Key.T.getCharacterVariant(true), Key.T, 8, 0, 2, 2);
			row0.knobs[5] = new Knob(row0, Key.Y.getCharacterVariant(true), Key.Y, 10, 0, 2, 2);
			row0.knobs[6] = new Knob(row0, Key.U.getCharacterVariant(true), Key.U, 12, 0, 2, 2);
			row0.knobs[7] = new Knob(row0, Key.I.getCharacterVariant(true), Key.I, 14, 0, 2, 2);
			row0.knobs[8] = new Knob(row0, Key.O.getCharacterVariant(true), Key.O, 16, 0, 2, 2);
			row0.knobs[9] = new Knob(row0, Key.P.getCharacterVariant(true), Key.P, 18, 0, 2, 2);
	
			row0.knobs[10] = new Knob(row0, Key.A.getCharacterVariant(true), Key.A, 0, 2, 2, 2);
			row0.knobs[11] = new Knob(row0, Key.S.getCharacterVariant(true), Key.S, 2, 2, 2, 2);
			row0.knobs[12] = new Knob(row0, Key.D.getCharacterVariant(true), Key.D, 4, 2, 2, 2);
			row0.knobs[13] = new Knob(row0, Key.F.getCharacterVariant(true), Key.F, 6, 2, 2, 2);
			row0.knobs[14] = new Knob(row0, Key.G.getCharacterVariant(true), Key.G, 8, 2, 2, 2);
			row0.knobs[15] = new Knob(row0, Key.H.getCharacterVariant(true), Key.H, 10, 2, 2, 2);
			row0.knobs[16] = new Knob(row0, Key.J.getCharacterVariant(true), Key.J, 12, 2, 2, 2);
			row0.knobs[17] = new Knob(row0, Key.K.getCharacterVariant(true), Key.K, 14, 2, 2, 2);
			row0.knobs[18] = new Knob(row0, Key.L.getCharacterVariant(true), Key.L, 16, 2, 2, 2);
			// Slot 19 holds a period here and a comma in section 1.
			row0.knobs[19] = new Knob(row0, Key.PERIOD.getCharacter(), Key.PERIOD, 18, 2, 2, 2);
	
			// Slot 20 is skipped because the loop placed shift there. Z starts at x 3 after shift,
			// and M ends at x 17, where backspace begins.
			row0.knobs[21] = new Knob(row0, Key.Z.getCharacterVariant(true), Key.Z, 3, 4, 2, 2);
			row0.knobs[22] = new Knob(row0, Key.X.getCharacterVariant(true), Key.X, 5, 4, 2, 2);
			row0.knobs[23] = new Knob(row0, Key.C.getCharacterVariant(true), Key.C, 7, 4, 2, 2);
			row0.knobs[24] = new Knob(row0, Key.V.getCharacterVariant(true), Key.V, 9, 4, 2, 2);
			row0.knobs[25] = new Knob(row0, Key.B.getCharacterVariant(true), Key.B, 11, 4, 2, 2);
			row0.knobs[26] = new Knob(row0, Key.N.getCharacterVariant(true), Key.N, 13, 4, 2, 2);
			row0.knobs[27] = new Knob(row0, Key.M.getCharacterVariant(true), Key.M, 15, 4, 2, 2);
			
			// row 1
			KeyboardSection row1 = cachedLayout.rows[1];
			// Section 1 is returned when shift or caps lock is on without alt, and it mirrors
			// section 0 slot for slot.
			row1.knobs[0] = new Knob(row1, Key.Q.getCharacterVariant(false), Key.Q, 0, 0, 2, 2);
			row1.knobs[1] = new Knob(row1, Key.W.getCharacterVariant(false), Key.W, 2, 0, 2, 2);
			row1.knobs[2] = new Knob(row1, Key.E.getCharacterVariant(false), Key.E, 4, 0, 2, 2);
			row1.knobs[3] = new Knob(row1, Key.R.getCharacterVariant(false), Key.R, 6, 0, 2, 2);
			row1.knobs[4] = new Knob(row1, Key.T.getCharacterVariant(false), Key.T, 8, 0, 2, 2);
			row1.knobs[5] = new Knob(row1, Key.Y.getCharacterVariant(false), Key.Y, 10, 0, 2, 2);
			row1.knobs[6] = new Knob(row1, Key.U.getCharacterVariant(false), Key.U, 12, 0, 2, 2);
			row1.knobs[7] = new Knob(row1, Key.I.getCharacterVariant(false), Key.I, 14, 0, 2, 2);
			row1.knobs[8] = new Knob(row1, Key.O.getCharacterVariant(false), Key.O, 16, 0, 2, 2);
			row1.knobs[9] = new Knob(row1, Key.P.getCharacterVariant(false), Key.P, 18, 0, 2, 2);
	
			row1.knobs[10] = new Knob(row1, Key.A.getCharacterVariant(false), Key.A, 0, 2, 2, 2);
			row1.knobs[11] = new Knob(row1, Key.S.getCharacterVariant(false), Key.S, 2, 2, 2, 2);
			row1.knobs[12] = new Knob(row1, Key.D.getCharacterVariant(false), Key.D, 4, 2, 2, 2);
			row1.knobs[13] = new Knob(row1, Key.F.getCharacterVariant(false), Key.F, 6, 2, 2, 2);
			row1.knobs[14] = new Knob(row1, Key.G.getCharacterVariant(false), Key.G, 8, 2, 2, 2);
			row1.knobs[15] = new Knob(row1, Key.H.getCharacterVariant(false), Key.H, 10, 2, 2, 2);
			row1.knobs[16] = new Knob(row1, Key.J.getCharacterVariant(false), Key.J, 12, 2, 2, 2);
			row1.knobs[17] = new Knob(row1, Key.K.getCharacterVariant(false), Key.K, 14, 2, 2, 2);
			row1.knobs[18] = new Knob(row1, Key.L.getCharacterVariant(false), Key.L, 16, 2, 2, 2);
			row1.knobs[19] = new Knob(row1, Key.COMMA.getCharacter(), Key.COMMA, 18, 2, 2, 2);
	
			row1.knobs[21] = new Knob(row1, Key.Z.getCharacterVariant(false), Key.Z, 3, 4, 2, 2);
			row1.knobs[22] = new Knob(row1, Key.X.getCharacterVariant(false), Key.X, 5, 4, 2, 2);
			row1.knobs[23] = new Knob(row1, Key.C.getCharacterVariant(false), Key.C, 7, 4, 2, 2);
			row1.knobs[24] = new Knob(row1, Key.V.getCharacterVariant(false), Key.V, 9, 4, 2, 2);
			row1.knobs[25] = new Knob(row1, Key.B.getCharacterVariant(false), Key.B, 11, 4, 2, 2);
			row1.knobs[26] = new Knob(row1, Key.N.getCharacterVariant(false), Key.N, 13, 4, 2, 2);
			row1.knobs[27] = new Knob(row1, Key.M.getCharacterVariant(false), Key.M, 15, 4, 2, 2);
			
			// row 2
			KeyboardSection row2 = cachedLayout.rows[2];
			// Section 2 is chosen by alt without shift or caps lock, and it holds digits and
			// punctuation in the same slots.
			row2.knobs[0] = new Knob(row2, Key.N1.getCharacter(), Key.N1, 0, 0, 2, 2);
			row2.knobs[1] = new Knob(row2, Key.N2.getCharacter(), Key.N2, 2, 0, 2, 2);
			row2.knobs[2] = new Knob(row2, Key.N3.getCharacter(), Key.N3, 4, 0, 2, 2);
			row2.knobs[3] = new Knob(row2, Key.N4.getCharacter(), Key.N4, 6, 0, 2, 2);
			row2.knobs[4] = new Knob(row2, Key.N5.getCharacter(), Key.N5, 8, 0, 2, 2);
			row2.knobs[5] = new Knob(row2, Key.N6.getCharacter(), Key.N6, 10, 0, 2, 2);
			row2.knobs[6] = new Knob(row2, Key.N7.getCharacter(), Key.N7, 12, 0, 2, 2);
			row2.knobs[7] = new Knob(row2, Key.N8.getCharacter(), Key.N8, 14, 0, 2, 2);
			row2.knobs[8] = new Knob(row2, Key.N9.getCharacter(), Key.N9, 16, 0, 2, 2);
			row2.knobs[9] = new Knob(row2, Key.N0.getCharacter(), Key.N0, 18, 0, 2, 2);
	
			row2.knobs[10] = new Knob(row2, Key.AT_MARK.getCharacter(), Key.AT_MARK, 0, 2, 2, 2);
			row2.knobs[11] = new Knob(row2, Key.POUND.getCharacter(), Key.POUND, 2, 2, 2, 2);
			row2.knobs[12] = new Knob(row2, Key.DOLLAR.getCharacter(), Key.DOLLAR, 4, 2, 2, 2);
			row2.knobs[13] = new Knob(row2, Key.PERCENT.getCharacter(), Key.PERCENT, 6, 2, 2, 2);
			row2.knobs[14] = new Knob(row2, Key.AMPERSAND.getCharacter(), Key.AMPERSAND, 8, 2, 2, 2);
			row2.knobs[15] = new Knob(row2, Key.STAR.getCharacter(), Key.STAR, 10, 2, 2, 2);
			row2.knobs[16] = new Knob(row2, Key.LEFT_PAREN.getCharacter(), Key.LEFT_PAREN, 12, 2, 2, 2);
			row2.knobs[17] = new Knob(row2, Key.RIGHT_PAREN.getCharacter(), Key.RIGHT_PAREN, 14, 2, 2, 2);
			row2.knobs[18] = new Knob(row2, Key.PLUS.getCharacter(), Key.PLUS, 16, 2, 2, 2);
			row2.knobs[19] = new Knob(row2, Key.MINUS.getCharacter(), Key.MINUS, 18, 2, 2, 2);
	
			row2.knobs[21] = new Knob(row2, Key.EXCLAMATION.getCharacter(), Key.EXCLAMATION, 3, 4, 2, 2);
			row2.knobs[22] = new Knob(row2, Key.DOUBLE_QUOTE.getCharacter(), Key.DOUBLE_QUOTE, 5, 4, 2, 2);
			row2.knobs[23] = new Knob(row2, Key.QUOTE.getCharacter(), Key.QUOTE, 7, 4, 2, 2);
			row2.knobs[24] = new Knob(row2, Key.COLON.getCharacter(), Key.COLON, 9, 4, 2, 2);
			row2.knobs[25] = new Knob(row2, Key.SEMICOLON.getCharacter(), Key.SEMICOLON, 11, 4, 2, 2);
			row2.knobs[26] = new Knob(row2, Key.SLASH.getCharacter(), Key.SLASH, 13, 4, 2, 2);
			row2.knobs[27] = new Knob(row2, Key.QUESTION_MARK.getCharacter(), Key.QUESTION_MARK, 15, 4, 2, 2);
			
			// row 3
			KeyboardSection row3 = cachedLayout.rows[3];
			// Section 3 is chosen by alt together with shift or caps lock.
			row3.knobs[0] = new Knob(row3, Key.TILDE.getCharacter(), Key.TILDE, 0, 0, 2, 2);
			// Characters with no matching Key use Key.UNKNOWN, because Knob rejects a nonzero char
			// with a null key.
			row3.knobs[1] = new Knob(row3, '\u00B0', Key.UNKNOWN, 2, 0, 2, 2);
			row3.knobs[2] = new Knob(row3, Key.GRAVE.getCharacter(), Key.GRAVE, 4, 0, 2, 2);
			row3.knobs[3] = new Knob(row3, Key.APOSTROPHE.getCharacter(), Key.APOSTROPHE, 6, 0, 2, 2);
			row3.knobs[4] = new Knob(row3, '\u00D7', Key.UNKNOWN, 8, 0, 2, 2);
			row3.knobs[5] = new Knob(row3, Key.LESS.getCharacter(), Key.LESS, 10, 0, 2, 2);
			row3.knobs[6] = new Knob(row3, Key.GREATER.getCharacter(), Key.GREATER, 12, 0, 2, 2);
			row3.knobs[7] = new Knob(row3, Key.LEFT_BRACKET.getCharacter(), Key.LEFT_BRACKET, 14, 0, 2, 2);
			row3.knobs[8] = new Knob(row3, Key.UNDERSCORE.getCharacter(), Key.UNDERSCORE, 16, 0, 2, 2);
			row3.knobs[9] = new Knob(row3, Key.RIGHT_BRACKET.getCharacter(), Key.RIGHT_BRACKET, 18, 0, 2, 2);
	
			row3.knobs[10] = new Knob(row3, '\u221E', Key.UNKNOWN, 0, 2, 2, 2);
			row3.knobs[11] = new Knob(row3, '\u2264', Key.UNKNOWN, 2, 2, 2, 2);
			row3.knobs[12] = new Knob(row3, '\u2260', Key.UNKNOWN, 4, 2, 2, 2);
			row3.knobs[13] = new Knob(row3, '\u2265', Key.UNKNOWN, 6, 2, 2, 2);
			row3.knobs[14] = new Knob(row3, '\u00F7', Key.UNKNOWN, 8, 2, 2, 2);
			row3.knobs[15] = new Knob(row3, Key.VERTICAL_BAR.getCharacter(), Key.VERTICAL_BAR, 10, 2, 2, 2);
			row3.knobs[16] = new Knob(row3, Key.BACKSLASH.getCharacter(), Key.BACKSLASH, 12, 2, 2, 2);
			row3.knobs[17] = new Knob(row3, Key.LEFT_CURLY.getCharacter(), Key.LEFT_CURLY, 14, 2, 2, 2);
			row3.knobs[18] = new Knob(row3, Key.EQUAL.getCharacter(), Key.EQUAL, 16, 2, 2, 2);
			row3.knobs[19] = new Knob(row3, Key.RIGHT_CURLY.getCharacter(), Key.RIGHT_CURLY, 18, 2, 2, 2);
	
			row3.knobs[21] = new Knob(row3, '\u20AC', Key.UNKNOWN, 3, 4, 2, 2);
			row3.knobs[22] = new Knob(row3, '\u00A3', Key.UNKNOWN, 5, 4, 2, 2);
			row3.knobs[23] = new Knob(row3, '\u00A5', Key.UNKNOWN, 7, 4, 2, 2);
			row3.knobs[24] = new Knob(row3, '\u20A9', Key.UNKNOWN, 9, 4, 2, 2);
			row3.knobs[25] = new Knob(row3, '\u00A2', Key.UNKNOWN, 11, 4, 2, 2);
			row3.knobs[26] = new Knob(row3, '\u2642', Key.UNKNOWN, 13, 4, 2, 2);
			row3.knobs[27] = new Knob(row3, '\u2640', Key.UNKNOWN, 15, 4, 2, 2);
		}
		return cachedLayout;
	}
	
}
