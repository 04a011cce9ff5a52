/*
 * Shows a nation's food balance and population figures as labelled rows in a vertical layout. The
 * constructor builds each row once and keeps its value widget in a field. It ends with
 * update(null) so the widgets hold values before any player is chosen. update recomputes the
 * shared ResourceBalance for the given player and writes each result into its widget, so it can be
 * called again whenever the player or world changes.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.world.World;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.ResourceBalance;
import com.brineno.app.analysis.UnitStats;
import com.brineno.app.component.Province;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.DefaultCounter;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.a.e.layout.Orientation;

public class FoodProductionPanel extends WeightedLinearLayout {

  // model
  private GameSession game;
  /**
   * Created once in the constructor and recomputed in place by each update call; every row reads
   * its figures from it after apply.
   */
  private ResourceBalance foodCalculator;

  // view
  private ColoredText harvestValue;
  private ColoredText militaryValue;
  private ColoredText settlementValue;
  private ColoredText decayValue;
  private DefaultCounter netProceedsValue;
  private ColoredText inhabitantsValue;
  private TurnCounter growthValue;

  public FoodProductionPanel(GameSession game) {
    super(Orientation.VERTICAL, 32);
    this.game = game;

    // create food calculator once
    this.foodCalculator = ResourceBalance.create(((World) game.getWorld()), null);

    harvestValue = addRow(Messages.translate("FoodProductionHarvest[i18n]: Food Production/Harvest"));
    addSpacer();
    militaryValue = addRow(Messages.translate("ConsumeMilitaryUnits[i18n]: Consume/Military Units"));
    settlementValue = addRow(Messages.translate("ConsumeSettlements[i18n]: Consume/Settlements"));
    // The percentage in the decay label comes from the capital's getEnd() at construction, so
    // update never refreshes it.
    decayValue = addRow(Messages.translateFormat("DecayXPER[i18n]: Decay ({0}%)", ((World) game.getWorld()).getCapital().getEnd()));
    addSpacer();
    netProceedsValue = addNetRow(Messages.translate("NetProceeds[i18n]: Net Proceeds"));
    addSpacer();

    // The weighted empty canvas separates the food rows from the population block below.
    addWeighted(UiFactory.newCanvas());
    addChild(new ColoredText(Messages.translate("PopulationStatistics[i18n]: Population Statistics"), 0xFF989898, true));
    addSpacer();

    inhabitantsValue = addRow(Messages.translate("Inhabitants[i18n]: Inhabitants"));
    growthValue = addGrowthRow(Messages.translate("InhabitantsGrowthEstimate[i18n]: Inhabitants Growth (Estimate)"), true, 10);
    addSpacer();
    addChild(UiFactory.newCanvasSized(0, 40));
    addChild(new ColoredText(Messages.translate("FoodBalanceNoteETC[i18n]: Please note that food production is likely lower during the winter. Save accordingly."), 0xFF989898, true));

    update((Player) null);
  }

  /**
   * Each row helper appends a horizontal strip holding a weighted grey label and a value widget,
   * and returns that widget so update can fill it later; addRow, addGrowthRow and addNetRow differ
   * only in the widget type they create.
   */
  private ColoredText addRow(String label) {
    WeightedLinearLayout panel = UiFactory.newHorizontalStrip();
    addChild(panel);
    panel.addWeighted(UiFactory.newLabel(new ColoredText(label, 0xFF989898)));
    ColoredText value = new ColoredText();
    panel.addChild(value);
    return value;
  }

  private TurnCounter addGrowthRow(String label, boolean gradual, long maxValue) {
    WeightedLinearLayout row = UiFactory.newHorizontalStrip();
    addChild(row);
    row.addWeighted(UiFactory.newLabel(new ColoredText(label, 0xFF989898)));
    TurnCounter field = new TurnCounter(gradual, maxValue);
    row.addChild(field);
    return field;
  }

  private DefaultCounter addNetRow(String label) {
    WeightedLinearLayout panel = UiFactory.newHorizontalStrip();
    addChild(panel);
    panel.addWeighted(UiFactory.newLabel(new ColoredText(label, 0xFF989898)));
    DefaultCounter field = new DefaultCounter();
    panel.addChild(field);
    return field;
  }

  /**
   * Separates groups of rows with a horizontal Picker.
   */
  private void addSpacer() {
    addChild(new Picker(Orientation.HORIZONTAL));
  }

  /**
   * Accepts null, as the constructor passes it: the calculator then runs without a player and the
   * inhabitants count shows 0.
   */
  public void update(Player player) {

    // calculate food balance
    foodCalculator.apply(((World) game.getWorld()), player);

    harvestValue.setText("+" + foodCalculator.getProduction());
    String text = "-" + foodCalculator.getPaid();
    // When demand exceeds what was paid, the need is prefixed to the paid amount; for demand 12
    // and paid 8 the text becomes "(need: -12) -8", while for demand 8 and paid 8 it stays "-8".
    if (foodCalculator.getDemand() > foodCalculator.getPaid()) {
      text = "(" + Messages.translateFormat("needX[i18n]: need: {0}", "-" + foodCalculator.getDemand()) + ") " + text;
    }
    militaryValue.setText(text);
    text = "-" + foodCalculator.getShortfall();
    // Same rule for settlements, comparing getBonus against getShortfall.
    if (foodCalculator.getBonus() > foodCalculator.getShortfall()) {
      text = "(" + Messages.translateFormat("needX[i18n]: need: {0}", "-" + foodCalculator.getBonus()) + ") " + text;
    }
    settlementValue.setText(text);
    decayValue.setText("-" + foodCalculator.getTax());

    // net proceed
    int netProceeds = foodCalculator.getNetBonus();
    netProceedsValue.setValue(netProceeds);

    // inhabitants value
    int inhabitantsInt = 0;
    if (player != null) {
      inhabitantsInt = player.getCachedBonus(((World) game.getWorld()));
    }
    inhabitantsValue.setText(Province.formatNumber(inhabitantsInt));

    // compute growth estimate
    int growth = UnitStats.weightedAverage(((World) game.getWorld()), player, true);
    // Integer division truncates toward zero: a weighted average of 250 shows 2 and -150 shows -1.
    growthValue.setValue(growth / 100);
  }

}
