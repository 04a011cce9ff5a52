/*
 * Shows queued text messages over a text panel, each on a padded background, fading them in,
 * holding them, then fading them out before they are dropped. addMessage only queues a message;
 * the next drawOverlay stamps its start time, expires old messages and draws the rest, and draw
 * does nothing. Two parallel lists hold the messages and their start times at matching indexes.
 * The panel must be attached before drawOverlay runs with messages queued.
 */
package com.elvovex.lib.ui.style;

import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.core.render.draw.Drawable;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.core.ui.element.Element;
import com.elvovex.lib.ui.pan.TextPanel;
import com.elvovex.lib.core.ui.layer.widget.view.pan.Layer;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.core.ui.style.StyleKey;
import com.elvovex.lib.core.ui.style.value.Box;
import com.elvovex.lib.math.MathUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer that shows messages centred on a text panel and fades them in and out.
 */
public class FadingTextLayer implements Layer {

  public static final StyleKey styleKey = new StyleKey();

  // styling
  private TextPanel canvas;
  private Box padding;
  private TextRenderer font;
  private int fontColor;
  private double position;
  private double fadeDuration;
  private double showDuration;
  private Drawable view;

  /**
   * Parallel to times: index i in both lists describes the same message, and entries are only ever
   * removed together from the front.
   */
  private List messages = new ArrayList(4);
  /**
   * Start times in seconds, stored as boxed Doubles; they never decrease because they are appended
   * frame by frame.
   */
  private List times = new ArrayList(4);

  public FadingTextLayer(StyleFactory factory) {
    this((FadingTextStyle)factory.lookup(styleKey));
  }

  public FadingTextLayer(FadingTextStyle style) {
    this.padding = style.padding;
    this.font = style.font;
    this.fontColor = style.fontColor;
    this.position = style.position;
    this.fadeDuration = style.fadeDuration;
    this.showDuration = style.showDuration;
    this.view = style.view;
  }

  public void setCanvas(TextPanel canvas) {
    this.canvas = canvas;
  }

  @Override
  public final int getMinimumWidth() {
    return 0;
  }

  @Override
  public final int getMinimumWidthAt(int available) {
    return 0;
  }

  @Override
  public final int getMinimumHeight() {
    return 0;
  }

  @Override
  public final int getMinimumHeightAt(int available) {
    return 0;
  }

  @Override
  public void addMessage(CharSequence message) {
    // No start time is taken here; it is stamped at the next drawOverlay, so time before that
    // frame does not count toward the fade.
    messages.add(message);
  }

  @Override
  public void draw(TimedSource screenshot) {
  }

  @Override
  public void drawOverlay(TimedSource screenshot) {
    if (messages.size() > 0) {
      double seconds = screenshot.getSeconds();

      // check new calls
      while (times.size() < messages.size()) {
        // new call
        times.add(seconds);
      }
      // remove old calls
      double cutoffSeconds = seconds - fadeDuration - showDuration - fadeDuration;
      // Because the times are in order, removal from the front stops at the first message that is
      // still alive.
      while ((times.size() > 0) && ((Double)times.get(0) < cutoffSeconds)) {
        messages.remove(0);
        times.remove(0);
      }

      // draw all active calls
      int width = canvas.getWidth();
      int height = canvas.getHeight();
      for (int i = 0; i < messages.size(); i++) {
        CharSequence message = (CharSequence)messages.get(i);
        double callSeconds = (Double)times.get(i);
        double callTime = seconds - callSeconds;

        // determine text sizes
        int textWidth = font.textWidth(message);
        int textHeight = font.endWidthBefore(message, textWidth);
        int textX = (width - textWidth) / 2;
        // The position scales the free vertical space: 0 puts the text at the top, 1 at the bottom
        // and 0.5 in the centre; e.g. height 300, text height 20 and position 0.5 give 140.
        // Horizontally the text is always centred.
        int textY = (int)MathUtil.roundToLong((height - textHeight) * position);

        // draw text
        boolean fade = false;
        // Fade-in alpha rises linearly; e.g. fade 0.5 at 0.25 s gives 0.5. Fade-out with fade 0.5
        // and show 2 at 2.75 s gives (3.0 - 2.75) / 0.5 = 0.5. In between, no alpha is pushed.
        if (callTime < fadeDuration) {
          fade = true;
          screenshot.pushAlpha((float)(callTime / fadeDuration));
        } else if (callTime > fadeDuration + showDuration) {
          fade = true;
          float fadeTime = (float)((fadeDuration + showDuration + fadeDuration - callTime) / fadeDuration);
          screenshot.pushAlpha(fadeTime);
        }
        // The background extends past the text by the padding on every side and receives the
        // message's age as its animation time.
        view.draw(screenshot, textX - padding.getLeft(), textY - padding.getTop(), textWidth + padding.getLeft() + padding.getRight(), textHeight + padding.getTop() + padding.getBottom(), callTime);
        font.draw(screenshot, message, fontColor, KerningMode.POPULAR, KerningMode.POPULAR, textX, textY, textWidth, textHeight);
        // Pops only when this message pushed an alpha, which keeps the alpha stack balanced across
        // messages.
        if (fade) {
          screenshot.popAlpha();
        }
      }
    }
  }

  @Override
  public void attach(Element canvas) {
    // The cast throws ClassCastException unless the element is a TextPanel.
    setCanvas((TextPanel)canvas);
  }
}
