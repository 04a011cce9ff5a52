/*
 * Shows or clears the star text on the games button, depending on whether the signed-in user has
 * joined any background-priority games.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.core.spi.view.Aligned;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.network.Priority;
import com.elvovex.lib.gear.room.join.RoomSet;

class GamesButton extends ValueField {

    final String title;
    final MainScreen owner;

    GamesButton(MainScreen owner, Aligned viewSpec, Component button, String title) {
        super(viewSpec, button);
        this.title = title;
        this.owner = owner;
    }

    @Override
    public void update(Clock clock) {
        // While signed out the text is left as it was and only the base update runs.
        if (owner.signedIn) {
            // show/hide 'my games' depending on running games

            // open rooms
            RoomSet backgroundRoomSet = owner.getServices().getManager().getGames().getJoinedGames(Priority.BG);
            // A null room set also leaves the text unchanged, so the last shown state stays until
            // rooms are known.
            if (backgroundRoomSet != null) {
                // For example, 1 joined room shows the title, while 0 sets the text to null and
                // clears it.
                if (backgroundRoomSet.getStatus().getJoined() > 0) {
                    setText(title);
                } else {
                    // clear
                    setText(null);
                }
            }
        }
        super.update(clock);
    }
}
