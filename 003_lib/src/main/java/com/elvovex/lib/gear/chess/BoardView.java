/*
 * Chess board component holding the game session, move listener, promotion piece and flip flag,
 * which BoardRenderer reads through package access. The constructor creates the tile array and
 * either splits a supplied piece image into it at once or fills it with empty surfaces. In the
 * second case it passes a BoardImageCallback to ChessAppModule.show, whose success splits the
 * image into the same array. The renderer shares that array, so a later split shows up on its next
 * render.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.gear.chess.game.Color;
import com.elvovex.lib.gear.chess.game.Game;
import com.elvovex.lib.gear.chess.game.GameStatus;
import com.elvovex.lib.gear.chess.game.Move;
import com.elvovex.lib.gear.chess.game.Piece;
import com.elvovex.lib.gear.chess.game.PieceType;
import com.elvovex.lib.gear.chess.game.Position;
import com.elvovex.lib.gear.game.match.record.MoveRecord;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class BoardView extends BoardViewBase {

	private Component renderer;
	
	// game session
	MoveRecord session;
	
	// piece to promote pawns to
	PieceType pieceStyle = Move.DEFAULT_PROMOTION;
	private boolean flipped = false;
	
	// listener
	MoveListener listener;
	
	public BoardView(ViewHolder imageHolder) {
		this(Environment.DEFAULT, imageHolder);
	}

	public BoardView(ViewCache viewCache, ViewHolder imageHolder) {
		super(viewCache);
		// One tile per color and piece type, indexed by Color ordinal then PieceType ordinal, the
		// same order drawPiece reads them in.
		Surface[][] tiles = new Surface[Color.getAll().length][PieceType.getValues().length]; 
		if (imageHolder == null) {
			for (int r=0; r<tiles.length; r++) {
				for (int c=0; c<tiles[0].length; c++) {
					tiles[r][c] = GuiFactory.createEmpty();
				}	
			}
			// tiles are filled in once the image is loaded
			ChessAppModule.show(new BoardImageCallback(this, tiles));
		} else {
			splitImage(imageHolder, tiles);	
		}
		this.renderer = new BoardRenderer(this, tiles);
	}	
	
	@Override
	public Component getView() {
		return renderer;
	}
	
	@Override
	public void setListener(MoveListener listener) {
		this.listener = listener;
	}

	@Override
	public void setSession(MoveRecord session) {
		this.session = session;
	}

	/**
	 * A piece is movable only while the game is READY, the piece belongs to the side to move, and
	 * that side's player has info. Requires a session.
	 */
	boolean isMovable(Piece piece) {
    	Game game = (Game)session.getMatch();
    	Position position = game.getBoard();
		return (game.getStatus() == GameStatus.READY && piece.getColor() == position.getSideToMove() && game.getPlayer(piece.getColor()).hasInfo());
	}
	
	/**
	 * XOR of the user's flip flag with whether player 0 lacks info: unflipped with player 0
	 * lacking info gives true, and setting flipped then turns the result back to false.
	 */
	final boolean isBoardFlipped() {
		return flipped ^ !((Game)session.getMatch()).getPlayer(0).hasInfo();
	}
	
	@Override
	public void setPieceStyle(PieceType pieceStyle) {
		this.pieceStyle = pieceStyle;
	}
	
	@Override
	public void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}

	/**
	 * Cuts the image into a grid with one column per piece type and one row per color, using
	 * integer tile sizes: a 600 by 200 image over 6 types and 2 colors gives 100 by 100 tiles, and
	 * leftover pixels at the right or bottom go unused. Entries are replaced in place, so any
	 * holder of this array sees the new tiles.
	 */
	final void splitImage(ViewHolder imageHolder, Surface[][] tiles) {
		int tileWidth = imageHolder.getWrapped().getWidth() / tiles[0].length;
		int tileHeight = imageHolder.getWrapped().getHeight() / tiles.length;
		for (int r=0; r<tiles.length; r++) {
			for (int c=0; c<tiles[0].length; c++) {
				tiles[r][c] = new OffsetPanel(imageHolder.getWrapped(), c*tileWidth, r*tileHeight, tileWidth, tileHeight);
			}	
		}
	}
	
}
