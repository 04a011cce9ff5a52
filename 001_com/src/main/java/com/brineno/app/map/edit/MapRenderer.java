package com.brineno.app.map.edit;

import com.brineno.app.manual.Session;
import com.brineno.app.action.ConvoyOrder;
import com.brineno.app.action.MoveEvent;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.MapImage;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.map.WorldMap;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.orders.EventRefOrder;
import com.brineno.app.orders.PathMoveOrder;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.geometry.Point2;

/**
 * Draws the game map of a session at map scale (one unit a pixel; the zoom view scales it) and
 * keeps what the map shows besides the world: the selected province and piece, the highlighted
 * provinces (move targets), the province under the pointer, and the display flags (borders,
 * shadow, corners, grid). Provinces are filled with their owner's nation colour; pieces are drawn
 * at their province's move point. Written from its callers (MapScroller, MapInputHandler,
 * MapClickListener).
 */
final class MapRenderer {

	/** Water and unowned land. */
	private static final int WATER_COLOR = 0xFF6DCFF6;
	private static final int LAND_COLOR = 0xFFE8E8E8;
	private static final int BORDER_COLOR = 0x80000000;
	private static final int GRID_COLOR = 0x30000000;
	/** Highlighted provinces (targets): white, brighter in move mode. */
	private static final int HIGHLIGHT_COLOR = 0x50FFFFFF;
	private static final int MOVE_HIGHLIGHT_COLOR = 0x80FFFFFF;
	private static final int SELECTED_COLOR = 0xFFFFFFFF;
	private static final int HOVER_COLOR = 0xA0FFFFFF;
	private static final int CORNER_COLOR = 0xFFFF0000;
	/** Grid spacing in map units. */
	private static final int GRID_STEP = 100;
	/** Size of a piece marker in map units. */
	private static final int PIECE_SIZE = 8;
	/** Blink period of the selected piece's marker, in frames. */
	private static final int BLINK_FRAMES = 30;

	private final Session session;

	/** Provinces in drawing order (built by rebuildIndex) and the world they are of. */
	private Province[] index = new Province[0];
	private World world;
	/** Fill colour of each indexed province (built by rebuild/refresh). */
	private int[] colors = new int[0];
	private boolean loaded = false;
	private int revision = 0;

	private Province selected;
	private Snapshot snapshot;
	private Province hover;
	private final ObjectList highlights = new ObjectList(16);

	private boolean active = true;
	private boolean bordersVisible = true;
	private boolean shadowsVisible = true;
	private boolean cornersVisible = false;
	private boolean gridVisible = false;
	private boolean moveMode = false;
	private boolean paused = false;
	private int frame = 0;

	MapRenderer(Session session) {
		this.session = session;
		rebuild();
	}

	Session getSession() {
		return session;
	}

	/** The map width in map units. */
	int getWidth() {
		return session.getSettings().getConfig().getWidth();
	}

	/** The map height in map units. */
	int getHeight() {
		return session.getSettings().getConfig().getHeight();
	}

	void setActive(boolean active) {
		this.active = active;
		if (!active) {
			this.hover = null;
		}
	}

	// selection

	Province getSelected() {
		return selected;
	}

	void setSelected(Province selected) {
		this.selected = selected;
	}

	/** Clears the selected province and piece. */
	void clearSelection() {
		this.selected = null;
		this.snapshot = null;
	}

	Snapshot getSnapshot() {
		return snapshot;
	}

	void setSnapshot(Snapshot snapshot) {
		this.snapshot = snapshot;
	}

	Province getHover() {
		return hover;
	}

	void setHover(Province hover) {
		// no hover while inactive
		this.hover = active ? hover : null;
	}

	// highlights

	void setHighlighted(Province province) {
		if ((province != null) && !highlights.contains(province)) {
			highlights.add(province);
		}
	}

	boolean isHighlighted(Province province) {
		return highlights.contains(province);
	}

	void clearHighlights() {
		highlights.clear();
	}

	/** Clears what is drawn over the map: the highlights and the hover. */
	void clearOverlays() {
		highlights.clear();
		hover = null;
	}

