/*
 * A scroll pane for the chat area that gives InputHooks the first chance at every key and pointer
 * event. A true result from InputHooks.handle consumes the event and skips ScrollPane's own
 * handling; otherwise the event goes to the superclass unchanged.
 */
package com.elvovex.lib.gear.chat.view;

import com.elvovex.lib.base.gui.look.core.control.pane.ScrollLook;
import com.elvovex.lib.base.gui.widget.core.Element;
import com.elvovex.lib.base.gui.widget.core.control.pane.ScrollPane;
import com.elvovex.lib.boot.app.input.pointer.PointerInfo;
import com.elvovex.lib.gear.ware.input.InputHooks;

class ChatScrollPane extends ScrollPane {
    
    final ChatPanel chat;
    
    ChatScrollPane(ChatPanel chat, ScrollLook layout, Element element) {
        super(layout, element);
        this.chat = chat;
    }
    
    @Override
    public boolean keyEvent(boolean modifier, boolean pressed, int keyCode, int character) {
        if (InputHooks.handle(this, modifier, pressed, keyCode, character)) {
            return true;
        }

        return super.keyEvent(modifier, pressed, keyCode, character);
    }
    
    @Override
    public boolean pointerEvent(int pointer, boolean pressed, float value, int x, int y, PointerInfo info) {
        // This uses the same order as keyEvent: the hook sees the pointer event before
        // ScrollPane's own handling does.
        if (InputHooks.handle(this, pointer, pressed, value, x, y, info)) {
                return true;
        }
            
        return super.pointerEvent(pointer, pressed, value, x, y, info);
    }
}
