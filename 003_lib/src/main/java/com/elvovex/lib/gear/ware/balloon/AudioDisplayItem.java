/*
 * Mirrors the document's audio-enabled flag in a checkbox, re-reading it on each update before the
 * base update runs.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class AudioDisplayItem extends CheckBox {

	final AudioEditor editor;

	AudioDisplayItem(AudioEditor editor, CheckBoxBase parent) {
		super(parent);
		this.editor = editor;
	}

	@Override
	public void update(Clock clock) {
		setChecked(editor.mediaHandler.document().isEnabled());
		super.update(clock);
	}

}