	// display flags

	void setBordersVisible(boolean visible) {
		this.bordersVisible = visible;
	}

	void setShadowsVisible(boolean visible) {
		this.shadowsVisible = visible;
	}

	boolean isCornersVisible() {
		return cornersVisible;
	}

	void setCornersVisible(boolean visible) {
		this.cornersVisible = visible;
	}

	boolean isGridVisible() {
		return gridVisible;
	}

	void setGridVisible(boolean visible) {
		this.gridVisible = visible;
	}

	/** In move mode the targets of the selected piece are drawn brighter. */
	void setMoveMode(boolean moveMode) {
		this.moveMode = moveMode;
	}

	/** While paused the frame counter (the blinking selection) stands still. */
	void setPaused(boolean paused) {
		this.paused = paused;
	}

	/** Advances the frame counter by one frame unless paused. */
	void advanceFrame() {
		if (!paused) {
			frame++;
		}
	}

	// world

	/**
	 * The number of rebuilds so far; it changes whenever the shown state was rebuilt.
	 */
	int getRevision() {
		return revision;
	}

	boolean isLoaded() {
		return loaded;
	}

	/** Recomputes the province colours from the current owners. */
	void refresh() {
		int[] fills = new int[index.length];
		for (int i = 0; i < index.length; i++) {
			fills[i] = colorOf(index[i]);
		}
		colors = fills;
	}

	/** Rebuilds the province index and the colours. */
	void rebuild() {
		rebuildIndex();
		refresh();
		revision++;
	}

	/** Collects the world's provinces in map order. */
	void rebuildIndex() {
		world = (World) session.getWorld();
		MapState map = world.getTiles();
		Province[] provinces = new Province[map.getItemCount()];
		for (int i = 0; i < provinces.length; i++) {
			provinces[i] = map.getItem(i);
		}
		index = provinces;
		loaded = true;
	}

	/**
	 * Rebuilds when the session shows another world or its map gained or lost provinces (the
	 * editor switches between its parts and draws or deletes provinces).
	 */
	private void follow() {
		MapState map = ((World) session.getWorld()).getTiles();
		if ((world != session.getWorld()) || (map.getItemCount() != index.length)) {
			rebuild();
		}
	}

	/** Resets to the current game: nothing selected, highlighted or hovered; all rebuilt. */
	void reset() {
		clearSelection();
		clearOverlays();
		moveMode = false;
		rebuild();
	}

	/**
	 * The province at the given map position or null: the first province whose look contains it.
	 */
	Province getProvinceAt(int x, int y) {
		follow();
		for (int i = 0; i < index.length; i++) {
			WorldMap look = session.getSettings().getWorldMap(index[i]);
			if ((look != null) && look.isInBounds(x, y)) {
				return index[i];
			}
		}
		return null;
	}

	/**
	 * The province an order is shown at: a move's destination, the piece of a played move or
	 * convoy event; otherwise the selected province (null when none).
	 */
	Province getProvinceFor(Order order) {
		World world = (World) session.getWorld();
		if (order instanceof PathMoveOrder) {
			Province[] path = ((PathMoveOrder) order).resolvePath(world);
			if ((path != null) && (path.length > 0)) {
				return path[path.length - 1];
			}
			Snapshot unit = ((PathMoveOrder) order).resolveTarget(world);
			return (unit != null) ? unit.map.getLocation() : null;
		}
		if (order instanceof EventRefOrder) {
			Message event = ((EventRefOrder) order).getEvent(world);
			Snapshot piece = null;
			if (event instanceof MoveEvent) {
				piece = ((MoveEvent) event).getActivePiece(world);
			} else if (event instanceof ConvoyOrder) {
				piece = ((ConvoyOrder) event).resolveTarget(world);
			}
			if (piece != null) {
				return piece.map.getLocation();
			}
		}
		return selected;
	}

	private int colorOf(Province province) {
		if (province.getTerrain().isWater()) {
			return WATER_COLOR;
		}
		Player owner = province.getOwner();
		// the nation's colour is kept in its size field
		return (owner != null) ? owner.getNation().getSize() : LAND_COLOR;
	}

