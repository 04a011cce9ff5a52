/*
 * Zoom panel built from a chart holder, a percent slider and four preset handles stacked in one
 * column. Each control writes to the shared document: the slider through SliderZoomListener, the
 * handles through their actions. ZoomSlider reads the zoom back from the document on each update,
 * so setData must run before the first update or any control is used.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.EditBox;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class ZoomPanel extends PanelBase {

	private final Component toolbar;

	private final PanelHolder zoomControl = new PanelHolder((ChartBase)resolve(ChartBase.FACTORY));
	/**
	 * Field initializer, so the slider exists before the constructor configures it.
	 */
	final EditBox zoomSlider = new ZoomSlider(this, getContext().getFormatter());
	
	DrawController document;
	
	public ZoomPanel() {
		this(Environment.DEFAULT);
	}
	
	public ZoomPanel(ViewCache environment) {
		super(environment);
		
		zoomSlider.setLayout(new PercentFormatter(this));
		zoomSlider.setFormat(new SliderZoomListener(this));
		// Range 5 to 1600 matches the first and last stops in ZoomSlider, starting at 100.
		zoomSlider.setMinValue(5);
		zoomSlider.setMaxValue(1600);
		zoomSlider.setValue(100);
		// If these values reach adjustValue as changes, plus or minus 1 goes to the next stop and
		// plus or minus 1600 clamps to 5 or 1600.
		zoomSlider.addItemBefore(-1, "<");
		zoomSlider.addItemBefore(-1600, "<<");
		zoomSlider.addItemAfter(+1, ">");
		zoomSlider.addItemAfter(1600, ">>");
		
		Handle handle50 = new Handle(getContext().getHandleView(), "50%");
		handle50.setListener(new HalfZoomAction(this));
		
		Handle handle100 = new Handle(getContext().getHandleView(), "100%");
		// Only the 100% handle starts highlighted, matching the slider's start value of 100.
		handle100.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		handle100.setListener(new ActualSizeZoomAction(this));

		Handle handle400 = new Handle(getContext().getHandleView(), "400%");
		handle400.setListener(new FourTimesZoomAction(this));
		
		Handle handle800 = new Handle(getContext().getHandleView(), "800%");
		handle800.setListener(new ScaleAction(this));

		// The chart is sized relative to gap/2 = 150 and capped at 2*gap = 600; every row gets a
		// scaled border of 300.
		int gap = 300;
		toolbar = UiFactory.newSpannedColumn("...-", 
				UiFactory.newScaledBorder(UiFactory.newCappedHeight(UiFactory.newRelativeHeight(zoomControl, gap/2), 2*gap), gap),
				UiFactory.newScaledBorder(zoomSlider, gap),
				UiFactory.newScaledBorder(UiFactory.newSpannedRow("----", handle50, handle100, handle400, handle800), gap),
				UiFactory.newCanvas());
	}

	@Override
	public Component getView() {
		return toolbar;
	}
	
	@Override
	public void setData(DrawController document) {
		// Read by the slider's update and the zoom actions, which do not guard against null.
		this.document = document; 
		
		// set the chart data...
		zoomControl.setPanelData(document);
	}
	
}
