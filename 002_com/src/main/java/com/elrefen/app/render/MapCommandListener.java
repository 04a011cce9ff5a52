/*
 * Declares no members of its own, so implementers receive only onMove with a board position.
 */
package com.elrefen.app.render;

public interface MapCommandListener extends MapMoveListener {
    
}
