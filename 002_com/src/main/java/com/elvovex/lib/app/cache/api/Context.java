package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.transition.Animation;

/**
 * A context holding an animation.
 * 
 */
public interface Context extends EventSource {

    /**
     * Returns the animation.
     */
    public Animation getContext();
        
}
