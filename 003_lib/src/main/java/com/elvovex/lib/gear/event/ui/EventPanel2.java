/*
 * Builds the events screen as two framed columns in a flex layout given a MinSizeWrap of 600. The
 * left column lists upcoming major and minor events, and the right column lists open games. The
 * constructor wires the open games view to an EventPanelListener, which passes each selection on
 * to the listener set through setListener. resolve refreshes all three lists from a session and
 * can be called again to reload them.
 */
package com.elvovex.lib.gear.event.ui;

import static com.elvovex.lib.dialog.UiFactory.*;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.Plan;

public class EventPanel2 extends EventPanelBase {

	/**
	 * Root component returned by getView.
	 */
	private final FlexLayout cache5;

	/**
	 * The upcoming major list, the upcoming minor list and the open games view; resolve refreshes
	 * all three.
	 */
	private final EventListHolder upcomingToday;
	private final EventListHolder upcomingLater;
	private final QuickGameView openEvents;

	/**
	 * Target for selections in the open games view; it has package visibility so
	 * EventPanelListener can read it.
	 */
	EventClickListener listener;

	
	public EventPanel2() {
		this(Environment.DEFAULT);
	}
	
	public EventPanel2(ViewCache context) {
		super(context);

		// canvas...
		FlexLayout cache5 = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));
		
		// left panel - upcoming games
		WeightedLinearLayout cache1 = UiFactory.newVerticalStripSized(4);
		
		// right panel - open games
		WeightedLinearLayout cache2 = UiFactory.newVerticalStripSized(4);

		// divider...
		cache5.addChild(new FramedPanel(getContext().getColorScheme(), cache1), true, false);
		// The right column is added as the trailing child, after the left column.
		cache5.addTrailingChild(new FramedPanel(getContext().getColorScheme(), cache2), true);
		this.cache5 = cache5;

		// open events...
		openEvents = new QuickGameView((QuickGameModel)resolve(QuickGameModel.FACTORY));
		// Selections in the open games list are forwarded to this panel's listener.
		openEvents.setListener(new EventPanelListener(this));
		
		// create dummy label
		TextValue dummy = new EditableTextValue(getContext().getVibrator(), Messages.translate("OpenEvents[i18n]: Open Events"));
		// Header row: a title label between small gaps, then a horizontal slider that fills the
		// remaining width; both upcoming lists repeat this pattern.
		cache2.addChild(newSpannedRow("...-.",
				newCanvasWidth(3),
				newFrameMedium(dummy),
				newCanvasWidth(5),
				newFrameMedium(newCellMiddleFillX(new Slider3(Orientation.HORIZONTAL))),
				newCanvasWidth(5)));

		// open events list fills the rest
		cache2.addWeighted(openEvents);
		
		// create event list
		upcomingToday = new EventListHolder((EventListScreen)resolve(EventListScreen.screenType));

		// create dummy label
		EditableTextValue header2 = new EditableTextValue(getContext().getVibrator(), Messages.translateFormat(
				"UpcomingX[i18n]: Upcoming: {0}", Messages.translate(Plan.EVENT_LABELS.getLabel(Plan.MAJOR_EVENTS))));
		cache1.addChild(newSpannedRow("...-.",
				newCanvasWidth(3),
				newFrameMedium(header2),
				newCanvasWidth(5),
				newFrameMedium(newCellMiddleFillX(new Slider3(Orientation.HORIZONTAL))),
				newCanvasWidth(5)));

		// The major list gets a relative height of 60, against 300 for the minor list below it.
		cache1.addChild(newRelativeHeight(upcomingToday, 60));

		// create event list
		upcomingLater = new EventListHolder((EventListScreen)resolve(EventListScreen.screenType));

		// create dummy label
		EditableTextValue header3 = new EditableTextValue(getContext().getVibrator(), Messages.translateFormat(
				"UpcomingX[i18n]: Upcoming: {0}", Messages.translate(Plan.EVENT_LABELS.getLabel(Plan.MINOR_EVENTS))));
		cache1.addChild(newSpannedRow("...-.",
				newCanvasWidth(3),
				newFrameMedium(header3),
				newCanvasWidth(5),
				newFrameMedium(newCellMiddleFillX(new Slider3(Orientation.HORIZONTAL))),
				newCanvasWidth(5)));

		// Added weighted, so the minor list takes the rest of the column's height.
		cache1.addWeighted(newRelativeHeight(upcomingLater, 300));
	}
	
	@Override
	public Component getView() {
		return cache5;
	}

	@Override
	public void setListener(EventClickListener listener) {
		// Stores the listener that EventPanelListener reads; set it before the first selection in
		// the open games list.
		this.listener = listener;
	}

	@Override
	public void resolve(Session display) {
		// upcoming
		upcomingToday.refresh(display, Level.ZERO, 1);
		// The minor list is refreshed with Level.of(1) and 5, the major list above with Level.ZERO
		// and 1; the open view then gets null, the OPEN filter and 6.
		upcomingLater.refresh(display, Level.of(1), 5);
		// open
		openEvents.refresh(display, null, GameFilterMode.OPEN, 6);
	}

}
