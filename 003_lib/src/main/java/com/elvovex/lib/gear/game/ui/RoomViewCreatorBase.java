/*
 * getKey is final, so every subclass is registered under RoomView.KIND.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RoomViewCreatorBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return RoomView.KIND;
	}

}
