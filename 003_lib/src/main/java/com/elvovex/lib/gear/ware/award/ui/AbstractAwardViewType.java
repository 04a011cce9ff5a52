package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Subclasses are bound to the award view key and cannot change it.
 */
public abstract class AbstractAwardViewType implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return AwardView.TYPE;
	}
	
}
