package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.gear.panel.LobbyProviderBase;
import com.elvovex.lib.gear.panel.LobbyView;
import com.elvovex.lib.ui.view.factory.Widget;
import com.elvovex.lib.ui.view.factory.WidgetContext;

/**
 * Builds a lobby view over a new image set of the five button slices.
 */
class ButtonScreen2 extends LobbyProviderBase {
	
	final ButtonLoader owner;
	final Drawable first;
	final Drawable second;
	final Drawable third;
	final Drawable fourth;
	final Drawable fifth;
	
	ButtonScreen2(ButtonLoader owner, Drawable first, Drawable second, Drawable third, Drawable fourth, Drawable fifth) {
		this.owner = owner;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}
	
	@Override
	public Widget create(WidgetContext input) {
		// Each call wraps the same five drawables in a new set.
		return new LobbyView(new ImageSet(first, second, third, fourth, fifth));
	}
	
}
