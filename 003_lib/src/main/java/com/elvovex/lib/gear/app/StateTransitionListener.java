/*
 * Finishes a state switch begun by AbstractState.onPause. It removes the UI filter, installs the
 * owner's prepared scene, pops the stack to its base and calls the owner's onStart. It runs either
 * as the transition callback or directly when onPause skips the fade. fading is reset last, under
 * fadeLock, so a new fade cannot be claimed until onStart returns.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.TransitionListener;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.logging.Log;

class StateTransitionListener implements TransitionListener {
	
	final AbstractState owner;
    
    StateTransitionListener(AbstractState owner) {
    	this.owner = owner;
    }
    
    @Override
    public void onTransitionDone(boolean cancelled) {
        // transition complete: switch the scene
    	UiFactory.getCurrent().addFilter((TransitionListener) null);
        UiFactory.getCurrent().setContent(owner.scene);
        // Cleared so the state no longer holds the scene once the UI has it.
        owner.scene = null;
        owner.popToBase();

        // now we're done..
        Log.info("Created/DONE " + owner);

		if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
	        Log.info(BootController.contentLoader.getInfo());
		} 

        // delegate to actual state
        owner.onStart();
        
        synchronized (AbstractState.fadeLock) {
            AbstractState.fading = false;
        }
    }
    
}
