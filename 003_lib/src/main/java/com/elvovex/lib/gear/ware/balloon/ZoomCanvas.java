/*
 * View host that shows the tool handler inside a zooming layer inside a scroll frame, and passes
 * the DrawController on to the handler. The layer reads and writes this document, so setDocument
 * must run before it updates.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.ScrollView2;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class ZoomCanvas extends ZoomTool {

	final ScrollView2 scrollPane;
	/**
	 * Field initializers run before the constructor body, so this handler already exists when it
	 * is wrapped.
	 */
	private final PanelHandle toolHandler = new PanelHandle((MapPanelBase)this.resolve(MapPanelBase.FACTORY));
	
	DrawController document;

	public ZoomCanvas() {
		this(Environment.DEFAULT);
	}
	
	public ZoomCanvas(ViewCache environment) {
		super(environment);
		
		Component canvas = toolHandler;
  	// Starts at zoom 1, limited to 0.05 through 16.
  	ZoomCanvasLayer zoomify = new ZoomCanvasLayer(this, canvas, 1f, 0.05f, 16f);
		scrollPane = new ZoomCanvasFrame(this, zoomify);
		// Edge, key and drag scrolling are off, so the view moves only through the layer's
		// scrollByPixels.
		scrollPane.setEdgeScroll(false);
		scrollPane.setKeyScroll(false);
		scrollPane.setDragEnabled(false);
	}

	@Override
	public Component getView() {
		return scrollPane;
	}
	
	@Override
	public void setDocument(DrawController document) {
		// Kept for the layer, which reads and sets zoom, canvas size and bounds on it.
		this.document = document; 

		// update the display with the given data...
		toolHandler.setScreen(document);
	}

}
