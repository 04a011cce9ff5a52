/*
 * Undo bar for the nation map; passes fixed tutorial constants and a null third argument to
 * UndoBar, with the host supplying callbacks.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.gear.game.menu.UndoBar;

public final class NationMapToolbar extends UndoBar {

	public NationMapToolbar(NationMapToolbarHost host) {
		super(host, TutorialMissions.welcomeStepMain, null, 
				TutorialMissions.completedStep110, TutorialMissions.completedAction);
	}
}
