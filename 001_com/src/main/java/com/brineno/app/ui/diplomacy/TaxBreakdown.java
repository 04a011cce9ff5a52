/*
 * Lays out a yearly budget table. It has income rows with '+' values, expense rows with a minus
 * sign, a net income counter, and an optional population block with happiness and two modifier
 * counters. One CombatStats built from the world supplies every amount; update re-applies it for a
 * player and rewrites each row. Several rows exist only when the world has the matching feature at
 * construction, and their fields stay null otherwise, so update null-checks them. The constructor
 * calls update(null) only after every row exists, because update writes the mandatory rows without
 * checks.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.CombatStats;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.analysis.UnitStats;
import com.brineno.app.world.World;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ui.dialog2.ColoredLabel;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.DefaultCounter;
import com.brineno.app.ui.dialog2.Picker;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class TaxBreakdown extends WeightedLinearLayout {
  
  private GameSession context;
  /**
   * Created once and re-applied on each update, so its getters return totals for the last player
   * passed.
   */
  private CombatStats budget ;
  
  private ColoredText taxesValue;
  private ColoredText leviesValue;
  private ColoredText productionValue;
  private ColoredText tributesReceivedValue;
  private ColoredText religiousLeaderValue;
  private ColoredText administrationValue;
  private ColoredText governingValue;
  private ColoredText loanPaymentsValue;
  private ColoredText infrastructureValue;
  private ColoredText militaryUpkeepValue;
  private ColoredText researchValue;
  private ColoredText tributesPaidValue;
  private ColoredText contributionsValue;
  private DefaultCounter netIncomeValue;
  
  /**
   * Null, along with the two modifier counters, when includePopulation is false or happiness is
   * disabled; update checks this field alone before filling all three.
   */
  private ColoredText happinessValue;
  private TurnCounter happinessModifierValue;
  private TurnCounter diplomacyModifierValue;
  
  /**
   * Defaults to including the population section.
   */
  public TaxBreakdown(GameSession context) {
    this(context, true);
  }

  public TaxBreakdown(GameSession context, boolean includePopulation) {
    super(Orientation.VERTICAL, 64);

    // context
    this.context = context;

    // budget
    this.budget = CombatStats.create((World)context.getWorld(), null);

    // determine if we have a state religion
    boolean hasReligion = ((World)context.getWorld()).getBeliefCount() > 0;
    
    this.taxesValue = createRow(Messages.translate("TaxesYearly[i18n]: Taxes (yearly)"));
    this.leviesValue = createRow(Messages.translate("LeviesOnCommerce[i18n]: Levies on Commerce"));
    
    // Production appears when the world has military or at least one estate.
    if (((World)context.getWorld()).hasMilitary() || ((World)context.getWorld()).getEstateCount() > 0) {
      this.productionValue = createRow(Messages.translate("Production[i18n]: Production"));
    }
    
    this.tributesReceivedValue = createRow(Messages.translate("TributesReceivedProtectorates[i18n]: Tributes Received (protectorates)"));
    // Religious leader income here and religious contributions below both need a belief count
    // above 0.
    if (hasReligion) {
      this.religiousLeaderValue = createRow(Messages.translate("ReligiousLeader[i18n]: Religious Leader"));
    }
    
    addSpacer();
    
    this.administrationValue = createRow(Messages.translate("Administration[i18n]: Administration"));
    this.governingValue = createRow(Messages.translate("Governing[i18n]: Governing"));
    // The label embeds the debt rate from tile settings, read once here, so a later rate change
    // leaves the caption unchanged.
    this.loanPaymentsValue = createRow(Messages.translateFormat("LoanPaymentsX[i18n]: Loan Payments ({0}%)", ((World)context.getWorld()).getTiles().getSettings().getDebtRate()));
    
    // Infrastructure needs estates only, unlike production, which also accepts military.
    if (((World)context.getWorld()).getEstateCount() > 0) {
      this.infrastructureValue = createRow(Messages.translate("Infrastructure[i18n]: Infrastructure"));
    }
    
    this.militaryUpkeepValue = createRow(Messages.translate("MilitaryUpkeep[i18n]: Military Upkeep"));
    // The research spending row is added only when hasAvailableInvent is true.
    if (((World)context.getWorld()).hasAvailableInvent()) {
      this.researchValue = createRow(Messages.translate("ResearchSpending[i18n]: Research Spending"));
    }
    this.tributesPaidValue = createRow(Messages.translate("TributesPaidToProtector[i18n]: Tributes Paid (to protector)"));
    if (hasReligion) {
      this.contributionsValue = createRow(Messages.translate("ContributionsReligion[i18n]: Contributions Religion"));
    }

    addSpacer();
  
    this.netIncomeValue = createNetRow(Messages.translate("NetIncome[i18n]: Net Income"));
    
    addSpacer();
    addWeighted(UiFactory.newCanvas());

    // population
    if (includePopulation && ((World)context.getWorld()).getSettings().isHappinessEnabled()) {
      // The section header is wrapped for the happiness tutorial step with offsets -150 and 0.
      addChild(Tutorials.build(TutorialMissions.happinessStep, new ColoredText(Messages.translate("PopulationStatistics[i18n]: Population Statistics"), -6776680, true), -150, 0));
      addSpacer();
      
      this.happinessValue = createRow(Messages.translate("Happiness[i18n]: Happiness"));
      
      // The label joins two translated strings with ": " between them; both modifier rows use a
      // TurnCounter built with true and 10.
      this.happinessModifierValue = createTextPercentRow(Messages.translate("HappinessModifier[i18n]: Happiness Modifier") + ": " + Messages.translate("LeviesAndTaxes[i18n]: Levies & Taxes"), true, 10);
      
      // The Diplomacy word is a ColoredLabel whose handler, DiplomacyListener, opens the diplomacy
      // happiness dialog, so this row goes through createPercentRow with a composite label.
      this.diplomacyModifierValue = createPercentRow(UiFactory.newSpannedRow("-..", UiFactory.newLabel(new ColoredText(Messages.translate("HappinessModifier[i18n]: Happiness Modifier") + ": ", -6776680)),
              new ColoredLabel(Messages.translate("Diplomacy[i18n]: Diplomacy")).setHandler(new DiplomacyListener(this, context)), UiFactory.newCanvasWidth(8)), true, 10);
      
      addSpacer();
      addChild(UiFactory.newCanvasSized(0, 40));
      // The note quotes the base happiness threshold from tile settings, read once at
      // construction.
      addChild(new ColoredText(Messages.translateFormat("CashBalanceNoteShortETC[i18n]: Taxes are collected annually at the end of each year. No taxes where happiness is below {0}%.", ((World)context.getWorld()).getTiles().getSettings().getBaseHappiness()), -6776680, true));
      addChild(UiFactory.newCanvasHeight(2));
    }

    // update
    update((Player) null);
  }
  
  //****************************
  // CREATE ITEMS
  //****************************

  private ColoredText createRow(String label) {
    // Each row is a horizontal strip: the label is added weighted, and the value text is returned
    // for update to fill.
    WeightedLinearLayout row = UiFactory.newHorizontalStrip();
    addChild(row);
    row.addWeighted(UiFactory.newLabel(new ColoredText(label, -6776680)));
    
    ColoredText value = new ColoredText();
    row.addChild(value);
    
    return value;
  }
  
  /**
   * Wraps a text label as a Component and delegates to createPercentRow.
   */
  private TurnCounter createTextPercentRow(final String label, boolean increasing, long max) {
    return createPercentRow(UiFactory.newLabel(new ColoredText(label, -6776680)), increasing, max);
  }

  /**
   * Takes any Component as label so the Diplomacy row can pass a composite with a clickable part.
   */
  private TurnCounter createPercentRow(Component label, boolean increasing, long max) {
    WeightedLinearLayout row = UiFactory.newHorizontalStrip();
    addChild(row);
    row.addWeighted(label);
    
    TurnCounter counter = new TurnCounter(increasing, max);
    row.addChild(counter);
    
    return counter;
  }
  
  /**
   * Same strip as createRow, but returns a DefaultCounter that takes an int.
   */
  private DefaultCounter createNetRow(final String label) {
    WeightedLinearLayout row = UiFactory.newHorizontalStrip();
    addChild(row);
    row.addWeighted(UiFactory.newLabel(new ColoredText(label, -6776680)));
    
    DefaultCounter counter = new DefaultCounter();
    row.addChild(counter);
    
    return counter;
  }
  
  private void addSpacer() {
    addChild(new Picker(Orientation.HORIZONTAL));
  }
  
  //****************************
  // UPDATE
  //****************************
  
  public void update(Player country) {
    // apply selections
    budget.apply((World)context.getWorld(), country);

    // Taxes show a value only once Player.hasCompletedTurn is true; the N/A case uses the same
    // constant as the row labels.
    if (Player.hasCompletedTurn((World)context.getWorld())) {
      this.taxesValue.setText("+" + CombatStats.formatValue(budget.getAttackBonus()));
      this.taxesValue.setSize(-3092272);
    }
    else {
      this.taxesValue.setText(Messages.translate("NA[i18n]: N/A"));
      this.taxesValue.setSize(-6776680);
    }
    // Income rows put '+' before the CombatStats.formatValue text.
    this.leviesValue.setText("+" + CombatStats.formatValue(budget.getDefenseBonus()));
    if (productionValue != null) {
      this.productionValue.setText("+" + CombatStats.formatValue(budget.getSupportBonus()));
    }
    this.tributesReceivedValue.setText("+" + CombatStats.formatValue(budget.getVassalBonus()));
    if (religiousLeaderValue != null) {
      this.religiousLeaderValue.setText("+" + CombatStats.formatValue(budget.getAllianceBonus()));
    }
    // Expense rows start with U+2212, the Unicode minus sign; because the right operand is a
    // String, the char is concatenated rather than added as a number.
    this.administrationValue.setText('\u2212' + CombatStats.formatValue(budget.getReduction()));
    this.governingValue.setText('\u2212' + CombatStats.formatValue(budget.getFortress()));
    this.loanPaymentsValue.setText('\u2212' + CombatStats.formatValue(budget.getPenalty()));
    if (infrastructureValue != null) {
      this.infrastructureValue.setText('\u2212' + CombatStats.formatValue(budget.getGarrison()));
    }
    this.militaryUpkeepValue.setText('\u2212' + CombatStats.formatValue(budget.getUpkeep()));
    if (researchValue != null) {
      this.researchValue.setText('\u2212' + CombatStats.formatValue(budget.getCapacity()));
    }
    this.tributesPaidValue.setText('\u2212' + CombatStats.formatValue(budget.getProtectionBonus()));
    if (contributionsValue != null) {
      this.contributionsValue.setText('\u2212' + CombatStats.formatValue(budget.getVassalSupport()));
    }

    int netIncome = budget.getNetBonus();
    // Net income goes to the counter as the raw int, not formatted text.
    netIncomeValue.setValue(netIncome);
    
    // population happiness
    if (happinessValue != null) {
      // Happiness is shown as a percent via SuffixedFormat.percentFormat of averageStrength for
      // the player.
      int happiness = UnitStats.averageStrength((World)context.getWorld(), country);
      this.happinessValue.setText(SuffixedFormat.percentFormat.format(happiness));
  
      int happinessModifier = UnitStats.averageValue((World)context.getWorld(), country, true);
      // Both modifiers are divided by 100 in int arithmetic, truncating toward zero: 250 shows 2
      // and -150 shows -1.
      this.happinessModifierValue.setValue(happinessModifier / 100);
  
      int diplomacyModifier = UnitStats.totalWeight((World)context.getWorld(), country);
      this.diplomacyModifierValue.setValue(diplomacyModifier / 100);
    }
  }
}
