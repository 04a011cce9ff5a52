package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.SerializableException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.ResultHolder;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.elvovex.lib.io.EncodingOutput;
import com.elvovex.lib.io.WrappingOutput;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.charset.CharsetAscii;
import com.elvovex.lib.text.charset.SpaceWidth;
import com.elvovex.lib.text.markup.LineReader;
import com.elvovex.lib.ui.layout3.Insets;

/**
 * Holds glyph metrics for chars 0 to 0xFFFF in 512-char blocks that are created only on demand, so
 * a font using few ranges keeps most blocks null.
 */
public final class BitmapFont {

  /**
   * Bitmap font definition consisting of all glyphs, their kernings and the font metrics.
   */

  private String face;
  private int size;
  int lineHeight;
  /**
   * The number of pixels from the top of the box to where the base of each glyph is <br>
   */
  int base;
  private int maxYOffset;
  int maxXAdvance;
  
  FontGenre genre;
  int capHeight, xHeight;
  
  // array of all chars 0x10000, broken up into 128 blocks of 512 chars which might be null; optimized to save memory...
  // the extra last block holds glyphs added above 0x10000 via addGlyphs
  private final CharWidths[][] glyphs = new CharWidths[1+0x10000/512][]; 
  
  // padding around each glyph
  Insets padding;

  private BitmapFont() {
  }

  // allows to join two fonts together
  void addGlyphs(BitmapFont font, int yOffset) {
    // Only source chars up to 0xFFFF are read, and each is stored at index ch+0x10000, so only
    // source chars below 512 land in the single extra block. Higher chars are silently dropped.
    for (int ch = 0; ch < 0x10000; ch++) {
      CharWidths widths = font.findGlyph((char)ch);
      if (widths != null) {
        // copy but move by y offset
        widths = widths.copy2();
        // The y offset is applied to a copy, so the source font's glyph is never altered.
        widths.bottom = (short)(widths.bottom + yOffset);
        // set char block (only where a block is available)
        int p = (ch+0x10000)/512;
        if (p < glyphs.length) {
          CharWidths[] block = glyphs[p];
          if (block == null) {
            block = new CharWidths[512];
            glyphs[(ch+0x10000)/512] = block;
          }
          block[(ch+0x10000)%512] = widths;
        }
      }
    }
  }
  
  /**
   * Parsing happens in FontLoadCallback once the text arrives. The returned holder gets its value
   * only after a successful parse.
   */
  public static ResultHolder loadAsync(Callback callback, Path path) {
    ResultHolder result = new ResultHolder();
    Loader.loadText(new FontLoadCallback(result, callback), path, CharsetAscii.INSTANCE);
    return result;
  }

