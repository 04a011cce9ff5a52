/*
 * Builds and fills the detail row for one scheduled event: a status icon, a clickable name label,
 * a time label and a picture. The constructor assembles the layout once and keeps references to
 * the parts that change. showDetails then stores the session, plan handle and formatted title and
 * updates each of those parts. The label's click handler reads the stored fields, so showDetails
 * must run before the label can open the event dialog.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.PlanHandle;
import com.elvovex.lib.gear.game.ui.IconSet;
import com.elvovex.lib.gear.plan.Plan;

public class EventDetailPanel extends EventDetailPanelBase {

	/**
	 * Session, plan handle and title last passed to showDetails; EventDetailLinkListener reads
	 * them when the label is clicked.
	 */
	Session display;
	PlanHandle eventData;
	String title;

	/**
	 * Root component returned by getView; the icon, labels and picture are all nested inside it
	 * through cache7.
	 */
	private final Component layout;

	/**
	 * Parts that showDetails replaces or rewrites on each call.
	 */
	private final DrawablePanel statusIcon;
	private final ActionButton dateLabel;
	private final TextValue timeLabel;
	private final DrawablePanel image;

	/**
	 * Source of the official and member status icons chosen in showDetails.
	 */
	private final IconSet messages;

	
	public EventDetailPanel(ViewCache context, IconSet messages) {
		super(context);

		// used icons...
		this.messages = messages;

		WeightedLinearLayout cache7 = UiFactory.newHorizontalStripSized(8);

		// create layout
		layout = UiFactory.newSplitFour(UiFactory.newSpacerSized(0x10FFFFFF, cache7), 2, 2, 1, 1);

		// optional status icon
		statusIcon = UiFactory.newPanel();

		// name/date top
		dateLabel = new ActionButton(ViewFactory.getInstance().createTextRenderer2().setFontSize(0xFFC0C0C0));
		// Clicking the name label opens the event dialog through a listener that reads this
		// panel's stored state.
		dateLabel.setHandler(new EventDetailLinkListener(this));

		// time at bottom
		timeLabel = new TextValue(getContext().getTicker());

		// image (this is set/updated by the event data)
		image = UiFactory.newPanel();
		
		// Left cell stacks the icon and name row, a gap of height 4, and then the time row, which
		// is indented by a 20-wide canvas, the same width given to the icon's border.
		cache7.addWeighted(UiFactory.newCellMiddleLeft(
				UiFactory.newSpannedColumn("...",
						UiFactory.newSpannedRow(".-",
								UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(statusIcon), 20),
								UiFactory.newLabel(dateLabel)),
								UiFactory.newCanvasHeight(4),
								UiFactory.newSpannedRow("..",
										UiFactory.newCanvasWidth(20), UiFactory.newFrameMedium(timeLabel)))));
		// Right cell holds the event picture in a 40 by 40 grid.
		cache7.addChild(UiFactory.newCellMiddleLeft(UiFactory.newSpacerSized(0x20000000, UiFactory.newSplitFour(UiFactory.newGrid(image, 40, 40), 0, 0, -3, -3))));
	}
	
	@Override
	public Component getView() {
		return layout;
	}
	
	@Override
	public void showDetails(Session display, PlanHandle eventData, CalendarTime date) {
		this.display = display;
		this.eventData = eventData;

		// The title is formatted for the next run number, last run plus one; for example, a plan
		// whose last run is 4 is named for run 5 at the given date.
		this.title = eventData.getPlan().formatName(eventData.getPlan().getLastRun()+1, date);

		// show the status icon (either official or member-based): official events are the major
		// events, member events the minor ones
		boolean official = Plan.MAJOR_EVENTS.equals(eventData.getPlan().getKind());
		if (official) {
			statusIcon.setContent(messages.getCompetitionIcon());
		}
		else {
			statusIcon.setContent(messages.getUserIcon());
		}
		
		// show the formatted name/date
		this.dateLabel.setText(StringUtil.styledSuperscript(Messages.translate(this.title)));
		
		// show the time to the event of the particular one
		if (date == null) {
			// Without a date there is no start time to show, so a translated placeholder is used.
			this.timeLabel.setText(Messages.translate("na[i18n]: n/a"));
		}
		else {
			long now = CalendarTime.now();
			
			// Once the start time has been reached or passed, the label shows the preparing text
			// instead of a date.
			if (now >= date.getTime()) {
				this.timeLabel.setText(Messages.translate("preparing[i18n]: preparing") + "...");
			}
			else {
				// format with weekday if the event start within some time
				if (official && (now >= date.getTime() - 175L * 24L * 60L * 60L * 1000L)) {
					// Official events that start within 175 days (175 × 24 × 60 × 60 × 1000 =
					// 15,120,000,000 ms) get weekday, date and clock time; an official event 10
					// days away takes this branch.
					this.timeLabel.setText(date.format("{W}, {MMM} {D} @ {hh}:{mm}"));
				}
				else {
					// Member events, and official ones more than 175 days away, show only month,
					// day and year.
					this.timeLabel.setText(date.format("{MMM} {D}, {YYYY}"));
				}
			}
		}
		
		// update image
		image.setContent(eventData.getPlan().getPict());
	}
	
}
