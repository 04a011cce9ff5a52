/*
 * Shows the current clip's type in a label, or the default text when the document has no clip.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class AudioNameLabel extends TextValue {

	final AudioEditor editor;
	final String defaultText;
	
	/**
	 * Holds the last clip shown, compared by identity, so setText runs only when a different Tune
	 * object appears. A null value means the default text is showing.
	 */
	private Tune currentFormat = null;
	
	AudioNameLabel(AudioEditor editor, Ticker style, String defaultText) {
		super(style);
		
		this.editor = editor; 
		this.defaultText = defaultText; 
	}

	@Override
	public void update(Clock clock) {
		Tune music = editor.mediaHandler.document().getClip();
		if (music != null) {
			// something to display
			if (music != currentFormat) {
				// audio changed...
				currentFormat = music;
				// The text is "FX: [*." followed by the clip type's name passed through
				// StringUtil2.toUpper, then "]".
				setText("FX: [*." + StringUtil2.toUpper(music.getTypeId().getName()) + "]");
			}
		} else {
			// nothing to display
			currentFormat = null;
			setText(defaultText);
		}
		super.update(clock);
	}
	
}
