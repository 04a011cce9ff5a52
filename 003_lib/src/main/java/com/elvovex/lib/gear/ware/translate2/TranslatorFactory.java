/*
 * Serves as the view key whose factory is a new TranslatorViewFactory bound to this key on each
 * call.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * The view factory provider for translator views.
 */
class TranslatorFactory extends ViewKey {
	
	public BaseViewFactory create() {
		return new TranslatorViewFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
