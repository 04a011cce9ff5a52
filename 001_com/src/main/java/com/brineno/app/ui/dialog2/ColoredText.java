/*
 * Styled text whose eight constructors all end in the three-argument one, which sets text, size
 * and color; omitted text is null, omitted size is -3092272, and the boolean picks the color:
 * Music2.getDialogPlayer when true, Music2.getEventPlayer when false.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.music.Music2;
import com.elvovex.lib.gear.panel.StyledText;
import com.elvovex.lib.a.e.text.TextRenderer;

public class ColoredText extends StyledText {
	public ColoredText() {
		this(null, -3092272, false);
	}

	public ColoredText(boolean event) {
		this(null, -3092272, event);
	}

	public ColoredText(int size) {
		this(null, size, false);
	}

	public ColoredText(int size, boolean event) {
		this(null, size, event);
	}

	public ColoredText(CharSequence text) {
		this(text, -3092272, false);
	}

	public ColoredText(CharSequence text, boolean event) {
		this(text, -3092272, event);
	}

	public ColoredText(CharSequence text, int size) {
		this(text, size, false);
	}

	public ColoredText(CharSequence text, int size, boolean event) {
		this.setText(text);
		this.setSize(size);
		this.setColor(event ? Music2.getDialogPlayer() : Music2.getEventPlayer());
	}
}
