/*
 * Shows a table of player ratings that reloads itself on a timer. Each update() compares
 * nextUpdate with the current time and, once due, asks the PlayerSet to load users through an
 * EloLoadTask. updateRatings() fetches ratings and user details for a batch of users through one
 * RootLoader and a RatingCallback. refreshRankings() rebuilds the store rows from the four
 * per-user maps and schedules the next load. The maps and nextUpdate are package-visible, and the
 * task classes in this package edit them directly.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.core.util.Result;
import com.elvovex.lib.core.util.collection.IndexedMap;
import com.elvovex.lib.core.widget.table.TableModel;
import com.elvovex.lib.core.widget.table.TableView;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.model.category.Category;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.rank.Rating;
import com.elvovex.lib.gear.ware.rank.stats.RatingBounds;
import com.elvovex.lib.gear.ware.rank.adjust.EloLoadTask;
import com.elvovex.lib.gear.ware.rank.adjust.KickUserListener;

public class EloTable extends TableView {

	PlayerListener listener;

	private final PlayerSet players;
	private final Session context;

	/**
	 * These maps are keyed by user. refreshRankings() walks ratings by index, so a user missing
	 * from ratings gets no row even if the other maps hold it.
	 */
	final IndexedMap ratings;
	final IndexedMap ranks;
	final IndexedMap categories;
	final IndexedMap tiers;

	long nextUpdate;

	public EloTable(final Session context, final PlayerSet players) {
		this((TableStore)FACTORY.create(TableStore.TYPE), context, players);
	}

	public EloTable(final TableStore store, final Session context, final PlayerSet players) {
		super(store);
		this.context = context;
		this.players = players;
		ratings = new IndexedMap(256);
		ranks = new IndexedMap(256);
		categories = new IndexedMap(256);
		tiers = new IndexedMap(64);
		// MIN_VALUE makes the first update() call start a load at once.
		nextUpdate = Long.MIN_VALUE;
		store.setUserService(context.getClient().getUserService());
		store.setEvents(new KickUserListener(this, players)); // player changes (user kicked)
    }

	public TableStore getStore() {
		return (TableStore)super.getModel();
	}

	public EloTable setListener(final PlayerListener listener) {
		this.listener = listener;
		return this;
	}

	public static EloTable create(final PlayerSet players) {
		EloTable e = new EloTable(GameClient.current(), players);
		PlayerListener p = new PlayerNotifier();
		e.setListener(p);
		return e;
    }

	@Override
	public void update(Clock event) {
		super.render(event);

		// Setting nextUpdate to Long.MAX_VALUE before starting the load keeps later frames from
		// starting another one until refreshRankings() or EloLoadTask.onFail() sets a new time.
		if (nextUpdate < BootController.systemInfo.currentTime()) {
			nextUpdate = Long.MAX_VALUE;

			// refresh list...

			players.loadUsers(new EloLoadTask(this));
		}
	}

	void updateRatings(final KeyList users) {
		Result ur = new Result();
		Result ar = new Result();
		Result rr = new Result();

		RootLoader loader = RootLoader.create();
		context.getClient().getRatingService().load(loader.add(ur), players.getScope(), users);
		context.getClient().getRatingService().load(loader.add(ar), users);
		context.getClient().getUserService().loadDetails(loader.add(rr), users);
		// Each Result holder is registered with loader.add() before start() passes all three, with
		// the user list, to RatingCallback.
		loader.start(new RatingCallback(this, users, ur, ar, rr));
	}

	final void refreshRankings() {
		// This snapshot holds every loaded rating, so each user's bounds are computed against the
		// whole set.
		Rating[] ratings_ = new Rating[ratings.size()];
		for (int i = 0; i < ratings.size(); i++) {
			ratings_[i] = (Rating) ratings.getValue(i);
		}

		for (int i = 0; i < ratings.size(); i++) {
			UserId user = (UserId) ratings.getKey(i);
			Account account = (Account) ranks.get(user);
			Category category = (Category) categories.get(user);
			Account tier = (Account) tiers.get(user);
			Rating rating = (Rating) ratings.get(user);
			double lower = RatingBounds.lower(rating, ratings_);
			double upper = RatingBounds.upper(rating, ratings_);
			// isPlaying() and isAway() take no user, so every row gets the same two flags; only
			// the kicked flag is looked up per account.
			boolean playing = players.isPlaying();
			boolean away = players.isAway();
			boolean kicked = players.isKicked(account);

			getStore().put(account, category, tier, rating, lower, upper, playing, away, kicked);
		}

		getStore().update();
		// Rescheduling here replaces the MAX_VALUE block set in update(), so the next load starts
		// on the first update() at least 30000 later.
		nextUpdate = BootController.systemInfo.currentTime() + 30 * 1000; // 30 sec...
	}

	@Override
	public TableModel getContext() {
		return getStore();
	}

}
