package com.elvovex.lib.gear.settings;

/**
 * Options of the in-game chat overlay, shared by every game screen (a screen is built anew each
 * time its popup opens, so the options live here): auto-scroll of the chat pages, whether the
 * overlay is open, and the loading/low-detail state
 * the progress meter sets while content loads. Written from the screens that read and flip them.
 */
public final class ChatOverlayOptions {

	private static final ChatOverlayOptions instance = new ChatOverlayOptions();

	private boolean autoScroll = true;
	private boolean overlayOpen = false;
	private boolean loading = false;
	private boolean lowDetail = false;

	private ChatOverlayOptions() {
		// one shared instance
	}

	public static ChatOverlayOptions getInstance() {
		return instance;
	}

	public boolean isAutoScroll() {
		return autoScroll;
	}

	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
	}

	public boolean isOverlayOpen() {
		return overlayOpen;
	}

	public void setOverlayOpen(boolean open) {
		this.overlayOpen = open;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void setLowDetail(boolean lowDetail) {
		this.lowDetail = lowDetail;
	}

}
