package com.elvovex.lib.gear.chess;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.text.Messages;

/**
 * Menu entry of the chess app. Written from its caller (the modding menu).
 */
public final class ChessMenu {

	private ChessMenu() {
	}

	/**
	 * A button that opens the chess app (ChessApp.launch, as the balloon editor's chess item).
	 */
	public static Handle createMenuButton() {
		Handle button = new Handle(Messages.translate("Chess[i18n]: Chess") + "...");
		button.setListener(new ChessLaunchAction());
		return button;
	}

}
