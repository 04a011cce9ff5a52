package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Abstract bundle id panel view; concrete views are built through the shared factory below.
 * Written from its callers BundleIdPanel and DialogCreatorBase2, as ConfirmDialogBase.
 */
public abstract class BundleIdPanelBase extends Painter {

	/**
	 * Shared by all creators of this view type, which return it from getKey.
	 */
	public static final ViewKey factory = new DialogFactory();

	protected BundleIdPanelBase(ViewCache parent) {
		super(parent);
	}

}
