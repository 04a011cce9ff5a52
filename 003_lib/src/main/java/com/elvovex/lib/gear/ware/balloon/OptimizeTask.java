package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.PixelFormat;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.movie.Track;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.colorthief.AlphaReducer;
import com.elvovex.lib.colorthief.BitPalette;
import com.elvovex.lib.colorthief.ColorListPalette;
import com.elvovex.lib.colorthief.ColorPalette;
import com.elvovex.lib.colorthief.ColorTablePalette;
import com.elvovex.lib.colorthief.DiffusionRemapper;
import com.elvovex.lib.colorthief.MedianCutPalette;
import com.elvovex.lib.colorthief.OctreePalette;
import com.elvovex.lib.colorthief.PlainRemapper;
import com.elvovex.lib.display.decor.TimedIcon;
import com.elvovex.lib.a.d.numeric.PrefixFormatter;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Builds the optimized preview from the current control states; every control listener reruns it,
 * so it runs in full each time.
 */
class OptimizeTask extends ScheduledWork {

  /**
   * Constructor
   */
  OptimizeTask(OptimizeWare owner, TimedIcon list, MovieFrame[] result) {
    this.owner = owner;
    this.list = list;
    this.result = result;
  }

  final OptimizeWare owner;
  final TimedIcon list;
  final MovieFrame[] result;
  
  @Override
  public void run() {
    MovieFrame working;
    if (owner.generalCheck.isChecked()) {
      boolean keepInvisible = !owner.removeInvisibleCheck.isChecked();
      boolean fillMatte = owner.cleanAlphaCheck.isChecked();
      // The first flag is always true; the next two come from the sub-toggles, and "remove
      // invisible" is negated into keepInvisible.
      working = optimize(owner.document.getPicture(), true, keepInvisible, fillMatte);
    } else {
      working = owner.document.getPicture().copy();
    }
      
    // optimize may give null; then the original is previewed and result[0] is cleared, which
    // disables Apply.
    if (working != null) {
      // apply repeat settings.
      working.setRepeatCount(3); 
        
      // crop?
      if (owner.cropCheck.isChecked()) {
        // trim may give null, and then the uncropped frame is kept.
        Pair pair = trim(working);
        if (pair != null) working = (MovieFrame) pair.getFirst();
      }
        
      // alpha reduct?
      if (owner.alphaCheck.isChecked()) {
        // The index is the bit count, from 0 to 8, by the order set up in OptimizeWare.
        int alphaBits = owner.alphaChoice.getSelectedIndex();
        AlphaReducer.reduceAlpha(working.getImage(), alphaBits);
      }
        
      // color reduct?
      if (owner.colorsCheck.isChecked()) {
        int index = owner.colorsChoice.getSelectedIndex();
          
        ColorPalette colorPalette = null;
        // the first 5 entries are fixed palettes, the rest are color counts
        if (index < 5) {
          switch (index) {
            case 0: colorPalette = ColorListPalette.blackWhite; break;
            case 1: colorPalette = ColorListPalette.colorSetB; break;
            case 2: colorPalette = ColorListPalette.colorSetA; break;
            case 3: colorPalette = BitPalette.rgb555; break;
            case 4: colorPalette = BitPalette.rgb565; break;
            default: throw new RuntimeBootException("Palette not implemented.");
          }
            
        } else {
          // For example, index 7 gives sampleSizes[2].
          int colors = ColorPalette.sampleSizes[index - 5];
            
          switch (owner.paletteChoice.getSelectedIndex()) {
            case 0 : colorPalette = ColorPalette.create(working.getImage(), colors); break;
            // Each algorithm here is limited to a colour-count range; outside it colorPalette
            // stays null and the fallback below picks one.
            case 1 : if (colors <= 256) colorPalette = MedianCutPalette.create50(working.getImage(), colors); break;
            case 2 : if (colors >= 256) colorPalette = OctreePalette.build(working.getImage(), colors); break;
            case 3 : if (colors <= 256) colorPalette = ColorTablePalette.build(working.getImage(), colors); break;
            default: throw new RuntimeBootException("Palette not implemented.");
          }
            
          // default?
          if (colorPalette == null) {
            if (colors < 256) {
              colorPalette = ColorTablePalette.build(working.getImage(), colors);
            } else {
              colorPalette = OctreePalette.build(working.getImage(), colors);
            }
          }
        }

        // then apply dither or remap?
        if (owner.ditherCheck.isChecked()) {
          DiffusionRemapper.remapDiffusedTo(working.getImage(), colorPalette);
        } else {
          PlainRemapper.remapTo(working.getImage(), colorPalette);
        }
      }
        
      // encode...
      PixelFormat encoding;
      // Index 0 is "automatic"; -1, meaning nothing is selected, also falls back to the bitmap's
      // own choice.
      if (owner.encodingChoice.getSelectedIndex() <= 0) {
        encoding = working.getImage().chooseEncoding();
      } else {
        encoding = PixelFormat.getAll()[owner.encodingChoice.getSelectedIndex() - 1];
        encoding.encode(working.getImage());
      }
        
      // create final movie file.
      Film movie = Film.create(working, Film.DEFAULT_INTERPOLATION, encoding);
        
      // update label displaying the total size in bytes...
      owner.bytesLabel.setText(PrefixFormatter.BINARY.formatRatio(movie.getData().length, 1L) + " [" + encoding + "]");
        
      // create document and display on image on right side...
      Work temp = Work.newInstance();
      temp.setPicture(movie.getFilmData(), owner.document.getScaling());
      this.list.setDelegate(temp);

      // Stores the encoded film data, not the working frame, so Apply commits exactly what was
      // measured and shown.
      this.result[0] = movie.getFilmData();
    } else {
      this.list.setDelegate(owner.document);

      this.result[0] = null;      
    }
  }

