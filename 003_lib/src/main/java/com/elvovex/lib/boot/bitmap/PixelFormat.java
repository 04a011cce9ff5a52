package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.common.image.filter.Channels;
import com.elvovex.lib.common.image.filter.ColorQuantizer;
import com.elvovex.lib.colorthief.AlphaReducer;
import com.elvovex.lib.colorthief.PlainRemapper;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.OrderedIntSet;

/**
 * Pixel format for encoding bitmap pixel information.
 * 
 */
public enum PixelFormat {

	// constants

	COLOR("RGB", 24), // 24 bit RGB
	COLOR_ALPHA("ARGB", 32), // 32 bit ARGB
	SHADE("GRAY", 8), // 8 bit gray scale
	SHADE_ALPHA("GRAY.A", 16), // 8 bit gray scale, 8 bit transparency

	BLANK("NONE", 32),
	EQUAL("FILL", 32), // single color image
	EQUAL_ALPHA("FILL.A", 32), // single color image with transparency

	BIT16("HIGH", 16),
	BIT16_ALPHA("HIGH.A", 16),
	TABLE("I256", 8), // 256 color table
	TABLE_ALPHA("I256.A", 16),
	T4096("I4096", 16), // 4096 color table
	T4096_ALPHA("I4096.A", 16),

	;

	private final String label;
	private final int bitsPerPixel;

	PixelFormat(String label, int bitsPerPixel) {
		this.label = label;
		this.bitsPerPixel = bitsPerPixel;
	}

	private static final PixelFormat[] VALUES = values();
	public static PixelFormat[] getAll() { return VALUES; }

	public int byteSize(int width, int height) {
		// Bits are summed before rounding up to whole bytes. For example 16-bit at 3 x 1 gives 48
		// bits, which is 6 bytes; large sizes can overflow int.
		int size = bitsPerPixel * width * height;
		return (size + 8 - 1) / 8;
	}

