/*
 * Draws a chess board for the session held by the owning BoardView and turns pointer input into
 * moves. handleMouse and handleScroll feed handleDrag, which keeps a small selection state
 * (selected, pressed, the selected square and the pointer position) that render reads to highlight
 * legal targets and to draw a carried piece under the pointer. Moves go through tryMove, which
 * checks legality, applies the move to the Game and notifies the owner's listener. Pixels become
 * board squares through toColumn and toRow, which mirror rows unless the owner reports a flipped
 * board, and the component's width and height follow the board's aspect ratio.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.gear.chess.game.Game;
import com.elvovex.lib.gear.chess.game.Move;
import com.elvovex.lib.gear.chess.game.Piece;
import com.elvovex.lib.gear.chess.game.PieceType;
import com.elvovex.lib.gear.chess.game.Position;
import com.elvovex.lib.gear.chess.game.Square;
import com.elvovex.lib.markup.StyledChar;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.pipeline.ViewFactory;

class BoardRenderer extends AbstractController {
	
	// common fields
	private float cachedSize = 0;
	
	// font mode
	private TextRenderer boardLayer;
	/**
	 * Smaller font for file and rank labels, built together with boardLayer. boardLayer draws
	 * piece glyphs on small boards.
	 */
	private TextRenderer labelLayer;
	/**
	 * Character buffer shared by every label and glyph draw, each of which sets it first.
	 */
	private StyledChar highlights = new StyledChar();
	
	// drag mode
	private boolean dragging;
	/**
	 * Board column and row under the last press, recorded by handleMouse; render gives the piece
	 * on that square a glow while dragging is set.
	 */
	private int dragFromX;
	private int dragFromY;
	
	// drag&drop mode
	private boolean selected;
	/**
	 * Board column and row of the selected piece, in the same coordinates as Position.getPiece;
	 * meaningful only while selected is true.
	 */
	private int selectedX;
	private int selectedY;

	/**
	 * True while a selected piece follows the pointer; render then skips it on its square and
	 * draws it last, centred on pointerX and pointerY, which are view pixels rather than board
	 * squares.
	 */
	private boolean pressed;
	private int pointerX;
	private int pointerY;

	/**
	 * Tile surfaces indexed by color ordinal, then piece type ordinal. The array is shared with
	 * BoardView, so tiles stored into it after an image load appear on the next render.
	 */
	final Surface[][] tiles;
	final BoardView owner;
	
	BoardRenderer(BoardView owner, Surface[][] tiles) {
		this.owner = owner;
		this.tiles = tiles;
	}
	
	@Override
	public int getPreferredWidth() {
		return 0; // needs no specific width
	}
	
	/**
	 * Keeps the board's aspect ratio with integer division: an 8 by 8 board at height 400 gives
	 * width 400, and a board 10 wide by 8 high gives 500. Without a session, or with zero rows, it
	 * reports 0.
	 */
	@Override
	public int getWidthAt(int height) {
		if (owner.session != null) {
			Position board = ((Game)owner.session.getMatch()).getBoard();
			if (board.getHeight() != 0) {
				return (board.getWidth()*height) / board.getHeight();
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}
	
	@Override
	public int getPreferredHeight() {
		return 0; // needs no specific height
	}
	
	/**
	 * Mirror of getWidthAt: width scaled by rows over columns, truncated, or 0 when there is no
	 * session or no columns.
	 */
	@Override
	public int getHeightAt(int width) {
		if (owner.session != null) {
			Position board = ((Game)owner.session.getMatch()).getBoard();
			if (board.getWidth() != 0) {
				return (board.getHeight()*width) / board.getWidth();
			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}
	
	/**
	 * Maps a view x to a column using whole-pixel cell widths, then clamps it to the board. On a
	 * 400-pixel, 8-column view x=130 gives 130/50 = 2, and points past the edge land on the last
	 * column. Reads owner.session with no null check, so callers must ensure a session exists.
	 */
	private int toColumn(int x) {
    	Position board = ((Game)owner.session.getMatch()).getBoard();
    	if (board.getWidth() != 0) {
        	int cellWidth = getWidth() / board.getWidth();
        	if (cellWidth != 0) {
        		return MathUtil.clamp( x / cellWidth, 0, board.getWidth()-1);
        	} else {
        		return 0;
        	}
    	} else {
    		return 0;
    	}
	}
	
	/**
	 * Maps a view y to a board row. Unless the board is flipped, y is mirrored first so that row 0
	 * is at the bottom: on a 400-pixel, 8-row view y=10 becomes 389, giving row 7. Clamped like
	 * toColumn, and it likewise needs a session.
	 */
	private int toRow(int y) {
		if (!owner.isBoardFlipped()) {
			y = (getHeight() - y - 1);
		}
    	Position board = ((Game)owner.session.getMatch()).getBoard();
    	if (board.getHeight() != 0) {
        	int cellHeight = getHeight() / board.getHeight();
        	if (cellHeight != 0) {
        		return MathUtil.clamp( y / cellHeight, 0, board.getHeight()-1);
        	} else {
        		return 0;
        	}
    	} else {
    		return 0;
    	}
	}
	
	@Override
	public boolean handleMouse(boolean pressed, boolean hold, int x, int y, Gesture gesture) {
		if (owner.session != null) {
			// handleDrag returns true on every path, so whenever a session is set each call
			// records the pressed square as the drag origin that render uses for the glow; that
			// square comes from x and y, not from the gesture point.
			if (this.handleDrag(pressed, hold, x, y, gesture)) {
	        	this.dragging = true;
	    		this.dragFromX = toColumn(x);
	    		this.dragFromY = toRow(y);
	    		return true;
			} else {
				this.dragging = false;
				return false;
			}
		} else {
			this.dragging = false;
			return false;
		}
	}
	
	@Override
	public boolean handleScroll(int pointer, boolean hold, float pressure, int x, int y, Gesture gesture) {
		if (owner.session != null) {
			// Scroll input reuses the drag logic, passing hold as the pressed flag and false as
			// hold, so releasing the hold drops a piece that is being carried.
			return this.handleDrag(hold, false, x, y, gesture);
		} else {
			return false;
		}
	}
	
	/**
	 * Selection state machine. With nothing selected, a drag on a movable piece picks it up
	 * (pressed set) and a tap selects it. A carried piece follows the pointer until release drops
	 * it on the square under x and y, and after a tap selection the next tap moves, deselects or
	 * reselects. Pick-up squares come from the gesture point passed through getPaddingX and
	 * getPaddingY, while drop and tap targets come from x and y.
	 */
	private boolean handleDrag(boolean pressed, boolean hold, int x, int y, Gesture gesture) {
		int column = toColumn(x);
		int row = toRow(y);
		if (selected) {
			if (this.pressed) {
				if (pressed || hold) {
					// user is still dragging the piece
					pointerX = x;
					pointerY = y;
				} else {
					// dropped piece here
					tryMove(selectedX, selectedY, column, row);
					// The selection is cleared whether or not tryMove accepted the drop, so an
					// illegal drop leaves the piece on its square with nothing selected.
					selected = false;
					this.pressed = false;
				}
			} else {
				if (gesture.hasGesture()) {
					// Tapping the selected square again only deselects it.
					if ((selectedX == column) && (selectedY == row)) {
						// same place clicked, move and piece stays where it is
						selected = false;
						this.pressed = false;
					} else if (tryMove(selectedX, selectedY, column, row)) {
						// move possible, piece deselected
						selected = false;
						this.pressed = false;
					} else {
						// no move possible, try the clicked piece instead
						Piece piece = ((Game)owner.session.getMatch()).getBoard().getPiece(column, row);
						// An illegal target holding another movable piece switches the selection
						// to that piece; tapping any other square keeps the current selection.
						if (piece != Piece.NONE && owner.isMovable(piece)) {
							// select new piece
	        				selected = true;
	        				selectedX = column;
	        				selectedY = row;
	           				this.pressed = false;
						}
					}
				} else if (gesture.isDragging()) {
					// A drag that starts while a piece is only tap-selected picks up whatever
					// movable piece sits under the gesture point, replacing the selection.
					column = toColumn(getPaddingX(gesture.getPoint().getX(), gesture.getPoint().getY()));
					row = toRow(getPaddingY(gesture.getPoint().getX(), gesture.getPoint().getY()));
					Piece piece = ((Game)owner.session.getMatch()).getBoard().getPiece(column, row);
					if (piece != Piece.NONE && owner.isMovable(piece)) {
						// start dragging, piece selected
						selected = true;
						selectedX = column;
						selectedY = row;
            			this.pressed = true;
            			pointerX = x;
            			pointerY = y;
					}
				}
			}
		} else {
			// nothing selected, check for click
			column = toColumn(getPaddingX(gesture.getPoint().getX(), gesture.getPoint().getY()));
			row = toRow(getPaddingY(gesture.getPoint().getX(), gesture.getPoint().getY()));
			Piece piece = ((Game)owner.session.getMatch()).getBoard().getPiece(column, row);
			if (piece != Piece.NONE && owner.isMovable(piece)) {
				if (gesture.isDragging()) {
					// start dragging
					selected = true;
					selectedX = column;
					selectedY = row;
	    			this.pressed = true;
	    			pointerX = x;
	    			pointerY = y;
				} else if (gesture.hasGesture()) {
	   				// got selected
					selected = true;
					selectedX = column;
					selectedY = row;
	    			this.pressed = false;
				}
			}
		}
		
		return true;
	}
	
	@Override
	public void layout() {
		// Clears all interaction state on each layout, so no selection, carried piece or glow
		// outlives a relayout.
		dragging = false;
		selected = false;
		pressed = false;
	}
	
	/**
	 * Builds a move from board squares and applies it only if the current position accepts it as
	 * legal. A pawn moving to row 0 or to the last row (7 on an 8-row board) promotes to
	 * owner.pieceStyle; every other move carries Move.DEFAULT_PROMOTION. An exception from
	 * applying the move or from notifying owner.listener is logged and returns false.
	 */
	private boolean tryMove(int x1, int y1, int x2, int y2) {
		if (owner.session != null) {
    		Game game = (Game)owner.session.getMatch();
    		Position position = game.getBoard();
    		Piece piece = position.getPiece(x1, y1);
    		PieceType promotion;
    		if ((piece != Piece.NONE) && (piece.getType() == PieceType.PAWN) && (y2 == 0 || y2 == position.getHeight()-1)) {
    			promotion = owner.pieceStyle; 
			} else {
				promotion = Move.DEFAULT_PROMOTION;
			}
    		Move move = Move.of(position, x1, y1, x2, y2, promotion);
    		if (move.isLegal(game.getBoard())) {
    			// our move
    			try {
        			game.makeMove(move);
        			owner.listener.moveMade(x1, y1, x2, y2);
        			return true;
    			} catch (Exception ex) {
    				Log.error("Error applying the move.");
    				return false;
    			}
    		} else {
    			return false;
    		}
		} else {
			return false;
		}
	}
	
	/**
	 * Paints in layers, each over the last: background fill, dark squares, last-move squares, the
	 * selection and its legal targets, file letters, rank digits, pieces, and finally the carried
	 * piece. Nothing is drawn without a session or for a board with zero width or height.
	 */
	@Override
	public void render(Renderer renderer) {
		if (owner.session != null) {
			Game game = (Game)owner.session.getMatch();
			Position board = game.getBoard();
			if ((board.getWidth() != 0) && (board.getHeight() != 0)) {
				final boolean boardFlipped = owner.isBoardFlipped();
				final float boardWidth = getWidth();
				final float boardHeight = getHeight();
				// Cells are float-sized so the grid spans the whole view; 8 columns in 404 pixels
				// gives 50.5 each.
				final float cellWidth = boardWidth / board.getWidth();
				final float cellHeight = boardHeight / board.getHeight();
				final float labelPaddingX = cellWidth / 15.0f;
				final float labelPaddingY = cellWidth / 40.0f;
				// Pieces take 85 percent of a cell and are centred in it. drawPiece uses this
				// width to choose between font glyphs and image tiles.
				final int pieceWidth = MathUtil.round(cellWidth*0.85f);
				final int pieceHeight = MathUtil.round(cellHeight*0.85f);
				final int background = 0xFFFFCE9E;
				final int backgroundTextLight = ArgbColors.lerp(0.20f, background, 0xFFFFFFFF);
				final int backgroundHighlight = 0xFFD18B47;
				final int backgroundTextDark = ArgbColors.lerp(0.10f, backgroundHighlight, 0xFF000000);
				final int highlightNormal = 0x8000FF00;
				final int selectedCastlingOther = 0x8000589B;
				final int selectedCastlingHuman = 0x80FF0000;
				// Glyph size is 58 percent of cell height and label size a third of that, so a
				// 48-pixel cell gives 27.84 and 9.28.
				final float fontSize = cellHeight * 0.58f;
				// Both text layers are built on the first render and rebuilt only when the font
				// size changes; otherwise the cached renderers are reused.
				if ((boardLayer == null) || (fontSize != cachedSize)) {
					// reload font if changed since we need a ratio
					cachedSize = fontSize;
					boardLayer = ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), fontSize); // rescale width font
					labelLayer = CachedText.create(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), fontSize / 3.0f), TextEffects.create().enableShadow());
				}
	
				// fill the whole panel with the background
				renderer.fillRect(0, 0, boardWidth, boardHeight, background);
				
				// draw background (background, last move, selected move)
				for (int row=0; row<board.getHeight(); row++) {
					for (int column=0; column<board.getWidth(); column++) {
						float x = column * cellWidth;
						// this little thing with the y-coordinates mirrors positions
						// on top of black playing the board (white at the bottom)
						float y = ((boardFlipped) ? row : (board.getHeight()-row-1)) * cellHeight;
						
						// draw checkered board
						if (((column + row) & 1) == 0) {
							// Squares whose column plus row is even, such as (0,0), get
							// backgroundHighlight; the rest keep the background fill from above.
							renderer.fillRect(x, y, cellWidth, cellHeight, backgroundHighlight);
						}
						
						// highlight the last move
						Move lastMove = game.getLastMove();
						// The from and to squares of the last move are tinted with
						// selectedCastlingHuman when the player now to move has info, and with
						// selectedCastlingOther otherwise.
						if (lastMove != null) {
							// last move highlighted
							if (((column == lastMove.getFromFile()) && (row == lastMove.getFromRank())) ||
									((column == lastMove.getToFile()) && (row == lastMove.getToRank()))) {
								int selectedCastling = (game.getPlayer(board.getSideToMove()).hasInfo()) ? selectedCastlingHuman : selectedCastlingOther;
								renderer.fillRect(x, y, cellWidth, cellHeight, selectedCastling);											
							}
						}
						
						// draw highlight if selected (legal move)
						if (selected) {
							// The selected square and every square Position.isLegalMove accepts
							// from it get the same translucent tint.
							if ((column == selectedX) && (row == selectedY)) {
								renderer.fillRect(x, y, cellWidth, cellHeight, highlightNormal);
							} else if (board.isLegalMove(selectedX, selectedY, column, row)) {
								renderer.fillRect(x, y, cellWidth, cellHeight, highlightNormal);
							}
						}
					}
				}
				
				// draw file letters "a, b, c, ...
				for (int row=0; row<board.getWidth(); row++) {
					// The loop variable walks columns. Each file letter sits in its column's cell
					// on the bottom screen row, its bottom labelPaddingY above the view's lower
					// edge. Its colour comes from the parity of the column plus the last rank
					// index, whichever way the board is flipped.
					int column = row;
					int matrix = board.getHeight()-1/*last rank*/;
					highlights.set(Square.fileLetter(column));
					final int color = ((column + matrix) & 1) != 0 ? backgroundTextLight : backgroundTextDark;
					final int pixelX = MathUtil.round((row * cellWidth) - labelPaddingX);
					final int pixelY = MathUtil.round(((board.getHeight() - 1) * cellHeight) + cellHeight - labelLayer.get() - labelPaddingY);
					final int pixelWidth = MathUtil.round(cellWidth);
					final int pixelHeight = labelLayer.get();
					labelLayer.draw(renderer, highlights, color, pixelX, pixelY, pixelWidth, pixelHeight, KerningMode.POPULAR_OPPOSITE, KerningMode.POPULAR);
				}
				
				// draw rank numbers "1, 2, 3..."
				for (int row=0; row<board.getHeight(); row++) {
					int column = 0;
					// matrix is the rank shown on this screen row, mirrored the same way as the
					// squares: unflipped, screen row 0 shows rank index 7 on an 8-row board.
					// Digits go in the top-left corner of column 0.
					int matrix = (boardFlipped) ? row : board.getHeight()-row-1;
					highlights.set(Square.rankDigit(matrix));
					final int color = ((column + matrix) & 1) == 0 ? backgroundTextLight : backgroundTextDark;
					final int pixelX = MathUtil.round(labelPaddingX / 2.0f);
					final int pixelY = MathUtil.round((row * cellHeight) + labelPaddingY);
					final int pixelWidth = MathUtil.round(cellWidth);
					final int pixelHeight = labelLayer.get();
					labelLayer.draw(renderer, highlights, color, pixelX, pixelY, pixelWidth, pixelHeight, KerningMode.POPULAR, KerningMode.POPULAR);
				}
				
				// draw pieces
				for (int row=0; row<board.getHeight(); row++) {
					for (int column=0; column<board.getWidth(); column++) {
						Piece piece = board.getPiece(column, row);
						if (piece != Piece.NONE) {
							// if moving by hand the draw last so tile remains on top
							if (!(this.pressed && (selectedX == column) && (selectedY == row))) {
								// Centres the piece in its cell. With 40-pixel cells and 34-pixel
								// pieces, column 2 gives x = 80 + 3 = 83; unflipped on a 320-pixel
								// view, row 0 gives y = 320 - 0 + 3 - 40 = 283, inside the bottom
								// cell.
								int x = MathUtil.round((column * cellWidth) + ((cellWidth - pieceWidth)/2.0f));
								// this little thing with the y-coordinates mirrors positions
								// on top the black playing the board (white at the bottom)
								int y = (boardFlipped) ? MathUtil.round((row * cellHeight) + ((cellHeight - pieceHeight)/2.0f)) :
									MathUtil.round(boardHeight - (row * cellHeight) + ((cellHeight - pieceHeight)/2.0f) - cellHeight);
								drawPiece(renderer, piece, x, y, pieceWidth, pieceHeight);
								// draw "glow" effect for pieces that can be moved
								if (dragging && (column == dragFromX) && (row == dragFromY) && owner.isMovable(piece)) {
									// Draws the same piece again with additive blending at 18
									// percent alpha over the first draw, then pops the pushed
									// state and presents.
									renderer.setBlendType(Blend.ADD);
									renderer.pushAlpha(0.18f);
									drawPiece(renderer, piece, x, y, pieceWidth, pieceHeight);
									renderer.popState();
									renderer.present();
								}
							}
						}
					}
				}
				
				// draw dragged piece if pieces have been moved by hand
				if (pressed) {
					// Drawn after all other pieces so the carried piece stays on top, centred on
					// the pointer rather than snapped to a cell.
					Piece piece = board.getPiece(selectedX, selectedY);
					drawPiece(renderer, piece, pointerX - (pieceWidth/2), pointerY - (pieceHeight/2), pieceWidth, pieceHeight);
				}
			}
		}
	}
	
	/**
	 * Pieces 24 pixels wide or less are drawn as font glyphs in the piece colour's RGB; wider
	 * pieces use image tiles looked up by color ordinal and type ordinal. A 28-pixel cell gives a
	 * 24-pixel piece and therefore a glyph.
	 */
	private void drawPiece(Renderer renderer, Piece piece, int x, int y, int width, int height) {
		if (width <= 24) {
			// small board we use fonts
			boardLayer.draw(renderer, highlights.set(piece.getType().getDefaultSymbol()), piece.getColor().getRgb(), x, y, width, height, KerningMode.CENTRED, KerningMode.POPULAR);
		} else {
			// larger board is drawn with tiles
			tiles[piece.getColor().ordinal()][piece.getType().ordinal()].draw(renderer, x, y, width, height);
		}
	}
	
}
