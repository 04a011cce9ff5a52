/*
 * A single-line text field for the chat footer that keeps a back reference to its panel; ChatPanel
 * attaches its listener and hint text.
 */
package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.base.gui.look.core.control.input.TextFieldLook;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;

class ChatInputBox extends SingleLineEdit {
    
    final ChatPanel chat;
    
    ChatInputBox(ChatPanel chat, TextFieldLook layout, int maxChars) {
        super(layout, maxChars);
        this.chat = chat;
    }
    
    @Override
    protected boolean isMultiline() {
        return false;
    }
}
