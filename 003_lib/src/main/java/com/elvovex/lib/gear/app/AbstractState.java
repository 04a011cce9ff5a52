/*
 * Base for application states that build their scene when paused and hand it to the current UI.
 * onPause calls createScene and keeps the result in scene. It then either registers a
 * StateTransitionListener as the UI filter, so the swap waits for that listener's callback, or
 * calls the listener at once when nothing is shown yet or a fade is already running. The static
 * fading flag, guarded by fadeLock, is shared by every state so that only one fade is claimed at a
 * time.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.TransitionListener;
import com.elvovex.lib.boot.control.State;
import com.elvovex.lib.boot.control.StateStack;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;

public abstract class AbstractState extends State {
    
    private final TransitionListener transitionListener = new StateTransitionListener(this);
    
    private Refreshable refresher;

    /**
     * Package-visible so StateTransitionListener can install it as content and then null it. It is
     * non-null only between createScene and the end of the switch.
     */
    Component scene = null;

    // flag to avoid double fading
    static boolean fading = false;
    static final Object fadeLock = new Object();
    
    /**
     * For states without a refresher (menu and play states).
     */
    protected AbstractState() {
        this(null);
    }
    
    protected AbstractState(Refreshable refresher) {
        this.refresher = refresher;
    }
    
    /**
     * The refresher (resource) given at construction, or null.
     */
    protected Refreshable getRefresher() {
        return refresher;
    }
    
    protected void onStart() {
        // no-op by default
    }
    
    public final AppShell getSession() {
        return (AppShell)super.getStack();
    }
    
    public void transitionTo(AbstractState next) {
        super.push(next);
    }
    
    @Override
    public final void onPause() {
        // create scene
        Log.info("Creating ... " + this);
        scene = createScene();
        
        if (UiFactory.getCurrent().getContent() != null) {
	        boolean wasFading;
	        // Test and set happen under one lock, so when two states pause together only one of
	        // them claims the fade.
	        synchronized (fadeLock) {
	            wasFading = fading;
	            if (!fading) {
	                fading = true;
	            }
	        }
	        // The fade was already claimed, so the filter and components are dropped and the
	        // switch completes now instead of waiting for a transition callback.
	        if (wasFading) {
	            Log.warn(new GeneralException("Premature fade."), "Fading next state too quickly (bug?).");
		        // abort transition and switch directly
	        	UiFactory.getCurrent().addFilter((TransitionListener) null);
	            UiFactory.getCurrent().addComponent(null);
	            transitionListener.onTransitionDone(false);
	        } else {
	            UiFactory.getCurrent().addFilter(transitionListener);
	            UiFactory.getCurrent().clearComponents();
	        }
        } else {
        	// no compositor yet: switch directly
            transitionListener.onTransitionDone(false);
        }
        Log.info("Created/INIT " + this);
    }
    
    protected abstract Component createScene();

    @Override
    public StateStack getStack() {
    	return getSession();
    }
        
}
