package com.brineno.app.game.music;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.api.media.audio.sound.AbstractSound;
import com.elvovex.lib.boot.base.display.audio.background.Background;

/**
 * The built-in piece sounds, played when a piece look has no clip of its own. They are the
 * generic piece sounds the game screen loads into Music2's effect slots (AssetLoader reads
 * tile select, target, then create, remove, revamp, select, motion, attack, combat, impact,
 * defeat, invade and output; SettingsBinder stores them in effect01 onwards).
 */
public final class SoundEffects {

	private SoundEffects() {
	}

	public static Background pieceCreate() {
		return wrap(Music2.getEffect03());
	}

	public static Background pieceRemove() {
		return wrap(Music2.getEffect04());
	}

	public static Background pieceRevamp() {
		return wrap(Music2.getEffect05());
	}

	public static Background pieceSelect() {
		return wrap(Music2.getEffect06());
	}

	public static Background pieceMotion() {
		return wrap(Music2.getEffect07());
	}

	public static Background pieceAttack() {
		return wrap(Music2.getEffect08());
	}

	public static Background pieceCombat() {
		return wrap(Music2.getEffect09());
	}

	public static Background pieceImpact() {
		return wrap(Music2.getEffect10());
	}

	public static Background pieceDefeat() {
		return wrap(Music2.getEffect11());
	}

	public static Background pieceInvade() {
		return wrap(Music2.getEffect12());
	}

	public static Background pieceOutput() {
		return wrap(Music2.getEffect13());
	}

	/** A sound not loaded yet (the game screen's assets still loading) plays nothing. */
	private static Background wrap(AbstractSound sound) {
		return (sound != null) ? new LoadedSound(sound) : Background.NONE;
	}

	/** Plays one of the loaded effect sounds; the slot keeps ownership, so retain/release count on it. */
	private static final class LoadedSound implements Background {

		private final AbstractSound sound;

		LoadedSound(AbstractSound sound) {
			this.sound = sound;
		}

		@Override
		public float getVolume() {
			return sound.getVolume();
		}

		@Override
		public void setVolume(float volume) {
			sound.setVolume(volume);
		}

		@Override
		public void play() {
			sound.play();
		}

		@Override
		public void retain() {
			sound.retain();
		}

		@Override
		public void release() {
			sound.release();
		}
	}
}
