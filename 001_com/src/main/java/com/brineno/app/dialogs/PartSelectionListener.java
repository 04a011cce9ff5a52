/*
 * Reacts to selection changes in the scenario panel's part list. It updates the editor's scenario
 * selection and the enabled state of the panel's handles, then notifies the panel's listener. Row
 * 0 is the common template and row n ≥ 1 is scenario n − 1.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.ChangeListener;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.text.StringUtil;

class PartSelectionListener implements ChangeListener {
	
	final ScenarioEditorPanel panel;

	PartSelectionListener(ScenarioEditorPanel panel) {
		this.panel = panel; 
	}

	@Override
	public void changed() {
		// A negative index means no row is selected, for example after the list is cleared;
		// nothing changes then.
		if (panel.itemList.getSelectedIndex() >= 0) {
			if (panel.isAtTop()) {
				// if at top, enable only "NW+"
				panel.game.clearScenarioSelection();
				panel.playTestButton.receiveEvent(Enablement.DISABLED);
				panel.aiRunnerButton.receiveEvent(Enablement.DISABLED);
				panel.nwButton.receiveEvent(Enablement.ENABLED);
				panel.cpButton.receiveEvent(Enablement.DISABLED);
				panel.upButton.receiveEvent(Enablement.DISABLED);
				panel.downButton.receiveEvent(Enablement.DISABLED);
		        panel.deleteButton.setSequence("DEL");
				panel.deleteButton.receiveEvent(Enablement.DISABLED);
				
				// reset the panel
				panel.listener.onReset();
			} else {
				// select the scenario
				panel.game.selectScenario(panel.getSelectedIndex());
				panel.playTestButton.receiveEvent(Enablement.ENABLED);
				panel.aiRunnerButton.receiveEvent(Enablement.ENABLED);

				// update the part buttons for all but the first part (common template)
				int index = panel.itemList.getSelectedIndex() - 1; // first part is common part
				int count = panel.itemList.getItemCount() - 1; // excluding the common part
				panel.nwButton.receiveEvent(Enablement.ENABLED);
				panel.cpButton.receiveEvent(Enablement.ENABLED);
				// With three scenarios (count 3): index 0 disables up, index 1 enables both up and
				// down, index 2 disables down. With a single scenario, up and down both stay
				// disabled.
				panel.upButton.receiveEvent(count >= 2 && index >= 1 ? Enablement.ENABLED : Enablement.DISABLED);
				panel.downButton.receiveEvent(count >= 2 && index < count - 1 ? Enablement.ENABLED : Enablement.DISABLED);
		        // While a scenario is selected the delete label carries tint markup; on the
		        // template row it is plain "DEL".
		        panel.deleteButton.setSequence(StringUtil.format("{TINT:" + ArgbColors.toHexString(-256) + "}DEL{/TINT}"));
				panel.deleteButton.receiveEvent(Enablement.ENABLED);

				// open the content dialog
				panel.listener.onPartSelected(panel.getSelectedIndex());
			}
		}
	}

}
