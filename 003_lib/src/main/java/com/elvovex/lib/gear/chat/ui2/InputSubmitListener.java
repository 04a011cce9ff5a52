/*
 * Offers each line to GameUrlLoader.loadUrl first, and passes it to the owner's listener as text
 * only when that call returns false.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.app.ui.dropdown.AbstractLogSink;
import com.elvovex.lib.gear.game.ui.GameUrlLoader;

class InputSubmitListener extends AbstractLogSink {

    final DefaultInvitationContent owner;

    InputSubmitListener(DefaultInvitationContent owner) {
        this.owner = owner;
    }

    @Override
    public void writeLine(String line) {
        if (!GameUrlLoader.loadUrl(line)) {
            owner.listener.onText(line);
        }
    }

}
