package com.elvovex.lib.movie;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.SubBitmap;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.geometry.Size;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.math.MathUtil;

/**
 * A movie whose cells cut their frames out of a bitmap (the symbol). An optional timeline groups
 * the cells into layers for editing. To draw it, the symbol is made into a texture and the movie
 * into a SpriteLayer (createRenderer); retaining the movie does so with the default scale mode.
 */
public final class MovieFrame extends AbstractMovie {

	/** The layers (tracks) of the cells, or null if the movie has none. */
	Timeline layers;

	/** The texture made of the symbol by the last createRenderer, or null after the symbol changed. */
	ResultHolder source;

	/** The renderer used while the movie is retained. */
	private SpriteLayer renderer;
	private ScaleSettings rendererTexture;
	private int retainCount;

	/** Offset added to the drawing position (see setOffsetX/setOffsetY). */
	private int offsetX;
	private int offsetY;

	/**
	 * A movie showing the whole bitmap as one still cell.
	 */
	public static MovieFrame create(Bitmap symbol) {
		return new MovieFrame(symbol);
	}

	/**
	 * A movie of the given frame size, played once or looped forever, with room for cellCount cells.
	 */
	public static MovieFrame create(Bitmap symbol, int width, int height, boolean loop, int cellCount) {
		return create(symbol, width, height, loop ? Integer.MAX_VALUE : 1, cellCount);
	}

	/**
	 * A movie of the given frame size and repeat count ({@link Integer#MAX_VALUE} repeats forever).
	 */
	public static MovieFrame create(Bitmap symbol, int width, int height, int repeatCount, int cellCount) {
		return create(symbol, width, height, repeatCount, 0, 0, cellCount);
	}

	/**
	 * A movie of the given frame size, repeat count and margins (the parts before and after the
	 * repeated sequence).
	 */
	public static MovieFrame create(Bitmap symbol, int width, int height, int repeatCount, int leftMargin, int rightMargin, int cellCount) {
		return new MovieFrame(symbol, width, height, repeatCount, leftMargin, rightMargin, cellCount);
	}

	private MovieFrame(Bitmap symbol) {
		super(symbol, false);
	}

	private MovieFrame(Bitmap symbol, int width, int height, int repeatCount, int leftMargin, int rightMargin, int cellCount) {
		super(symbol, width, height, repeatCount, leftMargin, rightMargin, cellCount);
	}

	/**
	 * Returns the symbol bitmap if the movie is just that image (one cell showing the whole bitmap
	 * in its own size, no layers), else null.
	 */
	public Bitmap getImage() {
		Bitmap bitmap = (Bitmap)symbol;
		if ((bitmap == null) || (layers != null) || (cells.size() != 1)) {
			return null;
		}
		Placement cell = getCell(0);
		int w = bitmap.getWidth5();
		int h = bitmap.getHeight5();
		if ((width == w) && (height == h) && (cell.x0 == 0) && (cell.y0 == 0) && (cell.width == w) && (cell.height == h)
				&& (cell.x1 == 0) && (cell.y1 == 0) && (cell.targetWidth == w) && (cell.targetHeight == h)) {
			return bitmap;
		}
		return null;
	}

	/**
	 * Returns a copy of the symbol region the cell at the index shows (in the symbol's own size,
	 * not scaled to the cell's target size).
	 */
	public Bitmap getFrame(int index) {
		Placement cell = getCell(index);
		return ((Bitmap)symbol).crop(cell.x0, cell.y0, cell.width, cell.height);
	}

	/**
	 * True if the movie has layers.
	 */
	public boolean hasLayers() {
		return layers != null;
	}

	/**
	 * Returns the layers, or null if the movie has none.
	 */
	public Timeline getLayers() {
		return layers;
	}

	/**
	 * Sets the layers (null for none).
	 */
	public void setLayers(Timeline layers) {
		this.layers = layers;
	}

