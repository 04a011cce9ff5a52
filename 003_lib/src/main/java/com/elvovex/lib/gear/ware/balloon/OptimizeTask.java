package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.PixelFormat;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.core.graphics.color.AlphaReduction;
import com.elvovex.lib.core.graphics.color.ClassicPalettes;
import com.elvovex.lib.core.graphics.color.ColorThiefPalette;
import com.elvovex.lib.core.graphics.color.Dither;
import com.elvovex.lib.core.graphics.color.FixedPalettes;
import com.elvovex.lib.colorthief.MedianCutPalette;
import com.elvovex.lib.colorthief.OctreePalette;
import com.elvovex.lib.core.graphics.color.Palette;
import com.elvovex.lib.core.graphics.color.Remap;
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
      working = owner.document.getPicture().optimize(true, keepInvisible, fillMatte);
    } else {
      working = MovieFrame.CODEC.copy(owner.document.getPicture());
    }
      
    // optimize may give null; then the original is previewed and result[0] is cleared, which
    // disables Apply.
    if (working != null) {
      // apply repeat settings.
      working.setRepeatCount(3); 
        
      // crop?
      if (owner.cropCheck.isChecked()) {
        // trim may give null, and then the uncropped frame is kept.
        Pair pair = working.trim();
        if (pair != null) working = (MovieFrame) pair.getFirst();
      }
        
      // alpha reduct?
      if (owner.alphaCheck.isChecked()) {
        // The index is the bit count, from 0 to 8, by the order set up in OptimizeWare.
        int alphaBits = owner.alphaChoice.getSelectedIndex();
        AlphaReduction.reduce(((Bitmap)working.getImage()), alphaBits);
      }
        
      // color reduct?
      if (owner.colorsCheck.isChecked()) {
        int index = owner.colorsChoice.getSelectedIndex();
          
        Palette colorPalette = null;
        // the first 5 entries are fixed palettes, the rest are color counts
        if (index < 5) {
          switch (index) {
            case 0: colorPalette = FixedPalettes.BLACK_WHITE; break;
            case 1: colorPalette = FixedPalettes.WEB; break;
            case 2: colorPalette = FixedPalettes.VB; break;
            case 3: colorPalette = ClassicPalettes.COLORS_15A; break;
            case 4: colorPalette = ClassicPalettes.COLORS_16; break;
            default: throw new RuntimeBootException("Palette not implemented.");
          }
            
        } else {
          // For example, index 7 gives COLOR_COUNTS[2].
          int colors = Palette.COLOR_COUNTS[index - 5];
            
          switch (owner.paletteChoice.getSelectedIndex()) {
            case 0 : colorPalette = Palette.create((Bitmap)working.getImage(), colors); break;
            // Each algorithm here is limited to a colour-count range; outside it colorPalette
            // stays null and the fallback below picks one.
            case 1 : if (colors <= 256) colorPalette = MedianCutPalette.create((Bitmap)working.getImage(), colors); break;
            case 2 : if (colors >= 256) colorPalette = OctreePalette.create((Bitmap)working.getImage(), colors); break;
            case 3 : if (colors <= 256) colorPalette = ColorThiefPalette.create((Bitmap)working.getImage(), colors); break;
            default: throw new RuntimeBootException("Palette not implemented.");
          }
            
          // default?
          if (colorPalette == null) {
            if (colors < 256) {
              colorPalette = ColorThiefPalette.create((Bitmap)working.getImage(), colors);
            } else {
              colorPalette = OctreePalette.create((Bitmap)working.getImage(), colors);
            }
          }
        }

        // then apply dither or remap?
        if (owner.ditherCheck.isChecked()) {
          Dither.remap(((Bitmap)working.getImage()), colorPalette);
        } else {
          Remap.remap(((Bitmap)working.getImage()), colorPalette);
        }
      }
        
      // encode...
      PixelFormat encoding;
      // Index 0 is "automatic"; -1, meaning nothing is selected, also falls back to the bitmap's
      // own choice.
      if (owner.encodingChoice.getSelectedIndex() <= 0) {
        encoding = ((Bitmap)working.getImage()).chooseEncoding();
      } else {
        encoding = PixelFormat.getAll()[owner.encodingChoice.getSelectedIndex() - 1];
        encoding.encode(((Bitmap)working.getImage()));
      }
        
      // create final movie file.
      Film movie = Film.create(working, Film.DEFAULT_INTERPOLATION, encoding);
        
      // update label displaying the total size in bytes...
      owner.bytesLabel.setText(PrefixFormatter.BINARY.formatRatio(movie.toBytes().length, 1L) + " [" + encoding + "]");
        
      // create document and display on image on right side...
      Work temp = Work.newInstance();
      temp.setPicture(movie.getFilmData(), owner.document.getScaling());
      this.list.setSurface(temp);

      // Stores the encoded film data, not the working frame, so Apply commits exactly what was
      // measured and shown.
      this.result[0] = movie.getFilmData();
    } else {
      this.list.setSurface(owner.document);

      this.result[0] = null;      
    }
  }    

}
