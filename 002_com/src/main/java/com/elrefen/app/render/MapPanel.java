/*
 * Hosts the map as a pannable page. The page holds a zoom panel, which holds a MapController2, and
 * the panel forwards selection, animation and turn calls to that controller's renderer. Positions
 * are turned into page pixels by cellX and cellY, which use the same margins as the page layout.
 * The camera is centred either at once or by a quarter-second eased pan that update advances. Each
 * frame, update also scrolls by a speed times the elapsed time when the mouse sits on a screen
 * edge or a direction key is held, unless input is locked or the panel is paused.
 */
package com.elrefen.app.render;

import com.elrefen.app.App;
import com.elrefen.app.manual.VisibilityContext;
import com.elrefen.app.tutorial.Assets;
import com.elrefen.app.tutorial.TutorialHints;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.core.model.board.area.grid.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.core.model.turn.action.Action;
import com.elrefen.app.core.model.turn.action.diplomacy.Treaty2;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.host.input.device.CursorPosition;
import com.elvovex.lib.boot.host.input.device.Key;
import com.elvovex.lib.boot.host.input.device.Keyboard;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.gear.ware.ui.select.SelectableWrapper;
import com.elvovex.lib.ui.math.Maths;
import com.elvovex.lib.ui.widget.Layouts;
import com.elvovex.lib.ui.widget.core.base.Frame;
import com.elvovex.lib.a.b.a.a.a.layout.ZoomPanel;
import com.elvovex.lib.ui.widget.core.base.control.Controller;
import com.elvovex.lib.ui.pan.PannableView;
import com.elvovex.lib.ui.control.TextEditor;

public final class MapPanel extends PannableView {
	
    /**
     * Compact platforms start more zoomed out; the value is fixed once, when the class loads.
     */
    public static final float DEFAULT_ZOOM = AppHost.platform().isCompact() ? 0.8125f : 0.875f;
    
    /**
     * Read only through getGame(), cast to Game2 to reach the map.
     */
    private VisibilityContext game;
    
    ZoomPanel camera;
    TileRenderer selector;
    
    /**
     * The first update skips panning and scrolling; lastTime2 is still 0 then, so the elapsed time
     * would equal the whole clock value and cause a huge jump.
     */
    private boolean firstFrame;
    
    public MapPanel(VisibilityContext game, final ViewportSink viewportSink) {
        // animation controller
    	final MapController2 controller = new MapController2(game, viewportSink);
        // All selection and animation calls below go to this renderer.
        selector = controller.getRenderer(); // extract the renderer
        
        // zoom panel
        camera = new ZoomPanel(SelectableWrapper.wrap(TutorialHints.highlightArea, controller, new SelectHandler(this)), MapPanel.DEFAULT_ZOOM, 0.25f, 1.0f);
        // The zoom panel starts at DEFAULT_ZOOM and is limited to 0.25–1.0; zoom changes reach the
        // viewport sink through this handler.
        camera.setZoomListener(new ZoomHandler(this, viewportSink));
        
        // page with margins around the zoom panel
        setPage(Layouts.bounded(camera, ((Game2)game.getGame()).getMap().isBounded() ? 0 : 350, ((Game2)game.getGame()).getMap().isBounded() ? 0 : 350, 200, 200));
        
        // initialize the viewport attributes
        viewportSink.setBounds(camera.getZoom(), camera.getMinZoom(), camera.getMaxZoom());

        paused = false;

        this.game = game;
        // Unbounded maps wrap horizontally and get the 350 side margins on the page; cellX adds
        // the same 350 and cellY the 200, so these values must change together.
        setWrapX(!((Game2)game.getGame()).getMap().isBounded());
        
        // listener for updates
        setViewportListener(new ViewportHandler(this, viewportSink));
        
        // Makes the first update skip movement, see the field.
        firstFrame = true;
    }
    
    public float getZoom() {
        return camera.getZoom();
    }
    public void setZoom(float zoom) {
        camera.setZoom(zoom);
    }

    public void clear() {
    	selector.clear();
    }
    
	private boolean paused;
	
    public void setPaused(boolean paused) {
        // suppresses the automatic scrolling
        this.paused = paused;
    }

    public void setShowGrid(boolean show) {
    	selector.setShowGrid(show);
    }
    public Position getSelectedPosition() {
    	return selector.getSelectedPosition();
    }
    
    public void selectPosition(Position pos) {
    	selector.selectPosition(pos);
    }

    public void deselect() {
    	selector.deselect();
    }

    public void setShowPaths(boolean showPaths) {
    	selector.setShowPaths(showPaths);
    }

    public Unit2 getSelection() {
        return selector.getSelection();
    }
    public void setSelection(Unit2 selection) {
        selector.setSelection(selection);
    }

    // handler for next unit
    public void selectNext() {
        // select the next unit
    	selector.selectNext();
    }

    public void setHighlighted(boolean startMoveHighlight) {
    	selector.setHighlighted(startMoveHighlight);
    }

