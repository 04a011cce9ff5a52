/*
 * Turns a loaded byte array into a Work by testing byte signatures in a fixed order, and decodes
 * the bytes as a plain bitmap when none of them match. Results never reach the listener directly:
 * onBytes and fail post a RecognizedTask or ErrorTask to BootController.systemInfo. Those tasks
 * reach the result holder, listener and context through this callback. succeed is the entry point
 * and casts its value to byte[] before parsing.
 */
package com.elvovex.lib.gear.ware.draw;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.ResultHolder;

class LoadCallback extends Callback {

  final ResultHolder result;
  final LoadListener listener;
  final Handle context;

  LoadCallback(ResultHolder result, LoadListener listener, Handle context) {
    this.result = result;
    this.listener = listener;
    this.context = context;
  }

  public void onBytes(byte[] bytes) {
    // Any exception from deserializing or parsing is caught below and posted as an ErrorTask, so
    // onBytes itself does not throw.
    try {
      Work drawing = null;
      ByteSignature type = null;

      // The first matching signature wins, so bytes that match several signatures are read as the
      // earliest format in this chain.
      if (Work.workType.matchesBytes(bytes)) { // check for work
        drawing = (Work) Work.serializer.deserialize(bytes);
        type = Work.workType;

      } else if (Toon.toonType.matchesBytes(bytes)) { // check for .toon
        drawing = Work.newInstance();
        drawing.setComic(Toon.fromBytes(bytes));
        type = Toon.toonType;

      } else if (Clip.TAG.matchesBytes(bytes)) { // check for .clip
        drawing = Work.newInstance();
        drawing.setMovieClip(Clip.fromBytes(bytes));
        type = Clip.TAG;

      } else if (Film.HEADER.matchesBytes(bytes)) { // check for .film
        drawing = Work.newInstance();
        drawing.setMovie(Film.fromBytes(bytes));
        type = Film.HEADER;

      } else if (Picture2.contentType.matchesBytes(bytes)) { // check for .pict
        drawing = Work.newInstance();
        drawing.setImage(Picture2.fromBytes(bytes));
        type = Picture2.contentType;

      } else {
        // as fallback, try to load the raw image format...
        Bitmap raw = BootController.contentLoader.decode(bytes); // null if not recognized
        // When the decoder returns null, drawing stays null and RecognizedTask then reports the
        // file type as not recognized.
        if (raw != null) {
          drawing = Work.newInstance();
          drawing.setImage(Picture2.fromImage(raw));

          // no type: the image was converted
        }
      }

      // Notify listener of loaded object...
      ByteSignature signature = type;
      // signature stays null for a decoded bitmap, so the listener can tell that no known format
      // matched.
      BootController.systemInfo.post(new RecognizedTask(this, drawing, signature));

    } catch (Exception ex) {
      // callback async
      fail(ex);
    }
  }

  @Override
  public void fail(Exception error) {
    // callback async
    BootController.systemInfo.post(new ErrorTask(this, error));
  }

  @Override
  public void succeed(Object value) {
    this.onBytes((byte[]) value);
  }

}
