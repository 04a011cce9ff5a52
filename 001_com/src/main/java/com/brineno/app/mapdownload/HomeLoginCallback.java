package com.brineno.app.mapdownload;

import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.TutorialTask;
import com.elvovex.lib.gear.ware.tutorial.TutorialStage;
import com.elvovex.lib.gear.ware.tutorial.view.StageSelectListener;

/** Opens the selected tutorial. */
class HomeLoginCallback implements StageSelectListener {

    final HomeMenu parent;
	
	HomeLoginCallback(HomeMenu parent) {
		this.parent = parent;
		
	}

    @Override
    public void onSelect(TutorialStage tutorial) {
        // start slot
        parent.openScreen(new GameHost(new TutorialTask(tutorial)));
    }

}
