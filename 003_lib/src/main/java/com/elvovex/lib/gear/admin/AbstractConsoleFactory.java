/*
 * View key whose factory builds an AbstractConsoleProvider bound back to this key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewKey;

class AbstractConsoleFactory extends ViewKey {
	
	@Override
	public AbstractConsoleProviderBase createFactory() {
		return new AbstractConsoleProvider(this);
	}
	
}
