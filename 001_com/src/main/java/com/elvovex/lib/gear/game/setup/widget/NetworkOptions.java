package com.elvovex.lib.gear.game.setup.widget;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.TimeType;
import com.elvovex.lib.gear.competition.format.AwardConfig;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;
import com.elvovex.lib.gear.competition.format.EntryRestriction;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.Placeholder;
import com.elvovex.lib.gear.competition.format.SponsorConfig;
import com.elvovex.lib.image.upload.AbstractImageEditor;
import com.elvovex.lib.image.upload.DocumentUpload;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;

/**
 * The online options of the new game form: title, message, game icon, password, minimum rating,
 * game speed, rated and publicly viewable. load checks the entries and writes the speed into the
 * game's clock settings; the options and setup of the online game are built from them. Written
 * from its caller (the new game form).
 */
public class NetworkOptions extends WeightedLinearLayout {

	private final SingleLineEdit title;
	private final SingleLineEdit message;
	private final DocumentUpload icon;
	private final SingleLineEdit password;
	private final SingleLineEdit rating;
	private final Dropdown speed;
	private final Toggle rated;
	private final Toggle visible;

	private int minRating;

	public NetworkOptions(String defaultTitle) {
		super(Orientation.VERTICAL, 7);
		title = new SingleLineEdit(defaultTitle != null ? defaultTitle : "", 64);
		message = new SingleLineEdit("", 256);
		message.setPlaceholder(Messages.translate("Message[i18n]: Message") + "...");
		// the game icon: 80x80 with at most 256 colors, picked from the user's pictures
		icon = new DocumentUpload((AbstractImageEditor)Environment.DEFAULT.resolve(AbstractImageEditor.FACTORY), TileBuilder.create(80, 80).setLevel(256).setFlag(true), true);
		icon.setFileData(GameClient.getGame().getCallback().getNetworkSetup().getPath("pict"));
		password = new SingleLineEdit("", 32);
		password.setPlaceholder(Messages.translate("NoPassword[i18n]: No password"));
		rating = new SingleLineEdit("", 5);
		rating.setPlaceholder(Messages.translate("None[i18n]: None"));
		speed = new Dropdown(TimeType.list().length);
		for (int i = 0; i < TimeType.list().length; i++) {
			speed.add(TimeType.list()[i].toString());
		}
		speed.setSelectedIndex(0);
		rated = new Toggle();
		rated.setLabel(Messages.translate("Rated[i18n]: Rated"));
		visible = new Toggle();
		visible.setLabel(Messages.translate("PubliclyViewable[i18n]: Publicly Viewable"));
		addChild(row(Messages.translate("Title[i18n]: Title"), title));
		addChild(row(Messages.translate("Message[i18n]: Message"), message));
		addChild(row(Messages.translate("GameIcon[i18n]: Game Icon"), UiFactory.newCellMiddleLeft(icon)));
		addChild(row(Messages.translate("Password[i18n]: Password"), password));
		addChild(row(Messages.translate("MinimumRating[i18n]: Minimum Rating"), rating));
		addChild(row(Messages.translate("Speed[i18n]: Speed"), speed));
		addChild(UiFactory.newCellMiddleLeft(rated));
		addChild(UiFactory.newCellMiddleLeft(visible));
	}

	private static WeightedLinearLayout row(String label, com.elvovex.lib.gui.container.Component field) {
		return UiFactory.newSpannedRow(".-", UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(label + ": ")), 140), field);
	}

	/**
	 * Checks the entries (a title, a whole non-negative minimum rating) and writes the chosen speed
	 * into the clock settings.
	 */
	public void load(GameClockModel cache) throws FullException {
		if (getTitle() == null) {
			throw new FullException("EnterAGameTitleETC[i18n]: Please enter a title for the game.");
		}
		String text = rating.getText().toString().trim();
		if (text.length() == 0) {
			minRating = 0;
		} else {
			try {
				minRating = Integer.parseInt(text);
			} catch (NumberFormatException e) {
				minRating = -1;
			}
			if (minRating < 0) {
				throw new FullException("InvalidMinimumRatingETC[i18n]: The minimum rating must be a whole number of 0 or more.");
			}
		}
		cache.setTimeControl(TimeType.list()[speed.getSelectedIndex()]);
	}

	public String getTitle() {
		return textOrNull(title);
	}

	public String getMessage() {
		return textOrNull(message);
	}

	/**
	 * The game's icon picked in the form, or null for none.
	 */
	public Picture2 getImage() {
		return icon.getFile();
	}

	/**
	 * The minimum rating entered (0: none), as checked by load.
	 */
	public int getRating() {
		return minRating;
	}

	public String getPassword() {
		return textOrNull(password);
	}

	public boolean isRated() {
		return rated.isChecked();
	}

	public boolean isPublic() {
		return visible.isChecked();
	}

	/**
	 * The options of the online game: open to the given number of players (and teams, if any),
	 * with no join deadline.
	 */
	public GameSetupBase createOptions(long playerCount, Long teamCount) throws FullException {
		return DeadlineSchedule.create(Long.MAX_VALUE, playerCount, teamCount);
	}

	/**
	 * The setup of the online game: rated as chosen, no entry restriction, sponsors or awards.
	 */
	public GameConfig getSetup() {
		return GameConfig.create(EntryRestriction.create(), AwardConfig.create().setRated(isRated()), SponsorConfig.create(), Placeholder.create());
	}

	private static String textOrNull(SingleLineEdit edit) {
		String text = edit.getText().toString().trim();
		return text.length() > 0 ? text : null;
	}

}
