/*
 * When a selection is made, indexes Interpolation.all() with blinkingBox's selected index and sets
 * that entry as the rotate interpolator, so box order must match the array; then calls
 * fireChanged.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.a.d.f.shape.Interpolation;

class ApplySixteenthSetting implements SelectionListener {
	@Override
	public void onSelect() {
		owner.effect.setRotateInterpolator(Interpolation.all()[owner.blinkingBox.getSelectedIndex()]); 
		owner.fireChanged();
	}
	   final EffectEditor owner;
	   ApplySixteenthSetting(EffectEditor owning) {
		this.owner = owning;
	}
}
