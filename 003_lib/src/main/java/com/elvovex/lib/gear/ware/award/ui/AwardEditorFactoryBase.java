/*
 * Base for award editor factories that fixes their key to AwardEditorBase2.FACTORY; getKey is
 * final.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AwardEditorFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AwardEditorBase2.FACTORY;
	}
	
}
