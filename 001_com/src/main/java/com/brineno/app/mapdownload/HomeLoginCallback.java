/*
 * Tutorial-selection listener for the home menu's tutorial window: the chosen sequence is wrapped
 * in a TutorialTask, hosted in a GameHost and dispatched from the home menu.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.TutorialTask;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.gear.ware.tutorial.view.StageSelectListener;

/** Opens the selected tutorial. */
class HomeLoginCallback implements StageSelectListener {

    final HomeMenu parent;
	
	HomeLoginCallback(HomeMenu parent) {
		this.parent = parent;
		
	}

    @Override
    public void onSelect(SequenceType tutorial) {
        // start slot
        parent.dispatch(new GameHost(new TutorialTask(tutorial)));
    }

}
