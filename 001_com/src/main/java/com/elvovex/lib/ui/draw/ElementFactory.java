/*
 * Builds UI elements by wrapping a given Drawable in one element type per method: padding,
 * margins, alignment, tint, scaling, rotation, timing and groups. It also keeps one lazily created
 * FontRenderer. getInstance builds that renderer from two embedded sources: a font descriptor
 * parsed from a string literal, and a font image read from embedded Base64 bytes. It adjusts the
 * layout spacing and caches the result until dispose clears it. Most methods construct a new
 * object on every call, while a few combine others, such as createHighlight, createPadded and
 * createCenteredBox.
 */
package com.elvovex.lib.ui.draw;

import com.elvovex.lib.base.data.archive.Resource;
import com.elvovex.lib.shape.ImageStream;
import com.elvovex.lib.base.ui.element.Aligned;
import com.elvovex.lib.base.ui.element.Aligned2;
import com.elvovex.lib.base.ui.element.Box;
import com.elvovex.lib.base.ui.element.Center;
import com.elvovex.lib.base.ui.element.Delayed;
import com.elvovex.lib.base.ui.element.Flipped;
import com.elvovex.lib.base.ui.element.Framed;
import com.elvovex.lib.base.ui.element.Group;
import com.elvovex.lib.base.ui.element.Highlight;
import com.elvovex.lib.base.ui.element.ImageSource;
import com.elvovex.lib.base.ui.element.Margin;
import com.elvovex.lib.base.ui.element.Outline;
import com.elvovex.lib.base.ui.element.Padding;
import com.elvovex.lib.base.ui.element.Rotated;
import com.elvovex.lib.base.ui.element.Scaled;
import com.elvovex.lib.base.ui.element.Size;
import com.elvovex.lib.base.ui.element.Spacing;
import com.elvovex.lib.base.ui.element.TextElement;
import com.elvovex.lib.base.ui.element.Timed;
import com.elvovex.lib.base.ui.element.Tint;
import com.elvovex.lib.base.ui.element.Zoom;
import com.elvovex.lib.font.BitmapFont;
import com.elvovex.lib.base.ui.font.FontRenderer;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.base.ui.layout.Alignment;
import com.elvovex.lib.base.ui.layout.Dimension2;
import com.elvovex.lib.base.ui.layout.HorizontalAlignment;
import com.elvovex.lib.base.ui.layout.VerticalAlignment;
import com.elvovex.lib.base.util.codec.Base64;
import com.elvovex.lib.boot.platform.BootSettings;
import com.elvovex.lib.boot.platform.bitmap.Drawable;
import com.elvovex.lib.boot.platform.bitmap.Frame;
import com.elvovex.lib.boot.platform.bitmap.blend.ColorMode;
import com.elvovex.lib.boot.platform.bitmap.image.ArchiveFile;
import com.elvovex.lib.boot.platform.bitmap.image.ArchiveFormat;
import com.elvovex.lib.boot.log.Log;

/**
 * Offers creation of various useful TextElements.
 */
public final class ElementFactory {

	/**
	 * Shared renderer built on the first getInstance call and cleared by dispose. Both methods are
	 * static synchronized, so reads and writes of this field are serialized on the class lock.
	 */
	private static Renderer instance = null;

	/**
	 * Gets a text instance.
	 * @return
	 */
	public synchronized static FontRenderer getInstance() {
		// Lazy construction happens only while no renderer is cached. The font descriptor is
		// parsed and the font image is read once per renderer, not once per call.
		if (instance == null) {
			// Both helpers return null when loading fails, after logging. In that case the layout
			// is built from a null font or a null image.
			TextLayout layout = new TextLayout(createFont(), createFontImage());
			// The metrics are reset before the spacing changes so that both changes start from the
			// reset values. If the reset came afterwards, it would run after the -1 and +1
			// changes. For example, a horizontal spacing of 0 after the reset becomes -1, and a
			// vertical spacing of 0 becomes 1.
			layout.getMetrics().reset();
			layout.getMetrics().setHorizontalSpacing(layout.getMetrics().getHorizontalSpacing() - 1);
			layout.getMetrics().setVerticalSpacing(layout.getMetrics().getVerticalSpacing() + 1);
			// The renderer is stored before returning, so later callers get this same object until
			// dispose runs.
			instance = new Renderer(layout);
		}

		// Every call returns the cached object until dispose, so callers share one renderer and
		// its layout.
		return instance;
	}

