/*
 * Research dialog with an invention grid on the left and a detail area on the right. The detail
 * area shows the chosen invention's name, description, cost and turn estimate, above a Research
 * button. A selection flows from the grid through InventionSelectHandler into setInvention, which
 * stores it in a package-visible field that ResearchConfirmAction reads later. setNationAndPlayer
 * holds the nation and player used for the turn estimate, and a change of nation clears the chosen
 * invention. The base dialog's callback is a ResearchSelectAction, which shows a tutorial step
 * before forwarding to the listener.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.CombatStats;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.PlainButton;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;

/**
 * The research panel.
 */
public class ResearchDialog extends DialogPanel {

  // selected nation
  private Player nation;

  // player
  private CombatStats player;

  // children
  private ItemGridPanel inventionList;
  /**
   * This prompt replaces inventionRow while no invention is chosen. After every setInvention call,
   * exactly one of the two is visible.
   */
  private Component selectLabel;
  private WeightedLinearLayout inventionRow;

  private PlainButton inventionTitle;
  private ColoredText inventionCategory;
  private MonetaryFundsLabel costValue;
  private ColoredText timeEstimateValue;
  private HighlightCheckbox researchButton;

  // the invention (null if none)
  BuildingType invention;

  public ResearchDialog(GameSession game, ResearchListener screen) {
    // The base dialog receives the listener wrapped in ResearchSelectAction, while the Research
    // button below is given the listener directly.
    super(game, new ResearchSelectAction(screen), Messages.translate("Research[i18n]: Research"), 520, 480);

    WeightedLinearLayout content = UiFactory.newHorizontalStrip();
    setContent(content);
      // invention list (on the left)
      WeightedLinearLayout left = UiFactory.newVerticalStrip();
      content.addChild(UiFactory.newScaledBorder(Tutorials.build(TutorialMissions.reservedStep22, left, 344, -334), 196));
        inventionList = new ItemGridPanel(game, new InventionSelectHandler(this));
        left.addChild(Tutorials.build(TutorialMissions.reservedStep20, inventionList, -120, 0));
      // invention selection area (on the right)
      content.addChild(new Picker(Orientation.VERTICAL));
      selectLabel = new ColoredText(Messages.translate("Select[i18n]: Select") + "...");
      content.addWeighted(selectLabel);
        inventionRow = UiFactory.newVerticalStrip();
        content.addWeighted(inventionRow);
        inventionTitle = new PlainButton();
        inventionRow.addChild(inventionTitle);
        inventionCategory = new ColoredText();
        inventionRow.addWeighted(new Panel(inventionCategory));
        // terrain type for costs
        Record terrainType = ((World) game.getWorld()).getTerrain();
        // cost row
        WeightedLinearLayout costRow = UiFactory.newHorizontalStrip();
        // The terrain name is fixed into this label once. setInvention fetches the terrain again
        // to compute each invention's expense.
        costRow.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translateFormat("CostX[i18n]: Cost {0}", terrainType.toString()) + ": ", -6776680)));
        // The label starts at no amount, and setInvention later sets a negated expense or zero.
        costValue = new MonetaryFundsLabel(game, null);
        costRow.addChild(costValue);
        costRow.addChild(new TitleLabel(Messages.translate("CostToResearchETC[i18n]: The cost to research the invention.")));
        // time estimate row
        WeightedLinearLayout manufacturedRow = UiFactory.newHorizontalStrip();
        manufacturedRow.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("TimeEstimate[i18n]: Time Estimate") + ": ", -6776680)));
        timeEstimateValue = new ColoredText();
        manufacturedRow.addChild(timeEstimateValue);
        manufacturedRow.addChild(new TitleLabel(Messages.translate("EstimatedTurnsToCompleteResearchETC[i18n]: The estimated number of turns to complete the research.")));
        // info alignment
        inventionRow.addChild(new Panel(UiFactory.newSpannedColumn("..", costRow, manufacturedRow)));
        // research button
        researchButton = new HighlightCheckbox(Messages.translate("Research[i18n]: Research"), true);
        researchButton.setListener(new ResearchConfirmAction(this, game, screen));
        inventionRow.addChild(Tutorials.build(TutorialMissions.reservedStep21, researchButton));
      // refresh
    refresh();
  }

  @Override
  public void reset() {
    // Clearing both values after the base reset refreshes the grid only if a nation was set. If
    // the nation was already null, only a changed player triggers a recompute.
    super.reset();
    // clear data on reset
    setNationAndPlayer(null, null);
  }

  public void refresh() {
    // The grid gets the current nation, which is null when this runs from the constructor.
    inventionList.setSelection(nation);
    // Any refresh, and therefore any nation change, drops the previously chosen invention.
    setInvention(null);
  }

  void setInvention(BuildingType invention) {
    // set the invention
    this.invention = invention;
    // selection requested
    selectLabel.setVisibility(Visibility.INVISIBLE_GONE);
    // row for invention
    inventionRow.setVisibility(Visibility.INVISIBLE_GONE);
    // Everything is hidden first and re-shown by branch, so a stale title or row never stays
    // visible when switching to no invention.
    inventionTitle.setText(null);
    // fill in the right hand (selected invention)
    if (invention != null) {
      inventionRow.setVisibility(Visibility.VISIBLE);
      inventionTitle.setText(invention.toString());
      inventionCategory.setText(Messages.translate(invention.getDescription()));
      // The expense is negated so it displays as a spend. For example, an expense of 120 on the
      // current terrain shows as -120.
      costValue.setAmount(-invention.getExpense(((World) game.getWorld()).getTerrain()));
      // The turn estimate uses the nation and player last stored by setNationAndPlayer.
      timeEstimateValue.setText(GameClock.formatTurns(invention.computeTurns(nation, player)));
    } else {
      // clear values
      inventionCategory.setText(null);
      costValue.setAmount(0);
      timeEstimateValue.setText(null);
      // show "select"
      selectLabel.setVisibility(Visibility.VISIBLE);
    }
  }

  public void setNationAndPlayer(Player nation, CombatStats player) {
    // Only a change of nation triggers a refresh; a new player with the same nation only updates the
    // shown invention.
    if (nation != this.nation) {
      this.nation = nation;
      this.player = player;
      refresh();
    } else if (player != this.player) {
      this.player = player;
      // Calling setInvention with the current invention recomputes the estimate for the new player
      // while keeping the selection.
      setInvention(invention);
    }
  }

}
