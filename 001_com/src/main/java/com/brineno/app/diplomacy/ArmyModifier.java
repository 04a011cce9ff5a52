/*
 * Computes one player's combat modifiers against a given record. The positive side is a sum over
 * the player's provinces. The negative side adds the unit value of owned civilized provinces to a
 * morale share that is capped by the research expense. create2 builds the object and calls apply
 * right away; apply fills the three fields that calculatePositive and calculateNegative read back
 * through the base-class getters.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;

final class ArmyModifier extends CombatModifier {
  private int total;
  private int bonus;
  private int capped;

  private ArmyModifier(Record cache) {
    super(cache);
  }

  public static ArmyModifier create2(World world, Player player, Record cache) {
    ArmyModifier mod = new ArmyModifier(cache);
    mod.apply(world, player);
    return mod;
  }

  @Override
  public void apply(World world, Player player) {
    if (player != null) {
      // sum the modifiers for the record
      Record cache = this.getCache();
      this.total = sumModifiers(world, player, cache);
      // This must come after total is set, because getPositive returns total through
      // calculatePositive.
      int positive = this.getPositive();

      // sum the defense of the player's provinces
      this.bonus = 0;
      for (int i = 0; i < world.getPieceListTotal(); i++) {
        Snapshot province = world.getPieceSnapshot(i);
        if (province.hasOwnership && player.equals(province.ownership.getPlayer()) && province.hasCivilization) {
          this.bonus += province.province.sumUnitValue(world, cache);
        }
      }

      // share of the positive modifiers, limited by the research expense
      BuildingType research = player.getResearch();
      if (research != null) {
        // Example: positive 200 and morale 50 give 100; with 30 units and an expense of 100, 30 +
        // 100 exceeds 100, so the share drops to 70.
        this.capped = positive * player.getMorale() / 100;
        if (player.getUnitCountFor(cache) + this.capped > research.getExpense(cache)) {
          this.capped = research.getExpense(cache) - player.getUnitCountFor(cache);
        }
      } else {
        this.capped = 0;
      }
    } else {
      this.total = 0;
      this.bonus = 0;
      this.capped = 0;
    }
  }

  public static int sumModifiers(World world, Player player, Record cache) {
    int total = 0;
    for (int i = 0; i < world.getPieceListTotal(); i++) {
      Snapshot province = world.getPieceSnapshot(i);
      // A province counts once if the player owns it or owns its placed map location.
      if ((province.hasOwnership && player.equals(province.ownership.getPlayer())) ||
          (province.map.isPlaced() && player.equals(province.map.getLocation().getOwner()))) {

        // A province stat applies only when its output holds this record; otherwise province attack
        // stands in.
        if (province.hasOutput && cache.equals(province.output.getRecord())) {
          total += province.building.getOutput();
        } else if (province.hasCivilization) {
          total += province.province.countBuildings(world, cache);
        }
      }
    }
    return total;
  }

  @Override
  public int calculatePositive() {
    return this.total;
  }

  @Override
  public int calculateNegative() {
    return this.bonus + this.capped;
  }
}
