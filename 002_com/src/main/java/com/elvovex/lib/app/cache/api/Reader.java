package com.elvovex.lib.app.cache.api;

import com.elvovex.lib.ui.toolkit.ChangeListener;

/**
 * Marker type: a reader adds nothing to ChangeListener; it is the type Session returns.
 */
public interface Reader extends ChangeListener {

    
}