  public void write(MutableResource target) throws IoException {
    EncodingOutput out = new EncodingOutput(new WrappingOutput(target.getOutput()), CharsetAscii.INSTANCE);
    try {
      final String newline = "\r\n";
    
      // Padding is written top,right,bottom,left, which is the order parseInfo reads it back in.
      // Spacing is written as the negated padding sum; for padding 1,2,3,4 that gives
      // spacing=-6,-4.
      out.putChars("info face=\"" + getFace() + "\" size=" + getSize() + "" + "" + "" + "" + "" + 
          " smooth=" + (genre == FontGenre.PIXELY ? "0" : "1") + " aa=" + (genre == FontGenre.PIXELY ? "0" : "1") + " padding=" + padding.getTop() + "," + padding.getRight() + "," + padding.getBottom() + "," + padding.getLeft() + " spacing=-" + (padding.getLeft() + padding.getRight()) + ",-" + (padding.getTop() + padding.getBottom()) + " genre=" + genre.getCode() + " charHeightCap=" + getCapHeight() + " charHeightX=" + getXHeight());
      out.putChars(newline);
      out.putChars("common lineHeight=" + getLineHeight() + " base=" + getBase() + " scaleW=0 scaleH=0" + 
          "" + 
          "");
      out.putChars(newline);
      out.putChars("page id=0 file=\"font.png\"");
      out.putChars(newline);
      out.putChars("chars count=" + countGlyphs());
      out.putChars(newline);
      
      // Only the 0..0xFFFF range is written, so glyphs in the extra block added by addGlyphs are
      // not saved. The generated private-use space glyphs are saved.
      for (int i = 0; i <= 0xFFFF; i++) {
        char ch = (char) i;
        
        CharWidths widths = findGlyph(ch);
        if (widths != null) {
          // The field mapping (x to right, y to bottom, width to left, height to top, xoffset to
          // kerning, yoffset to spacing) must match the field indices read back in parseInfo.
          out.putChars("char id=" + (int) ch + " x=" + widths.right + " y=" + widths.bottom + " width=" + widths.left + " height=" + widths.top + " xoffset=" + widths.kerning + " yoffset=" + widths.spacing + " xadvance=" + widths.advance + "" + "");
          out.putChars(newline);
        }
      }
      
      // kerning
      int kernings = countKernings();
      out.putChars("kernings count=" + kernings);
      out.putChars(newline);
      // This scans every pair of the 65536 chars, the same scan countKernings does, so the written
      // count matches the lines that follow.
      for (int i = 0; i <= 0xFFFF; i++) {
        char ch = (char) i;
        
        CharWidths widths = findGlyph(ch);
        if (widths != null) {
          for (int j = 0; j <= 0xFFFF; j++) {
            char second = (char) j;
            int width = widths.widthOf(second);
            if (width != 0) {
              out.putChars("kerning first=" + i + " second=" + j + " amount=" + width);
              out.putChars(newline);
            }
          }
        }
      }
      
    } finally {
      out.close();
      out = null;
    }
  }
  
  public void writeAsync(final VoidCallback callback, MutableResource target) {
    BootController.systemInfo.schedule(new FontWriteTask(this, target, callback));
  }

