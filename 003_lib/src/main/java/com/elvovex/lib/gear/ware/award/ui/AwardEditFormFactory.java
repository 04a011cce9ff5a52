/*
 * Key for award edit forms; each createFactory call returns a new AwardEditFormProvider bound to
 * this key.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class AwardEditFormFactory extends ViewKey {
	
	public CreateBase create() {
		return new AwardEditFormProvider(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
