package com.brineno.app.ui.dialog;

import java.util.ArrayList;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.World;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.app.ui.dropdown.ChangeListener;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * The nation screen's research list: every available invention of the world, one button each,
 * those the filtered nation has neither researched nor can research yet shown disabled; a pick is
 * passed to the listener. Its caller (ResearchPage) puts it in a scroll box. Written from its
 * callers (ResearchPage, ResearchListener).
 */
public class LevelTreePanel extends ButtonGroup implements ChangeListener {
	private final GameSession game;
	private final LevelSelectListener listener;
	private final ArrayList<BuildingType> levels = new ArrayList<BuildingType>();
	/** True while the list is rebuilt, so the rebuild's own selection changes are not reported. */
	private boolean rebuilding;

	public LevelTreePanel(GameSession game, LevelSelectListener listener) {
		this.game = game;
		this.listener = listener;
		setChangeListener(this);
	}

	/**
	 * Lists the inventions as seen by the nation (none for null); the selection is cleared.
	 */
	public void setFilter(Player nation) {
		rebuilding = true;
		levels.clear();
		clearItems();
		World world = (World) game.getWorld();
		if (world != null && nation != null) {
			for (int i = 0; i < world.getInventCount(); i++) {
				BuildingType level = world.getInvent(i);
				if (level.isAvailable()) {
					levels.add(level);
					addItem(level.toString());
					if (!nation.hasResearched(level) && !nation.canResearch(world, level)) {
						setItemState(levels.size() - 1, Enablement.DISABLED);
					}
				}
			}
		}
		rebuilding = false;
	}

	@Override
	public void changed() {
		if (rebuilding) return;
		int index = getSelectedIndex();
		if (index >= 0) {
			listener.onLevelSelected(levels.get(index));
		}
	}
}
