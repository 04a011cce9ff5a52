package com.elvovex.lib.core.ui.skin.view.dropdown;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;

/**
 * The style RowButtonView paints the step buttons of an edit box with. The per-button arrays are
 * indexed by the button's position (0 to 5, see ButtonRow.assignPositions); the background arrays
 * then by the button state ordinal (normal, rollover, pressed). Text colours and offsets hold
 * pairs per state, normal at 2*state and highlighted at 2*state+1, and the disabled look at 6.
 */
public final class DropdownRenderer {

	final Insets[] insets;
	final Point2[] minimums;
	final Spacing[] gaps;
	final TextAlignment[] alignments;

	final Audio sound;
	final TextRenderer textRenderer;
	final int[] textColors;
	final Offset[] offsets;

	final Surface[][] backgrounds;
	final Surface[][] highlightedBackgrounds;
	final Surface[] disabledBackgrounds;

	public DropdownRenderer(Insets[] insets, Point2[] minimums, Spacing[] gaps, TextAlignment[] alignments,
			Audio sound, TextRenderer textRenderer, int[] textColors, Offset[] offsets,
			Surface[][] backgrounds, Surface[][] highlightedBackgrounds, Surface[] disabledBackgrounds) {
		this.insets = insets;
		this.minimums = minimums;
		this.gaps = gaps;
		this.alignments = alignments;
		this.sound = sound;
		this.textRenderer = textRenderer;
		this.textColors = textColors;
		this.offsets = offsets;
		this.backgrounds = backgrounds;
		this.highlightedBackgrounds = highlightedBackgrounds;
		this.disabledBackgrounds = disabledBackgrounds;
	}

}
