/*
 * Handle that updates SchedulePanel's labels and plan icon on each frame, but only while the
 * panel's showingIcon flag, set by SchedulePanelView, is true. It caches the last shown count and
 * seconds in panel fields, so setText is called only when a value changes. It reloads the plan
 * list every update and works out the milliseconds to the next plan's start.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.graphics.shape.Drawable;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.time.clock.Clock;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.base.widget.toolkit.peer.content.item.ButtonContent;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.gear.event.plan.Plan;
import com.elvovex.lib.gear.event.plan.listing.PlanList;

class PlanCountdownView extends Handle {

	PlanCountdownView(SchedulePanel panel, ButtonContent icon) {
		super(icon);
		this.panel = panel;
	}
	
	private Clock clock;
	final SchedulePanel panel;

	@Override
	public void update(TimeSource time) {
		super.update(time);
		
		if (panel.showingIcon) {
        	// The first update fetches the clock without calling update; later updates refresh it.
        	if (clock == null) clock = Clock.getInstance();
        	else clock.update();
        	int c = clock.getCount();
        	if (panel.lastCount != c) {
        		panel.lastCount = c;
        		// The count label shows the clock count only when the app config enables it,
        		// otherwise its text is null.
        		if (AppHost.getConfig().isShowCount()) panel.countLabel.setText(String.valueOf(c));
        		else panel.countLabel.setText(null);
        	}

			// schedule
			final PlanList plans = panel.getSession().getServer().getPlans().getPlanList(panel.getSession());
			plans.load(true);
    		Plan next = plans.getNext();
    		long millis;
    		// With no next plan the value is Long.MAX_VALUE, outside both windows below. A plan
    		// that has already started gives a negative value, which also hides the icon and
    		// countdown.
    		if (next == null) millis = Long.MAX_VALUE;
    		else millis = next.getTime().getStart().getMillis() - clock.getMillis();
    		// The window is 4 × 3600 × 1000 = 14,400,000 ms. The slot is only written when its
    		// state changes.
    		if (millis >= 0 && millis < 4 * 3600 * 1000) {
    			// plan starts within four hours: show pulsing icon
    			if (panel.planIcon.get() == null) panel.planIcon.set(panel.pulseIcon);
    		}
    		else {
    			if (panel.planIcon.get() != null) panel.planIcon.set((Drawable) null);
    		}
    		// The countdown window is 5 × 60 × 1000 = 300,000 ms.
    		if (millis >= 0 && millis < 5 * 60 * 1000) {
	    		// countdown
	    		if (panel.countdownLabel.getText() == null) {
	    			// The label is null only on the first frame inside the window, so the message
	    			// appears once per countdown.
	    			String name = next.getTime().toString();
					panel.getSession().getUi().getWindow().showMessage(Channel.MAIN, "{ICON:ref::plan:} " + Messages.translateFormat("XwillstartinlessthanYminutesDOT[i18n]: \"{0}\" will start in less than {1} minutes.", name, 5));
    			}
	        	long seconds = millis / 1000;
	        	if (panel.lastSeconds != seconds) {
	        		panel.lastSeconds = seconds;
	        		int minutes = (int) (seconds / 60);
	        		int secs = (int) (seconds % 60);
	        		// For example, millis 125,400 gives 125 seconds, shown as "T-2:05"; seconds of
	        		// 9 or less get a leading zero.
	        		panel.countdownLabel.setText("T-" + minutes + ":" + (secs <= 9 ? "0" : "") + secs);
	        	}
    		}
    		else if (panel.lastSeconds != Long.MAX_VALUE) {
    			// no countdown -> reset cache value
    			panel.countdownLabel.setText(null);
    			// The panel starts lastSeconds at Integer.MAX_VALUE, so the first update outside
    			// the window also clears the label and sets this value.
    			panel.lastSeconds = Long.MAX_VALUE;
    		}
		}
	}

}
