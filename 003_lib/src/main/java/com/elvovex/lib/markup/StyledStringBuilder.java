/*
 * Builds styled text as two parallel lists, one of chars and one of per-char styles. Every write
 * goes through set at the same index in both lists, which keeps them the same length. Appends land
 * at index chars.size. The static of method picks the cheapest result for a list of sequences: the
 * lone styled input itself, a StyledChar when the total is one char, a new builder when every
 * input is a base styled sequence, String or StringBuilder, and a CompositeText otherwise. concat
 * applies the same type test.
 */
package com.elvovex.lib.markup;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.CharList;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;

public class StyledStringBuilder extends BaseStyledSequence {

  //--- Core ---//
  private final CharList chars;
  /**
   * Holds one Style per char, stored untyped. Entry i belongs to char i in chars, and styleAt
   * casts it back.
   */
  private final ObjectList styles;

  //--- Construction ---//

  public StyledStringBuilder(String text) {
    // A null text falls back to capacity 32 and appends nothing.
    this(text != null ? text.length() : 32);
    if (text != null) {
      append(text);
    }
  }

  public StyledStringBuilder(int size) {
    chars = new CharList(size);
    styles = new ObjectList(size);
  }

  //--- Static access ---//
  public static StyledSequence of(CharSequence... supplyList) {

    // A null array gives null. A single null argument instead arrives as an array holding null;
    // that entry is skipped below, so the result is an empty builder.
    if (supplyList == null) {
      return null;
    }

    if (supplyList.length == 0) {
      return new StyledStringBuilder(0);
    }

    // A lone styled argument is returned itself, not copied, so later changes to it show in the
    // result.
    if (supplyList.length == 1 && supplyList[0] instanceof StyledSequence) {
      return (StyledSequence)supplyList[0];
    }

    // check if we have exclusively basic character types
    int totalLen = 0;
    // Sums lengths while every non-null entry is a base styled sequence, String or StringBuilder;
    // any other type sets -1 and stops the loop. Example: ab, null, c gives 3.
    for(int i = 0; i < supplyList.length; ++i) {
        CharSequence sup = supplyList[i];
        if (sup != null) {
            if (sup instanceof BaseStyledSequence || sup instanceof String || sup instanceof StringBuilder) {
                totalLen += sup.length();
            } else {
                //not a good optimization, must append
                totalLen = -1;
                break;
            }
        }
    }

    if (totalLen >= 0) {
      //the result is made exclusively of characters

      if (totalLen == 1) {

        // Lengths are never negative, so a total of 1 means exactly one entry has length 1. It is
        // found here and keeps its style if it is styled; a plain entry gets a null style.
        final StyledChar res = new StyledChar();
        for (int i = 0; i < supplyList.length; ++i) {
          CharSequence cs = supplyList[i];
          if (cs != null && cs.length() == 1) {
            if (cs instanceof StyledSequence) {
              res.set(cs.charAt(0), ((StyledSequence) cs).styleAt(0));
            } else {
              res.set(cs.charAt(0));
            }
            return res;
          }
        }
        throw new RuntimeBootException("We shouldn't get here!");

      } else {

        // Copies each non-null entry in order. Styled entries keep their styles, and String or
        // StringBuilder entries get null styles.
        StyledStringBuilder b = new StyledStringBuilder(totalLen);
        for (int i = 0; i < supplyList.length; ++i) {
          final CharSequence cs = supplyList[i];
          if (cs != null) {
            b.append(cs);
          }
        }
        return b;

      }
    }

    // CompositeText receives the whole array, null entries included.
    return new CompositeText(supplyList);
  }

  //--- StyledStringBuilder specific ---//

  public StyledStringBuilder append(StyledSequence text) {

    // len is read once before the loop, so appending a builder to itself copies its original
    // content once.
    final int len = text.length();
    for(int i=0; i<len; ++i) {
      final char ch = text.charAt(i);
      final Style style = text.styleAt(i);
      append(ch, style);
    }
    return this;
  }

