/*
 * Turns pointer and key input on a board into selection, moving and scaling of its placed pieces,
 * and draws a two-tone outline around each piece. handleSelect hit-tests the pointer against the
 * pieces and stores the grabbed piece, grab point, original bounds and drag direction in the
 * owning BoardSession. Later calls with the flag still set apply move or scale deltas against that
 * stored state. A false flag ends the drag, and layout resets every stored field. Hit tests and
 * deltas work in document units: the screen position divided by the board zoom.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.a.e.layout.CompassDirection;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gear.ware.action.MoveFrames;
import com.elvovex.lib.gear.ware.action.ScaleFrames;

class SelectionHandler extends AbstractController {

	/**
	 * Session that holds the board and every drag field this handler reads and writes.
	 */
	final BoardSession owner;	
	
	SelectionHandler(BoardSession owner) {
		this.owner = owner;
	}

	/**
	 * Zero preferred and per-index sizes: this handler asks for no space of its own.
	 */
	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getWidthAt(int index) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public int getHeightAt(int index) {
		return 0;
	}	

	/**
	 * With no pieces on the board no point counts as inside; otherwise any point within the
	 * component's own width and height does.
	 */
	@Override
	public boolean contains(int x, int y) {
		if (owner.board.getElementCount() > 0) {
			return (x >= 0) && (x < getWidth()) && (y >= 0) && (y < getHeight());
		} else {
			return false;
		}
	}	
	
	/**
	 * Both the start and the end of a press pass true, so only an event with neither flag set ends
	 * a drag.
	 */
	@Override
	public boolean handleMouse(boolean start, boolean end, int x, int y, Gesture gesture) {
		return handleSelect(start || end, x, y, gesture);
	}

	@Override
	public boolean handleScroll(int index, boolean start, float weight, int x, int y, Gesture gesture) {
		return handleSelect(start, x, y, gesture);
	}	
	
	/**
	 * Returns true when the event was used. While a piece is held, a true flag moves or scales it
	 * and a false one ends the drag; with no piece held, the flag decides whether a hit arms a new
	 * drag.
	 */
	private boolean handleSelect(boolean start, int x, int y, Gesture gesture) {
		// A gesture reported by isGesture(true) clears all board elements and uses up the event
		// before any hit test.
		if (gesture.isGesture(true)) {
			owner.board.clearElements();
			return true;
		}
		if (owner.board.getElementCount() <= 0) {
			return false;
		}
		
		// translate to document (= unzoomed) value
		float zoom = owner.board.getZoom();
		// Screen to document conversion, e.g. x 250 at zoom 2 gives dx 125; grab points are stored
		// in the same units.
		int dx = MathUtil.round(x / zoom);
		int dy = MathUtil.round(y / zoom);
		
		if (owner.selectedPiece != null) {
			if (start) {
				// move/scale...
				int deltaX = dx - owner.grabX;
				// Offset from the grab point, applied to the bounds captured at grab time, so each
				// event sets an absolute result instead of adding to the last one.
				int deltaY = dy - owner.grabY;
				int sx = owner.sourceX;
				int sy = owner.sourceY;
				int sw = owner.sourceWidth;
				int sh = owner.sourceHeight;
				if (owner.dragDirection == null) {
					// move...
					MoveFrames mover;
					// pendingStart is true only on the first motion after a grab, so a mover is
					// created then and fetched or reused afterwards; Shift works on the board or
					// all selected frames instead of the grabbed piece.
					if (owner.pendingStart) {
						// start new dragging....
						owner.pendingStart = false;
						if (Services.getNetwork().getState().isShiftDown()) {
							mover = MoveFrames.create(owner.board);
						} else {
							mover = MoveFrames.createFor(owner.board, owner.selectedPiece);
						}
					} else {
						// reuse existing dragging....
						if (Services.getNetwork().getState().isShiftDown()) {
							// applies to all selected frames...
							mover = MoveFrames.createSelected(owner.board);
						} else {
							// applies based on the grabbed frame
							mover = MoveFrames.getOrCreate(owner.board, owner.selectedPiece);
						}
					}
					// The target is the original position plus the offset, passed as a difference
					// from where the piece is now: e.g. sx 50, deltaX 15 and a piece now at 60
					// give a move of 5.
					mover.move(owner.board.document(), sx+deltaX-owner.selectedPiece.getX1(), sy+deltaY-owner.selectedPiece.getY1());
				} else {
					// scale...
					ScaleFrames scaler;
					if (owner.pendingStart) {
						// start new dragging....
						owner.pendingStart = false;
						scaler = ScaleFrames.createFor(owner.board, owner.selectedPiece);
					} else {
						// reuse existing dragging....
						scaler = ScaleFrames.getOrCreate(owner.board, owner.selectedPiece);
					}
					
					// The third and fourth setBounds arguments are sizes. North grows the height
					// by the upward distance and moves the top edge, so the bottom edge stays put.
					switch (owner.dragDirection) {
				    case NORTH:
				    	int p1x = sx;
				    	int p1y = sy+deltaY;
				    	int p2x = sw;
				    	int p2y = sh-deltaY;
				    	scaler.setBounds(owner.board.document(), p1x, p1y, p2x, p2y);
				    	break;
				    case NORTH_EAST:
				    	p1x = sx;
				    	p1y = sy+deltaY;
				    	p2x = sw+deltaX;
				    	p2y = sh-deltaY;
				    	// keep the aspect ratio...
				    	if (p2x*sh > sw*p2y) {
				    		// Corner drags keep the original aspect ratio by enlarging the side
				    		// that falls short: sw 100, sh 50 and a new size of 120 by 50 give
				    		// 6000 > 5000, so the height becomes 50*120/100 = 60. Integer division
				    		// truncates.
				    		p2y = sh*p2x/sw;
				    	} else {
				    		p2x = sw*p2y/sh;
				    	}
				    	// The size change is then applied from the fixed corner: with sy 10 and
				    	// the example above the top moves from 10 to 0 while the bottom stays at
				    	// 60.
				    	int dp2x = p2x-sw;
				    	int dp2y = sh-p2y;
				    	p1x = sx;
				    	p1y = sy+dp2y;
				    	p2x = sw+dp2x;
				    	p2y = sh-dp2y;
			    		scaler.setBounds(owner.board.document(), p1x, p1y, p2x, p2y);
				    	break;
				    case EAST:
				    	p1x = sx;
				    	p1y = sy;
				    	p2x = sw+deltaX;
				    	p2y = sh;
			    		scaler.setBounds(owner.board.document(), p1x, p1y, p2x, p2y);
				    	break;
				    case SOUTH_EAST:
				    	p1x = sx;
				    	p1y = sy;
				    	p2x = sw+deltaX;
				    	p2y = sh+deltaY;
				    	// keep the aspect ratio...
				    	if (p2x*sh > sw*p2y) {
				    		// The origin stays fixed for this corner, so only the size changes.
				    		p2y = sh*p2x/sw;
				    	} else {
				    		p2x = sw*p2y/sh;
				    	}
			    		scaler.setBounds(owner.board.document(), p1x, p1y, p2x, p2y);
				    	break;
				    case SOUTH:
				    	p1x = sx;
				    	p1y = sy;
				    	p2x = sw;
				    	p2y = sh+deltaY;
			    		scaler.setBounds(owner.board.document(), p1x, p1y, p2x, p2y);
				    	break;
				    case SOUTH_WEST:
				    	p1x = sx;
				    	p1y = sy;
				    	p2x = sw-deltaX;
				    	p2y = sh+deltaY;
				    	// keep the aspect ratio...
				    	if (p2x*sh > sw*p2y) {
				    		p2y = sh*p2x/sw;
				    	} else {
				    		p2x = sw*p2y/sh;
				    	}
				    	// As for north-east, mirrored: the left edge moves by the width change and
				    	// the right edge stays fixed.
				    	dp2x = sw-p2x;
				    	dp2y = p2y-sh;
				    	p1x = sx+dp2x;
				    	p1y = sy;
				    	p2x = sw-dp2x;
				    	p2y = sh+dp2y;
			    		scaler.setBounds(owner.board.document(), p1x, p1y, p2x, p2y);
				    	break;
				    case WEST:
				    	p1x = sx+deltaX;
				    	p1y = sy;
				    	p2x = sw-deltaX;
				    	p2y = sh;
			    		scaler.setBounds(owner.board.document(), p1x, p1y, p2x, p2y);
				    	break;
				    case NORTH_WEST:
				    	p1x = sx;
				    	p1y = sy;
				    	p2x = sw-deltaX;
				    	p2y = sh-deltaY;
				    	// keep the aspect ratio...
				    	if (p2x*sh > sw*p2y) {
				    		p2y = sh*p2x/sw;
				    	} else {
				    		p2x = sw*p2y/sh;
				    	}
				    	// Left and top both move by the size change, keeping the bottom-right
				    	// corner fixed; deltaX -20 on 100 by 50 gives 120 by 60 with the origin
				    	// shifted by -20, -10.
				    	dp2x = sw-p2x;
				    	dp2y = sh-p2y;
				    	p1x = sx+dp2x;
				    	p1y = sy+dp2y;
				    	p2x = sw-dp2x;
				    	p2y = sh-dp2y;
			    		scaler.setBounds(owner.board.document(), p1x, p1y, p2x, p2y);
				    	break;
				    default:
				      // Reached for any direction outside the eight handled above.
				      throw new RuntimeBootException("Direction not implemented: "+owner.dragDirection);
					}
				}
			} else {
				// stop dragging....
				owner.selectedPiece = null;
				// With no piece held, the next event goes through hit testing again.
				owner.dragDirection = null;
			}
			return true;
		} else {
			// contains compares against the component size, so it is given the screen position.
			if (contains(x, y)) {
				// determine the piece under the position if there is any...
				Placement selectedPiece = null;
				CompassDirection dragDirection = null;
				// Pieces are tested in index order and the first hit wins; for each piece the edge
				// band is checked before its interior.
				for(int i = 0; i < owner.board.getElementCount(); i++) {
					Placement piece = owner.board.getElement(i);
					int x1 = piece.getX1();
					int y1 = piece.getY1();
					int x2 = piece.getX1()+piece.getTargetWidth();
					int y2 = piece.getY1()+piece.getTargetHeight();
					// check if we are near/in an edge or corner....
					int border = 12;
					// The 12 pixel band is converted to document units and kept at least 1: zoom 4
					// gives 3, zoom 16 gives round(0.75) = 1.
					CompassDirection direction = CompassDirection.nearest(MathUtil.max(1, MathUtil.round(border/zoom)), dx, dy, x1, y1, x2, y2);
					if (direction != null) {
						// within the border...?
						selectedPiece = piece;
						dragDirection = direction;
						break;
					} else if ((dx >= MathUtil.min(x1, x2)) && (dy >= MathUtil.min(y1, y2)) && (dx <= MathUtil.max(x1, x2)) && (dy <= MathUtil.max(y1, y2))) {
						// within the picture...?
						selectedPiece = piece;
						dragDirection = null;
						break;
					}
				}
				// A hit arms a drag only when the flag is true but always updates the overlay; a
				// miss resets all drag state through layout.
				if (selectedPiece != null) {
					// remember to move/scale on next motion...
					if (start) {
						owner.pendingStart = true;
						owner.grabX = dx;
						owner.grabY = dy;
						owner.sourceX = selectedPiece.getX1();
						owner.sourceY = selectedPiece.getY1();
						owner.sourceWidth = selectedPiece.getTargetWidth();
						owner.sourceHeight = selectedPiece.getTargetHeight();
						owner.selectedPiece = selectedPiece;
						owner.dragDirection = dragDirection;
					}
					
					
	    		Updatable edge;
	    		if (dragDirection != null) {
	    			CompassDirection direction = dragDirection;
	    			
	    			// When exactly one target size is negative the direction is mirrored: with n
	    			// directions ordinal k maps to (n - k) mod n, so 0 stays 0 and 1 goes to n -
	    			// 1.
	    			boolean mirrored = (selectedPiece.getTargetWidth() < 0) ^ (selectedPiece.getTargetHeight() < 0);
	    			if (mirrored) {
	    				direction = CompassDirection.all()[MathUtil.floorMod(CompassDirection.all().length-direction.ordinal(), CompassDirection.all().length)]; 
	    			}
	    			
	    			edge = ViewFactory.getInstance().getEdgeForDirection(direction);
	    		} else {
	    			edge = ViewFactory.getInstance().getCornerEdge();
	    		}
	        // The overlay is swapped only when a different one is chosen and Services.getCache
	        // returns a keyboard; otherwise selectionOverlay keeps its old value.
	        if (edge != owner.selectionOverlay) {
		        KeyboardApi keyboard = Services.getCache();
		        if (keyboard != null) {
		        	if (owner.selectionOverlay != null) {
		        		// unregister old overlay
		        		keyboard.onKeyTyped(owner.selectionOverlay);
		        	}
		        	owner.selectionOverlay = edge;
	        		// register new overlay...
		        	if (owner.selectionOverlay != null) {
		        		keyboard.onKeyReleased(owner.selectionOverlay);
		        	}
		        }
	        }
	        
					return true;
				} else {
					// not even in the boundary....
					layout();
					return false;
				}
			} else {
				layout();
				return false;
			}
		}
	}	

	/**
	 * Puts every drag field of the owning session back to its idle value and drops the overlay;
	 * handleSelect calls this after every miss.
	 */
	@Override
	public void layout() {
		// reset the selection state...
		
		// pending start: no
		owner.pendingStart = false;
		
		// grab position: 0
		owner.grabX = 0;
		owner.grabY = 0;
		
		// source position: 0
		owner.sourceX = 0;
		owner.sourceY = 0;
		
		// source dimension: 0
		owner.sourceWidth = 0;
		owner.sourceHeight = 0;		
		
		// selected frame: none
		owner.selectedPiece = null;
		
		// drag direction: none
		owner.dragDirection = null;

		// remove potential overlay decoration...
		if (owner.selectionOverlay != null) {
      KeyboardApi keyboard = Services.getCache();
      if (keyboard != null) {
        // unregister old overlay
        keyboard.onKeyTyped(owner.selectionOverlay);
      }
			// Cleared even with no keyboard, so a later call does not try to remove it again.
			owner.selectionOverlay = null;
		}		
	}	
	
	/**
	 * Arrow keys move all selected frames through MoveFrames.createSelected; any other key returns
	 * false.
	 */
	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean repeat) {
		// handle registered and default key commands...
		if (super.keyPressed(keyState, key, repeat)) return true;

		// otherwise handle additional key commands only where there is at least one frame
		if (owner.board.getElementCount() <= 0) {
			return false;
		}
		
		switch (key) {
		case ARROW_LEFT:
		case ARROW_RIGHT:
		case ARROW_UP:
		case ARROW_DOWN:
			int deltaX = 0;
			int deltaY = 0;
			// Only a first press gives a step of one unit; on a repeat both deltas stay 0, so move
			// gets 0, 0.
			if (!repeat) {
				// 1 pixel for single key movement...
				switch (key) {
				case ARROW_LEFT:
					deltaX = -1;
					break;
				case ARROW_RIGHT:
					deltaX = +1;
					break;
				case ARROW_UP:
					deltaY = -1;
					break;
				case ARROW_DOWN:
					deltaY = +1;
					break;
				default:
					throw new RuntimeBootException("Key not implemented: "+key);
				}					
			}
			MoveFrames.createSelected(owner.board).move(owner.board.document(), deltaX, deltaY);
			return true;
		default:
			return false;
		}		
	}	

	/**
	 * Skips drawing when the document height is 0, which also keeps the division below from
	 * running.
	 */
	@Override
	public void render(Renderer renderer) {
		// only draw when the document has a size....
		if (owner.board.document().getHeight() > 0) {
			// scaling in display of UI content vs. document data (eg. for x,y...)
			float uiScale = (float) getHeight()/owner.board.document().getHeight();
			
			// selected frame visibility...
			Surface background1 = ViewFactory.getInstance().getBackground(true);
			Surface background2 = ViewFactory.getInstance().getBackground(false);

			// black and white highlighted selection background
			float zoom = owner.board.getZoom();
			// uiScale maps document units to component pixels: a 200 pixel tall component over a
			// 100 unit document gives 2, so at zoom 1.5 a piece at x 10 draws at 30.
			for (int i = 0; i < owner.board.getElementCount(); i++) {
				Placement piece = owner.board.getElement(i);
				short x = piece.getX1();
				short y = piece.getY1();
				short width = piece.getTargetWidth();
				short height = piece.getTargetHeight();			
				int x1 = MathUtil.round(zoom*uiScale*x);
				int y1 = MathUtil.round(zoom*uiScale*y);			
				int w = MathUtil.round(zoom*uiScale*width);
				// Negative sizes come from flipped pieces; e.g. x1 100 and w -40 become x1 60 and
				// w 40, the same span.
				int h = MathUtil.round(zoom*uiScale*height);
				// ensure that all coordinates are positive
		    if (w < 0) {
		    	// mirror width to ensure positive value...
		    	x1 += w;
		    	w = -w;
		    }
		    if (h < 0) {
		    	// mirror height to ensure positive value...
		    	y1 += h;
		    	h = -h;
		    }
		    // Line width 1/zoom, e.g. 0.25 at zoom 4; each push in this loop is matched by a pop.
		    renderer.pushLineWidth(1/zoom);
		    // black
		    renderer.pushTint(0xFF000000);
		    // The black pass comes first and the white pass, given renderer.getMillis(), is drawn
		    // over it.
		    background2.draw(renderer, x1, y1, w, h);
		    renderer.popState();
		    // white
		    renderer.pushTint(0xFFFFFFFF);
				background1.draw(renderer, x1, y1, w, h, renderer.getMillis());
		    renderer.popState();
		    renderer.popLineWidth();
			}
		}
	}
}