    // handler for previous unit
    public void selectPrevious() {
        // select the previous unit
    	selector.selectPrevious();
    }
    
    public boolean isSelectable(Position position) {
    	return selector.isSelectable(position);
    }
    
    public int getIndex() {
        return selector.getIndex();
    }
    
    public void highlightPosition(Position position) {
    	selector.highlightPosition(position);
    }
    
    public boolean isAnimating() {
    	return selector.isAnimating();
    }
	
	// individual moves
	
	public void cancel() {
		selector.cancel();
	}
	
	public void animate(Action action) {
		// The renderer returns the position the action plays out at, or null when it cannot
		// animate it.
		Position position = selector.animate(action);
		if (position != null) {
			// Only treaty actions pan the camera, animated, to their position.
			if (action instanceof Treaty2) {
	        	centerOnPosition(position, true);
			}
		} else {
			// Unknown actions fail loudly instead of being skipped.
			throw new RuntimeException("Action cannot be animated: " + action);
		}
	}
	
	public void endTurn() {
		selector.endTurn();
	}
	public boolean isTurnOver() {
		return selector.isTurnOver();
	}

    public void centerOnNation(Nation nation) {
        centerOnNation(nation, false);
    }
    public void centerOnNation(Nation nation, boolean animated) {
    	if (nation != null) {
        	// The nation's capital is the default centre.
        	centerOnPosition(nation.getCapitalPosition(), animated);
    	} else {
        	// find map center by default ...
        	Board board = ((Game2)game.getGame()).getMap();
        	// Without a nation, the middle tile is used, e.g. a 40×30 map centres on tile (20,
        	// 15).
        	centerOnPosition(board.getTile(board.getWidth() / 2, board.getHeight() / 2).getPosition(), animated);
    	}
    }

    public void centerOnSelection(Unit2 unit, boolean animated) {
    	// A null unit leaves the view where it is.
    	if (unit != null) {
            centerOnPosition(unit.getLocation().getPosition(), animated);
    	}
    }

    public void centerOnUnit(Tile tile, boolean animated) {
        centerOnPosition(tile.getPosition(), animated);
    }
    
    public void centerOnPosition(Position position) {
    	centerOnPosition(position, false);
    }
    public void centerOnPosition(Position position, boolean animated) {
        centerOnPosition(position.getCol(), position.getRow(), animated);
    }

    @Override
    public void scrollTo(int col, int row) {
        // Arguments are grid column and row, not pixels; they are converted by cellX and cellY
        // before reaching the superclass.
        centerOnPosition(col, row, false);
    }
    
    // --- panning ---
    
    private boolean panning = false;
    /**
     * Pan start, in the form computed from the scroll when the pan began.
     */
    private int panStartX, panStartY;
    /**
     * Target cell; its pixel position is recomputed each frame.
     */
    private int targetCol;
    private int targetRow;
    /**
     * Seconds when the pan began; -1 until the next update records it.
     */
    private double panStartTime;
    
    /**
     * Clock value of the previous update, used for frame-rate independent scrolling.
     */
    private double lastTime2;

    public void centerOnPosition(int col, int row, boolean animated) {
        if (animated) {
            // animated: setup an animation
            stopInertia();
            
            // initiate animation
        	panStartX = -getContent().getScrollX() + getWidth() / 2;
        	// Start equals the negated scroll plus half the view, the point update interpolates
        	// away from.
        	panStartY = -getContent().getScrollY() + getHeight() / 2;
            // Any inertia was stopped first, so only this pan moves the view.
            panning = true;
            targetCol = col;
            targetRow = row;
            // The time source is only available in update, so the pan begins on the following
            // frame.
            panStartTime = -1.0; // set as soon as the time is known at update time
            
        } else {
            // not animated: just move to position
        	super.scrollTo(cellX(col, row), cellY(col, row));
        }
    }

    /**
     * Page x of a cell's centre: 96-pixel columns plus a 64 offset, scaled by zoom.
     */
    private int cellX(int col, int row) {
        boolean bounded = ((Game2)game.getGame()).getMap().isBounded();
        // Bounded maps drop the first 96 and the margin; e.g. unbounded, col 3, zoom 0.5 gives 96
        // + 288 + 64 = 448, then 350 + 224 = 574, while bounded gives round(0.5 × 352) = 176.
        int x = 96 + col*96 - (bounded ? 96 : 0) + 64;
        return (bounded ? 0 : 350) + Maths.round(camera.getZoom()*x);
    }
    private int cellY(int col, int row) {
        // Rows are 64 high, and odd columns sit half a row lower; e.g. zoom 1, row 3 gives 200 +
        // 32 + 192 + 32 = 456 for col 2 and 488 for col 3.
        return 200 + Maths.round(camera.getZoom()*(32 + row*64 + (((col & 1) == 0) ? 32 : 64)));
    }
    public int cellScreenX(Position position) {
    	// Adds the current scroll to the page coordinate to get the cell's on-screen position.
    	return cellX(position.getCol(), position.getRow()) + getContent().getScrollX();
    }
    public int cellScreenY(Position position) {
    	return cellY(position.getCol(), position.getRow()) + getContent().getScrollY();
    }
    
