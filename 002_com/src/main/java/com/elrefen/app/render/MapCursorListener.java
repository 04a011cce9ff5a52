/*
 * Declares nothing beyond MapCommandListener, so only onMove reaches its implementers.
 */
package com.elrefen.app.render;

public interface MapCursorListener extends MapCommandListener {
    
}
