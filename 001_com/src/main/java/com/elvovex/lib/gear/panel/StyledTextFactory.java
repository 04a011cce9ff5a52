/*
 * Key behind StyledTextBase.FACTORY; each createFactory call returns a new StyledTextBuilder bound
 * to this key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

final class StyledTextFactory extends ViewKey {

	public StyledTextProviderBase create() {
		return new StyledTextBuilder(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
