/*
 * Dialog that previews what declaring war on a chosen nation would cost, and lets the player
 * confirm or cancel. The constructor builds a fixed layout: a question line, a warning line and a
 * framed block of four effect rows. refresh shows or hides each row from the map settings and the
 * current player's values, then hides the frame when no row is shown. The declare button is
 * disabled when the action point cost exceeds the player's gold or when the new happiness would
 * fall below zero. setNation refreshes only on a change of nation, and the confirm action reads
 * the nation field directly.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.MapSettings;
import com.brineno.app.orders.DeclareWarOrder;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ui.dialog2.ActionPointsBar;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.TitleLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

/**
 * The "Declare War" panel.
 */
public class DeclareWarDialog extends DialogPanel {

  // selected nation
  Player nation;

  // children
  private ColoredText question;
  private ColoredText warningLabel;
  /**
   * This frame wraps all four effect rows, and refresh removes it when none of them is visible.
   */
  private FramedPanel effectSelector;
  /**
   * Each row is kept as a field so refresh can toggle its visibility, and the value widget beside
   * it receives the computed number.
   */
  private WeightedLinearLayout actionPointRow;
  private ActionPointsBar actionPointValue;
  private WeightedLinearLayout happinessRow;
  private TurnCounter happinessValue;
  private WeightedLinearLayout happinessPerTurnRow;
  private WeightedLinearLayout opponentRow;
  private TurnCounter opponentHappinessValue;
  /**
   * Every refresh with a nation first enables this button, and any failed check below then
   * disables it. A later passing check therefore never re-enables it.
   */
  private HighlightCheckbox declareButton;

