package com.elvovex.lib.gear.ware.balloon2;

import com.elvovex.lib.boot.bitmap.AbstractTiledSurface;
import com.elvovex.lib.boot.bitmap.Proportions;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;

/**
 * Tiled surface made of ordered Balloon layers drawn back to front. Each layer is retained once
 * for every open of the canvas.
 */
public final class Canvas extends AbstractTiledSurface {

	public static final AbstractSerializer SERIALIZER = new CanvasSerializer();
	
	/* package */ int width;
	/* package */ int height;
	
	/* package */ ObjectList layers;

	private int openCount = 0; // number of times the canvas was opened (0 means closed)
	private int offsetX; // offset added to the drawing position
	private int offsetY;
	
	Canvas() {
	}
	
	public static Canvas create(int width, int height) {
		Canvas canvas = new Canvas();
		canvas.width = width;
		canvas.height = height;
		// Starts with no layers; 8 is only the initial capacity.
		canvas.layers = new ObjectList(8);
		return canvas;
	}

	public int getCanvasWidth() {
		return width;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}

	public int getCanvasHeight() {
		return height;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}

	public int indexOf(Balloon layer) {
		return layers.indexOf(layer);
	}
	
	public Balloon getLayer(int layerIndex) {
		return (Balloon)layers.get(layerIndex);
	}

	public int getLayerCount() {
		return layers.size();
	}
	
	public void attachLayer(Balloon layer, int index) {
		// This replaces the entry at index. The layer previously there is not released here.
		layers.set(index, layer);
		
		// open layer as many times as the canvas is open
		for (int i=0; i<openCount; i++) {
			layer.retain();
		}
	}

	public void insertLayer(Balloon layer, int index) {
		// Like attachLayer, the layer is retained as many times as the canvas is open.
		layers.add(index, layer);		

		// open layer as many times as the canvas is open
		for (int i=0; i<openCount; i++) {
			layer.retain();
		}
	}

	public void removeLayer(int layerIndex) { 
		Balloon layer = (Balloon)layers.get(layerIndex);
		
		// nuke all parent links to this guy!
		for (int i=0; i<layers.size(); i++) {
			Balloon l = (Balloon)layers.get(i);
			// Any layer whose parent is the removed one is reset first, so no layer is left
			// pointing to a layer that is gone.
			if ((layer != l) && (l.getParent() == layer)) {
				l.addTailItem(null);
			}
		}
		
		// remove the layer  
		layers.remove(layerIndex);
		
		// close layer as many times as the canvas was open
		for (int i=0; i<openCount; i++){
			// Undoes the retains this layer received while the canvas was open.
			layer.release();
		}
	}
	
	
	/** Surface methods **/
	
    @Override
    public int getWidth() {
		return width;
	}

    @Override
    public int getRowStride(int rowHeight) {
		// Row stride scales rowHeight by the canvas aspect ratio. For example, with width 200 and
		// height 100, a row height of 50 is proportionally scaled against 200:100.
		return Proportions.proportionalValue(rowHeight, width, height);
	}

    @Override
    public int getColumnStride(int columnWidth) {
    	return Proportions.inverseProportionalValue(columnWidth, width, height);
    }

	@Override
	public int getHeight() {
		return height;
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
	public void drawGrid(Painter painter, int x, int y, int columnWidth, int rowHeight, int columnOffset, int rowOffset, int width, int height, long time) {
		// nothing to draw?
		if ((columnWidth == 0) || (rowHeight == 0) || (width == 0) || (height == 0)) return;

		// translate the canvas (by the offset, too)
		painter.translate(x + offsetX, y + offsetY);
		
		// do we need to set origin?
		boolean reset = false;
		// The origin scale is only needed when the requested area is offset or differs in size
		// from one tile.
		if ((columnOffset != 0) || (rowOffset != 0) || (width != columnWidth) || (height != rowHeight)) {
			// Scale factors such as columnWidth 50 over width 100 give 0.5.
			painter.pushScale((float)columnWidth / width, (float)rowHeight / height);
			reset = true;
		}
		
		// draw the layers of this canvas
		for (int i=0, s=layers.size(); i<s; i++) {
			// Layers are drawn in list order, so later layers paint over earlier ones.
			Balloon layer = (Balloon)layers.get(i);
			
			// only draw layers that are visible and active at the given time
			if (layer.getVisible() && layer.isActiveAt((int)MathUtil.min(time, Integer.MAX_VALUE))) {
				// clip to the canvas bounds, if enabled
				if (layer.getEnabled()) {
					// Bounds use the canvas fields, not the drawGrid width and height parameters
					// that shadow them.
					painter.setBounds(0.0F, this.width, 0.0F, this.height);
				}

				// draw the layer
				layer.draw(painter, time);

				// release bound, if enabled
				if (layer.getEnabled()) {
					painter.release3();
				}
			}
		}
		
		// reset the origin?
		if (reset) {
			// Undoes pushScale only when it was applied.
			painter.reset();
		}
		
		// release the canvas (important)
		painter.finish();
	}
	

	/** RefCounted methods **/
	
	@Override
	public void retain() {
		// retain all the layers, too
		for (int i=0; i<layers.size(); i++){
			((Balloon)layers.get(i)).retain();
		}

		// register open
		openCount++;
	}

	/**
	 * Every layer is released on each close, mirroring retain. Keep the two balanced.
	 */
	@Override
	public void release() {
		// register close
		openCount--;
		
		// release all the layers, too
		for (int i=0; i<layers.size(); i++){
			((Balloon)layers.get(i)).release();
		}
	}

	
	/** Object methods **/
	
	@Override
	public String toString() {
		// Returns the first layer's text, or "<null>" when there are no layers.
		if (layers.size() > 0) {
		    // we return the name of the first layer
			return ((Balloon)layers.get(0)).getText();
		} else {
			// no layers
			return "<null>";
		}
	}
	
}
