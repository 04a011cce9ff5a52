/*
 * Each create call returns a new GameJoinView2 bound to the supplied view cache; the constructor
 * only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.GameJoinView2;
import com.elvovex.lib.gear.game.ui.GameViewFactoryBase2;

class SessionFactory extends GameViewFactoryBase2 {

	final AppLoader host;
	
	SessionFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new GameJoinView2(viewCache);
	}
	
}
