package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.graphics.Drawable;
import com.elvovex.lib.base.graphics.Drawables;
import com.elvovex.lib.base.graphics.drawable.DrawableGroup;
import com.elvovex.lib.base.graphics.drawable.DrawableSwitch;
import com.elvovex.lib.base.graphics.drawable.ToggleDrawable;
import com.elvovex.lib.base.image.Image;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.base.ui.theme.Theme;
import com.elvovex.lib.base.ui.theme.format.Alignment;
import com.elvovex.lib.base.ui.theme.format.LineHeight;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.base.ui.theme.format.Padding;
import com.elvovex.lib.base.ui.theme.format.TextVariant;
import com.elvovex.lib.base.ui.theme.text.style.TextStyle;
import com.elvovex.lib.base.ui.theme.text.style.TextStyleParams;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.base.ui.widget.control.basic.ButtonState;
import com.elvovex.lib.base.ui.widget.layout.MarginLayout;
import com.elvovex.lib.base.ui.widget.layout.WidgetWrapper;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.base.util.Clipboard;
import com.elvovex.lib.gear.keys.AccessPermission;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.AccountFlag;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;

/**
 * Profile button built from two icon stacks: the left group is the foreground and the right group
 * is the background, which is highlighted on roll-over and shifted on push.
 */
public class UserInfoViewImpl extends ProfilePresenter {

	final WidgetWrapper view;
	private final MarginLayout margin;
	private final Button button;

	Image picture;
	private Account record;
	private UserId userId;

	private final DrawableGroup leftGroup;
	private final DrawableSwitch leftIcon;
	private final DrawableGroup rightGroup;
	private final DrawableSwitch rightIcon;
	private final ToggleDrawable clanToggle;
	private final ToggleDrawable gangToggle;

	private final Icons icons;
	private UserManager userManager;

	public UserInfoViewImpl() {
		this(Environment.DEFAULT);
	}

	public UserInfoViewImpl(ViewCache cache) {
		this(cache, null);
	}

	/**
	 * icons must not be null; this constructor reads its sizes right away, and the shorter
	 * constructors pass null.
	 */
	public UserInfoViewImpl(ViewCache cache, Icons icons) {
		super(cache);

		this.icons = icons;

		// The icon switches are sized to the background and tile icons, so later swaps keep the
		// same size.
		this.leftGroup = Drawables.group(4 /*minimum spacing*/);
		this.leftIcon = new DrawableSwitch(icons.getBackground().getWidth(), icons.getBackground().getHeight());

		this.rightGroup = Drawables.group(4 /*minimum spacing*/);
		this.rightIcon = new DrawableSwitch(icons.getTile().getWidth(), icons.getTile().getHeight());

		TextStyle text = new TextStyle(new TextStyleParams(
				Padding.of(0, 0, 0, 0), Alignment.defaultValue(), LineHeight.defaultValue(),
				Theme.getInstance().getContainer(), Theme.getInstance().getNormalFont(), Theme.getInstance().getNormalFont(), TextVariant.TEXT_B,
				-65536, Offset.of(0, 0), Drawables.empty(),
				-65536, Offset.of(0, 0), Drawables.empty(),
				-65536, Offset.of(0, 0), Drawables.empty(),
				-65536, Offset.of(0, 0), Drawables.empty(),
				-65536, Offset.of(0, 1), Drawables.empty(),
				-65536, Offset.of(0, 1), Drawables.empty(),
				-65536, Offset.of(0, 0), Drawables.empty()));
		
		this.clanToggle = new ToggleDrawable(Drawables.padded(Drawables.alignLeft(Drawables.scaled(icons.getClanIcon(), icons.getClanIcon().getWidth(), icons.getClanIcon().getHeight())), 2));
		this.gangToggle = new ToggleDrawable(Drawables.padded(Drawables.alignRight(Drawables.scaled(icons.getGangIcon(), icons.getGangIcon().getWidth(), icons.getGangIcon().getHeight())), 2));

		this.button = new ButtonStateModel(this, text);

		Drawable frame = Drawables.highlighted(this.rightGroup);
		this.button.setBackground(ButtonState.NORM, this.rightGroup);
		this.button.setBackground(ButtonState.ROLL, frame);
		// Push state is the roll-over frame shifted by one pixel.
		this.button.setBackground(ButtonState.PUSH, Drawables.shifted(frame, 0, 0, 1, -1));
		this.button.setForeground(this.leftGroup);

		// Wraps the button so a clipboard action can copy the current picture.
		this.margin = Ui.margin(Clipboard.withClipboardAction(this.button, new UserInfoDataSource(this)));
		this.view = new UserInfoBinder(this, this.margin, icons);
	}

	@Override
	public Widget getView() {
		return this.view;
	}
	
	@Override
	public void setAction(ProfileAction2 action) {
		this.button.setListener(new UserInfoAction(this, action));
	}