  /**
   * Parses a bitmap font from a text string.
   */
  public static BitmapFont parse(String text) throws SerializableException, IoException, GeneralException {
    /*
      info face="Arial" size=32 bold=0 italic=0 charset="" unicode=0 stretchH=100 smooth=1 aa=1 padding=0,0,0,0 spacing=1,1
      common lineHeight=32 base=26 scaleW=256 scaleH=256 pages=1 packed=0
      page id=0 file="arial.png"
      chars count=95
      char id=32    x=0    y=0    width=1    height=1    xoffset=0    yoffset=24    xadvance=9    page=0  chnl=0
      ...
      char id=126   x=176  y=53   width=15   height=11   xoffset=1    yoffset=17   xadvance=17   page=0  chnl=0
      kernings count=1
      kerning first=84 second=111 amount=-1 
     */
    BitmapFont font;
    // Any text that does not start with "info" or "{" is rejected. An empty string throws
    // StringIndexOutOfBoundsException from charAt rather than the GeneralException.
    if (text.startsWith("info")) {
      font = parseInfo(text);
    } else if (text.charAt(0) == '{') {
      font = parseJson(text);
    } else {
      throw new GeneralException("Unknown font format (cannot parse).");
    }

    // add the fixed width space glyphs based on the white space glyph...
    CharWidths space = font.findGlyph(' ');
    // One glyph is made per width 0..maxSpaceWidth()-1. Each copies the atlas box of ' ' and gets
    // advance i, so it renders blank at that exact width; with no ' ' glyph the box is all zeros.
    int spaceWidth = SpaceWidth.maxSpaceWidth();
    for (int i = 0; i < spaceWidth; i++) {
      // create a new glyph to use for space of width 'i'...
      CharWidths spaceOfWidthI = new CharWidths();
      // file that guy under our special range of unicode chars...
      char spaceOfWidthIChar = SpaceWidth.spaceOfWidth(i);
      int p = spaceOfWidthIChar / 512;
      CharWidths[] pArr = font.glyphs[p];
      if (pArr == null) {
        pArr = new CharWidths[512];
        font.glyphs[p] = pArr;
      }
      pArr[spaceOfWidthIChar % 512] = spaceOfWidthI;
      spaceOfWidthI.right = space != null ? space.right : 0;
      spaceOfWidthI.bottom = space != null ? space.bottom : 0;
      spaceOfWidthI.left = space != null ? space.left : 0;
      spaceOfWidthI.top = space != null ? space.top : 0;
      spaceOfWidthI.kerning = 0;
      spaceOfWidthI.spacing = 0;
      spaceOfWidthI.advance = (short) i;
    }

    // correct the base line if not given...
    int padPE = font.padding.getBottom();
    // Integer.MIN_VALUE marks a base that the file did not give. If none of "MN7510" exists, it
    // stays MIN_VALUE, and the later yOffset subtraction overflows.
    if (font.base == Integer.MIN_VALUE) {
      // find a char to use as a fallback for the base line calculation
      final String baseModelLine = "MN7510";
      for (int i = 0; i < baseModelLine.length(); i++) {
        char baseModelLineChar = baseModelLine.charAt(i);
        CharWidths w = font.findGlyph(baseModelLineChar);
        if (w != null) {
          // Base is the glyph's y offset plus its height, minus the bottom padding. For example,
          // yoffset 4, height 22 and bottom padding 1 give a base of 25.
          font.base = w.spacing + w.top - padPE;
          break;
        }
      }
    }

    // correct the capHeight if not given...
    int padPE_Plus_PD = font.padding.getTop() + font.padding.getBottom();
    // If no listed glyph exists, capHeight becomes 0 rather than staying MIN_VALUE.
    if (font.capHeight == Integer.MIN_VALUE) {
      font.capHeight = 0;
      final String capModelLine = "MNBDCEFKAGHIJLOPQRSTUVWXYZ710";
      for (int i = 0; i < capModelLine.length(); i++) {
        char c = capModelLine.charAt(i);
        CharWidths w = font.findGlyph(c);
        if (w != null) {
          font.capHeight = w.top - padPE_Plus_PD;
          break;
        }
      }
    }
    
    // correct the x height if not set...
    if (font.xHeight == Integer.MIN_VALUE) {
      final String xModelLine = "xeaonsrcumvwz";
      for (int i = 0; i < xModelLine.length(); i++) {
        char c = xModelLine.charAt(i);
        CharWidths w = font.findGlyph(c);
        if (w != null) {
          font.xHeight = w.top - padPE_Plus_PD;
          break;
        }
      }
      // The x height falls back to the cap height, which is at least 0 at this point.
      if (font.xHeight == Integer.MIN_VALUE) {
        // fallback if could not be determined remains:
        font.xHeight = font.capHeight;
      }
    }

    // calculate max y offset and max x advance...
    font.maxYOffset = 0;
    font.maxXAdvance = 0;
    for (int i = 0; i <= 0xFFFF; i++) {
      char c = (char) i;
      // The generated fixed-width spaces are excluded, so they do not affect maxXAdvance.
      if (!SpaceWidth.isPrivateUseChar(c)) {  // skip our SPACE!
        CharWidths w = font.findGlyph(c);
        if (w != null) {
          // Only glyphs with a visible width and height count toward maxYOffset. The result is at
          // most 0 and measures how far any glyph reaches below the baseline.
          if (w.left > 0 && w.top > 0) {
            // calculate y offset, which is (for letters that protrude below the line) the negative value below the base line...
            int yOffset = font.base - (w.spacing + w.top - padPE);
            font.maxYOffset = MathUtil.min(font.maxYOffset, yOffset);
          }
          if (w.advance > font.maxXAdvance) {
            font.maxXAdvance = w.advance;
          }
        }
      }
    }
    return font;
  }
  
