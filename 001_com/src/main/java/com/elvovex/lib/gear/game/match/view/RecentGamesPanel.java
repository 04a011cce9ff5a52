package com.elvovex.lib.gear.game.match.view;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.endeavor.BundleEntry;
import com.elvovex.lib.gear.endeavor.GameLoader;
import com.elvovex.lib.gear.endeavor.cache.Digest;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Lists the saved games of a loader's save folder, the most recently saved first, one button each
 * showing the save's map and state (its Digest: "Placeholder, Turn 3"); pressing one tells the
 * listener which save was picked. Written from its caller (the single
 * player menu).
 */
public class RecentGamesPanel extends WeightedLinearLayout {

	RecentGamesListener listener;

	public RecentGamesPanel(GameLoader loader) {
		super(Orientation.VERTICAL, 8);
		addChild(new TextValue(Messages.translate("loading[i18n]: loading") + "..."));
		loader.listGames(new RecentGamesCallback(this), loader.getFolderPath());
	}

	public RecentGamesPanel withListener(RecentGamesListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Replaces the content with one button per save, newest first.
	 */
	void showGames(BundleEntry[] entries) {
		removeAllChildren();
		BundleEntry[] sorted = entries.clone();
		java.util.Arrays.sort(sorted, new java.util.Comparator<BundleEntry>() {
			@Override
			public int compare(BundleEntry a, BundleEntry b) {
				return b.getDigest().getMetadata().compareTo(a.getDigest().getMetadata());
			}
		});
		for (int i = 0; i < sorted.length; i++) {
			Digest digest = (Digest) sorted[i].getDigest();
			Handle game = new Handle(digest.getDownloadInfo().getName() + ", " + digest.getStatusText());
			game.setListener(new RecentGameAction(this, sorted[i]));
			addChild(game);
		}
		if (sorted.length == 0) {
			addChild(new TextValue(Messages.translate("none[i18n]: none")));
		}
	}

}