	@Override
	public void setProfile(Account record, Link link, Permissions permissions) {
		// overwrite old
		Image newPicture = null;
		if (link != null) {
			newPicture = link.getPicture();
		} else if (record != null) {
			newPicture = record.getGroup();
		}
		// Rebuilds only if the picture or record object changed, compared by reference, or on the
		// first call while the left group is still empty.
		if (newPicture != this.picture || record != this.record || this.leftGroup.size() == 0) {
			this.picture = newPicture;
			this.record = record;

			// update picture graphic
			this.leftGroup.clear();
			this.rightGroup.clear();
			this.leftGroup.add(this.leftIcon);
			this.rightGroup.add(this.rightIcon);

			// The extra tile layer needs permission AP_X, and its variant follows the left margin,
			// which setEnabled sets to -7 or 0.
			if (permissions != null && permissions.has(AccessPermission.AP_X)) {
				if (this.margin.getLeftMargin() != 0) {
					this.rightGroup.add(this.icons.getTileLowerActive());
				} else {
					this.rightGroup.add(this.icons.getTileLower());
				}
			}
			if (newPicture != null) {
				this.leftGroup.add(Drawables.scaled(newPicture, this.icons.getBackground().getWidth(), this.icons.getBackground().getHeight()));
				this.rightGroup.add(Drawables.scaled(newPicture, this.icons.getTile().getWidth(), this.icons.getTile().getHeight()));
			} else {
				// Without a picture, the flag icon takes its place.
				this.rightGroup.add(Drawables.wrap(this.icons.getFlagIcon()));
			}
			if (record != null) {
				// Only the first matching status icon is added: inactive, then minimal or limited,
				// then any kind.
				if (record.getStatus().isInactive()) {
					this.rightGroup.add(Drawables.inset(Drawables.alignCenter(Drawables.scaled(this.icons.getWarnIcon(), this.icons.getWarnIcon().getWidth(), this.icons.getWarnIcon().getHeight())), 2));
				} else if (record.getStatus() == AccountMode.MINIMAL || record.getStatus() == AccountMode.LIMITED) {
					this.rightGroup.add(Drawables.inset(Drawables.alignCenter(Drawables.scaled(this.icons.getFailIcon(), this.icons.getFailIcon().getWidth(), this.icons.getFailIcon().getHeight())), 2));
				} else if (record.getKind().hasAny()) {
					this.rightGroup.add(Drawables.inset(Drawables.alignCenter(Drawables.scaled(this.icons.getSpecialIcon(), this.icons.getSpecialIcon().getWidth(), this.icons.getSpecialIcon().getHeight())), 2));
				}

				this.rightGroup.add(this.clanToggle);
				this.rightGroup.add(this.gangToggle);
				// The gang toggle is shown only when no user id is set and the record carries the
				// GANG flag.
				this.gangToggle.setEnabled(this.userId == null && this.record != null && record.getKind().hasFlag(AccountFlag.GANG));
			}

			// re-apply the current enablement so the size follows
			this.view.setEnablement(this.view.getEnablement());

			// update visibility
			this.view.setVisibility(record != null || link != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

			// The switches are refreshed now because the record may have changed membership.
			updateButtons();
		}		
	}

	@Override
	public void setData(UserId user) {
		// Compared by reference; an equal but distinct id still runs the update.
		if (this.userId != user) {
			this.userId = user;
			this.clanToggle.setEnabled(this.userId != null);
			this.gangToggle.setEnabled(this.userId == null && this.record != null && this.record.getKind().hasFlag(AccountFlag.GANG));
		}	
	}

	@Override
	public void setSession(UserManager manager) {
		this.userManager = manager;
		updateButtons();
	}

	@Override
	public void setEnabled(boolean user) {
		if (user) {
			// A margin of -7 marks the enabled state, and the icon choices below check for it.
			this.margin.setLeftMargin(-7);
		} else {
			this.margin.setLeftMargin(0);
		}
		updateButtons();
	}

	/**
	 * Swaps the icons only when membership changed, so a repeated call does nothing; a null record
	 * leaves them as they are.
	 */
	final void updateButtons() {
		if (this.record != null) {
			if (this.userManager != null && this.userManager.isMember(this.record.getUser())) {
				if (this.leftIcon.getDrawable() != this.icons.getBackgroundSelected()) {
					this.leftIcon.setDrawable(this.icons.getBackgroundSelected());
					// The active tile variants follow a nonzero left margin, i.e. the enabled
					// state.
					if (this.margin.getLeftMargin() != 0) {
						this.rightIcon.setDrawable(this.icons.getTileSelectedActive());
					} else {
						this.rightIcon.setDrawable(this.icons.getTileSelected());
					}
				}
			} else if (this.leftIcon.getDrawable() != this.icons.getBackground()) {
				this.leftIcon.setDrawable(this.icons.getBackground());
				if (this.margin.getLeftMargin() != 0) {
					this.rightIcon.setDrawable(this.icons.getTileActive());
				} else {
					this.rightIcon.setDrawable(this.icons.getTile());
				}
			}
		}
	}

}