  public DeclareWarDialog(GameSession game, DeclareWarListener screen) {
    super(game, screen, Messages.translate("DeclareWar[i18n]: Declare War"), 440, 310);

    WeightedLinearLayout content = UiFactory.newVerticalStrip();
    setContent(content);
      // action
      WeightedLinearLayout main = UiFactory.newVerticalStrip();
      content.addWeighted(new Panel(main));
        // question line
        question = new ColoredText();
        main.addChild(question);
        // extra space
        main.addChild(UiFactory.newCanvasHeight(16));
        // warning (attack message, if necessary)
        warningLabel = new ColoredText(StringUtil.format(
          "{LINE}" + Messages.translate("Warning[i18n]: Warning") + "{/LINE}: " +
          Messages.translate("WarningTroopsInAttackedTerritoryETC[i18n]: Remove your troops from that nation's territory before declaring war or receive a heavy happiness penalty for your cowardliness!")
        ), -0xA000);
        // Refresh shows this warning only when the snapshot cost for the target nation is nonzero.
        // It sits outside the frame, so it does not affect whether the frame is shown.
        main.addChild(warningLabel);
        // some space
        main.addWeighted(UiFactory.newCanvas());
        // framed effect view
        WeightedLinearLayout effects = UiFactory.newVerticalStrip();
        effectSelector = new FramedPanel(Messages.translate("Effect[i18n]: Effect"), effects);
        main.addChild(effectSelector);
        // action points cost (if at least 1 pt)
        actionPointRow = UiFactory.newHorizontalStrip();
        // The row sits in the framed column, so hiding all rows lets refresh drop the frame as a
        // whole.
        effects.addChild(actionPointRow);
          actionPointRow.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", -6776680)));
          actionPointValue = new ActionPointsBar();
          actionPointRow.addChild(actionPointValue);
          actionPointRow.addChild(new TitleLabel(Messages.translate("ActionPointCostETC[i18n]: The action point cost.")));
        // some empty space
        effects.addChild(UiFactory.newCanvasHeight(5));
        // happiness impact (applied once)
        happinessRow = UiFactory.newHorizontalStrip();
        effects.addChild(happinessRow);
          happinessRow.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("Happiness1x[i18n]: Happiness 1x") + ": ", -6776680)));
          happinessValue = new TurnCounter();
          happinessRow.addChild(happinessValue);
          happinessRow.addChild(new TitleLabel(Messages.translate("TooltipHappinessChangeAppliedOnceETC[i18n]: Happiness change applied once.")));
        // happiness impact (per turn for selected nation)
        happinessPerTurnRow = UiFactory.newHorizontalStrip();
        effects.addChild(happinessPerTurnRow);
          happinessPerTurnRow.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("HappinessPerTurn[i18n]: Happiness per Turn") + ": ", -6776680)));
          // The per-turn range is computed once, here, from the map settings. It runs from the
          // aggressor per-turn value to that value plus the secondary one: for example, -2 and -1
          // give "-2% to -3%". Refresh only toggles this row and never rebuilds the text.
          com.brineno.app.map.MapSettings mapSettings = ((World) game.getWorld()).getTiles().getSettings();
          int negMin = mapSettings.getAggressorPerTurn();
          int negMax = mapSettings.getAggressorPerTurn() + mapSettings.getAggressorSecondaryPerTurn();
          happinessPerTurnRow.addChild(new ColoredText(StringUtil.format(Messages.translateFormat("NumberXtoY[i18n]: {0} to {1}", "{TINT:" + ArgbColors.toHexString(-40960) + "}" + negMin + "%{/TINT}", "{TINT:" + ArgbColors.toHexString(-40960) + "}" + negMax + "%{/TINT}"))));
          happinessPerTurnRow.addChild(new TitleLabel(Messages.translate("TooltipHappinessChangePerTurnUntilEndETC[i18n]: Happiness change per turn until the war ends. Can fluctuate and depend on how many other nations attack the selected nation.")));
        // happiness impact (opponent)
        opponentRow = UiFactory.newHorizontalStrip();
        effects.addChild(opponentRow);
          opponentRow.addWeighted(UiFactory.newLabel(new ColoredText(Messages.translate("HappinessOpponent[i18n]: Happiness (Opponent)") + ": ", -6776680)));
          opponentHappinessValue = new TurnCounter();
          opponentRow.addChild(opponentHappinessValue);
          opponentRow.addChild(new TitleLabel(Messages.translate("TooltipHappinessChangeAppliedOnceOtherETC[i18n]: Happiness change applied once for the opponent.")));
      // declare and cancel
      WeightedLinearLayout buttons = UiFactory.newHorizontalStrip();
      content.addChild(buttons);
        // declare button: TUTORIAL
        declareButton = new HighlightCheckbox(Messages.translate("DeclareWar[i18n]: Declare War"), true);
        declareButton.setListener(new DeclareWarConfirmAction(this, screen));
        // The button is added through Tutorials.build with the confirmWarButton mission, not
        // directly, and the returned component is what sits in the button row.
        buttons.addWeighted(Tutorials.build(TutorialMissions.confirmWarButton, declareButton));        
        // cancel button
        HighlightCheckbox cancelButton = new HighlightCheckbox(Messages.translate("Cancel[i18n]: Cancel"));
        cancelButton.setListener(new DeclareWarCancelAction(this, screen));
        buttons.addWeighted(cancelButton);

    // The nation field is already null here, so this call does not reach refresh. All rows keep
    // their built visibility until a nation is set.
    setNation(null);
  }

  @Override
  public void reset() {
    super.reset();
    setNation(null);
  }

  public void refresh() {
    // nation selected
    if (nation != null) {
      World map = (World) game.getWorld();

      question.setText(Messages.translateFormat("DeclareWarOnX[i18n]: Declare War on {0}?", nation.toString()));
      // Enable first, so the checks below can only disable the button and their order does not
      // matter.
      declareButton.receiveEvent(Enablement.ENABLED);
      MapSettings tileRules = map.getTiles().getSettings();
      // This flag records whether any effect row becomes visible. Each branch that shows a row
      // clears it, and the warning label does not.
      boolean empty = true;

      // action point cost set (and also has enough action points)
      int actionPoints = tileRules.getDeclareWarCost();
      // The row appears only when the cost is nonzero and action points are enabled on the map.
      // For example, a cost of 3 against 2 gold paints the value in the warning colour and
      // disables the button.
      if ((actionPoints != 0) && (map.getSettings().isActionPointsEnabled())) {
        empty = false;
        actionPointRow.setVisibility(Visibility.VISIBLE);
        // The cost is shown negated, as a spend, so a cost of 3 displays as -3.
        actionPointValue.setActionPoints(-actionPoints);
        int color;
        if (actionPoints > ((Player) game.getData()).getGold()) {
          color = -40960;
          declareButton.receiveEvent(Enablement.DISABLED);
        } else {
          color = -3092272;
        }
        actionPointValue.setTextColor(color);
      } else {
        actionPointRow.setVisibility(Visibility.INVISIBLE_GONE);
      }

      // warning about attacking nation
      if (DeclareWarOrder.getSnapshotCost(map, (Player) game.getData(), nation) != 0) {
        warningLabel.setVisibility(Visibility.VISIBLE);
      } else {
        warningLabel.setVisibility(Visibility.INVISIBLE_GONE);
      }

      // happiness change rules
      if ((map.getSettings().isDiplomacyEnabled()) && ((tileRules.getDeclareWar() != 0) || (tileRules.getDeclareWarEnemiesModifier() != 0))) {
        empty = false;
        happinessValue.setValue(DeclareWarOrder.computeWarCost(map, (Player) game.getData(), nation));
        happinessRow.setVisibility(Visibility.VISIBLE);

        Player player = (Player) game.getData();
        int currentHappiness = player.getCachedRank(map);
        // The war cost is computed again and added to the player's cached rank. For example, rank
        // 5 and cost -8 give -3, which disables the button, while rank 8 with the same cost gives
        // 0 and leaves it enabled.
        int newHappiness = currentHappiness + DeclareWarOrder.computeWarCost(map, (Player) game.getData(), nation);
        if (newHappiness < 0) {
          declareButton.receiveEvent(Enablement.DISABLED);
        }
      } else {
        happinessRow.setVisibility(Visibility.INVISIBLE_GONE);
      }

      // happiness change per turn
      if ((map.getSettings().isDiplomacyEnabled()) && (tileRules.getAggressorPerTurn() != 0)) {
        empty = false;
        happinessPerTurnRow.setVisibility(Visibility.VISIBLE);
      } else {
        happinessPerTurnRow.setVisibility(Visibility.INVISIBLE_GONE);
      }

      // happiness change (opponent)
      if ((map.getSettings().isDiplomacyEnabled()) && (tileRules.getDeclaredWarUpon() != 0)) {
        empty = false;
        // The opponent row uses computeBaseCost, not the computeWarCost shown for the player's own
        // row.
        opponentHappinessValue.setValue(DeclareWarOrder.computeBaseCost(map, (Player) game.getData(), nation));
        opponentRow.setVisibility(Visibility.VISIBLE);
      } else {
        opponentRow.setVisibility(Visibility.INVISIBLE_GONE);
      }

      // empty is still true only when the action point, happiness, per-turn and opponent rows are
      // all hidden. In that case the whole frame is removed.
      effectSelector.setVisibility(empty ? Visibility.INVISIBLE_GONE: Visibility.VISIBLE);

    } else {
      // With no nation, only the question is cleared. The rows, the warning and the button keep
      // whatever state the previous nation left.
      question.setText(null);
    }
  }

  public void setNation(Player nation) {
    // This is a reference comparison, so setting the same nation again does not refresh.
    if (nation != this.nation) {
      this.nation = nation;
      refresh();
    }
  }

}
