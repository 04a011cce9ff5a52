/*
 * Picks the sound for one piece event: an optional custom primary Tune, an optional alternate Tune
 * for foreground play, or a built-in SoundEffects default. A static table keeps one shared
 * instance per PieceEvent, which forType returns. retain and release keep a user count under lock.
 * The first retain starts the async loads, and the loader callbacks fill loaded and
 * loadedAlternate. The last release frees the primary clip and the Tunes.
 */
package com.brineno.app.data;

import com.brineno.app.game.music.SoundEffects;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.boot.base.display.audio.background.Background;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.RefCounted;

public final class PieceEffect implements RefCounted {

  public static final AbstractSerializer codec = new PieceEffectCodec();
  
  /**
   * Indexed by ordinal, so forType(type) returns the shared instance; these entries are created
   * with no Tunes.
   */
  private static final PieceEffect[] effects = new PieceEffect[PieceEvent.all().length];
  static {
    for (int i = 0; i < PieceEvent.all().length; i++) {
      effects[i] = PieceEffect.create(PieceEvent.all()[i]);
    }
  }
  
  PieceEvent type;
  Tune primary;
  Tune alternate;
  
  final Object lock = new Object();
  Background loaded;
  /**
   * Filled by AlternateEffectLoader; resolve reads it only when loaded is also present.
   */
  Background loadedAlternate;
  /**
   * Set by PrimaryEffectLoader.fail so resolve uses the built-in sound; cleared on a successful
   * load and on the last release.
   */
  boolean fallback;
  /**
   * Guarded by lock; the loader callbacks read it to decide whether to keep a result.
   */
  int users = 0;
  
  PieceEffect() {
  }
  
  public static PieceEffect create() {
    return create(null);
  }
  
  public static PieceEffect create(PieceEvent type) {
    return create(type, null, null);
  }
  
  public static PieceEffect create(PieceEvent type, Tune primary, Tune alternate) {
    PieceEffect effect = new PieceEffect();
    effect.setType(type);
    effect.setPrimary(primary);
    effect.setAlternate(alternate);
    effect.loaded = null;
    effect.fallback = false;
    return effect;
  }
  
  public static PieceEffect forType(PieceEvent type) {
    return effects[type.ordinal()];
  }
  
  public PieceEvent getType() {
    return type;
  }
  
  public void setType(PieceEvent type) {
    this.type = type;
  }
  
  public void setPrimary(Tune primary) {
    this.primary = primary;
  }
  
  public void setAlternate(Tune alternate) {
    this.alternate = alternate;
  }
  
  public void play() {
    play(false);
  }
  
  public void play(boolean foreground) {
    resolve(foreground).play();
  }
  
  /**
   * Order of choice: the loaded clip, then silence while a primary is still loading, then the
   * built-in sound for the type. Example: a primary that has not loaded and has not failed gives
   * NONE; after it fails, the SoundEffects clip for the type is returned.
   */
  private Background resolve(boolean foreground) {
    Background effect = loaded;
    if (effect != null) {
      if (foreground) {
        Background alt = loadedAlternate;
        // Foreground play prefers the alternate and falls back to the loaded primary.
        return (alt != null)? alt : effect;
      } else {
        return effect;
      }
    } else {
      if (primary != null && !fallback) {
        // custom effect still loading: stay silent until it is ready
        return Background.NONE;
      } else {
        switch (type) {
          case PIECE_CREATE: return SoundEffects.pieceCreate();
          case PIECE_REMOVE: return SoundEffects.pieceRemove();
          case PIECE_REVAMP: return SoundEffects.pieceRevamp();
          case PIECE_SELECT: return SoundEffects.pieceSelect();
          case PIECE_MOTION: return SoundEffects.pieceMotion();
          case PIECE_ATTACK: return SoundEffects.pieceAttack();
          case PIECE_COMBAT: return SoundEffects.pieceCombat();
          case PIECE_IMPACT: return SoundEffects.pieceImpact();
          case PIECE_DEFEAT: return SoundEffects.pieceDefeat();
          case PIECE_INVADE: return SoundEffects.pieceInvade();
          case PIECE_OUTPUT: return SoundEffects.pieceOutput();
        }
        throw new RuntimeBootException("Type not implemented: " + type);
      }
    }
  }
  
  @Override
  public void retain() {
    boolean init = false;
    synchronized (lock) {
      // Only the change from 0 to 1 sets init, so loading starts once per retained period. The
      // loads run outside the lock.
      if (users == 0) {
        users = 1;
        init = true;
      } else {
        users++;
      }
    }
    if (init) {
      if (primary != null) {
        // Each Tune retained here is released once in release() when the count returns to 0.
        primary.retain();
        primary.load(new PrimaryEffectLoader(this));
      }
      if (alternate != null) {
        alternate.retain();
        alternate.load(new AlternateEffectLoader(this));
      }
    }
  }
  
  @Override
  public void release() {
    boolean free = false;
    synchronized (lock) {
      users--;
      // Only a count reaching exactly 0 frees anything, and that work runs outside the lock.
      if (users == 0) {
        free = true;
      }
    }
    if (free) {
      if (loaded != null) {
        loaded.release();
        loaded = null;
      }
      fallback = false;
      if (primary != null) {
        primary.release();
      }
      if (alternate != null) {
        alternate.release();
      }
    }
  }
  
  public void stop() {
    // Tune has no member that drops the clips' encoded data, so there is nothing to drop here.
  }
  
}
