/*
 * Display wrapping an achievement panel, resolved from the default environment when none is given;
 * that panel serves as both its editor and its view host.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewHost;

public final class AchievementOverlay extends EditorDisplay {

	public AchievementOverlay() {
		this((AbstractAchievementPanel)Environment.DEFAULT.resolve(AbstractAchievementPanel.descriptor));
	}
	
	public AchievementOverlay(AbstractAchievementPanel panel) {
		super(panel);
	}
	
	public AbstractAchievementPanel getPanel() {
		return (AbstractAchievementPanel)super.getEditor();
	}
	
	@Override
	public EditorCore getEditor() {
		return getPanel();
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
