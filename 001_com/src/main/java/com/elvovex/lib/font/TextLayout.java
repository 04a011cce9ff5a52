/*
 * Measures, wraps, hit-tests and draws text with a bitmap font whose glyphs are cut from one atlas
 * image. Text goes through Bidi analysis and the BidiCache into a BidiParagraph. layoutRun splits
 * that paragraph into lines with findLine and passes each line to searchRun, which walks the
 * embedding levels recursively. searchRun either draws glyphs through drawGlyph, or turns a point
 * into a position, or turns a position into a caret point. The measuring calls share one mutable
 * TextMetrics, and render shares RenderState and the snapping fields, so calls on one instance
 * must not overlap. Positions are doubled character indexes, where an odd value marks the trailing
 * side of a character.
 */
package com.elvovex.lib.font;

import com.elvovex.lib.boot.api.BootSettings;
import com.elvovex.lib.boot.api.graphics.Drawable;
import com.elvovex.lib.boot.api.graphics.image.ArchiveFile;
import com.elvovex.lib.boot.api.graphics.image.load.ArchiveCallback;
import com.elvovex.lib.boot.api.graphics.image.paint.Paint;
import com.elvovex.lib.boot.api.graphics.image.paint.SolidPaint;
import com.elvovex.lib.boot.api.graphics.render.Canvas;
import com.elvovex.lib.boot.api.graphics.render.RenderEffect;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.api.task.Scheduler;
import com.elvovex.lib.color.chroma.ColorUtils;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.text.markup.Style;
import com.elvovex.lib.core.text.unicode.CharClass;
import com.elvovex.lib.core.text.unicode.bidi.Bidi;
import com.elvovex.lib.core.text.unicode.bidi.BidiCache;
import com.elvovex.lib.core.text.unicode.bidi.BidiParagraph;
import com.elvovex.lib.core.text.unicode.bidi.BidiResult;
import com.elvovex.lib.core.text.unicode.bidi.Direction;
import com.elvovex.lib.core.data.Bitmap;

/**
 * Implements the TextLayoutBase hooks for one BitmapFont and its atlas image.
 */
public final class TextLayout extends TextLayoutBase {

  /**
   * Result object returned by measureRange and measureWrappedWidth; each measuring call overwrites
   * it, so read its fields before measuring again.
   */
  private final TextMetrics metrics = new TextMetrics();
  
  /**
   * Set only through init; glyph metrics, kerning and render mode all come from here.
   */
  private BitmapFont font;
  /**
   * The atlas image that every drawImage call samples glyph rectangles from.
   */
  private ArchiveFile renderer;

  /**
   * Reused for every call that needs a direction analysis of the text.
   */
  private final Bidi bidi = Bidi.create();
  /**
   * Turns a Bidi analysis result into the BidiParagraph that supplies characters, levels,
   * directions and per-character styles.
   */
  private final BidiCache layoutCache = BidiCache.create(1024);

  /**
   * Delegates to init, so construction and later rebinding take the same path.
   */
  public TextLayout(BitmapFont font, ArchiveFile renderer) {
    this.init(font, renderer);
  }

  @Override
  public void flush() {
    this.renderer.flush();
  }

  @Override
  public void finish() {
    this.renderer.finish();
  }

  /**
   * Uses the archive callback from BootSettings.FontReader as the default.
   */
  public static Bitmap create(Callback callback, Scheduler scheduler) {
    return create(callback, scheduler, BootSettings.FontReader.getArchiveCallback());
  }

  /**
   * Returns the same Bitmap object that it handed to the BitmapLoader, so whatever the loader
   * writes into it is visible to the caller through this reference.
   */
  public static Bitmap create(Callback callback, Scheduler scheduler, ArchiveCallback renderCallback) {
    Bitmap drawable = new Bitmap();
    BitmapFont.load(new BitmapLoader(callback, scheduler, renderCallback, drawable), scheduler);
    return drawable;
  }

  public BitmapFont getFont() {
    return font;
  }
  
  public ArchiveFile getRenderer() {
    return renderer;
  }

  /**
   * Replaces font and atlas only; the snapping fields are recomputed at the start of each render,
   * so they need no reset here.
   */
  public void init(BitmapFont font, ArchiveFile renderer) {
    this.font = font;
    this.renderer = renderer;
  }
  
  /**
   * The count is clamped to Short.MAX_VALUE so the product stays within int for any advance up to
   * about 65538; for example, 3 spaces with maxAdvance 12 give 36. A negative count is not clamped
   * and gives a negative width.
   */
  @Override
  public int getSpacing(int numSpaces) {
    return font.maxAdvance * MathUtil.min(numSpaces, Short.MAX_VALUE);
  }
  
  /**
   * The boolean argument is not read; a character with no glyph is 0 wide, and no kerning is
   * applied.
   */
  @Override
  public int getCharWidth(char ch, boolean width) {
    Glyph glyph = font.getGlyph(ch);
    if (glyph == null) {
      return 0;
    }
    return glyph.xAdvance;
  }
  
  /**
   * Width of the widest newline-separated line, with no wrapping.
   */
  @Override
  public int getWidth(CharSequence text) {
    BidiResult para = this.bidi.analyze(text);
    return this.measureLines(para).width;
  }
  
