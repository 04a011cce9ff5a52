/*
 * Holds a large map picture cut into overlapping blocks, plus colors and pictures for each region,
 * and manages their reference counts. load lowers the color count step by step until the cut
 * blocks fit a byte budget, then swaps them in; draw paints the blocks back on the same grid.
 * Regions are stored by key through putRegion, with optional overlay arrays that the getters
 * prefer when asked. retain and release walk the blocks, the decoration pictures and the region
 * pictures in the same groups, order and conditions, so pictures passed to handle are released
 * along the same path.
 */
package com.brineno.app.map;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.music.Music2;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.gear.daemon.ShowMode;
import com.brineno.app.world2.Region;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.colorthief.PlainRemapper;
import com.elvovex.lib.text.Messages;

public final class MapImage implements RefCounted {

	/**
	 * Shared serializer; it writes sizes, the block count and region data but no pixel data.
	 */
	public static final AbstractSerializer SERIALIZER = new MapImageSerializer();

	/**
	 * Blocks are SIZE_MINUS pixels wide and placed every SIZE pixels, so neighboring blocks
	 * share one pixel.
	 */
	private static final int SIZE_MINUS = 511;
	/**
	 * Step between block origins; with 510 and 511, a width of 1021 gives (1020/510)+1 = 3 blocks
	 * at x 0, 510 and 1020, the last clipped to 1 pixel wide.
	 */
	private static final int SIZE = SIZE_MINUS - 1;
	
	// image size
	int width;
	/**
	 * Set by load or read from the stream; draw and applyBorders recompute the block grid from
	 * these, so they must match the length of blocks.
	 */
	int height;

	// image blocks, row by row
	Picture2[] blocks;

	/**
	 * Released with the blocks in loadBlocks and handled in applyBorders, so it follows the block
	 * lifecycle rather than that of the decoration pictures.
	 */
	private Picture2 shadowBlock; // block with shadow
	private Picture2 topBlock; // block with top decoration
	private Picture2 rightBlock; // block with right decoration
	private Picture2 bottomBlock;
	private Picture2 leftBlock;

	
	
	/**
	 * Insertion order matters: getTileType(index) and the retain and release loops walk regions by
	 * position.
	 */
	OrderedMap tileTypes; // Region by place id
	OrderedMap tileColors; // Point2[] by place id
	OrderedMap tileImages; // Picture2[] by place id
	
	/**
	 * A region has an overlay only while putRegion was last given non-null overlay colors;
	 * otherwise the overlay getters fall back to the base arrays.
	 */
	OrderedMap overlayColors; // Point2[] by place id
	OrderedMap overlayImages; // Picture2[] by place id
	
	
	/**
	 * Package-private so the serializer can build an instance and fill the fields directly;
	 * create() is the public way to get an empty image.
	 */
	MapImage() {
	}
	
	/**
	 * Starts with no blocks and zero size, so draw paints nothing until load succeeds.
	 */
	public static MapImage create() {
		MapImage image = new MapImage();
		
    	image.width = 0;
    	image.height = 0;

    	// blocks with actual image data (one large image is split into overlapping pieces)
    	image.blocks = null;

    	image.topBlock = null;
    	image.rightBlock = null;
    	image.bottomBlock = null;
    	image.leftBlock = null;

    	// regions with their colors and images
        image.tileTypes = new OrderedMap(32);
    	image.tileColors = new OrderedMap(32);
    	image.tileImages = new OrderedMap(32);
	
    	image.overlayColors = new OrderedMap(32);
    	image.overlayImages = new OrderedMap(32);
    	
    	return image;
	}
	
	public Picture2[] getBlocks() {
		return this.blocks;
	}
	
	public Point2[] getTileColors(Region region) {
		return getTileColorsOrOverlay(region, false);
	}
	
	/**
	 * Falls back to the base colors when overlay is false or no overlay is stored for the key.
	 */
	public Point2[] getTileColorsOrOverlay(Region region, boolean overlay) {
		if (overlay && overlayColors.containsKey(region.getKey())) {
			return (Point2[])overlayColors.get(region.getKey());
		} else {
			return (Point2[])tileColors.get(region.getKey());
		}
	}
	
	public Picture2[] getTileImages(Region region) {
		return getTileImagesOrOverlay(region, false);
	}
	
