/*
 * Works out a player's combat balance from the world. Five positive sums come from the player's
 * provinces and diplomatic ties. Eight negative terms cover a size-based reduction, debt, province
 * costs, a morale capacity and charges paid to protectors and alliance leaders. create runs apply
 * once to fill every field, and the base class nets calculatePositive against calculateNegative.
 * The same static helpers compute a player's protection or alliance charge and the bonus its
 * protectorate or alliance leader collects, and a null player leaves every figure at zero.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.numeric.ShortFormatter;

/**
 * Holds the positive and negative combat modifiers of a player.
 *
 */
public final class CombatStats extends CombatModifier {
  private int attackBonus;
  private int defenseBonus;
  private int supportBonus;
  private int vassalBonus;
  private int allianceBonus;
  private int reduction;
  private int fortress;
  private int penalty; // debt penalty
  private int garrison;
  private int upkeep;
  private int capacity;
  private int protectionBonus;
  private int vassalSupport;

  private CombatStats() {
    super(null);
  }

  public static CombatStats create(World world, Player player) {
    CombatStats stats = new CombatStats();
    stats.apply(world, player);
    return stats;
  }

  @Override
  public void apply(World world, Player player) {
    // calculate relevant terrain values
    Record record = world.getTerrain();
    if (player != null) {
      this.attackBonus = sumAttackBonus(world, player);
      this.defenseBonus = sumDefenseBonus(world, player);
      this.supportBonus = sumSupportBonus(world, player);
      this.vassalBonus = sumVassalBonus(world, player);
      this.allianceBonus = sumAllianceBonus(world, player);

      // This is read once the five positive fields are set, since getPositive sums them; capacity
      // below uses it.
      int positive = this.getPositive();

      // reduction grows with the player's share of the tile total and of the bonus total
      int percentTiles = 69;
      int factor = 1000000;
      int tileReduction = 0;
      // factor tile%
      int tileTotal = 20000;
      int tileMax = 570000;
      // The player's share of the tile count in millionths; the +1 keeps the divisor above zero
      // and the long math avoids overflow. Shares up to 20000 add nothing, shares between 20000
      // and 570000 map linearly onto 0..1000000 (e.g. 295000 becomes 500000), and anything higher
      // gives the full 1000000.
      int c = (int)((long)factor * player.getCachedTotal(world) / (world.getTiles().getCachedCount() + 1L));
      if (c > tileTotal) {
        if (c < tileMax) {
          c = (int)((long)factor * ((long)c - tileTotal) / ((long)tileMax - tileTotal));
          if (c > tileReduction) {
            tileReduction = c;
          }
        } else {
          tileReduction = factor;
        }
      }
      // factor bonus%
      int bonusTotal = 20000;
      int bonusMax = 150000;
      // The bonus share is scaled the same way over 20000..150000, and tileReduction keeps
      // whichever of the two results is larger.
      int bonus = (int)((long)factor * player.getCachedBonus(world) / (world.getTiles().getCachedA(world) + 1L));
      if (bonus > bonusTotal) {
        if (bonus < bonusMax) {
          bonus = (int)((long)factor * ((long)bonus - bonusTotal) / ((long)bonusMax - bonusTotal));
          if (bonus > tileReduction) {
            tileReduction = bonus;
          }
        } else {
          tileReduction = factor;
        }
      }

      // Only 69% of the attack, defense and support bonuses is exposed to the reduction.
      int positivePercentAdjusted = (this.attackBonus + this.defenseBonus + this.supportBonus) * percentTiles / 100;
      if (tileReduction == 0) {
        this.reduction = 0;
      } else {
        // With s = intSqrt(tileReduction), reduced is adjusted*1000/s/7, capped at adjusted, and
        // the remainder becomes the reduction. For example, adjusted 700 and s 1000 give reduced
        // 100 and a reduction of 600, while a small s keeps reduced at 700 and the reduction at 0.
        // The zero check above keeps this division from running when tileReduction is zero.
        int reduced = (int)((positivePercentAdjusted * 1000L) / MathUtil.intSqrt(tileReduction)) / 7;
        if (reduced > positivePercentAdjusted) {
          reduced = positivePercentAdjusted;
        }
        this.reduction = positivePercentAdjusted - reduced;
      }

      // DEBT penalty
      if (player.getCash() < 0) {
        // Example: cash -250 at a debt rate of 10 gives 25, while cash -5 gives 0, which is raised
        // to 1 so that any debt costs at least 1.
        this.penalty = -(player.getCash() * world.getTiles().getSettings().getDebtRate()) / 100;
        if (this.penalty <= 0) {
          this.penalty = 1;
        }
      } else {
        this.penalty = 0;
      }

      // PROVINCE DEFENSE bonus/penalty
      this.fortress = 0;
      this.garrison = 0;
      this.upkeep = 0;
      for (int i = world.getPieceListTotal() - 1; i >= 0; --i) {
        Snapshot province = world.getPieceSnapshot(i);
        // Only directly owned provinces count here, not ones whose map location the player owns.
        if (province.hasOwnership && player.equals(province.ownership.getPlayer())) {
          if (province.hasCivilization) {
            this.fortress += province.province.getUpkeep(world);
            this.garrison += province.province.sumUnitValue(world, record);
          }
          if (province.hasMovement) {
            int tax = player.getOldTaxRate().getValue();
            // The part of the tax rate above 100 counts double, so 120 becomes 140.
            if (tax > 100) {
              tax = 2 * tax - 100;
            }
            tax *= province.reachability.getSupply(record);
            int upkeep = tax / 100;
            // Rounds the division up: a rate of 140 with supply 3 gives 420, so upkeep is 5.
            if (upkeep * 100 < tax) {
              upkeep++;
            }
            this.upkeep += upkeep;
          }
        }
      }

      // PROVINCE capacity
      BuildingType research = player.getResearch();
      if (research != null) {
        // The same morale share as in ArmyModifier, but checked against the total unit count and
        // the terrain record.
        this.capacity = positive * player.getMorale() / 100;
        if (player.getUnitCount() + this.capacity > research.getExpense(record)) {
          this.capacity = research.getExpense(record) - player.getUnitCount();
        }
      } else {
        this.capacity = 0;
      }

      // PROTECTION cut
      this.protectionBonus = computeProtectionBonus(world, player);

      // ALLIANCE charges
      this.vassalSupport = computeVassalSupport(world, player);
    } else {
      this.attackBonus = 0;
      this.defenseBonus = 0;
      this.supportBonus = 0;
      this.vassalBonus = 0;
      this.allianceBonus = 0;
      this.reduction = 0;
      this.fortress = 0;
      this.penalty = 0;
      this.garrison = 0;
      this.upkeep = 0;
      this.capacity = 0;
      this.protectionBonus = 0;
      this.vassalSupport = 0;
    }
  }