  @Override
  public int getWrappedWidth(CharSequence text, int maxHeight) {
    // estimates the width needed when the text area is spread over the given height
    BidiResult para = this.bidi.analyze(text);
    // A negative height is clamped to 0, and 0 is then divided as 1, so the division cannot fail.
    if (maxHeight < 0) {
      maxHeight = 0;
    }
    TextMetrics metrics = this.measureLines(para);
    if (metrics.lines > 1) {
      int lineHeight = this.font.lineHeight;
      return (metrics.width * metrics.height + metrics.lines * (10 * lineHeight)) / (maxHeight == 0 ? 1 : maxHeight);
    } else {
      return metrics.width;
    }
  }
  
  @Override
  public int getFontSize() {
    return font.lineHeight;
  }
  
  @Override
  public int getHeight(CharSequence text) {
    BidiResult para = this.bidi.analyze(text);
    return this.measureLines(para).height;
  }
  
  @Override
  public int getWrappedHeight(CharSequence text, int maxWidth) {
    BidiResult para = this.bidi.analyze(text);
    TextMetrics metrics = this.measureWrappedWidth(para, maxWidth);
    return metrics.height;
  }
  
  /**
   * Index of the next '\n' at or after index, or the text length when there is none; a start past
   * the end returns the length.
   */
  private int findLineEnd(CharSequence text, int index) {
    int length = text.length();
    for (; index < length; index++) {
      if (text.charAt(index) == '\n') {
        return index;
      }
    }
    return length;
  }
  
  /**
   * Sums the advances of [start, stop) and adds the kerning of each found glyph against the one
   * before it. Characters with no glyph add nothing and leave prevGlyph unchanged, so kerning
   * spans across them. Example: "AV" with advances 10 and 11 and a kerning of -2 gives 19.
   */
  private int measureRun(CharSequence text, int start, int stop) {
    int width = 0;
    Glyph prevGlyph = null;
    while (start < stop) {
      char ch = text.charAt(start++);
      Glyph glyph = this.font.getGlyph(ch);
      if (glyph != null) {
        if (prevGlyph != null) {
          width += prevGlyph.getKerning(ch);
        }
        width += glyph.xAdvance;
        prevGlyph = glyph;
      }
    }
    return width;
  }
  
  private TextMetrics measureLines(CharSequence text) {
    return measureRange(text, 0, text.length());
  }
  
  /**
   * Splits [start, stop) at newlines and keeps the widest line. Empty text still counts as one
   * line, and a trailing newline adds no extra line. Example: "ab\ncd" gives 2 lines and a height
   * of 2*lineHeight.
   */
  private TextMetrics measureRange(CharSequence text, int start, int stop) {
    int width = 0;
    int lines = 0;
    while (start < stop) {
      int end = findLineEnd(text, start);
      if (end == -1 || end > stop) {
        end = stop;
      }
      width = MathUtil.max(width, measureRun(text, start, end));
      // end + 1 steps over the newline itself, so it is never measured.
      start = end + 1;
      lines++;
    }
    if (lines == 0) {
      lines = 1;
    }
    this.metrics.width = width;
    this.metrics.height = lines * this.font.lineHeight;
    this.metrics.lines = lines;
    return this.metrics;
  }
  
  /**
   * Despite the name, fills width, height and line count for text wrapped at maxWidth. abs is
   * needed because findLine returns a negative length for a forced cut.
   */
  private TextMetrics measureWrappedWidth(CharSequence text, int maxWidth) {
    int width = 0;
    int lines = 0;
    int length = text.length();
    int index = 0;
    while (index < length) {
      // findLine never returns 0 for a non-empty line, since its no-fit cases give 1 or -1, so
      // index always advances and the loop ends.
      int lineStop = index + MathUtil.abs(findLine(text, index, findLineEnd(text, index), maxWidth));
      width = MathUtil.max(width, measureRun(text, index, lineStop));
      // skip the space at the line break
      if (lineStop < length && Direction.isSpace(text.charAt(lineStop))) {
        index = lineStop + 1;
      } else {
        index = lineStop;
      }
      lines++;
    }
    // Empty text reports one line, the same as in measureRange.
    if (lines == 0) {
      lines = 1;
    }
    this.metrics.width = width;
    this.metrics.height = lines * this.font.lineHeight;
    this.metrics.lines = lines;
    return this.metrics;
  }
  
  // number of characters from start that fit into maxWidth
  private int findFitEnd(CharSequence text, int start, int stop, int maxWidth) {
    Glyph prevGlyph = null;
    int width = 0;
    int index = start;
    while (index < stop) {
      char ch = text.charAt(index);
      Glyph glyph = this.font.getGlyph(ch);
      if (glyph != null) {
        width += glyph.xAdvance;
        if (prevGlyph != null) {
          width += prevGlyph.getKerning(ch);
        }
      }
      if (width > maxWidth) {
        break;
      }
      index++;
      prevGlyph = glyph;
    }
    return index - start;
  }
  
  // line length relative to start; negative when the line is cut without a break point
  private int findLine(CharSequence text, int start, int stop, int maxWidth) {
    // The fit is limited to the current line, so a newline is never crossed; when everything up to
    // stop fits, end equals stop and the break search is skipped.
    int end = start + findFitEnd(text, start, MathUtil.min(stop, findLineEnd(text, start)), maxWidth);
    if (end < stop) {
      int fitEnd = end;
      // Walks back from the first character that did not fit to the last space after start. The
      // line then ends before that space, which the callers skip.
      for (; end > start && !Direction.isSpace(text.charAt(end)); end--) {}
      if (end == start) {
        // With no space, falls back to any breakable character, which then begins the next line.
        for (end = fitEnd; end > start && !Direction.isBreakable(text.charAt(end)); end--) {}
      }
      if (end == start) {
        if (end != fitEnd) {
          // Some characters fit but no break point exists, so the line is cut at the fit and the
          // negative value marks the forced cut.
          end = -fitEnd;
        } else if (Direction.isSpace(text.charAt(start))) {
          // Nothing fits and the line starts with a space, so just that space is consumed, giving
          // length 1.
          end = start + 1;
        } else {
          // Nothing fits, so one overflowing character is forced, which the return turns into -1.
          end = -(start + 1);
        }
      }
    }
    // Example: "hello world" at 10 per glyph with maxWidth 80; 8 characters fit, the walk back
    // stops at the space at 5, so 5 is returned and the caller skips the space.
    if (end >= 0) {
      return end - start;
    }
    return end + start;
  }
  
