package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.collection.IntList;
import com.elvovex.lib.collection.OrderedIntSet;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.common.image.filter.Channels;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.base.util.zip.Compressor;

/** Implementation of bitmap (4 byte per pixel, alpha, red, green, blue). */
final class ByteBitmap extends Bitmap {

  private final byte[] pixels;
  private final int width;
  private final int height;

  /**
   * The array is kept without copying, so later writes by the caller show in this bitmap. Its
   * length should be width * height * 4.
   */
  ByteBitmap(int width, int height, byte[] pixels) {
    this.pixels = pixels;
    this.width = width;
    this.height = height;
  }

  @Override
  public Bitmap cloneBitmap() {
    // The new bitmap gets its own array, so changes to either do not affect the other.
    ByteBitmap result = new ByteBitmap(width, height, new byte[pixels.length]);
    System.arraycopy(pixels, 0, result.pixels, 0, pixels.length);
    return result;
  }

  /** Returns the raw data array (4 byte per pixel, argb). */
  @Override
  public byte[] rawData() {
    byte[] result = new byte[pixels.length];
    System.arraycopy(pixels, 0, result, 0, pixels.length);
    return result;
  }

  /** Returns the raw data - NO COPY! */
  @Override
  public byte[] rawAltData() {
    // Writes to the returned array change this bitmap.
    return pixels;
  }
  
  /** Loads raw data into given array (4 byte per pixel, argb). */
  @Override
  public void loadRawAt(byte[] data, int offset) {
    // data needs room for offset + width * height * 4 bytes.
    System.arraycopy(pixels, 0, data, offset, pixels.length);
  }

  @Override
  public int getWidth5() {
    return width;
  }

  @Override
  public int getHeight5() {
    return height;
  }

  /**
   * Pixel (x, y) starts at byte (y*width+x)*4; with width 10, pixel (3, 2) starts at 92. An x past
   * the width reads into the next row.
   */
  @Override
  public byte getAlpha(int x, int y) {
    // alpha: byte 0
    return pixels[((y*width+x)<<2) + 0];
  }

  @Override
  public byte getRed(int x, int y) {
    // red: byte 1
    return pixels[((y*width+x)<<2) + 1];
  }

  /** Gets the green value for the given position. */
  @Override
  public byte getGreen(int x, int y) {
    // green: byte 2
    return pixels[((y*width+x)<<2) + 2];
  }

  @Override
  public byte getBlue(int x, int y) {
    // blue: byte 3
    return pixels[((y*width+x)<<2) + 3];
  }

  @Override
  public void setAlpha(int x, int y, byte value) {
    // alpha: byte 0
    pixels[((y*width+x)<<2) + 0] = value;
  }

  /** Sets the red value for the given position. */
  @Override
  public void setRed(int x, int y, byte value) {
    // red: byte 1
    pixels[((y*width+x)<<2) + 1] = value;
  }

  @Override
  public void setGreen(int x, int y, byte value) {
    // green: byte 2
    pixels[((y*width+x)<<2) + 2] = value;
  }

  @Override
  public void setBlue(int x, int y, byte value) {
    // blue: byte 3
    pixels[((y*width+x)<<2) + 3] = value;
  }


  /**
   * Layout is a type byte, then width and height (2 or 4 bytes each, most significant first), then
   * the format payload. The whole result is compressed.
   */
  public static byte[] encode(Bitmap bitmap, PixelFormat format) throws IoException {
    int w = bitmap.getWidth5();
    int h = bitmap.getHeight5();
    // Strict comparison: a dimension of 32767 or more uses the 4-byte form. The short form is read
    // back as unsigned 16 bits.
    boolean takeshort = w < Short.MAX_VALUE  &&  h < Short.MAX_VALUE;  
    
    // write dimension
    int pos = 1 + (takeshort ? 4 : 8);
    byte[] bytes;
    switch (format) {
    case COLOR:
      // requires only 3 bytes but nothing more!
      bytes = new byte[pos + format.byteSize(w, h)];
      int i = pos;
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          bytes[i++] = bitmap.getRed(x, y);
          bytes[i++] = bitmap.getGreen(x, y);
          bytes[i++] = bitmap.getBlue(x, y);
        }
      }
      break;

