/*
 * Promo code input that is built on the multi-line editor but reports itself as single-line, and
 * keeps a reference to its owning view.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.toolkit.skin.model.view.MultiLineModel;

class PromoCodeField extends MultiLineEdit {

	final PromoCodeView owner;

	PromoCodeField(PromoCodeView view, MultiLineModel buffer, int width) {
		// base-class
		super(buffer, width);

		// init
		owner = view;

	}

	@Override
	public boolean isMultiLine() {
		// allow only single line
		return false;
	}

}
