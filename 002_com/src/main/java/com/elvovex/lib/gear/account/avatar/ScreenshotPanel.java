/*
 * Builds a screenshot button panel: a grid with one Handle, hosted in a ScreenshotPanelView that
 * paints a canvas cut from the settings image. The canvas goes straight to the view rather than
 * into a field. The button's release listener is a ScreenshotAction carrying the settings, so the
 * settings' name decides which item a screenshot adds. The recording flag is written only by the
 * view, from login and client availability.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.render.decorator.EmptyDrawable;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.base.graphics.paint.decorator.PaddedDrawable;
import com.elvovex.lib.base.graphics.paint.decorator.ScaledDrawable;
import com.elvovex.lib.base.widget.Utils;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.widget.element.node.container.layout.Layout;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.widget.style.document.block.view.ButtonLabel;
import com.elvovex.lib.base.widget.style.document.block.view.ButtonLabelStyle;
import com.elvovex.lib.base.widget.style.metrics.Dimensions;
import com.elvovex.lib.base.widget.style.metrics.Insets;
import com.elvovex.lib.base.widget.style.metrics.Lengths;
import com.elvovex.lib.base.widget.style.metrics.Placement;
import com.elvovex.lib.base.widget.style.metrics.Points;
import com.elvovex.lib.base.widget.toolkit.Toolkit2;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Displays a button that takes a screenshot.
 */
public class ScreenshotPanel extends AbstractScreenshotPanel {


	//***// constructors: setup //***//

	public ScreenshotPanel(Session session, ScreenshotSettings settings) {
		// Uses the default environment; no panel state is taken.
		this(Environment.DEFAULT, session, settings);
	}
	
	public ScreenshotPanel(ViewCache context, Session session, ScreenshotSettings settings) {
		// Passes null as the panel state.
		super(context, session, null);
		
		final ViewFactory styles = (ViewFactory) Toolkit2.getInstance(); 
		
		final ScaleSettings image = settings.getImage();
		// Same arguments as SchedulePanel's backdrop.
		final ScaledDrawable canvas = new ScaledDrawable(image, 0, 12, 46, 59, 0, 46, false);
		final Layout layout2 = Utils.createGrid(8);
		view = new ScreenshotPanelView(this, getContext().getHost(), canvas);
		// The view's height is capped at the settings image's height.
		view.setMaxHeight(settings.getImage().getHeight());
		view.setChild(layout2);

	    // theme icons grid
		final int imageIconWidth = 38;
		// Pieces here are 38 by 35, shorter than SchedulePanel's 38 by 38, with offsetH 11 instead
		// of 8.
		final int imageIconHeight = 35;
		final int padding = 10;
		final int offset = 11;
		final int paddingH = 0;
		final int offsetH = 11;
	    // The seven state mappings follow SchedulePanel's layout: pieces at x = 59, 97 and 135,
	    // each used twice, then EmptyDrawable. Unlike SchedulePanel, no extra icon is set on this
	    // handle.
	    Handle screenshot = new Handle(new ButtonLabel(
	    	new ButtonLabelStyle(Insets.of(0, 0, 0, 0),	Dimensions.of(46, 46), Lengths.of(0), 
	    	styles.getPrimaryImage(), styles.largeFont(), styles.largeFont(), Placement.TEXT_C_VIEW_L, 
    		// add mappings for different states
    		0xFFD8D8D8, Points.of(0, 0),	new PaddedDrawable(new OffsetPanel(image, 59 + imageIconWidth * 0, 0, imageIconWidth, imageIconHeight), padding, offset, paddingH, offsetH),
	    	0xFFD8D8D8, Points.of(0, 0), new PaddedDrawable(new OffsetPanel(image, 59 + imageIconWidth * 0, 0, imageIconWidth, imageIconHeight), padding, offset, paddingH, offsetH),
	    	0xFFD8D8D8, Points.of(0, 0), new PaddedDrawable(new OffsetPanel(image, 59 + imageIconWidth * 1, 0, imageIconWidth, imageIconHeight), padding, offset, paddingH, offsetH),
	    	0xFFD8D8D8, Points.of(0, 0), new PaddedDrawable(new OffsetPanel(image, 59 + imageIconWidth * 1, 0, imageIconWidth, imageIconHeight), padding, offset, paddingH, offsetH),
	    	0xFFD8D8D8, Points.of(0, 1), new PaddedDrawable(new OffsetPanel(image, 59 + imageIconWidth * 2, 0, imageIconWidth, imageIconHeight), padding, offset, paddingH, offsetH),
	    	0xFFD8D8D8, Points.of(0, 1), new PaddedDrawable(new OffsetPanel(image, 59 + imageIconWidth * 2, 0, imageIconWidth, imageIconHeight), padding, offset, paddingH, offsetH),
	    	0xFF606060, Points.of(0, 0), EmptyDrawable.EMPTY
	    	)));
	    // A release on the button runs ScreenshotAction.
	    screenshot.setListener(new ScreenshotAction(this, settings));
	    layout2.add(screenshot);
	}
	
	private PaddedLayout view;
	
	/******** properties ********/
	
	boolean recording;
	
	@Override
	public Component getView() {
		return view;
	}

}