	/**
	 * Disposes the singleton instance.
	 */
	public synchronized static void dispose() {
		// Calling dispose when nothing is cached does nothing, so repeated calls are harmless.
		// After a dispose, the next getInstance call parses the font and reads the image again.
		if (instance != null) {
			// The renderer is flushed while it is still referenced, then the field is cleared.
			// This lets a concurrent getInstance, which waits on the same class lock, build a
			// fresh one afterwards.
			instance.flush();
			instance = null;
		}
	}

	/**
	 * Get text element.
	 * @return New text element.
	 */
	public static TextElement createText(FontRenderer renderer, CharSequence text, int size) {
		// The renderer is passed in rather than taken from getInstance, so callers choose which
		// renderer draws the text.
		return new TextElement(renderer, text, size);
	}
	
    /**
     * Gets a center trimmer.
     * @return
     */
    public static Center getCenter() {
    	// Returns the shared constant, so every caller gets the same object rather than a new one.
    	return Center.INSTANCE;
    }
    
    /**
     * Gets a full size trimmer.
     * @return
     */
    public static Spacing getFullSize() {
    	// Returns the shared constant as well. Unlike the Padding methods, it allocates nothing.
    	return Spacing.INSTANCE;
    }
    
    /**
     * Gets a zero padding.
     * @return
     */
    public static Padding createZero() {
    	// Delegates to createPoint, so the zero padding is an ordinary new Padding(0), not a
    	// shared constant.
    	return createPoint(0);
    }

    /**
     * Gets a symmetric padding.
     * @return
     */
    public static Padding createPoint(int p) {
    	return new Padding(p);
    }
    
    /**
     * Gets drawable with default padding.
     * @param padding
     * @param drawable
     * @return
     */
    public static Group createPadded(int padding, Drawable drawable) {
    	// The Padding is added as the group's first member and the drawable second, in the order
    	// createGroup adds them.
    	return createGroup(new Drawable[] {new Padding(padding), drawable});
    }
	
    /**
     * Gets a size element.
     * @param size
     * @param width
     * @param height
     * @return
     */
    public static Size createSize(Dimension2 size, int width, int height) {
    	// Forwards the dimension and both sizes unchanged, in the same order.
    	return new Size(size, width, height);
    }
    
    /**
     * Gets a source element for the given image stream.
     * @param stream
     * @return
     */
    public static ImageSource createImageSource(ImageStream stream) {
    	// The stream overload without an index uses the single-argument ImageSource constructor.
    	return new ImageSource(stream);
    }

    /**
     * Gets a source element for the given image stream.
     * @param stream
     * @param index
     * @return
     */
    public static ImageSource createImageSource(ImageStream stream, int index) {
    	// The index is passed through unchecked; any range rule is up to ImageSource.
    	return new ImageSource(stream, index);
    }

    /**
     * Gets a white tinted version of a drawable.
     * @param drawable
     * @return
     */
    public static Tint createWhiteTint(Drawable drawable) {
    	// Each fixed-tint method passes its own constant to createTint. The constants are not
    	// interpreted here; only Tint gives them meaning.
    	return createTint(drawable, 0x40FFFFFF);
    }

    /**
     * Gets a half-transparent white tinted version of a drawable.
     * @param drawable
     * @return
     */
    public static Tint createBlackTint(Drawable drawable) {
    	// Passes a different fixed constant to createTint.
    	return createTint(drawable, 0x80FFFFFF);
    }

    /**
     * Gets a black tinted version of a drawable.
     * @param drawable
     * @return
     */
    public static Tint createTransparentTint(Drawable drawable) {
    	// Passes a third fixed constant to createTint.
    	return createTint(drawable, 0xFF000000);
    }
    
    /**
     * Gets a tinted version of a drawable.
     * @param drawable
     * @return
     */
    public static Tint createTint(Drawable drawable, int tinted) {
    	// Only this method builds a Tint. The preset tints, and createHighlight, all route through
    	// here.
    	return new Tint(drawable, tinted);
    }
    
    /**
     * Gets an outline drawable.
     * @param drawable
     * @return
     */
    public static Outline createOutline(Drawable drawable) {
    	// Wraps the drawable unchanged; the outline effect itself belongs to Outline.
    	return new Outline(drawable);
    }
    
