package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.demo.Page;

/**
 * Marker type: a reader adds nothing to Page; it is the type Session returns.
 */
public interface Reader extends Page {

    
}
