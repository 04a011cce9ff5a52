/*
 * ViewFactory for StyledTextBase.FACTORY; create and createView both return a StyledTextImpl built
 * on the given ViewCache with no ModelHolder2.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class StyledTextBuilder extends StyledTextProviderBase {

	final StyledTextFactory factory;
	
	StyledTextBuilder(StyledTextFactory factory) {
		super();
		
		this.factory = factory;
	}

	public StyledTextBase createView(ViewCache base) {
		return new StyledTextImpl(base);
	}
		
	@Override
	public ViewHandle create(ViewCache base) {
		return createView(base);
	}
	
}