	// drawing

	/**
	 * Draws the part of the map between left..right and top..bottom (map units): shadow, provinces,
	 * borders, highlights, selection, hover, pieces, then the corners and the grid when shown.
	 */
	void drawRegion(Renderer g, int left, int right, int top, int bottom) {
		follow();
		// the owners as they are now: skipped events and a seat change reach the board by no call
		refresh();
		MapImage config = session.getSettings().getConfig();
		if (shadowsVisible && (config.getShadowBlock() != null)) {
			config.getShadowBlock().draw(g, 0, 0, config.getWidth(), config.getHeight());
		}

		int[] fills = colors;
		for (int i = 0; (i < index.length) && (i < fills.length); i++) {
			WorldMap look = session.getSettings().getWorldMap(index[i]);
			if (look != null) {
				g.fillPath(look.getView(), fills[i]);
				if (bordersVisible) {
					g.strokePath(look.getView(), BORDER_COLOR);
				}
			}
		}

		for (int i = 0; i < highlights.size(); i++) {
			WorldMap look = session.getSettings().getWorldMap((Province) highlights.get(i));
			if (look != null) {
				g.fillPath(look.getView(), moveMode ? MOVE_HIGHLIGHT_COLOR : HIGHLIGHT_COLOR);
			}
		}
		if (selected != null) {
			WorldMap look = session.getSettings().getWorldMap(selected);
			if (look != null) {
				g.strokePath(look.getView(), SELECTED_COLOR);
			}
		}
		if ((hover != null) && (hover != selected)) {
			WorldMap look = session.getSettings().getWorldMap(hover);
			if (look != null) {
				g.strokePath(look.getView(), HOVER_COLOR);
			}
		}

		drawPieces(g);

		if (cornersVisible) {
			for (int i = 0; i < index.length; i++) {
				WorldMap look = session.getSettings().getWorldMap(index[i]);
				if (look != null) {
					for (int c = 0; c < look.getTileCount(); c++) {
						Point2 corner = look.getTileAt(c);
						g.fillRect(corner.getX() - 1, corner.getY() - 1, 3, 3, CORNER_COLOR);
					}
				}
			}
		}

		if (gridVisible) {
			for (int x = (left / GRID_STEP) * GRID_STEP; x <= right; x += GRID_STEP) {
				g.fillRect(x, top, 1, bottom - top, GRID_COLOR);
			}
			for (int y = (top / GRID_STEP) * GRID_STEP; y <= bottom; y += GRID_STEP) {
				g.fillRect(left, y, right - left, 1, GRID_COLOR);
			}
		}
	}

	/**
	 * One marker per piece in the owner's nation colour at its province's move point, stacked to the
	 * right; the selected piece gets a blinking frame.
	 */
	private void drawPieces(Renderer g) {
		for (int i = 0; i < index.length; i++) {
			Province province = index[i];
			WorldMap look = session.getSettings().getWorldMap(province);
			if ((look == null) || (look.getTemperature() == null)) {
				continue;
			}
			int x = look.getTemperature().getX();
			int y = look.getTemperature().getY();
			for (int p = 0; p < province.getPieceCount(); p++) {
				Snapshot piece = province.getPiece(p);
				int color = LAND_COLOR;
				if (piece.hasOwnership && (piece.ownership.getOwner() != null)) {
					color = piece.ownership.getOwner().getNation().getSize();
				}
				int px = x + p * (PIECE_SIZE + 2) - PIECE_SIZE / 2;
				int py = y - PIECE_SIZE / 2;
				g.fillRect(px, py, PIECE_SIZE, PIECE_SIZE, 0xFF000000 | color);
				g.strokeRect(px, py, PIECE_SIZE, PIECE_SIZE, BORDER_COLOR);
				if ((piece == snapshot) && ((frame / BLINK_FRAMES) % 2 == 0)) {
					g.strokeRect(px - 2, py - 2, PIECE_SIZE + 4, PIECE_SIZE + 4, SELECTED_COLOR);
				}
			}
		}
	}
}
