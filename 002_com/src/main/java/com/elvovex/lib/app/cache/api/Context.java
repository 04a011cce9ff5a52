package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.demo.element.EmptyScreen;
import com.elvovex.lib.ui.transition.Animation;

/**
 * A context holding an animation.
 * 
 */
public interface Context extends EmptyScreen {

    /**
     * Returns the animation.
     */
    public Animation getContext();
        
}
