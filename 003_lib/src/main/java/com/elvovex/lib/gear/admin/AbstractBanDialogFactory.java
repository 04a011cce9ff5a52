/*
 * Supplies the view key that every ban dialog factory registers under, fixed to
 * ConsoleBase.FACTORY.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractBanDialogFactory implements ViewFactory {

	// TYPE OBLIGATION //
	
	@Override
	public final ViewKey getKey() {
		return ConsoleBase.FACTORY;
	}
	
}
