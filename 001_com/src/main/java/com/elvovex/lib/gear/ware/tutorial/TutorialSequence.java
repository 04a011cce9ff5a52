/*
 * An ordered, append-only list of stages tagged with a sequence type. The runner reads stages by
 * index and uses the count to tell when the last stage has passed.
 */
package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.collection.ObjectList;

/**
 * List of stages a player needs to complete in order.
 */
public final class TutorialSequence {

  public static final SequenceType TYPE_A = new SequenceType(1);
  public static final SequenceType TYPE_B = new SequenceType(2);

  public static TutorialSequence create(SequenceType type, int count) {
    TutorialSequence sequence = new TutorialSequence();
    sequence.type = type;
    // The count only sizes the initial list; stages are still added one at a time through
    // addStage.
    sequence.stages = new ObjectList(count);
    return sequence;
  }

  private TutorialSequence() {
    // Create via the factory.
  }

  public SequenceType getType() {
    return type;
  }
  
  public TutorialSequence addStage(Stage stage) {
    stages.add(stage);
    return this;
  }

  Stage getStage(int i) {
    // The index is zero-based, in the order of the addStage calls.
    return (Stage)stages.get(i);
  }

  int getStageCount() {
    return stages.size();
  }

  private SequenceType type;
  private ObjectList stages;

}
