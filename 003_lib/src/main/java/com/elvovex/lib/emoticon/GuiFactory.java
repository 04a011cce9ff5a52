/*
 * Builds the library's display elements: a shared text renderer, created on first use, plus static
 * factory methods that wrap a given Surface in decorators such as fills, strokes, padding,
 * alignment, scaling, blinking and grouping. getInstance builds the shared renderer. It parses an
 * embedded bitmap-font descriptor in loadFont, decompresses an embedded Base64 font image in
 * loadFontImage, adjusts the font style and caches the resulting GraphicsEngine in a static field.
 * dispose releases that engine and clears the field, so the next getInstance builds a fresh one.
 * The remaining factories hold no state; each returns a new wrapper or a shared constant, and
 * several compose others, as createHighlighted does by grouping content with a stroked copy of
 * itself.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.display.decor.BlinkWrapper;
import com.elvovex.lib.display.decor.BrushWrapper;
import com.elvovex.lib.display.decor.CheckerPattern;
import com.elvovex.lib.display.decor.ExternalIcon;
import com.elvovex.lib.display.decor.FixedSizeIcon;
import com.elvovex.lib.display.decor.FlashEffect;
import com.elvovex.lib.display.decor.Group;
import com.elvovex.lib.display.decor.ImageSprite;
import com.elvovex.lib.display.decor.MaxSizeIcon;
import com.elvovex.lib.display.decor.MinSizeIcon;
import com.elvovex.lib.display.decor.MonitorWrapper;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.display.decor.OrientedBar;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.RotationWrapper;
import com.elvovex.lib.display.decor.ScaleWrapper;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.display.decor.StrokeWrapper;
import com.elvovex.lib.display.decor.TextLabel;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.a.e.text.BitmapFont;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.text.charset.Base64;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.bitmap.TiledSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.logging.Log;

/**
 * Factory for display objects (icons and other elements). The shared renderer is created on demand and must be disposed once not used anymore.
 */
public final class GuiFactory {

	/**
	 * Single shared engine guarded by the class monitor: only getInstance sets it and only dispose
	 * clears it, both synchronized, so no caller sees an engine being built or disposed by another
	 * thread.
	 */
	private static GraphicsEngine instance = null;