  /**
   * The general optimizations, done on a copy of the movie (null when it has no bitmap symbol):
   * without keepInvisible the cells showing no visible pixel are removed (from their layer too),
   * with fillMatte the invisible pixels are cleared to zero (clean alpha artifacts), and with pack
   * the cells' regions are packed into a new symbol, equal regions shared.
   */
  static MovieFrame optimize(MovieFrame source, boolean pack, boolean keepInvisible, boolean fillMatte) {
    MovieFrame movie = source.copy();
    Bitmap symbol = movie.getImage();
    if (symbol == null) {
      return null;
    }
    if (!keepInvisible) {
      for (int i = movie.getCellCount() - 1; i >= 0; i--) {
        Placement cell = movie.getCell(i);
        if ((cell.getWidth() <= 0) || (cell.getHeight() <= 0)
            || (symbol.subView(cell.getX0(), cell.getY0(), cell.getWidth(), cell.getHeight()).trimmedView() == null)) {
          Track track = movie.hasLayers() ? movie.getLayers().findKeyframe(cell) : null;
          if (track != null) {
            track.removeFrame(cell);
          } else {
            movie.removeFrameSilently(cell);
          }
        }
      }
    }
    if (fillMatte) {
      symbol.clearFaint();
    }
    if (pack) {
      movie.packFrames(true, false);
    }
    return movie;
  }

  /**
   * Crops the empty space around the cells: the movie's size becomes the box the cells are drawn
   * in and the cells move by the box's corner. Returns the movie (first) and the corner as a
   * Point2 (second), or null when there is nothing to crop (no cells, or the box fills the movie).
   */
  static Pair trim(MovieFrame movie) {
    if (movie.getCellCount() == 0) {
      return null;
    }
    int left = Integer.MAX_VALUE;
    int top = Integer.MAX_VALUE;
    int right = Integer.MIN_VALUE;
    int bottom = Integer.MIN_VALUE;
    for (int i = 0; i < movie.getCellCount(); i++) {
      Placement cell = movie.getCell(i);
      // a negative target size mirrors the cell: its box then lies left of (above) x1 (y1)
      int x1 = MathUtil.min(cell.getX1(), cell.getX1() + cell.getTargetWidth());
      int x2 = MathUtil.max(cell.getX1(), cell.getX1() + cell.getTargetWidth());
      int y1 = MathUtil.min(cell.getY1(), cell.getY1() + cell.getTargetHeight());
      int y2 = MathUtil.max(cell.getY1(), cell.getY1() + cell.getTargetHeight());
      left = MathUtil.min(left, x1);
      top = MathUtil.min(top, y1);
      right = MathUtil.max(right, x2);
      bottom = MathUtil.max(bottom, y2);
    }
    left = MathUtil.max(0, left);
    top = MathUtil.max(0, top);
    right = MathUtil.min(movie.getMovieWidth(), right);
    bottom = MathUtil.min(movie.getMovieHeight(), bottom);
    if ((right <= left) || (bottom <= top)
        || ((left == 0) && (top == 0) && (right == movie.getMovieWidth()) && (bottom == movie.getMovieHeight()))) {
      return null;
    }
    movie.setWidth(right - left);
    movie.setHeight(bottom - top);
    // move the cells by the box's corner (through the layers when the movie has them)
    if (movie.hasLayers()) {
      movie.getLayers().moveCells(-left, -top);
    } else {
      for (int i = 0; i < movie.getCellCount(); i++) {
        Placement cell = movie.getCell(i);
        movie.removeCell(cell);
        movie.insertCell(new Placement(cell.getStart(), cell.getLength(), cell.getX1() - left, cell.getY1() - top, cell.getTargetWidth(), cell.getTargetHeight(),
            cell.getX0(), cell.getY0(), cell.getWidth(), cell.getHeight(), cell.getColor(), cell.getSaturation(), cell.getFlags()), i);
      }
    }
    return new Pair(movie, Point2.of(left, top));
  }

}
