/*
 * Builds a default ViewFactory theme: three text renderers at scales 3.0, 2.0 and 1.0 over the
 * GuiFactory instance, and a fixed set of toast, scroll bar, spacing, tab, text, header, icon and
 * button styles registered once in the constructor. The styles reuse those renderers, and the
 * constructor also takes Audio from getMusic and getEffects and an Updatable from
 * getQuinaryUpdatable. The getters then hand out the same renderers, silent Audio, empty surfaces
 * from GuiFactory.createEmpty, or null for every Updatable. retain and release are forwarded to
 * the three renderers only.
 */
package com.elvovex.lib.pipeline;

import com.elvovex.lib.advice.AdviceViewStyle;
import com.elvovex.lib.advice.ButtonStyle2;
import com.elvovex.lib.advice.HeaderStyle;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.advice.ViewLayoutSpec;
import com.elvovex.lib.animation.tween.Tween;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.emoticon.Keyboard;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.layout.tab.PaddingConfig;
import com.elvovex.lib.layout.tab.ScrollBarSkin;
import com.elvovex.lib.layout.tab.ScrollBarStyle;
import com.elvovex.lib.layout.tab.TabAreaParams;
import com.elvovex.lib.layout.tab.ToastPaddingSpec;
import com.elvovex.lib.layout.tab.ToastSpacingSpec;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.toast.ToastBlankViewFactory;
import com.elvovex.lib.toast.ToastOverlayFactory;
import com.elvovex.lib.toast.ToastSettings;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Margin;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;

public class DefaultTheme extends ViewFactory {

	/**
	 * Built once per theme and shared by every registered style that takes a renderer and by the
	 * font getters, so retain and release reach all of those users at once.
	 */
	private final TextRenderer largeFont;
	private final TextRenderer mediumFont;
	private final TextRenderer smallFont;
	
	/**
	 * Four surfaces from separate createEmpty calls, filled once in the constructor.
	 */
	private final Surface[] blanks;
	