  private static BitmapFont parseInfo(String text) {
    BitmapFont font = new BitmapFont();

    // a tool to split into parts at line breaks
    LineReader reader = LineReader.of(text);

    String info = reader.readLine();
    if (info != null && info.startsWith("info")) {
      /*
      info face="Arial" size=32 bold=0 italic=0 charset="" unicode=0 stretchH=100 smooth=1 aa=1 padding=0,0,0,0 spacing=1,1
      info face="common Grotesk" size=29 bold=0 italic=0 charset="" unicode=0 stretchH=100 smooth=1 aa=1 padding=1,1,1,1 spacing=0,0
      info face="Arial-Narrow" size=24 bold=0 italic=0 charset="" unicode=0 stretchH=100 smooth=1 aa=1 padding=2,3,4,1 spacing=0,0
      */
      int index = info.indexOf("face=");
      if (index<0) throw new RuntimeBootException("Invalid font - no \"face=\".");
      // The value starts after the opening quote (index + 6) and runs to the next quote. A face
      // without a closing quote throws StringIndexOutOfBoundsException.
      font.face = info.substring(index + 6, info.indexOf('"', index + 6));

      index = info.indexOf("size=");
      if (index<0) throw new RuntimeBootException("Invalid font - no \"size=\".");
      // This needs a space after the size value; if size= is the last token on the line, substring
      // throws.
      font.size = Integer.parseInt(info.substring(index + 5, info.indexOf(' ', index + 5)));

      // info  face="Arial" size=32 bold=0 italic=0 charset="" unicode=1 stretchH=100 smooth=1 aa=1 padding=5,5,5,5 spacing=-10,-10 outline=0
      // common  lineHeight=22 base=18 scaleW=0 scaleH=0 pages=0 packed=0 alphaChnl=0 redChnl=4 greenChnl=4 blueChnl=4
      index = info.indexOf("padding=");
      // If there is no "padding=", index -1 becomes 7 and the substring that follows reads garbage
      // or throws.
      index += 8;
      String[] padding = info.substring(index, info.indexOf(' ', index)).split(",", 4);
      if (padding.length != 4) throw new RuntimeBootException("Invalid padding.");
      // The file order is top,right,bottom,left, so the values are passed to Insets.of as left,
      // right, top, bottom.
      font.padding = Insets.of(Integer.parseInt(padding[3]), Integer.parseInt(padding[1]), Integer.parseInt(padding[0]), Integer.parseInt(padding[2]));

      // read the common part
      String[] common = StringUtil2.splitWords(reader.readLine()); // common lineHeight=22 base=18 ...
      // This assumes lineHeight and base are the second and third words of the common line, in
      // that order.
      if (common != null && common.length >= 4 && "common".equals(common[0])) {
        
        // lineHeight
        if (common[1].startsWith("lineHeight=") == false) throw new RuntimeBootException("Invalid font - no \"lineHeight=\".");
        font.lineHeight = Integer.parseInt(common[1].substring(11));

        // base
        if (common[2].startsWith("base=")) {
          font.base = Integer.parseInt(common[2].substring(5));
        } else {
          Log.error("No font baseline defined.");
          font.base = Integer.MIN_VALUE;
        }
        
        // capHeight
        index = info.indexOf("charHeightCap=");
        if (index >= 0) {
          // The end of the value is searched from the key's index, which works because the key
          // itself contains no space.
          font.capHeight = Integer.parseInt(info.substring(index + 14, StringUtil2.indexOfOrEnd((CharSequence) info, ' ', index)));
        } else {
          font.capHeight = Integer.MIN_VALUE;
        }

        // xHeight
        index = info.indexOf("charHeightX=");
        if (index >= 0) {
          font.xHeight = Integer.parseInt(info.substring(index + 12, StringUtil2.indexOfOrEnd((CharSequence) info, ' ', index)));
        } else {
          font.xHeight = Integer.MIN_VALUE;
        }

        // read the font file as long as chars keep coming in
        String line = reader.readLine();
        // collected field values
        int[] field = new int[32];
        // Lines before the "kernings" line that are not "char" lines (page, chars count) are
        // skipped. Ids outside 0..0xFFFF are ignored.
        while (line != null && !line.startsWith("kernings ")) {
          if (line.startsWith("char ")) {
            CharWidths widths = new CharWidths();
            parseFields(line, field);
            
            int i = field[2];
            if (i >= 0 && i <= 0xFFFF) {
              int p = i/512;
              CharWidths[] pArr = font.glyphs[p];
              if (pArr == null) {
                pArr = new CharWidths[512];
                font.glyphs[p] = pArr;
              }
              pArr[i%512] = widths;
              widths.right = (short) field[4];
              widths.bottom = (short) field[6];
              widths.left = (short) field[8];
              widths.top = (short) field[10];
              // kerning and spacing are bytes, so an xoffset or yoffset outside -128..127 wraps.
              widths.kerning = (byte) field[12];
              widths.spacing = (byte) field[14];
              widths.advance = (short) field[16];
            }
          }
          // read next line
          line = reader.readLine();
        }
        
        // skip the "kernings" count line and read the kernings...
        line = reader.readLine();
        while (line != null && line.startsWith("kerning ")) {
          parseFields(line, field);
          int first = field[2];
          int second = field[4];
          if (first >= 0 && first <= 0xFFFF && second >= 0 && second <= 0xFFFF) {
            char c = (char)first;
            CharWidths widths = font.findGlyph(c);
            if (widths != null) {
              widths.putWidth(second, field[6]);
            }
          }
          line = reader.readLine();
        }
        
        // font genre
        index = info.indexOf("genre=");
        if (index >= 0) {
          // Only the single character after "genre=" is read. An unknown code gives a null genre.
          char genre = info.charAt(index + 6);
          font.genre = FontGenre.fromCode(genre);
        } else {
          if (info.contains("type=")) {
            index = info.indexOf("type=") + 6;
            // The value is read starting one character after the opening quote, up to the next
            // quote.
            String type = info.substring(index, info.indexOf("\"", index+1));
            if ("msdf".equalsIgnoreCase(type)) {
              font.genre = FontGenre.SMOOTH_SDF_MULTI;
            } else if ("sdf".equalsIgnoreCase(type)) {
              font.genre = FontGenre.SMOOTH_SDF;
            } else {
              font.genre = FontGenre.SMOOTH;
            }
          } else {
            // Without an explicit type, a left padding of 2 or more is taken as a signed distance
            // field, ahead of the smooth and aa flags.
            if (font.padding.getLeft() >= 2) {
              font.genre = FontGenre.SMOOTH_SDF;
            } else {
              if (info.contains("smooth=")) {
                index = info.indexOf("smooth=") + 7;
                // Only the single digit after the key is read.
                font.genre = Integer.parseInt(info.substring(index, index+1)) == 0 ? FontGenre.PIXELY : FontGenre.SMOOTH;
              } else if (info.contains("aa=")) {
                index = info.indexOf("aa=") + 3;
                font.genre = Integer.parseInt(info.substring(index, index+1)) == 0 ? FontGenre.PIXELY : FontGenre.SMOOTH;
              } else {
                font.genre = FontGenre.SMOOTH;
              }
            }
          }
        }
        return font;
      } else {
        throw new RuntimeBootException("Invalid font - no \"common\" part or too short.");        
      }
    } else {
      throw new RuntimeBootException("Invalid font - no \"info\" part.");
    }
  }
  

