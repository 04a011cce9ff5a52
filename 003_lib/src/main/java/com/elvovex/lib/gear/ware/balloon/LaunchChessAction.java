/*
 * Menu action whose run starts the chess app through ChessApp.launch.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.chess.ChessApp;
import com.elvovex.lib.ui.buttons.Action;

class LaunchChessAction implements Action {
	
	// the parent that owns us
	final EditorWindow owner;
	
	LaunchChessAction(EditorWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		ChessApp.launch();
	}

}