	// encoded font image
	private static final byte[] fontImageData = Base64.decode("T/EHAACEQAAAAAAlhIlQTkcNChoKAAAADUlIRFIgQAYBCAYYqmlx3jBLSURBAIf//1QIHQFAQL+/WAP+AQDGAP////+eA1MKACYEJgMWBNYAawoA1gAGBdYAFgXGAEsKAMYABgXGAPPxiMwmBdYA//8OBhYCNgY2AwORAQD////aACYFgz4GAPYA////+gAAAAD6AP//YyIAygD//24c/zP//yYE1gAmBYM0BgAWBBYFFgLWAFsMANYA//9TDADqAP//fgkGBcYASwoAxgAWBcYAFgXGAGsKANYABgXWACYFgxQGAAOZJ/MWBPYAAAAAAAAAzgD//z4fzwEA//9uGdYAFgX2AP//Uw4A///jVgDLAQD//9NoACYFxgD/+cSZBgXGABYDFgYmBDYGNgUmA/oA///zHgAmBcYAJgXmAP//g5E4AP///8oAJgXmAP//51YAg6YBAP//T5zznwO0NgAD/gEAA/4BAIPKAQD///OBAf///9oAFgXLAQD//1MAAiYD9gD//y4KJgTWAAYFxgCDFAgAFgNrCgDqAP//Oefzz9MQAP//LgY2BNYA//9zFAA2BMYA//+DIQoAJgNLCgAmA+8BAP//4yQABgLWAAYE5gCDGAoAJgP2AP//gw8UADw/P////3MSACYFJgP/AQD//24LFgQ2AtYANgTWAP//gw8UAIMiCgAmA0sKACYDA5EBAP//bgwGBNYAFgXGADYE5gCc/+Pj//8eByYD9gD//y4KJgTWAAYFxgCDFAgAFgNrCgAD/gEAA/4BAOoA////2gAWBcYASwgAxgAAAADqAAYF//8/58YAJgXGAAYFxgBLCgDWAAYF1gBrCgDWAAYF5gA2BQYE1gAWBcYAFgXGABYFzwEA//9eCIMoBgDmAP//gxUSAPYAOP+n+P///8oAJgXmAP//AxQqAFDKADYFewYAFgTWABYFxgBLCgDWAP//gxUiAP8MAAAA2gAWBDYGFgV/zs+zxgAmBcYABgXGACYFA5MBAP//Xg4mA+YA//9TEgAmA0sIADYFJgPmAP//LgnmAAYF9gD//4MPKgDaAP/+f3z+//NKABYENgXGAAYFxgAmBcYABgXGACYFxgBLCgDGAP///8oASwoAxgAWBeYA//+DERgAFgXWAAYFA/4BAAP+AQDxZ+L56gD////KADYFSgLSACYEJgPmAP//gw8SANYA//+DGyIA////2gAmBYMUBgD6AP//bgrWACYFewYAEZ/zv+YA////2gAAAADqAFsKANYAawoA5gD//4MVUAAmA/oA//9uB2sIABYDJgU2BGsGANYAJgWDFAYAxgD//vyf/P8uBBYF1gAWBcYASwoA+gD///MwACYEBgPWABYFxgAmBFsGAHsIAIMWBgDLAQD//wMYHAD//34HJgWDIgYASwgAFgX/z///1gBrCgDGABYFxgAWBcYAWwoASwYAA/4BAAP+AQD6AP//g5EbAYMSBgDWAAYE1gAWBcYAawoAxgAWBcYAFgXWAAYFxgA2BXsGAPP5+f9LCADaAP//TgY2AoMYBgCDEAgA1gD//4MbNAA2AxYEawwAFgP6AP//bg8WAlsKADYEJgNLCAAWBcYANgWDJAYABgJbDADz5//5JgL6AP//4xQAFgMmBTYEJgNLCADmAP//Lg7WABYFxgAWBcYAFgXGACYEgxYGAEsIAOoA//9OBxYC5gBLCgDx+PHnxgD////KACYFxgA2Bf///9oABgTWACYEWwYA9gD////KADYFewYASwgAA/4BAAP+AQDqAP///oYmBf9/zvMmAyYFxgA2BDYFSwYAFgTWAIMgCgDWAAYFxgA2BCYF+gD//9MkACYCywEA//8uB2sIAFsGAOYA//9jRABbCgBbBgDn+f/8SwoAJgPqAP//0xwAxgAmBfYA//8uCEsIAOYABgXGABYDSwwAgxIKAHsGACYF1gAWBfoA///THAAmAjYGxgAmA3/8//97CACDFgYAgxIKAFsGAEsKACYD6gD////aACYFSwYAFgRbCgDGACYFSwYAFgTWACYF0gLaAAYF1gBrCgDWAAYFxgA2BCYFx/+fmQP+AQAD/gEA3wEA////ygA2BSYD5gAGBcYAFgNrCgBLDgCDEgYAFgTWACYFJgImBv//gw8gAOoA///jPgD2AP///z/z/z4INgUWBDYCgxoGACYE1gAGBcYANgWDFAYA2gBQA5EWAP//xx4ADP//PgYWBRYCgxIMADYDJgXGACYEFgNLCgCDEAYA/z8+/toAUOoABgXGADYD5gAGBcYAFgMmBWsMAFsKAMYA////2gBrCgDGADYE1gD////KADYFSwYA2gBQ8xAAx///twP+AQAD/gEAg/ABAP///+oABgXmAAYFxgAmBcYABgXGAEsKAMYAJgUmAhYD1gAWBcYAgxIIAFsMAOYATP9LBgD6AP/+43z+/04HNgI2BUsMAOYAJgUmA0sIAMsBAP///9oAFgXmAP//HiN7DAAmA0sIAOoA//9uEBYCFgPGACzqAP/8F+d7CgBLBgA2BdYAFgXGAHsIAAOpAQD//24oFgLWAAYENgXGAAYFxgBLCgD/DAAAAAP+AQAD/gEAg9MBAP//U7wBJgZ//gCBBgPmAAYFxgBbCgAWAwPTAQD//34wJgUD/gEAA/4BAAP+AQAD/gEAg/ABAJ/4JIU+OkAxBgNJRU5ErkIAAACAYII=");

