/*
 * Holds one tutorial stage: hints keyed by target, advance conditions keyed by Id, and lists of
 * start and stop actions. The builder calls chain by returning the stage. The runner later asks it
 * which tasks match a hint and whether an Id and value meet a condition, and it runs the actions
 * when a stage is entered or left.
 */
package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.render.task.Work;

/**
 * Encapsulates a sequence and conditions for starting
 * the stage as well as ending the stage including the
 * hints to be displayed during this stage.
 */
public final class Stage {

  public static Stage create() {
    return create(true);
  }

  /**
   * Every stage starts with empty start and stop action lists and empty hint and condition maps,
   * each sized for a few entries.
   */
  public static Stage create(boolean start) {
    Stage stage = new Stage();
    stage.startActions = new ObjectList(2);
    stage.stopActions = new ObjectList(2);
    stage.hints = new OrderedMap(4);
    stage.conditions = new OrderedMap(2);
    return stage;
  }

  private Stage() {
    // Empty private constructor.
  } 

  public Stage addHint(Step target, String text) {
    return addHint(target, true, text, null);
  }
  
  public Stage addHint(Step target, String text, int offsetX, int offsetY) {
    return addHint(target, true, text, null, offsetX, offsetY);
  }
  
  public Stage addHint(Step target, boolean visible, String text) {
    return addHint(target, visible, text, null);
  }

  public Stage addHint(Step target, boolean visible, String text, Object value) {
    return addHint(target, visible, text, value, Hint.NONE);
  }

  public Stage addHint(Step target, boolean visible, String text, Object value, int offsetX, int offsetY) {
    return addHint(target, visible, text, value, new FixedDimension(offsetX, offsetY));
  }

  /**
   * Hints are keyed by the step, so matchesHint and getHint find a hint only when given that step
   * or an equal key.
   */
  public Stage addHint(Step target, boolean visible, String text, Object value, Dimension2 offset) {
    this.hints.put(target, new Hint(value, text, visible, offset));
    return this;
  }

  public Stage addCondition(Id id) {
    // With an empty value array, matchesCondition accepts any value for this Id.
    return addCondition(id, ArrayUtil.EMPTY_OBJECTS);
  }

  public Stage addCondition(Id id, Object... value) {
    // The values array is stored under the id, and any one listed value is enough to meet the
    // condition.
    this.conditions.put(id, value);
    return this;
  }

  void runStartActions() {
    for (int i = 0; i < startActions.size(); i++) {
      Work action = (Work)startActions.get(i);
      action.run();
    }
  }

  void runStopActions() {
    for (int i = 0; i < stopActions.size(); i++) {
      Work action = (Work)stopActions.get(i);
      action.run();
    }
  }

  /**
   * A hint matches only if one exists for the target and its value equals the task's value, with
   * null handled by equalsNullSafe; for example, a hint added without a value matches a task built
   * with null.
   */
  boolean matchesHint(Object target, Object value) {
    final Hint hint = (Hint)hints.get(target);
    return (hint != null) && (ArrayUtil.equalsNullSafe(hint.getValue(), value));
  }

  /**
   * An unknown Id gives false, and an empty value list accepts anything. Otherwise the value must
   * equal a listed entry, and null matches only null. For example, with values {1, 2}, a value of
   * 2 gives true and 3 gives false.
   */
  boolean matchesCondition(Id id, Object value) {
    final Object[] values = (Object[])conditions.get(id);
    if (values == null) {
      return false;
    }
    if (values.length == 0) {
      return true;
    } else {
      for (int i = 0; i < values.length; i++) {
        if ((value == null) ? (values[i] == null) : value.equals(values[i])) {
          return true;
        }
      }
      return false;
    }
  }

  Hint getHint(Object target) {
    return (Hint)hints.get(target);
  }

  private ObjectList startActions;
  private ObjectList stopActions;
  private OrderedMap hints;
  private OrderedMap conditions;

}