  /**
   * This stores the numeric value of each key=value pair at its even token position (2, 4, 6 and
   * so on) in field. The name at position 0 is skipped, and values not given keep their previous
   * contents. Example: "char id=65 x=3" sets field[2]=65 and field[4]=3.
   */
  private static void parseFields(String text, int[] field) {
    /*
    An optimized version of the following given example elements:

    #0 name: char
    #1 key: id
    #2 value: 94
    #3 key: x
    #4 value: 572
    #5 key: y
    #6 value: 127
    #7 key: width
    #8 value: 15
    #9 key: height
    #10 value: 99
    #11 key: xoffset
    #12 value: 1
    #13 key: yoffset
    #14 value: 0
    #15 key: xadvance
    #16 value: 17
    #17 key: page
    #18 value: 0
    #19 key: chnl
    #20 value: 15
    */
    int currentIndex = 0;
    int lastSplit = 0;
    int nl = 0;
    int textLength = text.length();
    while (currentIndex < textLength) {
      char ch = text.charAt(currentIndex);
      if (ch == ' ' || ch == '\t' || ch == '=') {
        // parse & reset value and remember where value starts...
        if (currentIndex > lastSplit) {
          // Token count nl is odd for keys and even (above 0) for values.
          if (nl > 0 && (nl & 1) == 0) {
            int key = nl++;
            int value = parseInt(text, lastSplit, currentIndex);
            field[key] = value;
          } else {
            nl++;
          }
        }
        // the next element starts after the separator
        lastSplit = currentIndex + 1;
      }
      currentIndex++;
    }
    // last parse...
    if (textLength > lastSplit) {
      if (nl > 0 && (nl & 1) == 0) {
        int i = parseInt(text, lastSplit, text.length());
        int j = nl++;
        field[j] = i;
      } else {
        nl++;
      }
    }
  }

