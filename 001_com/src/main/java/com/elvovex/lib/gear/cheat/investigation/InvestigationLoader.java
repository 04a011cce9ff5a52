/*
 * Builds the investigation list from loaded Relations and reports load progress and errors on the
 * screen it was given. doProgress, doResult and doError are the entry points. doResult casts its
 * result to Relations and passes it to showInvestigation, which rebuilds screen.content from
 * scratch. For each relation it builds a framed table with a header row and one row per member.
 * Each row's badges come from neighbour counts, ratings and profile overlaps between that member
 * and the relation's other members. Row buttons get listeners that hold this loader and reach the
 * screen and session through it.
 */
package com.elvovex.lib.gear.cheat.investigation;

import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.core.base.error.BootException;
import com.elvovex.lib.core.badge.Badge;
import com.elvovex.lib.core.badge.BadgeKey;
import com.elvovex.lib.core.badge.BadgeMode;
import com.elvovex.lib.geo.continent.Country;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.layout.ErrorLog;
import com.elvovex.lib.core.layout.render.view.control.ButtonView;
import com.elvovex.lib.core.layout.widget.container.Pane;
import com.elvovex.lib.core.layout.widget.container.Panel;
import com.elvovex.lib.core.layout.widget.display.Visibility;
import com.elvovex.lib.core.layout.widget.model.control.Button;
import com.elvovex.lib.core.layout.widget.model.control.ToggleText;
import com.elvovex.lib.core.layout.widget.model.control.TooltipModel;
import com.elvovex.lib.core.layout.widget.model.list.ListModel;
import com.elvovex.lib.core.layout.widget.model.list.Spacing;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.math.number.format.Scaled;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.core.text.Strings;
import com.elvovex.lib.core.text.TextFormat;
import com.elvovex.lib.core.text.i18n.keys.Keys;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountFlag;
import com.elvovex.lib.gear.relation.Neighbour;
import com.elvovex.lib.gear.relation.Node;
import com.elvovex.lib.gear.relation.Profile;
import com.elvovex.lib.gear.relation.Relation;
import com.elvovex.lib.gear.relation.RelationType;
import com.elvovex.lib.gear.relation.Relations;

class InvestigationLoader extends MainThreadCallback {

	final InvestigationScreen screen;
	final Session context;

	/**
	 * Last amount shown. It starts at -1, so the first real report updates the label, and a repeat
	 * of the same amount skips relabelling.
	 */
	private float lastProgress = -1;

	InvestigationLoader(InvestigationScreen screen, Session context) {
		this.screen = screen;
		this.context = context;
	}

	@Override
	public void doProgress(float amount) {
		if (amount != lastProgress) {
			lastProgress = amount;

			// The fraction is multiplied by 10000 and rounded before formatting with a scale of
			// 100, so 0.4567 is passed as 4567.
			screen.statusLabel.setText(Localizer.localize("loading[i18n]: loading") + "... " + Scaled.format(MathUtil.roundHalfToInt(amount * 10000), 100L));
		}
	}