	/**
	 * Gives the movie layers (each cell on a layer of its own) if it has none yet.
	 */
	public void enableLayers() {
		if (layers == null) {
			layers = Timeline.create(this, 1);
		}
	}

	/**
	 * Returns a deep copy (symbol, cells and layers), made by encoding and decoding the movie.
	 */
	public MovieFrame copy() {
		try {
			return SpriteCodec.decode(SpriteCodec.encode(this));
		} catch (Exception e) {
			throw new RuntimeBootException(e);
		}
	}

	/**
	 * Replaces the symbol bitmap; the cells keep their positions.
	 */
	public void bind(Bitmap symbol) {
		this.symbol = symbol;
		refresh();
	}

	/**
	 * Forgets the texture made of the symbol, so views fetch it anew.
	 */
	public void refresh() {
		source = null;
	}

	/**
	 * Inserts the cell at the index.
	 */
	public void assignCell(Placement cell, int index) {
		insertCell(cell, index);
	}

	/**
	 * Removes the cell without packing the symbol again.
	 */
	public void removeFrameSilently(Placement cell) {
		removeCell(cell);
	}

	/**
	 * Copies the regions the cells show into a new symbol bitmap, packed 1 pixel apart, and moves
	 * the cells to them. With mergeSameSources, cells showing the same region share one copy of it.
	 */
	public void packFrames(boolean mergeSameSources, boolean refresh) {
		Bitmap bitmap = (Bitmap)symbol;
		int count = cells.size();
		if ((bitmap == null) || (count == 0)) {
			return;
		}

		// one rectangle per cell (or per distinct region)
		ObjectList rects = new ObjectList(count);
		PackRect[] cellRects = new PackRect[count];
		for (int i = 0; i < count; i++) {
			Placement cell = getCell(i);
			PackRect rect = null;
			if (mergeSameSources) {
				for (int j = 0; j < i; j++) {
					if (getCell(j).hasSameSource(cell)) {
						rect = cellRects[j];
						break;
					}
				}
			}
			if (rect == null) {
				rect = new PackRect(MathUtil.max(1, cell.width), MathUtil.max(1, cell.height));
				rects.add(rect);
			}
			cellRects[i] = rect;
		}

		// pack and copy the regions
		Pair packed = RectPacker.pack(rects);
		Size size = (Size)packed.getFirst();
		ObjectList placements = (ObjectList)packed.getSecond();
		Bitmap packedBitmap = Bitmap.blank(size.getWidth(), size.getHeight());
		for (int i = 0; i < count; i++) {
			Placement cell = getCell(i);
			Placement2 placement = null;
			for (int j = 0; j < placements.size(); j++) {
				if (((Placement2)placements.get(j)).rect == cellRects[i]) {
					placement = (Placement2)placements.get(j);
					break;
				}
			}
			if ((cell.width > 0) && (cell.height > 0)) {
				packedBitmap.pasteAt(bitmap.subView(cell.x0, cell.y0, cell.width, cell.height), placement.posX, placement.posY);
			}
			cell.x0 = (short)placement.posX;
			cell.y0 = (short)placement.posY;
		}

		this.symbol = packedBitmap;
		if (refresh) {
			refresh();
		}
	}

