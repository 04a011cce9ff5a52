package com.brineno.app.screen;

/**
 * Whether the weather effects (and so their sounds) are on: they need shader support.
 */
final class WeatherSettings {

	final boolean enabled;

	WeatherSettings(boolean enabled) {
		this.enabled = enabled;
	}
}
