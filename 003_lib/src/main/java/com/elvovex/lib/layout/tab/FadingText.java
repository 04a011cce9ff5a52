/*
 * Queues text messages and, on each setHighlight call, draws every queued message centred
 * horizontally in the attached view over a background surface. Each message fades in, stays for a
 * while, fades out, and is then dropped. write only appends to the message list. Timestamps are
 * assigned in setHighlight, so a message's clock starts at the first frame after it was written,
 * not at the write call. The view must be set through setView or onLayoutChanged before
 * setHighlight runs with messages pending, because layout reads its width and height.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.collection.LongQueue;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.core.ui.toolkit.spi.StateNotifier;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.scroll.TextItem;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.ui.layout3.Insets;

public class FadingText implements StateNotifier {

  /**
   * Key under which the view factory stores the FadingTextStyle looked up by the factory
   * constructor; FadingTextStyle.getDirection returns this same key.
   */
  public static final ComponentKey KEY = new ComponentKey();

  private TextItem view;
  private final Insets insets;
  private final TextRenderer font;
  private final int color;
  private final double speed;
  private final long fadeDuration;
  private final long showDuration;

  private final Surface background;  

  /**
   * messages and timestamps are parallel lists: timestamps entry i is the first frame time of
   * message i. timestamps may be shorter than messages until the next setHighlight fills the gap.
   */
  private final ObjectList messages = new ObjectList(4);
  private final LongQueue timestamps = new LongQueue(4);

  public FadingText(ViewFactory factory) {
    // The factory result is cast, so any other style type registered under KEY fails here with a
    // ClassCastException.
    this((FadingTextStyle) factory.find(KEY));
  }  
  
  public FadingText(FadingTextStyle style) {    
    this.insets = style.padding;
    
    this.font = style.font;
    this.color = style.fontColor;
    // speed is a vertical placement fraction, not a rate: setHighlight computes y = (height -
    // textHeight) * speed, so 0 puts the text at the top, 0.5 centres it and 1 puts it at the
    // bottom.
    this.speed = style.position;

    // Style durations are in seconds and are converted to milliseconds to match
    // renderer.getMillis, e.g. 0.25 becomes 250.
    this.fadeDuration = MathUtil.roundToLong(style.fadeDuration * 1000);
    this.showDuration = MathUtil.roundToLong(style.showDuration * 1000);
    
    this.background = style.view;
  }
  
  public void setView(TextItem view) {
    this.view = view;
  }

  @Override
  public final int getMinWidth() {
    return 0;
  }

  @Override
  public final int getMinWidth(int index) {
    return 0;
  }

  @Override
  public final int getMinHeight() {
    return 0;
  }

  @Override
  public final int getMinHeight(int index) {
    return 0;
  }

  @Override
  public void write(CharSequence message) {
    messages.add(message);
  }
  
  @Override
  public void onItemAction(Renderer renderer) {
  }

  @Override
  public void setHighlight(Renderer renderer) {
    if (messages.size() > 0) {
      long now = renderer.getMillis();

      // add missing entries
      while (timestamps.size() < messages.size()) {
        // Every message written since the last frame gets the same current frame time, so such
        // messages fade in together.
        timestamps.add(now);
      }

      // remove old messages
      long firstMillis = now - fadeDuration - showDuration - fadeDuration;
      // A message lives for fade-in plus show plus fade-out; with fade 500 and show 2000, any
      // timestamp older than now - 3000 is dropped. Removal is only from the front, which relies
      // on timestamps being appended in ascending order.
      while (timestamps.size() > 0 && timestamps.peek() < firstMillis) {
        messages.removeAt(0);
        timestamps.removeFirst();
      }

      int width = view.getWidth();
      int height = view.getHeight();

      for (int i = 0; i < messages.size(); i++) {
        CharSequence message = (CharSequence) messages.get(i);
        long timestamp = timestamps.get(i);
        long millis = now - timestamp;

        // compute space
        int textWidth = font.widthOf(message);
        // lineCount is given the measured width, and its result is used as the height of the text
        // box and of the background.
        int textHeight = font.lineCount(message, textWidth);
        // Example: in a 400-wide view, a 100-wide message gets x = 150.
        int x = (width - textWidth) / 2;
        int y = (int) MathUtil.roundToLong((height - textHeight) * speed);

        // alphaMode records whether an alpha was pushed for this message, so that push is undone
        // after drawing. In the show window nothing is pushed. During fade-out the alpha falls
        // from 1 to 0: with fade 500 and show 2000, millis 2750 gives (3000 - 2750) / 500 = 0.5.
        boolean alphaMode = false;

        // fade in
        if (millis < fadeDuration) {
          // The pushed alpha ramps 0 to 1 across the fade-in.
          renderer.pushAlpha((float)millis / fadeDuration);
          alphaMode = true;

        } else if (millis > fadeDuration + showDuration) {
          // fade out
          renderer.pushAlpha((float)(fadeDuration + showDuration + fadeDuration - millis) / fadeDuration);
          alphaMode = true;
        }

        // render
        background.draw(renderer,
            x - insets.getLeft(),
            y - insets.getTop(),
            textWidth + insets.getLeft() + insets.getRight(),
            textHeight + insets.getTop() + insets.getBottom(),
            MathUtil.roundToLong(millis * 1000d));
        // The background is drawn before the text, enlarged by the insets on every side of the
        // text box, and is given millis times 1000 as its time value.
        font.draw(renderer, message, color, x, y, textWidth, textHeight, KerningMode.POPULAR, KerningMode.POPULAR);

        // reset state
        if (alphaMode) {
          // Only the faded paths push (an alpha), so popState (which pops the color) runs only when alphaMode is set.
          renderer.popState();
        }
      }
    }
  }

  @Override
  public void onLayoutChanged(Widget widget) {
    // The widget is cast, so layout must hand this notifier a TextItem.
    setView((TextItem)widget);    
  }
}
