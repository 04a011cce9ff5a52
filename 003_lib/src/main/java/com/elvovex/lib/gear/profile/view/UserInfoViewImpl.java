/*
 * Profile presenter that shows an account as a button: a right-hand group stacking tile, picture
 * and status overlays is its normal image, a highlighted copy serves as rollover and pushed
 * images, and a left-hand group with background and picture is its cursor image. setProfile
 * rebuilds both groups when the picture or record changes, while setData, setSession and
 * setEnabled adjust the badges, the manager and the left margin. updateButtons then picks the
 * background and tile icons from membership and the margin, and also runs on each button clock
 * tick. The outer UserInfoBinder sizes the view to the background or tile by enablement.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.FixedSizeIcon;
import com.elvovex.lib.display.decor.Group;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.display.decor.ToggleWrapper;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.gear.keys.AccessPermission;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.AccountFlag;
import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;

public class UserInfoViewImpl extends ProfilePresenter {

	/**
	 * Outermost component; package-visible so UserInfoBinder can resize it.
	 */
	final SizedLayout view;
	/**
	 * Its left margin doubles as the enabled flag: -7 after setEnabled(true), 0 otherwise.
	 */
	private final BoxMarginLayout margin;
	private final Handle button;

	/**
	 * Picture currently shown, compared by reference in setProfile and read by UserInfoDataSource.
	 */
	Surface picture;
	private Account record;
	/**
	 * Id from setData; while set, the clan badge is on and the gang badge off.
	 */
	private UserId userId;

	private final Group leftGroup;
	private final FixedSizeIcon leftIcon;
	private final Group rightGroup;
	private final FixedSizeIcon rightIcon;
	/**
	 * Clan and gang badges for the tile's top corners, re-added on each rebuild and switched by
	 * setData and setProfile.
	 */
	private final ToggleWrapper clanToggle;
	private final ToggleWrapper gangToggle;

	private final Icons icons;
	/**
	 * Null until setSession; while null every record counts as a non-member in updateButtons.
	 */
	private UserManager userManager;

	public UserInfoViewImpl() {
		this(Environment.DEFAULT);
	}

	public UserInfoViewImpl(ViewCache cache) {
		this(cache, null);
	}

	public UserInfoViewImpl(ViewCache cache, Icons icons) {
		super(cache);

		this.icons = icons;

		this.leftGroup = GuiFactory.createPanel(4 /*minimum spacing*/);
		// Sized once from the background icon; updateButtons later swaps only its delegate, so
		// this size stays fixed.
		this.leftIcon = new FixedSizeIcon(icons.getBackground().getWidth(), icons.getBackground().getHeight());

		this.rightGroup = GuiFactory.createPanel(4 /*minimum spacing*/);
		// Sized once from the tile icon; its delegate follows membership and the margin.
		this.rightIcon = new FixedSizeIcon(icons.getTile().getWidth(), icons.getTile().getHeight());

		TextIconView text = new TextIconView(new TextIconViewStyle(
				Insets.of(0, 0, 0, 0), Point2.defaultPoint(), Spacing.defaultValue(),
				ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_B,
				-65536, Offset.of(0, 0), NoPaint.NONE,
				-65536, Offset.of(0, 0), NoPaint.NONE,
				-65536, Offset.of(0, 0), NoPaint.NONE,
				-65536, Offset.of(0, 0), NoPaint.NONE,
				-65536, Offset.of(0, 1), NoPaint.NONE,
				-65536, Offset.of(0, 1), NoPaint.NONE,
				-65536, Offset.of(0, 0), NoPaint.NONE));
		
		// Each badge is offset by its own size, aligned to a top corner and inset by 2 before
		// being wrapped as a toggle.
		this.clanToggle = new ToggleWrapper(GuiFactory.createInset(GuiFactory.createAlignedLeftTop(GuiFactory.createOffset(icons.getClanIcon(), icons.getClanIcon().getWidth(), icons.getClanIcon().getHeight())), 2));
		this.gangToggle = new ToggleWrapper(GuiFactory.createInset(GuiFactory.createAlignedRightTop(GuiFactory.createOffset(icons.getGangIcon(), icons.getGangIcon().getWidth(), icons.getGangIcon().getHeight())), 2));

		// Its update ticks call updateButtons, so it is built only after all icon fields and
		// groups above exist.
		this.button = new ButtonStateModel(this, text);

		// One highlighted copy of the right group serves as the rollover image, and the pushed
		// image is that copy with an extra margin.
		Surface frame = GuiFactory.createHighlighted(this.rightGroup);
		this.button.setImage(HandleState.NORM, this.rightGroup);
		this.button.setImage(HandleState.ROLL, frame);
		this.button.setImage(HandleState.PUSH, GuiFactory.createMargin(frame, 0, 0, 1, -1));
		this.button.setCursorImage(this.leftGroup);

		// The button gets a clipboard action fed by UserInfoDataSource, then goes into a split
		// layout whose left margin setEnabled moves.
		this.margin = UiFactory.newSplit(ClipboardMenus.withClipboardAction(this.button, new UserInfoDataSource(this)));
		// The binder wraps everything and is what getView returns.
		this.view = new UserInfoBinder(this, this.margin, icons);
	}

	@Override
	public Component getView() {
		return this.view;
	}
	
	@Override
	public void setAction(ProfileAction2 action) {
		// Each call replaces the button's listener; the adapter receives this view along with the
		// action.
		this.button.setListener(new ProfileActionAdapter(this, action));
	}

	@Override
	public void setProfile(Account record, Link link, Permissions permissions) {
		// overwrite old
		Surface newPicture = null;
		// The link's picture wins over the record's group surface; with neither, the new picture
		// is null.
		if (link != null) {
			newPicture = link.getPicture();
		} else if (record != null) {
			newPicture = record.getGroup();
		}
		// Rebuilds only when picture or record changed by reference, or when leftGroup is still
		// empty on first use; e.g. calling again with the same record and link but new permissions
		// changes nothing.
		if (newPicture != this.picture || record != this.record || this.leftGroup.size() == 0) {
			this.picture = newPicture;
			this.record = record;

			// update picture graphic
			this.leftGroup.clear();
			// Fixed icons are re-added first, so each group starts with them ahead of the picture
			// and overlays.
			this.rightGroup.clear();
			this.leftGroup.add(this.leftIcon);
			this.rightGroup.add(this.rightIcon);

			// With AP_X the lower tile overlay follows the margin: the active variant after
			// setEnabled(true) set it to -7, the plain one at 0.
			if (permissions != null && permissions.has(AccessPermission.AP_X)) {
				if (this.margin.getLeftMargin() != 0) {
					this.rightGroup.add(this.icons.getTileLowerActive());
				} else {
					this.rightGroup.add(this.icons.getTileLower());
				}
			}
			// The picture is drawn at each group's own icon size; without one, only the right
			// group gets the flag icon.
			if (newPicture != null) {
				this.leftGroup.add(GuiFactory.createOffset(newPicture, this.icons.getBackground().getWidth(), this.icons.getBackground().getHeight()));
				this.rightGroup.add(GuiFactory.createOffset(newPicture, this.icons.getTile().getWidth(), this.icons.getTile().getHeight()));
			} else {
				this.rightGroup.add(this.icons.getFlagIcon());
			}
			if (record != null) {
				// At most one status overlay is added: inactive is checked first, then MINIMAL or
				// LIMITED, then basic flags.
				if (record.getStatus().isInactive()) {
					this.rightGroup.add(GuiFactory.createInset(GuiFactory.createAlignedCenterMiddle(GuiFactory.createOffset(this.icons.getWarnIcon(), this.icons.getWarnIcon().getWidth(), this.icons.getWarnIcon().getHeight())), 2));
				} else if (record.getStatus() == AccountMode.MINIMAL || record.getStatus() == AccountMode.LIMITED) {
					this.rightGroup.add(GuiFactory.createInset(GuiFactory.createAlignedCenterMiddle(GuiFactory.createOffset(this.icons.getFailIcon(), this.icons.getFailIcon().getWidth(), this.icons.getFailIcon().getHeight())), 2));
				} else if (record.getKind().hasBasicFlags()) {
					this.rightGroup.add(GuiFactory.createInset(GuiFactory.createAlignedCenterMiddle(GuiFactory.createOffset(this.icons.getLargeIcon(), this.icons.getLargeIcon().getWidth(), this.icons.getLargeIcon().getHeight())), 2));
				}

				// Badges are added after any overlay, and only when a record is present.
				this.rightGroup.add(this.clanToggle);
				this.rightGroup.add(this.gangToggle);
				// The gang badge is on only for a GANG record while no user id is set, the same
				// rule setData applies.
				this.gangToggle.setEnabled(this.userId == null && this.record != null && record.getKind().hasFlag(AccountFlag.GANG));
			}

			// re-apply the current enablement so the size follows
			this.view.receiveEvent(this.view.getState());

			// update visibility
			this.view.setVisibility(record != null || link != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

			// Membership and the margin may differ for the new record, so the icons are
			// reselected.
			updateButtons();
		}		
	}

	@Override
	public void setData(UserId user) {
		// Compared by reference, so an equal but separate UserId object still counts as a change.
		if (this.userId != user) {
			this.userId = user;
			// The clan badge is on whenever a user id is set; the gang badge needs no id and a
			// GANG record.
			this.clanToggle.setEnabled(this.userId != null);
			this.gangToggle.setEnabled(this.userId == null && this.record != null && this.record.getKind().hasFlag(AccountFlag.GANG));
		}	
	}

	@Override
	public void setSession(UserManager manager) {
		this.userManager = manager;
		// Membership may change with the manager, so the icons are reselected right away.
		updateButtons();
	}

	@Override
	public void setEnabled(boolean user) {
		if (user) {
			// updateButtons and setProfile read this nonzero margin as the enabled flag.
			this.margin.setLeftMargin(-7);
		} else {
			this.margin.setLeftMargin(0);
		}
		updateButtons();
	}

	/**
	 * Swaps the left icon only when membership changed; the right tile always follows membership
	 * and the enabled state. A null record leaves them as they are.
	 */
	final void updateButtons() {
		if (this.record != null) {
			// Membership is asked of the manager for the record's user on every call, not cached.
			if (this.userManager != null && this.userManager.isMember(this.record.getUser())) {
				if (this.leftIcon.getDelegate() != this.icons.getBackgroundHover()) {
					this.leftIcon.setDelegate(this.icons.getBackgroundHover());
				}
				// A nonzero margin means setEnabled(true); e.g. a member while enabled gets the
				// animated tile, a non-member while enabled the active tile, and without enabling
				// the hover or plain tile.
				if (this.margin.getLeftMargin() != 0) {
					this.rightIcon.setDelegate(this.icons.getTileAnimated());
				} else {
					this.rightIcon.setDelegate(this.icons.getTileHover());
				}
			} else {
				if (this.leftIcon.getDelegate() != this.icons.getBackground()) {
					this.leftIcon.setDelegate(this.icons.getBackground());
				}
				if (this.margin.getLeftMargin() != 0) {
					this.rightIcon.setDelegate(this.icons.getTileActive());
				} else {
					this.rightIcon.setDelegate(this.icons.getTile());
				}
			}
		}
	}

}
