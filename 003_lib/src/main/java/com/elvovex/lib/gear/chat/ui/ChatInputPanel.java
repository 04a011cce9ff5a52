/*
 * Builds the chat input bar: an edit field with a 64-character limit and Send and Send-to-Team
 * buttons inside a bordered column, all held in a menu. SendAction and SendToTeamAction read the
 * field, call the listener set by setCallback with the team flag false or true, then clear the
 * field and close the menu. The field's key action runs HighlightSendTask, which clicks whichever
 * button is highlighted. paint draws the menu, attaches the field and sets the button states, and
 * setEnabled repaints before picking the highlight.
 */
package com.elvovex.lib.gear.chat.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.advice.InputStyleDef;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.ui.styles.Enablement;

public class ChatInputPanel extends ChatPanelView { 

	Menu chatText;

	MultiLineEdit inputField;

	Handle sendButton = new Handle(getContext().getHandleView(), Messages.translate("Send[i18n]: Send"));
	
	Handle sendToTeamButton;
	
	ChatPanelListener listener;
	
	public ChatInputPanel() { 
		this(Environment.DEFAULT);
	}
	
	public ChatInputPanel(ViewCache owner) {
		super(owner);

		sendButton.setListener(new SendAction(this));
		
		sendToTeamButton = new Handle(getContext().getHandleView(), Messages.translate("SendToTeam[i18n]: Send to Team"));
		sendToTeamButton.setListener(new SendToTeamAction(this));
		
		// the text input
		InputStyleDef input = (InputStyleDef)getContext().getDecoder();
		input.resetLayout();
		// The decoder's layout is reset just before this field is built from it.
		inputField = new MultiLineEdit(input, 64); //WARN: hard-coded
		inputField.setPlaceholder(Messages.translate("TypeChatMessage[i18n]: Type chat message") + "...");

		// key action => activate the highlighted send button
		inputField.setListener(new HighlightSendTask(this));
		
		// the background
		chatText = new Menu(getContext().getPadding());
		chatText.setContent(
			UiFactory.newScaledBorder(
				UiFactory.newSpannedColumn("..",
					UiFactory.newRelativeHeight(
						UiFactory.newSplitWith(
							UiFactory.newSpacerSized(1073741824,
								UiFactory.newSplitWith(inputField, 2)),
							4
						),
						70
					),
					UiFactory.newSpannedRow("--", new Component[] { sendButton, sendToTeamButton }) // btn bar
				),
				340 //WARN: hard-coded
			)
		);
	}

	@Override
	public void setCallback(ChatPanelListener l) {
		// Only one listener is kept and a later call replaces it. It must be set before either
		// button fires, because both send actions call it directly.
		this.listener = l;
	}
	
	@Override
	public void paint(Widget layer, int x,
			int y) {
		// show the chat bar
		UiFactory.getCurrent().draw(chatText);
		inputField.attach();
		
		// the send button is always available
		sendButton.propagateState(Enablement.ENABLED);
		if (pendingText != null) {
			// pending text => enable sending to the team
			sendToTeamButton.propagateState(Enablement.ENABLED);
		} else {
			// no text
			sendToTeamButton.propagateState(Enablement.DISABLED);
		}
	}
	
	@Override
	public void setEnabled(boolean enable) {
		// show the panel first
		paint(UiFactory.getCurrent(), 0, 0);
		
		// highlight the button
		if (enable && (pendingText != null)) {
			// With enable true and pending text, the team button gets the highlight; every other
			// case, including enable false, highlights Send. HighlightSendTask reads this state to
			// choose the button to click.
			sendToTeamButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
		} else {
			sendButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
		}
	}
	
	private String pendingText;

}
