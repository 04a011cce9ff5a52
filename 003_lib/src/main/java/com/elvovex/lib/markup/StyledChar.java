package com.elvovex.lib.markup;

/**
 * A single character with its style. It can be changed through set, and concat returns new
 * objects.
 */
public final class StyledChar extends BaseStyledSequence {


  /**
   * Until set is called, the character is '\0' and the style is null.
   */
  private char         ch     = 0;//see StyledChar.set(char)
  private Style  style  = null;


  public StyledChar set(char theChar) {
    return set(theChar, /* use default */ null);
  }

  public StyledChar set(char theChar, Style newStyle) {
    ch    = theChar;
    style = newStyle;
    return this; //cheap operator-like call emulation
  }

  public @Override int length() { return 1; }
  public @Override char charAt(int index) { return ch; }
  public @Override Style styleAt(int position) { return style; }


  /**
   * Always returns a new object, even when other is empty (the 1+0 case), so the result never
   * shares this mutable instance.
   */
  public @Override final StyledSequence concat(CharSequence other) {

    //optimized impl. for lesser char types
    if (other instanceof BaseStyledSequence || other instanceof String || other instanceof StringBuilder) {
      final int nOther = other.length();
      final int nMine  = this.length(); //always 1
      final int nNewLen = nMine + nOther;

      if (nNewLen != 1) {
        StyledStringBuilder joined = new StyledStringBuilder(nNewLen);

        //append complete 'this'
        joined.append(this.ch, this.style);

        //append all chars from 'other'
        if (other instanceof StyledSequence) {
          StyledSequence str = (StyledSequence)other;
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
        //1+0 special case: return a copy of 'this'
        return new StyledChar().set(this.ch, this.style);
      }
    }

    //fall-through (for general CharSequences)
    return super.concat(other);
  }

  //--- Object interface ---//

  public @Override final String toString() {
    return String.valueOf(ch);
  }
}
