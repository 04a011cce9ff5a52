/*
 * Callback receiving the index, in addItem order, of the chosen HUD item.
 */
package com.elvovex.lib.gear.game.menu;

public interface SlideListener {
	
	public void onSlide(int index);

}