	/**
	 * Builds the shared renderer on the first call and returns the cached one afterwards, so the
	 * descriptor is parsed and the image decompressed once per engine lifetime. Because
	 * loadFontImage reads BootController.contentLoader, the first call has to come after that
	 * loader is available.
	 */
	public synchronized static TextRenderer getInstance() {
		// obtain default font & style
		if (instance == null) {
			// loadFont and loadFontImage log a failure and return null, and that null is passed to
			// MonospacedFont as it is.
			MonospacedFont font = new MonospacedFont(loadFont(), loadFontImage());
			// In the descriptor, digit '1' (id=49) advances by 3 while '0' and '2' to '9' advance
			// by 5, which is the spread this call is applied to; it runs before the engine exists,
			// so no text is laid out with the unadjusted style.
			font.getStyle().equalizeDigitAdvance();
			// Lowers the baseline value by one and raises the line height by one; if the style
			// starts from the descriptor's base=6 and lineHeight=8, the result is baseline 5 and
			// line height 9.
			font.getStyle().setBaseline(font.getStyle().getBaseline() - 1);
			font.getStyle().setLineHeight(font.getStyle().getLineHeight() + 1);
			// The field is assigned only after all style changes, so the cached engine never holds
			// a partly configured font.
			instance = new GraphicsEngine(font);
		}
		return instance;
	}

	/**
	 * Does nothing when no engine is cached. Nulling the field after disposing means the next
	 * getInstance rebuilds from the embedded data instead of returning the disposed engine.
	 */
	public synchronized static void dispose() {
		if (instance != null) {
			instance.dispose();
			instance = null;
		}
	}


	/**
	 * The renderer is passed through unchanged, so callers may use getInstance() or their own
	 * TextRenderer; gap goes to TextLabel as given.
	 */
	public static TextLabel createText(TextRenderer renderer, CharSequence text, int gap) {
		return new TextLabel(renderer, text, gap);
	}

	/**
	 * Creates an empty paint.
	 */
	public static NoPaint createEmpty() {
		// Returns a shared constant, so every call yields the same NoPaint instance rather than a
		// new one.
		return NoPaint.NONE;
	}

	/**
	 * Creates a default image.
	 */
	public static CheckerPattern createDefault() {
		// Like createEmpty, hands out the single CheckerPattern.DEFAULT instance on every call.
		return CheckerPattern.DEFAULT;
	}

	/**
	 * Creates a transparent solid fill frame.
	 */
	public static SolidFill createFrame() {
		// Colour 0 read as ARGB has alpha 0, so the fill is fully transparent and the frame only
		// takes up space.
		return createFrameOf(0);
	}

	/**
	 * Creates a frame (i.e. empty icon) but uses a solid color fill as background.
	 */
	public static SolidFill createFrameOf(int argbColor) {
		return new SolidFill(argbColor);
	}

	/**
	 * Creates a group of a solid fill in the given color and the given content on top of it.
	 */
	public static Group createPadded(int paddingColor, Surface content) {
		// The fill is passed before the content, so createGroup adds it as the first member and
		// the content second.
		return createGroup(
   			new SolidFill(paddingColor),
    		content);
	}

	/**
	 * Creates an oriented bar.
	 */
	public static OrientedBar createSized(Orientation orientation, int size, int argbColor) {
		// Forwards the three arguments in the same order; the colour is taken as ARGB like the
		// other fill colours here.
		return new OrientedBar(orientation, size, argbColor);
	}

	/**
	 * Creates a bitmap given an image shape.
	 */
	public static ImageSprite createBitmap(Shape imageShape) {
		return new ImageSprite(imageShape);
	}

	/**
	 * Creates a bitmap given an image shape and an alpha value.
	 */
	public static ImageSprite createBitmapWithAlpha(Shape imageShape, int alpha) {
		// The alpha is forwarded as given; this method makes no range check on it.
		return new ImageSprite(imageShape, alpha);
	}

