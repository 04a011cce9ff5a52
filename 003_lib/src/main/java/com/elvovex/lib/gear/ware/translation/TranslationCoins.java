package com.elvovex.lib.gear.ware.translation;

/**
 * The coin reward for translations: whether translators earn coins and how many coins one unit of
 * translated text earns. The store of the app provides it (Store.getCoinsInfo()); written from its
 * callers (TranslationPanel, PendingCoinsLabel).
 */
public final class TranslationCoins {

	private final boolean enabled;
	private final long coinsPerUnit;

	public TranslationCoins(boolean enabled, long coinsPerUnit) {
		this.enabled = enabled;
		this.coinsPerUnit = coinsPerUnit;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public long getCoinsPerUnit() {
		return coinsPerUnit;
	}

}
