/*
 * Starts the tutorial stage picked in the tutorial window by dispatching, from the single-player
 * menu that owns the button, a game host running a tutorial task for it.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.TutorialTask;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.gear.ware.tutorial.view.StageSelectListener;

class TutorialListener implements StageSelectListener {

	final TutorialButton button;
	
	TutorialListener(TutorialButton button) {
		this.button = button;
	}

	@Override
	public void onSelect(SequenceType stage) {
		// start the tutorial game
		button.menu.dispatch(new GameHost(new TutorialTask(stage)));
	}

}