  @Override
  public boolean hasGlyph(char ch) {
    // Control characters below 32 and values from 0xFFF0 up count as present without a lookup, so
    // isPrintable accepts text containing newlines.
    if (ch > 31 && ch < 0xFFF0) {
      return (this.font.getGlyph(ch) != null);
    } else {
      return true;
    }
  }
  
  @Override
  public final boolean isPrintable(CharSequence text) {
    for (int i = text.length() - 1; i >= 0; i--) {
      if (!hasGlyph(text.charAt(i))) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public float getLineSpacing() {
    return this.font.capHeight;
  }
  
  @Override
  public int findPosition(final int searchX, final int searchY, CharSequence text, int boxWidth, int boxHeight, FlowType align, FlowType vertAlign) {
    return layoutRun(
        RenderMode.SEARCH_POSITION, 
        searchX, searchY, null, -1, null, text, null, align, vertAlign, false, false, 0, 0, boxWidth, boxHeight);
  }
  
  @Override
  public void locate(SearchResult result, final int searchOffset, CharSequence text, int boxWidth, int boxHeight, FlowType align, FlowType vertAlign) {
    layoutRun(
        RenderMode.SEARCH_LOCATION, 
        -1, -1, result, searchOffset, null, text, null, align, vertAlign, false, false, 0, 0, boxWidth, boxHeight);
  }
  
  @Override
  public int findOffset(CharSequence text, int wrapFrom, int wrapUntil, int maxWidth, boolean breakWord) {
    BidiParagraph paragraph = this.layoutCache.get(this.bidi.analyze(text));
    if (breakWord) {
      return findLine(paragraph, wrapFrom, wrapUntil, maxWidth);
    } else {
      return findFitEnd(paragraph, wrapFrom, wrapUntil, maxWidth);
    }
  }
  
  /**
   * Reused Paint wrapper: layoutRun stores the pass paint in it and passes the wrapper on, and
   * render fills its box fields before any pass.
   */
  private final RenderState renderState = new RenderState();
  
  @Override
  public void render(Canvas g, CharSequence text, TextStyle mainStyle, int boxX, int boxY, int boxWidth, int boxHeight, FlowType align, FlowType vertAlign) {
    // Snapping applies only to snapped styles on fonts not in PIXELY mode, and only when the
    // vertical scale is off 1 by more than 0.001 or the font is a distance field.
    if (mainStyle.isSnapped() && font.renderMode != RenderMode2.PIXELY) {
      double scaleY = g.getScaleY();
      if (scaleY < 0.999f || scaleY > 1.001f || this.font.renderMode.isDistanceField()) {
        // define scaling rule for rendering
        this.scaled = true;
        // snap the scale to a fine grid to avoid rounding noise
        final double granularity = 2.2309287E08;
        // Rounds scaleY to multiples of 1/granularity, so near-equal scales give identical snapped
        // values.
        double scale = MathUtil.roundToLong(scaleY * granularity) / granularity;
        double cap = this.font.capHeight;
        double x = this.font.xHeight;
        // Ratio of the cap height rounded to whole pixels to its exact scaled size. Example: cap
        // 10 at scale 1.37 gives 14/13.7, about 1.022.
        this.snappedScale = (int)MathUtil.roundToLong(cap * scale) / (cap * scale); // snapped to the actual pixel growth
        // The x-height counterpart: xHeight 7 at 1.022 gives 7.15, which rounds to 7, so the
        // factor is 1.0.
        this.snappedFactor = MathUtil.roundToLong(x * this.snappedScale) / x; // size the x gets to when rendered at snapped size
      } else {
        this.scaled = false;
      }
    } else {
      this.scaled = false;
    }
    // The box is copied into renderState before any pass draws.
    this.renderState.x = boxX;
    this.renderState.y = boxY;
    this.renderState.width = boxWidth;
    this.renderState.height = boxHeight;
    switch (this.font.renderMode) {
      // Distance-field fonts draw each layer once under a matching effect, in the order shadow,
      // halo, outline, fill, so later layers cover earlier ones; each setEffect is paired with
      // endEffect.
      case SMOOTH_SDF:
      case SMOOTH_SDF_DENSE:
        if (mainStyle.shadow != null) {
          float size = this.font.capHeight / 12f;
          int dx = MathUtil.roundHalfToInt(size * MathUtil.sin(mainStyle.shadowAngle()));
          // The shadow is cap/12 pixels along shadowAngle, with y pointing up. Example: cap 24 at
          // an angle with sine 0 and cosine 1 gives dx 0, dy -2.
          int dy = -MathUtil.roundHalfToInt(size * MathUtil.cos(mainStyle.shadowAngle()));
          if (mainStyle.isBlurred()) {
            g.setEffect(this.font.renderMode == RenderMode2.SMOOTH_SDF ? RenderEffect.SDF_BLUR : RenderEffect.CDF_BLUR);
          } else {
            g.setEffect(this.font.renderMode == RenderMode2.SMOOTH_SDF ? RenderEffect.SDF : RenderEffect.CDF);
          }
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.shadow, align, vertAlign, false, false, boxX + dx, boxY + dy, boxWidth, boxHeight); // shadow
          g.endEffect();
        }
        if (mainStyle.halo != null) {
          // render halo
          g.setEffect(this.font.renderMode == RenderMode2.SMOOTH_SDF ? RenderEffect.SDF_BLUR : RenderEffect.CDF_BLUR);
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.halo, align, vertAlign, false, false, boxX, boxY, boxWidth, boxHeight); // halo
          g.endEffect();
        }
        boolean transparentOutline;
        if (mainStyle.outline != null && mainStyle.fill() instanceof SolidPaint) {
          // True when the solid fill's top eight bits are zero; the outline pass then becomes the
          // main pass, carrying bullets, icons and styles, and the fill pass below is skipped.
          transparentOutline = (((SolidPaint)mainStyle.fill()).getColor() & 0xFF000000) == 0;
        } else {
          transparentOutline = false;
        }
        if (mainStyle.outline != null) {
          // render single outline
          g.setEffect(this.font.renderMode == RenderMode2.SMOOTH_SDF ? RenderEffect.SDF_LINE : RenderEffect.CDF_LINE);
          this.layoutRun(transparentOutline ? RenderMode.RENDER_MAIN : RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.outline, align, vertAlign, false, false, boxX, boxY, boxWidth, boxHeight); // outline
          g.endEffect();
        }
        if (!transparentOutline) {
          if (mainStyle.bold) {
            g.setEffect(this.font.renderMode == RenderMode2.SMOOTH_SDF ? RenderEffect.SDF_BOLD : RenderEffect.CDF_BOLD);
            // Bold text uses the bold effect with RENDER_MAIN, so drawGlyph does not embolden
            // styled glyphs a second time.
            this.layoutRun(RenderMode.RENDER_MAIN, -1, -1, null, -1, g, text, mainStyle.fill(), align, vertAlign, false, false, boxX, boxY, boxWidth, boxHeight); // main
            g.endEffect();
          } else {
            // single render
            g.setEffect(this.font.renderMode == RenderMode2.SMOOTH_SDF ? RenderEffect.SDF : RenderEffect.CDF);
            // RENDER_MAIN_BOLD_OK lets drawGlyph embolden glyphs whose own style is bold.
            this.layoutRun(RenderMode.RENDER_MAIN_BOLD_OK, -1, -1, null, -1, g, text, mainStyle.fill(), align, vertAlign, false, false, boxX, boxY, boxWidth, boxHeight); // main
            g.endEffect();
          }
        }
        break;
      default:
        // The multi-channel mode wraps this whole branch in one MDF effect, which is ended after
        // the fill.
        if (this.font.renderMode == RenderMode2.SMOOTH_SDF_MULTI) {
          g.setEffect(RenderEffect.MDF);
        }
        if (mainStyle.shadow != null) {
          // Bitmap fonts use a fixed shadow distance of 1.2 pixels along the angle.
          int dx = MathUtil.roundHalfToInt(1.2f * MathUtil.sin(mainStyle.shadowAngle()));
          int dy = -MathUtil.roundHalfToInt(1.2f * MathUtil.cos(mainStyle.shadowAngle()));
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.shadow, align, vertAlign, false, false, boxX + dx, boxY + dy, boxWidth, boxHeight); // shadow
        }
        if (mainStyle.halo != null) {
          // render 8 full outlines (done up front)
          g.pushColor(1090519039);
          // The halo is eight copies at the four diagonals at distance 1 and the four axis points
          // at distance 2, all under one pushed color.
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.halo, align, vertAlign, false, false, boxX - 1, boxY - 1, boxWidth, boxHeight); // halo
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.halo, align, vertAlign, false, false, boxX + 1, boxY - 1, boxWidth, boxHeight); // halo
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.halo, align, vertAlign, false, false, boxX + 1, boxY + 1, boxWidth, boxHeight); // halo
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.halo, align, vertAlign, false, false, boxX - 1, boxY + 1, boxWidth, boxHeight); // halo
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.halo, align, vertAlign, false, false, boxX + 2, boxY, boxWidth, boxHeight); // halo
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.halo, align, vertAlign, false, false, boxX, boxY - 2, boxWidth, boxHeight); // halo
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.halo, align, vertAlign, false, false, boxX, boxY + 2, boxWidth, boxHeight); // halo
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.halo, align, vertAlign, false, false, boxX - 2, boxY, boxWidth, boxHeight); // halo
          g.popColor();
        }
        if (mainStyle.outline != null) {
          // render 8 full outlines (up front)
          g.pushColor(-2130706433);
          // The outline is eight copies at every neighbour one pixel away; the color is popped
          // before the fill so the fill is drawn without it.
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.outline, align, vertAlign, false, false, boxX - 1, boxY - 1, boxWidth, boxHeight); // outline
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.outline, align, vertAlign, false, false, boxX, boxY - 1, boxWidth, boxHeight); // outline
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.outline, align, vertAlign, false, false, boxX + 1, boxY - 1, boxWidth, boxHeight); // outline
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.outline, align, vertAlign, false, false, boxX + 1, boxY, boxWidth, boxHeight); // outline
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.outline, align, vertAlign, false, false, boxX + 1, boxY + 1, boxWidth, boxHeight); // outline
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.outline, align, vertAlign, false, false, boxX, boxY + 1, boxWidth, boxHeight); // outline
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.outline, align, vertAlign, false, false, boxX - 1, boxY + 1, boxWidth, boxHeight); // outline
          this.layoutRun(RenderMode.RENDER_PART, -1, -1, null, -1, g, text, mainStyle.outline, align, vertAlign, false, false, boxX - 1, boxY, boxWidth, boxHeight); // outline
          // render the actual text on top
          g.popColor();
          this.layoutRun(RenderMode.RENDER_MAIN, -1, -1, null, -1, g, text, mainStyle.fill(), align, vertAlign, false, false, boxX, boxY, boxWidth, boxHeight); // main
        } else {
          if (mainStyle.bold) {
            // double render
            g.pushColor(-520093697);
            // Bitmap bold draws the fill twice, one pixel apart horizontally.
            this.layoutRun(RenderMode.RENDER_MAIN, -1, -1, null, -1, g, text, mainStyle.fill(), align, vertAlign, false, false, boxX, boxY, boxWidth, boxHeight); // main
            this.layoutRun(RenderMode.RENDER_MAIN, -1, -1, null, -1, g, text, mainStyle.fill(), align, vertAlign, false, false, boxX + 1, boxY, boxWidth, boxHeight); // main
            g.popColor();
          } else {
            this.layoutRun(RenderMode.RENDER_MAIN_BOLD_OK, -1, -1, null, -1, g, text, mainStyle.fill(), align, vertAlign, false, false, boxX, boxY, boxWidth, boxHeight); // main
          }
        }
        if (this.font.renderMode == RenderMode2.SMOOTH_SDF_MULTI) {
          g.endEffect();
        }
    }
  }
  
  private boolean scaled; // true to indicate scaled
  private double snappedScale; // scale snapped to whole pixels of the cap height
  private double snappedFactor; // scale snapped to whole pixels of the x height
  
  /**
   * Shared driver for every mode. It resolves alignment, finds the first line's y, breaks lines as
   * measureWrappedWidth does, and hands each line to searchRun. Search modes return a doubled
   * position or -1 and draw nothing; render modes draw and return -1. A non-null defaultStyle is
   * replaced by renderState wrapping it.
   */
  private int layoutRun(RenderMode mode, int searchX, final int searchY, SearchResult searchResult, final int searchOffset, Canvas g, CharSequence text, Paint defaultStyle, FlowType align, FlowType vertAlign, boolean flipH, boolean flipV, int x, int y, int width, int height) {
    if (defaultStyle != null) {
      this.renderState.paint = defaultStyle;
      defaultStyle = this.renderState;
    }

    // decode string into bidi
    BidiParagraph dpara = this.layoutCache.get(this.bidi.analyze(text));
    Direction dir = dpara.getDirection();

    // get line height
    final int km = this.font.lineHeight;
    final int length = dpara.length();

    // flow type to direction
    if (dir == Direction.L2R) {
      // NATURAL becomes the left edge (POPULAR) for left-to-right paragraphs and the right edge
      // for right-to-left ones; NATURAL_OPPOSITE is the reverse.
      switch (align) {
        case NATURAL: align = FlowType.POPULAR; break;
        case NATURAL_OPPOSITE: align = FlowType.POPULAR_OPPOSITE; break;
        default: break;
      }
    } else {
      switch (align) {
        case NATURAL: align = FlowType.POPULAR_OPPOSITE; break;
        case NATURAL_OPPOSITE: align = FlowType.POPULAR; break;
        default: break;
      }
    }

    int index = 0;
    
    // determine actual vertical start
    switch (vertAlign) {
      case NATURAL:
      case POPULAR:
        break;
      // Bottom and centre alignment use the wrapped height. Example: box 100, 3 lines of 20 gives
      // y += 40, or 20 when centred. This call overwrites metrics.
      case NATURAL_OPPOSITE:
      case POPULAR_OPPOSITE:
        y += height - this.measureWrappedWidth(dpara, width).height;
        break;
      case CENTRED:
        y += (height - this.measureWrappedWidth(dpara, width).height) / 2;
        break;
      default:
        // An unknown vertical flow is only logged, and the text stays top-aligned.
        Log.error("Font flow not known: " + vertAlign);
    }
    
    switch (mode) {
      case SEARCH_POSITION:
        // within top and bottom?
        if (searchY < y) {
          // before first line?
          return 0;
        }
        
        // within left and right edge? clamp searchX to the box
        if (searchX < x) {
          // Clamps searchX into the box, so a click left or right of the text still hits the
          // nearest edge glyph.
          searchX = x;
        } else if (searchX > x + width - 1) {
          searchX = x + width - 1;
        }
        break;
      default:
        break;
    }
    
    while (index < length) {
      int lineStart = index;
      // Same line breaking as measureWrappedWidth, so the drawn lines match the measured ones.
      int lineStop = lineStart + MathUtil.abs(findLine(dpara, lineStart, findLineEnd(dpara, lineStart), width));

      // find horizontal start
      int justifyX;
      switch (align) {
        case POPULAR:
          if (dir == Direction.L2R) {
            justifyX = 0;
          } else {
            justifyX = measureRun(dpara, lineStart, lineStop);
          }
          break;
        case CENTRED:
          int w = measureRun(dpara, lineStart, lineStop);
          if (dir == Direction.L2R) {
            justifyX = (width - w) / 2;
          } else {
            justifyX = (width + w) / 2;
          }
          break;
        case POPULAR_OPPOSITE:
          if (dir == Direction.L2R) {
            int lineWidth = measureRun(dpara, lineStart, lineStop);
            justifyX = width - lineWidth;
          } else {
            justifyX = width;
          }
          break;
        default:
          throw new BootException2("Font flow not implemented: " + align);
      }
      
      // now, depending on the mode
      switch (mode) {
        case SEARCH_POSITION:
          // find line
          if (searchY < y + km) {
            // we found the line to search, now find the position on it (including directional change)
            return searchRun(
                mode, searchX, searchResult, searchOffset, g, x + justifyX, y, 
                dpara, dir, 0, defaultStyle, lineStart, lineStop);
          }
          break;
        case SEARCH_LOCATION:
          // The first line whose doubled stop reaches the offset holds the caret.
          if (searchOffset <= 2 * lineStop) {
            // we found the line that contains the offset, now find the location
            searchRun(mode, searchX, searchResult, searchOffset, g, x + justifyX, y, 
                dpara, dir, 0, defaultStyle, lineStart, lineStop);
            return -1;
          }
          break;
        default:
          searchRun(mode, searchX, searchResult, searchOffset, g, x + justifyX, y, dpara, dir, 0, defaultStyle, lineStart, lineStop);

          // fill the rest of the line when the marked run continues on the next line
          if (align == FlowType.POPULAR && dpara.length() >= 2 && lineStop >= 1 && lineStop < dpara.length()) {
            Style bull0 = dpara.styleAt(lineStop - 1);
            Style bull1 = dpara.styleAt(lineStop);
            if (bull0 != null && bull0.hasBullet() && bull1 != null && bull1.hasBullet() && bull0.getColor() == bull1.getColor()) {
              int lineWidth = measureRun(dpara, lineStart, lineStop);
              Glyph bullet = this.font.getGlyph('\u25A0');
              if (bullet != null) {
                g.drawImage(this.renderer, x + justifyX + lineWidth, y, width - lineWidth, km, 
                    bullet.x + (bullet.width >> 1) - 1, bullet.y + (bullet.height >> 1) - 1, 2.0f, 2.0f, 
                    ColorUtils.scaleRgb(bull0.getColor(), 0.75f));
              }
            }
          }
          break;
      }
      // skip the space at the line break
      if (lineStop < length && Direction.isSpace(dpara.charAt(lineStop))) {
        index = lineStop + 1;
      } else {
        index = lineStop;
      }

      // next line
      y = y + km;
    }
    switch (mode) {
      case SEARCH_POSITION:
        // Below the last line, the result is the end of the text.
        return dpara.length() * 2;
      case SEARCH_LOCATION:
        switch (align) {
          case POPULAR:
            // An offset past every line puts the caret on the line below the last one, with x
            // taken from the alignment.
            searchResult.x = x;
            break;
          case CENTRED:
            searchResult.x = width / 2;
            break;
          case POPULAR_OPPOSITE:
            searchResult.x = width;
            break;
          default:
            throw new BootException2("Font flow not implemented: " + align);
        }
        searchResult.y = y;
        return -1;
      default:
        return -1;
    }
  }
  
  /**
   * Walks [lineStart, lineStop) at paraLevel. A character at a higher level starts a sub-run,
   * which extends until a lower level and is handled by a recursive call at its own level; a lower
   * level ends this run. Left-to-right pens draw at x and then advance. Right-to-left pens move
   * left by the advance first, so x is always the glyph's left edge.
   */
  private int searchRun(RenderMode mode, final int searchX, SearchResult searchResult, final int searchOffset, Canvas g, int x, int y, BidiParagraph dpara, Direction dir, int paraLevel, Paint defaultStyle, int lineStart, int lineStop) {
    Glyph glyph = null;
    Glyph prevGlyph = null;
    int index = lineStart;
    while (index < lineStop) {
      int lvl = dpara.getLevel(index);
      if (lvl < paraLevel) {
        // strange case: direction changes
        break;
      } else if (lvl > paraLevel) {
        // get the level direction & level value
        Direction levelDir = dpara.getDirectionAt(index);
        int levelValue = dpara.getLevel(index);

        // first find how far to draw
        int lastIndex = index + 1;
        // The sub-run contains deeper nested levels too, since only a level below levelValue ends
        // it.
        while ((lastIndex < lineStop) && (dpara.getLevel(lastIndex) >= levelValue)) {
          lastIndex++;
        }
        int runWidth = measureRun(dpara, index, lastIndex);
        
        // offset only matters if the sub-run goes in a direction opposed to the main one
        int offset = 0;
        if (dir != levelDir) {
          // A sub-run against the outer direction starts at its far end. Example: right-to-left at
          // x 100 with a left-to-right sub-run 30 wide draws from 70 to 100, then x moves to 70.
          offset = (levelDir == Direction.L2R) ? -1 * runWidth : runWidth; 
        }
        switch (mode) {
          case SEARCH_POSITION: 
            // but only search when it should be on its line!
            if ((levelDir == Direction.L2R && searchX >= x + offset && searchX <= x + offset + runWidth) || 
                (levelDir == Direction.R2L && searchX <= x + offset && searchX >= x + offset - runWidth) ) {
              // we need to search position
              try {
                // The recursive call is made only when searchX lies inside the sub-run's span. A
                // failure in it is logged and returns the sub-run's start index.
                return searchRun(mode, searchX, searchResult, searchOffset, g, x + offset, y, dpara, levelDir, levelValue, defaultStyle, index, lastIndex);
              } catch (Exception ex) {
                Log.warn("Error finding position.", ex);
                return index;
              }
            }
            break;
          case SEARCH_LOCATION: 
            // just search until found, and don't render
            if (searchOffset < 2 * lastIndex) {
              // Recurses when the offset lies before the doubled end of the sub-run.
              return searchRun(mode, searchX, searchResult, searchOffset, g, x + offset, y, dpara, levelDir, levelValue, defaultStyle, index, lastIndex);
            }
            break;
          default:
            searchRun(mode, searchX, searchResult, searchOffset, g, x + offset, y, dpara, levelDir, levelValue, defaultStyle, index, lastIndex);
        }
        index = lastIndex;
        // simply increment with sub width and direction
        x = x + (((dir == Direction.L2R) ? runWidth : -1 * runWidth));
        continue;
      }
      
      // level equal, so continue as usual...
      char ch = dpara.charAt(index);
      glyph = this.font.getGlyph(ch);
      // A character with no glyph takes no space and leaves prevGlyph as it was.
      if (glyph == null) {
        index++;
        continue;
      }
      // to prevent displacement
      if (dir == Direction.L2R) {
        if (prevGlyph != null) {
          x = x + prevGlyph.getKerning(ch); 
        }
      } else {
        if (prevGlyph != null) {
          // In right-to-left runs, kerning and the advance are subtracted because the pen moves
          // leftward.
          x = x - prevGlyph.getKerning(ch); 
        }
        x = x - glyph.xAdvance;
      }
      switch (mode) {
        case SEARCH_POSITION: 
          // search
          if (dir == Direction.L2R) {
            // The right half of the glyph is its trailing side: it gives 2*index+1 when the next
            // character changes level or the text ends there, and otherwise 2*index+2, the leading
            // edge of the next character. The left half gives 2*index. Example: index 3 at x 50
            // with advance 10 and searchX 57 gives 8 when the level continues.
            if (searchX >= x && searchX <= x + glyph.xAdvance) {
              // position found
              if (searchX >= x + glyph.xAdvance / 2) {
                 if ((index + 1 < dpara.length()  && paraLevel != dpara.getLevel(index + 1)) || (index + 1 >= dpara.length())) {
                   return (index * 2) + 1;
                 } else {
                   return (index * 2) + 2;
                 }
              } else {
                return (index * 2);
              }
            }
          } else {
            // right-to-left flows in the other direction
            if (searchX <= x + glyph.xAdvance && searchX >= x) {
              // position found
              if (searchX <= x + glyph.xAdvance / 2) {
                 if ((index + 1 < dpara.length() && paraLevel != dpara.getLevel(index + 1)) || (index + 1 >= dpara.length() && dir != dpara.getDirection())) {
                   return (index * 2) + 1;
                 } else {
                   return (index * 2) + 2;
                 }
              } else {
                 // middle
                 return (index * 2);
              }
            }
          }
          break;
        case SEARCH_LOCATION: 
          // locate the point
          if (searchOffset <= (index * 2) + 1) {
            if (dir == Direction.L2R) {
              if (searchOffset <= (index * 2)) {
                // more to the start
                searchResult.x = x;
                searchResult.y = y;
                return -1;
              } else {
                // more to the end
                searchResult.x = x + glyph.xAdvance;
                searchResult.y = y;
                return -1;
              }
            } else {
              if (searchOffset <= (index * 2)) {
                // more to the end
                searchResult.x = x + glyph.xAdvance;
                searchResult.y = y;
                return -1;
              } else {
                // more to the start
                searchResult.x = x;
                searchResult.y = y;
                return -1;
              }
            }
          }
          break;
        default:
          int dx;
          if (CharClass.isMirrored(ch)) {
            // justify mirrored character
            dx = x - glyph.xOffset - (glyph.width - this.font.padding.left - this.font.padding.right + 1)/ 2 - 2;
          } else {
            dx = x;
          }
          drawGlyph(mode, g, glyph, dx, y, defaultStyle, dpara.styleAt(index));
      }
      if (dir == Direction.L2R) {
        x = x + glyph.xAdvance;
      }
      prevGlyph = glyph;
      index++;
    }
    switch (mode) {
      case SEARCH_POSITION:
        // No glyph matched on this line, so the position after lineStop is returned.
        return 2 * lineStop;
      case SEARCH_LOCATION: 
        // The caret goes to the pen position after the last glyph of the run.
        searchResult.x = x;
        searchResult.y = y;
        return -1;
      default:
        return -1;
    }
  }
  
  /**
   * Draws one glyph at pen x and line top y. Per-character style adds offsets, bullet background,
   * icon, paint, bold, underline and strikethrough; full-height extras are skipped in RENDER_PART
   * passes.
   */
  private void drawGlyph(RenderMode mode, Canvas g, Glyph glyph, int x, int y, Paint defaultStyle, Style style) {
    float dx;
    float dy;
    float dw;
    float dh;
    if (this.scaled) {
      // as if we're drawing at the snapped size
      double top = this.font.padding.top;
      double base = this.font.base;
      // Distance from the top of the glyph's padded box to the baseline; glyphs within 2 pixels of
      // the cap height scale by snappedScale, and shorter ones by snappedFactor.
      double height = base - (glyph.yOffset + top);
      double scale = (height >= this.font.capHeight - 2) ? this.snappedScale : this.snappedFactor;
      // The baseline is mapped through the canvas, and the scaled glyph height is hung above it;
      // only the height is scaled, not the width.
      dy = (float)(g.mapY(x, (float)(y + base)) - (height + top) * scale);
      dx = x;
      dw = glyph.width;
      dh = (float)(glyph.height * scale);
    } else {
      dx = x;
      dy = y + glyph.yOffset;
      dw = glyph.width;
      dh = glyph.height;
    }
    
    if (style == null) {
      // Unstyled glyphs use the pass paint directly.
      g.drawImage(this.renderer, dx + glyph.xOffset, dy, dw, dh, glyph.x, glyph.y, glyph.width, glyph.height, defaultStyle);
    } else {
      
      if (style.isClipped()) {
        // The save here is paired with the restore at the end of this method, which also drops the
        // translation and polygon fill.
        g.save();
        g.translate(x, y);
        g.fillPolygon(-1f, -1f, 1f, -1f, 1f, 1f, -1f, 1f, 
            4.55f, -1f, 6.55f, -1f, 6f, 1f, 4f, 1f);
        g.translate(-x, -y);
      }
      
      float dx2 = dx + style.offsetX(this, glyph);
      float dy2 = dy + style.offsetY(this, glyph);
      float dw2 = dw + style.widthDelta(this, glyph);
      float dh2 = dh + style.heightDelta(this, glyph);

      if (style.hasBullet() && mode != RenderMode.RENDER_PART) {
        Glyph bullet = this.font.getGlyph('\u25A0');
        if (bullet != null) {
          g.drawImage(this.renderer, x, y, glyph.xAdvance, this.font.lineHeight, 
              bullet.x + (bullet.width >> 1) - 1, bullet.y + (bullet.height >> 1) - 1, 2.0f, 2.0f, 
              style.getColor());
        }
      }
      if (style.hasIcon() && mode != RenderMode.RENDER_PART) {
        Drawable icon = style.icon();
        if (icon != null) {
          float ux = x;
          // The icon is centred vertically in the line, 1 pixel higher.
          float uy = y + (this.font.lineHeight - icon.height()) / 2 - 1;
          // align to pixel...
          float scalex = g.getScaleX();
          float scaley = g.getScaleY();
          g.save();
          // Snaps the translation to device pixels by scaling, rounding and scaling back. Example:
          // ux 10.3 at scale 2 gives 20.6, which rounds to 21, so the icon is placed at 10.5.
          g.translate(MathUtil.roundHalfToInt(ux * scalex) / scalex, MathUtil.roundHalfToInt(uy * scaley) / scaley);
          g.setEffect(null);
          // The last argument combines the style's hash, low 24 bits divided by 100, with the app
          // tick count.
          icon.draw(g, 0, 0, icon.width(), icon.height(), (style.hashCode() & 0xFFFFFF) / 100 + BootSettings.AppContext.getTicks());
          g.endEffect();
          g.restore();
        }
      }
      
      Paint paint;
      // Shadow, halo and outline passes keep their own paint and ignore the character's style.
      if (mode != RenderMode.RENDER_PART) {
        // full paint for non-outlines
        paint = style.applyTo(defaultStyle);
      } else {
        // simple for outlines
        paint = defaultStyle;
      }
      // Per-glyph bold happens only in RENDER_MAIN_BOLD_OK passes, so text that is bold as a whole
      // is not emboldened twice.
      if (style.isBold() && mode == RenderMode.RENDER_MAIN_BOLD_OK) {
        switch (font.renderMode) {
          case SMOOTH_SDF:
            g.setEffect(RenderEffect.SDF_BOLD);
            g.drawImage(this.renderer, dx2 + glyph.xOffset, dy2, dw2, dh2, glyph.x, glyph.y, glyph.width, glyph.height, paint);
            g.endEffect();
            break;
          case SMOOTH_SDF_DENSE:
            g.setEffect(RenderEffect.CDF_BOLD);
            g.drawImage(this.renderer, dx2 + glyph.xOffset, dy2, dw2, dh2, glyph.x, glyph.y, glyph.width, glyph.height, paint);
            g.endEffect();
            break;
          default:
            // Bitmap fonts embolden by drawing the glyph twice, one pixel apart.
            g.pushColor(-520093697);
            g.drawImage(this.renderer, dx2 + glyph.xOffset, dy2, dw2, dh2, glyph.x, glyph.y, glyph.width, glyph.height, paint);
            g.drawImage(this.renderer, dx2 + glyph.xOffset + 1, dy2, dw2, dh2, glyph.x, glyph.y, glyph.width, glyph.height, paint);
            g.popColor();
        }
      } else {
        g.drawImage(this.renderer, dx2 + glyph.xOffset, dy2, dw2, dh2, glyph.x, glyph.y, glyph.width, glyph.height, paint);
      }
      
      // underline
      if (style.hasUnderline()) {
        Glyph hack = this.font.getGlyph('_');
        if (hack != null) {
          float uy;
          if (this.scaled) {
            uy = y + hack.yOffset;
          } else {
            uy = y + hack.yOffset;
          }
          g.drawImage(this.renderer, x, uy, glyph.xAdvance, hack.height, 
              hack.x + (hack.width >> 1) - 1, hack.y, 2.0f, hack.height, paint);
        }
      }
      if (style.hasStrikethrough() && mode != RenderMode.RENDER_PART) {
        // The strikethrough uses a 2-pixel slice of the '-' glyph in the same way.
        Glyph hack = this.font.getGlyph('-');
        if (hack != null) {
          float uy;
          if (this.scaled) {
            uy = y + hack.yOffset;
          } else {
            uy = y + hack.yOffset;
          }
          g.drawImage(this.renderer, x, uy, glyph.xAdvance, hack.height, 
              hack.x + (hack.width >> 1) - 1, hack.y, 2.0f, hack.height, paint);
        }
      }
      
      if (style.isClipped()) {
        g.restore();
        g.save();
        g.restore();
      }
    }
  }
  
  @Override
  public TextRenderer copy() {
    return new TextLayout(font, renderer);
  }
}
