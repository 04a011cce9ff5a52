/*
 * Dropdown listener that stores the duration list's selected index, which is the millisecond
 * count, in the editor's effect and then calls fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class DurationListener implements SelectionListener {

	final EffectEditor editor;

	DurationListener(EffectEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void onSelect() {
		editor.effect.setDuration(editor.durationBox.getSelectedIndex());
		editor.fireChanged();
    }
	
}
