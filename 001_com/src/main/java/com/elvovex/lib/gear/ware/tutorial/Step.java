package com.elvovex.lib.gear.ware.tutorial;

/**
 * The key of a tutorial step: a place in the user interface (a button, a panel) that a stage can
 * point a hint at. Steps are numbered by the game; two steps with the same number are the same
 * step.
 */
public final class Step {

  private final int id;

  public Step(int id) {
    this.id = id;
  }

  @Override
  public int hashCode() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    return (o instanceof Step) && (this.id == ((Step)o).id);
  }

}
