/*
 * Provider for the color text panel. It keeps the five button strips that ButtonLoader cut and
 * wraps them, in order, in a new ImageSet for each ColorTextPanel it creates.
 */
package com.elvovex.lib.gear.ui.actor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.panel.ColorTextPanel;
import com.elvovex.lib.gear.panel.GameScreenProviderBase;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class ButtonScreen3 extends GameScreenProviderBase {
	
	final ButtonLoader owner;
	final Surface first;
	final Surface second;
	final Surface third;
	final Surface fourth;
	final Surface fifth;
	
	ButtonScreen3(ButtonLoader owner, Surface first, Surface second, Surface third, Surface fourth, Surface fifth) {
		this.owner = owner;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}
	
	@Override
	public ViewHandle create(ViewCache input) {
		// The strips are passed on as they are, so every ColorTextPanel made here shares the same
		// surfaces.
		return new ColorTextPanel(new ImageSet(first, second, third, fourth, fifth));
	}
	
}
