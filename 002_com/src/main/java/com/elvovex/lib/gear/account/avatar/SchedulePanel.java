/*
 * Builds the schedule panel: a grid holding one PlanCountdownView button, hosted in a
 * SchedulePanelView drawn over a backdrop cut from the settings image. The button's icon layers a
 * count label, a slot for the pulsing plan icon and a countdown label. The view sets showingIcon
 * from login state and the paused flag. PlanCountdownView reads showingIcon and the cache fields
 * lastCount and lastSeconds, and writes the labels and slot. All these fields are package-private
 * and are shared by the three classes.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.font.bitmap.StyledTextRenderer;
import com.elvovex.lib.base.graphics.font.TextEffect;
import com.elvovex.lib.base.graphics.paint.Backdrop;
import com.elvovex.lib.base.graphics.paint.TextPainter;
import com.elvovex.lib.base.graphics.paint.decorator.DrawableSlot;
import com.elvovex.lib.render.decorator.EmptyDrawable;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.base.graphics.paint.decorator.PaddedDrawable;
import com.elvovex.lib.base.graphics.paint.decorator.ScaledDrawable;
import com.elvovex.lib.display.decor.FixedSizeIcon;
import com.elvovex.lib.base.graphics.paint.decorator.TextLabel;
import com.elvovex.lib.base.graphics.shape.Drawable;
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
 * Displays a counter and a countdown to the next scheduled plan.
 */
public class SchedulePanel extends AbstractToggleScreen {


	//***// constructors: setup //***//

	public SchedulePanel(Session session, PanelState state, ScheduleSettings settings) {
		// Uses the default environment; the other arguments pass through unchanged.
		this(Environment.DEFAULT, session, state, settings);
	}
	
	public SchedulePanel(ViewCache context, Session session, PanelState state, ScheduleSettings settings) {
		super(context, session, state);
		
		final ViewFactory styles = (ViewFactory) Toolkit2.getInstance(); 
		
		final Layout layout2 = Utils.createGrid(8);
		view = new SchedulePanelView(this, getContext().getHost());
		// The view's height is capped at the settings image's height.
		view.setMaxHeight(settings.getImage().getHeight());
		view.setChild(layout2);

		// schedule/plan countdown icons grid
		final ScaleSettings image = settings.getImage();
		// Uses the same arguments as ScreenshotPanel's canvas.
		backdrop = new ScaledDrawable(image, 0, 12, 46, 59, 0, 46, false);
		final int imageIconWidth = 38;
		final int imageIconHeight = 38;
		final int padding = 10;
		final int offset = 11;
		final int paddingH = 0;
		final int offsetH = 8;
		countdownLabel = new TextLabel(new StyledTextRenderer(styles.smallFont(), TextEffect.newOutline(0x80000000)), 0xFFFFFFFF);
		// A sentinel that differs from any real seconds value, so PlanCountdownView resets the
		// label on its first update outside the countdown window.
		lastSeconds = Integer.MAX_VALUE;
		countLabel = new TextLabel(styles.smallFont(), 0xFFFFE0E0);
		// A sentinel that makes the first clock count differ, so the count label is filled on the
		// first update, unless the count equals Integer.MIN_VALUE.
		lastCount = Integer.MIN_VALUE;
		// This slot starts empty. PlanCountdownView puts pulseIcon into it when a plan is under
		// four hours away and clears it otherwise.
		planIcon = TextPainter.createSlot();
		pulseIcon = new PulseIcon(image);
		// The icon size is computed from these values: width 38 + 10 + 11 = 59 and height 38 + 0 +
		// 8 = 46.
		FixedSizeIcon icon = TextPainter.sized(TextPainter.group(new Drawable[] {
			TextPainter.expand(TextPainter.place(countLabel, padding + 1, offset, paddingH + 2, 0)),
			TextPainter.clip(TextPainter.place(planIcon, padding, 0, paddingH, 0)),
			TextPainter.expand(TextPainter.place(countdownLabel, padding + 0, offset, paddingH + 28, 0))
		}), imageIconWidth + padding + offset, imageIconHeight + paddingH + offsetH);
	    // There are seven state mappings. Each of three consecutive 38-wide image pieces, at x =
	    // 59, 97 and 135, is used twice; the last mapping uses EmptyDrawable.
	    Handle screenshot = new PlanCountdownView(this, new ButtonLabel(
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
	    screenshot.setIcon(icon);
	    // The button's release action is PageCloseAction.
	    screenshot.setListener(new PageCloseAction(this));
	    layout2.add(screenshot);
	}
	
	private PaddedLayout view;
	
	/******** properties ********/
	
	Backdrop backdrop;
	TextLabel countdownLabel;
	long lastSeconds;
	TextLabel countLabel;
	int lastCount;
	DrawableSlot planIcon;
	Backdrop pulseIcon;
	/**
	 * Set only by SchedulePanelView. While it is false, PlanCountdownView skips all of its work.
	 */
	boolean showingIcon;
	boolean paused;
	
	@Override
	public Component getView() {
		return view;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		// The argument is stored as paused, so true hides the countdown at the view's next update;
		// SchedulePanelContainer.setPaused relies on this.
		this.paused = enabled;
	}

}