	/**
	 * Creates a white border frame for a given icon.
	 * 
	 * @see createColored
	 */
	public static StrokeWrapper createBorder(Surface content) {
		// 0x40ffffff is white with alpha byte 0x40, which is 64 of 255, about a quarter opacity;
		// the colour is the only difference from createShadow and createOutline.
		return GuiFactory.createColored(content, 0x40ffffff);
	}

	/**
	 * Creates a semi transparent white shadow frame for a given icon.
	 * 
	 * @see createColored
	 */
	public static StrokeWrapper createShadow(Surface content) {
		// Alpha byte 0x80 is 128 of 255, about half opacity, twice the alpha used by createBorder.
		return GuiFactory.createColored(content, 0x80ffffff);
	}

	/**
	 * Creates a black outline around a given icon.
	 * 
	 * @see createColored
	 */
	public static StrokeWrapper createOutline(Surface content) {
		// Alpha byte 0xff makes the black stroke fully opaque.
		return GuiFactory.createColored(content, 0xff000000);
	}

	/**
	 * Creates a colored outline around a given icon.
	 * 
	 * @see createOutline()
	 */
	public static StrokeWrapper createColored(Surface content, int argbColor) {
		// Shared path for createBorder, createShadow, createOutline and createHighlighted;
		// changing how StrokeWrapper is built here changes all four.
		return new StrokeWrapper(content, argbColor);
	}

	/**
	 * Wraps the given icon in a monitor wrapper.
	 */
	public static MonitorWrapper createTinted(Surface content) {
		// The code only wraps content in a MonitorWrapper and passes no tint colour, whatever the
		// method name suggests.
		return new MonitorWrapper(content);
	}

	/**
	 * Creates a highlighted version of the given icon.
	 */
	public static Group createHighlighted(Surface content) {
		// The same content instance is used twice: as the group's first member and inside a white
		// stroke of alpha 0x50 (80 of 255) that BrushWrapper draws with Blend.ADD_COLOR. Since
		// both members share one object, any state change on content shows in both.
		return GuiFactory.createGroup(
				content,
				new BrushWrapper(GuiFactory.createColored(content, 0x50ffffff),
						Blend.ADD_COLOR));
	}

	/**
	 * Creates a flashing icon.
	 */
	public static FlashEffect createLayer(Surface content) {
		// Returns a FlashEffect built with the constructor that takes no duration; createTimed is
		// the variant that passes one.
		return new FlashEffect(content);
	}

	/**
	 * Creates a timed flashing icon.
	 */
	public static FlashEffect createTimed(Surface content, long ms) {
		// ms is forwarded unchanged as a long; zero or negative values are not checked here.
		return new FlashEffect(content, ms);
	}

	/**
	 * Creates a delayed blinking icon.
	 */
	public static BlinkWrapper createDelayed(Surface content, long ms) {
		// Returns a BlinkWrapper rather than a FlashEffect; ms is passed through as given.
		return new BlinkWrapper(content, ms);
	}

	/**
	 * Creates a fixed size version of the given icon.
	 */
	public static FixedSizeIcon createOffset(Surface content, int width, int height) {
		// Builds a FixedSizeIcon, whatever the method name says; its constructor takes width and
		// height before content, the reverse of this factory's parameter order.
		return new FixedSizeIcon(width, height, content);
	}

	/**
	 * Creates an external icon for the given tiles.
	 */
	public static ExternalIcon createExternal(TiledSurface tiles, int size, int basex, int basey, int rows) {
		// ExternalIcon takes tiles last while this factory takes them first; the other four values
		// keep their relative order size, basex, basey, rows.
		return new ExternalIcon(size, basex, basey, rows, tiles);
	}

	/**
	 * Creates a minimum size scaled version of the given icon.
	 */
	public static MinSizeIcon createScaled(Surface content, int width, int height) {
		// MinSizeIcon takes content first, unlike FixedSizeIcon in createOffset.
		return new MinSizeIcon(content, width, height);
	}

