/*
 * A checkable list of players in which each row is drawn from the primary surface of that player's
 * nation look.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.manual.Session;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.ui.control.CheckableListBase;

public class ItemListView extends CheckableListBase {

    private Session app;

    public ItemListView(Session app) {
        this(app, null);
    }

    public ItemListView(Session app, CharSequence text) {
        // The size comes from the world's count, so app.getWorld() must return a World or the cast
        // fails.
        super(text, ((World)app.getWorld()).count());
        this.app = app;
    }

    protected Surface itemBounds(Player player) {
        // Looks up the look on each call, so it follows whatever the settings return at that
        // moment.
        return this.app.getSettings().nationLook(player.getNation()).getPrimary();
    }

    @Override
    protected Surface createRow(Object object)
    {
        // Every row object must be a Player, or the cast throws ClassCastException.
        return itemBounds((Player) object);
    }

}
