/*
 * A value holding one ground kind and three boolean flags; matches compares all four with the slot
 * of a scenario.
 */
package com.elrefen.app.movement;

import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.board2.GroundLevel;

/** Ground kind and three flags of one slot. */
public final class SlotFlags {
  GroundLevel kind;
  boolean allowA;
  boolean allowB;
  boolean allowC;

  SlotFlags() {}

  public static SlotFlags of(GroundLevel kind, boolean a, boolean b, boolean c) {
    final SlotFlags f = new SlotFlags();
    f.kind = kind;
    f.allowA = a;
    f.allowB = b;
    f.allowC = c;
    return f;
  }

  public GroundLevel getKind() { return kind; }

  public boolean getAllowA() { return allowA; }
  public boolean getAllowB() { return allowB; }
  public boolean getAllowC() { return allowC; }

  /** Whether the scenario's slot has exactly this kind and these flags. */
  public boolean matches(Scenario aSpec) {
    // A null scenario, or one without a slot, never matches; otherwise the kind must be identical
    // and all three flags equal.
    if (aSpec == null) return false;
    if (aSpec.hasSlot()) {
      if (kind != aSpec.getSlot().getKind()) return false;
      if (allowA != aSpec.getSlot().getAllowA()) return false;
      if (allowB != aSpec.getSlot().getAllowB()) return false;
      return allowC == aSpec.getSlot().getAllowC();
    }
    else return false;
  }
}
