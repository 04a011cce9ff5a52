package com.elvovex.lib.text.bidi;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.base.locale.LocaleContext;
import com.elvovex.lib.base.locale.lang.Language;

/**
 * Specification of a text direction.
 */
public enum Direction {

  /**
   * Codes and labels are fixed strings; fromCode matches on the code only, so renaming a code
   * breaks stored values.
   */
  L2R("L2R", "LTR"),
  R2L("R2L", "RTL");

  private String code;
  private String label;

  private Direction(String code, String label) {
    this.code = code;
    this.label = label;
  }

  /** (code + deserialize pattern) */
  public static Direction fromCode(String code) {
    // Null and unknown codes both give null rather than an exception, so callers must handle a
    // missing direction.
    if (code == null) return null;
    for (int i = 0; i < all().length; i++) {
      if (code.equals(all()[i].getCode())) return all()[i];
    }
    return null;
  }

  /** (code + deserialize pattern) */
  static private final Direction[] ALL = Direction.values();

  /**
   * Returns the shared cached array, so a caller writing into it changes what fromCode searches.
   */
  public static Direction[] all() {
    return ALL;
  }

  public String getCode() {
    return code;
  }

  public String getLabel() {
    return label;
  }


  /**
   * A null flow means the general default: first the DefaultDirection override, then the locale
   * language, falling back to L2R.
   */
  public static Direction fromFlow(KerningMode flow) {
    if (flow != null) {
      switch(flow) {
        case NATURAL:
          // NATURAL is relative to the language, so get details.
          return fromFlow(null);

        case NATURAL_OPPOSITE:
          // NATURAL_OPPOSITE is relative to the language, inverse of natural, so get details.
          Direction naturalDir = fromFlow(null);
          // Derived from the natural direction, so under an R2L default this yields L2R and vice
          // versa.
          return naturalDir==Direction.L2R ? Direction.R2L : Direction.L2R;

        case POPULAR:
          // POPULAR is always left-to-right
          return Direction.L2R;

        case POPULAR_OPPOSITE:
          // POPULAR_OPPOSITE is always right-to-left
          return Direction.R2L;

        case CENTRED:
          // CENTRED is relative to the language, so get details.
          return fromFlow(null);

        default:
          // A new Alignment constant reaches this exception until a case is added here.
          throw new RuntimeException("Flow not implemented: " + flow);
      }
      
    } else {  // general default

      // use default stored in context or locale?
      if (DefaultDirection.getCurrent() != null) return DefaultDirection.getCurrent();
      // Only checked when DefaultDirection holds no override, so an override wins over the locale.
      Language language = LocaleContext.get().getLanguage();
      if (language == null) return Direction.L2R;
      switch (language) {
        case AR:
        case FA:
        case UR:
        case HE:
        case YI:
          return Direction.R2L;
        default:
          return Direction.L2R;
      }
    }
  }

  /**
   * Uses the general default (null flow) when the text has no strongly directional character.
   */
  public static Direction fromText(CharSequence text) {
    return detectDirection(text, (KerningMode) null);
  }

  /** Finds the direction by analyzing the character depending on the given default direction. */
  public static Direction detectDirection(CharSequence text, KerningMode flow) {
    return detectDirection(text, fromFlow(flow));
  }

  /** Finds the direction by analyzing the character depending on the given default direction. */
  private static Direction detectDirection(CharSequence text, Direction defaultDirection) {
    // null?
    if (text == null) return defaultDirection;

    // see first "strong character"
    for (int i=0; i<text.length(); i++) {
      // The first character whose category has a direction decides, including embedding marks;
      // digits, punctuation, whitespace and icons are skipped.
      char c = text.charAt(i);
      CharCategory category = CharCategory.categoryOf(c);
      if (category.getDirection() != null) {
        return category.getDirection();
      }
    }

    // use default, none of provided characters is strongly directional
    return defaultDirection;
  }

  @Override
  public String toString() {
    return label;
  }

  /** Wraps the text into a left-to-right embedding and appends the second text after it. */
  public static String embed(String text, String direction) {
    // U+202A opens and U+202C closes the embedding; the second argument is appended outside it,
    // after the close.
    return (char) 0x202A + text + (char) 0x202C + direction;
  }

  public static boolean isWhitespace(char c) {
    switch (c) {
      case '\t':
      case '\n':
      case '\f':
      case '\r':
      case '\u0020':
      // U+200B counts as whitespace here; no other Unicode space characters are included.
      case '\u200b':  // Zero Width Space
        // is whitespace
        return true;
    }
    // none of the above
    return false;
  }

  public static boolean isSeparator(char c) {
    // CJK characters
    return CjkCharacters.isCjk(c);
  }

}
