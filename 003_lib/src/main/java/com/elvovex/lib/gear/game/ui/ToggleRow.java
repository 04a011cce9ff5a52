/*
 * Vertical box holding the stats label and the comment wall. On every update it picks which of the
 * two is visible, then runs the normal update. Despite the names, the button field holds the stats
 * label and statsView holds the wall, as GameInfoView passes them.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.post.panel.WallController;

class ToggleRow extends VerticalBox {
	
	final GameInfoView owner;
	final GameManager game;
	final Component button;
	final WallController statsView;

	
	ToggleRow(GameInfoView owner, String text, Component[] children, GameManager game, Component button, WallController statsView) {
		super(text, children);
		
		this.owner = owner;
		this.game = game;
		this.button = button;
		this.statsView = statsView;
	}

	@Override
	public void update(Clock time) {
		// score board available: show it instead of the comment screen
		if (game.getStats().isActive() && !game.isBound() && !Permissions.isAllowed(game.getSettings())) {
			button.setVisibility(Visibility.VISIBLE);
			statsView.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			button.setVisibility(Visibility.INVISIBLE_GONE);
			statsView.setVisibility(Visibility.VISIBLE);
		}
		
		// Visibility is set before the box updates, so the box updates with the new choice already
		// applied.
		super.update(time);
	}
	
}
