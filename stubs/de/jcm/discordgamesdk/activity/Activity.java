/*
 * Stand-in for the Discord game SDK (de.jcm.discordgamesdk), which no registry serves.
 * It connects to nothing: no Discord client is reached, no events are ever delivered.
 */
package de.jcm.discordgamesdk.activity;

import java.time.Instant;

public class Activity implements AutoCloseable {

	private final ActivityTimestamps timestamps = new ActivityTimestamps();
	private final ActivityAssets assets = new ActivityAssets();

	public ActivityTimestamps timestamps() {
		return timestamps;
	}

	public ActivityAssets assets() {
		return assets;
	}

	@Override
	public void close() {
	}

	public static class ActivityTimestamps {

		private Instant start;

		public void setStart(Instant start) {
			this.start = start;
		}
	}

	public static class ActivityAssets {

		private String largeImage;

		public void setLargeImage(String largeImage) {
			this.largeImage = largeImage;
		}
	}
}
