/*
 * Handles the reject action of a MessagePanel. It plays a rejection sound chosen by the message
 * topic, then passes the message to the session's ActionHandler with the flag false and refreshes
 * the cell. It mirrors DealAudioTask, which plays acceptance sounds and passes true.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.ai.GameSession;
import com.brineno.app.music.Music2;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class DealAudioOffTask extends HandleAdapter {

    final GameSession view;
    final MessagePanel cell;

    DealAudioOffTask(final MessagePanel cell, final GameSession view) {
        this.cell = cell;
        this.view = view;
    }

    @Override
    public void start() {
        // Nothing happens for an empty cell or when the session has no payload, since both are
        // used below.
        if (cell.message != null && view.getPayload() != null) {

            // decide audio
            TopicMessage topicMessage = (TopicMessage)cell.message;
            // The cast above requires the cell's message to be a TopicMessage. Diplomatic topics
            // and JOIN_WAR share the diplomatic reject sound, and trade and support topics get the
            // trade reject sound.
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
                    BrineNoApp.getBootConfig().play(Music2.diploRejectMusic);
                    break;
                case SUPPORT_OFFER:
                case SUPPORT_QUERY:
                case TRADE_CALL:
                case TRADE_SELL:
                case PLACE_CALL:
                case PLACE_SELL:
                    BrineNoApp.getBootConfig().play(Music2.tradeRejectMusic);
                    break;
                case JOIN_WAR:
                    BrineNoApp.getBootConfig().play(Music2.diploRejectMusic);
                    break;
                default:
                    // An unknown topic is only logged, and the message is still applied below.
                    Log.error("Audio not implemented for " + topicMessage.getTopic());
            }

            // apply
            ((ActionHandler) view.getPayload()).applyMessage(topicMessage, false);
            ((ActionHandler) view.getPayload()).isBusy();
            // Passing the cell its own message again refreshes it after the handler has acted on
            // the message.
            cell.setMessage(cell.message);
        }
    }
}