    /**
     * Gets a highlighted version of the drawable.
     * @param drawable
     * @return
     */
    public static Composite createHighlight(Drawable drawable) {
		// The group holds the original drawable first and then a Highlight around a tinted copy
		// blended with ColorMode.ADD_COLOR. The same drawable object is therefore referenced
		// twice, once directly and once inside the tint.
		return createGroup(new Drawable[] {drawable, new Highlight(createTint(drawable, 0x50FFFFFF), ColorMode.ADD_COLOR)});
    }
    
	/**
	 * Creatre a center trimmed box.
	 * @param drawable
	 * @return
	 */
	public static Box createBox(Drawable drawable) {
		// Wraps the drawable directly. createCenteredBox reuses this method after scaling.
		return new Box(drawable);
	}

	/**
	 * Create a center trimmed box for the given drawable at the given size.
	 * @param drawable
	 * @param width
	 * @param height
	 * @return
	 */
	public static Box createCenteredBox(Drawable drawable, int width, int height) {
		// Scales first, then boxes, so the Box wraps the Scaled element rather than the raw
		// drawable.
		return createBox(createScaled(drawable, width, height));
	}

	/**
	 * Creates a delayed drawable.
	 * @return
	 */
	public static Delayed createStretch(Drawable drawable) {
		// Uses the Delayed constructor without a delay, unlike createDelayed, which passes an
		// explicit delay.
		return new Delayed(drawable);
	}

	/**
	 * Creates a waiting drawable.
	 * @param delay
	 * @return
	 */
	public static Delayed createDelayed(Drawable drawable, long delay) {
		// The delay is forwarded unchanged as a long; its unit and any range check belong to
		// Delayed.
		return new Delayed(drawable, delay);
	}

	/**
	 * Creates a timed drawable.
	 * @param duration
	 * @return
	 */
	public static Timed createTimed(Drawable drawable, long duration) {
		// The duration is forwarded unchanged as a long; its unit is defined by Timed.
		return new Timed(drawable, duration);
	}

	/**
	 * Gets a scaled drawable.
	 */
	public static Scaled createScaled(Drawable scaled, int width,  int height) {
		// Scaled takes width and height before the drawable, the reverse of this method's
		// parameter order.
		return new Scaled(width, height, scaled);
	}
		
	/**
	 * Get a framed drawable.
	 */
	public static Framed createFrame(Frame image, int top, int right, int bottom, int left) {
		// Framed takes the four edge sizes first, in top, right, bottom, left order, and the frame
		// image last.
		return new Framed(top, right, bottom, left, image);
	}

	/**
	 * Get a flipped drawable.
	 */
	public static Flipped createFlipped(Drawable drawable, int flip, int rotation) {
		// Both the flip and rotation values are passed through unchanged to Flipped.
		return new Flipped(drawable, flip, rotation);
	}

	/**
	 * Get a rotated drawable.
	 */
	public static Rotated createRotated(Drawable drawable, int ox, int oy) {
		// The ox and oy arguments are forwarded in order after the drawable.
		return new Rotated(drawable, ox, oy);
	}
	
	/**
	 * Creates a margin.
	 * @param drawable
	 * @return
	 */
	public static Margin createMargin(Drawable drawable, int top, int right, int bottom, int left) {
		// The four edge values follow the top, right, bottom, left order used by the single-edge
		// margin methods below.
		return new Margin(drawable, top, right, bottom, left);
	}
	
	/**
	 * Creates a left margin.
	 * @param drawable
	 * @param left
	 * @return
	 */
	public static Margin createLeftMargin(Drawable drawable, int left) {
		// Unlike the other single-edge methods, this one uses the two-argument Margin constructor
		// instead of passing four values with zeros.
		return new Margin(drawable, left);
	}

	/**
	 * Creates a top margin.
	 * @param drawable
	 * @param top
	 * @return
	 */
	public static Margin createTopMargin(Drawable drawable, int top) {
		// The top value goes in the first slot; the other three edges are zero.
		return new Margin(drawable, top, 0, 0, 0);
	}

	/**
	 * Creates a right margin.
	 * @param drawable
	 * @param right
	 * @return
	 */
	public static Margin createRightMargin(Drawable drawable, int right) {
		// The right value goes in the second slot; the other edges are zero.
		return new Margin(drawable, 0, right, 0, 0);
	}

