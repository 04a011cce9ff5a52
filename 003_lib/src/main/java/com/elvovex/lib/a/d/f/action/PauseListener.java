/*
 * Dropdown listener for the expansion interpolation list: it maps the selected index through
 * Interpolation.all(), stores the result as the effect's translate interpolator, then calls
 * fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.a.d.f.shape.Interpolation;

class PauseListener implements SelectionListener {

	final EffectEditor editor;

	PauseListener(EffectEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void onSelect() {
		editor.effect.setTranslateInterpolator(Interpolation.all()[editor.expansionBox.getSelectedIndex()]);
		editor.fireChanged();
    }
	
}
