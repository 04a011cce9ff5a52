package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.Step;

@Deprecated
public abstract class UndoBar extends ButtonBar {

    protected UndoBar(UndoCallbacks callbacks, Step icon1, Step icon2, Step icon3, Id screen) {
        // Two slots build only the play button and button1 (undo); the one label belongs to
        // button1.
        super(new int[]{4, 0}, new String[] { Messages.translate("UndoPrevious[i18n]: Undo previous.") }, new Step[] { icon1, icon2 }, icon3, screen);

        setListener(new ListenerAdapter(this, callbacks));
    }

    /**
     * Turns the undo button on or off depending on whether undo is allowed.
     * @param allowed true, if undo is allowed.
     */
    public final void setUndoEnabled(boolean allowed) {
        // Button1 is the undo button, built from the second slot.
        setButtonEnabled(1, allowed);
    }

}
