/*
 * Stores a bitmap as a flat byte array of four bytes per pixel in alpha, red, green, blue order,
 * row by row, and converts any Bitmap to and from a compact byte stream. The encode method writes
 * a type byte and the width and height, then a body whose layout depends on the BitmapType, and
 * hands the result to Packer.pack. The decode method runs the input through Resource.stamp, reads
 * the same header, and rebuilds the pixels through the Bitmap setters. The header and body layouts
 * of the two methods must stay in step for each type; any failure in decoding gives an error
 * bitmap rather than an exception.
 */
package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.base.graphics.color.Color16;
import com.elvovex.lib.base.io.compress.Packer;
import com.elvovex.lib.base.io.compress.Resource;
import com.elvovex.lib.base.util.collection.ColorTable;
import com.elvovex.lib.base.util.collection.Palette;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.log.Log;

/**
 * The pixel accessors compute the byte offset as (y * width + x) << 2, because the shift binds
 * looser than the addition; for width 10, pixel (3, 2) starts at byte 92, so its red byte is at 93
 * and its blue byte at 95. Coordinates are not range checked, so an x past the row end reads into
 * the next row.
 */
final class ArgbBitmap extends Bitmap {

  /**
   * Holds 4 * width * height bytes in ARGB order; the COLOR_ALPHA encode path copies this array
   * directly, so the order here is also the stream order.
   */
  private final byte[] pixels;
  private final int width;
  private final int height;

  /**
   * The given array is stored as is, not copied, so later writes by the caller show up in this
   * bitmap.
   */
  ArgbBitmap(int width, int height, byte[] pixels) {
    this.pixels = pixels;
    this.width = width;
    this.height = height;
  }

  @Override
  public Bitmap copy() {
    ArgbBitmap copy = new ArgbBitmap(width, height, new byte[pixels.length]);
    System.arraycopy(pixels, 0, copy.pixels, 0, pixels.length);
    return copy;
  }

  @Override
  public byte[] copyPixels() {
    byte[] copied = new byte[pixels.length];
    System.arraycopy(pixels, 0, copied, 0, pixels.length);
    return copied;
  }

  @Override
  public byte[] getPixels() {
    return pixels;
  }