	/**
	 * Creates a maximum size version of the given icon.
	 */
	public static MaxSizeIcon createRotated(Surface content, int width, int height) {
		// No rotation happens here; the code returns a MaxSizeIcon bounded by the given width and
		// height.
		return new MaxSizeIcon(content, width, height);
	}

	/**
	 * Creates a padded version of a given icon with the given margins.
	 */
	public static PaddedIcon createMargin(Surface content, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
		// PaddedIcon's margin order is left, right, top, bottom, not clockwise from the top; the
		// one-side helpers below depend on this slot order.
		return new PaddedIcon(content, leftMargin, rightMargin, topMargin, bottomMargin);
	}

	/**
	 * Creates a padded version of a given icon using equal margin on all sides.
	 */
	public static PaddedIcon createInset(Surface content, int padding) {
		// Uses PaddedIcon's single-value constructor for the uniform case.
		return new PaddedIcon(content, padding);
	}

	/**
	 * Creates a padded version of a given icon with padding on the left of the icon.
	 */
	public static PaddedIcon createLeftPadded(Surface content, int padding) {
		// With padding 4 this is PaddedIcon(content, 4, 0, 0, 0), since the first margin slot is
		// the left one.
		return new PaddedIcon(content, padding, 0, 0, 0);
	}

	/**
	 * Creates a padded version of a given icon with padding on the top of the icon.
	 */
	public static PaddedIcon createTopPadded(Surface content, int padding) {
		// Padding goes in the third slot, which is the top margin in the left, right, top, bottom
		// order.
		return new PaddedIcon(content, 0, 0, padding, 0);
	}

	/**
	 * Creates a bottom padding without content.
	 */
	public static PaddedIcon createBottomSpacer(int padding) {
		// Content is null here, so this PaddedIcon contributes only its bottom margin of empty
		// space.
		return new PaddedIcon(null, 0, 0, 0, padding);
	}


	/**
	 * Creates a padded version of a given icon with padding on the bottom of the icon.
	 */
	public static PaddedIcon createBottomPadded(Surface content, int padding) {
		// Padding goes in the fourth slot, the bottom margin; with padding 3 the call is
		// PaddedIcon(content, 0, 0, 0, 3).
		return new PaddedIcon(content, 0, 0, 0, padding);
	}

	/**
	 * Creates a rotation wrapper for the given icon.
	 */
	public static RotationWrapper createKeyed(Surface content, Rotation key) {
		// Wraps content in a RotationWrapper using the given Rotation as its key, whatever the
		// method name suggests.
		return new RotationWrapper(content, key);
	}

	/**
	 * Creates a slightly scaled version of the the content icon to result in a slightly larger icon.
	 */
	public static ScaleWrapper createCentered(Surface content) {
		// The code only scales by the fixed factor 1.1 and does no centring itself; if
		// ScaleWrapper multiplies the size, a 20-pixel icon becomes 22 pixels.
		return GuiFactory.createScaledFloat(content, 1.1f);
	}

	/**
	 * Creates a scaled version of the content icon using a given scale factor.
	 */
	public static ScaleWrapper createScaledFloat(Surface content, float factor) {
		// The factor goes to ScaleWrapper unchanged; values of 1 or below are not rejected here.
		return new ScaleWrapper(content, factor);
	}

	/**
	 * Creates an empty group with the given capacity.
	 */
	public static Group createPanel(int max) {
		// Group gets only a capacity; members are added later by the caller.
		return new Group(max);
	}

	/**
	 * Builds a Group sized to the number of arguments and adds them in argument order, so the
	 * first argument becomes the first member, which createPadded and createHighlighted rely on.
	 * With no arguments the group has capacity 0 and no members; an explicitly passed null array
	 * fails at content.length.
	 */
	public static Group createGroup(Surface... content) {
		// Capacity equals the element count, so once the loop ends the group holds exactly these
		// members.
		Group group = new Group(content.length);
		for (int i = 0; i < content.length; i++) {
			// Elements are added one at a time in index order; null entries are handed to add
			// unchanged.
			group.add(content[i]);
		}
		return group;
	}

