package com.elvovex.lib.gear.ware.draw;

import com.elvovex.lib.boot.bitmap.AbstractTiledSurface;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.Supplier;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.film.ProxyPicture;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.SignatureSet;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.ware.balloon2.Canvas;

/**
 * Class representing an artful work that can be rendered: an image, a movie, a movie clip or a
 * comic.
 */
public final class Work extends AbstractTiledSurface implements Supplier, Tile {
  public static final AbstractSerializer serializer = new WorkSerializer();
  public static final ByteSignature workType = ByteSignature.of("work", "work-of-art", 9);
  public static final SignatureSet workTypes = SignatureSet.of(new ByteSignature[] {workType});

  // type of media
  MediaKind type;

  // the comic pages (if any)
  Canvas comicPages;

  // the picture (if any)
  MovieFrame picture;
  ScaleMode scaling;

  // the clip (if any)
  Tune clip;
  int clipFrame;
  int clipPercent;

  // animation options
  boolean enabled; // playing or not

  // history
  CalendarTime settings; // when were settings last changed?
  CalendarTime settingsSnapshot; // when were settings snapshotted?

  // -- construct --

  Work() {
    // restrict access
  }

  // -- statics --

  /**
   * Creates a new empty work.
   */
  public static Work newInstance() {
    // Fields are set one by one rather than through the setters, because the setters compare
    // against the previous value and would skip defaults that equal it.
    Work result = new Work();
    result.type = null;
    result.comicPages = null;
    result.picture = null;
    result.scaling = null;
    result.clip = null;
    result.clipFrame = 0;
    result.clipPercent = 100;
    result.enabled = true;
    result.settings = CalendarTime.currentTime();
    // The snapshot is a separate copy so that later setNow() calls on settings leave the snapshot
    // untouched; both start out equal, so a new work counts as applied.
    result.settingsSnapshot = (CalendarTime) CalendarTime.serializer.copy(result.settings);
    return result;
  }

  // -- async --

  /**
   * Loads a work asynchronously. The listener is notified once loading is done.
   */
  public static ResultHolder loadAsync(LoadListener listener, Handle context) {
    ResultHolder result = new ResultHolder();
    Loader.loadBytes(new LoadCallback(result, listener, context), context);
    return result;
  }

  // -- main methods --

  /**
   * Clears the work leaving it in a blank state.
   */
  public Work reset() {
    // Setters are used here, not field writes, so that comic pages, picture and clip release their
    // retains when this work is currently locked.
    setComicPages((Canvas) null);
    setPicture((MovieFrame) null);
    setClip((Tune) null);
    setClipFrame(0);
    setClipPercent(100);
    setEnabled(true);
    this.settings.setNow();
    // The snapshot is set to the same instant as settings, so a reset work has no pending settings
    // change.
    this.settingsSnapshot.setTime(settings.getTime());
    // The type is cleared last because the setters above never look at it; a null type makes the
    // work an empty work for serialization.
    this.type = null;
    return this;
  }

  /**
   * Creates a blank image work with the given dimensions.
   */
  public Work createBlank(int width, int height) {
    return createBlank(width, height, ScaleSettings.DEFAULT);
  }

  /**
   * Creates a blank image work with the given dimensions.
   */
  public Work createBlank(int width, int height, ScaleMode scaling) {
    setComicPages((Canvas) null);
    // The blank picture is created at the requested size, so getWidth() and getHeight() report
    // these dimensions from now on.
    setPicture(MovieFrame.create(Bitmap.blank(width, height), width, height, true, 64), scaling);
    setClip((Tune) null);
    setClipFrame(0);
    setClipPercent(100);
    setEnabled(true);
    this.settings.setNow();
    this.settingsSnapshot.setTime(settings.getTime());
    this.type = MediaKind.IMAGE;
    return this;
  }

  /**
   * Copies a data from another work.
   */
  public Work copyFrom(Work copy) {
    // The comic pages, picture and clip are shared with the source work, not duplicated, so edits
    // to those objects show up in both works.
    this.setComicPages(copy.comicPages);
    this.setPicture(copy.picture, copy.scaling);
    this.setClip(copy.clip);
    this.setClipFrame(copy.clipFrame);
    this.setClipPercent(copy.clipPercent);
    this.setEnabled(copy.enabled);
    // Only the time values are copied, so this work keeps its own CalendarTime instances and stays
    // independent of the source's clocks.
    this.settings.setTime(copy.settings.getTime());
    this.settingsSnapshot.setTime(copy.settingsSnapshot.getTime());
    this.type = copy.type;
    return this;
  }

