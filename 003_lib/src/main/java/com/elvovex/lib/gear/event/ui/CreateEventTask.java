package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.competition.format.AwardConfig;
import com.elvovex.lib.gear.competition.format.EntryRestriction;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.Placeholder;
import com.elvovex.lib.gear.competition.format.SponsorConfig;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.PlanRef;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.ware.achievement.Award;

/**
 * Handles the result of creating a plan reference: opens the editor with an empty plan hosted by
 * the user, as CreateGameTask does for quick games. Both outcomes close the progress text.
 */
class CreateEventTask extends ThreadSafeCallback {

	final TextBlock progress;
	final EventResultListener listener;
	final Session ware;
	final Record[] schedules;
	final RoomInfo[] entries;
	final Award[] items;

	CreateEventTask(TextBlock progress, EventResultListener listener, Session ware, Record[] schedules, RoomInfo[] entries, Award[] items) {
		this.progress = progress;
		this.listener = listener;
		this.ware = ware;
		this.schedules = schedules;
		this.entries = entries;
		this.items = items;
	}

	@Override
	public void onSucceed(Object result) {
		PlanRef ref = (PlanRef) result;
		progress.refresh();
		// an empty plan: default rule (rated), enabled, minor event, no schedule yet
		Plan empty = Plan.create(
			ref,
			ware.getManager().getMessages().getAccount(),
			null,
			null,
			null,
			0,
			null,
			null,
			GameConfig.create(
				EntryRestriction.create(),
				AwardConfig.create().setRated(true),
				SponsorConfig.create(),
				Placeholder.create()
			),
			true,
			Plan.MINOR_EVENTS,
			null,
			null,
			null,
			0L
		);
		EventEditorLauncher.open(listener, ware, schedules, entries, items, empty, false);
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		Alerts.showError(e);
	}

}
