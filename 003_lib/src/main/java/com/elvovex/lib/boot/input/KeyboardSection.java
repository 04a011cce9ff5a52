/*
 * Pairs one knob array with the layout it belongs to. getKnob indexes the array directly, so the
 * index must lie below getKnobCount.
 */
package com.elvovex.lib.boot.input;

public final class KeyboardSection {

	private final KeyboardLayout layout;
	final Knob[] knobs;
	
	KeyboardSection(KeyboardLayout layout, Knob[] knobs) {
		this.layout = layout;
		this.knobs = knobs;
	}

	final KeyboardLayout getLayout() {
		return layout;
	}
	
	public Knob getKnob(int index) {
		return knobs[index];
	}
	
	public int getKnobCount() {
		return knobs.length;
	}
	
}