  /**
   * The third parameter is an end index, not a length. A '-' anywhere in the span makes the result
   * negative, and overflow is not checked.
   */
  private static int parseInt(String text, int offset, int length) {
    boolean negative = false;
    int value = 0;
    for (int i = offset; i < length; i++) {
      char ch = text.charAt(i);
      if (ch == '-') {
        negative = true;
      } else if (ch >= '0' && ch <= '9') {
        value = (10 * value) + (ch - '0');
      } else {
        throw new RuntimeBootException("Illegal character during parsing: " + ch + " (" + text + ")");
      }
    }
    return negative ? -value : value;
  }

  private static BitmapFont parseJson(String text) throws SerializableException, IoException {
    BitmapFont font = new BitmapFont();
    
    /*
     * {
     *   info": {
     *     "face": "common Grotesk",
     *     "size": "19",
     *     "bold": 0,
     *     "italic": 0,
     *     "charset": [
     *       null
     *     ],
     *     "unicode": 0,
     *     "stretchH": 100,
     *     "smooth": 1,
     *     "aa": 1,
     *     "padding": [
     *       1,
     *       1,
     *       1,
     *       1
     *     ],
     *     "spacing": [
     *       0,
     *       0
     *     ]
     *   },
     *   common": {
     *     "lineHeight": "22",
     *     "base": 18,
     *     "scaleW": 0,
     *     "scaleH": 0,
     *     "pages": 0,
     *     "packed": 0,
     *     "alphaChnl": 0,
     *     "redChnl": 4,
     *     "greenChnl": 4,
     *     "blueChnl": 4
     *   },
     *   "distanceField": {
     *     "fieldType": "xsdfxx",
     *     "distanceRange": 4
     *   },
     *   "chars": [
     *     {
     *       "id": 0,
     *       "index": 0,
     *       "char": "",
     *       "width": 0,
     *       "height": 0,
     *       "xoffset": 0,
     *       "yoffset": -9,
     *       "xadvance": 1,
     *       "chnl": 0,
     *       "x": 0,
     *       "y": 0,
     *       "page": 0,
     *       "scalex": 1,
     *       "scaley": 1
     *     },
     *     {
     *       "id": 1,
     *       "index": 1,
     *       "char": "",
     *       "width": 0,
     *       "height": 0,
     *       "xoffset": 0,
     *       "yoffset": -9,
     *       "xadvance": 1,
     *       "chnl": 0,
     *       "x": 0,
     *       "y": 0,
     *       "page": 0,
     *       "scalex": 1,
     *       "scaley": 1
     *     },
     *     ...
     *     {
     *       "id": 903,
     *       "index": 903,
     *       "char": "?",
     *       "width": 23,
     *       "height": 36,
     *       "xoffset": -5,
     *       "yoffset": -2,
     *       "xadvance": 31,
     *       "chnl": 0,
     *       "x": 1886,
     *       "y": 68,
     *       "page": 0,
     *       "scalex": 1,
     *       "scaley": 1
     *     }
     *   ],
     *   "kernings": []
     * }
    */
    
    JsonValue root = new JsonReader().parse(text);
    // read info   
    JsonValue info = root.get("info");
    font.face = info.get("face").asString();
    font.size = info.get("size").asInt();
    JsonValue paddingArray = info.get("padding");
    // This uses the same top,right,bottom,left array order as the text format.
    font.padding = Insets.of(
        paddingArray.get(3).asInt(), 
        paddingArray.get(1).asInt(), 
        paddingArray.get(0).asInt(), 
        paddingArray.get(2).asInt()
    );
    // read common
    JsonValue common = root.get("common");
    font.lineHeight = common.get("lineHeight").asInt();
    // the base line, if given...
    if (common.has("base")) {
      font.base = common.get("base").asInt();
    } else {
      Log.error("No font baseline defined.");
      font.base = Integer.MIN_VALUE;
    }    
    // The JSON format never supplies cap or x height, so parse always derives both.
    font.capHeight = font.xHeight = Integer.MIN_VALUE;
    // read chars
    JsonValue chars = root.get("chars");
    for (int i = 0; i < chars.size; i++) {
      // read char
      JsonValue ch = chars.get(i);
      int currId = ch.get("id").asInt();
      // Unlike parseInfo, a negative id here is not rejected and would fail on the array index.
      if (currId <= 0xFFFF) {
        CharWidths widths = new CharWidths();
        CharWidths[] pArr = font.glyphs[currId/512];
        if (pArr == null) {
          pArr = new CharWidths[512];
          font.glyphs[currId/512] = pArr;
        }
        pArr[currId%512] = widths;
        // char widths
        widths.right = ch.get("x").asShort();
        widths.bottom = ch.get("y").asShort();
        widths.left = ch.get("width").asShort();
        widths.top = ch.get("height").asShort();
        widths.kerning = ch.get("xoffset").asByte();
        widths.spacing = ch.get("yoffset").asByte();
        widths.advance = ch.get("xadvance").asShort();
      }
    }
    // read kernings
    JsonValue kernings = root.get("kernings");
    for (int i = 0; i < kernings.size; i++) {
      // read kerning
      JsonValue kerning = kernings.get(i);
      int first = kerning.get("first").asInt();
      int second = kerning.get("second").asInt();
      if (first >= 0 && first <= 0xFFFF && second >= 0 && second <= 0xFFFF) {
        CharWidths widths = font.findGlyph((char)first);
        if (widths != null) {
          widths.putWidth(second, kerning.get("amount").asByte());
        }
      }
    }
    // font genre
    if (info.has("genre")) {
      char genre = info.get("genre").asChar();
      font.genre = FontGenre.fromCode(genre);
    } else {
      // alternative options for definition... we use
      // msdf (multi-channel signed distance field -> FontGenre.SMOOTH_SDF_MULTI) or
      // sdf (single-channel signed distance field -> FontGenre.SMOOTH_SDF)
      if (root.has("distanceField")) {
        JsonValue distanceField = root.get("distanceField"); 
        String type = distanceField.get("fieldType").asString();
        if ("msdf".equalsIgnoreCase(type)) {
          font.genre = FontGenre.SMOOTH_SDF_MULTI;
        } else if ("sdf".equalsIgnoreCase(type)) {
          font.genre = FontGenre.SMOOTH_SDF;
        } else {
          font.genre = FontGenre.SMOOTH;
        }
      } else {
        if (font.padding.getLeft() >= 2) {
          font.genre = FontGenre.SMOOTH_SDF;
        } else {
          if (info.has("smooth")) {
            font.genre = info.get("smooth").asInt() == 0 ? FontGenre.PIXELY : FontGenre.SMOOTH;
          } else if (info.has("aa")) {
            font.genre = info.get("aa").asInt() == 0 ? FontGenre.PIXELY : FontGenre.SMOOTH;
          } else {
            font.genre = FontGenre.SMOOTH;
          }
        }
      }
    }
    return font;
  }
  