    case COLOR_ALPHA:
      // memcopy!
      bytes = new byte[pos + format.byteSize(w, h)];
      if (bitmap instanceof ByteBitmap) {
        // optimize for special copy
        System.arraycopy(((ByteBitmap) bitmap).pixels, 0, bytes, pos, 4 * w * h);
      }
      else {
        // default (general pixel copy)
        i = pos;
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            bytes[i++] = bitmap.getAlpha(x, y);
            bytes[i++] = bitmap.getRed(x, y);
            bytes[i++] = bitmap.getGreen(x, y);
            bytes[i++] = bitmap.getBlue(x, y);
          }
        }
      }
      break;
      
    case SHADE:
      bytes = new byte[pos + format.byteSize(w, h)];
      i = pos;
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          // Only red is stored, and decoding copies it into green and blue. Shaded input is
          // assumed to have equal channels.
          bytes[i++] = bitmap.getRed(x, y);  // use RED (index 1)
        }
      }
      break;
      
    case SHADE_ALPHA:
      bytes = new byte[pos + format.byteSize(w, h)];
      i = pos;
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          bytes[i++] = bitmap.getAlpha(x, y);
          bytes[i++] = bitmap.getRed(x, y);  // use RED (index 1)
        }
      }
      break;
      
    case BLANK:
      // only pos
      bytes = new byte[pos]; // essentially all 0
      break;
    case EQUAL:
      // bitmap with a fixed color (and no transparency)
      // requires only 1 color
      if (bitmap.getWidth5() > 0  &&  bitmap.getHeight5() > 0) {
        bytes = new byte[pos + 3];
        i = pos;
        bytes[i++] = bitmap.getRed(0, 0);
        bytes[i++] = bitmap.getGreen(0, 0);
        bytes[i++] = bitmap.getBlue(0, 0);
      }
      else {
        // any no dim bitmap is fixed blank
        bytes = new byte[pos];
      }
      break;
    case EQUAL_ALPHA:
      // bitmap with a fixed color (and transparency)
      // requires only 1 color
      if (bitmap.getWidth5() > 0  &&  bitmap.getHeight5() > 0) {
        bytes = new byte[pos + 4];
        i = pos;
        bytes[i++] = bitmap.getAlpha(0, 0);
        bytes[i++] = bitmap.getRed(0, 0);
        bytes[i++] = bitmap.getGreen(0, 0);
        bytes[i++] = bitmap.getBlue(0, 0);
      }
      else {
        // any no dim bitmap is fixed blank
        bytes = new byte[pos]; // essentially all 0
      }
      break;
      
    case BIT16:
      Channels palette = Channels.RGB16;
      bytes = new byte[pos + format.byteSize(w, h)];
      i = pos;
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          int argb = bitmap.getArgb(x, y);
          int bit16 = palette.toBits(argb);
          bytes[i++] = (byte) (bit16 >> 8);
          bytes[i++] = (byte) (bit16 & 0xFF);
        }
      }
      break;
      
    case BIT16_ALPHA:
      Channels palettea = Channels.ARGB16;
      bytes = new byte[pos + format.byteSize(w, h)];
      i = pos;
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          int argb = bitmap.getArgb(x, y);
          int bit16 = palettea.toBits(argb);
          // The shift copies bit 31 (the top alpha bit) into bit 15, so alpha is kept as one bit.
          // Alpha 0x80 and above decodes as 0xFF, anything lower as 0.
          int alpha = (argb >> 16) & 0x8000;
          bit16 |= alpha;
          bytes[i++] = (byte) (bit16 >> 8);
          bytes[i++] = (byte) (bit16 & 0xFF);
        }
      }
      break;
      
    case TABLE:
      // Empty bitmaps write only the header; the decoder makes the same check before reading any
      // table bytes.
      if (w <= 0  ||  h <= 0) {
        // no dim
        bytes = new byte[pos];
        break;
      }
      boolean hasAlpha = bitmap.hasVisibleAlpha();
      OrderedIntSet colors = format.describe(bitmap);
      int size = colors.size();
      // alpha info + size + colors + pixels
      bytes = new byte[pos + 2 + size * (hasAlpha ? 4 : 3) + format.byteSize(w, h)];

      // write table
      i = pos;
      bytes[i++] = (byte) (hasAlpha ? 1 : 0);  // alpha indicator flag
      // A 256-colour table is stored as 0 here, so the decoder maps 0 back to 256. Each pixel id
      // must fit in one byte.
      bytes[i++] = (byte) (size & 0xFF);
      for (int j = 0; j < size; j++) {
        int argb = colors.valueAt(j);
        // Without visible alpha each entry takes 3 bytes and the decoder sets alpha to 0xFF.
        if (hasAlpha) {
          bytes[i++] = (byte) ((argb >> 24) & 0xFF);
        }

        bytes[i++] = (byte) ((argb >> 16) & 0xFF);
        bytes[i++] = (byte) ((argb >> 8) & 0xFF);
        bytes[i++] = (byte) (argb & 0xFF);
      }

      // write pixel
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          int argb = bitmap.getArgb(x, y);
          int table = colors.positionOf(argb);
          bytes[i++] = (byte) table;
        }
      }
      break;
      
    case TABLE_ALPHA:
      if (w <= 0  ||  h <= 0) {
        // no dim
        bytes = new byte[pos];
        break;
      }
      // The table holds colours without alpha; the alpha byte is written per pixel, ahead of its
      // one-byte table id.
      colors = format.describe(bitmap);
      size = colors.size();
      // size + colors + pixels
      bytes = new byte[pos + 1 + size * 3 + format.byteSize(w, h)];

      // write table
      i = pos;
      bytes[i++] = (byte) (size & 0xFF);
      for (int j = 0; j < size; j++) {
        int rgb = colors.valueAt(j);
        bytes[i++] = (byte) ((rgb >> 16) & 0xFF);
        bytes[i++] = (byte) ((rgb >> 8) & 0xFF);
        bytes[i++] = (byte) (rgb & 0xFF);
      }

      // write pixel
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          // write alpha
          bytes[i++] = bitmap.getAlpha(x, y);

          // write color (not alpha)
          int rgb = bitmap.getRgb(x, y);
          int table = colors.positionOf(rgb);
          bytes[i++] = (byte) table;
        }
      }
      break;
      
    case T4096:
      if (w <= 0  ||  h <= 0) {
        // no dim
        bytes = new byte[pos];
        break;
      }
      hasAlpha = bitmap.hasVisibleAlpha();
      colors = format.describe(bitmap);
      size = colors.size();
      // alpha info + size (2) + colors + pixels
      bytes = new byte[pos + 3 + size * (hasAlpha ? 4 : 3) + format.byteSize(w, h)];

      // write table
      i = pos;
      bytes[i++] = (byte) (hasAlpha ? 1 : 0);  // alpha indicator flag
      // The size takes two bytes, so no special value for 256 is needed.
      bytes[i++] = (byte) (size >> 8);
      bytes[i++] = (byte) (size & 0xFF);
      for (int j = 0; j < size; j++) {
        int argb = colors.valueAt(j);
        if (hasAlpha) {
          bytes[i++] = (byte) ((argb >> 24) & 0xFF);
        }
        bytes[i++] = (byte) ((argb >> 16) & 0xFF);
        bytes[i++] = (byte) ((argb >> 8) & 0xFF);
        bytes[i++] = (byte) (argb & 0xFF);
      }

      // write pixel
      boolean high = true;
      byte pixel2 = 0;
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          int argb = bitmap.getArgb(x, y);
          int table = colors.positionOf(argb);
          if (high) {
            bytes[i++] = (byte) (table >> 4);
            pixel2 = (byte) (table & 0x0F);
          } else {
            // T4096 packs two 12-bit table ids into three bytes: ids 0xABC then 0x123 become 0xAB,
            // 0xC1, 0x23. The second id's high nibble joins the first id's low nibble.
            bytes[i++] = (byte) ((pixel2 << 4) | (table >> 8));
            bytes[i++] = (byte) (table & 0xFF);
          }
          high = !high;
        }
      }

      // end? complete with 4bits
      if (!high) {
        bytes[i++] = (byte) (pixel2 << 4);
      }

      break;
      
    case T4096_ALPHA:
      if (w <= 0  ||  h <= 0) {
        // no dim
        bytes = new byte[pos];
        break;
      }
      colors = format.describe(bitmap);
      size = colors.size();
      // size (2) + colors + pixels
      bytes = new byte[pos + 2 + size * 3 + format.byteSize(w, h)];

      // write table
      i = pos;
      bytes[i++] = (byte) (size >> 8);
      bytes[i++] = (byte) (size & 0xFF);
      for (int j = 0; j < size; j++) {
        int rgb = colors.valueAt(j);
        bytes[i++] = (byte) ((rgb >> 16) & 0xFF);
        bytes[i++] = (byte) ((rgb >> 8) & 0xFF);
        bytes[i++] = (byte) (rgb & 0xFF);
      }

      // write pixel
      for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
          // combine 4 bits of alpha with 12 bits of rgb table id
          int rgb = bitmap.getRgb(x, y);
          int table = colors.positionOf(rgb);
          // Only the top alpha nibble is kept: alpha 0x87 is stored as 0x80 in the high half of
          // the first byte, beside the 12-bit table id.
          int pixel = bitmap.getAlpha(x, y) & 0xF0; // adjust to 16 levels
          bytes[i++] = (byte) (pixel | (table >> 8));
          bytes[i++] = (byte) (table & 0xFF);
        }
      }
      break;
      
    default:
      throw new IoException("Unknown type: " + format);
    }

    // write this information at the end
    int i = 0;

    // type (possible up to 127 types, first bit indicates size of width and height!)
    bytes[i++] = (byte) (format.ordinal() | (takeshort ? 0x80 : 0));

    // size depending on short vs int
    if (!takeshort) {
      bytes[i++] = (byte) ((w >>> 24) & 0xFF);
      bytes[i++] = (byte) ((w >>> 16) & 0xFF);
    }
    bytes[i++] = (byte) ((w >>> 8) & 0xFF);
    bytes[i++] = (byte) (w & 0xFF);
    if (!takeshort) {
      bytes[i++] = (byte) ((h >>> 24) & 0xFF);
      bytes[i++] = (byte) ((h >>> 16) & 0xFF);
    }
    bytes[i++] = (byte) ((h >>> 8) & 0xFF);
    bytes[i++] = (byte) (h & 0xFF);

    // finally return packed
    return Compressor.compress(bytes);
  }

  /* decodes other formats from a serialized bitmap, decompresses the bitmap. */
  public static Bitmap decode(byte[] data) {
    // unzip and read bitmap
    PixelFormat format = null;
    try {
      byte[] bytes = Decompressor.decompress(data);
  
      // note direction here backwards of encoding!
      int pos = 0;
  
      // type
      byte type = bytes[pos++];
      // The type byte indexes the format list by ordinal, so reordering PixelFormat changes how
      // stored data decodes. The top bit selects 16-bit dimensions.
      format = PixelFormat.getAll()[type & 0x7F];
      
      // size
      int w;
      int h;
      if ((type & 0x80) != 0) {
        w = (bytes[pos++] & 0xFF) << 8;
        w |= (bytes[pos++] & 0xFF);
        h = (bytes[pos++] & 0xFF) << 8;
        h |= (bytes[pos++] & 0xFF);
      }
      else {
        w = (bytes[pos++] & 0xFF) << 24;
        w |= (bytes[pos++] & 0xFF) << 16;
        w |= (bytes[pos++] & 0xFF) << 8;
        w |= (bytes[pos++] & 0xFF);
        h = (bytes[pos++] & 0xFF) << 24;
        h |= (bytes[pos++] & 0xFF) << 16;
        h |= (bytes[pos++] & 0xFF) << 8;
        h |= (bytes[pos++] & 0xFF);
      }

      // formats with per-pixel data require at least one byte per pixel
      boolean fixedFill = format == PixelFormat.BLANK  ||  format == PixelFormat.EQUAL  ||  format == PixelFormat.EQUAL_ALPHA;
      // A lower bound only: every per-pixel format stores at least one byte per pixel, so corrupt
      // sizes fail before a large allocation. The long product avoids int overflow. Data that
      // passes but is still short fails on array access and is caught below.
      if (!fixedFill  &&  w > 0  &&  h > 0  &&  (long) w * h > bytes.length - pos) {
        throw new IoException("Insufficient data for bitmap size: " + w + "x" + h);
      }
  
      Bitmap bitmap;
      switch (format) {
      case COLOR:
        // requires only 24 bits of bytes (and the extra fourth byte is fill with 0xFF)
        bitmap = Bitmap.blank(w, h);
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            bitmap.setAlpha(x, y, (byte)0xFF);
            bitmap.setRed(x, y, bytes[pos++]);
            bitmap.setGreen(x, y, bytes[pos++]);
            bitmap.setBlue(x, y, bytes[pos++]);
          }
        }
        break;
      
      case COLOR_ALPHA:
        // just use data directly!
        bitmap = Bitmap.offset(w, h, bytes, pos);
        break;
  
      case SHADE:
        // requires only 8 bits of bytes
        bitmap = Bitmap.blank(w, h);
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            bitmap.setAlpha(x, y, (byte)0xFF);
            byte gray = bytes[pos++];
            bitmap.setRed(x, y, gray);
            bitmap.setGreen(x, y, gray);
            bitmap.setBlue(x, y, gray);
          }
        }
        break;
        
      case SHADE_ALPHA:
        // requires 16 bits of bytes (alpha and shade)
        bitmap = Bitmap.blank(w, h);
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            bitmap.setAlpha(x, y, bytes[pos++]);
            byte gray = bytes[pos++];
            bitmap.setRed(x, y, gray);
            bitmap.setGreen(x, y, gray);
            bitmap.setBlue(x, y, gray);
          }
        }
        break;
  
      case BLANK:
        // size only
        bitmap = Bitmap.blank(w, h);  // already zeroes
        break;
      
      case EQUAL:
        int rgb = 0;
        // Must match the encoder, which writes a colour only when both dimensions are positive.
        // Alpha is always forced to opaque.
        if (w > 0  &&  h > 0) {
          // only read rgb on record!
          rgb = (bytes[pos++] & 0xFF) << 16;
          rgb |= (bytes[pos++] & 0xFF) << 8;
          rgb |= (bytes[pos++] & 0xFF);
        }
        int argb = 0xFF000000 | rgb;
        bitmap = Bitmap.blank(w, h, argb);
        break;
        
      case EQUAL_ALPHA:
        int fillArgb = 0;
        if (w > 0  &&  h > 0) {
          // only read argb on record!
          fillArgb = (bytes[pos++] & 0xFF) << 24;
          fillArgb |= (bytes[pos++] & 0xFF) << 16;
          fillArgb |= (bytes[pos++] & 0xFF) << 8;
          fillArgb |= (bytes[pos++] & 0xFF);
        }
        bitmap = Bitmap.blank(w, h, fillArgb);
        break;
  
      case BIT16:
        Channels palette = Channels.RGB16;
        bitmap = Bitmap.blank(w, h);
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            int bit16 = (bytes[pos++] & 0xFF) << 8;
            bit16 |= (bytes[pos++] & 0xFF);  // combine high/low byte
            argb = palette.fromBits(bit16);
            bitmap.setArgb(x, y, argb);
          }
        }
        break;
       
      case BIT16_ALPHA:
        Channels palettea = Channels.ARGB16;
        bitmap = Bitmap.blank(w, h);
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            int bit16 = (bytes[pos++] & 0xFF) << 8;
            bit16 |= (bytes[pos++] & 0xFF);  // combine high/low byte
            // Bit 15 is the one-bit alpha from the encoder. Only the low 15 bits go through the
            // palette, and its alpha is masked away.
            int a = (bit16 & 0x8000) != 0 ? 0xFF000000 : 0;
            argb = a | palettea.fromBits(bit16 & 0x7FFF) & 0x00FFFFFF;
            bitmap.setArgb(x, y, argb);
          }
        }
        break;
    
      case TABLE:
        // size only
        bitmap = Bitmap.blank(w, h);  // already filled with 0
        if (w <= 0  ||  h <= 0) {
          // no dim
          break;
        }
        // Only bit 0 of the flag byte is checked.
        boolean hasAlpha = (bytes[pos++] & 1) != 0;   // check alpha flag
        int size = bytes[pos++] & 0xFF;
        // 0 stands for 256 colours, since the encoder keeps only the low 8 bits of the size.
        if (size == 0) {
          size = 256;  // special size
        }
        IntList colors = new IntList(size);
        for (int j = 0; j < size; j++) {
          int argb2;
          if (hasAlpha) {
            argb2 = (bytes[pos++] & 0xFF) << 24;
          }
          else {
            argb2 = 0xFF000000;
          }
          argb2 |= (bytes[pos++] & 0xFF) << 16;
          argb2 |= (bytes[pos++] & 0xFF) << 8;
          argb2 |= (bytes[pos++] & 0xFF);  // combine byte 1,2,3
          colors.add(argb2);  // add table color
        }
      
        // write pixel
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            int colorid = bytes[pos++] & 0xFF;
            bitmap.setArgb(x, y, colors.get(colorid));
          }
        }
        break;
     
      case TABLE_ALPHA:
        // size only
        bitmap = Bitmap.blank(w, h);  // already filled with 0
        if (w <= 0  ||  h <= 0) {
          // no dim
          break;
        }
        size = bytes[pos++] & 0xFF;
        if (size == 0) {
          size = 256;  // special size
        }
        colors = new IntList(size);
        for (int j = 0; j < size; j++) {
          int rgb2;
          rgb2 = (bytes[pos++] & 0xFF) << 16;
          rgb2 |= (bytes[pos++] & 0xFF) << 8;
          rgb2 |= (bytes[pos++] & 0xFF);  // combine byte 1,2,3
          colors.add(rgb2);  // add table color
        }
      
        // write pixel
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            byte alpha = bytes[pos++];
            bitmap.setAlpha(x, y, alpha);
            int colorid = bytes[pos++] & 0xFF;
            bitmap.setRgb(x, y, colors.get(colorid));
          }
        }
        break;    
        
      case T4096:
        // size only
        bitmap = Bitmap.blank(w, h);  // already filled with 0
        if (w <= 0  ||  h <= 0) {
          // no dim
          break;
        }
        hasAlpha = (bytes[pos++] & 1) != 0;   // check alpha flag
        size = (bytes[pos++] & 0xFF) << 8;
        size |= (bytes[pos++] & 0xFF);
        colors = new IntList(size);
        for (int j = 0; j < size; j++) {
          int argb2;
          if (hasAlpha) {
            argb2 = (bytes[pos++] & 0xFF) << 24;
          }
          else {
            argb2 = 0xFF000000;
          }
          argb2 |= (bytes[pos++] & 0xFF) << 16;
          argb2 |= (bytes[pos++] & 0xFF) << 8;
          argb2 |= (bytes[pos++] & 0xFF);  // combine byte 1,2,3
          colors.add(argb2);  // add table color
        }
      
        // write pixel
        boolean high = true;
        int pixel2 = 0;
        int colorid = 0;
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            // Mirrors the encoder: the first pixel of a pair takes 8 bits plus the high nibble of
            // the next byte. The leftover low nibble becomes the top of the second id.
            if (high) {
              colorid = (bytes[pos++] & 0xFF) << 4;
              byte next = bytes[pos++];  // get next
              colorid |= (next & 0xF0) >> 4;  // apply high 4 bits
              pixel2 = (next & 0x0F);  // low 4 bits stored for later
            } else {
              // low 4 bits!
              colorid = pixel2 << 8;  // apply low 4 bits
              colorid |= (bytes[pos++] & 0xFF);  // apply next byte!
            }
            high = !high;
            bitmap.setArgb(x, y, colors.get(colorid));
          }
        }
        break;    
     
      case T4096_ALPHA:
        // size only
        bitmap = Bitmap.blank(w, h);  // already filled with 0
        if (w <= 0  ||  h <= 0) {
          // no dim
          break;
        }
        size = (bytes[pos++] & 0xFF) << 8;
        size |= (bytes[pos++] & 0xFF);
        colors = new IntList(size);
        for (int j = 0; j < size; j++) {
          int rgb2;
          rgb2 = (bytes[pos++] & 0xFF) << 16;
          rgb2 |= (bytes[pos++] & 0xFF) << 8;
          rgb2 |= (bytes[pos++] & 0xFF);  // combine byte 1,2,3
          colors.add(rgb2);  // add table color
        }
      
        // write pixel
        for (int y = 0; y < h; y++) {
          for (int x = 0; x < w; x++) {
            int tempid = bytes[pos++] & 0xFF;            
            int alpha = tempid & 0xF0;  // apply high 4 alpha bits
            // A nonzero nibble is widened so 0xF0 decodes back to fully opaque 0xFF, e.g. stored
            // 0x80 reads as 0x8F. A zero nibble stays fully transparent.
            if (alpha != 0) {
              alpha |= 0x0F;  // adjust not 0 alphas to fill with trailing bits (else they show too low)
            }
            bitmap.setAlpha(x, y, (byte) alpha);
            colorid = ((tempid & 0x0F) << 8) | (bytes[pos++] & 0xFF);  // apply next byte!
            bitmap.setRgb(x, y, colors.get(colorid));
          }
        }
        break;    
        
      default:
        throw new IoException("Unknown type: " + format);
      }
      return bitmap;
    }
    catch (Exception e) {
      Log.error(e, "Error decompressing bitmap for " + format + ".");
      // report error with stub
      return ImageText.renderErrorImage("ERR/Bitmap Decompress", e);
    }
  }

}
