package com.elvovex.lib.text.charset;

import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Superscript support.
 */
public final class Superscript  {
  
  /**
   * Turns the Latin letter into a circled letter.
   * @throws RuntimeBootException if the character is not available.
   */
  public static char toCircledLetter(char ch) {
    if (ch >= 'A' && ch <= 'Z') {
      // Relies on the circled letters being contiguous in the same order as A-Z and a-z.
      return (char)('Ⓐ' + ch - 'A');
    } else if (ch >= 'a' && ch <= 'z') {
      return (char)('ⓐ' + ch - 'a');
    }
    throw new RuntimeBootException("Letter not available: " + ch);
  }
  
  /**
   * Translates the Latin character to a superscript character.
   * @throws RuntimeBootException if the character is not available.
   */
  public static char toSuperscriptChar(char ch) {
    // Only letters with a superscript form are listed; others such as 'C', 'F' and 'q' throw.
    switch (ch) {
      case 'A': return 'ᴬ';
      case 'B': return 'ᴮ';
      case 'D': return 'ᴰ';
      case 'E': return 'ᴱ';
      case 'G': return 'ᴳ';
      case 'H': return 'ᴴ';
      case 'I': return 'ᴵ';
      case 'J': return 'ᴶ';
      case 'K': return 'ᴷ';
      case 'L': return 'ᴸ';
      case 'M': return 'ᴹ';
      case 'N': return 'ᴺ';
      case 'O': return 'ᴼ';
      case 'P': return 'ᴾ';
      case 'R': return 'ᴿ';
      case 'T': return 'ᵀ';
      case 'U': return 'ᵁ';
      case 'W': return 'ᵂ';

      case 'a': return 'ᵃ';
      case 'b': return 'ᵇ';
      case 'c': return 'ᶜ';
      case 'd': return 'ᵈ';
      case 'e': return 'ᵉ';
      case 'f': return 'ᶠ';
      case 'g': return 'ᵍ';
      case 'h': return 'ʰ';
      case 'i': return 'ⁱ';
      case 'j': return 'ʲ';
      case 'k': return 'ᵏ';
      case 'l': return 'ˡ';
      case 'm': return 'ᵐ';
      case 'n': return 'ⁿ';
      case 'o': return 'ᵒ';
      case 'p': return '\u1d56';
      case 'r': return 'ʳ';
      case 's': return 'ˢ';
      case 't': return 'ᵗ';
      case 'u': return 'ᵘ';
      case 'v': return 'ᵛ';
      case 'w': return 'ʷ';
      case 'x': return 'ˣ';
      case 'y': return 'ʸ';
      case 'z': return 'ᶻ';

      case '-': return '⁻';
      case '+': return '⁺';
      case '(': return '⁽';
      case ')': return '⁾';

      case '0': return '⁰';
      case '1': return '¹';
      case '2': return '²';
      case '3': return '³';
      case '4': return '⁴';
      case '5': return '⁵';
      case '6': return '⁶';
      case '7': return '⁷';
      case '8': return '⁸';
      case '9': return '⁹';
       
      default:
        throw new RuntimeBootException("Letter not available: " + ch);
    }
  }
  
  /**
   * Translates the single-digit number to a superscript character.
   * @throws RuntimeBootException if the character is not available.
   */
  public static char toSuperscriptDigit(int x) {
    switch (x) {
      // single-digit numbers..
      case 0: return '⁰';
      case 1: return '¹';
      case 2: return '²';
      case 3: return '³';
      case 4: return '⁴';
      case 5: return '⁵';
      case 6: return '⁶';
      case 7: return '⁷';
      case 8: return '⁸';
      case 9: return '⁹';
      
      default:
        throw new RuntimeBootException("Single digit numbers only: " + x);
    }
  }
  
  /**
   * Translates the number to a superscript number in parentheses.
   * @throws RuntimeBootException if the character is not available.
   */
  public static String toSuperscriptNumber(int x) {
    // Only single digits are allowed; the digit step throws for anything outside 0..9.
    return toSuperscriptChar('(') + "" + toSuperscriptDigit(x) + "" + toSuperscriptChar(')');
  }
  
  /**
   * Translates the number to a greek letter (starting with alpha(α)).
   */
  public static char toGreekLetter(int a) {
    // No range check; values past the alphabet give whatever character follows.
    return (char)('α' + a);
  }
  
  /**
   * Returns true, if the given char is a Unicode surrogate char, otherwise false.
   */
  public static boolean isSurrogate(char ch) {
    // Non-short-circuit & has the same result here because both sides are plain comparisons.
    return ch >= 0xD800 & ch <= 0xDFFF;
  }
  
  /**
   * Returns true, if the given char is a Unicode private use area character, otherwise false.
   */
  public static boolean isPrivateUse(char ch) {
    return ch >= 0xE000 & ch <= 0xF8FF;
  }

}
