package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.collection.ObjectList;

/**
 * Implements a tutorial sequence that can be started and also be advanced
 * through the various stages.
 */
public final class TutorialRunner {
  
  /**
   * Shared finished runner with no sequence, used as the default so callers never need a null
   * check.
   */
  public static final TutorialRunner EMPTY = new TutorialRunner();

  public static TutorialRunner of(TutorialSequence sequence) {
    if (sequence == null) {
      return EMPTY;
    } else {
      TutorialRunner runner = new TutorialRunner();
      runner.sequence = sequence;
      runner.index = 0;
      // Tasks are created before entering stage zero, and entering runs its start actions at once.
      runner.tasks = new ObjectList(sequence.getStageCount());
      runner.enterStage(runner.index);
      return runner;
    }
  }

  private TutorialRunner() {
    // Empty constructor.
  }
  
  public boolean isFinished() {
    return (sequence == null);
  }

  /**
   * Is the sequence of the given type?
   */
  public boolean isType(SequenceType type) {
    if (sequence != null) {
      return sequence.getType().equals(type);
    } else {
      return false;
    }
  }
  
  /**
   * Indicates whether the index is past the last stage.
   */
  public boolean isComplete() {
    if (sequence != null) {
      // Stays false after the last stage because advance then drops the sequence; isFinished
      // reports that case.
      return (index >= sequence.getStageCount());
    } else {
      return false;
    }
  }
  
  /**
   * Attach a subscriber to any stage for start when a matching stage
   * it is already active, or upon starting the stage when it matches
   * the stage. The hints are dispatched and also any matching finished
   * callback triggered when leaving the stage that matches.
   * 
   * @param task The task to execute when the stage runs, or is running.
   */
  public void attach(StageTask task) {
    // A task attached while its stage is active gets the hint at once instead of waiting for the
    // next stage.
    if (sequence != null) {
      tasks.add(task);
      if (sequence.getStage(index).matchesHint(task.getKey(), task.value)) {
        task.onHint(sequence.getStage(index).getHint(task.getKey()));
      }
    }
  }

  /**
   * Deactivate a subscriber to no longer receive events form future stages.
   * If the current stage matches, the finished callback is being called.
   */
  public void detach(StageTask task) {
    // Detaching from an active matching stage ends the hint so the popup does not keep showing it.
    if (sequence != null) {
      tasks.remove(task);
      if (sequence.getStage(index).matchesHint(task.getKey(), task.value)) {
        task.onDone();
      }
    }
  }

  private void enterStage(int index) {
    if (sequence != null) {
      Stage stage = sequence.getStage(index);
      stage.runStartActions();
      // Start actions run before tasks are notified, so they can change state the hints rely on.
      for (int i = 0; i < tasks.size(); i++) {
        StageTask task = (StageTask)tasks.get(i);
        if (stage.matchesHint(task.getKey(), task.value)) {
          task.onHint(stage.getHint(task.getKey()));
        }
      }
    }
  }

  private void exitStage(int index) {
    if (sequence != null) {
      Stage stage = sequence.getStage(index);
      // Stop actions run before tasks are told the stage is done.
      stage.runStopActions();
      for (int i = 0; i < tasks.size(); i++) {
        StageTask task = (StageTask)tasks.get(i);
        if (stage.matchesHint(task.getKey(), task.value)) {
          task.onDone();
        }
      }
    }
  }

  /**
   * Move to the next stage with the given ID in mind. The ID is understood to uniquely
   * define a state/page/screen but can also be used to match a particular button in
   * the tutorial. All subscribers for the stage currently active and being exited
   * are receiving the finished events.
   *
   * @param id      The id expected as input for the current state. 
   * @param value   A value that matches the previous stage, the id the see if it can move.
   */
  void advance(Id id, Object value) {
    // Only a matching condition moves on. A wrong id or value leaves the stage unchanged and gives
    // no signal.
    if (sequence != null) {
      if (id != null) {
        Stage stage = sequence.getStage(index);
        if (stage.matchesCondition(id, value)) {
          exitStage(index);
          index++;
          // After the last stage the sequence is dropped, so isFinished becomes true and later
          // calls are ignored.
          if (index < sequence.getStageCount()) {
            enterStage(index);
          } else {
            sequence = null;
            index = 0;
          }
        }
      }
    }
  }

  private TutorialSequence sequence;
  private int index;
  private ObjectList tasks;

}
