/*
 * Confirmation panel for giving up a settlement. setSettlement stores the target and calls
 * refresh, which rewrites the prompt, shows or hides the action point row and enables or disables
 * the Abandon button. The Abandon button runs AbandonConfirmAction, which hands the stored
 * settlement to the listener's onAbandon. Cancel runs AbandonCancelAction, which calls perform.
 * The cost is the province's terrain value, and it is checked against the player's gold only when
 * the world settings enable action points.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.world.World;
import com.brineno.app.state.Snapshot;
import com.brineno.app.diplomacy.Player;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;

public class AbandonDialog extends DialogPanel {
	/**
	 * The dialog's target, or null when none is selected. It is package-visible because
	 * AbandonConfirmAction reads it when the player confirms.
	 */
	Snapshot settlement;
	private ColoredText nameLabel;
	private FramedPanel outcomeFrame;
	private WeightedLinearLayout outcomePanel;
	private ActionPointsBar actionPointsBar;
	private HighlightCheckbox abandonButton;
	
	public AbandonDialog(GameSession game, AbandonListener actions) {
		super(game, actions, Messages.translate("Abandon[i18n]: Abandon"));

		WeightedLinearLayout mainPanel = UiFactory.newVerticalStrip();
		add(mainPanel);
		
		WeightedLinearLayout topPanel = UiFactory.newVerticalStrip();
		mainPanel.addWeighted(new Panel(topPanel));
		nameLabel = new ColoredText();
		topPanel.addWeighted(nameLabel);

		WeightedLinearLayout outcomeinnerPanel = UiFactory.newVerticalStrip();
      outcomeFrame = new FramedPanel(Messages.translate("Outcome[i18n]: Outcome"), outcomeinnerPanel);
      topPanel.addChild(outcomeFrame);

      outcomePanel = UiFactory.newHorizontalStrip();
      outcomeinnerPanel.addChild(outcomePanel);
      outcomePanel.addChild(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", 0xFF989898));
      outcomePanel.addWeighted(UiFactory.newCanvas());
      actionPointsBar = new ActionPointsBar();
      outcomePanel.addChild(actionPointsBar);
      
      outcomePanel.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));
		
		WeightedLinearLayout buttonPanel = UiFactory.newHorizontalStrip();
		mainPanel.addChild(buttonPanel);

		abandonButton = new HighlightCheckbox(Messages.translate("Abandon[i18n]: Abandon"), true);
		abandonButton.setListener(new AbandonConfirmAction(this, actions));
		buttonPanel.addWeighted(abandonButton);
		
      HighlightCheckbox checkbox = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
      checkbox.setListener(new AbandonCancelAction(this, actions));
      buttonPanel.addWeighted(checkbox);
      
      setSettlement(null);
	}

	@Override
	public void onShown() {
      super.onShown();
      
      abandonButton.attach();
  }
	
	@Override
	public void reset() {
	  super.reset();
	  // This only refreshes when a settlement was set, because setSettlement ignores an unchanged
	  // reference; the refresh then clears the prompt.
	  setSettlement(null); // reset
	}
	
	public void refresh() {
		// With a null settlement only the prompt is cleared; the button state and the outcome
		// frame keep whatever the last refresh set.
		if (settlement != null) {
		  nameLabel.setText(Messages.translateFormat("AbandonXETC[i18n]: Abandon the {0}? The settlement will become neutral.", settlement.getData().toString()));
		  boolean allowAbandon = true;
		  boolean hasOutcome = false;
      
      // action points
  		if (settlement.province.getTerrain() != 0 && 
  		    ((World) game.getWorld()).getSettings().isActionPointsEnabled()) {
        hasOutcome = true;
        outcomePanel.setVisibility(Visibility.VISIBLE);
        // The cost is the province's terrain value, shown negated as a deduction.
        actionPointsBar.setActionPoints(-settlement.province.getTerrain());
        // Equal is still affordable: terrain 3 with gold 3 passes, while terrain 3 with gold 2
        // disables Abandon and tints the bar.
        if (settlement.province.getTerrain() > ((Player) game.getData()).getGold()) {
          allowAbandon = false;
          actionPointsBar.setTextColor(0xFFFF6000); // too expensive
        } else {
          actionPointsBar.setTextColor(0xFFD0D0D0); // affordable
        }
  		} else {
        // With terrain 0 or action points off there is no cost row, and allowAbandon stays true,
        // so the button is enabled.
        outcomePanel.setVisibility(Visibility.INVISIBLE_GONE);
      }
      		
  		// update enabled state
  		if (allowAbandon) {
        abandonButton.receiveEvent(Enablement.ENABLED);
  		} else {
        abandonButton.receiveEvent(Enablement.DISABLED);
  		}
      
      // show or hide
      if (hasOutcome) {
        outcomeFrame.setVisibility(Visibility.VISIBLE);
      } else {
        outcomeFrame.setVisibility(Visibility.INVISIBLE_GONE);
      }
    } else {
      // nothing selected, clear out
      nameLabel.setText((CharSequence) null);
    }
	}
	
	public void setSettlement(Snapshot settlement) {
    // Identity check: passing the same settlement again does not refresh, so call refresh directly
    // to pick up changed game state.
    if (settlement != this.settlement) {
      this.settlement = settlement;
      refresh();
    }
  }
}
