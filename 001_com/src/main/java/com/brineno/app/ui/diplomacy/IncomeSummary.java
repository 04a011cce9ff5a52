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
import com.elvovex.lib.base.graphics.geom.Dimension2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.widget.layout.Panel;

/**
 * Panel listing the positive, negative and net totals of one CombatModifier; rows are built once
 * in the constructor and refreshed only through update().
 */
public class IncomeSummary extends Panel {
  
  private GameSession context;
  private com.brineno.app.diplomacy.CombatModifier income ;
  
  private ColoredText incomeValue;
  private ColoredText usageValue;
  private DefaultCounter netIncomeValue;
  
  public IncomeSummary(GameSession context, Record battle) {
    super(Dimension2.VERTICAL, 64);

    // context
    this.context = context;

    // income
    this.income = CombatModifier.create((World)context.getWorld(), null, battle);    
    
    // Row order here is display order: income, usage, spacer, then net.
    this.incomeValue = createRow(Messages.translate("Income[i18n]: Income"));
    this.usageValue = createRow(Messages.translate("Usage[i18n]: Usage"));
    
    addSpacer();
  
    this.netIncomeValue = createNetRow(Messages.translate("NetIncome[i18n]: Net Income"));
    
    addSpacer();

    // update
    update(null);
  }
  
  //****************************
  // CREATE ITEMS
  //****************************

  private ColoredText createRow(String label) {
    // Each row is its own horizontal panel; the label takes the fill so the value sits at the
    // right edge.
    Panel row = Components.createHorizontal();
    add(row);
    row.addFill(new ColoredText(label, -6776680));
    
    ColoredText value = new ColoredText();
    row.add(value);
    
    return value;
  }
  
  private DefaultCounter createNetRow(final String label) {
    Panel row = Components.createHorizontal();
    add(row);
    row.addFill(new ColoredText(label, -6776680));
    
    DefaultCounter counter = new DefaultCounter();
    row.add(counter);
    
    return counter;
  }
  
  private void addSpacer() {
    add(new Picker(Dimension2.HORIZONTAL));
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
    // The net row uses a counter, not text, so it takes the raw int from getNetBonus rather than a
    // formatted string.
    netIncomeValue.setValue(netIncome);
  }
}