  /**
   * Passes the given offset on to the comic pages and the picture.
   */
  public void setOffset(int x, int y) {
    if (comicPages != null) {
      comicPages.setOffsetX(x);
      comicPages.setOffsetY(y);
    }
    if (picture != null) {
      picture.setOffsetX(x);
      picture.setOffsetY(y);
    }
  }

  /**
   * Resizes the canvas (ResizeCommand): the picture and the comic pages take the given width and
   * height; their content stays as it is.
   */
  public void setDimensions(int width, int height) {
    if (picture != null) {
      picture.setWidth(width);
      picture.setHeight(height);
    }
    if (comicPages != null) {
      comicPages.setWidth(width);
      comicPages.setHeight(height);
    }
  }

  /**
   * Mirrors the picture: left to right if flag, else top to bottom (MirrorCommand).
   */
  public void setSmoothing(boolean flag) {
    if (picture != null) {
      picture.flip(flag);
    }
  }

  /**
   * Returns true if this work is empty: it has no picture, or only a zero-sized one.
   */
  public boolean isEmpty() {
    if (picture != null) {
      if (!picture.isZeroSized()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Checks if the given type of media is applicable, i.e. allowed, given the current settings and
   * images set!
   */
  public boolean isTypeAllowed(MediaKind type) {
    // check supported combos:
    if (hasClip() && (type == MediaKind.MOVIE || type == MediaKind.IMAGE)) {
      // clip and movie or image is not supported!
      return false;
    }
    // A picture with padding cannot be held as a plain image.
    if (picture != null && picture.hasPadding() && type == MediaKind.IMAGE) {
      return false;
    }
    // Once the comic has at least one layer, switching to any other kind would drop those layers.
    if (comicPages != null && comicPages.getLayerCount() > 0 && type != MediaKind.COMIC) {
      // if the comic has pages, movie, image or movie clip are not allowed anymore!
      return false;
    }

    // everything else is allowed
    return true;
  }

  /**
   * Returns the type of media.
   */
  public MediaKind getType() {
    return type;
  }

  /**
   * Sets the type of the media kept in this work. The method only has an effect if the type of
   * work can be changed according to the rules (see type check in this class) and if the type
   * actually changes.
   *
   * @param newType the new type of media
   *
   * @see #setComic(Toon)
   * @see #setImage(Picture2)
   * @see #setMovie(Film)
   * @see #setMovieClip(Clip)
   */
  public void setType(MediaKind newType) {
    // check if possible AND if able to change
    if (newType != this.type && this.isTypeAllowed(newType)) {
      // switch type!

      // update pixel canvas?
      if (newType == MediaKind.COMIC) {
        // init...
        setComicPages(Canvas.create(getWidth(), getHeight()));
      } else {
        // clear...
        setComicPages((Canvas) null);
      }
      // This checks the old type, so leaving IMAGE resets the layer percent of the picture to 100;
      // this.picture is assumed non-null whenever the type is IMAGE.
      if (this.type == MediaKind.IMAGE) {
        // reset the layers
        this.picture.getLayers().setScale(100);
      }

      this.type = newType;
    }
  }

  /**
   * Returns the toon of the image for editing.
   */
  public Toon getComicData() {
    return buildComicData(false);
  }

  /**
   * With share set to true, the returned toon may reference this work's own picture instead of a
   * copy; the serializer uses this to avoid copying before writing.
   */
  Toon buildComicData(boolean share) {
    return Toon.create(buildMovieClip(share), this.comicPages);
  }

  /**
   * Returns the clip of the image for editing.
   */
  public Clip getMovieClip() {
    return buildMovieClip(false);
  }

  Clip buildMovieClip(boolean share) {
    // The shared path always keeps clip, frame and percent, whatever the enabled flag is.
    if (share) {
      return Clip.create(Picture2.fromPicture(buildMovie(share)), this.clip, this.clipFrame, (byte) this.clipPercent);
    }
    // fast path if not share
    if (this.enabled) {
      return Clip.create(buildPictureFile(share), this.clip, this.clipFrame, (byte) this.clipPercent);
    } else {
      // make clip with no mask and no offset
      return Clip.create(buildPictureFile(share), null, 0, (byte) 0);
    }
  }

  /**
   * Returns the movie of this work for editing.
   */
  public Film getMovie() {
    return buildMovie(false);
  }

  final Film buildMovie(boolean share) {
    // The picture must be non-null here; calling this on an empty work throws a
    // NullPointerException.
    return Film.create(share ? this.picture : this.picture.copy(), this.scaling);
  }

  /**
   * Returns the rendered or rendering artwork for usage or displaying.
   */
  public Picture2 getPictureFile() {
    return buildPictureFile(false);
  }

  /**
   * Returns the rendered artwork as pict file.
   */
  final Picture2 buildPictureFile(boolean share) {
    // Images and movies wrap the film directly; every other type, including null, is built through
    // buildMovie.
    if (this.type == MediaKind.IMAGE || this.type == MediaKind.MOVIE) {
      return Picture2.fromFilm(share ? this.picture : this.picture.copy(), this.scaling);
    } else {
      // movie clip, comic or no type: go through the movie
      return Picture2.fromPicture(buildMovie(share));
    }
  }

  /**
   * Returns the first frame of the picture as a bitmap so it may be shown immediately once the
   * animation starts.
   */
  public Bitmap getFirstFrame() {
    return getFrame(0);
  }

  /**
   * Returns the frame at the given time as a bitmap.
   */
  public Bitmap getFrame(long delta) {
    // The delta is narrowed to int, so times beyond Integer.MAX_VALUE wrap around.
    return this.picture.renderAt((int) delta);
  }

  /**
   * Sets a comic toon. The toon represents the type of work represented by this work. A toon lays
   * over the movie clip. The movie clip itself lays over the pict.
   */
  public void setComic(Toon toon) {
    setComicPages(toon.h());

    // The picture is set before the clip so that the clip's retain happens after the picture is
    // already in place.
    setPicture(toon.g().getPict().getFilm(), toon.g().getPict().getFormat());

    setClip(toon.g().getMask());
    setClipFrame(toon.g().getOffset());
    setClipPercent(toon.g().getAlpha());

    setEnabled(true);
    this.settings.setNow();
    this.settingsSnapshot.setTime(settings.getTime());

    // set type
    this.type = MediaKind.COMIC;
  }

  /**
   * Sets a movie clip. The movie clip lays over the pict.
   */
  public void setMovieClip(Clip clip) {
    setComicPages((Canvas) null); // no toon pages...

    setPicture(clip.getPict().getFilm(), clip.getPict().getFormat());

    setClip(clip.getMask());
    setClipFrame(clip.getOffset());
    setClipPercent(clip.getAlpha());

    setEnabled(true);
    this.settings.setNow();
    this.settingsSnapshot.setTime(settings.getTime());

    // set type
    this.type = MediaKind.MOVIE_CLIP;
  }

  /**
   * Sets a movie.
   */
  public void setMovie(Film pict) {
    setComicPages((Canvas) null); // no toon pages...

    // prevent proxy pictures from being set...
    if (pict instanceof ProxyPicture) {
      // Proxy films are rejected before anything except the comic pages has changed, so a failure
      // leaves only those pages cleared.
      throw new RuntimeBootException("Proxy films cannot be set.");
    }

    setPicture(pict.getFilmData(), pict.getFormat());

    setClip((Tune) null);
    setClipFrame(0);
    setClipPercent(100);

    setEnabled(true);
    this.settings.setNow();
    this.settingsSnapshot.setTime(settings.getTime());

    // set type
    this.type = MediaKind.MOVIE;

  }

  /**
   * Sets a single pict.
   */
  public void setImage(Picture2 pict) {
    // prevent proxy pictures from being set...
    if (pict instanceof ProxyPict) {
      // The proxy check comes before any state is changed, so a rejected pict leaves the work
      // untouched.
      throw new RuntimeBootException("Proxy picts cannot be set.");
    }

    setComicPages((Canvas) null); // no toon pages...

    setPicture(pict.getFilm(), pict.getFormat());

    setClip((Tune) null);
    setClipFrame(0);
    setClipPercent(100);

    setEnabled(true);
    this.settings.setNow();
    this.settingsSnapshot.setTime(settings.getTime());

    // set type
    this.type = MediaKind.IMAGE;

  }

  /**
   * Returns the comic pages of this work. This is null if this is not a comic work.
   */
  public Canvas getComicPages() {
    return this.comicPages;
  }

  /**
   * Sets the comic pages of this work. The comic pages are the top layer of the Work.
   */
  public void setComicPages(Canvas comicToonData) {
    // The retain count of the objects follows this work's own lock: the old pages are released
    // only while locked, and the new pages are retained only while locked. This keeps them
    // balanced with retain() and release().
    if (comicToonData != this.comicPages) {
      if (lockCount > 0) {
        if (this.comicPages != null) {
          this.comicPages.release();
        }
      }
      this.comicPages = comicToonData;
      if (lockCount > 0) {
        if (this.comicPages != null) {
          this.comicPages.retain();
        }
      }
    }
  }

  /**
   * Returns true if a picture is set.
   */
  public boolean hasPicture() {
    return picture != null;
  }

  /**
   * Returns the picture of this work or null if none is set.
   */
  public MovieFrame getPicture() {
    return this.picture;
  }

  /**
   * Sets the picture this work to apply. This is usually the time series of the pict work.
   */
  public void setPicture(MovieFrame pict) {
    setPicture(pict, null);
  }

  /**
   * Sets the picture this work to apply. This is usually the time series of the pict work.
   */
  public void setPicture(MovieFrame pict, ScaleMode scaling) {
    // A change in scaling alone also re-plays the same picture, so the release and playWith calls
    // stay paired.
    if (pict != this.picture || scaling != this.scaling) {
      if (lockCount > 0) {
        if (this.picture != null) {
          this.picture.release();
        }
      }

      // set scaling to default: is scaling is null, and
      // - if scaling not set, keep the old one, or
      // - if pict is first or scaling not set, use default
      if (scaling == null) {
        // A null scaling means keep the current scaling, or fall back to the default when there is
        // none.
        scaling = this.scaling;
      }
      if (scaling == null) {
        scaling = ScaleSettings.DEFAULT;
      }

      this.picture = pict;
      if (picture != null) {
        this.picture.enableLayers();
      }
      this.scaling = scaling;
      if (lockCount > 0) {
        if (this.picture != null) {
          // Pixelated rendering overrides the stored scaling for playback only; the stored scaling
          // stays unchanged.
          this.picture.playWith(pixelated ? ScaleMode.PIXELY : scaling, (Atlas) null);
        }
      }
    }
  }

  /**
   * Returns the scaling used for the pict, i.e. when rendering the pict this is the way the pict
   * should grow.
   */
  public ScaleMode getScaling() {
    return this.scaling;
  }

  /**
   * Sets the scaling used for the pict, i.e. when rendering the pict this is the way the pict
   * should grow.
   */
  public void setScaling(ScaleMode scaling) {
    if (scaling != this.scaling) {
      if (lockCount > 0) {
        if (this.picture != null) {
          this.picture.release();
        }
      }
      // A null scaling is stored as it is here, unlike in setPicture, which replaces null with the
      // default.
      this.scaling = scaling;
      if (lockCount > 0) {
        if (this.picture != null) {
          this.picture.playWith(pixelated ? ScaleMode.PIXELY : this.scaling, (Atlas) null);
        }
      }
    }
  }

  /**
   * Returns true if a clip is set.
   */
  public boolean hasClip() {
    return clip != null;
  }

  /**
   * Returns the clip of this work or null if none is set.
   */
  public Tune getClip() {
    return this.clip;
  }

  /**
   * Sets the clip of this work. Removing the clip resets the clip frame and percent.
   */
  public void setClip(Tune clip) {
    if (clip != this.clip) {
      if (lockCount > 0) {
        if (this.clip != null) {
          this.clip.release();
        }
      }
      this.clip = clip;
      // Removing the clip also restores frame 0 and percent 100, so a stale offset cannot carry
      // over to a later clip.
      if (this.clip == null) {
        this.clipFrame = 0;
        this.clipPercent = 100;
      }
      if (lockCount > 0) {
        if (this.clip != null) {
          this.clip.retain();
        }
      }
    }
  }

  /**
   * Returns the frame of the clip when t=0 to start the clip at specific frame.
   */
  public int getClipFrame() {
    return this.clipFrame;
  }

  /**
   * Sets the frame of the clip when t=0 to start the clip at specific frame. Negative frames become
   * 0.
   */
  public void setClipFrame(int f) {
    this.clipFrame = MathUtil.max(0, f);
  }

  /**
   * Returns the alpha value applied to the clip. When the alpha is zero, the clip must be regarded
   * as invisible.
   */
  public int getClipPercent() {
    return this.clipPercent;
  }

  /**
   * Sets the alpha value applied to the clip. The alpha is clamped between 0% and 100%.
   */
  public void setClipPercent(int percent) {
    // For example, 150 becomes 100 and -5 becomes 0, so the byte cast in buildMovieClip never
    // overflows.
    this.clipPercent = MathUtil.clamp(percent, 0, 100);
  }

  /**
   * Returns true if the animation is playing.
   */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Enables the animation.
   */
  public void setEnabled(boolean flag) {
    this.enabled = flag;
  }

  /**
   * Marks the settings snapshot as current.
   */
  public void applySettings() {
    this.settingsSnapshot.setNow();
  }

  /**
   * Pixel graphics are used for the renderer...
   */
  public void setPixelated() {
    this.pixelated = true;
  }

  private boolean pixelated = false; // whether to used pixel rendering or scaling by this image

  /**
   * Copies the work. The pixelated flag is preserved.
   */
  public Work copy() {
    // The pixelated flag is not written by the serializer, so it has to be carried over by hand.
    Work copy = (Work) serializer.copyWithEstimatedSize(this);
    if (this.pixelated) {
      copy.pixelated = true;
    }
    return copy;
  }

  // number of active retains
  private int lockCount = 0;

  // -- supplier implementation --

  @Override
  public Object get() {
    return this.copy();
  }

  // -- rectangular surface implementation --

  @Override
  public int getSize() {
    if (this.picture != null) {
      return this.picture.getLength();
    } else {
      return 0;
    }
  }

  // -- surface implementation --

  @Override
  public int getWidth() {
    if (this.picture != null) {
      return this.picture.getWidth();
    }
    if (this.comicPages != null) {
      return this.comicPages.getWidth();
    }
    return 0; // not set!
  }

  @Override
  public int getRowStride(int index) {
    if (this.picture != null) {
      return this.picture.getRowStride(index);
    }
    if (this.comicPages != null) {
      return this.comicPages.getRowStride(index);
    }
    return 0; // not set!
  }

  @Override
  public int getHeight() {
    if (this.picture != null) {
      return this.picture.getHeight();
    }
    if (this.comicPages != null) {
      return this.comicPages.getHeight();
    }
    return 0; // not set!
  }

  @Override
  public int getColumnStride(int index) {
    if (this.picture != null) {
      return this.picture.getColumnStride(index);
    }
    if (this.comicPages != null) {
      return this.comicPages.getColumnStride(index);
    }
    return 0; // not set!
  }

  // -- tiled surface implementation --

  @Override
  public void drawGrid(Painter painter, int fx, int fy, int fw, int fh, int tx, int ty, int tw, int th, long delta) {
    // Draw the (picture layer)
    if (this.picture != null) {
      this.picture.drawGrid(painter, fx, fy, fw, fh, tx, ty, tw, th, delta);
    }

    // Draw all the (comic layers)
    if (this.comicPages != null) {
      this.comicPages.drawGrid(painter, fx, fy, fw, fh, tx, ty, tw, th, delta);
    }
  }

  // -- tile implementation --

  @Override
  public void retain() {
    // Dependent objects are retained only on the first lock, so nested retains cost a single
    // retain on each of them.
    if (lockCount == 0) {
      if (this.comicPages != null) {
        this.comicPages.retain();
      }

      if (this.picture != null) {
        this.picture.playWith(pixelated ? ScaleMode.PIXELY : this.scaling, (Atlas) null);
      }

      if (this.clip != null) {
        this.clip.retain();
      }

    }
    lockCount++;
  }

  @Override
  public void release() {
    // Calls must be balanced with retain(); an extra release drives the count negative, and later
    // retains would then never re-acquire.
    lockCount--;
    if (lockCount == 0) {
      if (this.comicPages != null) {
        this.comicPages.release();
      }

      if (this.picture != null) {
        this.picture.release();
      }

      if (this.clip != null) {
        this.clip.release();
      }
    }
  }

}
