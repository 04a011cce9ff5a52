/*
 * Key for award editor views; each createFactory call returns a new AwardEditorProvider bound to
 * this key.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class AwardEditorFactory extends ViewKey {

	public AwardEditorFactoryBase create() {
		return new AwardEditorProvider(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
