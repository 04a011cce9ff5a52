/*
 * Wraps another text renderer together with one TextEffects object and forwards all measuring,
 * hit-testing and line-breaking to the wrapped renderer unchanged. Draws without their own effects
 * use the stored effects. Draws that take a color put that color into one reusable constant
 * blender, set it as the stored effects' tint, draw, and then set the earlier tint back. Because
 * the stored effects object itself is changed during the call, anything else holding that same
 * object sees the color tint until the draw returns.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.ConstantBlender;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Draws colored text through the given text effects, reusing a single
 * constant tint that is swapped in for the duration of each call.
 */
public final class CachedText extends DelegatingTextRenderer {

  /**
   * Set only by create or copy, after the constructor, so it must be non-null before any draw that
   * reads it.
   */
  private TextEffects source;
  /**
   * One blender per instance, reused by every color draw so no blender is made per call.
   */
  private final ConstantBlender cache = ConstantBlender.ofUnset();
  
  private CachedText(final TextRenderer delegate) {
    super(delegate);
  }

  public static CachedText create(final TextRenderer delegate, final TextEffects source) {
    final CachedText result = new CachedText(delegate);
    result.source = source;
    return result;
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
    // Draws with no color or effects of their own render with the stored effects as they are.
    delegate.draw(painter, text, source, x, y, i, j, kx, ky);
  }

  @Override
  public void draw(Painter painter, CharSequence text, int color, int x, int y, int i, int j) {
    // The current tint is kept so it can be put back once the draw is done.
    final Blender flipped = source.getTint();
    // Overwrites the shared blender's value, so its value is always that of the latest color draw.
    cache.setValue(color);
    source.setTint(cache);
    delegate.draw(painter, text, source, x, y, i, j);
    // Restores the earlier tint after the wrapped renderer returns.
    source.setTint(flipped);
  }

  @Override
  public void draw(Painter painter, CharSequence text, int color, int x, int y, int i, int j, KerningMode kx, KerningMode ky) {
    final Blender flipped = source.getTint();
    cache.setValue(color);
    source.setTint(cache);
    delegate.draw(painter, text, source, x, y, i, j, kx, ky);
    source.setTint(flipped);
  }

  @Override
  public void draw(Painter painter, CharSequence text, TextEffects effects, int x, int y, int i, int j) {
    // Effects given by the caller are passed straight through, so the stored effects and their
    // tint take no part here.
    delegate.draw(painter, text, effects, x, y, i, j);
  }

  @Override
  public void draw(Painter painter, CharSequence text, TextEffects effects, int x, int y, int i, int j, KerningMode kx, KerningMode ky) {
    delegate.draw(painter, text, effects, x, y, i, j, kx, ky);
  }

  @Override
  public TextRenderer copy() {
    // Both the wrapped renderer and the effects are copied, so tint swaps on the copy leave the
    // original's effects alone; the copy also gets its own blender from the field initializer.
    final CachedText result = new CachedText(delegate.copy());
    result.source = source.copy();
    return result;
  }
}
