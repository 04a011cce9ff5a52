/*
 * Stand-in for the Discord game SDK (de.jcm.discordgamesdk), which no registry serves.
 * It connects to nothing: no Discord client is reached, no events are ever delivered.
 */
package de.jcm.discordgamesdk.activity;

import java.time.Instant;

public class Activity implements AutoCloseable {

	private final ActivityTimestamps timestamps = new ActivityTimestamps();
	private final ActivityAssets assets = new ActivityAssets();
	private final ActivityParty party = new ActivityParty();
	private final ActivitySecrets secrets = new ActivitySecrets();
	private String state;
	private String details;

	public ActivityTimestamps timestamps() {
		return timestamps;
	}

	public ActivityParty party() {
		return party;
	}

	public ActivitySecrets secrets() {
		return secrets;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setDetails(String details) {
		this.details = details;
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

	public static class ActivityParty {

		private String id;

		public void setID(String id) {
			this.id = id;
		}
	}

	public static class ActivitySecrets {

		private String joinSecret;
		private String spectateSecret;

		public void setJoinSecret(String joinSecret) {
			this.joinSecret = joinSecret;
		}

		public void setSpectateSecret(String spectateSecret) {
			this.spectateSecret = spectateSecret;
		}
	}

	public static class ActivityAssets {

		private String largeImage;

		public void setLargeImage(String largeImage) {
			this.largeImage = largeImage;
		}
	}
}
