/*
 * Receives the outcome of a background graph load and turns it into the panel's results area.
 * Progress updates write a loading percentage into the panel's table text. Success casts the
 * result to a Graph and rebuilds the results as one box per relation, with a header row and one
 * row per member showing status, flag, name, interest, cheat and country markers plus three
 * buttons. Failure swaps in the panel's not-available view and raises an alert. Each row button
 * gets a listener holding this loader, through which it reaches the panel's selection listener and
 * the session.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.app.clipboard.Mode;
import com.elvovex.lib.app.clipboard.ModeElement;
import com.elvovex.lib.app.clipboard.ModeText;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.account.AccountFlag;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.relation.Evidence;
import com.elvovex.lib.gear.relation.Graph;
import com.elvovex.lib.gear.relation.Member;
import com.elvovex.lib.gear.relation.Profile;
import com.elvovex.lib.gear.relation.Relation;
import com.elvovex.lib.gear.relation.RelationType;
import com.elvovex.lib.gear.daemon.Session;

class InvestigationLoader extends ThreadSafeCallback {

	/**
	 * Session handed to the dialogs opened from the REL and I/O buttons.
	 */
	final Session gearState;
	
	/**
	 * Panel whose table, results area, records, not-available view and selection listener this
	 * loader reads or writes.
	 */
	final InvestigationTool panel;

	/**
	 * Last ratio drawn; starting at -1 makes the first reported ratio, 0 included, differ and get
	 * drawn.
	 */
	private float progress = -1;

	InvestigationLoader(InvestigationTool panel, Session gearState) {
		super();
		this.panel = panel;
		this.gearState = gearState;
	}

	
	@Override
	public void onUpdate(float ratio) {
		// Skips rewriting the table text when the same ratio is reported again.
		if (ratio != progress) {
			progress = ratio;
			// The ratio is scaled to hundredths of a percent and formatted against a divisor of
			// 100: 0.4567 rounds to 4567 and is passed as 4567 over 100.
			panel.table.setText(Messages.translate("loading[i18n]: loading") + "... " + SuffixedFormat.percentFormat.formatRatio(MathUtil.round(ratio * 10000), 100L));
		}
	}


	public void loadInvestigation(Graph graph) {
		// The graph is stored on the panel before building, so it is kept even when it has no
		// relations.
		panel.records = graph;
		
		// remove all old ui
		panel.resultsPanel.removeAllChildren();
		
		// The layout is created with five times the relation count, e.g. 15 for three relations,
		// inside a wrap with a minimum of 600.
		FlexLayout layout = new FlexLayout(panel.getContext().getIconSet(), 5 * graph.getRelationCount(), new MinSizeWrap(600));
		panel.resultsPanel.addChild(UiFactory.newFillSpacer(layout));		
		
		// build results
		if (graph.getRelationCount() > 0) {
			// Values given to the REL and I/O buttons; in each row exactly one of the two gets
			// selected, depending on whether the relation type is RELATION.
			final int selected = 0xffc0c0c0;
			final int unselected = 0xff707070;
			
			for (int r = 0; r < graph.getRelationCount(); r++) {
				Relation relation = graph.getRelationAt(r);
				
				// Strip sized for the member rows plus four more; each relation's strip sits
				// inside a ProgressBar, which fills a strip across the top of the box behind the
				// header.
				WeightedLinearLayout layer2 = UiFactory.newVerticalStripSized(4 + relation.getMemberCount());

				BoxMarginLayout highlite2 = UiFactory.newSplitFour(new ProgressBar(this, 0x08ffffff, UiFactory.newSplitFour(layer2, 4, 4, 2, 2)), 1, 1, 2, 2);
		
				// LOCATION_IP boxes go to the trailing side of the flex layout, the other two
				// handled types in normal order; any other type throws and stops the build,
				// leaving boxes already added in place.
				switch (relation.getType()) {
				case LOCATION_ID : layout.addChild(highlite2); break;
				case LOCATION_IP : layout.addTrailingChild(highlite2); break;
				case RELATION : layout.addChild(highlite2); break;
				default : throw new RuntimeBootException("Type not implemented: " + relation.getType());
				}
				
				// Tag text is the translated word lower-cased inside brackets; it starts hidden
				// and is only shown when a member qualifies further down.
				TextValue headerText = new TextValue(panel.getContext().getTicker(), StringUtil.format("[" + StringUtil.format(StringUtil2.toLower(Messages.translate("Suspicious[i18n]: Suspicious"))) + "]"));
				
				// The pattern has one character per child, three here, with '-' on the middle
				// canvas.
				layer2.addChild(UiFactory.newSpannedRow(
						".-.",
						new TextValue(panel.getContext().getTicker(), relation.toString()), 
						UiFactory.newCanvas(),
						UiFactory.newFrameMedium(headerText)
						));
				layer2.addChild(UiFactory.newCanvasHeight(2));
				headerText.setVisibility(Visibility.INVISIBLE_GONE);
				
				for (int mi = 0; mi < relation.getMemberCount(); mi++) {
					// load data to be displayed
					Account record = graph.getLink(relation.getMember(mi));
					Profile profile = graph.getProfile(record.getUser());
					Member member = graph.getNeighborhood(record.getUser());
					
					// A member is of interest when its account kind has the GANG flag or its user
					// is blocked in the graph; either one keeps that member from showing the
					// header tag.
					boolean interestAccount = record.getKind().hasFlag(AccountFlag.GANG);
					boolean interestLocation = graph.isBlocked(record.getUser());
					boolean interest = interestAccount || interestLocation;
					
					// highlite if the member has a related member that is a cheater
					int cheatScore = 0;
					int cheatPercent = 0;
					for (int o = 0; o < relation.getMemberCount(); o++) {
						// Skips the member itself by comparing user ids.
						if (!record.getUser().equals(relation.getMember(o))) {
							// compare cheat level, find highest value
							if (member != null) {
								Evidence evidence = member.getNeighborhood().getEntry(relation.getMember(o));
								if (evidence != null) {
									cheatScore = MathUtil.max(cheatScore, evidence.getScore(false));
									cheatPercent = MathUtil.max(cheatPercent, evidence.getPercent());
								}
							}
							Member otherMember = graph.getNeighborhood(relation.getMember(o));
							if (otherMember != null) {
								Evidence evidence = otherMember.getNeighborhood().getEntry(record.getUser());
								if (evidence != null) {
									cheatScore = MathUtil.max(cheatScore, evidence.getScore(false));
									cheatPercent = MathUtil.max(cheatPercent, evidence.getPercent());
								}
							}
						}
					}
					
					// check for shared profile pieces
					boolean sharesKey = false;
					boolean sharesName = false;
					for (int o = 0; o < relation.getMemberCount(); o++) {
						if (!record.getUser().equals(relation.getMember(o))) {
							Profile otherProfile = graph.getProfile(relation.getMember(o)); 
							
							if (profile != null) {
								if (profile.sharesKey(otherProfile)) {
									sharesKey = true;
								}
								if (profile.sharesName(otherProfile)) {
									sharesName = true;
								}
							}
							if (otherProfile != null) {
								if (otherProfile.sharesKey(profile)) {
									sharesKey = true;
								}
								if (otherProfile.sharesName(profile)) {
									sharesName = true;
								}
							}
						}
					}

					// highlight if necessary
	                if (!interest && cheatPercent >= 42) {
	                    headerText.setVisibility(Visibility.VISIBLE);
	                }
	                					
	                // create highlites
	                Mode status = null;
	                // Disabled accounts get MODE_NEGATIVE; enabled ones get MODE if verified and
	                // NONE otherwise, each labelled with the numeric status code.
	                if (record.getStatus().isEnabled()) {
	                	status = record.getVisibility().isVerified() ? Mode.MODE : Mode.NONE;
	                } else {
	                	status = Mode.MODE_NEGATIVE;
	                }                
	                ModeText statusText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), status, String.valueOf(record.getStatus().getCode()));

	                Mode flags = record.getKind().hasBasicFlags() ? Mode.MODE_NEGATIVE_PART : Mode.NONE;
	                ModeText flagsText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), flags, "F");

	                // created but not shown in the row
	                Mode premium = (profile != null && profile.isActive()) ? Mode.MODE_NEGATIVE_PART : Mode.NONE;
	                new ModeText((ModeElement)panel.resolve(ModeElement.factory), premium, "X");

	                // The '$' marker turns positive when the user's name is blocked in the graph.
	                Mode names = graph.isBlockedName(record.getUser()) ? Mode.MODE_POSITIVE : Mode.NONE;
	                ModeText namesText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), names, "$");

	                Mode interestColor = interest ? Mode.MODE_POSITIVE : Mode.NONE;
	                ModeText interestText;
                	// The letter tells which interest applies: Y for both, C for a blocked user, T
                	// for the GANG flag, L for neither; the color is positive for the first three.
                	if (interestLocation && interestAccount) {
                		interestText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), interestColor, "Y");
                	} else if (interestLocation) {
                		interestText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), interestColor, "C");
                	} else if (interestAccount) {
                		interestText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), interestColor, "T");
                	} else {
                		interestText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), interestColor, "L");
                	}
	                
	                ModeText cheatText;
	                // Thresholds are checked from the top: 69 or more gives H, 42 to 68 gives L, a
	                // lower percent with a positive score shows the score capped at 9 (score 12
	                // shows 9), and no evidence shows 0.
	                if (cheatPercent >= 69) {
	                	cheatText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), Mode.MODE_NEGATIVE, "H");
	                } else if (cheatPercent >= 42) {
	                	cheatText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), Mode.MODE_NEGATIVE_PART, "L");
	                } else if (cheatScore > 0)  {
	                	cheatText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), Mode.MODE, ""+MathUtil.min(9, cheatScore));
	                } else {
	                	cheatText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), Mode.NONE, "0");	
	                }
					
	                // create view				
					Country country = (profile != null ? profile.getLocale() : null);
					// Without a profile or a locale the code shows as ?? and the name as the
					// translated unknown text.
					String code = (country != null ? country.getCode(true) : "??");
					String name = Messages.translate(country != null ? country.getName() : "unknown[i18n]: unknown");
					ModeText buttonText;
					// A shared key outranks a shared name, so a row with both shows MODE_NEGATIVE.
					if (sharesKey) {
						buttonText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), Mode.MODE_NEGATIVE, code);
					} else if (sharesName) {
						buttonText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), Mode.MODE_NEGATIVE_PART, code);
					} else {
						buttonText = new ModeText((ModeElement)panel.resolve(ModeElement.factory), Mode.NONE, code);
					}
					
					GroupButton button = new GroupButton(panel.getContext().getDecryptor(), buttonText, name);
					
					// The name button passes the account's user to the panel's selection listener;
					// REL and I/O open the user relations and relations dialogs.
					ActionButton profileButton = new ActionButton(panel.getContext().getPreferences(), record.getDisplayName(), record.getUserRef().getUri());
					profileButton.setHandler(new SelectListener(this, record));
					ActionButton relations = new ActionButton(panel.getContext().getPreferences(), "REL");
					((TextRenderer2)relations.getModel()).setFontSize(relation.getType() == RelationType.RELATION ? selected : unselected);
					relations.setHandler(new ProfileListener(this, record));
					ActionButton io = new ActionButton(panel.getContext().getPreferences(), "I/O");
					((TextRenderer2)io.getModel()).setFontSize(relation.getType() != RelationType.RELATION ? selected : unselected);
					io.setHandler(new DetailListener(this, record));
					
					// The pattern has one character per child, fifteen here, with '-' on the
					// profile name cell.
					layer2.addChild(UiFactory.newSpannedRow(
							"..........-....",
							UiFactory.newSplitWith(UiFactory.newScaledBorder(statusText, 20), 1),
							UiFactory.newSplitWith(UiFactory.newScaledBorder(flagsText, 20), 1),
							UiFactory.newCanvas(),
							UiFactory.newCanvasWidth(5),
							UiFactory.newSplitWith(UiFactory.newScaledBorder(namesText, 20), 1),
							UiFactory.newSplitWith(UiFactory.newScaledBorder(interestText, 20), 1),
							UiFactory.newCanvasWidth(5),
							UiFactory.newSplitWith(UiFactory.newScaledBorder(cheatText, 20), 1),
							UiFactory.newSplitWith(UiFactory.newScaledBorder(button, 30), 1),
							UiFactory.newCanvasWidth(5),
							UiFactory.newCellMiddleLeft(UiFactory.newLabel(profileButton)),
							UiFactory.newCanvasWidth(5),
							relations,
							UiFactory.newCanvasWidth(5),
							io
							));
				}
			}
		} else {
			// Clearing again drops the empty flex layout added above, so only the not-available
			// view remains when the graph has no relations.
			panel.resultsPanel.removeAllChildren();
			panel.resultsPanel.addChild(panel.notAvailable);
		}

	}

	@Override
	public void onFail(Exception ex) {
		showError(ex);
	}
	
	private void showError(Exception ex) {
		// Failure leaves the same not-available view as an empty graph, then raises an alert for
		// the exception.
		panel.resultsPanel.removeAllChildren();
		panel.resultsPanel.addChild(panel.notAvailable);
		Alerts.showError(ex);
	}


	@Override
	public void onSucceed(Object result) {
		// A result that is not a Graph throws a ClassCastException here.
		Graph graph = (Graph)result;
		loadInvestigation(graph);
	}
	
}
