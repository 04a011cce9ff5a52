/*
 * Callback fired once when a notify button is freshly selected.
 */
package com.elvovex.lib.gear.game.menu;

public interface SelectionListener {

	public void onSelect();

}
