package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.brineno.app.save.Record;

/**
 * A modifier's net bonus is its positive sum minus its negative sum, both computed by the
 * subclass.
 */
public abstract class CombatModifier {
  /**
   * Create a new combat modifier for the given record.
   * Without a record or for a valid one a CombatStats is created. Otherwise
   * a ResourceBalance (locked record) or an ArmyModifier is created.
   */
  public static CombatModifier create(World world, Player player, Record cache) {
    // A null or valid record gives CombatStats, which ignores the record and uses the world
    // terrain instead.
    if (cache == null || cache.isValid()) {
      return CombatStats.create(world, player);
    } else if (cache.isLocked()) {
      return ResourceBalance.create(world, player);
    } else {
      return ArmyModifier.create2(world, player, cache);
    }
  }

  private Record cache;

  protected CombatModifier(Record cache) {
    this.cache = cache;
  }

  public final Record getCache() {
    return this.cache;
  }

  public abstract void apply(World world, Player player);

  /**
   * @return The positive minus the negative modifiers.
   */
  public final int getNetBonus() {
    return this.getPositive() - this.getNegative();
  }

  /**
   * @return The sum of the positive modifiers.
   */
  public final int getPositive() {
    // Recomputed on every call and not cached here.
    return this.calculatePositive();
  }

  /**
   * @return The sum of the negative modifiers.
   */
  public final int getNegative() {
    return this.calculateNegative();
  }

  public abstract int calculatePositive();
  public abstract int calculateNegative();
}