  public String getFace() {
    return face;
  }

  public int getSize() {
    return size;
  }
  
  public int getLineHeight() {
    return lineHeight;
  }
  
  public void setLineHeight(int lineHeight) {
    this.lineHeight = lineHeight;
  }

  public int getBase() {
    return base;
  }
  
  public void setBase(int base) {
    this.base = base;
  }
  
  public int getBaseline() {
    return base;
  }  
  
  public void setBaseline(int baseline) {
    // The shift moves every glyph's y offset, the line height and the base together. maxYOffset is
    // not recomputed.
    int increase = baseline - getBaseline();
    for (int i = 0; i <= 0xFFFF; i++) {
      char c = (char)i;
      CharWidths widths = findGlyph(c);
      if (widths != null) {
        // increase spacing because it can be used for deviating y offset
        widths.spacing += increase;
      }
    }
    lineHeight += increase;
    base += increase;
  }
  
  public int getMaxYOffset() {
    return maxYOffset;
  }
  
  public FontGenre getGenre() {
    return genre;
  }

  public void setCapHeight(int height) {
    capHeight = height;
  }
  
  public int getCapHeight() {
    return capHeight;
  }
  
  public void setXHeight(int height) {
    xHeight = height;
  }
  
  public int getXHeight() {
    return xHeight;
  }
  
