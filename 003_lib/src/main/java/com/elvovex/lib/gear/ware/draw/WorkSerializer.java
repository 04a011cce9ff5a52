/*
 * Writes a Work as a signature, its media kind, a payload chosen by that kind, the enabled flag
 * and two timestamps, and reads them back in that same order. Writing builds the payload through
 * the Work build methods with share set to true, so the picture itself rather than a copy reaches
 * the writer. Reading assigns fields directly instead of calling setters, so no retain, release or
 * clamping happens on the way in.
 */
package com.elvovex.lib.gear.ware.draw;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.locale.clock.CalendarTime;

class WorkSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeWork(OpWriter g, Work o) throws IoException {
    // readWork rejects the stream when the bytes read back differ from this signature.
    g.writeBytes2(Work.workType.getBytes()); // the signature

    // A null kind is written with no payload and read back as an empty work.
    MediaKind.codec.write(g, o.type);
    if (o.type != null) {
      switch (o.type) {
        case IMAGE:
          Picture2.serializer.write(g, o.buildPictureFile(true)); // share
          break;
        case MOVIE:
          Film.CODEC.write(g, o.buildMovie(true)); // share
          break;
        case MOVIE_CLIP:
          Clip.TYPE.write(g, o.buildMovieClip(true));
          break;
        case COMIC:
          Toon.serializer.write(g, o.buildComicData(true));// share
          break;
        default:
          throw new IoException("Type not implemented: " + o.type);
      }
    }

    g.writeBoolean(o.enabled);

    // write settings
    CalendarTime.serializer.write(g, o.settings);
    CalendarTime.serializer.write(g, o.settingsSnapshot);
  }

  protected Work readWork(OpReader c, int version) throws IoException {
    // check the signature
    if (!ArrayUtil.bytesEqual(c.readBytes(), Work.workType.getBytes())) {
      throw new IoException("Signature does not match .work.");
    }

    // read animation information
    Work o = new Work();

    o.type = (MediaKind) MediaKind.codec.read(c);
    if (o.type != null) {
      switch (o.type) {
        case IMAGE:
          Picture2 imageFile = (Picture2) Picture2.serializer.read(c);

          // transfer all to work
          o.comicPages = null;
          o.picture = imageFile.getFilm();
          // Only this case calls enableLayers on the read picture, which setPicture would
          // otherwise do.
          o.picture.enableLayers();
          o.scaling = imageFile.getFormat();

          o.clip = null;
          o.clipFrame = 0;
          o.clipPercent = 100;
          break;
        case MOVIE:
          Film movie = (Film) Film.CODEC.read(c);

          // transfer all to work
          o.comicPages = null;
          o.picture = movie.getFilmData();
          o.scaling = movie.getFormat();

          o.clip = null;
          o.clipFrame = 0;
          o.clipPercent = 100;
          break;
        case MOVIE_CLIP:
          Clip movieClip = (Clip) Clip.TYPE.read(c);

          // transfer all to work
          o.comicPages = null;
          o.picture = movieClip.getPict().getFilm();
          o.scaling = movieClip.getPict().getFormat();

          // Clip, frame and percent come straight from the stored clip; setClipFrame and
          // setClipPercent are bypassed, so these values are not clamped here.
          o.clip = movieClip.getMask();
          o.clipFrame = movieClip.getOffset();
          o.clipPercent = movieClip.getAlpha();
          break;
        case COMIC:
          Toon toon = (Toon) Toon.serializer.read(c);

          // transfer all to work
          o.comicPages = toon.h();

          o.picture = toon.g().getPict().getFilm();
          o.scaling = toon.g().getPict().getFormat();

          o.clip = toon.g().getMask();
          o.clipFrame = toon.g().getOffset();
          o.clipPercent = toon.g().getAlpha();
          break;
        default:
          // Reached for any kind other than the four handled above, and it ends the read with an
          // IoException.
          throw new IoException("Type not implemented: " + o.type);
      }
    } else {
      // empty work
      o.comicPages = null;
      o.picture = null;
      o.scaling = null;

      o.clip = null;
      o.clipFrame = 0;
      o.clipPercent = 100;

    }

    o.enabled = c.readBoolean();

    o.settings = (CalendarTime) CalendarTime.serializer.read(c);
    // The timestamps must be read in the order writeWork wrote them, settings first.
    o.settingsSnapshot = (CalendarTime) CalendarTime.serializer.read(c);

    return o;
  }

  @Override
  protected Object readBody(OpReader c, int version) throws IoException { // from byte-to-object
    return readWork(c, version);
  }

  @Override
  protected void writeBody(OpWriter g, Object o) throws IoException {
    writeWork(g, (Work) o);
  }

}
