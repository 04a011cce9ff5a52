/*
 * Offers a selector for each food share, listing every PercentLevel label, and reports the
 * resulting attrition and growth in each frame's title. The military selector is built only when
 * the world settings enable it, so militaryModel and militaryChoice stay null otherwise and
 * refresh checks for that. Selections go through MilitaryChoiceListener and
 * PopulationChoiceListener, which send the change and call the shared RefreshCallback; refresh
 * pulls the player's current levels back into the selectors.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.Separator;
import com.brineno.app.world.World;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.a.e.layout.Orientation;

public class MilitaryPopulationPanel extends WeightedLinearLayout {

  // model
  private GameSession game;
  private FramedPanel militaryChoice;
  /**
   * Package-private so the listeners can read the selected index; null when the military selector
   * is disabled.
   */
  Separator militaryModel;
  private FramedPanel populationChoice;
  Separator populationModel;

  public MilitaryPopulationPanel(GameSession game, RefreshCallback callback) {
    super(Orientation.VERTICAL, 16);
    this.game = game;

    if (((World) game.getWorld()).getSettings().isMilitaryEnabled()) {
      // military choice
      militaryModel = new Separator();
      // Entry i holds getValues()[i]; refresh selects by ordinal and the listeners map an index
      // back through getValues(), so both rely on getValues() being in ordinal order.
      for (int i = 0; i < PercentLevel.getValues().length; i++) {
        militaryModel.add(PercentLevel.getValues()[i].getLabel());
      }
      militaryModel.setListener(new MilitaryChoiceListener(this, game, callback));
      militaryChoice = new FramedPanel(militaryModel);
      addChild(UiFactory.newCanvasSized(0, 5));
      addChild(militaryChoice);
    }

    // population choice
    populationModel = new Separator();
    for (int i = 0; i < PercentLevel.getValues().length; i++) {
      populationModel.add(PercentLevel.getValues()[i].getLabel());
    }
    populationModel.setListener(new PopulationChoiceListener(this, game, callback));
    populationChoice = new FramedPanel(populationModel);
    addChild(UiFactory.newCanvasSized(0, 5));
    addChild(populationChoice);

    // initial refresh
    refresh();
  }

  public void refresh() {
    Player player = ((Player) game.getData());
    // Without a player nothing is synced and the titles keep their previous text.
    if (player != null) {
      World world = ((World) game.getWorld());
      // military choice
      if (militaryModel != null) {
        militaryModel.setSelectedIndex(player.getOldScienceRate().ordinal());
      }
      // population choice
      populationModel.setSelectedIndex(player.getLuxuryRate().ordinal());

      if (militaryChoice != null) {
        int attrition = world.getTiles().getSettings().getFoodForMilitary();
        // Each full 50 points above or below 100 adds or removes one attrition rate and integer
        // division drops the rest: with base 2 and rate 3, a value of 200 gives 2 + 2*3 = 8, 125
        // gives 2, and 50 gives -1.
        attrition += (player.getOldScienceRate().getValue() - 100) / 50 * world.getTiles().getSettings().getAttritionRate();
        // The parenthesised figure is left out when it works out to 0.
        militaryChoice.setText(Messages.translate("FoodForMilitaryUnits[i18n]: Food for Military Units") + (attrition != 0 ? " (" + Messages.translateFormat("AttritionX[i18n]: Attrition: {0}", PlainFormatter.PLAIN.format(attrition)) + ")" : ""));
      }
      int growth = world.getTiles().getSettings().getFoodForPopulation();
      // Growth follows the same formula with the population level and the growth rate.
      growth += (player.getLuxuryRate().getValue() - 100) / 50 * world.getTiles().getSettings().getGrowthRate();
      populationChoice.setText(Messages.translate("FoodForPopulation[i18n]: Food for Population") + (growth != 0 ? " (" + Messages.translateFormat("AnnualGrowthX[i18n]: Annual Growth: {0}", PlainFormatter.PLAIN.format(growth)) + ")" : ""));
    }
  }

  public void onHide() {
  }

}