  public static String formatValue(long value) {
    return ShortFormatter.SHORT.format(value);
  }

  public static int sumAttackBonus(World world, Player player) {
    // Attack bonus counts only once Player.hasCompletedTurn holds for the world; until then it is
    // zero, and so is its part in the protection and alliance charges.
    if (Player.hasCompletedTurn(world)) {
      int total = 0;
      for (int i = world.getPieceListTotal() - 1; i >= 0; --i) {
        Snapshot province = world.getPieceSnapshot(i);
        total += attackBonusOf(world, player, province);
      }
      return total;
    } else {
      return 0;
    }
  }

  public static int attackBonusOf(World world, Player player, Snapshot province) {
    // A province belongs to the player if the player owns it or owns its placed map location; only
    // civilized provinces yield tax income.
    if ((province.hasOwnership && player.equals(province.ownership.getPlayer())) ||
        (province.map.isPlaced() && player.equals(province.map.getLocation().getOwner()))) {
      if (province.hasCivilization) {
        return province.province.getTaxIncome(world);
      }
    }
    return 0;
  }

  public static int sumDefenseBonus(World world, Player player) {
    int total = 0;
    for (int i = world.getPieceListTotal() - 1; i >= 0; --i) {
      Snapshot province = world.getPieceSnapshot(i);
      total += defenseBonusOf(world, player, province);
    }
    return total;
  }

  public static int defenseBonusOf(World world, Player player, Snapshot province) {
    if ((province.hasOwnership && player.equals(province.ownership.getPlayer())) ||
        (province.map.isPlaced() && player.equals(province.map.getLocation().getOwner()))) {
      if (province.hasCivilization) {
        // Gold yield, under the same ownership test as attackBonusOf.
        return province.province.calcGoldYield(world, player);
      }
    }
    return 0;
  }

