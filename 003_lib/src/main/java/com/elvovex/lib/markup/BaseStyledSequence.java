/*
 * Implements slicing on top of charAt and styleAt. A one-character range yields a new StyledChar,
 * and any other range yields a new StyledStringBuilder that copies each char and style, so a slice
 * never shares storage with its source.
 */
package com.elvovex.lib.markup;

public abstract class BaseStyledSequence extends AbstractStyledSequence {

  @Override
  public final StyledSequence slice(final int arg0, final int arg1) {

    if (arg1 == arg0+1) {
      //do single char.
      return new StyledChar().set(charAt(arg0), styleAt(arg0));

    } else {
      //do >1 char

      final StyledStringBuilder res = new StyledStringBuilder(arg1-arg0);
      for(int pos=arg0; pos<arg1; ++pos) {
        res.append(charAt(pos), styleAt(pos));
      }
      return res;
    }
  }

  @Override
  public CharSequence subSequence(int arg0, int arg1) {
    return slice(arg0, arg1);
  }
}
