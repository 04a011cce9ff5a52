package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Every subclass registers under the same key, so only one such factory can be bound to that view
 * type at a time.
 */
public abstract class AbstractWareType implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return AwardRatingEditorBase.TYPE;
	}

}
