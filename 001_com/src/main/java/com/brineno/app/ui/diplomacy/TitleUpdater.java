/*
 * Shows the translated canned message for the chosen template as the hint. With no selection, a
 * negative index, the previous hint stays.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.AiMessage;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.text.Messages;

/**
 * A title updater for the canned message.
 */
class TitleUpdater implements SelectionListener {

	final SendMessageDialog screen;
	
	TitleUpdater(SendMessageDialog screen) {
		super();
		this.screen = screen;
	}
	
    @Override
    public void onSelect() {
        int index = screen.templateChoice.getSelectedIndex();
        if (index >= 0) {
            // The index reads aiMessages directly, just as the submitter does for unavailable
            // sends.
            screen.templateHint.setText(Messages.translate(AiMessage.aiMessages[index]));
        }
    }
}
