package com.brineno.app.campaign;

import com.brineno.app.map.GameDate;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.ware.packinfo.PackSheet;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

/**
 * A dynamic summary for scenarios used in lists and details view.
 *
 */
public final class ScenarioSummary implements PackSheet {
	
	// our serializer
	public static final AbstractSerializer SERIALIZER = new ScenarioSummarySerializer();
	
	// data
	ByteValue creator;
	UserId owner;
	String name;
	String description;
	Picture2 icon;
	boolean featured;
	GameDate map;
	int nationCount;
	int cityCount;
	int teamCount;
	int provinceCount;
	
	// initializer
	ScenarioSummary() {		
	}

	// converts a scenario to a summary for listing and details
	static ScenarioSummary create(Scenario scenario, boolean iconOnly) {
		ScenarioSummary summary = new ScenarioSummary();
		summary.creator = scenario.getCreator();
		summary.owner = scenario.getOwner();
		summary.name = scenario.getName();
		summary.description = scenario.getDescription();
		// The icon is copied only when iconOnly is true; otherwise the summary holds no picture.
		summary.icon = iconOnly ? scenario.getIcon() : null;
		// Featured mirrors whether the game is active, and isReadOnly reports it.
		summary.featured = scenario.getGame().isActive();
		summary.map = scenario.getGame().getTiles().getDate();
		// The counts come from world queries whose names differ from the fields: cityCount gets
		// countPlayersWithFlag, teamCount gets getProvince2Total (the teams), provinceCount gets
		// countActiveProvince2.
		summary.nationCount = scenario.getGame().count();
		summary.cityCount = scenario.getGame().countPlayersWithFlag();
		summary.teamCount = scenario.getGame().getProvince2Total();
		summary.provinceCount = scenario.getGame().countActiveProvince2();
		return summary;
	}

	/**
	 * The creator of the scenario.
	 */
	@Override
	public ByteValue getSource() {
		return this.creator;
	}

	/**
	 * The name of the scenario.
	 */
	@Override
	public String getTitle() {
		return this.name;
	}

	/**
	 * The description of the scenario.
	 */
	@Override
	public String getDescription() {
		return this.description;
	}

	/**
	 * The picture of the scenario.
	 */
	@Override
	public Picture2 getModified() {
		return this.icon;
	}
	
	@Override
	public void setSink(ProxyPict sink) {
		// A loaded bitmap replaces the icon held as the picture source.
		this.icon = sink;
	}

	// deleted/invisible/locked
	
	@Override
	public boolean isDeleted() {
		return false;
	}

	@Override
	public boolean isHidden() {
		return false;
	}

	@Override
	public boolean isReadOnly() {
		return this.featured;
	}

	// additional infos
	
	@Override
	public String getFileName() {
		// The teams part shows only when teamCount is above zero, e.g. "Nations: 5" or "Nations:
		// 5, Teams: 2".
		return Messages.translate("Nations[i18n]: Nations") + ": " + this.getNations() + (this.getTeams() > 0 ? ", " + Messages.translate("Teams[i18n]: Teams") + ": " + this.getTeams() : "");
	}

	public int getNations() {
		return this.nationCount;
	}

	public int getTeams() {
		return this.teamCount;
	}

	public Object getKey() {
		return this.getSource();
	}

}
