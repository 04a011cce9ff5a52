package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.app.cache.core.element.part.io.Reporter;
import com.elvovex.lib.app.ui.graph.model.Rendering;

/**
 * A reporter that returns a rendering.
 * 
 */
public interface Renderer extends Reporter {

    /**
     * Returns the rendering.
     */
    public Rendering render();
    
}
