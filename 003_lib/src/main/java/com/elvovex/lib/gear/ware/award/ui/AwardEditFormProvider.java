/*
 * Creates award edit forms for the AwardEditFormFactory key; createForm ignores the given cache
 * and builds an AwardEditForm on Environment.DEFAULT, which create returns as the view handle.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AwardEditFormProvider extends CreateBase {

	final AwardEditFormFactory factory;
	AwardEditFormProvider(AwardEditFormFactory factory) {
		this.factory = factory;
	}
	
	public AwardEditFormBase createForm(ViewCache cache) {
		return new AwardEditForm();
	}
	
	@Override
	public ViewHandle create(ViewCache cache) {
		return createForm(cache);
	}

}