	public OrderedIntSet describe(Bitmap bitmap) {
		switch (this) {
			case TABLE:
			case T4096: {
				// Table formats collect the full ARGB value, including alpha.
				OrderedIntSet set = new OrderedIntSet(this == TABLE ? 256 : 4096);
				final int width = bitmap.getWidth5();
				final int height = bitmap.getHeight5();
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						set.add(bitmap.getArgb(x, y));
					}
				}
				return set;
			}
			case TABLE_ALPHA:
			case T4096_ALPHA: {
				// Alpha variants collect only the RGB value, since alpha is stored separately.
				OrderedIntSet set = new OrderedIntSet(this == TABLE_ALPHA ? 256 : 4096);
				final int width = bitmap.getWidth5();
				final int height = bitmap.getHeight5();
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						set.add(bitmap.getRgb(x, y));
					}
				}
				return set;
			}
			default:
				return null;
		}
	}

	public boolean fits(Bitmap bitmap) {
		switch (this) {
			case TABLE: // up to 256 distinct ARGB values
				// countDistinct returns a negative value once the limit is exceeded, so >= 0 means
				// the colors fit.
				return bitmap.countDistinct(256, true) >= 0;
			case T4096: // up to 4096 distinct ARGB values
				return bitmap.countDistinct(4096, true) >= 0;
			case TABLE_ALPHA: // up to 256 distinct RGB values
				return bitmap.countDistinct(256, false) >= 0;
			case T4096_ALPHA: // up to 4096 distinct RGB values
				// For this format alpha must also fit in 4 bits.
				return bitmap.countDistinct(4096, false) >= 0 && bitmap.fitsBits(4);
			case COLOR: // no real alpha
				return !bitmap.hasVisibleAlpha();
			case COLOR_ALPHA: // always possible
				return true;
			case SHADE: // no color + no real alpha
				return !bitmap.hasColor() && !bitmap.hasVisibleAlpha();
			case SHADE_ALPHA: // no color
				return !bitmap.hasColor();
			case EQUAL: // all pixels equal + top left pixel opaque
				// An empty bitmap counts as fitting, because there is no top-left pixel whose
				// alpha could be read.
				return bitmap.isUniform()
						&& (bitmap.getWidth5() <= 0 || bitmap.getHeight5() <= 0 || bitmap.getAlpha(0, 0) == -1);
			case BLANK:
				return bitmap.isBlack();
			case EQUAL_ALPHA: // all pixels equal
				return bitmap.isUniform();
			case BIT16: // no real alpha
				Channels c16 = Channels.RGB16;
				return bitmap.usesOnlyChannels(c16.redBits(), c16.greenBits(), c16.blueBits()) && !bitmap.hasVisibleAlpha();
			case BIT16_ALPHA:
				Channels c16a = Channels.ARGB16;
				return bitmap.usesOnlyChannels(c16a.redBits(), c16a.greenBits(), c16a.blueBits()) && bitmap.fitsBits(1);
			default:
				throw new RuntimeBootException("Encoding ot implemented: " + this);
		}
	}

	public void encode(Bitmap bitmap) {
		// already encoded?
		if (!fits(bitmap)) {
			switch (this) {
				case TABLE:
					// With alpha, the alpha is first reduced to 1 bit and 255 colors are kept,
					// which leaves room for one extra table entry.
					if (bitmap.hasVisibleAlpha()) {
						AlphaReducer.reduceAlpha(bitmap, 1);
						PlainRemapper.remapPlain(bitmap, 255);
					} else {
						PlainRemapper.remapPlain(bitmap, 256);
					}
					break;
				case T4096:
					if (bitmap.hasVisibleAlpha()) {
						AlphaReducer.reduceAlpha(bitmap, 1);
						PlainRemapper.remapPlain(bitmap, 4095);
					} else {
						PlainRemapper.remapPlain(bitmap, 4096);
					}
					break;
				case TABLE_ALPHA: // up to 256 distinct RGB values
					PlainRemapper.remapPlain(bitmap, 256);
					break;
				case T4096_ALPHA: // up to 4096 distinct RGB values
					AlphaReducer.reduceAlpha(bitmap, 4); // reduce alpha to 4 bit
					PlainRemapper.remapPlain(bitmap, 4096);
					break;
				case COLOR: // force opaque
					AlphaReducer.reduceAlpha(bitmap, 0);
					break;
				case COLOR_ALPHA:
					// works in any case
					break;
				case SHADE: // to gray with no alpha
					AlphaReducer.reduceAlpha(bitmap, 0);
					bitmap.toGrayscale();
					break;
				case SHADE_ALPHA:
					// to gray with some alpha
					bitmap.toGrayscale();
					break;
				case EQUAL: // top left color
					if (bitmap.getWidth5() > 0 && bitmap.getHeight5() > 0) {
						// The fill is forced opaque, matching the rule in fits that the top-left
						// pixel must have alpha 0xff.
						bitmap.fill(bitmap.getArgb(0, 0) | 0xff000000); // opaque
					}
					break;
				case BLANK:
					bitmap.clear();
					break;
				case EQUAL_ALPHA: // all pixels equal but keep top left alpha
					if (bitmap.getWidth5() > 0 && bitmap.getHeight5() > 0) {
						bitmap.fill(bitmap.getArgb(0, 0)); // same color same alpha
					}
					break;
				case BIT16: // force no alpha
					AlphaReducer.reduceAlpha(bitmap, 0);
					ColorQuantizer.roundTo(bitmap, Channels.RGB16);
					break;
				case BIT16_ALPHA: // force 1 bit alpha
					AlphaReducer.reduceAlpha(bitmap, 1);
					ColorQuantizer.roundTo(bitmap, Channels.ARGB16);
					break;
				default:
					throw new RuntimeBootException("Encoding ot implemented: " + this);
			}
		}
	}

	static PixelFormat detect(Bitmap bmp) {
		if (bmp == null) {
			return null;

		} else if (bmp.getWidth5() <= 1 && bmp.getHeight5() <= 1) {
			if (bmp.hasVisibleAlpha()) {
				return COLOR_ALPHA;
			} else {
				return COLOR;
			}

		} else if (bmp.isUniform()) { // one value only
			if (bmp.isBlack()) {
				return BLANK; // empty receives its own key
			} else if (bmp.getAlpha(0, 0) == -1) {
				return EQUAL; // uniform + opaque
			} else {
				return EQUAL_ALPHA; // uniform and trans.
			}

		} else if (bmp.hasColor()) {
			if (bmp.hasVisibleAlpha()) {
				// The order goes from cheapest format to richest; COLOR_ALPHA is the catch-all
				// fallback.
				if (bmp.countDistinct(256, true) >= 0) {
					return TABLE; // up to 256 color values, counting alpha
				} else if (bmp.countDistinct(256, false) >= 0) {
					return TABLE_ALPHA;
				} else if (bmp.fitsBits(1) && bmp.usesOnlyChannels(
						Channels.ARGB16.redBits(), Channels.ARGB16.greenBits(), Channels.ARGB16.blueBits())) {
					return BIT16_ALPHA;
				} else if (bmp.fitsBits(4) && bmp.countDistinct(4096, false) >= 0) {
					return T4096_ALPHA;
				} else {
					return COLOR_ALPHA;
				}

			} else { // no alpha
				if (bmp.countDistinct(256, false) >= 0) {
					return TABLE; // 256 color values
				} else if (bmp.countDistinct(4096, false) >= 0) {
					return T4096;
				} else if (bmp.usesOnlyChannels(Channels.RGB16.redBits(), Channels.RGB16.greenBits(), Channels.RGB16.blueBits())) {
					return BIT16;
				} else {
					return COLOR;
				}
			}

		} else if (bmp.hasVisibleAlpha()) { // gray + alpha
			if (bmp.countDistinct(256, true) >= 0) {
				return TABLE; // up to 256 color values
			} else {
				return SHADE_ALPHA;
			}

		} else { // no alpha
			return SHADE;
		}
	}

	// i18n
	public String localizedName(Locale locale) {
		return Messages.translateIn(locale, label);
	}
	
	@Override
	public String toString() {
		// The text depends on the default locale, so it is not stable across locales and should
		// not be used as a key.
		return localizedName(Locale.getDefault());
	}
}