	public DefaultTheme() {
		// The three renderers differ only in the factor passed to ofScale: 3.0 here, 2.0 and 1.0
		// below, all over the same GuiFactory instance.
		largeFont = ScaledTextRenderer.ofScale(GuiFactory.getInstance(), 3.0f /*x*/);
		mediumFont = ScaledTextRenderer.ofScale(GuiFactory.getInstance(), 2.0f /*x*/);
		smallFont = ScaledTextRenderer.ofScale(GuiFactory.getInstance(), 1.0f /*x*/);

		// The loop is bounded by blanks.length, so changing the array size here needs no change to
		// the loop.
		blanks = new Surface[4];
		for (int i = 0; i < blanks.length; i++) {
			blanks[i] = GuiFactory.createEmpty();
		}

		// The constructor calls overridable getters (getQuinaryUpdatable, getMusic,
		// getEffects). An override in a subclass runs before that subclass's fields are set,
		// so it must not depend on them.
		register(new ToastSettings(
				Tween.IDENTITY, Tween.IDENTITY, null, Insets.none(), largeFont, 0xFFFF0000, 0.25, 0.4f, 2.1f, NoPaint.NONE
		));
		// getQuinaryUpdatable returns null in this class, so this style and the skin below are
		// registered with a null theme.
		register(new ScrollBarStyle(
				Insets.of(16, 16, 16, 16), Point2.of(32, 32), getQuinaryUpdatable(),
				true, GuiFactory.createFrameOf(0x80000000), GuiFactory.createFrameOf(0x80000000), GuiFactory.createFrameOf(0xFFFFFFFF), GuiFactory.createFrameOf(0xFFFFFF00), GuiFactory.createFrameOf(0xFFFF0000), GuiFactory.createFrameOf(0xFFFFFFFF), GuiFactory.createFrameOf(0xFFFFFF00), GuiFactory.createFrameOf(0xFFFF0000)
		));
		// Unlike the ScrollBarStyle above, which gets eight coloured frames, this skin gets
		// NoPaint.NONE in all eight paint slots, no insets and the default point.
		register(new ScrollBarSkin(Insets.none(), Point2.defaultPoint(), getQuinaryUpdatable(), true, NoPaint.NONE, NoPaint.NONE, NoPaint.NONE, NoPaint.NONE, NoPaint.NONE, NoPaint.NONE, NoPaint.NONE, NoPaint.NONE));
		// Eight on each of the four sides, with a null third argument.
		register(new ToastPaddingSpec(Insets.of(8, 8, 8, 8), Point2.defaultPoint(), null));
		// The margin and padding configs below are built the same way: no insets, default point
		// and a gray 0xFF808080 frame.
		register(new MarginConfig(Insets.none(), Point2.defaultPoint(), GuiFactory.createFrameOf(0xFF808080)));
		register(new PaddingConfig(Insets.none(), Point2.defaultPoint(), GuiFactory.createFrameOf(0xFF808080)));

		register(new ToastSpacingSpec(Margin.of(0)));
		// Uses largeFont and a 140 by 40 point. Four colour, Offset and frame triples follow, with
		// frames stepping 0xFF000040, 0xFF000060, 0xFF000080, 0xFF0000A0. The first three use
		// 0xFF0000A0 text and the fourth white. The final frame, 0xFF000020, stands after the
		// triples.
		register(new TabAreaParams(0, 0, 0, 0, 0, Insets.of(2, 2, 8, 5), Point2.of(140,40), Spacing.of(3), getMusic(), largeFont, null, null, TextAlignment.TEXT_L_VIEW_L, 0xFF0000A0, Offset.of(0, 0), GuiFactory.createFrameOf(0xFF000040), 0xFF0000A0, Offset.of(0, 0), GuiFactory.createFrameOf(0xFF000060), 0xFF0000A0, Offset.of(0, 0), GuiFactory.createFrameOf(0xFF000080), 0xFFFFFFFF, Offset.of(0, 0), GuiFactory.createFrameOf(0xFF0000A0), GuiFactory.createFrameOf(0xFF000020)));
		// The advice and item styles use mediumFont with white text, while the header style uses
		// smallFont with 0xFFD0D0D0 text. All three use KerningMode.POPULAR in both kerning slots.
		register(new AdviceViewStyle(Insets.none(), mediumFont, 0xFFFFFFFF, KerningMode.POPULAR, KerningMode.POPULAR, GuiFactory.createFrameOf(0xFF808080)));
		register(new ItemStyle(Insets.none(), mediumFont, 0xFFFFFFFF, KerningMode.POPULAR, KerningMode.POPULAR));
		register(new HeaderStyle(Insets.none(), smallFont, 0xFFD0D0D0, KerningMode.POPULAR, KerningMode.POPULAR));
		// The two fixed-size frames use the same frame color and differ only in their size: (0, 1),
		// a line one pixel high for the horizontal view, versus (1, 0) for the vertical one.
		register(new ViewLayoutSpec(
				GuiFactory.createOffset(GuiFactory.createFrameOf(0xFF000060), 0, 1), Insets.none(),
				GuiFactory.createOffset(GuiFactory.createFrameOf(0xFF000060), 1, 0), Insets.none()
		));
		// This takes seven color, Offset and inset frame triples. Only the fifth and sixth use
		// Offset.of(0, 1), and the last one uses 0xFF505050 text. Keep the number and order of
		// triples matching what the constructor expects.
		register(new TextIconViewStyle(Insets.of(2, 2, 4, 0), Point2.defaultPoint(), Spacing.of(3), getMusic(), mediumFont, mediumFont,
				TextAlignment.TEXT_C_VIEW_L,
				0xFFD0D0D0, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000060), 1),
				0xFFD0D0D0, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000060), 1),
				0xFFD0D0D0, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000080), 1),
				0xFFD0D0D0, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000080), 1),
				0xFFD0D0D0, Offset.of(0, 1), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF0000A0), 1),
				0xFFD0D0D0, Offset.of(0, 1), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF0000A0), 1),
				0xFF505050, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF202020), 1)
		));		
		// This takes fourteen color, Offset and inset frame triples, in the same positional pattern as
		// TextIconViewStyle above. The last two use 0xFF505050 text.
		register(new ButtonStyle2(Insets.of(2, 2, 4, 0), Point2.defaultPoint(), Spacing.of(3), getEffects(), mediumFont,
				TextAlignment.TEXT_C_VIEW_L,
				0xFFD0D0D0, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000040), 1),
				0xFFD0D0D0, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000040), 1),
				0xFFD0D0D0, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000060), 1),
				0xFFD0D0D0, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000060), 1),
				0xFFD0D0D0, Offset.of(0, 1), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000080), 1),
				0xFFD0D0D0, Offset.of(0, 1), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000080), 1),
				0xFFD0D0D0, Offset.of(0, 1), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF0000A0), 1),
				0xFFD0D0D0, Offset.of(0, 1), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF0000A0), 1),
				0xFFD0D0D0, Offset.of(0, 1), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF0000C0), 1),
				0xFFD0D0D0, Offset.of(0, 1), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF0000C0), 1),
				0xFFD0D0D0, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000060), 1),
				0xFFD0D0D0, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000060), 1),
				0xFF505050, Offset.of(0, 0), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000020), 1),
				0xFF505050, Offset.of(0, 1), GuiFactory.createInset(GuiFactory.createFrameOf(0xFF000060), 1)
		));
		// The two toast factories are registered last. Registration follows the order of these
		// calls.
		register(new ToastOverlayFactory());
		register(new ToastBlankViewFactory());
	}

	@Override
	public boolean isAvailable() {
		// Returns false whatever the constructor registered.
		return false;
	}

	@Override
	public MonospacedFont getDisplay() {
		// No monospaced font is supplied, so callers of getDisplay get null from this theme.
		return null;
	}

	@Override
	public TextRenderer getLargeFont() {
		return largeFont;
	}

	@Override
	public TextRenderer getNormalFont() {
		return mediumFont;
	}

	@Override
	public TextRenderer getSmallFont() {
		return smallFont;
	}

	@Override
	public Audio getMusic() {
		// The same Audio.SILENT reaches TabAreaParams and TextIconViewStyle through getMusic, and
		// ButtonStyle2 through getEffects, during construction.
		return Audio.SILENT;
	}

	@Override
	public Audio getEffects() {
		return Audio.SILENT;
	}

	@Override
	public Audio getVoice() {
		return Audio.SILENT;
	}

	/**
	 * Declared to return Keyboard, yet it returns whatever createEmpty yields. getQuaternarySurface
	 * passes this result on as a Surface.
	 */
	public Keyboard createBlankFrame() {
		return GuiFactory.createEmpty();
	}

	@Override
	public Surface getPrimarySurface() {
		// Each call asks createEmpty anew. Nothing is cached in this class, and the blanks array
		// is not consulted.
		return GuiFactory.createEmpty();
	}
	@Override
	public Surface getSecondarySurface() {
		return GuiFactory.createEmpty();
	}

	/**
	 * Built the same way as createBlankFrame. getTertiarySurface returns this result.
	 */
	public Keyboard createBlankImage() {
		return GuiFactory.createEmpty();
	}

	@Override
	public Surface getBackground(boolean opaque) {
		// The opaque flag is not read, so true and false give the same result.
		return GuiFactory.createEmpty();
	}

	/**
	 * This getter and the eleven Updatable getters after it all return null in this class.
	 */
	@Override
	public Updatable getPrimaryUpdatable() {
		return null;
	}

	@Override
	public Updatable getSecondaryUpdatable() {
		return null;
	}

	@Override
	public Updatable getTertiaryUpdatable() {
		return null;
	}

	@Override
	public Updatable getQuaternaryUpdatable() {
		return null;
	}

	@Override
	public Updatable getQuinaryUpdatable() {
		return null;
	}

	@Override
	public Updatable getSenaryUpdatable() {
		return null;
	}

	@Override
	public Updatable getSeptenaryUpdatable() {
		return null;
	}

	/**
	 * The five edge getters follow the same pattern as the numbered Updatable getters and also
	 * return null.
	 */
	@Override
	public Updatable getVerticalEdge() {
		return null;
	}

	@Override
	public Updatable getRisingDiagonalEdge() {
		return null;
	}

	@Override
	public Updatable getHorizontalEdge() {
		return null;
	}

	@Override
	public Updatable getFallingDiagonalEdge() {
		return null;
	}

	@Override
	public Updatable getCornerEdge() {
		return null;
	}

	@Override
	public void retain() {
		// Retains large, medium and small in that order. The blank surfaces and the frames handed
		// to registered styles are not retained here.
		largeFont.retain();
		mediumFont.retain();
		smallFont.retain();
	}

	@Override
	public void release() {
		// Mirrors retain for the same three renderers, so each release should pair with an earlier
		// retain.
		largeFont.release();
		mediumFont.release();
		smallFont.release();
	}

	@Override
	public Surface getTertiarySurface() {
		// Returning the Keyboard-typed result where a Surface is declared compiles only because
		// Keyboard is assignable to Surface.
		return createBlankImage();
	}

	@Override
	public Surface getQuaternarySurface() {
		// Passes on createBlankFrame's result, which is a fresh createEmpty value on each call.
		return createBlankFrame();
	}
}
