package com.elvovex.lib.gear.logs;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.network.manager.info.ServerInfo;

/**
 * Two-row status grid of a server (version, API flag, uptime, sessions, last contact, memory, CPU,
 * disk and RAID), refreshed from the server every 10 seconds by its ServerUpdateTask chain.
 * Written from its callers (ServerStatusComponentBinding, ServerUpdateTask, ServerUpdateCallback,
 * ServerStatusUpdater), laid out after the status detail panel of the other part's copy.
 */
public class InfoElement extends ServerStatusComponent {

	ServerInfo config;
	/**
	 * Time of the next fetch: MIN_VALUE means at once, MAX_VALUE means a fetch is in flight.
	 */
	long lastUpdate;

	private final WeightedLinearLayout view;
	final TextValue vValue;
	final TextValue xValue;
	final TextValue upValue;
	final TextValue infoValue;
	final TextValue edtValue;
	final TextValue rValue;
	final TextValue cpuValue;
	final TextValue dValue;
	final TextValue raidValue;

	public InfoElement() {
		this(Environment.DEFAULT);
	}

	public InfoElement(ViewCache parent) {
		super(parent);
		view = new ServerUpdateTask(this, 4);
		vValue = new TextValue(getContext().getTicker());
		xValue = new TextValue(getContext().getTicker());
		upValue = new TextValue(getContext().getTicker());
		infoValue = new TextValue(getContext().getTicker());
		edtValue = new TextValue(getContext().getTicker());
		rValue = new TextValue(getContext().getTicker());
		cpuValue = new TextValue(getContext().getTicker());
		dValue = new TextValue(getContext().getTicker());
		raidValue = new TextValue(getContext().getTicker());

		// first row: sessions, memory, uptime and CPU
		view.addChild(UiFactory.newSpannedRow("-........",
				UiFactory.newCanvas(),
				caption("Info: "), UiFactory.newRelativeWidth(infoValue, 70),
				caption("R: "), UiFactory.newRelativeWidth(rValue, 130),
				caption("up: "), UiFactory.newRelativeWidth(upValue, 60),
				caption("CPU: "), cpuValue));

		// second row: version, API flag, last contact, disk and RAID
		view.addChild(UiFactory.newSpannedRow(".-.........",
				caption("V: "), vValue, UiFactory.newCanvasWidth(10),
				xValue, UiFactory.newCanvasWidth(10),
				caption("E (dt): "), UiFactory.newRelativeWidth(edtValue, 70),
				caption("D: "), UiFactory.newRelativeWidth(dValue, 130),
				caption("RAID: "), raidValue));
	}

	private TextValue caption(String text) {
		return new TextValue(getContext().getTicker(), text);
	}

	@Override
	public Component getView() {
		return view;
	}

	@Override
	public void update(ServerInfo status) {
		// Same server does nothing; a new one resets every field to "..." and forces a fetch.
		if (config != status) {
			config = status;
			lastUpdate = Long.MIN_VALUE;
			vValue.setText("...");
			xValue.setText("...");
			upValue.setText("...");
			infoValue.setText("...");
			edtValue.setText("...");
			rValue.setText("...");
			cpuValue.setText("...");
			dValue.setText("...");
			raidValue.setText("...");
		}
	}

}
