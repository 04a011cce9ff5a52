package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.advice.InputStyleDef;
import com.elvovex.lib.app.ui.dropdown.KeyActionHandler;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Default chat input line: a single text field whose key action hands the typed text to the
 * listener and clears the field.
 */
class ChatLogView extends ChatViewBase {

	final MultiLineEdit input;
	ChatLogListener listener;

	ChatLogView(ViewCache cache) {
		super(cache);
		InputStyleDef style = (InputStyleDef)getContext().getDecoder();
		input = new MultiLineEdit(style, 256);
		input.setPlaceholder(Messages.translate("TypeHere[i18n]: Type here") + "...");
		input.setListener(new KeyActionHandler() {
			@Override
			public void onTrigger() {
				String text = input.getText().toString();
				input.replaceText("");
				// Empty lines are not sent.
				if ((listener != null) && (text.length() > 0)) {
					listener.onText(text);
				}
			}
		});
	}

	@Override
	public Component getView() {
		return input;
	}

	@Override
	public void setListener(ChatLogListener listener) {
		this.listener = listener;
	}

}
