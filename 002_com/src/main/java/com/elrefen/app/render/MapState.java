/*
 * Stores the map's display selections, meaning the board, three nations, a province, a marker and
 * a path nation, which MapController sets. It passes all of them to MapMath on every draw. Clicks
 * dropped on the canvas are converted by MapMath into board positions and passed to the move
 * listener. Scroll limits come from MapMath and are zero without a board. Each nation's military
 * comes from the game's turn plans when a game is set, and from Militaries otherwise.
 */
package com.elrefen.app.render;

import com.elrefen.app.core.client.game.Game;
import com.elrefen.app.core.client.game.Militaries;
import com.elrefen.app.core.client.game.army.view.Military;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.model.board.area.grid.Position;
import com.elrefen.app.economy.Province;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.model.turn.TurnPlans;
import com.elvovex.lib.boot.host.input.device.InputDevice;
import com.elvovex.lib.boot.host.render.Graphics;
import com.elvovex.lib.ui.widget.core.base.canvas.CanvasModel;

final class MapState extends CanvasModel implements MapInputListener {

    /**
     * May be null; clicks are then consumed without dispatch.
     */
    private MapMoveListener moveListener;

    /**
     * Null switches convert to the fallback source.
     */
    private Game game;

    private Game2 board;
    private Nation nation;
    private Nation targetNation;
    private Nation ownerNation;
    private Province province;
    private MapMarker marker;
    private Nation pathNation;
    
    public MapState(Game game, MapMoveListener moveListener) {
        this.game = game;
        this.moveListener = moveListener;
    }
    
    @Override
    public Military convert(Nation nation) {
    	if (game != null) {
    		// With a game but no plans, no military is returned.
    		return game.getPlans() != null ? ((TurnPlans)game.getPlans()).getMilitary(nation) : null;
    	} else {
    		// Used only when no game is set.
    		return Militaries.forNation(nation);
    	}
    }
    
    public Game2 getBoard() {
        return board;
    }
    public void setBoard(Game2 board) {
        this.board = board;
    }
    
    public Nation getNation() {
        return nation;
    }
    public void setNation(Nation nation) {
        this.nation = nation;
    }
    public Nation getTargetNation() {
        return targetNation;
    }
    public void setTargetNation(Nation targetNation) {
        this.targetNation = targetNation;
    }

    public Nation getOwnerNation() {
        return ownerNation;
    }
    public void setOwnerNation(Nation ownerNation) {
        this.ownerNation = ownerNation;
    }

    public Province getProvince() {
        return province;
    }
    public void setProvince(Province province) {
        this.province = province;
    }
    
    public MapMarker getMarker() {
        return marker;
    }
    
    public void setMarker(MapMarker marker) {
        this.marker = marker;
    }
    
    public Nation getPathNation() {
        return pathNation;
    }
    
    public void setPathNation(Nation nation) {
        this.pathNation = nation;
    }
    
    public static int computeMaxScrollX(Game2 board, int width) {
        return MapMath.computeMaxScrollX(board, width);
    }
    
    public static int computeMaxScrollY(Game2 board, int height) {
        return MapMath.computeMaxScrollY(board, height);
    }

    @Override
    public int getMinScrollX() {
        return 0;
    }
    @Override
    public int getMaxScrollX(int width) {
        // No board means no horizontal scrolling.
        return board == null ? 0 : computeMaxScrollX(board, width);
    }

    @Override
    public int getMinScrollY() {
        return 0;
    }
    @Override
    public int getMaxScrollY(int height) {
        return board == null ? 0 : computeMaxScrollY(board, height);
    }
    
    @Override
    public boolean isInside(int x, int y) {
        // Bounds are exclusive at the width and height.
        return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
    }

	@Override
	public boolean handleClick(boolean dropped, boolean shift, int x, int y) {
		// transfer click commands to the listener
        if (dropped && (moveListener != null)) {
            // Only dropped clicks with a listener get here; the shift flag plays no part.
            Position position = MapMath.positionAt(board, getWidth(), getHeight(), x, y);
            // A null position, for a point that maps to no cell, dispatches nothing.
            if (position != null) {
            	// dispatch to the move
            	moveListener.onMove(position);
            }
        }
        // Always reports the click as handled, even when nothing was dispatched.
        return true;
	}

	/**
	 * The full flag stands in for the dropped flag; pointer id, force and device are ignored.
	 */
	@Override
	public boolean handleTouch(int pointerId, boolean full, float force, int x, int y, InputDevice controller) {
        // transfer click commands to the listener
        return handleClick(full, false, x, y);
	}

	/**
	 * Holds no per-frame state of its own to advance.
	 */
	@Override
	public void update() {
		// nothing to do ...
	}
    
    @Override
	public void draw(Graphics g) {
        final int width = getWidth(), height = getHeight();
        // All display state is passed on each draw, along with this model, so nothing is cached
        // here.
        MapMath.drawMap(g, board, width, height, marker, pathNation, nation, targetNation, ownerNation, province, this);
    }
}