	/**
	 * Creates a bottom margin.
	 * @param drawable
	 * @param bottom
	 * @return
	 */
	public static Margin createBottomMargin(Drawable drawable, int bottom) {
		// The bottom value goes in the third slot; the other edges are zero.
		return new Margin(drawable, 0, 0, bottom, 0);
	}

	/**
	 * Creates a fixed empty margin.
	 * @param sizeXY
	 * @return
	 */
	public static Margin createEmptyMargin(int sizeXY) {
		// Passes a null drawable with sizeXY in the fourth slot, the same slot createLeftMargin's
		// name refers to, and zeros elsewhere.
		return new Margin(null, 0, 0, 0, sizeXY);
	}
	
	/**
	 * Creates a margin of empty size.
	 * @param drawable
	 * @param sizeXY
	 * @return
	 */
	public static Margin createPaddingBox(Drawable drawable, int sizeXY) {
		// Uses the same slot layout as createEmptyMargin but keeps the given drawable instead of
		// null.
		return new Margin(drawable, 0, 0, 0, sizeXY);
	}

	/**
	 * Create an aligned from a drawable.
	 * @param drawable
	 * @param alignment
	 * @return
	 */
	public static Aligned2 createAligned(Drawable drawable, Alignment alignment) {
		// Takes one Alignment value. The preset methods below instead build Aligned from separate
		// horizontal and vertical alignments.
		return new Aligned2(drawable, alignment);
	}
	
    /**
     * Get a scaled version of the drawable.
     * @param drawable
     * @return 
     */
    public static Zoom createScaledDefault(Drawable drawable) {
    	// The float literal makes this call resolve to the float createScaled overload, which
    	// yields a Zoom. The integer overload, which yields a Scaled, is not used here.
    	return createScaled(drawable, 1.10f);
    }
    
    /**
     * Get a scaled version of the drawable.
     * @param drawable
     * @param scaleFactor
     * @return
     */
    public static Zoom createScaled(Drawable drawable, float scaleFactor) {
    	// Zoom receives the factor unchanged, for example 1.10f from createScaledDefault.
    	return new Zoom(drawable, scaleFactor);
    }
    
    /**
     * Creates a drawable group.
     * @param maxSize
     */
    public static Group createGroup(int maxSize) {
    	// Creates an empty group whose size argument is given by the caller. Members are added
    	// later through add.
    	return new Group(maxSize);
    }

	/**
	 * Creates a drawable group containing the given image(s).
	 */
	public static Group createGroup(Drawable... drawables) {
		// The group is sized to the argument count. An empty call gives a group of size zero,
		// while a null array throws NullPointerException when its length is read.
		Group group = new Group(drawables.length);
		for (int i = 0; i < drawables.length; i++) {
			// Members are added in argument order, so createPadded and createHighlight rely on
			// this order for their first and second members.
			group.add(drawables[i]);
		}

		// The group is returned after all members are added.
		return group;	
	}

    /**
     * Create an aligned box from a drawable.
     */
    public static Aligned createTopLeft(Drawable drawable) {
    	// Each preset pairs one HorizontalAlignment with one VerticalAlignment, here LEFT with
    	// TOP.
    	return new Aligned(drawable, HorizontalAlignment.LEFT, VerticalAlignment.TOP);
    }

    /**
     * Create an aligned box from a drawable.
     */
    public static Aligned createTopCenter(Drawable drawable) {
    	// CENTER horizontally with TOP vertically.
    	return new Aligned(drawable, HorizontalAlignment.CENTER, VerticalAlignment.TOP);
    }

    /**
     * Create an aligned box from a drawable.
     */
    public static Aligned createTopRight(Drawable drawable) {
    	// RIGHT horizontally with TOP vertically.
    	return new Aligned(drawable, HorizontalAlignment.RIGHT, VerticalAlignment.TOP);
    }

    /**
     * Create an aligned box from a drawable.
     */
    public static Aligned createMiddleCenter(Drawable drawable) {
    	// CENTER with MIDDLE. The shown presets have no middle-left variant.
    	return new Aligned(drawable, HorizontalAlignment.CENTER, VerticalAlignment.MIDDLE);
    }

    /**
     * Create an aligned box from a drawable.
     */
    public static Aligned createMiddleRight(Drawable drawable) {
    	// RIGHT horizontally with MIDDLE vertically.
    	return new Aligned(drawable, HorizontalAlignment.RIGHT, VerticalAlignment.MIDDLE);
    }

