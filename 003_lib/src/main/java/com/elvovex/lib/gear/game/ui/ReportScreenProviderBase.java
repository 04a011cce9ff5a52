package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Pins the key of every ReportScreenBase provider to ReportScreenBase.FACTORY.
 */
public abstract class ReportScreenProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ReportScreenBase.FACTORY;
	}
}
