package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.ViewCreator;
import com.elvovex.lib.base.layout.view.ViewFactory;

/**
 * Fixes the factory for confirm dialog creators.
 */
public abstract class DialogCreatorBase implements ViewCreator {

	@Override
	public final ViewFactory getFactory() {
		return ConfirmDialogBase.factory;
	}
}
