package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Presenter that edits one plan (event): RoomSetup hands it the choices and reads the result.
 */
public abstract class EventPresenterBase extends ViewHost {

	/**
	 * Registry key of the presenter.
	 */
	public static final ViewKey FACTORY = new EventPresenterKey();

	protected EventPresenterBase(ViewCache context) {
		super(context);
	}

	public abstract void setCallback(EventPresenterCallback callback);

	public abstract void setAgents(Record[] wares);

	public abstract void setMembers(RoomInfo[] rooms);

	public abstract void setWares(Award[] awards);

	/**
	 * Fails with FullException when the entered values do not make a valid plan.
	 */
	public abstract Plan getResult() throws FullException;

	public abstract void setResult(Plan event);
}
