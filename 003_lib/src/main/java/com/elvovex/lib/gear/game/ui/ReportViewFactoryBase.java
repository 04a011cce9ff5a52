package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Pins the key of every ReportPreviewBase provider to ReportPreviewBase.FACTORY.
 */
public abstract class ReportViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ReportPreviewBase.FACTORY;
	}
}
