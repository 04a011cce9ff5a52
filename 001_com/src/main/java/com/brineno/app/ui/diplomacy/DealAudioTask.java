/*
 * Handles the accept action of a MessagePanel. It plays an acceptance sound chosen by the message
 * topic, then passes the message to the session's ActionHandler with the flag true and refreshes
 * the cell. Its topic groups match DealAudioOffTask; only the sounds and the flag differ.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.ai.GameSession;
import com.brineno.app.music.Music2;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DealAudioTask extends HandleAdapter {

    final GameSession view;
    final MessagePanel cell;

    DealAudioTask(final MessagePanel cell, final GameSession view) {
        this.cell = cell;
        this.view = view;
    }

    @Override
    public void start() {
        // Both the message and the session payload must be present, or the action is skipped.
        if (cell.message != null && view.getPayload() != null) {

            // decide audio
            TopicMessage topicMessage = (TopicMessage)cell.message;
            switch (topicMessage.getTopic()) {
                case ALLIANCE:
                case PEACE:
                case SUBMIT_DEMAND:
                case SUBMIT_OFFER:
                case CEASE_FIRE_2:
                case CEASE_FIRE_3:
                case CEASE_FIRE_4:
                case CEASE_FIRE_5:
                case CEASE_FIRE_6:
                case CEASE_FIRE_7:
                    // For diplomatic topics the sound depends on the owner's current relation to
                    // the target. A PEACE offer between players who are AT_WAR plays the war-end
                    // sound, and otherwise the plain accept sound plays. The relation is read
                    // before applyMessage runs, so it reflects the state before the deal takes
                    // effect.
                    if (topicMessage.getOwner().militaryState.getRelation(topicMessage.getTarget()) == Stance.AT_WAR) {
                        BrineNoApp.getBootConfig().play(Music2.diploWarEndMusic);
                    } else {
                        BrineNoApp.getBootConfig().play(Music2.diploAcceptMusic);
                    }
                    break;
                case SUPPORT_OFFER:
                case SUPPORT_QUERY:
                case TRADE_CALL:
                case TRADE_SELL:
                case PLACE_CALL:
                case PLACE_SELL:
                    BrineNoApp.getBootConfig().play(Music2.tradeAcceptMusic);
                    break;
                case JOIN_WAR:
                    // Accepting JOIN_WAR plays the new-war sound instead of an accept sound.
                    BrineNoApp.getBootConfig().play(Music2.diploWarNewMusic);
                    break;
                default:
                    // An unknown topic is only logged; the message is still applied.
                    Log.error("Audio not implemented for " + topicMessage.getTopic());
            }

            // apply
            ((ActionHandler) view.getPayload()).applyMessage(topicMessage, true);
            ((ActionHandler) view.getPayload()).isBusy();
            // Re-setting the same message refreshes the cell after the handler has acted on it.
            cell.setMessage(cell.message);
        }
    }
}
