/*
 * Builds a static panel for a user who is not in the streaming group. It explains what the group
 * offers and how to ask for access, then shows two action rows: one to watch public games and one
 * to list all games. The constructor puts everything into the content layout, which getView
 * returns. The two row handles pass their clicks to ShowPublicAction and ShowPrivateAction, each
 * given this view.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.lifecycle.ListNumbering;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class StreamingMembershipView extends ChatPanel {

	Session context;

	/**
	 * Field initializers run after the superclass constructor, so getContext() is usable here and
	 * content exists before the constructor body adds children.
	 */
	private final FlexLayout content = new FlexLayout(getContext().getIconSet(), 4, new MinSizeWrap(600));

	public StreamingMembershipView() {
		this(Environment.DEFAULT);
	}

	public StreamingMembershipView(ViewCache environment) {
		super(environment);

		RichText text = RichText.create(4);
    	text.addBold(Messages.translate("StreamingMembership[i18n]: Streaming Membership"));

    	text.addText(Messages.translate("StreamingMembershipMissingInfoETC[i18n]: You are currently not a member of the streaming group. The following {BOLD}features{/BOLD} are supported."));
		text.addList(new String[] {
				Messages.translate("StreamingFeatureViewAllGames[i18n]: View All Games."),
				Messages.translate("StreamingFeatureDiscussionWall[i18n]: Discussion Wall"),
				Messages.translate("StreamingFeatureMailbox[i18n]: Mailbox")
		}, ListType.BULLET);

    	// The contact mail comes from DescriptionHolder when the view is built and fills the {0}
    	// placeholder of the translated text.
    	text.addText(Messages.translateFormat("StreamingMembershipAccessETC[i18n]: To get access, email us at {LINE}{0}{/LINE} with the following information.", DescriptionHolder.get().getMail()));
		// The required join details use upper-case letters with PAREN_DOUBLE numbering, unlike the
		// bulleted feature list above.
		text.addList(new String[] {
				Messages.translate("StreamingJoinInfoInGameUsernameETC[i18n]: In-Game Username."),
				Messages.translate("StreamingJoinInfoVideoURLETC[i18n]: Video URL (e.g. YouTube, twitch.tv)."),
				Messages.translate("StreamingJoinConfirmationETC[i18n]: Confirmation that the above {LINE}is{/LINE} your URL.")
		}, ListType.ALPHA_UPPERCASE, ListNumbering.PAREN_DOUBLE);
    	text.addText(Messages.translate("StreamingNotForPlayersETC[i18n]: To {BOLD}prevent cheating{/BOLD}, the streaming feature is intended live-streaming tournaments and such. It is generally not available to players."));

		// The explanation is wrapped in a Button inside a ScrollView so it can scroll within its
		// framed panel, which becomes the first child of content.
		final ScrollView infoText = new ScrollView(getContext().getGestureDetector(), UiFactory.newSplitFour(new Button(getContext().getSensors(), text), 6, 0, 6, 0), Boolean.TRUE);
		content.addChild((Component) new FramedPanel(getContext().getColorScheme(), infoText), true);

		// allow user to watch public games
		final Handle watchHandle = new Handle(getContext().getHandleView(), Messages.translate("Watch[i18n]: Watch"));
		// The Watch handle is highlighted while List All below is only enabled, so watching public
		// games is the emphasised action.
		watchHandle.propagateState(Enablement.ENABLED_HIGHLIGHTED);
		watchHandle.setListener(new ShowPublicAction(this));
		// Watch row: a label and the handle scaled to 140, then a horizontal Slider3, then an
		// editable text saying only public and finished games are visible.
		content.addTrailingChild(new FramedPanel(getContext().getColorScheme(), UiFactory.newSpannedColumn("...",
				UiFactory.newSpannedRow("-.", new Component[] {
						UiFactory.newSplitLeft(
								UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("PublicGames[i18n]: Public Games") + ":"))), 8),
						UiFactory.newScaledBorder(watchHandle, 140)
				}),
				UiFactory.newSplitLeft(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL), 8),
				UiFactory.newSplitFour(UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), Messages.translate("PublicGamesWatchInfoETC[i18n]: Only public and finished games are visible."))), 8, 8, 0, 6)
		)));

		// list all games
		final Handle listAllHandle = new Handle(getContext().getHandleView(), Messages.translate("ListAll[i18n]: List All") + "...");
		listAllHandle.propagateState(Enablement.ENABLED);
		listAllHandle.setListener(new ShowPrivateAction(this));
		// List All row: the same label and scaled-handle layout, without the slider or the note.
		content.addTrailingChild(new FramedPanel(getContext().getColorScheme(), UiFactory.newSpannedRow("-.", new Component[] {
				UiFactory.newSplitLeft(
						UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("AllGames[i18n]: All Games") + ":"))), 8),
				UiFactory.newScaledBorder(listAllHandle, 140)
		})));
	}

	@Override
	public Component getView() {
		return content;
	}

	@Override
	public void resolve(Session context) {
		// Only stored; the constructor has already built the whole view without it.
		this.context = context;
	}

}
