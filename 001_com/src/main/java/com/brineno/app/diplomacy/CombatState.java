/*
 * Holds a combat's two main pictures with their counts and an optional reserve picture, and passes
 * reference counting on to those pictures. create gives an empty state, while CombatStateCodec
 * reads and writes the fields directly.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.music.Music2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.lifecycle.RefCounted;

/**
 * Data class holding information about the current combat state.
 *
 */
public final class CombatState implements RefCounted {
  public final static AbstractSerializer codec = new CombatStateCodec();

  Picture2 primary;
  Picture2 secondary;
  int primaryCount;
  int secondaryCount;
  Picture2 reserve;

  CombatState() {}

  public static CombatState create() {
    CombatState combatState = new CombatState();
    combatState.primary = null;
    combatState.secondary = null;
    combatState.primaryCount = 0;
    combatState.secondaryCount = 0;
    combatState.reserve = null;
    return combatState;
  }

  public Picture2 getPrimary() {
    return this.primary;
  }

  public void setPrimary(Picture2 primary) {
    this.primary = primary;
  }

  public Picture2 getSecondary() {
    return this.secondary;
  }

  public void setSecondary(Picture2 secondary) {
    this.secondary = secondary;
  }

  public int getPrimaryCount() {
    return this.primaryCount;
  }

  public void setPrimaryCount(int primaryCount) {
    this.primaryCount = primaryCount;
  }

  public int getSecondaryCount() {
    return this.secondaryCount;
  }

  public void setSecondaryCount(int secondaryCount) {
    this.secondaryCount = secondaryCount;
  }

  public Picture2 getReserve() {
    return reserve;
  }

  public void setReserve(Picture2 reserve) {
    this.reserve = reserve;
  }

  @Override
  public void retain() {
    // primary and secondary are used without a null check, so both must be set before retain,
    // release or release2 is called; only reserve may stay null, as it is after create.
    primary.retain();
    // secondary and reserve get the menu music through handle, while primary is retained.
    secondary.handle(Music2.getMenuMusic());
    if (reserve != null) {
      reserve.handle(Music2.getMenuMusic());
    }
  }

  @Override
  public void release() {
    primary.release();
    secondary.release();
    if (reserve != null) {
      reserve.release();
    }
  }

  /**
   * Recycles each picture instead of releasing it, and follows the same rule that only reserve may
   * be null.
   */
  public void release2() {
    primary.recycle();
    secondary.recycle();
    if (reserve != null) {
      reserve.recycle();
    }
  }
}
