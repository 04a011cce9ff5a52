/*
 * Wraps a MapState as the content of a layered canvas and exposes the state's selections through
 * setters that change the state and repaint only when the new value is a different object. The
 * board setter also clears the canvas cache whenever a different non-null board comes in. It keeps
 * the turn id of the last board it saw, so passing the same board after its turn has advanced
 * still repaints. Scroll limits start at zero and are taken from the static MapState helpers, or
 * are zero while no board is set.
 */
package com.elrefen.app.render;

import com.elrefen.app.core.client.game.Game;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.economy.Province;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.ui.widget.core.base.Widget;
import com.elvovex.lib.ui.widget.core.base.canvas.layout.LayeredCanvas;

public final class MapController extends LayeredCanvas {

    /**
     * Turn id of the board last passed to setBoard, or -1 when that board had no turn; it is only
     * updated for non-null boards.
     */
    private long lastBoardId = -1;

    public MapController(Game game, MapCommandListener commandListener, boolean cacheWorld) {
        // The MapState built here is the only content this canvas ever holds, which is what the
        // cast in state() depends on.
        super(new MapState(game, commandListener), cacheWorld);
    }

    public Game2 getBoard() {
        return state().getBoard();
    }
    public void setBoard(Game2 board) {
        // Compared by identity; a null board replaces the state's board and repaints but leaves
        // the cache and lastBoardId as they were.
        if (board != state().getBoard()) {
            state().setBoard(board);
            if (board != null) {
                clearCache();

                lastBoardId = board.getTurn() != null ? board.getTurn().getId() : -1;
            }
            repaint();
        } else if ((board != null) && (lastBoardId != (board.getTurn() != null ? board.getTurn().getId() : -1))) {
            lastBoardId = board.getTurn() != null ? board.getTurn().getId() : -1;

            repaint();
        }
    }
    
    public Nation getNation() {
        return state().getNation();
    }
    public void setNation(Nation nation) {
        if (nation != state().getNation()) {
            state().setNation(nation);
            repaint();
        }
    }

    public Nation getTargetNation() {
        return state().getTargetNation();
    }
    public void setTargetNation(Nation targetNation) {
        if (targetNation != state().getTargetNation()) {
            state().setTargetNation(targetNation);
            repaint();
        }
    }

    public Nation getOwnerNation() {
        return state().getOwnerNation();
    }
    public void setOwnerNation(Nation ownerNation) {
        if (ownerNation != state().getOwnerNation()) {
            state().setOwnerNation(ownerNation);
            repaint();
        }
    }

    public Province getProvince() {
        return state().getProvince();
    }
    public void setProvince(Province province) {
        if (province != state().getProvince()) {
            state().setProvince(province);
            repaint();
        }
    }

    public MapMarker getMarker() {
        return state().getMarker();
    }
    public void setMarker(MapMarker marker) {
        if (marker != state().getMarker()) {
            state().setMarker(marker);
            repaint();
        }
    }

    public Nation getPathNation() {
        return state().getPathNation();
    }
    public void setPathNation(Nation pathNation) {
        if (pathNation != state().getPathNation()) {
            state().setPathNation(pathNation);
            repaint();
        }
    }

    @Override
    public int getMinScrollX() {
        return 0;
    }
    @Override
    public int getMaxScrollX(int width) {
        Game2 board = getBoard();
        // Without a board the map cannot scroll horizontally, because both limits are 0.
        return board != null ? computeMaxScrollX(board, width) : 0;
    }

    @Override
    public int getMinScrollY() {
        return 0;
    }
    @Override
    public int getMaxScrollY(int height) {
        Game2 board = getBoard();
        return board != null ? computeMaxScrollY(board, height) : 0;
    }
    
    public static int computeMaxScrollX(Game2 board, int width) {
        return MapState.computeMaxScrollX(board, width);
    }
    public static int computeMaxScrollY(Game2 board, int height) {
        return MapState.computeMaxScrollY(board, height);
    }

    public MapState state() {
        // The constructor always hands a MapState to the superclass, so this cast holds.
        return (MapState)super.getContent();
    }

    @Override
    public Widget getContent() {
        return state();
    }
}
