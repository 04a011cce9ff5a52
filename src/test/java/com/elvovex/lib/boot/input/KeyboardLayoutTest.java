package com.elvovex.lib.boot.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import org.junit.jupiter.api.Test;

class KeyboardLayoutTest {

	private static KeyState state(boolean shift, boolean alt, boolean caps) {
		return new KeyState() {
			public long getPressedTime(Key key) { return -1; }
			public boolean isPressed(Key key) { return false; }
			public boolean isShiftDown() { return shift; }
			public boolean isCtrlDown() { return false; }
			public boolean isAltDown() { return alt; }
			public boolean isCapsLock() { return caps; }
		};
	}

	@Test
	void capsLockCountsAsShiftInBothSectionPairs() {
		KeyboardLayout layout = KeyboardLayouts.createLayout(true, true, true);
		assertSame(layout.getSection(false), layout.getSectionFor(KeyState.NONE));
		assertSame(layout.getSection(true), layout.getSectionFor(state(false, false, true)));
		assertSame(layout.getAlternateSection(false), layout.getSectionFor(state(false, true, false)));
		assertSame(layout.getAlternateSection(true), layout.getSectionFor(state(false, true, true)));
	}

	@Test
	void optionalKnobsFollowTheFixedOnes() {
		KeyboardLayout plain = KeyboardLayouts.createLayout(false, false, false);
		assertEquals(33, plain.getSection(false).getKnobCount());
		KeyboardLayout full = KeyboardLayouts.createLayout(true, true, true);
		KeyboardSection section = full.getAlternateSection(true);
		assertEquals(36, section.getKnobCount());
		assertEquals(KnobType.ELECT, section.getKnob(33).getType());
	}
}
