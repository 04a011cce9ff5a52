package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * A text with an icon before it: a row holding the icon and, taking the rest of the width, the
 * text. Written from its callers (the game's message cell body, ui.dialog2.ListSelector, sets
 * the sender's picture as icon and the message summary as text).
 */
public class TextDialog extends WeightedLinearLayout {

	private final DrawablePanel icon;
	private final StyledText text;

	public TextDialog() {
		super(Orientation.HORIZONTAL, 4);
		icon = new DrawablePanel();
		text = new StyledText();
		addChild(icon);
		addWeighted(text);
	}

	/**
	 * Sets the icon; null shows none.
	 */
	public void setIcon(Surface image) {
		icon.setContent(image);
	}

	public void setText(CharSequence value) {
		text.setText(value);
	}

	public CharSequence getText() {
		return text.getText();
	}

}
