package com.elvovex.lib.movie;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Dimensioned;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Static utility class that handles decoding and encoding of sprite animations.
 */
public final class MovieCodec {

  /**
   * Parses a movie from the given character string.
   *
   * @param factor the scale settings
   * @param string the movie string
   * @return the parsed movie
   */
  public static SpriteLayer parse(ScaleSettings factor, String string) {
    // The cast succeeds only because a non-Bitmap factor takes the SpriteLayer.create branch in
    // parseSpec.
    return (SpriteLayer) parseSpec(factor, string);
  }

  /**
   * Parses a movie whose cells cut their frames out of the given bitmap (merged from the 002
   * copy's animation loader).
   *
   * @param symbol the bitmap the cells show
   * @param string the movie string
   * @return the parsed movie
   */
  public static MovieFrame parseFrame(Bitmap symbol, String string) {
    return (MovieFrame) parseSpec(symbol, string);
  }

  /**
   * Parses a movie description: a header ("movie ..." or "anime-...") followed by
   * cells separated by ':'.
   */
  private static Object parseSpec(Dimensioned factor, String string) {
    // The untouched input is kept for the "not recognized" error, since the working string is
    // lower-cased and re-spaced below.
    String source = string;
    // lower case, with ':' separated by spaces
    string = StringUtil2.toLower(string);
    // Padding ':' with spaces makes every separator its own word, so "0-4:" splits into "0-4" and
    // ":".
    string = StringUtil2.replace(string, ":", " : ");
    String[] words = StringUtil2.splitWords(string);

    boolean autoWidth = false;
    boolean autoHeight = false;
    int width = 0;
    int height = 0;
    int repeat;
    int leftMargin = 0;
    int rightMargin = 0;
    int explicitLength = 0;
    int p = 0;

    // movie format
    if (words[p].startsWith("movie")) {
      p++;

      if ((p < words.length) && (words[p].charAt(0) != ':')) {
        // repeat factor
        String word = words[p];
        String value = null;
        // A repeat word such as "3x[2<>5]" carries margins in brackets: the word becomes "3x" and
        // value becomes "2<>5".
        if (word.indexOf('[') >= 0) {
          value = word.substring(word.indexOf('[')+1, word.indexOf(']'));
          word = word.substring(0, word.indexOf('['));
        }

        // The bare "xx" marks an infinite run and is what format writes for infinite movies with
        // margins.
        if ("xx".equals(word)) {
          // infinite animation
          repeat = Integer.MAX_VALUE;
        }
        else {
          repeat = ArrayUtil.parseInt(word);
        }
        
        if (value != null) {
          // Both margins must be present; "[2]" leaves margins[1] missing and fails with an index
          // error.
          String[] margins = StringUtil2.split(value, "<>");
          leftMargin = ArrayUtil.parseInt(margins[0]);
          rightMargin = ArrayUtil.parseInt(margins[1]);
        }
        
        p++;
      }
      else {
        // no repeat factor: infinite animation
        repeat = Integer.MAX_VALUE;
      }

      // A second word before the first ':' is read as "WxH"; if it is absent both sides grow to
      // fit the cells.
      if ((p < words.length) && (words[p].charAt(0) != ':')) {
        // object dimension
        String[] dimension = StringUtil2.splitChar(words[p], 'x');
        width = ArrayUtil.parseInt(dimension[0]);
        height = ArrayUtil.parseInt(dimension[1]);
        p++;
      }
      else {
        // auto size
        autoWidth = true;
        autoHeight = true;
      }

      // Steps over the ':' that ends the header so p sits on the first cell's time word.
      p++; // ':'
      // time patterns
    }

    // anime format
    else if (words[p].startsWith("anime")) {
      // identifier "anime-<width>x<height>-<repeat>"
      String[] modeSplit = words[p++].split("-");

      // For "anime-autox32-forever", modeSplit is {"anime","autox32","forever"}, giving auto
      // width, height 32 and an infinite repeat.
      String[] dimension = modeSplit[1].split("x");
      if ("auto".equals(dimension[0])) {
        autoWidth = true;
        width = 0;
      }
      else {
        autoWidth = false;
        width = Integer.parseInt(dimension[0]);
      }
      if ("auto".equals(dimension[1])) {
        autoHeight = true;
        height = 0;
      }
      else {
        autoHeight = false;
        height = Integer.parseInt(dimension[1]);
      }

      if ("forever".equals(modeSplit[2])) {
        repeat = Integer.MAX_VALUE;
      }
      else {
        repeat = Integer.parseInt(modeSplit[2]);
      }

      // Unlike the movie branch, this assumes the header is always followed by ':'.
      p++; // ':'
    }

    else {
      // unknown format
      throw new RuntimeBootException("Animation not recognized: \"" + source + "\".");
    }

    // list of keyframes in this movie
    ObjectList list = new ObjectList(16);

    // read each time pattern separately (the loop step skips the ':' separator)
    for (; p < words.length; p++) {
      // get time
      String word = words[p++];
      // "end@N" may appear as any cell; it sets the explicit length and reads no coordinates or
      // size.
      if (word.startsWith("end@")) {
        explicitLength = ArrayUtil.parseInt(word.substring(4));
        continue;
      }
      
      int index = word.indexOf('-');
      int start = Integer.parseInt(word.substring(0, index));
      // Times are written start-end and stored as a length: "10-25" gives start 10, length 15.
      int length = Integer.parseInt(word.substring(index + 1)) - start;

      // get coords
      word = words[p++];
      // Coordinates come as one word "(sx,sy)=>(tx,ty)": source position first, target position
      // second.
      int index0 = word.indexOf('(');
      int index1 = word.indexOf(',', index0);
      int index2 = word.indexOf(')', index1);
      int index3 = word.indexOf('(', index2);
      int index4 = word.indexOf(',', index3);
      int index5 = word.indexOf(')', index4);
      int sx = Integer.parseInt(word.substring(index0 + 1, index1));
      int sy = Integer.parseInt(word.substring(index1 + 1, index2));
      int tx = Integer.parseInt(word.substring(index3 + 1, index4));
      int ty = Integer.parseInt(word.substring(index4 + 1, index5));

      // get size
      word = words[p++];
      // "16x16=>32x32" gives distinct source and target sizes; a plain "16x16" uses one size for
      // both.
      index = word.indexOf("=>");
      int sw, tw;
      int sh, th;
      if (index >= 0) {
        // both source and target
        String w = word.substring(0, index);
        int j = w.indexOf('x');
        sw = Integer.parseInt(w.substring(0, j));
        sh = Integer.parseInt(w.substring(j+1));
        w = word.substring(index+2);
        j = w.indexOf('x');
        tw = Integer.parseInt(w.substring(0, j));
        th = Integer.parseInt(w.substring(j+1));
      }
      else {
        // one size for both source and target
        int j = word.indexOf('x');
        sw = tw = Integer.parseInt(word.substring(0, j));
        sh = th = Integer.parseInt(word.substring(j+1));
      }

      int color;
      // Color, saturation and flags are positional optionals: each is read only while the next
      // word is not ':', so flags cannot be given without color and saturation.
      if ((p < words.length) && (!":".equals(words[p]))) {
        try {
          // parse color
          color = ArgbColors.parse(words[p++]);
        }
        catch (Exception ex) {
          throw new RuntimeBootException(ex, "Error parsing tint for " + string + ".");
        }
      }
      else {
        // default color
        color = -1;
      }
      
      byte saturation;
      if ((p < words.length) && (!":".equals(words[p]))) {
        try {
          // parse saturation
          saturation = (byte) ArrayUtil.parseHex(words[p++]);
        }
        catch (Exception ex) {
          throw new RuntimeBootException(ex, "Error parsing saturation for " + string + ".");
        }
      }
      else {
        // default saturation
        saturation = -1;
      }

      byte flags;
      if ((p < words.length) && (!":".equals(words[p]))) {
        try {
          // parse flags
          flags = (byte) ArrayUtil.parseHex(words[p++]);
        }
        catch (Exception ex) {
          throw new RuntimeBootException(ex, "Error parsing bits for " + string + ".");
        }
      }
      else {
        // default flags
        flags = 0x00;
      }

      // Auto dimensions grow to the farthest target edge, e.g. a cell at tx 8 with width 24 makes
      // the width at least 32.
      if (autoWidth && ((tx + tw) > width)) {
        width = tx + tw;
      }
      if (autoHeight && ((ty + th) > height)) {
        height = ty + th;
      }

      // create placement
      Placement placement = new Placement(start, length, tx, ty, tw, th, sx, sy, sw, sh, color, saturation, flags);
      list.add(placement);
      
    } // next time pattern

    // create/configure movie
    AbstractMovie movie;
    // The factor type picks the movie class: a Bitmap yields a MovieFrame, anything else must be a
    // ScaleSettings or the cast fails.
    if (factor instanceof Bitmap) {
      movie = MovieFrame.create((Bitmap)factor, width, height, repeat, leftMargin, rightMargin, list.size());
    }
    else {
      movie = SpriteLayer.create((ScaleSettings)factor, width, height, repeat, leftMargin, rightMargin, list.size());
    }
    
    // set explicit length as requested by string (0 if none)
    movie.setExplicitLength(explicitLength);
    
    // add all cells to the movie
    for (int i = 0; i < list.size(); i++) {
      Placement placement = (Placement) list.get(i);
      movie.addCell(placement);
    }

    return movie;
  }

