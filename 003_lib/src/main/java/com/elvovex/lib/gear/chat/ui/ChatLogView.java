package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.advice.InputStyleDef;
import com.elvovex.lib.app.ui.dropdown.KeyActionHandler;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.gear.chat.entry.MessageType;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Default chat input line: a single text field whose key action hands the typed text to the
 * listener and clears the field.
 */
class ChatLogView extends ChatViewBase {

	private static final String HINT = Messages.translate("TypeHere[i18n]: Type here") + "...";

	final MultiLineEdit input;
	ChatLogListener listener;

	ChatLogView(ViewCache cache) {
		super(cache);
		InputStyleDef style = (InputStyleDef)getContext().getDecoder();
		input = new MultiLineEdit(style, 256);
		input.setPlaceholder(HINT);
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

	/**
	 * Clears the shown message (the hint goes back to "Type here..."); typed text stays.
	 */
	@Override
	public void clear() {
		input.setPlaceholder(HINT);
	}

	@Override
	public void setEnabled(boolean enabled) {
		input.receiveEvent(enabled ? Enablement.ENABLED : Enablement.DISABLED);
	}

	/**
	 * The line has no log of its own: the latest message stands as its hint until text is typed
	 * or the line is cleared.
	 */
	@Override
	public void showMessage(MessageType type, String message) {
		input.setPlaceholder(message);
	}

}
