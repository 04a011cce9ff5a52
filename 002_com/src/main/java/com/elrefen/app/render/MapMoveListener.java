/*
 * Callback that receives the board position chosen on the map.
 */
package com.elrefen.app.render;

import com.elrefen.app.core.model.board.area.grid.Position;

public interface MapMoveListener {
    public void onMove(Position position);
}