    /**
     * Create an aligned box from a drawable.
     */
    public static Aligned createBottomLeft(Drawable drawable) {
    	// LEFT horizontally with BOTTOM vertically.
    	return new Aligned(drawable, HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM);
    }

    /**
     * Create an aligned box from a drawable.
     */
    public static Aligned createBottomCenter(Drawable drawable) {
    	// CENTER horizontally with BOTTOM vertically.
    	return new Aligned(drawable, HorizontalAlignment.CENTER, VerticalAlignment.BOTTOM);
    }

    /**
     * Create an aligned box from a drawable.
     */
    public static Aligned createBottomRight(Drawable drawable) {
    	// RIGHT horizontally with BOTTOM vertically.
    	return new Aligned(drawable, HorizontalAlignment.RIGHT, VerticalAlignment.BOTTOM);
    }
	   
	/**
	 * Used only by getInstance. It returns the parsed font, or null after logging a warning if
	 * parsing throws.
	 */
	private static BitmapFont createFont() {
		try {
			// The embedded descriptor declares a size of 8, a line height of 8, a base of 6, one
			// 64x64 page and a character count of 94. Each character line gives its id, its
			// position and size on the page, its offsets and its advance. Its kernings line
			// declares a count of -1.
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
		} catch (Exception e) {
			// A parse failure is logged at warn level and not rethrown, so getInstance continues
			// with a null font.
			Log.warn("Error loading font.", e);
		}
		// Reached only when parsing threw, because a successful parse returns inside the try
		// block.
		return null;
	}
	
	/**
	 * Used only by getInstance. It reads the font image from the embedded bytes, or returns null
	 * after logging at debug level.
	 */
	private static ArchiveFile createFontImage() {
		try {
			// The decoded bytes are first passed through Resource.unpack, then read as
			// ArchiveFormat.PIXELY through the platform graphics in BootSettings.
			return BootSettings.graphics.readImage(Resource.unpack(fontImageData), ArchiveFormat.PIXELY, null); 
		} catch (Exception e) {
			// Logged at debug level, unlike the warn used for font parse errors. A failure here is
			// easier to miss, and getInstance proceeds with a null image.
			Log.debug("Error obtaining font image.", e);
		}
		// Reached only when reading threw, because a successful read returns inside the try block.
		return null;
	}
		