	/**
	 * Same fallback as the colors; with no overlay the returned array is the very base array,
	 * which applyTiles and releaseTiles detect by reference so it is not handled twice.
	 */
	public Picture2[] getTileImagesOrOverlay(Region region, boolean overlay) {
		if (overlay && overlayImages.containsKey(region.getKey())) {
			return (Picture2[])overlayImages.get(region.getKey());
		} else {
			return (Picture2[])tileImages.get(region.getKey());
		}
	}

	/**
	 * Cuts the bitmap into blocks and keeps them only if their total byte size is at most
	 * 15,000,000; otherwise it retries with fewer colors. Attempts run full color, then 256, 128
	 * and so on down to 2, nine in all; when 2 also fails, colors becomes 1, the loop ends and
	 * FullException reports the percentage of the full-color attempt. On success the old blocks
	 * and shadow are released before the references are replaced and the new ones handled.
	 */
	public void load(Bitmap image) throws FullException {
		// no color decoding to force: a Bitmap already holds its decoded ARGB pixels
		
		// relative size of the full color attempt, shown in the error message
		String size100 = null;

		// try full colors first, then 256 colors, halving them on every further attempt
		int colors = Integer.MAX_VALUE;
		// Integer.MAX_VALUE marks the first, unreduced attempt.
		while (colors >= 2) {
			Bitmap colorImage = image;
			if (colors != Integer.MAX_VALUE) {
				// reduce colors on a copy, the original image stays untouched
				colorImage = image.copy();
				PlainRemapper.remapPlain(colorImage, colors);
			}

			int w = colorImage.getWidth();
			int h = colorImage.getHeight();
			// Ceiling division: 1020 wide gives (1019/510)+1 = 2 blocks, 1021 gives 3. A width of
			// 0 still yields one block because -1/510 truncates to 0.
			int horzBlocks = ((w-1) / SIZE) + 1;
			int vertBlocks = ((h-1) / SIZE) + 1;
			Picture2[] loadBlocks = new Picture2[horzBlocks * vertBlocks];
			int index = 0;

			for (int y = 0; y < vertBlocks; y++) {
				for (int x = 0; x < horzBlocks; x++) {
					// blocks at the right and bottom edge are clipped to the image
					int x0 = x*SIZE;
					int y0 = y*SIZE;
					int cw = SIZE_MINUS;
					// For width 1020 the second block starts at 510, and 510+511 exceeds 1020, so
					// cw shrinks to 510.
					if (x0+cw > w) {
						cw = w - x0;
					}
					int ch = SIZE_MINUS;
					if (y0+ch > h) {
						ch = h - y0;
					}

					// cut out image part
					Picture2 p;
					// Blocks are stored row by row, the same order draw and applyBorders walk
					// them.
					p = Picture2.fromImage(colorImage.crop(x0, y0, cw, ch), PictureFormat.INT_SMOOTH);

					// add image block
					loadBlocks[index++] = p;
				}
			}

			// Sum of the encoded byte arrays of all blocks, the value checked against the budget.
			long size = 0;
			for (int i = 0; i < loadBlocks.length; i++) {
				size = size + loadBlocks[i].getBytes().length;
			}
			
			// Only the first, full-color attempt sets size100; for example 30,000,000 bytes gives
			// "200".
			if (size100 == null) {
				size100 = String.valueOf((100 * size) / 15000000);
			}
			Log.debug("Map image/relative size: "+((100 * size) / 15000000)+"% (colors: "+(colors == Integer.MAX_VALUE ? "full" : String.valueOf(colors))+")");
			
			// now it fits?
			if (size <= 15000000) {
				// release old pictures
				if (this.blocks != null) {
					// Releases the blocks and shadow being replaced; after the assignment below
					// the old array is no longer reachable from here.
					loadBlocks();
				}

				// set new images
				this.blocks = loadBlocks;
				this.width = w;
				this.height = h;

				// acquire the new blocks
        		if (this.blocks != null) {
        			applyBorders();
        		}
				return;
				
			} else {
				// After the full-color attempt the count drops to 256, then halves: 128, 64, down
				// to 2 and finally 1, which ends the loop.
				if (colors > 256) {
					colors = 256;
				} else {
					colors = colors / 2;
				}
			}
		}
		
		// Reached only when even 2 colors exceed the budget; width, height and blocks keep their
		// previous values.
		throw new FullException(Messages.translateFormat("ImageCannotBeCompressedOptimizeETC[i18n]: The map image was too complex to compress. Please limit colors/use dithering to reduce the complexity ({0}% of max).", size100));
	}
	
	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}
	
	/**
	 * Blocks are drawn at multiples of SIZE, so each overlaps its right and lower neighbor by one
	 * pixel; the grid comes from width and height, which must match the blocks array.
	 */
	public void draw(Painter canvas) {
		if (this.blocks != null) {
			int horzBlocks = ((width-1) / SIZE) + 1;
			int vertBlocks = ((height-1) / SIZE) + 1;
			int block = 0;

			for (int y = 0; y < vertBlocks; y++) {
				for (int x = 0; x < horzBlocks; x++) {
					int x0 = x * SIZE;
					int y0 = y * SIZE;
					this.blocks[block].draw(canvas, x0, y0);
					block++;
				}
			}
		}
	}

	/**
	 * Position follows the insertion order of tileTypes, valid from 0 to getTileCount()-1.
	 */
	public Region getTileType(int index) {
    	return (Region)tileTypes.valueAt(index);
	}
	
	public Region getTileTypeByKey(ByteValue key) {
    	return (Region)tileTypes.get(key);
	}
	
	public void setShadowBlock(Picture2 shadowBlock) {
		this.shadowBlock = shadowBlock;
	}

	public void setTopBlock(Picture2 topBlock) {
		this.topBlock = topBlock;
	}

	public void setRightBlock(Picture2 rightBlock) {
		this.rightBlock = rightBlock;
	}

	public void setBottomBlock(Picture2 bottomBlock) {
		this.bottomBlock = bottomBlock;
	}

	public void setLeftBlock(Picture2 leftBlock) {
		this.leftBlock = leftBlock;
	}

	public Picture2 getShadowBlock() { 
		return shadowBlock;
	}
	
	public Picture2 getTopBlock() {
		return topBlock;
	}

	public Picture2 getRightBlock() {
		return rightBlock;
	}


	public Picture2 getBottomBlock() {
		return bottomBlock;
	}


	public Picture2 getLeftBlock() {
		return leftBlock;
	}

	
	public int getTileCount() {
		return tileTypes.size();
	}
	
	/**
	 * An existing region with the same key keeps its object and position and only takes over
	 * terrain, level and coastal flag, so references to it see the change. Colors and images
	 * always replace the stored ones; null overlay colors remove both overlay entries.
	 */
	public void putRegion(Region region, Point2[] colors, Picture2[] images, Point2[] overlayColors, Picture2[] overlayImages) {
		Region existing = (Region)tileTypes.get(region.getKey());
		if (existing != null) {
			existing.setTerrain(region.getTerrain());
			existing.setLevel(region.getLevel());
			existing.setCoastal(region.isCoastal());
		} else {
			tileTypes.put(region.getKey(), region);
		}
		this.tileColors.put(region.getKey(), colors);
		this.tileImages.put(region.getKey(), images);
		
		if (overlayColors != null) {
			this.overlayColors.put(region.getKey(), overlayColors);
			this.overlayImages.put(region.getKey(), overlayImages);
		} else {
			this.overlayColors.remove(region.getKey());
			this.overlayImages.remove(region.getKey());
		}
	}
	
	/**
	 * Inner blocks are handled first, then the last column and row; the two conditions are
	 * complementary, so each block is handled exactly once. Each call passes
	 * Music2.getTitleMusic(), and the shadow is handled here to match its release in loadBlocks.
	 */
	private void applyBorders() {
		if (blocks != null) {
			int horzBlocks = ((width-1) / SIZE) + 1;
			int vertBlocks = ((height-1) / SIZE) + 1;
			int index = 0;
	
			// inner blocks first
			for (int y = 0; y < vertBlocks; y++) {
				for (int x = 0; x < horzBlocks; x++) {
					if ((x < horzBlocks-1) && (y < vertBlocks-1)) {
						blocks[index].handle(Music2.getTitleMusic());
					}
				
					index++;
				}
			}
	
			// then the blocks of the last row and column
			index = 0;
			for (int y = 0; y < vertBlocks; y++) {
				for (int x = 0; x < horzBlocks; x++) {
					if ((x == horzBlocks-1) || (y == vertBlocks-1)) {
						blocks[index].handle(Music2.getTitleMusic());
					}
					
					index++;
				}
			}
		}
		
		// separate pictures, not part of the blocks
		if (shadowBlock != null) {
			shadowBlock.handle(Music2.getTitleMusic());
		}
	}
	
	/**
	 * Counterpart of loadCorners; null decoration pictures are skipped.
	 */
	private void applyCorners() {
		// decoration blocks as separate images
		if (topBlock != null) {
			topBlock.handle(Music2.getTitleMusic());
		}
		
		if (rightBlock != null) {
			rightBlock.handle(Music2.getTitleMusic());
		}
		
		if (bottomBlock != null) {
			bottomBlock.handle(Music2.getTitleMusic());
		}
		
		if (leftBlock != null) {
			leftBlock.handle(Music2.getTitleMusic());
		}
	}
	
	/**
	 * Pictures of coastal regions are handled only when the settings' show mode is not NONE;
	 * releaseTiles tests the same condition, so handle and release stay paired while that setting
	 * is unchanged between retain and release.
	 */
	private void applyTiles() {
		// terrain colors and images
    	for (int i = 0; i < getTileCount(); i++) {
    		Region region = getTileType(i);

    		Picture2[] pictures = getTileImages(region);
    		for (int j = 0; j < pictures.length; j++) {
    			if (!region.isCoastal() || (BrineNoApp.getSettings().getCallback().getDefaults() != ShowMode.NONE)) {
    				pictures[j].handle(Music2.getTitleMusic());
    			}
    		}
    		
    		// overlay
    		Picture2[] overlays = getTileImagesOrOverlay(region, true);
    		// Reference test: without an overlay getTileImagesOrOverlay returns the base array
    		// that was just handled.
    		if (overlays != pictures) {
    			if (overlays != null) {
        			for (int j = 0; j < overlays.length; j++) {
        				if (!region.isCoastal() || (BrineNoApp.getSettings().getCallback().getDefaults() != ShowMode.NONE)) {
        					overlays[j].handle(Music2.getTitleMusic());
        				}
        			}
    			}
    		}
    	}
	}

	/**
	 * Handles blocks and shadow, then decoration pictures, then region pictures; release undoes
	 * the same groups in the same order.
	 */
	@Override
	public void retain() {
		applyBorders();
		applyCorners();
		applyTiles();
	}

    /**
     * Releases block pictures and the shadow; used by release and by load before it replaces the
     * blocks.
     */
    private void loadBlocks() {
    	// release the image blocks and the shadow
    	if (this.blocks != null) {
    		for (int i = 0; i < this.blocks.length; i++) {
    			this.blocks[i].release();
    		}
    	}
    	if (shadowBlock != null) {
			shadowBlock.release();
		}
    }

    private void loadCorners() {
    	if (topBlock != null) {
			topBlock.release();
		}
		
		if (rightBlock != null) {
			rightBlock.release();
		}
		
		if (bottomBlock != null) {
			bottomBlock.release();
		}
		
		if (leftBlock != null) {
			leftBlock.release();
		}
	}
    
    /**
     * Null regions and null picture entries are skipped, since the serializer builds picture
     * arrays whose entries are all null; any exception is logged and not rethrown, so release()
     * returns normally.
     */
    private void releaseTiles() {
    	try {
    		Picture2[] blocks;

	    	for (int i = 0; i < getTileCount(); i++) {
        		Region region = getTileType(i);
	    		if (region != null) {
	    			// release all
	
	    			blocks = getTileImages(region);
	    			for (int j = 0; j < blocks.length; j++) {
	    				if (!region.isCoastal() || (BrineNoApp.getSettings().getCallback().getDefaults() != ShowMode.NONE)) {
		    				if (blocks[j] != null) {
		    					blocks[j].release();
		    				}
	    				}
	    			}
	    			
	    			// release overlay
	    			blocks = getTileImagesOrOverlay(region, true);
	    			// Same reference test as in applyTiles, so a base array shared with the
	    			// overlay lookup is not released twice.
	    			if (blocks != getTileImages(region)) {
		    			if (blocks != null) {
			    			for (int j = 0; j < blocks.length; j++) {
			    				if (!region.isCoastal() || (BrineNoApp.getSettings().getCallback().getDefaults() != ShowMode.NONE)) {
			    					if (blocks[j] != null) {
			    						blocks[j].release();
			    					}
			    				}
			    			}
		    			}
	    			}
	    		}
	    	}
		} catch (Exception ex) {
			Log.warn(ex, "Error releasing blocks.");
		}
	}

	@Override
	public void release() {
		loadBlocks();
		loadCorners();
		releaseTiles();
	}

}