	public void showInvestigation(Relations relations) {
		screen.relations = relations;

		// Clearing first means each call replaces whatever an earlier load showed.
		screen.content.reset();

		// The list is sized from five times the relation count, so 3 relations give 15.
		ListModel list = new ListModel(screen.getTheme().getListStyle(), 5 * relations.getRelationCount(), new Spacing(600));
		screen.content.add(Components.createScroll(list));

		// With no relations the else branch clears content again, so the empty scroll list just
		// added is replaced by the empty view.
		if (relations.getRelationCount() > 0) {

			// create ARGB colors
			int ligthRelColor = 0xFFC0C0C0;
			int darkRelColor = 0xFF707070;

			for (int r = 0; r < relations.getRelationCount(); r++) {

				// access relation
				Relation relation = relations.getRelation(r);

				// Room is reserved for four rows plus one per member; the header and the separator
				// take two of them.
				Panel table = Components.createVertical(4 + relation.getMemberCount());
				// The table is inset by 4,4,2,2, wrapped in an InvestigationCell with a faint
				// background, then wrapped in an outer flow inset by 1,1,2,2.
				Pane cell = Components.createFlow(new InvestigationCell(this, 0x08FFFFFF, Components.createFlow(table, 4, 4, 2, 2)), 1, 1, 2, 2);

				// add item to the list
				switch (relation.getType()) {
					case RELATION:
					case LOCATION_ID:
						list.addPane(cell);
						break;

					case LOCATION_IP:
						list.addItem(cell);
						break;
					default:
						throw new BootException("Type not implemented: " + relation.getType());
				}

				// add header

				// location toggle
				ToggleText btn0 = new ToggleText(screen.getTheme().getFont(), TextFormat.format("[" + TextFormat.format(Strings.get(Keys.LOCATION)) + "]"));

				table.add(Components.createHorizontalSpan(".-.", new ToggleText(screen.getTheme().getFont(), relation.toString()), Components.createGrid(), Components.createButton(btn0)));
				table.add(Components.createSeparator(2));
				// The location toggle starts hidden. The member loop below shows it once any
				// member qualifies, and nothing hides it again.
				btn0.setVisibility(Visibility.INVISIBLE_GONE);

				// add entries
				for (int i = 0; i < relation.getMemberCount(); i++) {
					Account contact = relations.getContacts(relation.getMember(i));

					Profile profile = relations.getProfile(contact.getUser());

					int sharedLocation = 0;
					int sharedSocial = 0;

					Node node = relations.findNode(contact.getUser());
					// A member counts as an enemy if it has the GANG flag or the relations report
					// a contact owner for it.
					boolean gang = contact.getKind().has(AccountFlag.GANG);
					boolean contactOwned = relations.hasContactOwner(contact.getUser());
					boolean enemy = (contactOwned || gang);
					int faceCount = 0;
					int recency = 0;
					// check strength from that user
					for (int i2 = 0; i2 < relation.getMemberCount(); i2++) {

						// For each other member, the strongest link in either direction sets
						// faceCount and recency. If A lists B with count 3 and rating 50, and B
						// lists A with count 5 and rating 20, A gets faceCount 5 and recency 50.
						if (!contact.getUser().equals(relation.getMember(i2))) {
							if (node!=null) {
								// A missing node, or no neighbour entry for the other member,
								// leaves both values as they were.
								Neighbour neighbour = node.getNeighbours().find(relation.getMember(i2));
								if (neighbour!=null) {
									faceCount = MathUtil.max(faceCount, neighbour.getCount(false));
									recency = MathUtil.max(recency, neighbour.getRating());
								}
							}

							// check strength to that user
							Node node2 = relations.findNode(relation.getMember(i2));
							if (node2!=null) {
								Neighbour neighbour = node2.getNeighbours().find(contact.getUser());
								if (neighbour!=null) {
									faceCount = MathUtil.max(faceCount, neighbour.getCount(false));
									recency = MathUtil.max(recency, neighbour.getRating());
								}
							}
						}
					}

					// Name and tag overlap are checked both ways against each other member, and
					// either direction is enough to set the flag. A missing own or other profile
					// only skips its own side.
					for (int i2 = 0; i2 < relation.getMemberCount(); i2++) {

						if (!contact.getUser().equals(relation.getMember(i2))) {
							Profile otherProfile = relations.getProfile(relation.getMember(i2));

							if (profile!=null) {
								if (profile.sharesNames(otherProfile)) {
									sharedSocial = 1;
								}
								if (profile.sharesTags(otherProfile)) {
									sharedLocation = 1;
								}
							}

							if (otherProfile != null) {
								if (otherProfile.sharesNames(profile)) {
									sharedSocial = 1;
								}
								if (otherProfile.sharesTags(profile)) {
									sharedLocation = 1;
								}
							}
						}
					}

					// This is checked per member, so a single non-enemy member with recency 42 or
					// more makes the header toggle visible.
					if (!enemy && recency >= 42) {
						// only show if LIGHT
						btn0.setVisibility(Visibility.VISIBLE);
					}

					// create options
					Badge status = new Badge(screen.lookup(BadgeKey.STYLE), (contact.getStatus().isOnline()) ? (contact.getVisibility().isShown()) ? BadgeMode.MODE : BadgeMode.NONE : BadgeMode.MODE_NEGATIVE, String.valueOf(contact.getStatus().getValue()));
					// For the lock, walled and ignored badges the text is fixed and only the mode
					// changes, each from a single condition.
					Badge lock = new Badge(screen.lookup(BadgeKey.STYLE), (contact.getKind().isPrivate()) ? BadgeMode.MODE_NEGATIVE_PART : BadgeMode.NONE, "F");
					Badge walled = new Badge(screen.lookup(BadgeKey.STYLE), (profile!=null && profile.isActive()) ? BadgeMode.MODE_NEGATIVE_PART : BadgeMode.NONE, "X");
					Badge ignored = new Badge(screen.lookup(BadgeKey.STYLE), (relations.isBlocked(contact.getUser())) ? BadgeMode.MODE_POSITIVE : BadgeMode.NONE, "$");
					// Enemy members get MODE_POSITIVE on this badge. The letter depends on which
					// enemy conditions hold, and having both gives Y.
					BadgeMode badgeMode = (enemy) ? BadgeMode.MODE_POSITIVE : BadgeMode.NONE;
					Badge relCount;
					if (contactOwned && gang) {
						relCount = new Badge(screen.lookup(BadgeKey.STYLE), badgeMode, "Y");
					} else if (contactOwned) {
						relCount = new Badge(screen.lookup(BadgeKey.STYLE), badgeMode, "C");
					} else if (gang) {
						relCount = new Badge(screen.lookup(BadgeKey.STYLE), badgeMode, "T");
					} else {
						relCount = new Badge(screen.lookup(BadgeKey.STYLE), badgeMode, "L");
					}

					// recency rating
					Badge relSafety;
					// The highest threshold wins: recency 75 gives H and 50 gives L. Below 42 the
					// badge shows the face count capped at 9, so 12 shows 9, and a member with no
					// faces shows 0.
					if (recency >= 69) {
						relSafety = new Badge(screen.lookup(BadgeKey.STYLE), BadgeMode.MODE_NEGATIVE, "H");
					} else if (recency >= 42) {
						relSafety = new Badge(screen.lookup(BadgeKey.STYLE), BadgeMode.MODE_NEGATIVE_PART, "L");
					} else if (faceCount > 0) {
						relSafety = new Badge(screen.lookup(BadgeKey.STYLE), BadgeMode.MODE, "" + MathUtil.min(9, faceCount));
					} else {
						relSafety = new Badge(screen.lookup(BadgeKey.STYLE), BadgeMode.NONE, "0");
					}

					// Without a profile or a country the badge reads ?? and the tooltip shows the
					// localized unknown label.
					Country country = (profile != null) ? profile.getDetails() : null;
					String code = (country != null) ? country.getName(true) : "??";
					String location = Localizer.localize((country != null) ? country.getLabel() : "unknown[i18n]: unknown");

					Badge info;
					// A shared name outranks a shared tag, so a member with both gets
					// MODE_NEGATIVE.
					if (sharedSocial == 1) {
						info = new Badge(screen.lookup(BadgeKey.STYLE), BadgeMode.MODE_NEGATIVE, code);
					} else if (sharedLocation == 1) {
						info = new Badge(screen.lookup(BadgeKey.STYLE), BadgeMode.MODE_NEGATIVE_PART, code);
					} else {
						info = new Badge(screen.lookup(BadgeKey.STYLE), BadgeMode.NONE, code);
					}
					TooltipModel cc = new TooltipModel(screen.getTheme().getTooltipStyle(), info, location);

					// button to select the user
					Button contactBtn = new Button(screen.getTheme().getButtonStyle(), contact.getDisplayName(), contact.getUserRef().getName());
					// Clicking the name passes this member's user on through NameClickListener,
					// with no loading step.
					contactBtn.addListener(new NameClickListener(this, contact));

					Button rel = new Button(screen.getTheme().getButtonStyle(), "REL");

					ButtonView vrel = (ButtonView)rel.getView();
					// Exactly one of REL and I/O gets the light background: REL in RELATION cells,
					// I/O in the location types.
					vrel.setBackground((relation.getType() == RelationType.RELATION) ? ligthRelColor : darkRelColor);
					rel.addListener(new ReportClickListener(this, contact));
					Button io = new Button(screen.getTheme().getButtonStyle(), "I/O");
					ButtonView vio = (ButtonView)io.getView();
					vio.setBackground((relation.getType() != RelationType.RELATION) ? ligthRelColor : darkRelColor);
					io.addListener(new IoClickListener(this, contact));

					// Each member row holds, in order, the status, lock, ignored, relationship,
					// recency and location badges, then the name box and the REL and I/O buttons,
					// with spacers between the groups.
					table.add(Components.createHorizontalSpan("..........-....",
							Components.createCell(Components.createPadded(status, 20), 1),
							Components.createCell(Components.createPadded(lock, 20), 1),
							Components.createGrid(),
							Components.createSpacer(5),
							Components.createCell(Components.createPadded(ignored, 20), 1),
							Components.createCell(Components.createPadded(relCount, 20), 1),
							Components.createSpacer(5),
							Components.createCell(Components.createPadded(relSafety, 20), 1),
							Components.createCell(Components.createPadded(cc, 30), 1),
							Components.createSpacer(5),
							Components.createMiddleLeft(Components.createBox(contactBtn)),
							Components.createSpacer(5),
							rel,
							Components.createSpacer(5),
							io));
				}
			}
		} else {
			screen.content.reset();
			screen.content.add(screen.emptyView);
		}
	}

	@Override
	public void doError(Exception exception) {
		showError(exception);
	}

	/**
	 * On failure the list is swapped for the empty view and the error is logged, so no partial
	 * list stays visible.
	 */
	private void showError(Exception exception) {
		screen.content.reset();
		screen.content.add(screen.emptyView);
		ErrorLog.log(exception);
	}

	@Override
	public void doResult(Object result) {
		// The cast assumes the load produced Relations; any other type throws ClassCastException.
		showInvestigation((Relations)result);
	}

}
