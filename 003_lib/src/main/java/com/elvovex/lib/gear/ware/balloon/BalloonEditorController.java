/*
 * Delegating view whose context is an AnimationModule, resolved by default from
 * DelegatingView.DEFAULT through AnimationModule.FACTORY; setSession forwards the drawing session
 * to that module's setEditor.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class BalloonEditorController extends DelegatingView {

    BalloonEditorController() {
        this((AnimationModule)DelegatingView.DEFAULT.resolve(AnimationModule.FACTORY));
    }
    
    BalloonEditorController(AnimationModule module) {
        super(module);
    }

    public AnimationModule getPresenter() {
        // Uses the superclass accessor, because getContext is overridden to call this method and
        // would otherwise recurse.
        return (AnimationModule)super.getContext();
    }
    
    public void setSession(DrawController session) {
        getPresenter().setEditor(session);
    }
    
    @Override
    public ViewHost getContext() {
    	return getPresenter();
    }
    
}
