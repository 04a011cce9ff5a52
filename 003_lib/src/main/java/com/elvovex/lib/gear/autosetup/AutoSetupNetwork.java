package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.plan.GameRef;
import com.elvovex.lib.gear.plan.QuickGame;
import com.elvovex.lib.gear.plan.TableRef;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.PlanRef;
import com.elvovex.lib.gear.event.template.exec.TemplateExecutor;
import com.elvovex.lib.loader.Serializer;

/**
 * The auto setup service: the network behind AutoSetupManager and AutoSetupPool. Forwards the
 * remote operations they use to its client.
 */
public final class AutoSetupNetwork extends CachedNetwork implements TemplateExecutor {

	public static final Service SETUP_KEY = new Service("autosetup");

	/**
	 * The setup manager, created on first use.
	 */
	private AutoSetupManager manager;

	private AutoSetupNetwork(UserManager host, AutoSetupOperations delegate) {
		super(host, delegate);
	}

	/**
	 * Looks up the rota registered under the auto setup service key.
	 */
	public static AutoSetupNetwork create(UserManager host, NetworkDiscovery discovery, Serializer session) {
		return create(host, discovery.getDiscovery().get(SETUP_KEY));
	}

	public static AutoSetupNetwork create(UserManager host, Rota rota) {
		return new AutoSetupNetwork(host, AutoSetupClient.create(rota, "autosetup", rota.getSalt(), host));
	}

	/**
	 * Shutdown hook of the network managers; nothing to release.
	 */
	public void dispose() {
		// nothing to do
	}

	@Override
	protected AutoSetupOperations getDelegate() {
		return (AutoSetupOperations)super.getDelegate();
	}

	/**
	 * The user logged in to, or null.
	 */
	public UserId getUserId() {
		return getAccount();
	}

	public void requestChanges(Callback callback) {
		getDelegate().requestChanges(callback);
	}

	public void loadPlans(Callback callback, long offset, long limit, Key2 since) {
		getDelegate().loadPlans(callback, offset, limit, since);
	}

	public void loadPlanSpaces(Callback callback, long offset, long limit, Key2 since) {
		getDelegate().loadPlanSpaces(callback, offset, limit, since);
	}

	public void loadRecords(Callback callback, long offset, long limit, Key2 since) {
		getDelegate().loadRecords(callback, offset, limit, since);
	}

	public PoolService getPoolService() {
		return getDelegate().getPoolService();
	}

	/**
	 * Creates a matchmaking pool client for the given time control filter and sort, rated through
	 * the session's app host, session and rank service; each call gives a new client.
	 */
	public AutoSetupPool createPool(TimeControl rankFilter, TimeControl rankSort, Session session) {
		AutoSetupPool pool = new AutoSetupPool(this);
		pool.configure(rankFilter, rankSort, session.getDelegate(), session.getListener(), session.getManager().getRanking());
		return pool;
	}

	/**
	 * Lazily creates the setup manager over the session's room games; repeated calls return the
	 * same instance.
	 */
	public AutoSetupManager forSession(Session session) {
		if (manager == null) {
			manager = new AutoSetupManager(this).setDataSource(session.getManager().getGames());
		}
		return manager;
	}

	/**
	 * Succeeds with a new GameRef for a game to be created.
	 */
	public void createGameRef(Callback callback) {
		getDelegate().createGameRef(callback);
	}

	/**
	 * Succeeds with Boolean.TRUE when the game is not stored yet.
	 */
	public void checkNew(Callback callback, GameRef game) {
		getDelegate().checkNew(callback, game);
	}

	public void insertGame(VoidCallback callback, QuickGame game) {
		getDelegate().insertGame(callback, game);
	}

	public void updateGame(VoidCallback callback, QuickGame game) {
		getDelegate().updateGame(callback, game);
	}

	public void deleteGame(VoidCallback callback, GameRef game) {
		getDelegate().deleteGame(callback, game);
	}

	/**
	 * Succeeds with a new TableRef for a record (template) to be created.
	 */
	public void createRecordRef(Callback callback) {
		getDelegate().createRecordRef(callback);
	}

	/**
	 * Applies a template: stores the record under its reference with the given owner and title.
	 */
	@Override
	public void apply(VoidCallback callback, TableRef ref, UserId owner, String title) {
		getDelegate().storeRecord(callback, ref, owner, title);
	}

	@Override
	public void delete(VoidCallback callback, TableRef ref) {
		getDelegate().deleteRecord(callback, ref);
	}

	/**
	 * Succeeds with a new PlanRef for a plan (event) to be created.
	 */
	public void createPlanRef(Callback callback) {
		getDelegate().createPlanRef(callback);
	}

	public void storePlan(VoidCallback callback, Plan plan) {
		getDelegate().storePlan(callback, plan);
	}

	public void deletePlan(VoidCallback callback, PlanRef plan) {
		getDelegate().deletePlan(callback, plan);
	}
}