	/**
	 * Creates a top-left align icon wrapper.
	 */
	public static AlignedIcon createAlignedLeftTop(Surface content) {
		// This and the aligned factories below differ only in the HorizontalPlacement and
		// VerticalPlacement pair they pass along with content.
		return new AlignedIcon(content, HorizontalPlacement.LEFT, VerticalPlacement.TOP);
	}


	/**
	 * Creates a top-center align icon wrapper.
	 */
	public static AlignedIcon createAlignedCenterTop(Surface content) {
		return new AlignedIcon(content, HorizontalPlacement.CENTER, VerticalPlacement.TOP);
	}


	/**
	 * Creates a top-right align icon wrapper.
	 */
	public static AlignedIcon createAlignedRightTop(Surface content) {
		return new AlignedIcon(content, HorizontalPlacement.RIGHT, VerticalPlacement.TOP);
	}


	/**
	 * Creates a center-middle align icon wrapper.
	 */
	public static AlignedIcon createAlignedCenterMiddle(Surface content) {
		return new AlignedIcon(content, HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE);
	}


	/**
	 * Creates a left-bottom align icon wrapper.
	 */
	public static AlignedIcon createAlignedLeftBottom(Surface content) {
		return new AlignedIcon(content, HorizontalPlacement.LEFT, VerticalPlacement.BOTTOM);
	}


	/**
	 * Creates a bottom-center align icon wrapper.
	 */
	public static AlignedIcon createAlignedCenterBottom(Surface content) {
		return new AlignedIcon(content, HorizontalPlacement.CENTER, VerticalPlacement.BOTTOM);
	}


	/**
	 * Creates a bottom-right align icon wrapper.
	 */
	public static AlignedIcon createAlignedRightBottom(Surface content) {
		return new AlignedIcon(content, HorizontalPlacement.RIGHT, VerticalPlacement.BOTTOM);
	}