  /**
   * Returns a string representation of the given movie. 
   */
  public static String format(AbstractMovie movie, boolean compact) {
    // Initial capacity estimate of about 32 characters per cell plus header and trailer.
    StringBuilder text = new StringBuilder(20 + 32*movie.getCellCount() + 10);

    // add info...
    text.append("movie");

    if (movie.isInfinite()) {
      // Infinite is the parse default, so compact output omits "xx" unless margins follow, since
      // the bracket has to attach to a repeat word.
      if (compact && !movie.hasLeftMargin() && !movie.hasRightMargin()) {
        // default anyway, don't pollute the string uselessly
      }
      else {
        text.append(' ');
        text.append('x');
        text.append('x');
      }
    }
    else {
      // finite animation (NNNx)
      text.append(' ');
      // Written as "3x"; parse reads that word with ArrayUtil.parseInt.
      text.append(movie.repeatCount);
      text.append('x');
    }
    
    if (movie.hasLeftMargin() || movie.hasRightMargin()) {
      text.append('[');
      text.append(movie.getLeftMargin());
      text.append("<>");
      text.append(movie.getRightMargin());
      text.append(']');
    }
    
    // Compact output omits the size, so parsing it back uses auto size from the cells' target
    // edges.
    if (!compact) {
      // when compact, we just go with auto, ie. don't specify
      text.append(' ');
      text.append(movie.width);
      text.append('x');
      text.append(movie.height);
    }
    
    for (int s = 0; s < movie.getCellCount(); s++) {
      Placement placement = movie.getCell(s);
      text.append(" : ");
      text.append(placement.start);
      text.append('-');
      text.append(placement.start + placement.length);
      text.append(' ');
      text.append('(');
      text.append(placement.x0);
      text.append(',');
      text.append(placement.y0);
      text.append(')');
      text.append("=>");
      text.append('(');
      text.append(placement.x1);
      text.append(',');
      text.append(placement.y1);
      text.append(')');
      text.append(' ');
      text.append(placement.width);
      text.append('x');
      text.append(placement.height);
      if ((placement.width != placement.targetWidth) || (placement.height != placement.targetHeight)) {
        // target other than source size? must specify explicitely
        text.append("=>");
        text.append(placement.targetWidth);
        text.append('x');
        text.append(placement.targetHeight);
      }
      
      // Optionals are written as a prefix chain: a later value forces every earlier one out, even
      // at its default, to match parse's positional reading.
      if ((placement.flags != 0) || (placement.saturation != -1) || (placement.color != -1)) {
        text.append(' ');
        // The mask turns the signed int into its unsigned 32-bit value, so -1 prints as eight hex
        // digits.
        text.append(StringUtil2.padHex(placement.color & 0xFFFFFFFFL, 8));
      }
      if ((placement.flags != 0) || (placement.saturation != -1)) {
        text.append(' ');
        text.append(StringUtil2.padHex(placement.saturation & 0x000000FFL, 2));
      }
      if (placement.flags != 0) {
        text.append(' ');
        text.append("0x");
        // Flags alone get a "0x" prefix while color and saturation do not.
        text.append(StringUtil2.padHex(placement.flags & 0x000000FFL, 2));
      }
    }
    
    if (movie.getExplicitLength() != 0) {
      // append explicit movie length
      text.append(" : ");
      text.append("end@");
      text.append(movie.getExplicitLength());
    }

    return text.toString();
  }

}
