package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.audio.Lwjgl3Audio;

class AudioApplication extends Lwjgl3Application {

	// the super constructor already requests the audio (and runs the main loop), before this
	// class's fields are set, so the instance is handed over through this thread-local
	private static final ThreadLocal<Lwjgl3Audio> pendingAudio = new ThreadLocal<Lwjgl3Audio>();

	final Lwjgl3Audio audio;

	AudioApplication(ApplicationListener listener, Lwjgl3ApplicationConfiguration ApplicationConfiguration, Lwjgl3Audio audio) {
		super(listener, withAudio(ApplicationConfiguration, audio));
		this.audio = audio;
	}

	private static Lwjgl3ApplicationConfiguration withAudio(Lwjgl3ApplicationConfiguration config, Lwjgl3Audio audio) {
		pendingAudio.set(audio);
		return config;
	}

	/**
	 * Returns the audio instance passed in rather than building one from config, so the
	 * application uses that instance.
	 */
	public Lwjgl3Audio createAudio(Lwjgl3ApplicationConfiguration config) {
		if (this.audio != null) return this.audio;
		Lwjgl3Audio audio = pendingAudio.get();
		pendingAudio.remove();
		return audio;
	}

}
