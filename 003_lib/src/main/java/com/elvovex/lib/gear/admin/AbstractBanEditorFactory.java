/*
 * Fixes the key of every ban editor factory to BanEditor.TYPE, so subclasses only implement
 * create.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractBanEditorFactory implements ViewFactory {

	// TYPE OBLIGATION //
	
	@Override
	public final ViewKey getKey() {
		return BanEditor.TYPE;
	}
	
}
