/*
 * Shows the star text on the events button only while the next scheduled event starts within 30
 * minutes. The text is changed only while the user is signed in; otherwise it keeps its last
 * value.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.core.spi.view.Aligned;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.plan.PlanSpaceHandle;
import com.elvovex.lib.gear.autosetup.AutoSetupManager;

class OfficialEventsButton extends ValueField {

    final String title;
    final MainScreen owner;

    OfficialEventsButton(MainScreen owner, Aligned viewSpec, Component button, String title) {
        super(viewSpec, button);
        this.title = title;
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) {
        if (owner.signedIn) {
            AutoSetupManager autoSetup = GameClient.getGame().getManager().getMessages().forSession(GameClient.getGame());
            // The setup data is refreshed only if stale before the next status is looked up.
            autoSetup.refreshIfStale(false);

            // show the title only if the next event is within 30 minutes
            PlanSpaceHandle nextSetup = autoSetup.findNextStatus();
            // With no next event the delta becomes Long.MAX_VALUE, which falls into the clear
            // branch; a start 10 minutes ahead gives 600000 ms and shows the title.
            long deltaTime = nextSetup == null ? Long.MAX_VALUE : nextSetup.getSpace().getStart().getTime() - CalendarTime.now();
            // 30 * 60 * 1000 = 1800000 ms is an exclusive upper bound; a negative delta, an event
            // that has already started, also clears the text.
            if (deltaTime < 0 || deltaTime >= 30 * 60 * 1000) {
                // clear
                setText(null);
            } else {
                // show
                setText(title);
            }
        }
        super.update(clock);
    }
}
