package com.elvovex.lib.gear.admin;


import com.elvovex.lib.core.spi.view.Aligned;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.ware.download.PackState;

class ModHeader extends ValueField
{

/**
 * Holds the earliest time at which the next request may be sent. MIN_VALUE lets the first click
 * through, and MAX_VALUE blocks all later clicks until it is reset.
 */
long lastClick = Long.MIN_VALUE;

final GuidePanel panel;

ModHeader(GuidePanel panel, Aligned context, Component child)
{
super(context, child);
this.panel = panel;
}

@Override
public void update(Clock clock) {
// Without a session, ticks only reach the default update.
if (panel.directory != null) {
if (CalendarTime.now() >= lastClick) {
    // block further requests while this one is pending
    lastClick = Long.MAX_VALUE;

    panel.directory.getManager().getInbox().requestSheets(new PackSizePoller(this), PackState.PENDING);
}
}
// The normal update always runs, whether or not a request was sent.
super.update(clock);
}

}
