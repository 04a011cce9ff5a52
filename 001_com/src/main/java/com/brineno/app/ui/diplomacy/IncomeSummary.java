/*
 * Shows a compact budget with an income row, a usage row and a net income counter, all fed by one
 * CombatModifier built from the session's world and a battle record. The constructor stacks the
 * rows top to bottom with horizontal Picker spacers between groups. It then calls update with no
 * player so the rows are filled at once. Callers call update again with a player to re-apply the
 * modifier and rewrite all three rows.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.CombatModifier;
import com.brineno.app.diplomacy.CombatStats;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.world.World;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.DefaultCounter;
import com.brineno.app.ui.dialog2.Picker;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public class IncomeSummary extends WeightedLinearLayout {
  
  private GameSession context;
  /**
   * Built once in the constructor and reused; each update re-applies it, so its totals reflect the
   * last player passed in.
   */
  private com.brineno.app.diplomacy.CombatModifier income ;
  
  private ColoredText incomeValue;
  private ColoredText usageValue;
  private DefaultCounter netIncomeValue;
  
  public IncomeSummary(GameSession context, Record battle) {
    super(Orientation.VERTICAL, 64);

    // context
    this.context = context;

    // income
    this.income = CombatModifier.create((World)context.getWorld(), null, battle);    
    
    this.incomeValue = createRow(Messages.translate("Income[i18n]: Income"));
    this.usageValue = createRow(Messages.translate("Usage[i18n]: Usage"));
    
    // Horizontal Pickers act as separators, one between usage and net and one after net.
    addSpacer();
  
    this.netIncomeValue = createNetRow(Messages.translate("NetIncome[i18n]: Net Income"));
    
    addSpacer();

    // update
    update((Player) null);
  }
  
  //****************************
  // CREATE ITEMS
  //****************************

  private ColoredText createRow(String label) {
    WeightedLinearLayout row = UiFactory.newHorizontalStrip();
    addChild(row);
    row.addWeighted(new ColoredText(label, -6776680));
    
    ColoredText value = new ColoredText();
    row.addChild(value);
    
    return value;
  }
  
  private DefaultCounter createNetRow(final String label) {
    WeightedLinearLayout row = UiFactory.newHorizontalStrip();
    addChild(row);
    row.addWeighted(new ColoredText(label, -6776680));
    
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
    income.apply((World)context.getWorld(), country);

    // income
    incomeValue.setText("+" + CombatStats.formatValue(income.calculatePositive()));
    
    // usage
    usageValue.setText("-" + CombatStats.formatValue(income.calculateNegative()));
    
    // net
    int netIncome = income.getNetBonus();
    // Net goes to a counter as the raw int, unlike the income and usage rows, which put '+' or '-'
    // before CombatStats.formatValue text.
    netIncomeValue.setValue(netIncome);
  }
}
