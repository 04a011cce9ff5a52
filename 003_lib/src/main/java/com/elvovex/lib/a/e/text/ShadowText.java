/*
 * Draws each text twice: a shadow pass under a pushed tint and an offset, then the normal pass on
 * top. Measuring, hit-testing and line-breaking go to the wrapped renderer unchanged, so a shadow
 * never changes widths, line counts or indices. Each of the five draw overloads it overrides uses
 * the same pattern: push the tint, translate, draw, finish, pop the painter state, and draw again
 * with the same arguments.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Adds blended shadow to the rendering of any text.
 */
public final class ShadowText extends DelegatingTextRenderer {

  /**
   * Passed to the painter's pushTint as the shadow pass's tint value.
   */
  private final int layer;
  /**
   * Shift applied to the painter before the shadow pass; with offsets of 1 and 1, the shadow of
   * text drawn at (10, 20) is placed at (11, 21), while the main pass stays at (10, 20).
   */
  private final float offsetX, offsetY;

  private ShadowText(final TextRenderer delegate, final int layer, final float offsetX, final float offsetY) {
    super(delegate);
    this.layer = layer;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  public static ShadowText create(final TextRenderer delegate, final int layer, final float offsetX, final float offsetY) {
    return new ShadowText(delegate, layer, offsetX, offsetY);
  }

  @Override
  public int widthOf(int codePoint) {
    return delegate.widthOf(codePoint);
  }

  @Override
  public int widthOf(char c, boolean bold) {
    return delegate.widthOf(c, bold);
  }

  @Override
  public int widthOf(CharSequence text) {
    return delegate.widthOf(text);
  }

  @Override
  public int widthOf(CharSequence text, int offset) {
    return delegate.widthOf(text, offset);
  }

  @Override
  public int get() {
    return delegate.get();
  }

  @Override
  public int lineCount(CharSequence text) {
    return delegate.lineCount(text);
  }

  @Override
  public int lineCount(CharSequence text, int insertable) {
    return delegate.lineCount(text, insertable);
  }

  @Override
  public float getScale() {
    return delegate.getScale();
  }

  @Override
  public int indexAt(int x, int y, CharSequence text, int a, int b, KerningMode kx, KerningMode ky) {
    return delegate.indexAt(x, y, text, a, b, kx, ky);
  }

  @Override
  public void locate(TextPosition pos, int i, CharSequence text, int a, int b, KerningMode kx, KerningMode ky) {
    delegate.locate(pos, i, text, a, b, kx, ky);
  }

  @Override
  public int breakIndex(CharSequence text, int from, int max, int width, boolean fit) {
    return delegate.breakIndex(text, from, max, width, fit);
  }

  @Override
  public void draw(Painter painter, CharSequence text, int x, int y, int i, int j, KerningMode kx, KerningMode ky) {
    // Each draw renders the text twice: first the shadow pass under the tint and offset,
    // then the plain text on top. Swapping the two passes would put the shadow over the text.
    painter.pushTint(layer);
    painter.translate(offsetX, offsetY);
    delegate.draw(painter, text, x, y, i, j, kx, ky);
    // Finish is called while the shadow tint and translation still apply, before the state is
    // popped.
    painter.finish();
    // Popping here bounds the tint and translation pushed above, so the main pass below is drawn
    // without them.
    painter.popState();
    delegate.draw(painter, text, x, y, i, j, kx, ky);
  }

  /**
   * The width argument is passed to both passes, so the shadow wraps and aligns the same way as
   * the text it lies under.
   */
  @Override
  public void draw(Painter painter, CharSequence text, int x, int y, int i, int j, int width) {
    painter.pushTint(layer);
    painter.translate(offsetX, offsetY);
    delegate.draw(painter, text, x, y, i, j, width);
    painter.finish();
    painter.popState();
    delegate.draw(painter, text, x, y, i, j, width);
  }

  @Override
  public void draw(Painter painter, CharSequence text, int x, int y, int i, int j, int width, KerningMode kx, KerningMode ky) {
    painter.pushTint(layer);
    painter.translate(offsetX, offsetY);
    delegate.draw(painter, text, x, y, i, j, width, kx, ky);
    painter.finish();
    painter.popState();
    delegate.draw(painter, text, x, y, i, j, width, kx, ky);
  }

  /**
   * Caller-supplied effects apply to both passes; the pushed tint for the shadow is set on the
   * painter, not in the effects.
   */
  @Override
  public void draw(Painter painter, CharSequence text, TextEffects effects, int x, int y, int i, int j) {
    painter.pushTint(layer);
    painter.translate(offsetX, offsetY);
    delegate.draw(painter, text, effects, x, y, i, j);
    painter.finish();
    painter.popState();
    delegate.draw(painter, text, effects, x, y, i, j);
  }

  @Override
  public void draw(Painter painter, CharSequence text, TextEffects effects, int x, int y, int i, int j, KerningMode kx, KerningMode ky) {
    painter.pushTint(layer);
    painter.translate(offsetX, offsetY);
    delegate.draw(painter, text, effects, x, y, i, j, kx, ky);
    painter.finish();
    painter.popState();
    delegate.draw(painter, text, effects, x, y, i, j, kx, ky);
  }

  @Override
  public TextRenderer copy() {
    // The copy holds the same wrapped renderer instance with the same tint and offsets, rather
    // than a copy of it.
    return new ShadowText(delegate, layer, offsetX, offsetY);
  }
}
