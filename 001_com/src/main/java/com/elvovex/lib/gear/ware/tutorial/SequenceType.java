package com.elvovex.lib.gear.ware.tutorial;

/**
 * The type of a tutorial sequence (TutorialSequence.TYPE_A, TYPE_B): the game builds one sequence
 * per type, and a runner is asked whether its current sequence is of a given type. Two types with
 * the same number are equal.
 */
public final class SequenceType {

  private final int id;

  public SequenceType(int id) {
    this.id = id;
  }

  @Override
  public int hashCode() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    return (o instanceof SequenceType) && (this.id == ((SequenceType)o).id);
  }

}