  /**
   * Optimized for concatenating StyledSequence.
   * Otherwise lacks style and uses default styling (e.g. null)
   * */
  public StyledStringBuilder append(CharSequence str) {

    // str must not be null: a null fails the instanceof test and then throws on str.length().
    if (str instanceof StyledSequence) {
      //call optimized impl.
      return append((StyledSequence)str);
    } else {
      //use default style
      final Style style = null;
      final int len = str.length();
      for(int i=0; i<len; ++i) {
        final char ch = str.charAt(i);
        this.append(ch, style);
      }
      return this;
    }
  }

  public StyledStringBuilder append(String text, Style style) {
    return appendLength(text, style, text.length());
  }

  public StyledStringBuilder appendLength(String text, Style style, int length) {

    // Example: appendLength of hello with length 3 appends hel. A length above the text length is
    // cut down to it.
    final int len = MathUtil.min(length, text.length());
    for(int i=0; i<len; ++i) {
      final char ch = text.charAt(i);
      append(ch, style);
    }
    return this;
  }


  public StyledStringBuilder append(final char ch) {
    return append(ch, /* style */ null);
  }

  public StyledStringBuilder append(final char ch, final Style style) {
    // Writes at index chars.size, one past the last char, so set must accept that index for both
    // lists.
    return set(chars.size, ch, style);
  }



  public StyledStringBuilder set(final int index, final char ch, final Style style) {
    chars.set(index, ch);
    styles.set(index, style);
    return this;
  }



  public StyledStringBuilder replace(String text, Style style) {
    clear();
    append(text, style);
    return this;
  }



  public StyledStringBuilder clear() {
    chars.clear();
    styles.clear();
    return this;
  }

  //--- CharSequence interface ---//

  public @Override int length() { return chars.size; }
  public @Override char charAt(int index) { return chars.get(index); } //WARNING: ordinal 0!

  //--- StyledSequence interface ---//

  //WARNING: ordinal 0!
  public @Override Style styleAt(final int index) { return (Style) styles.get(index); }

  /**
   * Example: ab concat c gives a new builder holding abc. Two empty sides give an empty builder,
   * since only a total of exactly 1 takes the StyledChar branch.
   */
  public @Override final StyledSequence concat(final CharSequence other) {
    //optimized impl. for lesser char types
    if (other instanceof BaseStyledSequence || other instanceof String || other instanceof StringBuilder) {
      final int nOther = other.length();
      final int nMine  = this.length();
      final int nNewLen = nMine + nOther;

      if (nNewLen != 1) {
        final StyledStringBuilder joined = new StyledStringBuilder(nNewLen);

        //append complete 'this'
        for(int i=0; i<nMine; ++i) {
          joined.append( this.charAt(i), this.styleAt(i));
        }

        //append all chars from 'other'
        if (other instanceof StyledSequence) {
          StyledSequence str = (StyledSequence) other;
          for(int i=0; i<nOther; ++i) {
            joined.append( str.charAt(i), str.styleAt(i) );
          }
        } else {
          for(int i=0; i<nOther; ++i) {
            joined.append( other.charAt(i) );
          }
        }

        return joined;

      } else {

        // A total of 1 means one side is empty, so only the non-empty side's set call runs; a
        // plain char gets a null style.
        StyledChar res = new StyledChar();
        if (nMine==1) {
          res.set(this.charAt(0), this.styleAt(0));
        }
        if (nOther==1) {
          if (other instanceof StyledSequence) {
            StyledSequence sOther = (StyledSequence)other;
            res.set(sOther.charAt(0), sOther.styleAt(0));
          } else {
            res.set(other.charAt(0));
          }
        }
        return res;
      }
    }

    //fall-through (for general CharSequences)
    return super.concat(other);
  }

  //--- Object interface ---//

  public @Override final String toString() {
    return String.valueOf(chars.toArray());
  }
}