	/**
	 * Parses a text bitmap-font descriptor embedded as a string. It holds an info line, a common
	 * line with lineHeight=8, base=6 and a 64 by 64 page, and a page line, then one char line per
	 * glyph with its atlas rectangle, drawing offsets and horizontal advance. The atlas
	 * coordinates refer to the image built by loadFontImage, so the two have to stay in sync when
	 * either changes.
	 */
	private static BitmapFont loadFont() {
		try {
			// Each glyph rectangle has to stay inside scaleW=64 and scaleH=64; for example id=50
			// at x=57 with width 6 ends at column 63. The space, id=32, has zero width and height
			// but still advances by 4.
			return BitmapFont.parse(
				"info face=\"04b03\" size=8 bold=0 italic=0 charset=\"\" unicode=0 stretchH=100 smooth=0 aa=0 padding=0,0,0,0 spacing=0,0\n" +
				"common lineHeight=8 base=6 scaleW=64 scaleH=64 pages=1 packed=0\n" +
				"page id=0 file=\"04b03.png\"\n" +
				"chars count=94\n" +
				"char id=32 x=0 y=0 width=0 height=0 xoffset=0 yoffset=6 xadvance=4 page=0 chnl=0 \n" +
				"char id=106 x=0 y=0 width=4 height=9 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n" +
				"char id=36 x=4 y=0 width=6 height=8 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=121 x=10 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=113 x=16 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=112 x=22 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=103 x=28 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=81 x=34 y=0 width=6 height=8 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=38 x=40 y=0 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n" +
				"char id=35 x=47 y=0 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n" +
				"char id=37 x=54 y=0 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n" +
				"char id=92 x=0 y=9 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n" +
				"char id=64 x=7 y=9 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n" +
				"char id=47 x=14 y=9 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n" +
				"char id=124 x=21 y=9 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \n" +
				"char id=62 x=24 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=60 x=29 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=125 x=34 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=123 x=39 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=93 x=44 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n" +
				"char id=91 x=48 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n" +
				"char id=41 x=52 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n" +
				"char id=40 x=56 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n" +
				"char id=63 x=0 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=33 x=6 y=16 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \n" +
				"char id=48 x=9 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=57 x=15 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=56 x=21 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=55 x=27 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=54 x=33 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=53 x=39 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=52 x=45 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=51 x=51 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=50 x=57 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=49 x=0 y=23 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n" +
				"char id=116 x=4 y=23 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=108 x=9 y=23 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \n" +
				"char id=107 x=12 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=105 x=18 y=23 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \n" +
				"char id=104 x=21 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=102 x=27 y=23 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=100 x=32 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=98 x=38 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=90 x=44 y=23 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=89 x=49 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=88 x=55 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=87 x=0 y=30 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n" +
				"char id=86 x=7 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=85 x=13 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=84 x=19 y=30 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=83 x=24 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=82 x=30 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=80 x=36 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=79 x=42 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=78 x=48 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=77 x=54 y=30 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \n" +
				"char id=76 x=0 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=75 x=5 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=74 x=11 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=73 x=17 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=72 x=22 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=71 x=28 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=70 x=34 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=69 x=39 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=68 x=44 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=67 x=50 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=66 x=55 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=65 x=0 y=44 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=59 x=6 y=44 width=3 height=6 xoffset=0 yoffset=1 xadvance=2 page=0 chnl=0 \n" +
				"char id=122 x=9 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=120 x=15 y=44 width=5 height=6 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \n" +
				"char id=119 x=20 y=44 width=7 height=6 xoffset=0 yoffset=1 xadvance=6 page=0 chnl=0 \n" +
				"char id=118 x=27 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=117 x=33 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=115 x=39 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=114 x=45 y=44 width=5 height=6 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \n" +
				"char id=111 x=50 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=110 x=56 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=109 x=0 y=51 width=7 height=6 xoffset=0 yoffset=1 xadvance=6 page=0 chnl=0 \n" +
				"char id=101 x=7 y=51 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=99 x=13 y=51 width=5 height=6 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \n" +
				"char id=97 x=18 y=51 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \n" +
				"char id=42 x=24 y=51 width=5 height=5 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=61 x=29 y=51 width=5 height=5 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \n" +
				"char id=43 x=34 y=51 width=5 height=5 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \n" +
				"char id=58 x=39 y=51 width=3 height=5 xoffset=0 yoffset=1 xadvance=2 page=0 chnl=0 \n" +
				"char id=126 x=42 y=51 width=6 height=4 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \n" +
				"char id=94 x=48 y=51 width=5 height=4 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=44 x=53 y=51 width=4 height=4 xoffset=0 yoffset=4 xadvance=3 page=0 chnl=0 \n" +
				"char id=39 x=57 y=51 width=3 height=4 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \n" +
				"char id=96 x=0 y=57 width=4 height=4 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \n" +
				"char id=34 x=4 y=57 width=5 height=4 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \n" +
				"char id=95 x=9 y=57 width=6 height=3 xoffset=0 yoffset=4 xadvance=5 page=0 chnl=0 \n" +
				"char id=45 x=15 y=57 width=5 height=3 xoffset=0 yoffset=2 xadvance=4 page=0 chnl=0 \n" +
				"char id=46 x=20 y=57 width=3 height=3 xoffset=0 yoffset=4 xadvance=2 page=0 chnl=0 \n" +
				"kernings count=-1\n");
		}
		catch (Exception e) {
			// Any parse failure is logged as an error, while an image failure in loadFontImage is
			// logged only as a warning.
			Log.error(e, "Error loading font.");
			return null;
		}
	}

	/**
	 * Decompresses the embedded font image bytes and turns them into a tile through the boot
	 * controller's content loader with ScaleMode.PIXELY. The decompression runs on every call, so
	 * each rebuild after dispose repeats it.
	 */
	private static ScaleSettings loadFontImage() {
		try {
			// BootController.contentLoader is a static field read at call time; if it is still
			// null, the resulting NullPointerException is caught below like any other failure.
			return BootController.contentLoader.createTile(Decompressor.decompress(fontImageData), ScaleMode.PIXELY, null);
		}
		catch (Exception e) {
			Log.warn(e, "Error obtaining font image.");
			// Returns null after the warning; getInstance passes it on to MonospacedFont together
			// with the parsed font.
			return null;
		}
	}

}
