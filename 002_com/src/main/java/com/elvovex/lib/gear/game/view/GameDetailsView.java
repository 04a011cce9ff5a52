/*
 * Builds the game-details popup content in a four-column grid. Each setGame call clears the grid
 * and, for a non-null game, adds the centred icon, a spacer and a scrolling column. The column
 * holds the bold translated name, a separator, the description and an optional website link row.
 * The link appears only when the game has one and the host config does not hide links. Passing
 * null leaves the grid empty.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.graphics.color.util.ColorMath;
import com.elvovex.lib.base.graphics.geom.axis.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.text.markup.StyledText;
import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.base.ui.present.ViewSystem;
import com.elvovex.lib.base.ui.present.ViewSystems;
import com.elvovex.lib.base.ui.screen.element.Element;
import com.elvovex.lib.base.ui.screen.element.layout.grid.GridPanel;
import com.elvovex.lib.ui.control.DirectionalPanel;
import com.elvovex.lib.base.ui.screen.element.widget.basic.LinkButton;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.document.view.TextView;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.gear.game.lobby.Game;

public class GameDetailsView extends GameDetailsBase {

	// --- Internal ---

	private GridPanel content;
	
	
	// --- Implementation ---
	
	/** Default constructor. */
	public GameDetailsView() {
		this(ViewSystems.DEFAULT);
	}
	
	/** Constructor with a custom system. */
	public GameDetailsView(ViewSystem system) {
		super(system);
		
		// create view
		content = Gui.grid(4);
	}

	@Override
	public Element getContent() {
		return content;
	}

	@Override
	public void setGame(Game settings) {
		// Clearing first lets setGame be called again without stacking the old content.
		content.clear();
		if (settings != null) {
			content.add(Gui.center(Gui.image(settings.getIcon())));
			
			content.add(Gui.spacer(3));
			LinkButton link = null;
			if (settings.getLink() != null) {
				// Both checks must pass; otherwise link stays null and the column gets two empty
				// placeholders instead of a separator and a link row.
				if (!AppHost.getInstance().getConfig().hidesLinks()) {
					link = new LinkButton(getSystem().linkStyle(), Messages.translate("gotoWebsite[i18n]: goto Website!"), settings.getLink());
				}
			}
			
			// The cast assumes labelStyle returns a TextView; the title's font colour is then
			// brightened by a factor of 1.25.
			TextView title = (TextView) getSystem().labelStyle();
			title.setFontColor(ColorMath.brighten(title.getFontColor(), 1.25f));
			content.addFill(Gui.scroll(Gui.column(".....",
					new TextFieldBase(title, StyledText.parse("{BOLD}" + Messages.translate(settings.getName()) + "{/BOLD}")),
					new DirectionalPanel(getSystem().separatorStyle(), Orientation.HORIZONTAL),
					Gui.leftAligned(new TextFieldBase(getSystem().labelStyle(), Messages.translate(settings.getDescription()))),
					(link != null ? new DirectionalPanel(getSystem().separatorStyle(), Orientation.HORIZONTAL) : Gui.empty()),
					(link != null ? 
					Gui.row("..", 
					Gui.leftAligned(new TextFieldBase(getSystem().labelStyle(), Messages.translate("Link[i18n]: Link") + ": ")), 
					link) 
					: Gui.empty())
			)));
		}
	}

}
