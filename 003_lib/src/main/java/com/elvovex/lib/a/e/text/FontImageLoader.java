/*
 * Second stage of a font load: it receives the parsed font metadata, finds the PNG image beside
 * the font file and starts loading it with settings chosen by the font's genre. Progress 0.5 is
 * reported to the parent first. The image arrives either as raw bytes or as a decoded image, and
 * each path's callback stores the MonospacedFont in the shared result holder and reports to the
 * parent.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.Callback;

class FontImageLoader extends Callback {

  final Callback parent;
  final Path file;
  final Atlas mask;
  final ResultHolder result;

  FontImageLoader(Callback parent, Path file, Atlas mask, ResultHolder result) {
    this.parent = parent;
    this.file = file;
    this.mask = mask;
    this.result = result;
  }

  public void loadImage(BitmapFont font) {
    try {
      parent.update(0.5f);
      // The image name is the font file's name up to its dot plus ".png", in the same folder; for
      // example "arial.fnt" becomes "arial.png".
      final Path image = file.getParent().getChild(file.getName().substring(0,
          StringUtil2.indexOfOrEnd((CharSequence) file.getName(), '.')) + "." + "png");
      final ScaleMode scaleType;
      boolean inject = true;
      final Atlas atlas;
      // Smooth and pixel genres use the given mask and inject it; the SDF genres scale smoothly
      // with no atlas and no injection. Any other genre throws, and the catch below sends that to
      // the parent.
      switch (font.genre) {
      case SMOOTH:
        scaleType = ScaleMode.SMOOTH;
        atlas = mask;
        break;
      case PIXELY:
        scaleType = ScaleMode.PIXELY;
        atlas = mask;
        break;
      case SMOOTH_SDF_MULTI:
      case SMOOTH_SDF_DENSE:
      case SMOOTH_SDF:
        scaleType = ScaleMode.SMOOTH;
        atlas = null;
        inject = false;
        break;
      default:
        throw new RuntimeBootException("Image type not implemented: " + font.genre);
      }
      // Only in a browser and only for an image named exactly "txt.png" are raw bytes fetched and
      // decoded; every other case uses the content loader's image load.
      if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.BROWSER
          && "txt.png".equals(image.getName())) {
        Loader.loadBytes(new FontBytesCallback(this, font, scaleType, atlas, inject), image);
      } else {
        BootController.contentLoader.loadImage(new FontImageCallback(this, font), image, scaleType, atlas, inject);
      }
    } catch (Exception e) {
      parent.fail(e);
    }
  }

  @Override
  public void fail(Exception e) {
    parent.fail(e);
  }

  @Override
  public void succeed(Object o) {
    loadImage((BitmapFont) o);
  }
}
