/*
 * Confirmation panel for ending a turn, with up to three warnings listed under a heading. The
 * constructor builds every warning row, and showProblems decides afterwards which of them are
 * visible. End Turn is wired to SettlementRefresh with the caller's Cancellable, and Cancel is
 * wired to BackListener.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.ResizablePanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;

public class EndTurnDialog extends ResizablePanel {
	private ColoredText problemLabel;
	/**
	 * Each row pairs a bullet with its message, and showProblems toggles the whole row.
	 */
	private Component noActionsText, unmovedText, unreadText;
	
	public EndTurnDialog(Cancellable actions) {
		super(null, 440, 320);
		  setTitle(Messages.translate("EndTurn[i18n]: End Turn"));
		
		WeightedLinearLayout mainPanel = UiFactory.newVerticalStripSized(4);
		add(mainPanel);
		
		WeightedLinearLayout questionPanel = UiFactory.newVerticalStripSized(8);
		mainPanel.addWeighted(new Panel(questionPanel));
		
		questionPanel.addChild(new ColoredText(Messages.translate("EndTurnConfirmActionETC[i18n]: Do you really want to end the turn?")));

		// Shown only when at least one warning applies.
		problemLabel = new ColoredText(Messages.translate("EndTurnConfirmSpecialETC[i18n]: The following problems were found."));
		noActionsText = UiFactory.newSpannedRow("..", new Component[] { 
		  new ColoredText(" \u2022 "), 
		  new ColoredText(Messages.translate("EndTurnConfirmSpecialNoInputETC[i18n]: No actions entered."))
		});
		unmovedText = UiFactory.newSpannedRow("..", new Component[] { 
		  new ColoredText(" \u2022 "), 
		  new ColoredText(Messages.translate("EndTurnConfirmSpecialUnmovedETC[i18n]: Unmoved Troops."))
		});
		unreadText = UiFactory.newSpannedRow("..", new Component[] { 
          new ColoredText(" \u2022 "), 
          new ColoredText(Messages.translate("EndTurnConfirmSpecialUnreadETC[i18n]: Unhandled notification."))
        });
		
		questionPanel.addChild(UiFactory.newCanvasHeight(15));
		questionPanel.addChild(problemLabel);
		questionPanel.addChild(UiFactory.newCanvasHeight(5));
		questionPanel.addChild(noActionsText);
		questionPanel.addChild(unmovedText);
		questionPanel.addChild(unreadText);

		WeightedLinearLayout buttonPanel = UiFactory.newHorizontalStrip();
		mainPanel.addChild(buttonPanel);
		
		HighlightCheckbox yesButton = new HighlightCheckbox(Messages.translate("EndTurn[i18n]: End Turn"), true);
		// End Turn goes through SettlementRefresh with the Cancellable; Cancel only gets this
		// panel, through BackListener.
		SettlementRefresh action = new SettlementRefresh(this, actions);
		yesButton.setListener(action);
		buttonPanel.addWeighted(yesButton);
		
      HighlightCheckbox noButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
      BackListener back = new BackListener(this);
      noButton.setListener(back);
      buttonPanel.addWeighted(noButton);
	}
	
	/**
	 * Example: (false, true, false) shows the heading and the unmoved troops row, while all false
	 * hides the heading and every row, leaving only the question.
	 */
	public void showProblems(boolean noOrders, boolean unmovedTroops, boolean unreadMessages) {
		problemLabel.setVisibility((noOrders || unmovedTroops || unreadMessages) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		noActionsText.setVisibility(noOrders ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		unmovedText.setVisibility(unmovedTroops ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		
		unreadText.setVisibility(unreadMessages ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	}
}