    @Override
	public void update(TimeSource time) {
        // standard method
        super.update(time);
        
        // skip first frame
        if (firstFrame) {
            // The first frame only records lastTime2, at the end of the method.
            firstFrame = false;
            
        } else {
            // ----- animation -----
            
            // animation requested?
            if (panning) {
                if (panStartTime == -1) {
                    // initialize
                    panStartTime = time.getTime();
                    
                } else {
                    // Target recomputed each frame, so a zoom change during the pan is followed.
                    int targetX = cellX(targetCol, targetRow);
                    int targetY = cellY(targetCol, targetRow);
                    // continue with animation?
                    float duration = 0.25f; // the animation takes 1/4 second
                    // Elapsed seconds since the pan started; 0.1 s gives 0.4 before easing.
                    float factor = (float)(time.getTime() - panStartTime);
                    if (factor > duration) {
                        // Clamping makes the last frame land exactly on the target before panning
                        // stops.
                        factor = duration;
                        panning = false; // target reached
                    }
                    
                    factor = factor / duration;
                    factor = Maths.ease(factor);
                    
                    // -- interpolate
                    int x_ = Maths.round(factor*targetX + (1-factor)*panStartX);
                    // A factor of 0 keeps the start and 1 reaches the target.
                    int y_ = Maths.round(factor*targetY + (1-factor)*panStartY);
                    
                    super.scrollTo(x_, y_);
                }
            }
            
            // ----- automatic scrolling -----
            
            int moveX = 0, moveY = 0;
            // Scroll speed is multiplied by this, e.g. speed 600 and 0.016 s move 10 pixels.
            float elapsed = (float)(time.getTime() - lastTime2);
            
            Controller c = getInputController();
            // Nothing scrolls without an input controller or while it is locked.
            if ((c != null) && !c.isLocked()) {
	            // scrolling at the screen edges
	            if (AppHost.mouse().isPresent() && ((Assets) App.get().getSettings()).isAutoScroll() && !AppHost.display().getWindow().isHidden()) {
	                // Edge scrolling needs a mouse, the auto-scroll setting and a visible window;
	                // the cursor must reach the first or last pixel of the frame.
	                CursorPosition pos = AppHost.mouse().getPosition();
	                // autoscroll left?
	                if (pos.getX() <= 0) {
	                    moveX = - ((Assets) App.get().getSettings()).getScrollSpeed();
	                } else
	                // autoscroll right?
	                if (pos.getX() >= getFrame().getWidth()-1) {
	                    moveX = ((Assets) App.get().getSettings()).getScrollSpeed();
	                }
	                // autoscroll up?
	                if (pos.getY() <= 0) {
	                    moveY = - ((Assets) App.get().getSettings()).getScrollSpeed();
	                } else
	                // autoscroll down?
	                if (pos.getY() >= getFrame().getHeight()-1) {
	                    moveY = ((Assets) App.get().getSettings()).getScrollSpeed();
	                }
	            }

	            // support keyboard scrolling
	            if (c.getInput().hasKeyboard()) {
	            	// Keys are read after the mouse, so a held key replaces the edge value on the
	            	// same axis.
	            	Frame parent = getFrame();
	                // only scroll when no text editor has the focus
	                if ((parent != null) && !(parent.getFocus() instanceof TextEditor)) {
	                    Keyboard key = c.getInput().getKeyboard();
	                    // scroll left?
	                    if (key.isPressed(Key.ARROW_LEFT) || key.isPressed(Key.A)) {
	                        // Left is checked before right and up before down, so when both keys
	                        // of an axis are held the first one wins.
	                        moveX = -((Assets) App.get().getSettings()).getScrollSpeed();
	                    } else
	                    // scroll right?
	                    if (key.isPressed(Key.ARROW_RIGHT) || key.isPressed(Key.D)) {
	                        moveX = ((Assets) App.get().getSettings()).getScrollSpeed();
	                    }
	                    // scroll up?
	                    if (key.isPressed(Key.ARROW_UP) || key.isPressed(Key.W)) {
	                        moveY = -((Assets) App.get().getSettings()).getScrollSpeed();
	                    } else
	                    // scroll down?
	                    if (key.isPressed(Key.ARROW_DOWN) || key.isPressed(Key.S)) {
	                        moveY = ((Assets) App.get().getSettings()).getScrollSpeed();
	                    }
	                }
	            }
            }
                
            if (moveX != 0 || moveY != 0) {
                // When paused, the movement is dropped, while lastTime2 still advances, so
                // resuming does not jump.
                if (!paused) {
                    scrollBy(Maths.round(moveX * elapsed), Maths.round(moveY * elapsed));
                }
            }
        }
        
        // Recorded on every frame, including the first and paused ones, so elapsed always spans a
        // single frame.
        lastTime2 = time.getTime();
    }
}
