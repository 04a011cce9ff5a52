package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.part.Factory;
import com.elvovex.lib.base.ui.part.Provider;

/**
 * A provider implementation for the report panel base class.
 *
 */
public abstract class ReportPanelProvider implements Provider {

	/**
	 * Sealed so that every subclass reports the one static ReportPanelBase factory.
	 */
	@Override
	public final Factory getFactory() {
		// for all providers, return the same (!) static creation factory
		return ReportPanelBase.FACTORY;
	}

}
