/*
 * Builds the member panel registered under MemberPanelBase's factory key, returning a new
 * ClanMainPanel on each call to create.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;

class MemberPanelProvider extends MemberPanelProviderBase {
	
	final MemberPanelFactory factory;
	
	MemberPanelProvider(MemberPanelFactory factory) {
		super();
		this.factory = factory;
	}
	
	@Override
	public MemberPanelBase create(ViewCache env) {
        return new ClanMainPanel();
    }

}
