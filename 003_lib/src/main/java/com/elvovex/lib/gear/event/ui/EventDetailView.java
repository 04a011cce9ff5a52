package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.PlanHandle;

/**
 * Shows details for one plan and recomputes the next event date only when the plan's last game
 * changes.
 */
public class EventDetailView extends DelegatingView {

	private Session display;
	
	/** The base date. */
	private CalendarTime lastDate;
	/** The current date. */
	private CalendarTime currentDate;
	
	/** The event data. */
	private PlanHandle eventData;

	
	public EventDetailView() {
		this((EventDetailPanelBase)DelegatingView.DEFAULT.resolve(EventDetailPanelBase.factory));
	}
	
	public EventDetailView(EventDetailPanelBase detailPanel) {
		super(detailPanel);
	}
	
    /**
     * Always true, so callers may call refresh at any time.
     */
    public boolean canUpdate() {
    	return true;
    }
	
	/**
	 * Returns the current date.
	 */
	public CalendarTime getDate() {
		return currentDate;
	}
	
	/**
	 * Updates the drawing. Also see canUpdate().
	 */
	public void refresh() {
		// update only if the last game was undefined and now is set, or if it has changed
		if ((this.lastDate == null && this.eventData.getPlan().getLastGame() != null) ||
				(this.lastDate != null && !this.lastDate.equals(this.eventData.getPlan().getLastGame()))) {

			// forced update...
			updateDate();
		}
	}
	
	/**
	 * Forcefully recalculate the next event date based on the last event date and
	 * the repetition settings.
	 */
	private void updateDate() {
		// The next date comes from the cron applied to the last game; lastDate is stored after it
		// so refresh can detect a change.
		currentDate = eventData.getPlan().getCron().next(eventData.getPlan().getLastGame());
		lastDate = eventData.getPlan().getLastGame();

		// update the actual GUI component
		getDetailPanel().showDetails(
				display,
				eventData,
				currentDate);
	}
	
	/**
	 * Gets the event data this detail view is displaying.
	 */
	public PlanHandle getEventData() {
		return eventData;
	}
	
	/**
	 * Stores the session and data, then updates at once regardless of the last date.
	 */
	public void setEvent(Session display, PlanHandle eventData) {
		this.display = display;
		this.eventData = eventData;
		
		// immediate update
		updateDate();
	}

	
	public EventDetailPanelBase getDetailPanel() {
		return (EventDetailPanelBase)super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getDetailPanel();
	}

}