	/**
	 * Decoded once during class initialization, before any static method body can run.
	 * createFontImage therefore always sees the decoded array, even though it is declared last.
	 */
	private static final byte[] fontImageData = Base64.decode("T/EHAACEQAAAAAAlhIlQTkcNChoKAAAADUlIRFIgQAYBCAYYqmlx3jBLSURBAIf//1QIHQFAQL+/WAP+AQDGAP////+eA1MKACYEJgMWBNYAawoA1gAGBdYAFgXGAEsKAMYABgXGAPPxiMwmBdYA//8OBhYCNgY2AwORAQD////aACYFgz4GAPYA////+gAAAAD6AP//YyIAygD//24c/zP//yYE1gAmBYM0BgAWBBYFFgLWAFsMANYA//9TDADqAP//fgkGBcYASwoAxgAWBcYAFgXGAGsKANYABgXWACYFgxQGAAOZJ/MWBPYAAAAAAAAAzgD//z4fzwEA//9uGdYAFgX2AP//Uw4A///jVgDLAQD//9NoACYFxgD/+cSZBgXGABYDFgYmBDYGNgUmA/oA///zHgAmBcYAJgXmAP//g5E4AP///8oAJgXmAP//51YAg6YBAP//T5zznwO0NgAD/gEAA/4BAIPKAQD///OBAf///9oAFgXLAQD//1MAAiYD9gD//y4KJgTWAAYFxgCDFAgAFgNrCgDqAP//Oefzz9MQAP//LgY2BNYA//9zFAA2BMYA//+DIQoAJgNLCgAmA+8BAP//4yQABgLWAAYE5gCDGAoAJgP2AP//gw8UADw/P////3MSACYFJgP/AQD//24LFgQ2AtYANgTWAP//gw8UAIMiCgAmA0sKACYDA5EBAP//bgwGBNYAFgXGADYE5gCc/+Pj//8eByYD9gD//y4KJgTWAAYFxgCDFAgAFgNrCgAD/gEAA/4BAOoA////2gAWBcYASwgAxgAAAADqAAYF//8/58YAJgXGAAYFxgBLCgDWAAYF1gBrCgDWAAYF5gA2BQYE1gAWBcYAFgXGABYFzwEA//9eCIMoBgDmAP//gxUSAPYAOP+n+P///8oAJgXmAP//AxQqAFDKADYFewYAFgTWABYFxgBLCgDWAP//gxUiAP8MAAAA2gAWBDYGFgV/zs+zxgAmBcYABgXGACYFA5MBAP//Xg4mA+YA//9TEgAmA0sIADYFJgPmAP//LgnmAAYF9gD//4MPKgDaAP/+f3z+//NKABYENgXGAAYFxgAmBcYABgXGACYFxgBLCgDGAP///8oASwoAxgAWBeYA//+DERgAFgXWAAYFA/4BAAP+AQDxZ+L56gD////KADYFSgLSACYEJgPmAP//gw8SANYA//+DGyIA////2gAmBYMUBgD6AP//bgrWACYFewYAEZ/zv+YA////2gAAAADqAFsKANYAawoA5gD//4MVUAAmA/oA//9uB2sIABYDJgU2BGsGANYAJgWDFAYAxgD//vyf/P8uBBYF1gAWBcYASwoA+gD///MwACYEBgPWABYFxgAmBFsGAHsIAIMWBgDLAQD//wMYHAD//34HJgWDIgYASwgAFgX/z///1gBrCgDGABYFxgAWBcYAWwoASwYAA/4BAAP+AQD6AP//g5EbAYMSBgDWAAYE1gAWBcYAawoAxgAWBcYAFgXWAAYFxgA2BXsGAPP5+f9LCADaAP//TgY2AoMYBgCDEAgA1gD//4MbNAA2AxYEawwAFgP6AP//bg8WAlsKADYEJgNLCAAWBcYANgWDJAYABgJbDADz5//5JgL6AP//4xQAFgMmBTYEJgNLCADmAP//Lg7WABYFxgAWBcYAFgXGACYEgxYGAEsIAOoA//9OBxYC5gBLCgDx+PHnxgD////KACYFxgA2Bf///9oABgTWACYEWwYA9gD////KADYFewYASwgAA/4BAAP+AQDqAP///oYmBf9/zvMmAyYFxgA2BDYFSwYAFgTWAIMgCgDWAAYFxgA2BCYF+gD//9MkACYCywEA//8uB2sIAFsGAOYA//9jRABbCgBbBgDn+f/8SwoAJgPqAP//0xwAxgAmBfYA//8uCEsIAOYABgXGABYDSwwAgxIKAHsGACYF1gAWBfoA///THAAmAjYGxgAmA3/8//97CACDFgYAgxIKAFsGAEsKACYD6gD////aACYFSwYAFgRbCgDGACYFSwYAFgTWACYF0gLaAAYF1gBrCgDWAAYFxgA2BCYFx/+fmQP+AQAD/gEA3wEA////ygA2BSYD5gAGBcYAFgNrCgBLDgCDEgYAFgTWACYFJgImBv//gw8gAOoA///jPgD2AP///z/z/z4INgUWBDYCgxoGACYE1gAGBcYANgWDFAYA2gBQA5EWAP//xx4ADP//PgYWBRYCgxIMADYDJgXGACYEFgNLCgCDEAYA/z8+/toAUOoABgXGADYD5gAGBcYAFgMmBWsMAFsKAMYA////2gBrCgDGADYE1gD////KADYFSwYA2gBQ8xAAx///twP+AQAD/gEAg/ABAP///+oABgXmAAYFxgAmBcYABgXGAEsKAMYAJgUmAhYD1gAWBcYAgxIIAFsMAOYATP9LBgD6AP/+43z+/04HNgI2BUsMAOYAJgUmA0sIAMsBAP///9oAFgXmAP//HiN7DAAmA0sIAOoA//9uEBYCFgPGACzqAP/8F+d7CgBLBgA2BdYAFgXGAHsIAAOpAQD//24oFgLWAAYENgXGAAYFxgBLCgD/DAAAAAP+AQAD/gEAg9MBAP//U7wBJgZ//gCBBgPmAAYFxgBbCgAWAwPTAQD//34wJgUD/gEAA/4BAAP+AQAD/gEAg/ABAJ/4JIU+OkAxBgNJRU5ErkIAAACAYII=");

}
