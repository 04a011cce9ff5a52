package com.elvovex.lib.text.bidi;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.StringUtils;
import com.elvovex.lib.text.glyph.CharStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a character sequence as a bidirectional plain text.
 */
public final class BidiResolver implements BidiSequence {

  /**
   * directions and levels hold one entry per source character, including each newline, once
   * resolve has run.
   */
  private BidiCharSequence source;
  private Direction baseDirection;
  private List<Direction> directions;
  private List<Integer> levels;

  /** Creates a new bidirectional resolver capable of re-using it's lists size. */
  public BidiResolver(int size) {
    // init
    directions = new ArrayList<Direction>(size);
    levels = new ArrayList<Integer>(size);
  }

  /**
   * Sets a bidirectional source text to be resolved.
   */
  public void setSource(BidiCharSequence source, KerningMode flow) {
    // Resolution runs immediately, so later edits to the source are not reflected until setSource
    // is called again.
    this.source = source;
    resolve(flow);
  }

  @Override
  public int length() {
    return source.length();
  }

  @Override
  public char charAt(int index) {
    // actual character at index
    return visualCharAt(index, false);
  }

  @Override
  public char visualCharAt(int index, boolean isCurrentRow) {
    // flip any R2L char
    if (getDirectionAt(index) == Direction.R2L) {
      char ch = source.charAt(index);
      switch (ch) {
        case '[': return ']';
        case ']': return '[';
        case '(': return ')';
        case ')': return '(';
        case '<': return '>';
        case '>': return '<';
        case '{': return '}';
        case '}': return '{';
        case '\u2264': return '\u2265'; // ≤
        case '\u2265': return '\u2264'; // ≥
        default: return ch;
      }
    }
    // otherwise, send normal text
    return source.charAt(index);
  }

  @Override
  public CharStyle styleAt(int position) {
    return source.styleAt(position);
  }

  @Override
  public Direction getBaseDirection() {
    return baseDirection;
  }

  @Override
  public Direction getDirectionAt(int position) {
    // Throws IndexOutOfBoundsException if called before setSource or past the resolved length.
    return directions.get(position);
  }

  @Override
  public int getLevel(int position) {
    return levels.get(position);
  }

  public BidiSequence slice(int start, int end) {
    throw new RuntimeException("Not implemented.");
  }

  /** Returns the source text. */
  @Override
  public String toString() {
    return source.toString();
  }

  private void resolve(KerningMode flow) {
    // reset
    directions.clear();
    levels.clear();

    // use default deduced from source text
    baseDirection = Direction.detectDirection(source, flow);

    // resolve directions
    int start = 0;
    while (start < source.length()) {
      // Assumes indexOf returns the line end (or the text length when no newline follows) and not
      // a negative value; otherwise the loop would not advance.
      int end = StringUtils.indexOf(source, '\n', start);

      // resolve text & style
      int index = start;
      while (index < end) {
        index += resolveEmbedding(baseDirection, 0, index, end);
        if (index < end) {
          // a pop without a matching push stays at the outer level
          directions.add(baseDirection);
          levels.add(0);
          ++index;
        }
      }

      // append line separator
      directions.add(baseDirection);
      levels.add(0);

      // next line
      start = end + 1;
    }
  }

  /** Resolves the characters of an embedding and returns the number of characters resolved. */
  private int resolveEmbedding(Direction current, int level, int start, int end) {
    // current available iterator
    int index = start;
    int appended = 0;

    while (index < end) {
      // check current char
      char ch = source.charAt(index);
      CharCategory category = CharCategory.categoryOf(ch);

      switch (category) {
        case TEXT_ABC_L2R:
        case TEXT_ABC_R2L:
          if (current == category.getDirection()) {
            // same direction? continue in same direction
            directions.add(current);
            levels.add(level);
            ++index;  ++appended;  // consume
          } else {
            // different, flip to other direction
            int count = resolveNeutrals(category.getDirection(), level+1, index, end);
            index += count;  appended += count;  // consume
          }
          break;

        case TEXT_NUM:
          // Numbers need no new level only when the current direction already equals the L2R
          // number direction.
          if (current == CharCategory.DEFAULT) {
            // in L2R, simply use as L2R
            directions.add(CharCategory.DEFAULT);
            levels.add(level);
            ++index;  ++appended;  // consume
          } else {
            // otherwise, collect all characters following for a number in L2R
            int count = resolveNumbers(level+1, index, end);
            index += count;  appended += count;  // consume
          }
          break;

        case BIDI_PUT_L2R:
        case BIDI_PUT_R2L:
          // start of an embedding
          {
            directions.add(current);
            levels.add(level);
            ++index;  ++appended;  // consume

            // resolve the embedding up to its pop character
            int levelup = current==category.getDirection() ? 0 : 1;
            int count = resolveEmbedding(category.getDirection(), level+levelup, index, end);
            index += count;  appended += count;  // consume

            // close embedding
            if (index < end) {
              directions.add(current);
              levels.add(level);
              ++index;  ++appended;  // consume
            }
          }
          break;

        // The pop is left for the caller, which records it at the outer level.
        case BIDI_POP:
          // stop processing here
          return appended;

        case TEXT:
        case ICON:
        case NONE:
          // part of this current (mixed?) direction, good to go
          directions.add(current);
          levels.add(level);
          ++index;  ++appended;  // consume
          break;

        default:
          throw new RuntimeException("Category not found: " + category);
      }
    }

    // done
    return appended;
  }

