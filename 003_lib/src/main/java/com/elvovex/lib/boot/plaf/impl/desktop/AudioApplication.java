package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.audio.Lwjgl3Audio;

class AudioApplication extends Lwjgl3Application {

	final Lwjgl3Audio audio;

	AudioApplication(ApplicationListener listener, Lwjgl3ApplicationConfiguration ApplicationConfiguration, Lwjgl3Audio audio) {
		// set before the super constructor, which already requests the audio
		this.audio = audio;
		// The assignment comes before super(...) because the superclass constructor calls
		// createAudio, which reads this field.
		super(listener, ApplicationConfiguration);
	}

	/**
	 * Returns the audio instance passed in rather than building one from config, so the
	 * application uses that instance.
	 */
	public Lwjgl3Audio createAudio(Lwjgl3ApplicationConfiguration config) {
		return this.audio;
	}

}
