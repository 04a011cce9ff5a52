package com.elvovex.lib.gear.community;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.layout.view.Environment;
import com.elvovex.lib.base.layout.view.Environments;
import com.elvovex.lib.base.layout.widget.Component;
import com.elvovex.lib.base.layout.widget.container.Container;
import com.elvovex.lib.base.layout.widget.control.basic.Label;
import com.elvovex.lib.base.layout.widget.control.basic.LinkLabel;
import com.elvovex.lib.base.layout.widget.control.basic.Separator;
import com.elvovex.lib.base.online.community.links.CommunityLinks;
import com.elvovex.lib.text.Messages;

/**
 * Lists the community links, forums and Discord, each as a labelled row.
 */
public class ForumsPanel extends ForumsPanelBase {

	private Container content;
	
	public ForumsPanel() {
		this(Environments.DEFAULT);
	}
	
	public ForumsPanel(Environment environment) {
		super(environment);
		
		// Both URLs come from CommunityLinks, so changing the targets needs no change here.
		LinkLabel forumsLink = new LinkLabel(getSkin().getLinkStyle(), Messages.translate("Forums[i18n]: Forums"), CommunityLinks.getInstance().getForumsUrl());
		LinkLabel discordLink = new LinkLabel(getSkin().getLinkStyle(), Messages.translate("Discord[i18n]: Discord"), CommunityLinks.getInstance().getDiscordUrl());
		// The span pattern strings describe each child's sizing, one character per child: four for
		// each row, three for the column; they must match the child count.
		content = UiFactory.newSpannedColumn("...",
				UiFactory.newSpannedRow(".-..", 
						UiFactory.newCanvasWidth(8),
						UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new Label(getSkin().getLabelStyle(), Messages.translate("Discussions[i18n]: Discussions") + ":"))),
						UiFactory.newCellMiddleCenter(UiFactory.createInsets(forumsLink, 0, 0, 4, 4)),
						UiFactory.newCanvasWidth(8)),
				new Separator(getSkin().getSeparatorStyle()),
				UiFactory.newSpannedRow(".-..", 
						UiFactory.newCanvasWidth(8),				
						UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new Label(getSkin().getLabelStyle(), Messages.translate("ChatAndVoIP[i18n]: Chat & VoIP") + ":"))),
						UiFactory.newCellMiddleCenter(UiFactory.createInsets(discordLink, 0, 0, 4, 4)),
						UiFactory.newCanvasWidth(8)));
	}
	
	@Override
	public Component getContent() {
		return content;
	}
	
}