  public static int sumSupportBonus(World world, Player player) {
    Record record = world.getTerrain();
    int total = 0;
    for (int i = world.getPieceListTotal() - 1; i >= 0; --i) {
      Snapshot province = world.getPieceSnapshot(i);
      if ((province.hasOwnership && player.equals(province.ownership.getPlayer())) ||
          (province.map.isPlaced() && player.equals(province.map.getLocation().getOwner()))) {

        // Unlike ArmyModifier.sumModifiers, an output holding any record counts here, not only one
        // matching a given record; otherwise civilized provinces count buildings against the
        // terrain record.
        if (province.hasOutput && province.output.hasRecord()) {
          total += province.building.getOutput();
        } else if (province.hasCivilization) {
          total += province.province.countBuildings(world, record);
        }
      }
    }
    return total;
  }

  public static int sumVassalBonus(World world, Player player) {
    int total = 0;
    for (int j = 0; j < world.count(); j++) {
      // For each player this one holds as a protectorate, adds that player's protection charge.
      if (player.militaryState.getRelation(world.getPlayerAt(j)) == Stance.PROTECTORATE) {
        total += computeProtectionBonus(world, world.getPlayerAt(j));
      }
    }
    return total;
  }

  public static int sumAllianceBonus(World world, Player player) {
    int total = 0;
    Notification alliance = player.getDiplomacy();
    if (alliance != null) {
      Player allianceLeader = alliance.getPlayer();
      // Only the alliance leader collects; it gets the vassal support of every other player that
      // shares the same alliance.
      if (allianceLeader != null && allianceLeader.equals(player)) {
        for (int j = 0; j < world.count(); ++j) {
          Player alliedPlayer = world.getPlayerAt(j);
          if (!alliedPlayer.equals(player) && alliedPlayer.getDiplomacy() != null && alliedPlayer.getDiplomacy().equals(alliance)) {
            total += computeVassalSupport(world, alliedPlayer);
          }
        }
      }
    }
    return total;
  }

  public static int computeProtectionBonus(World world, Player player) {
    boolean hasProtector = false;
    for (int j = 0; j < world.count(); j++) {
      // A single PROTECTOR relation to any player is enough; the charge does not grow with the
      // number of protectors.
      if (player.militaryState.getRelation(world.getPlayerAt(j)) == Stance.PROTECTOR) {
        hasProtector = true;
        break;
      }
    }

    if (hasProtector) {
      // Example: bonuses of 300 + 200 + 100 = 600 give a charge of 120, with the multiplication
      // done before the integer division.
      return 20 *
                ( sumAttackBonus(world, player)
                + sumDefenseBonus(world, player)
                + sumSupportBonus(world, player))
              / 100;
    } else {
      return 0;
    }
  }

  public static int computeVassalSupport(World world, Player player) {
    Notification alliance = player.getDiplomacy();
    if (alliance != null) {
      Player allianceLeader = alliance.getPlayer();
      // Only members that are not the leader pay; for example, bonuses totalling 600 at priority
      // 15 give 90.
      if (allianceLeader != null && !allianceLeader.equals(player)) {
        return ( sumAttackBonus(world, player)
               + sumDefenseBonus(world, player)
               + sumSupportBonus(world, player))
               * alliance.getNotice().getPriority() / 100;
      }
    }
    return 0;
  }

  /**
   * @return The sum of the positive modifiers.
   */
  @Override
  public int calculatePositive() {
    return this.attackBonus + this.defenseBonus + this.supportBonus + this.vassalBonus + this.allianceBonus;
  }

  /**
   * @return The sum of the negative modifiers.
   */
  @Override
  public int calculateNegative() {
    // These are the eight negative terms that the net bonus subtracts from the five positive
    // fields.
    return this.reduction + this.fortress + this.penalty + this.garrison + this.upkeep + this.capacity + this.protectionBonus + this.vassalSupport;
  }

  public int getAttackBonus() {
    return attackBonus;
  }

  public int getDefenseBonus() {
    return defenseBonus;
  }

  public int getSupportBonus() {
    return supportBonus;
  }

  public int getVassalBonus() {
    return vassalBonus;
  }

  public int getAllianceBonus() {
    return allianceBonus;
  }

  public int getReduction() {
    return reduction;
  }

  public int getFortress() {
    return fortress;
  }

  public int getPenalty() {
    return penalty;
  }

  public int getGarrison() {
    return garrison;
  }

  public int getUpkeep() {
    return upkeep;
  }

  public int getCapacity() {
    return capacity;
  }

  public int getProtectionBonus() {
    return protectionBonus;
  }

  public int getVassalSupport() {
    return vassalSupport;
  }
}
