/*
 * Holds a cached MapController and forwards board and selection changes to it, calling through
 * only when the value differs. The board setter also calls through when the same board's turn id
 * changes. After the controller has drawn, it paints two overlays itself. One is a highlight
 * rectangle given in fractions of the widget size. The other is a set of four short lines around a
 * grid position that blink on and off every 600 milliseconds, counted from when the position was
 * set. A board must be set whenever a position is, because the blinking lines read the board's
 * size.
 */
package com.elrefen.app.render;

import com.elrefen.app.core.client.game.Game;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.core.model.board.area.grid.Position;
import com.elrefen.app.economy.Province;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.host.render.Graphics;
import com.elvovex.lib.boot.host.screen.view.Viewport;
import com.elvovex.lib.ui.math.Maths;
import com.elvovex.lib.ui.widget.core.base.Widget;
import com.elvovex.lib.ui.widget.core.base.canvas.layout.CanvasHolder;

public final class MapCursor extends CanvasHolder {

    /**
     * Holds the turn id of the last non-null board forwarded, or -1 when that board had no turn.
     */
    private long lastMoveTime;
    
    public MapCursor() {
        this(null);
    }
    public MapCursor(Game game) {
        this(game, null);
    }
    public MapCursor(Game game, MapCursorListener commandListener) {
        // The cursor listener fits the controller's parameter because MapCursorListener extends
        // MapCommandListener; caching is always on here.
        super(new MapController(game, commandListener, true));
    }
    
    public Viewport getViewport() {
        return getController().viewport();
    }
    
    public Game2 getBoard() {
        return getController().getBoard();
    }
    public void setBoard(Game2 board) {
        // Forwards when the board object differs, or when the same board's turn id differs from
        // lastMoveTime; MapController then applies its own change checks.
        if ((board != getController().getBoard()) || ((board != null) && (lastMoveTime != (board.getTurn() != null ? board.getTurn().getId() : -1)))) {
            getController().setBoard(board);
            if (board != null) {
                lastMoveTime = (board.getTurn() != null ? board.getTurn().getId() : -1);
            }
        }
    }
    
    public void setNation(Nation nation) {
        if (nation != getController().getNation()) {
            getController().setNation(nation);
        }
    }
    public void setTargetNation(Nation targetNation) {
        if (targetNation != getController().getTargetNation()) {
            getController().setTargetNation(targetNation);
        }
    }
    
    public void setOwnerNation(Nation ownerNation) {
        if (ownerNation != getController().getOwnerNation()) {
            getController().setOwnerNation(ownerNation);
        }
    }

    public void setProvince(Province province) {
        if (province != getController().getProvince()) {
            getController().setProvince(province);
        }
    }

    /**
     * Grid cell marked by the blinking lines; null hides them.
     */
    private Position position;
    /**
     * Platform time in milliseconds at the last setPosition, the start of the blink cycle.
     */
    private long positionTime;
    
    /**
     * Passing null stops the blinking lines; the time is still reset.
     */
    public void setPosition(Position position) {
        // always set the position to restart the flashing effect
        this.position = position;
        this.positionTime = AppHost.platform().millis();
    }

    public void setMarker(MapMarker marker) {
        if (marker != getController().getMarker()) {
            getController().setMarker(marker);
        }
    }

    public void setPathNation(Nation pathNation) {
        if (pathNation != getController().getPathNation()) {
            getController().setPathNation(pathNation);
        }
    }
    
    public static int computeMaxScrollX(Game2 board, int width) {
        return MapController.computeMaxScrollX(board, width);
    }
    public static int computeMaxScrollY(Game2 board, int height) {
        return MapController.computeMaxScrollY(board, height);
    }
    
    public MapController getController() {
        return (MapController)super.getContent();
    }
    
    
    /**
     * Once set, the highlight stays on, because no member of this class sets the flag back to
     * false.
     */
    private boolean highlightOn;
    private float highlightX, highlightY;
    private float highlightW, highlightH;
    /**
     * Arguments are fractions of the widget's width and height, not pixels.
     */
    public void setHighlight(float rx, float ry, float rw, float rh) {
        highlightOn = true;
        highlightX = rx;
        highlightY = ry;
        highlightW = rw;
        highlightH = rh;
    }
    
    @Override
	public void draw(Graphics g) {
        super.draw(g);
        
        if (highlightOn) {
            final int width = getWidth(), height = getHeight();
            // Example: width 800, highlightX 0.25 and highlightW 0.8 give x 200 and w 640; x + w
            // is 840, so w becomes 599 and the right edge lands on pixel 799.
            int x = Maths.round(highlightX * width);
            int y = Maths.round(highlightY * height);
            int w = Maths.round(highlightW * width);
            if (x + w >= width) {
                w = width-x-1;
            }
            int h = Maths.round(highlightH * height);
            // The same clipping applies vertically, keeping the bottom edge at height - 1 at most.
            if (y + h >= height) {
                h = height-y-1;
            }
            
            g.drawRect(x, y, w, h, -1);
        }
        if (position != null) {
            // Visible while whole 600 ms periods since setPosition are even: shown for 0–599 ms,
            // hidden for 600–1199 ms, and so on, starting visible.
            if (((AppHost.platform().millis() - positionTime) / 600) % 2 == 0) {
                // draw 4 arrows
                final int width = getWidth(), height = getHeight();
                // Needs a board whenever a position is set.
                Board board = getBoard().getMap();
                int boardWidth = board.getWidth();
                int boardHeight = board.getHeight();
                int col = position.getCol(), row = position.getRow();
                // x scales the column to the widget width; e.g. col 2, width 800, boardWidth 40
                // gives x 40.
                int x = Maths.round((float)col*width/boardWidth);
                // Even columns are lifted half a row, and height is divided by boardHeight - 1;
                // e.g. row 3, col 2, height 600, boardHeight 31 gives (3 - 0.5) * 600 / 30 = 50.
                int y = Maths.round((row + ((col & 1) != 0 ?0 :-0.5f))*height/(boardHeight-1f));
                int length = 16, gap = 2;
                // Integer division: with width 800 and boardWidth 40, delta1 is 10, half a cell,
                // and delta2 is 20 + 2 = 22, a cell plus the gap.
                int delta1 = width/boardWidth/2;
                int delta2 = width/boardWidth + gap;
                // Vertical counterparts: delta3 is half a cell's height and delta4 a full cell's
                // height plus the gap.
                int delta3 = height/boardHeight/2;
                int delta4 = height/boardHeight + gap;
                // left
                g.drawLine(x-length-gap, y+delta3, x-gap, y+delta3, -1);
                // right
                g.drawLine(x+delta2, y+delta3, x+delta2+length, y+delta3, -1);
                // top
                g.drawLine(x+delta1, y-length-gap, x+delta1, y-gap, -1);
                // bottom
                g.drawLine(x+delta1, y+delta4, x+delta1, y+delta4+length, -1);
            }
        }
    }
    
    @Override
    public Widget getContent() {
        // Returns the controller that was passed to the superclass.
        return getController();
    }

}
