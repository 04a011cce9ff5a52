/*
 * Reacts to pushes in the toolbar's scene list. It selects the template or a scenario in the
 * session, sets every toolbar button's mode to match the kind of row, then tells the toolbar's
 * listener. The row kind comes from EditorToolbar's isNothingSelected, isSceneSelected and
 * selectedIndex.
 */
package com.elrefen.app.ai.runner;

import com.elvovex.lib.text.glyph.TextMarkup;
import com.elvovex.lib.base.ui.scene.state.ButtonMode;
import com.elvovex.lib.ui.control.ToggleListener;

class SelectionListener implements ToggleListener
{
	final EditorToolbar toolbar;

	SelectionListener(EditorToolbar toolbar)
	{
		this.toolbar = toolbar;
	}

	@Override
	public void onToggle(int index, boolean pushed)
	{
		// Un-push events are ignored; only a newly pushed row changes state.
		if (pushed)
		{
			if (this.toolbar.isNothingSelected())
			{		
				// template
				this.toolbar.scenario.selectTemplate();
				
				// only new is supported; play-test, AI runner, copy/up/down/delete are not
				this.toolbar.playTestButton.setMode(ButtonMode.DISABLED);
				this.toolbar.aiRunnerButton.setMode(ButtonMode.DISABLED);
				this.toolbar.newButton.setMode(ButtonMode.ENABLED);
				this.toolbar.copyButton.setMode(ButtonMode.DISABLED);
				this.toolbar.upButton.setMode(ButtonMode.DISABLED);
				this.toolbar.downButton.setMode(ButtonMode.DISABLED);
				// Delete shows plain text while disabled and tinted text in both branches that
				// enable it.
				this.toolbar.deleteButton.setText("DEL");
				this.toolbar.deleteButton.setMode(ButtonMode.DISABLED);
				
				// notify listener
				this.toolbar.listener.onTemplateSelected();
			}
			else if (this.toolbar.isSceneSelected())
			{
				// generator: scenario index -1 (selectedIndex() of the generator row), which
				// refreshScenes maps back to row 1
				this.toolbar.scenario.selectScenario(this.toolbar.selectedIndex());
				
				// play-test and delete are supported; AI runner, new/copy/up/down are not
				this.toolbar.playTestButton.setMode(ButtonMode.ENABLED);
				this.toolbar.aiRunnerButton.setMode(ButtonMode.DISABLED);
				this.toolbar.newButton.setMode(ButtonMode.DISABLED);
				this.toolbar.copyButton.setMode(ButtonMode.DISABLED);
				this.toolbar.upButton.setMode(ButtonMode.DISABLED);
				this.toolbar.downButton.setMode(ButtonMode.DISABLED);
				this.toolbar.deleteButton.setText(TextMarkup.tint("DEL", 0xFFFFFF00));
				this.toolbar.deleteButton.setMode(ButtonMode.ENABLED);
				
				// notify listener
				this.toolbar.listener.onGeneratorSelected();
			}
			else
			{
				// one of the parts
				this.toolbar.scenario.selectScenario(this.toolbar.selectedIndex());
				
				// play-test, AI runner, new/copy/up/down/delete
				this.toolbar.playTestButton.setMode(ButtonMode.ENABLED);
				this.toolbar.aiRunnerButton.setMode(ButtonMode.ENABLED);
				// pos and length count rows after the template row. Take no generator and three
				// scenarios, so length is 3: row 1 gives pos 0, which turns up off and down on;
				// row 3 gives pos 2, which turns up on and down off. With a single scenario,
				// length is 1 and both stay off.
				int pos = this.toolbar.sceneList.getSelectedIndex() - 1;
				int length = this.toolbar.sceneList.getItemCount() - 1;
				this.toolbar.newButton.setMode(ButtonMode.ENABLED);
				this.toolbar.copyButton.setMode(ButtonMode.ENABLED);
				this.toolbar.upButton.setMode(length >= 2 && pos >= 1 ? ButtonMode.ENABLED : ButtonMode.DISABLED);
				this.toolbar.downButton.setMode(length >= 2 && pos < length-1 ? ButtonMode.ENABLED : ButtonMode.DISABLED);
				this.toolbar.deleteButton.setText(TextMarkup.tint("DEL", 0xFFFFFF00));
				// Button modes are all set before the listener is notified below.
				this.toolbar.deleteButton.setMode(ButtonMode.ENABLED);
				
				// notify listener
				this.toolbar.listener.onPartSelected(this.toolbar.selectedIndex());
			}
		}
	}
}