  @Override
  public void copyPixelsTo(byte[] target, int offset) {
    System.arraycopy(pixels, 0, target, offset, pixels.length);
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public byte getAlpha(int x, int y) {
    return pixels[(y * width + x << 2) + 0];
  }

  @Override
  public byte getRed(int x, int y) {
    return pixels[(y * width + x << 2) + 1];
  }

  @Override
  public byte getGreen(int x, int y) {
    return pixels[(y * width + x << 2) + 2];
  }

  @Override
  public byte getBlue(int x, int y) {
    return pixels[(y * width + x << 2) + 3];
  }

  @Override
  public void setAlpha(int x, int y, byte value) {
    pixels[(y * width + x << 2) + 0] = value;
  }

  @Override
  public void setRed(int x, int y, byte value) {
    pixels[(y * width + x << 2) + 1] = value;
  }

  @Override
  public void setGreen(int x, int y, byte value) {
    pixels[(y * width + x << 2) + 2] = value;
  }

  @Override
  public void setBlue(int x, int y, byte value) {
    pixels[(y * width + x << 2) + 3] = value;
  }

  /**
   * The body is built first after a gap left for the header, and the header is filled in at the
   * end, because only then is the array allocated for the chosen type.
   */
  static byte[] encode(Bitmap bitmap, BitmapType type) throws IoException {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    // Both sides must be under 32767 for the two-byte size form, so that decode reads them back as
    // the same unsigned 16-bit values.
    boolean small = w < Short.MAX_VALUE && h < Short.MAX_VALUE;

    // 1st is 'Type', 2nd is 'Width', 3rd is 'Height'
    int pos = 1 + (small ? 4 : 8);

    byte[] out;

    // byte stream structure is bitmap specific, size must be calculated
    switch (type) {
      // Alpha is dropped here; decode restores every pixel as fully opaque.
      case COLOR:
        out = new byte[pos + type.size(w, h)];
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            out[pos++] = bitmap.getRed(x, y);
            out[pos++] = bitmap.getGreen(x, y);
            out[pos++] = bitmap.getBlue(x, y);
          }
        }
        break;
      case COLOR_ALPHA:
        out = new byte[pos + type.size(w, h)];
        // The backing array already has the stream's ARGB order, so a plain copy of 4 * w * h
        // bytes replaces the per-pixel loop.
        if (bitmap instanceof ArgbBitmap) {
          // use fast assemble
          System.arraycopy(((ArgbBitmap) bitmap).pixels, 0, out, pos, 4*w*h);
        } else {
          for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
              out[pos++] = bitmap.getAlpha(x, y);
              out[pos++] = bitmap.getRed(x, y);
              out[pos++] = bitmap.getGreen(x, y);
              out[pos++] = bitmap.getBlue(x, y);
            }
          }
        }
        break;
      // Only the red byte is stored as the shade; decode writes it back into red, green and blue
      // with full alpha.
      case SHADE:
        out = new byte[pos + type.size(w, h)];
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            out[pos++] = bitmap.getRed(x, y);
          }
        }
        break;
      case SHADE_ALPHA:
        out = new byte[pos + type.size(w, h)];
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            out[pos++] = bitmap.getAlpha(x, y);
            out[pos++] = bitmap.getRed(x, y);
          }
        }
        break;
      case BLANK:
        // header only
        out = new byte[pos];
        break;
      // Only pixel (0, 0) is stored, so every other pixel is taken to match it; a zero-sized
      // bitmap gets no color bytes at all.
      case EQUAL:
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
          out = new byte[pos + 3];
          out[pos++] = bitmap.getRed(0, 0);
          out[pos++] = bitmap.getGreen(0, 0);
          out[pos++] = bitmap.getBlue(0, 0);
        } else {
          out = new byte[pos];
        }
        break;
      case EQUAL_ALPHA:
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
          out = new byte[pos + 4];
          out[pos++] = bitmap.getAlpha(0, 0);
          out[pos++] = bitmap.getRed(0, 0);
          out[pos++] = bitmap.getGreen(0, 0);
          out[pos++] = bitmap.getBlue(0, 0);
        } else {
          out = new byte[pos];
        }
        break;
      case BIT16: {
        Color16 rgb = Color16.RGB;
        out = new byte[pos + type.size(w, h)];
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            // Each 16-bit value from Color16 is written high byte first, matching how decode
            // rebuilds it.
            int bits = rgb.toBits(bitmap.getColor(x, y));
            out[pos++] = (byte) (bits >> 8);
            out[pos++] = (byte) (bits & 255);
          }
        }
        break;
      }
      case BIT16_ALPHA: {
        Color16 argb = Color16.ARGB;
        out = new byte[pos + type.size(w, h)];
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            int color = bitmap.getColor(x, y);
            // The top bit of the alpha byte, bit 31 of the color, moves to bit 15, giving one bit
            // of alpha; for alpha 0x80 or more it is set, and decode turns it into alpha 255,
            // otherwise 0.
            int bits = ((color >> 16) & 0x8000) | argb.toBits(color);
            out[pos++] = (byte) (bits >> 8);
            out[pos++] = (byte) (bits & 255);
          }
        }
        break;
      }
      // Layout is a flag byte for the alpha table, one count byte, three or four bytes per palette
      // entry, then one index byte per pixel.
      case TABLE:
        // not for size zero
        if (w > 0 && h > 0) {
          // do we need an alpha table and what are the colors used?
          boolean alphaTable = bitmap.usesAlphaTable();
          Palette palette = type.palette(bitmap);

          // [alpha table: 8 bit][size: 8 bit][colors][pixels]
          out = new byte[pos + 2 + (palette.size() * (alphaTable ? 4 : 3)) + type.size(w, h)];

          // save table
          int count = palette.size();
          out[pos++] = (byte) (alphaTable ? 1 : 0);
          // Only the low eight bits of the count fit, so a full palette of 256 colors is written
          // as 0 and decode maps 0 back to 256.
          out[pos++] = (byte) (count & 255);

          for (int i = 0; i < count; i++) {
            int color = palette.color(i);
            if (alphaTable) {
              out[pos++] = (byte) ((color >> 24) & 255); // alpha
            }
            out[pos++] = (byte) ((color >> 16) & 255); // red
            out[pos++] = (byte) ((color >> 8) & 255); // green
            out[pos++] = (byte) (color & 255); // blue
          }

          for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
              out[pos++] = (byte) palette.index(bitmap.getColor(x, y));
            }
          }
        } else {
          out = new byte[pos];
        }
        break;
      case TABLE_ALPHA:
        // not for size zero
        if (w > 0 && h > 0) {
          // The palette here comes from the RGB part only: each pixel stores its own alpha byte
          // followed by the index of its RGB value.
          Palette palette = type.palette(bitmap);

          // [size: 8 bit][colors][pixels]
          out = new byte[pos + 1 + (palette.size() * 3) + type.size(w, h)];

          // save table
          int count = palette.size();
          out[pos++] = (byte) (count & 255);
          for (int i = 0; i < count; i++) {
            int color = palette.color(i);
            out[pos++] = (byte) ((color >> 16) & 255); // red
            out[pos++] = (byte) ((color >> 8) & 255); // green
            out[pos++] = (byte) (color & 255); // blue
          }

          for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
              out[pos++] = bitmap.getAlpha(x, y);
              out[pos++] = (byte) palette.index(bitmap.getRgb(x, y));
            }
          }
        } else {
          out = new byte[pos];
        }
        break;
      // Indices are 12 bits wide, so the count takes two bytes and pixels are packed two to three
      // bytes.
      case T4096:
        // not for size zero
        if (w > 0 && h > 0) {
          // do we need an alpha table and what are the colors used?
          boolean alphaTable = bitmap.usesAlphaTable();
          Palette palette = type.palette(bitmap);

          // [alpha table: 8 bit][size: 16 bit][colors][pixels]
          out = new byte[pos + 3 + (palette.size() * (alphaTable ? 4 : 3)) + type.size(w, h)];

          // save table
          int count = palette.size();
          out[pos++] = (byte) (alphaTable ? 1 : 0);
          out[pos++] = (byte) (count >> 8);
          out[pos++] = (byte) (count & 255);

          for (int i = 0; i < count; i++) {
            int color = palette.color(i);
            if (alphaTable) {
              out[pos++] = (byte) ((color >> 24) & 255); // alpha
            }
            out[pos++] = (byte) ((color >> 16) & 255); // red
            out[pos++] = (byte) ((color >> 8) & 255); // green
            out[pos++] = (byte) (color & 255); // blue
          }

          // pixels alternate between starting and finishing a 3-byte pair
          boolean high = true;
          int index;
          int half = 0;

          for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
              index = palette.index(bitmap.getColor(x, y));

              if (high) {
                // 8 most significant bits
                out[pos++] = (byte) (index >> 4);
                half = (index & 0xf);
              } else {
                // 4 most significant bits
                out[pos++] = (byte) ((half << 4) | (index >> 8));

                // 8 least significant bits
                out[pos++] = (byte) (index & 255);
              }

              // two 12-bit pixels share 3 bytes
              high = !high;
            }
          }
          // With an odd number of pixels the last low nibble is still pending and goes out alone
          // in the high half of one more byte.
          if (!high) out[pos++] = (byte) (half << 4);
        } else {
          out = new byte[pos];
        }
        break;
      // Each pixel takes two bytes: the top nibble of its alpha above the top four bits of its
      // 12-bit RGB index, then the low eight index bits.
      case T4096_ALPHA:
        // not for size zero
        if (w > 0 && h > 0) {
          // what are the colors used?
          Palette palette = type.palette(bitmap);

          // [size: 16 bit][colors][alpha & pixels]
          out = new byte[pos + 2 + (palette.size() * 3) + type.size(w, h)];

          // save table
          int count = palette.size();
          out[pos++] = (byte) (count >> 8);
          out[pos++] = (byte) (count & 255);
          for (int i = 0; i < count; i++) {
            int color = palette.color(i);
            out[pos++] = (byte) ((color >> 16) & 255); // red
            out[pos++] = (byte) ((color >> 8) & 255); // green
            out[pos++] = (byte) (color & 255); // blue
          }

          for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
              int index = palette.index(bitmap.getRgb(x, y));
              out[pos++] = (byte) ((bitmap.getAlpha(x, y) & 240) | (index >> 8));
              out[pos++] = (byte) (index & 255);
            }
          }
        } else {
          out = new byte[pos];
        }
        break;
      default:
        throw new IoException("Unknown type: " + type);
    }

    // write the header
    pos = 0;
    // Bit 7 marks the two-byte size form and the low seven bits hold the ordinal, so type ordinals
    // must stay below 128 for decode to find them.
    out[pos++] = (byte) (type.ordinal() | (small ? 128 : 0));
    if (!small) {
      out[pos++] = (byte) ((w >>> 24) & 255);
      out[pos++] = (byte) ((w >>> 16) & 255);
    }
    out[pos++] = (byte) ((w >>> 8) & 255);
    out[pos++] = (byte) (w  & 255);
    if (!small) {
      out[pos++] = (byte) ((h >>> 24) & 255);
      out[pos++] = (byte) ((h >>> 16) & 255);
    }
    out[pos++] = (byte) ((h >>> 8) & 255);
    out[pos++] = (byte) (h  & 255);

    // ok, pack the data and return the stream
    return Packer.pack(out);
  }

  /**
   * The whole body is wrapped in one catch, so truncated input or a header byte past the known
   * types ends in the error bitmap; type is still null in the log message if the failure comes
   * before the header is read.
   */
  static Bitmap decode(byte[] data) {
    BitmapType type = null;
    try {
      byte[] in = Resource.stamp(data);

      int pos = 0;
      byte header = in[pos++];
      // Masking with 127 drops the size-form flag before looking up the type.
      type = BitmapType.all()[header&127];

      int w, h;
      // Sizes are big-endian unsigned bytes, the mirror of the header written by encode.
      if ((header&128) != 0) {
        // small 16 bit sized
        w = (((in[pos++]&255) << 8) |
            (in[pos++]&255));

        h = (((in[pos++]&255) << 8) |
            (in[pos++]&255));
      } else {
        // big 32 bit sized (use only when needed)
        w = (((in[pos++]&255) << 24) |
            ((in[pos++]&255) << 16) |
            ((in[pos++]&255) << 8) |
             (in[pos++]&255));

        h = (((in[pos++]&255) << 24) |
            ((in[pos++]&255) << 16) |
            ((in[pos++]&255) << 8) |
             (in[pos++]&255));
      }

      // byte stream structure is image specific, size must be calculated
      Bitmap bitmap;
      switch (type) {
        case COLOR:
          bitmap = Bitmap.create(w, h);
          for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
              bitmap.setAlpha(x, y, (byte) 255);
              bitmap.setRed(x, y, in[pos++]);
              bitmap.setGreen(x, y, in[pos++]);
              bitmap.setBlue(x, y, in[pos++]);
            }
          }
          break;
        case COLOR_ALPHA:
          // The ARGB body is already in the backing layout, so the bitmap is built straight from
          // the input array at the current offset.
          bitmap = Bitmap.create(w, h, in, pos); // fast
          break;
        case SHADE:
          bitmap = Bitmap.create(w, h);
          for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
              bitmap.setAlpha(x, y, (byte) 255);
              byte shade = in[pos++];
              bitmap.setRed(x, y, shade);
              bitmap.setGreen(x, y, shade);
              bitmap.setBlue(x, y, shade);
            }
          }
          break;
        case SHADE_ALPHA:
          bitmap = Bitmap.create(w, h);
          for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
              bitmap.setAlpha(x, y, in[pos++]);
              byte shade = in[pos++];
              bitmap.setRed(x, y, shade);
              bitmap.setGreen(x, y, shade);
              bitmap.setBlue(x, y, shade);
            }
          }
          break;
        case BLANK:
          bitmap = Bitmap.create(w, h);
          break;
        case EQUAL: {
          int rgb;
          if (w > 0 && h > 0) {
            rgb = (((in[pos++] & 255) << 16) |
                ((in[pos++] & 255) << 8) |
                (in[pos++] & 255));
          } else {
            rgb = 0;
          }
          // Alpha is forced to opaque because EQUAL carries only RGB; a zero-sized bitmap gets
          // color 0 with opaque alpha.
          bitmap = Bitmap.create(w, h, 0xff_000000 | rgb);
          break;
        }
        case EQUAL_ALPHA: {
          int argb;
          if (w > 0 && h > 0) {
            argb = (((in[pos++] & 255) << 24) |
                ((in[pos++] & 255) << 16) |
                ((in[pos++] & 255) << 8) |
                (in[pos++] & 255));
          } else {
            argb = 0;
          }
          bitmap = Bitmap.create(w, h, argb);
          break;
        }
        case BIT16: {
          Color16 rgb = Color16.RGB;
          bitmap = Bitmap.create(w, h);
          for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
              bitmap.setPixel(x, y, rgb.fromBits((((in[pos++] & 255) << 8) |
                  (in[pos++] & 255))));
            }
          }
          break;
        }
        case BIT16_ALPHA: {
          Color16 argb = Color16.ARGB;
          bitmap = Bitmap.create(w, h);
          for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
              int bits = (((in[pos++] & 255) << 8) |
                  (in[pos++] & 255));
              // Bit 15 alone decides alpha, fully opaque or fully clear, while Color16 rebuilds
              // only the RGB part from the lower fifteen bits.
              bitmap.setPixel(x, y, (((bits&0x8000) != 0) ? 0xff_000000 : 0)
                  | (argb.fromBits(bits&0x7fff) & 0xff_ffffff));
            }
          }
          break;
        }
        case TABLE:
          bitmap = Bitmap.create(w, h);
          // not for size zero
          if (w > 0 && h > 0) {
            // do we need to read an alpha table?
            boolean alphaTable = (in[pos++] & 1) != 0;

            // read color table
            int count = in[pos++] & 255;
            // A count byte of 0 stands for 256 entries, the case encode writes when the low eight
            // bits of 256 wrap to zero.
            if (count == 0) count = 256;
            ColorTable table = new ColorTable(count);
            int alpha;
            for (int i = 0; i < count; i++) {
              if (alphaTable) {
                alpha = ((in[pos++] & 255) << 24);
              } else {
                // Without an alpha table every entry is made fully opaque.
                alpha = 0xff_000000;
              }
              table.add(alpha | (((in[pos++] & 255) << 16) |
                  ((in[pos++] & 255) << 8) |
                  (in[pos++] & 255)));
            }

            // now read in the pixel values
            for (int y = 0; y < h; y++) {
              for (int x = 0; x < w; x++) {
                bitmap.setPixel(x, y, table.get(in[pos++] & 255));
              }
            }
          }
          break;
        case TABLE_ALPHA:
          bitmap = Bitmap.create(w, h);
          // not for size zero
          if (w > 0 && h > 0) {
            // read color table
            int count = in[pos++] & 255;
            if (count == 0) count = 256;
            // Entries carry no alpha; each pixel's own alpha byte is set separately with setAlpha
            // before its RGB is set from the table.
            ColorTable table = new ColorTable(count);
            for (int i = 0; i < count; i++) {
              table.add((((in[pos++] & 255) << 16) |
                  ((in[pos++] & 255) << 8) |
                  (in[pos++] & 255)));
            }

            // now read in the pixel values
            for (int y = 0; y < h; y++) {
              for (int x = 0; x < w; x++) {
                bitmap.setAlpha(x, y, in[pos++]);
                bitmap.setRgb(x, y, table.get(in[pos++] & 255));
              }
            }
          }
          break;
        case T4096:
          bitmap = Bitmap.create(w, h);
          // not for size zero
          if (w > 0 && h > 0) {
            // do we need to read an alpha table?
            boolean alphaTable = (in[pos++] & 1) != 0;

            // read color table
            int count = ((in[pos++] & 255) << 8) | (in[pos++] & 255);
            ColorTable table = new ColorTable(count);
            int alpha;
            for (int i = 0; i < count; i++) {
              if (alphaTable) {
                alpha = ((in[pos++] & 255) << 24);
              } else {
                alpha = 0xff_000000;
              }
              table.add(alpha | (((in[pos++] & 255) << 16) |
                  ((in[pos++] & 255) << 8) |
                  (in[pos++] & 255)));
            }

            // pixels alternate between starting and finishing a 3-byte pair
            boolean high = true;
            int index;
            int half = 0;

            // now read in the 4096 color pixel values
            for (int y = 0; y < h; y++) {
              for (int x = 0; x < w; x++) {
                // The first pixel of a pair reads two bytes, as with 0xAB and 0xCD giving 0xABC,
                // and keeps the low nibble 0xD; the second reads one byte, 0xEF, and joins it to
                // give 0xDEF.
                if (high) {
                  // 8 most significant bits
                  index = ((in[pos++] & 255) << 4);
                  int high4 = in[pos++] & 0xff;

                  // and half
                  index |= (high4 & 0xf0) >> 4;
                  half = high4 & 0xf;
                } else {
                  // get half
                  index = (half << 8) | (in[pos++] & 255);
                }
                high = !high;

                // write pixel
                bitmap.setPixel(x, y, table.get(index));
              }
            }
          }
          break;
        case T4096_ALPHA:
          bitmap = Bitmap.create(w, h);
          // not for size zero
          if (w > 0 && h > 0) {
            // read color table
            int count = ((in[pos++] & 255) << 8) | (in[pos++] & 255);
            ColorTable table = new ColorTable(count);
            for (int i = 0; i < count; i++) {
              table.add((((in[pos++] & 255) << 16) |
                  ((in[pos++] & 255) << 8) |
                  (in[pos++] & 255)));
            }

            // now read in the pixel values
            int high, low;
            int alpha;
            for (int y = 0; y < h; y++) {
              for (int x = 0; x < w; x++) {
                high = in[pos++] & 255;
                low = in[pos++] & 255;

                // Only the top nibble of alpha survives encoding; a nonzero nibble is widened by
                // setting the low four bits, so 0x80 comes back as 0x8F, while any alpha under 16
                // comes back as 0.
                alpha = high&240;
                if (alpha != 0) alpha |= 15;
                bitmap.setAlpha(x, y, (byte) alpha);
                // The low nibble of the first byte holds the top four bits of the 12-bit index.
                bitmap.setRgb(x, y, table.get(((high&15) << 8)|low));
              }
            }
          }
          break;
        default:
          throw new IoException("Unknown type: " + type);
      }
      return bitmap;
    } catch (Exception e) {
      Log.error("Error decompressing bitmap for " + type + ".", e);
      // The error bitmap is returned in place of a thrown exception, so callers always receive a
      // Bitmap from decode.
      return ErrorBitmap.create("ERR/Bitmap Decompress", e);
    }
  }

}
