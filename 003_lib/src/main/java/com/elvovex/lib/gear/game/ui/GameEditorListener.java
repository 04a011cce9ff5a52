/*
 * GameEditorDialog notifies this listener whenever its editor view fires its callback.
 */
package com.elvovex.lib.gear.game.ui;

public interface GameEditorListener {
	
	public void onAction();
	
}