	/**
	 * Trims each cell to its visible pixels, merges identical source regions and packs them into
	 * a smaller symbol (merged from the 002 copy). Returns null when the packed symbol would not be
	 * smaller than the current one, an empty movie when no cell has visible pixels, and throws if
	 * any cell scales its source.
	 */
	public MovieFrame compress() {
		Bitmap orig = (Bitmap)symbol;
		int count = cells.size();
		
		// compute the visible region of each cell
		// NOTE that several cells may use the same source region
		ObjectList queue = new ObjectList(count);
		int[] mapping = new int[count];
		for (int i = 0; i < count; i++) {
			Placement cell = getCell(i);
			SubBitmap bitmap = orig.subView(cell.x0, cell.y0, cell.width, cell.height).trimmedView();
			if (bitmap != null) {
				// the visible region within the symbol
				PackedRegion region = new PackedRegion();
				region.x = cell.x0 + bitmap.getOffsetX();
				region.y = cell.y0 + bitmap.getOffsetY();
				region.width = bitmap.getWidth();
				region.height = bitmap.getHeight();
				// add to queue (but only if not yet included!)
				int index = -1;
				// Matching on position and size only; identical pixels at different positions stay
				// separate entries.
				for (int j = 0; j < queue.size(); j++) {
					PackedRegion check = (PackedRegion)queue.get(j);
					if ((check.x == region.x) && (check.y == region.y) && (check.width == region.width) && (check.height == region.height)) {
						index = check.index;
						break;
					}
				}
				if (index == -1) {
					index = queue.size();
					region.index = index;
					queue.add(region);
				}
				mapping[i] = index;
			} else {
				mapping[i] = -1;
			}
		}
		
		// sort queue by size, largest first
		ObjectList sorted = new ObjectList(queue.size());
		while (queue.size() > 0) {
			int index = 0;
			int width = ((PackedRegion)queue.get(0)).width;
			int height = ((PackedRegion)queue.get(0)).height;
			for (int i = 1; i < queue.size(); i++) {
				int v1 = ((PackedRegion)queue.get(i)).width;
				int v2 = ((PackedRegion)queue.get(i)).height;
				// Sorts by height first, then width, so the first item sets the symbol height h for
				// every column.
				if ((v2 > height) || ((v2 == height) && (v1 > width))) {
					index = i;
					width = v1;
					height = v2;
				}
			}
			sorted.add(queue.remove(index));
		}
		queue = sorted;
		
		// we can finish up quickly if no cells at all
		if (queue.size() == 0) {
			return create(Bitmap.EMPTY, Bitmap.EMPTY.getWidth(), Bitmap.EMPTY.getHeight(), false, 0);
		}
		
		// determine positions in the new symbol
		int[] x1 = new int[queue.size()];
		int[] y1 = new int[queue.size()];
		int w = ((PackedRegion)queue.get(0)).width;
		int h = ((PackedRegion)queue.get(0)).height;
		for (int i = 1; i < queue.size(); i++) {
			PackedRegion item = (PackedRegion)queue.get(i);
			boolean place = false;
			// Tries to stack under an earlier item with a 1-pixel gap; item 0 is never a stacking
			// base and is skipped in collision checks.
			for (int j = 1; j < i; j++) {
				PackedRegion itemj = (PackedRegion)queue.get(j);
				int xi = x1[j];
				int yi = y1[j] + itemj.height + 1;
				int wi = item.width;
				int hi = item.height;
				if ((wi <= itemj.width) && (h - yi >= hi)) {
					boolean isFree = true;
					for (int k = 1; k < i; k++) {
						PackedRegion itemk = (PackedRegion)queue.get(k);
						int xk = x1[k];
						int yk = y1[k];
						if ((xi < xk + itemk.width) && (xk < xi + wi) && (yi < yk + itemk.height) && (yk < yi + hi)) {
							isFree = false;
							break;
						}
					}
					if (isFree) {
						x1[i] = xi;
						y1[i] = yi;
						place = true;
						break;
					}
				}
			}
			if (!place) {
				// a new column, 1 pixel apart
				x1[i] = 1 + w;
				y1[i] = 0;
				w += 1 + item.width;
			}
		}
		
		// only use the packed symbol if it is smaller than the original
		if (w * h < orig.getWidth() * orig.getHeight()) {
			Bitmap bank = Bitmap.blank(w, h);
			for (int i = 0; i < queue.size(); i++) {
				PackedRegion item = (PackedRegion)queue.get(i);
				bank.pasteAt(orig.subView(item.x, item.y, item.width, item.height), x1[i], y1[i]);
			}
			
			MovieFrame output = new MovieFrame(bank, width, height, repeatCount, leftMargin, rightMargin, count);
			for (int i = 0; i < count; i++) {
				Placement cell = getCell(i);
				int index = mapping[i];
				if (index >= 0) {
					// find the region with the index
					for (int j = 0; j < queue.size(); j++) {
						PackedRegion out = (PackedRegion)queue.get(j);
						if (out.index == index) {
							if ((cell.width != cell.targetWidth) || (cell.height != cell.targetHeight)) {
								throw new RuntimeBootException("Scaled animation compression not supported yet.");
							}
							// Keeps the visible pixels in place on screen by adding how far
							// trimming moved the source origin.
							int x2 = cell.x1 + (out.x - cell.x0);
							int y2 = cell.y1 + (out.y - cell.y0);
							output.addCell(new Placement(cell.start, cell.length, x2, y2, out.width, out.height, x1[j], y1[j], out.width, out.height, cell.color, cell.saturation, cell.flags));
							break;
						}
					}
				} else {
					// no visible image: an empty cell for the time range
					output.addCell(new Placement(cell.start, cell.length));
				}
			}
			return output;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns a pair of a copy shrunk to the bounding box of all cells and that box's origin
	 * (Point2), this movie with origin 0,0 if the box already fills it, or null if there are no
	 * cells or the box is empty (merged from the 002 copy).
	 */
	public Pair trim() {
		// find bounding box of all cells
		int left = Integer.MAX_VALUE;
		int top = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		int bottom = Integer.MIN_VALUE;
		for (int i = 0; i < cells.size(); i++) {
			Placement p = getCell(i);
			left = MathUtil.min(left, p.x1);
			right = MathUtil.max(right, p.x1 + p.targetWidth);
			top = MathUtil.min(top, p.y1);
			bottom = MathUtil.max(bottom, p.y1 + p.targetHeight);
		}
		
		// only if legal, otherwise return null
		if ((left < right) && (top < bottom)) {
			if ((left != 0) || (right != width) || (top != 0) || (bottom != height)) {
				MovieFrame clip = new MovieFrame((Bitmap)symbol, right - left, bottom - top, repeatCount, leftMargin, rightMargin, cells.size());
				// shift all cells (clip)
				for (int i = 0; i < cells.size(); i++) {
					Placement p = getCell(i);
					clip.addCell(new Placement(p.start, p.length, p.x1 - left, p.y1 - top, p.targetWidth, p.targetHeight, p.x0, p.y0, p.width, p.height, p.color, p.saturation, p.flags));
				}
				return new Pair(clip, Point2.of(left, top));
			} else {
				// same rectangle
				return new Pair(this, Point2.of(0, 0));
			}
		} else {
			return null;
		}
	}
	
	/**
	 * A visible source region while compressing.
	 */
	private static final class PackedRegion {
		int x;
		int y;
		int width;
		int height;
		int index;
	}

	/**
	 * Makes the symbol into a texture (in the atlas if not null) and returns a sprite layer drawing
	 * this movie from it. The cells are shared with the layer.
	 */
	public SpriteLayer createRenderer(ScaleMode scaleMode, Atlas atlas) {
		ScaleSettings texture = BootController.contentLoader.createTile((Bitmap)symbol, scaleMode, atlas);
		source = new ResultHolder(texture);
		SpriteLayer layer = SpriteLayer.create(texture, width, height, repeatCount, leftMargin, rightMargin, cells.size());
		for (int i = 0; i < cells.size(); i++) {
			layer.addCell(getCell(i));
		}
		layer.setExplicitLength(explicitLength);
		return layer;
	}

	// drawing goes through the renderer made on the first retain

	@Override
	public void retain() {
		if (retainCount == 0) {
			renderer = createRenderer(ScaleSettings.DEFAULT, BootController.contentLoader.getAtlas());
			rendererTexture = (ScaleSettings)source.value;
		}
		retainCount++;
	}

	/**
	 * Like retain, but the renderer made on the first retain scales with the given mode and puts
	 * its texture in the given atlas (a texture of its own if the atlas is null).
	 */
	public void playWith(ScaleMode scaleMode, Atlas atlas) {
		if (retainCount == 0) {
			renderer = createRenderer(scaleMode, atlas);
			rendererTexture = (ScaleSettings)source.value;
		}
		retainCount++;
	}

	/**
	 * Returns a copy of the symbol region of the first cell showing at the given frame time, or
	 * null if no cell shows then.
	 */
	public Bitmap renderAt(int time) {
		for (int i = 0; i < getCellCount(); i++) {
			Placement cell = getCell(i);
			if (!cell.isEmpty() && cell.start <= time && cell.start + MathUtil.max(1, cell.length) > time) {
				return getFrame(i);
			}
		}
		return null;
	}

	/**
	 * Mirrors the movie, left to right if horizontal, else top to bottom: the symbol is mirrored
	 * as a whole, and every cell's source region and target position with it.
	 */
	public void flip(boolean horizontal) {
		Bitmap bitmap = (Bitmap)symbol;
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		if (horizontal) {
			for (int y = 0; y < h; y++) {
				for (int x = 0, x2 = w - 1; x < x2; x++, x2--) {
					int argb = bitmap.getArgb(x, y);
					bitmap.setArgb(x, y, bitmap.getArgb(x2, y));
					bitmap.setArgb(x2, y, argb);
				}
			}
		} else {
			for (int y = 0, y2 = h - 1; y < y2; y++, y2--) {
				for (int x = 0; x < w; x++) {
					int argb = bitmap.getArgb(x, y);
					bitmap.setArgb(x, y, bitmap.getArgb(x, y2));
					bitmap.setArgb(x, y2, argb);
				}
			}
		}
		for (int i = 0; i < getCellCount(); i++) {
			Placement cell = getCell(i);
			if (horizontal) {
				cell.x0 = (short)(w - cell.x0 - cell.width);
				cell.x1 = (short)(width - cell.x1 - cell.targetWidth);
			} else {
				cell.y0 = (short)(h - cell.y0 - cell.height);
				cell.y1 = (short)(height - cell.y1 - cell.targetHeight);
			}
		}
		refresh();
	}

	/** Horizontal offset added to the drawing position. */
	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	/** Vertical offset added to the drawing position. */
	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	@Override
	public void release() {
		retainCount--;
		if ((retainCount == 0) && (renderer != null)) {
			rendererTexture.release();
			rendererTexture = null;
			renderer = null;
		}
	}

	@Override
	public void draw(Painter painter, long when) {
		drawGrid(painter, 0, 0, width, height, 0, 0, width, height, when);
	}

	@Override
	public void draw(Painter painter, int x, int y) {
		drawGrid(painter, x, y, width, height, 0, 0, width, height, 0);
	}

	@Override
	public void draw(Painter painter, int x, int y, long when) {
		drawGrid(painter, x, y, width, height, 0, 0, width, height, when);
	}

	@Override
	public void draw(Painter painter, int x, int y, int targetWidth, int targetHeight) {
		drawGrid(painter, x, y, targetWidth, targetHeight, 0, 0, width, height, 0);
	}

	@Override
	public void draw(Painter painter, int x, int y, int targetWidth, int targetHeight, long when) {
		drawGrid(painter, x, y, targetWidth, targetHeight, 0, 0, width, height, when);
	}

	@Override
	public void drawGrid(Painter painter, int x, int y, int targetWidth, int targetHeight, int originX, int originY, int sourceWidth, int sourceHeight) {
		drawGrid(painter, x, y, targetWidth, targetHeight, originX, originY, sourceWidth, sourceHeight, 0L);
	}

	/**
	 * Draws nothing unless the movie is retained.
	 */
	@Override
	public void drawGrid(Painter painter, int x, int y, int targetWidth, int targetHeight, int originX, int originY, int sourceWidth, int sourceHeight, long when) {
		if (renderer != null) {
			renderer.drawGrid(painter, x + offsetX, y + offsetY, targetWidth, targetHeight, originX, originY, sourceWidth, sourceHeight, when);
		}
	}

}
