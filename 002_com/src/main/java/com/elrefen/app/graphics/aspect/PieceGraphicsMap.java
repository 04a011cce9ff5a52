/*
 * Keeps one PieceGraphics per PieceAction in an IndexedMap created with room for every action; get
 * and set read and write entries by action. The GraphicsRoot load, unload and dispose calls do
 * nothing here, so the stored graphics are not loaded through this map.
 */
package com.elrefen.app.graphics.aspect;

import com.elrefen.app.core.game.board.model.piece.PieceGraphics;
import com.elvovex.lib.boot.app.graphics.scene.GraphicsRoot;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.common.codec.collection.IndexedMap;

/**
 * A map of piece graphics.
 */
public final class PieceGraphicsMap implements GraphicsRoot {

	public static final ObjectCodec serializer = new PieceGraphicsMapSerializer();
	
	// serialized

	IndexedMap graphics;

	// further initialization

	PieceGraphicsMap() {
	}

	public static PieceGraphicsMap create() {
		PieceGraphicsMap result = new PieceGraphicsMap();
		result.graphics = new IndexedMap(PieceAction.getAll().length);
		return result;
	}

	public PieceGraphics get(PieceAction action) {
		return (PieceGraphics)graphics.get(action);
	}

	public void set(PieceAction action, PieceGraphics graphic) {
		graphics.put(action, graphic);
	}
	
	// GraphicsRoot

	@Override
	public void load() {
	}

	@Override
	public void unload() {
	}

	public void dispose() {
	}

}