  /**
   * Resolves a run of the given direction that ends at its last strong character of that
   * direction, so trailing neutrals stay with the outer direction.
   */
  private int resolveNeutrals(Direction current, int level, int start, int end) {
    // current available iterator
    int index = start;
    int appended = 0;

    // scan ahead up to the last character in the same direction
    int next = start+1;
    for (int scan = next; scan < end; scan++) {
      char ch = source.charAt(scan);
      CharCategory category = CharCategory.categoryOf(ch);

      boolean break_ = false;
      switch (category) {
        case TEXT_ABC_L2R:
        case TEXT_ABC_R2L:
          if (current == category.getDirection()) {
            // same direction, append those as well
            next = scan + 1;
          } else {
            // different, out of neutral
            break_ = true;
          }
          break;
        case TEXT_NUM:
        case TEXT:
        case ICON:
        case NONE:
          break;
        case BIDI_PUT_L2R:
        case BIDI_PUT_R2L:
        case BIDI_POP:
          // out of neutral
          break_ = true;
          break;
        default:
          throw new RuntimeException("Category not found: " + category);
      }

      // done?
      if (break_) break;
    }
    // Example: for R2L "אב 12 c" the run ends after ב; the trailing space, digits and c are
    // resolved by the caller.
    end = next;  // only resolve up to the last character in the same direction

    // process them now
    while (index < end) {
      char ch = source.charAt(index);
      CharCategory category = CharCategory.categoryOf(ch);
      switch (category) {
        case BIDI_PUT_L2R:
        case BIDI_PUT_R2L:
        case BIDI_POP:
        case TEXT_ABC_L2R:
        case TEXT_ABC_R2L:
        case TEXT:
        case ICON:
        case NONE:
          // don't change, stay neutral
          directions.add(current);
          levels.add(level);
          ++index;  ++appended;  // consume
          break;
        case TEXT_NUM:
          if (current == CharCategory.DEFAULT) {
            // in L2R, simply use as L2R
            directions.add(CharCategory.DEFAULT);
            levels.add(level);
            ++index;  ++appended;  // consume
          } else {
            // otherwise, collect all characters following for a number in L2R
            int count = resolveNumbers(level+1, index, end);
            index += count;  appended += count;  // consume
          }
          break;
        default:
          throw new RuntimeException("Category not found: " + category);
      }
    }

    // done
    return appended;
  }

  /**
   * Consumes a number run at L2R; returns at the first strong character, embedding mark, icon,
   * whitespace or separator not followed by a digit.
   */
  private int resolveNumbers(int level, int start, int end) {
    // current available iterator
    int index = start;
    int appended = 0;

    // resolves the given number section
    while (index < end) {
      char ch = source.charAt(index);
      CharCategory category = CharCategory.categoryOf(ch);
      boolean break_ = false;
      switch (category) {
        case BIDI_PUT_L2R:
        case BIDI_PUT_R2L:
        case BIDI_POP:
        case TEXT_ABC_L2R:
        case TEXT_ABC_R2L:
          // done, return unprocessed
          break_ = true;
          break;

        case TEXT_NUM:
          directions.add(CharCategory.DEFAULT);
          levels.add(level);
          ++index;  ++appended;  // consume
          break;

        case TEXT:
          // separator placed between numbers
          if ((index+1 < end) && (CharCategory.categoryOf(source.charAt(index+1)) == CharCategory.TEXT_NUM)) {
            // use as part of a number, otherwise done
            directions.add(CharCategory.DEFAULT);
            levels.add(level);
            // Both the separator and the following digit are consumed in one step.
            ++index;  ++appended;
            directions.add(CharCategory.DEFAULT);
            levels.add(level);
            ++index;  ++appended;  // consume
          } else {
            break_ = true;
          }
          break;

        case ICON:
        case NONE:
          break_ = true;
          break;

        default:
          throw new RuntimeException("Category not found: " + category);
      }

      // done?
      if (break_) break;
    }

    return appended;
  }

}
