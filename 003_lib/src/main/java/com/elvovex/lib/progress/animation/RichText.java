package com.elvovex.lib.progress.animation;

import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.progress.clock.IntervalClock;
import com.elvovex.lib.markup.Style;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.array.ArrayUtil;

/**
 * Animates rich text (text that contains styling information) from left to right. You can provide an interval time - the
 * amount of time between each character being added. The text is processed while the animation is in progress, so it
 * may not be suitable for excessively long texts.
 */
public final class RichText extends IntervalClock {

  // text and style info for the animation (can be null)
  private CharSequence text;
  /**
   * Holds one entry per animation frame; the value is how many characters that frame reveals, so a
   * multi-character unit appears in a single step.
   */
  private byte[] encoded; // number of bytes a character uses (required to make sure encoded characters are not split up)
  private int encodedLength;
  
  // true if the text given carries styles
  private boolean mapped;

  /**
   * Constructs a new animation that is not yet initialized. This should be {@link #setText(CharSequence, boolean) done}
   * quickly without doing too much CPU work to make sure the animation does not stutter.
   */
  public RichText() {
    super(100L); // default interval per character
  }
  
  /**
   * Sets the interval in units used between each character. Default is 100.
   * Returns itself to allow chaining of commands.
   * 
   * @param interval The interval, the amount of units between each character.
   */
  public RichText setCharInterval(long interval) {
    return (RichText)super.setInterval(interval);
  }
  
  /**
   * Sets a padding time in animation units that is added to the normal time.
   * Returns itself to allow chaining of commands.
   * 
   * @param padding The padding time.
   */
  public RichText setPadding(long padding) {
    return (RichText)super.setDelay(padding);
  }
  
  @Override
  protected int countFrames() {
    return encodedLength;
  }

  /**
   * Sets the text (and styles) to be used in the animation. The text is normalized for display.
   * Returns itself to allow chaining of commands.
   * 
   * @param text    The text (and styles) to be used in the animation.
   */
  public RichText setText(CharSequence text) {
    return setText(text, true);
  }

  /**
   * Sets the text (and styles) to be used in the animation. If normalize is true, it tries to normalize the text for
   * best display. Returns itself to allow chaining of commands.
   * 
   * @param text    The text (and styles) to be used in the animation.
   * @param normalize True to normalize the text before it is used.
   */
  public RichText setText(CharSequence text, boolean normalize) {
    return normalize ? setText(Justify.normalizeText(text), null) : setText(text, null);
  }
  
  /**
   * Sets the text (and styles) to be used in the animation. Optionally you can justify the text by providing a text
   * renderer. Returns itself to allow chaining of commands.
   * 
   * @param text    The text (and styles) to be used in the animation.
   * @param renderer  The text renderer used for exact justification (no justification, if null).
   */
  public RichText setText(CharSequence text, TextRenderer renderer) {
    if (renderer != null) {
      Pair pair = Justify.justifyText(text, renderer);
      this.text = (CharSequence)pair.getFirst();
      this.encoded = (byte[])pair.getSecond();
    } else {
      this.text = text;
      this.encoded = null;
    }
    // Frame count comes from the encoded table when present, otherwise one frame per character; a
    // null text gives zero frames.
    encodedLength = (encoded != null) ? encoded.length : (text != null) ? text.length() : 0;
    // Styles are looked up only when the text itself is a StyledSequence; plain text makes styleAt
    // return null.
    mapped = text instanceof StyledSequence;
    return this;
  }
  
  /**
   * Converts a character index into a byte index, taking into consideration that a frame may cover more than one
   * character.
   * 
   * @param charIndex The character index relative to the current frame.
   */
  private int toByteIndex(int charIndex) {
    // Throws on a null text, so charAt and styleAt need setText with a non-null value first.
    int textLength = text.length();
    if (textLength != 0) {
      // Clamped at zero so a clock that has not started yet reads as frame zero.
      int frameIndex = MathUtil.max(0, getFrameIndex());
      int byteIndex;
      if (encoded == null) {
        // use directly..
        byteIndex = frameIndex;
      } else {
        byteIndex = 0;
        // Sums the character counts of all frames already shown, e.g. encoded {1,2,1} at frame 2
        // gives 1+2 = 3 characters.
        for (int i = Math.min(frameIndex, encoded.length) - 1; i >= 0; i--) {
          byteIndex += encoded[i];
        }
      }
      // floorMod wraps both negative and overflowing indices into the text, e.g. byte index 3 plus
      // char index -1 on length 5 gives 2.
      return MathUtil.floorMod(byteIndex + charIndex, textLength);
    } else {
      return 0;
    }
  }

  /**
   * Returns the length of the styled sequence.
   */
  @Override
  public int length() {
    return (text != null) ? text.length() : 0;
  }

  /**
   * Returns the character at position i.
   */
  @Override
  public char charAt(int i) {
    // Position i is read relative to the current frame, so the returned character changes as the
    // clock advances.
    return text.charAt(toByteIndex(i));
  }

  /**
   * Returns the style of the character at position i.
   */
  @Override
  public Style styleAt(int i) {
    return mapped ? ((StyledSequence)text).styleAt(toByteIndex(i)) : null;
  }

  /**
   * Returns a new text animation sequence that represents the sub-sequence defined by the input args. The new sequence
   * is based on the current sequence and is not the same as the original.
   * 
   * @param startSubPos  start position of the sub-sequence
   * @param endSubPos  end position of the sub-sequence
   */
  public RichText slice2(int startSubPos, int endSubPos) {
    CharSequence slice;
    byte[] sliceBytes;
    if (text == null) {
      slice = null;
      sliceBytes = null;
    }  else {
      slice = text.subSequence(startSubPos, endSubPos);
      // The slice uses character positions on the per-frame table too, so both arrays are cut with
      // the same bounds.
      sliceBytes = ArrayUtil.copyOfRangeBytes(encoded, startSubPos, endSubPos);
    }
    
    RichText child = new RichText();
    // The offset, interval and delay are copied so the child stays in step with this animation.
    child.setOffset(getOffset()); // copy animation unit start time..
    child.setCharInterval(getInterval());
    child.setPadding(getDelay());
    child.text = slice;
    child.encoded = sliceBytes;
    // The child keeps the parent's frame count rather than the slice length, so its timing follows
    // the parent.
    child.encodedLength = this.encodedLength;
    child.mapped = this.mapped;
    return child;
  }

  /**
   * Returns the value of this sequence as string.
   */
  @Override
  public String toString() {
    // we use this method so that the array of character does not have to be copied..
    return new StringBuilder(length()).append(this).toString();
  }

  /**
   * Routed through setPadding so both entry points return this instance for chaining.
   */
  @Override
  public IntervalClock setDelay(long padding) {
    return setPadding(padding);
  }

  @Override
  public IntervalClock setInterval(long interval) {
    return setCharInterval(interval);
  }

  /**
   * slice and subSequence both build a new RichText through slice2.
   */
  @Override
  public StyledSequence slice(int startSubPos, int endSubPos) {
    return slice2(startSubPos, endSubPos);
  }

  @Override
  public CharSequence subSequence(int startSubPos, int endSubPos) {
    return slice2(startSubPos, endSubPos);
  }
  
}
