package com.elvovex.lib.text.diff;

import com.elvovex.lib.text.diff.Change;
import com.elvovex.lib.text.diff.ChangeType;
import java.util.LinkedList;

/**
 * A differ calculating the difference between two strings and returning all differences as a diff list.
 * 
 */
public final class Differ {

  /**
   * One engine shared by all static calls.
   */
  private static DiffEngine differ = new DiffEngine();

  public static Diff diff(final String text1, final String text2) {
    // compute diff
    LinkedList list = differ.compute(text1, text2);

    // post-process to interpret
    // process diff as a fix-up from text1 to text2 always
    Diff diff = Diff.create(list.size());
    for (DiffOp operation : (LinkedList<DiffOp>) list) {
      // convert operation to diff-operation
      ChangeType type;
      // Deletes are from text1 and inserts are into text2, so the result reads as edits turning
      // text1 into text2.
      switch (operation.operation) {
      case DELETE:
        type = ChangeType.FIXUP_DEL;
        break;

      case INSERT:
        type = ChangeType.FIXUP_ADD;
        break;

      case EQUAL:
        type = ChangeType.EQUAL;
        break;

      default:
        // Fails fast on any operation kind not mapped above.
        throw new RuntimeException("Operation not implemented: " + operation.operation);
      }

      // add
      diff.add(Change.create(type, operation.text));
    }

    return diff;
  }

}