  public void equalizeDigitAdvance() {
    equalizeAdvance("0123456789");
  }
  
  public void equalizeAdvance(CharSequence chars) {
    short advance = 0;
    for (int i = 0, length = chars.length(); i < length; i++) {
      CharWidths widths = findGlyph(chars.charAt(i));
      if (widths != null && widths.advance > advance) {
        advance = widths.advance;
      }
    }
    setAdvance(chars, advance); // equalize up by that advance...
  }
  
  public void setAdvance(CharSequence chars, int advance) {
    for (int i = 0, length = chars.length(); i < length; i++) {
      CharWidths widths = findGlyph(chars.charAt(i));
      if (widths != null) {
        int diff = advance - widths.advance;
        // Half the added advance goes to the x offset, which centers the glyph. For advance 10
        // raised to 14, the offset grows by 2.
        widths.kerning += diff/2;
        widths.advance = (short) advance;
        // Clearing per-glyph kerning keeps the equalized advances from being changed by pairs.
        widths.widths = null;
      }
    }
  }
  
  /**
   * First this checks the extra block filled by addGlyphs (index c+0x10000, so only chars below
   * 512), then falls back to the regular table.
   */
  public CharWidths getGlyph(char c) {
    // glyphs added above 0x10000 take precedence over the regular ones
    int p = (c + 0x10000) / 512;
    if (p < glyphs.length) {
      CharWidths[] arr = glyphs[p];
      if (arr != null) {
        CharWidths widths = arr[(c + 0x10000) % 512];
        if (widths != null) {
          return widths;
        } else {
          return findGlyph(c);
        }
      } else {
        return findGlyph(c);
      }
    } else {
      return findGlyph(c);
    }
  }

  public CharWidths findGlyph(char c) {
    CharWidths[] arr = glyphs[c / 512];
    return arr != null ? arr[c % 512] : null;
  }

  public int countGlyphs() {
    int count = 0;
    for (int i = 0; i <= 0xFFFF; i++) {
      char c = (char)i;
      CharWidths widths = findGlyph(c);
      if (widths != null) {
        count++;
      }
    }
    return count;
  }
  
  /**
   * This is 65536 squared widthOf calls in the worst case, which is slow on large fonts.
   */
  public int countKernings() {
    // count of kernings out of all character combinations
    int count = 0;
    for (int i1 = 0; i1 <= 0xFFFF; i1++) {
      char c1 = (char)i1;
      CharWidths widths = findGlyph(c1);
      if (widths != null) {
        for (int i2 = 0; i2 <= 0xFFFF; i2++) {
          char c2 = (char)i2;
          if (widths.widthOf(c2) != 0) {
            count++;
          }
        }
      }
    }

    return count;
  }
    
}
