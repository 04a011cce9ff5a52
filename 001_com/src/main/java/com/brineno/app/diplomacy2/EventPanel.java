/*
 * Shows one game message at a time as a header, a status line, optional happiness and gain/loss
 * rows, a camera focus, a sound and a timed icon. onAttached must run before showEvent, because it
 * builds the three rows that showEvent hides and reveals. showEvent branches on the message's
 * runtime class and phrases each party relative to the session's player from getGame().getData(),
 * which may be null. It asks the presenter to focus a nation or province through focusNation,
 * focusPiece or focusTile. It then builds an IconSpec through the createEvent overloads and passes
 * it to showTimer with a duration scaled by the animation speed.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.ai.GameSession;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.MonetaryFundsLabel;
import com.brineno.app.ui.dialog2.TurnCounter;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Battle;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.diplomacy.VisibilityTracker;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.action.CeaseFire;
import com.brineno.app.action.ConvoyOrder;
import com.brineno.app.action.DeclareWar;
import com.brineno.app.action.Disband;
import com.brineno.app.action.HappinessEffect;
import com.brineno.app.action.Invasion;
import com.brineno.app.action.LuckEvent;
import com.brineno.app.action.MoraleShift;
import com.brineno.app.action.MoveEvent;
import com.brineno.app.action.ProvinceTakeover;
import com.brineno.app.action.RaidEffect;
import com.brineno.app.action.RandomBonus;
import com.brineno.app.action.RepairEvent;
import com.brineno.app.action.RequestOrder;
import com.brineno.app.action.Revolt;
import com.brineno.app.action.SpawnState;
import com.brineno.app.action.SupplyEffect;
import com.brineno.app.action.Treaty;
import com.brineno.app.action.WealthEffect;
import com.brineno.app.objective.TradeObjective;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale2.Language;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.director.single.LegacyGameSession;
import com.elvovex.lib.gear.game.menu.GameSetupPanel;
import com.elvovex.lib.gear.game.menu.IconSpec;

/**
 * Panel whose row fields are created once in onAttached and reused by every showEvent call. Each
 * call starts by hiding the rows and reveals only the ones its message sets, so nothing from a
 * previous event stays visible.
 */
public final class EventPanel extends GameSetupPanel {

	/**
	 * Receives every focus request. focusNation passes it a Player and focusTile passes it a
	 * Province, so handleEvent is called with either type.
	 */
	private EventListener presenter;
	/**
	 * Row with a translated "Happiness: " label, the happiness TurnCounter and a spacer. It is
	 * revealed only when a branch computes a non-zero happiness change.
	 */
	private WeightedLinearLayout happinessRow;
	private TurnCounter happinessValue;
	/**
	 * Gain and loss rows each wrap one MonetaryFundsLabel. Branches set a source and a signed
	 * amount on the label before revealing its row.
	 */
	private WeightedLinearLayout gainRow;
	private MonetaryFundsLabel gainBar;
	private WeightedLinearLayout lossRow;
	private MonetaryFundsLabel lossBar;
	
	/**
	 * Stores the presenter only. No widgets exist until onAttached runs, so showEvent must not be
	 * called before that.
	 */
	public EventPanel(EventListener presenter) {
		this.presenter = presenter;
	}
	
	/**
	 * Casts the style inherited from GameSetupPanel. The panel therefore only works when that
	 * style is a GameSession; any other style makes this cast throw ClassCastException.
	 */
	protected GameSession getGame() {
		return (GameSession) super.getStyle();
	}

	@Override
	protected void onAttached() {
		// The superclass attach runs first so the panel is ready before setBody replaces its body
		// with the strip built here.
		super.onAttached();
		
		// Outer horizontal strip holding the happiness, gain and loss rows in that order. Each row
		// is wrapped in a middle-left cell so hidden rows simply drop out of the strip.
		WeightedLinearLayout row = UiFactory.newHorizontalStrip();
		setBody(row);
		
		// Spacer width placed after the happiness row and after the gain row. The loss row is
		// last, so it gets no trailing spacer.
		int width = 15;
		
		// create happiness bar
		happinessRow = UiFactory.newHorizontalStrip();
		row.addChild(UiFactory.newCellMiddleLeft(happinessRow));
		happinessRow.addChild(new ColoredText(Messages.translate("Happiness[i18n]: Happiness") + ": "));
		happinessValue = new TurnCounter();
		happinessRow.addChild(happinessValue);
		happinessRow.addChild(UiFactory.newCanvasWidth(width));
		
		// monetary effects: gain/loss
		gainRow = UiFactory.newHorizontalStrip();
		row.addChild(UiFactory.newCellMiddleLeft(gainRow));
		// Both money labels start with the session and a null source. Every branch that reveals
		// one of them calls setSource first, using the world's terrain, its capital or a trade
		// side.
		gainBar = new MonetaryFundsLabel(getGame(), null);
		gainRow.addChild(gainBar);
		gainRow.addChild(UiFactory.newCanvasWidth(width));
		lossRow = UiFactory.newHorizontalStrip();
		row.addChild(UiFactory.newCellMiddleLeft(lossRow));
		lossBar = new MonetaryFundsLabel(getGame(), null);
		lossRow.addChild(lossBar);
	}
	
	/**
	 * Fills the panel for one message and shows its icon. passive is only forwarded to showTimer.
	 * A null message leaves the header and status untouched and shows a null icon for the usual
	 * time. Focus and sound side effects happen in the order the branch calls them, before the
	 * icon timer starts.
	 */
	public void showEvent(Message message, boolean passive) {
		
		// first, hide the happiness and gain/loss bars
		happinessRow.setVisibility(Visibility.INVISIBLE_GONE);
		gainRow.setVisibility(Visibility.INVISIBLE_GONE);
		lossRow.setVisibility(Visibility.INVISIBLE_GONE);
		
		// Declared without a value; every branch of the chain below assigns it, either with
		// createEvent or with null for events that have no icon.
		IconSpec icon;
		if (message != null ) {
			// get world and player
			World world = (World) getGame().getWorld();
			// The session's player. It is null when the session has no data, and many branches
			// test for that before using it.
			Player player = (Player) getGame().getData();

			// Movements and assaults share one wording path. Only the way the acting piece and the
			// attack flag are read differs between the two message types.
			if ((message instanceof MoveEvent) || (message instanceof ConvoyOrder)) {
				
				// movements and fight
				Snapshot actor;
				boolean hasAssault;
				if (message instanceof MoveEvent) {
					// move
					MoveEvent move = (MoveEvent) message; 
					actor = move.getActivePiece(world);
					hasAssault = move.hasLandTile();
				} else {
					// assault
					ConvoyOrder order = (ConvoyOrder) message;
					actor = order.resolveTarget(world);
					hasAssault = order.isReady();
				}
				// With no resolvable piece the message is reported as plain troop combat, whatever
				// the attack flag says.
				if (actor != null) {
					if (hasAssault) {
						setHeader(Messages.translate("Attack[i18n]: Attack"));
						setStatus(Messages.translateFormat("AttackByX[i18n]: Attack by {0}.", describeTroops(actor, false)));
					} else {
						setHeader(Messages.translate("Movement[i18n]: Movement"));
						setStatus(Messages.translateFormat("MovementByX[i18n]: Movement by {0}.", describeTroops(actor, false)));
					}
				} else {
					// no actor: troop combat
					setHeader(Messages.translate("Combat[i18n]: Combat"));
					setStatus(Messages.translate("TroopCombat[i18n]: Troop combat."));
				}
				// Movement and combat events never show an icon.
				icon = null;
				
			} else if (message instanceof DeclareWar) {
			
				// declare war between two players
				DeclareWar order = (DeclareWar) message;
				Player first = order.getFirstPlayer(world);
				Player second = order.getSecondPlayer(world);
				
				setHeader(Messages.translate("WarDeclared[i18n]: War Declared"));
				setStatus(Messages.translateFormat("XhavedeclaredwaronY[i18n]: {0} have declared war on {1}.",
						describeNation(first, true), describeNation(second, false)));
				
				// update happiness bar
				int happinessGain = order.valueFor(world, player);
				if (happinessGain != 0) {
					happinessRow.setVisibility(Visibility.VISIBLE);
					happinessValue.setValue(happinessGain);
				}
				// focus on player and opponent
				focusOpponent(player, first, second);
				// and play the music
				BrineNoApp.getBootConfig().play(Music2.diploWarNewMusic);
				
				// The icon is tinted with the primary colours of both nations, the declarer first.
				icon = createEvent(EventType.DIPLO_RELATION_WAR_DECLARED, first, second);
				
			} else if (message instanceof CeaseFire) {
				
				// cancel relation between two players
				CeaseFire order = (CeaseFire) message;
				Player first = order.getFirstPlayer(world);
				Player second = order.getSecondPlayer(world);
				
				setHeader(Messages.translate("RelationCancelled[i18n]: Relation Cancelled"));
				setStatus(Messages.translateFormat("XhavecancelledthediplomaticrelationswithY[i18n]: {0} have cancelled the diplomatic relations with {1}.", describeNation(first, true), describeNation(second, false)));
				
				// update happiness bar
				int happinessGain = order.valueFor(world, player);
				if (happinessGain != 0) {
					happinessRow.setVisibility(Visibility.VISIBLE);
					happinessValue.setValue(happinessGain);
				}
				// focus on player and opponent
				focusOpponent(player, first, second);
				// and play the music
				BrineNoApp.getBootConfig().play(Music2.diploCancelMusic);
				
				icon = createEvent(EventType.DIPLO_RELATION_CANCEL, first, second);
				
			} else if (message instanceof RequestOrder) {
				
				// answer to a diplomatic request
				RequestOrder order = (RequestOrder) message;
				// Attacker is the requesting owner and defender the requested target. The ally and
				// province come from the request's second target and are used for join-war wording
				// and for trade focus.
				Player attacker = order.getRequest(world).getOwner();
				Player defender = order.getRequest(world).getTarget();
				Player ally = order.getRequest(world).getTarget2().getPlayer();
				Province province = order.getRequest(world).getTarget2().getTurn();
				ActionKind topic = order.getRequest(world).getTopic();
				// accepted picks between the accepted and rejected wording. When not accepted,
				// passed picks "ignored" over "rejected" wording.
				boolean accepted = order.isVerified();
				boolean passed = order.isForced();

				// Join-war answers are worded the same for every viewer and always focus on the
				// defender and the ally, whether accepted or not.
				if (topic == ActionKind.JOIN_WAR) {
					
					// request to join a war against a third nation
					if (accepted) {

						setHeader(Messages.translate("WarDeclared[i18n]: War Declared"));
						setStatus(Messages.translateFormat("XhavejoinedYinthewaragainstZ[i18n]: {0} have joined {1} in the war against {2}.",
								describeNation(defender, true), describeNation(attacker, false), describeNation(ally, false)));

						BrineNoApp.getBootConfig().play(Music2.diploWarNewMusic);
						
						// The three-player overload tints the war icon with the attacker, defender
						// and ally colours.
						icon = createEvent(EventType.DIPLO_RELATION_WAR_DECLARED, attacker, defender, ally);
						
					} else {
						
						setHeader(Messages.translate("WarRejected[i18n]: War Rejected"));
						if (passed) {
							setStatus(Messages.translateFormat("XhaveignoredYtojointhewaragainstZ[i18n]: {0} have ignored {1} in joining the war against {2}.",
									describeNation(defender, true), describeNation(attacker, false), describeNation(ally, false)));
						} else {
							setStatus(Messages.translateFormat("XhaverejectedYtojointhewaragainstZ[i18n]: {0} have rejected {1} in joining the war against {2}.",
									describeNation(defender, true), describeNation(attacker, false), describeNation(ally, false)));
						}
						
						BrineNoApp.getBootConfig().play(Music2.diploRejectMusic);
						
						icon = createEvent(EventType.DIPLO_RELATION_WAR_REJECTED, attacker, defender, ally);
						
					}
					focusOpponent(player, defender, ally);
					
				} else if ((topic == ActionKind.PLACE_CALL) || (topic == ActionKind.PLACE_SELL)) {
					
					// province trade
					if (accepted) {
					
						setHeader(Messages.translate("TradeAccepted[i18n]: Trade Accepted"));
						if ((player != null) && player.equals(attacker)) {
							setStatus(Messages.translateFormat("Xhaveacceptedyourprovincetrade[i18n]: {0} have accepted your province trade.",
									describeNation(defender, true)));
						} else if ((player != null) && player.equals(defender)) {
							setStatus(Messages.translateFormat("YouhaveacceptedtoaprovincetradewithX[i18n]: You have accepted to a province trade with {0}.",
									describeNation(attacker, false)));
						} else {
							setStatus(Messages.translateFormat("XhaveacceptedtoaprovincetradewithY[i18n]: {0} have accepted to a province trade with {1}.",
									describeNation(attacker, true), describeNation(defender, false)));
						}
					
					} else {
						setHeader(Messages.translate("TradeRejected[i18n]: Trade Rejected"));
						if (passed) {
							if ((player != null) && player.equals(attacker)) {
								setStatus(Messages.translateFormat("Xhaveignoredyourprovincetrade[i18n]: {0} have ignored your province trade.",
										describeNation(defender, true)));
							} else if ((player != null) && player.equals(defender)) {
								setStatus(Messages.translateFormat("YouhaveignoredaprovincetradewithX[i18n]: You have ignored a province trade with {0}.",
										describeNation(attacker, false)));
							} else {
								setStatus(Messages.translateFormat("XhaveignoredaprovincetradewithY[i18n]: {0} have ignored a province trade with {1}.",
										describeNation(attacker, true), describeNation(defender, false)));
							}
						} else {
							if ((player != null) && player.equals(attacker)) {
								setStatus(Messages.translateFormat("Xhaverejectedyourprovincetrade[i18n]: {0} have rejected your province trade.",
										describeNation(defender, true)));
							} else if ((player != null) && player.equals(defender)) {
								setStatus(Messages.translateFormat("YouhaverejectedaprovincetradewithX[i18n]: You have rejected a province trade with {0}.",
										describeNation(attacker, false)));
							} else {
								setStatus(Messages.translateFormat("XhaverejectedaprovincetradewithY[i18n]: {0} have rejected a province trade with {1}.",
										describeNation(attacker, true), describeNation(defender, false)));
							}
						}
					}
					// in both cases, focus on province
					focusTile(province);
					
					if (accepted) {
						BrineNoApp.getBootConfig().play(Music2.tradeAcceptMusic);
					} else {
						BrineNoApp.getBootConfig().play(Music2.tradeRejectMusic);
					}
					
					// The trade icon uses the accept or reject variant, which differ only in their
					// glow rectangle (see createEvent).
					icon = createEvent(accepted ? EventType.DIPLO_TRADE_ACCEPT : EventType.DIPLO_TRADE_REJECT, attacker, defender);
					
				} else if (player == null) {
					switch (topic) {
					
					case ALLIANCE:
						
						// alliance
						if (accepted) {
							
							setHeader(Messages.translate("AllianceAccepted[i18n]: Alliance Accepted"));
							setStatus(Messages.translateFormat("XhavealliedwithY[i18n]: {0} have allied with {1}.", describeNation(defender, true), describeNation(attacker, false)));
							
						} else {
							
							setHeader(Messages.translate("AllianceRejected[i18n]: Alliance Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("XhaveignoredtoallywithY[i18n]: {0} have ignored to ally with {1}.", describeNation(defender, true), describeNation(attacker, false)));
							} else {
								setStatus(Messages.translateFormat("XhaverejectedtoallywithY[i18n]: {0} have rejected to ally with {1}.", describeNation(defender, true), describeNation(attacker, false)));
							}
						}
						
						break;
						
					case CEASE_FIRE_2:
					case CEASE_FIRE_3:
					case CEASE_FIRE_4:
					case CEASE_FIRE_5:
					case CEASE_FIRE_6:
					case CEASE_FIRE_7:
						
						// ceasefire
						if (accepted) {
							
							setHeader(Messages.translate("CeaseFireAccepted[i18n]: Ceasefire Accepted"));
							setStatus(Messages.translateFormat("XhaveacceptedYceasefireproposal[i18n]: {0} have accepted a ceasefire proposal from {1}.", describeNation(defender, true), describeNation(attacker, false)));
							
						} else {	
							
							setHeader(Messages.translate("CeaseFireRejected[i18n]: Ceasefire Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("XhaveignoredYceasefireproposal[i18n]: {0} have ignored a ceasefire proposal from {1}.", describeNation(defender, true), describeNation(attacker, false)));
							} else {
								setStatus(Messages.translateFormat("XhaverejectedYceasefireproposal[i18n]: {0} have rejected a ceasefire proposal from {1}.", describeNation(defender, true), describeNation(attacker, false)));
							}
						}
						
						break;
						
					case PEACE:
						
						// peace
						if (accepted) {
							
							setHeader(Messages.translate("PeaceAccepted[i18n]: Peace Accepted"));
							setStatus(Messages.translateFormat("XhaveacceptedYpeacetreatyproposal[i18n]: {0} have accepted a peace treaty proposal from {1}.", describeNation(defender, true), describeNation(attacker, false)));

						} else {
							
							setHeader(Messages.translate("PeaceRejected[i18n]: Peace Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("XhaveignoredYpeacetreatyproposal[i18n]: {0} have ignored a peace treaty proposal from {1}.", describeNation(defender, true), describeNation(attacker, false)));
							} else {
								setStatus(Messages.translateFormat("XhaverejectedYpeacetreatyproposal[i18n]: {0} have rejected a peace treaty proposal from {1}.", describeNation(defender, true), describeNation(attacker, false)));
							}
						}
						
						break;
						
					case SUBMIT_DEMAND:
						
						// submit demand
						if (accepted) {
							
							setHeader(Messages.translate("ProtectionAccepted[i18n]: Protection Accepted"));
							setStatus(Messages.translateFormat("XhaveacceptedtobecomeYprotectorate[i18n]: {0} have accepted to become a protectorate of {1}.", describeNation(defender, true), describeNation(attacker, false)));
							
						} else {
							
							setHeader(Messages.translate("ProtectionRejected[i18n]: Protection Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("XhaveignoredtobecomeYprotectorate[i18n]: {0} have ignored to become a protectorate of {1}.", describeNation(defender, true), describeNation(attacker, false)));
							} else {
								setStatus(Messages.translateFormat("XhaverejectedtobecomeYprotectorate[i18n]: {0} have rejected to become a protectorate of {1}.", describeNation(defender, true), describeNation(attacker, false)));
							}
						}

						break;
						
					case SUBMIT_OFFER:
						
						// submit offer
						if (accepted) {
							
							setHeader(Messages.translate("LeadershipAccepted[i18n]: Leadership Accepted"));
							setStatus(Messages.translateFormat("XhaveacceptedtobecomeYprotector[i18n]: {0} have accepted to become the protector {1}.", describeNation(defender, true), describeNation(attacker, false)));
							
						} else {
							
							setHeader(Messages.translate("LeadershipRejected[i18n]: Leadership Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("XhaveignoredtobecomeYprotector[i18n]: {0} have ignored to become the protector {1}.", describeNation(defender, true), describeNation(attacker, false)));
							} else {
								setStatus(Messages.translateFormat("XhaverejectedtobecomeYprotector[i18n]: {0} have rejected to become the protector of {1}.", describeNation(defender, true), describeNation(attacker, false)));
							}
						}

						break;
						
					// Reached for any topic not listed above. The exception stops showEvent before
					// any focus, sound or icon.
					default:
						throw new RuntimeBootException("Topic not implemented: " + topic);
						
					}

					// focus on one of both sides
					focusOpponent(player, attacker, defender);
					
					if (accepted) {
						BrineNoApp.getBootConfig().play(Music2.diploAcceptMusic);
					} else {
						BrineNoApp.getBootConfig().play(Music2.diploRejectMusic);
					}
					
					// Every topic in this switch counts as a relation event, so the relation
					// accept or reject icon is always used.
					icon = createEvent(accepted ? EventType.DIPLO_RELATION_ACCEPT : EventType.DIPLO_RELATION_REJECT, attacker, defender);
					
				} else if (player.equals(attacker)) {
					
					switch (topic) {
					
					case ALLIANCE:
						
						// alliance proposed by the player
						if (accepted) {
							
							setHeader(Messages.translate("AllianceAccepted[i18n]: Alliance Accepted"));
							setStatus(Messages.translateFormat("Xhavealliedwithyou[i18n]: {0} have allied with you.", describeNation(defender, true)));
							
						} else {
							
							setHeader(Messages.translate("AllianceRejected[i18n]: Alliance Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("Xhaveignoredtoallywithyou[i18n]: {0} have ignored to ally with you.", describeNation(defender, true)));
							} else {
								setStatus(Messages.translateFormat("Xhaverejectedtoallywithyou[i18n]: {0} have rejected to ally with you.", describeNation(defender, true)));
							}
						}

						break;
						
					case CEASE_FIRE_2:
					case CEASE_FIRE_3:
					case CEASE_FIRE_4:
					case CEASE_FIRE_5:
					case CEASE_FIRE_6:
					case CEASE_FIRE_7:
						
						// ceasefire proposed by the player
						if (accepted) {
							
							setHeader(Messages.translate("CeaseFireAccepted[i18n]: Ceasefire Accepted"));
							setStatus(Messages.translateFormat("Xhaveacceptedyourceasefireproposal[i18n]: {0} have accepted your ceasefire proposal.", describeNation(defender, true)));
							
						} else {
							
							setHeader(Messages.translate("CeaseFireRejected[i18n]: Ceasefire Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("Xhaveignoredyourceasefireproposal[i18n]: {0} have ignored your ceasefire proposal.", describeNation(defender, true)));
							} else {
								setStatus(Messages.translateFormat("Xhaverejectedyourceasefireproposal[i18n]: {0} have rejected your ceasefire proposal.", describeNation(defender, true)));
							}
						}
						
						break;
						
					case PEACE:
						
						// peace proposed by the player
						if (accepted) {
							
							setHeader(Messages.translate("PeaceAccepted[i18n]: Peace Accepted"));
							setStatus(Messages.translateFormat("Xhaveacceptedyourpeacetreatyproposal[i18n]: {0} have accepted your peace treaty proposal.", describeNation(defender, true)));
							
						} else {
							
							setHeader(Messages.translate("PeaceRejected[i18n]: Peace Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("Xhaveignoredyourpeacetreatyproposal[i18n]: {0} have ignored your peace treaty proposal.", describeNation(defender, true)));
							} else {
								setStatus(Messages.translateFormat("Xhaverejectedyourpeacetreatyproposal[i18n]: {0} have rejected your peace treaty proposal.", describeNation(defender, true)));
							}
						}

						break;
						
					case SUBMIT_DEMAND: 
						
						// demand for submission by the player
						if (accepted) {
							
							setHeader(Messages.translate("ProtectionAccepted[i18n]: Protection Accepted"));
							setStatus(Messages.translateFormat("Xhaveacceptedtobecomeyourprotectorate[i18n]: {0} have accepted to become your protectorate.", describeNation(defender, true)));
							
						} else {
							
							setHeader(Messages.translate("ProtectionRejected[i18n]: Protection Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("Xhaveignoredtobecomeyourprotectorate[i18n]: {0} have ignored to become your protectorate.", describeNation(defender, true)));
							} else {
								setStatus(Messages.translateFormat("Xhaverejectedtobecomeyourprotectorate[i18n]: {0} have rejected to become your protectorate.", describeNation(defender, true)));
							}
						}

						break;

					case SUBMIT_OFFER: 
						
						// offer for leadership by the player
						if (accepted) {
							
							setHeader(Messages.translate("LeadershipAccepted[i18n]: Leadership Accepted"));
							setStatus(Messages.translateFormat("Xhaveacceptedtobecomeyourprotector[i18n]: {0} have accepted to become your protector.", describeNation(defender, true)));
							
						} else {
							
							setHeader(Messages.translate("LeadershipRejected[i18n]: Leadership Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("Xhaveignoredtobecomeyourprotector[i18n]: {0} have ignored to become your protector.", describeNation(defender, true)));
							} else {
								setStatus(Messages.translateFormat("Xhaverejectedtobecomeyourprotector[i18n]: {0} have rejected to become your protector.", describeNation(defender, true)));
							}
						}

						break;
						
					// Trade and support topics are worded here, but they get trade sounds and the
					// trade icon further below.
					case TRADE_CALL:
					case TRADE_SELL:
						
						// trade proposed by the player
						if (accepted) {
							
							setHeader(Messages.translate("TradeAccepted[i18n]: Trade Accepted"));
							setStatus(Messages.translateFormat("Xhaveacceptedyourtradeproposal[i18n]: {0} have accepted your trade proposal.", describeNation(defender, true)));
							
						} else {
							
							setHeader(Messages.translate("TradeRejected[i18n]: Trade Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("Xhaveignoredyourtradeproposal[i18n]: {0} have ignored your trade proposal.", describeNation(defender, true)));
							} else {
								setStatus(Messages.translateFormat("Xhaverejectedyourtradeproposal[i18n]: {0} have rejected your trade proposal.", describeNation(defender, true)));
							}
						}

						break;
						
					case SUPPORT_OFFER:
						
						// offer for support by the player
						if (accepted) {
							
							setHeader(Messages.translate("SupportAccepted[i18n]: Support Accepted"));
							setStatus(Messages.translateFormat("Xhaveacceptedyoursupportoffer[i18n]: {0} have accepted your support offer.", describeNation(defender, true)));
							
						} else {
							
							setHeader(Messages.translate("SupportRejected[i18n]: Support Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("Xhaveignoredyoursupportoffer[i18n]: {0} have ignored your support offer.", describeNation(defender, true)));
							} else {
								setStatus(Messages.translateFormat("Xhaverejectedyoursupportoffer[i18n]: {0} have rejected your support offer.", describeNation(defender, true)));
							}
						}

						break;
						
					case SUPPORT_QUERY:
						
						// query for support by the player
						if (accepted) {
							
							setHeader(Messages.translate("SupportAccepted[i18n]: Support Accepted"));
							setStatus(Messages.translateFormat("Xhaveacceptedyoursupportrequest[i18n]: {0} have accepted your support request.", describeNation(defender, true)));

						} else {
							
							setHeader(Messages.translate("SupportRejected[i18n]: Support Rejected"));
							if (passed) {
								setStatus(Messages.translateFormat("Xhaveignoredyoursupportrequest[i18n]: {0} have ignored your support request.", describeNation(defender, true)));
							} else {
								setStatus(Messages.translateFormat("Xhaverejectedyoursupportrequest[i18n]: {0} have rejected your support request.", describeNation(defender, true)));
							}
						}

						break;

					default:
						// Any topic outside the listed cases throws before focus, sound or icon
						// are applied.
						throw new RuntimeBootException("Topic not implemented: " + topic);
						
					}
					
					// focus on the province if there is one, else on one of both sides
					if (province != null) {
						focusTile(province);
					} else {
						focusOpponent(player, attacker, defender);
					}
						
					// relation topics use relation sounds and icons, trade and support topics trade ones
					if (topic != ActionKind.TRADE_CALL && topic != ActionKind.TRADE_SELL
							&& topic != ActionKind.SUPPORT_OFFER && topic != ActionKind.SUPPORT_QUERY) {
						if (accepted) {
							BrineNoApp.getBootConfig().play(Music2.diploAcceptMusic);
						} else {
							BrineNoApp.getBootConfig().play(Music2.diploRejectMusic);
						}
						icon = createEvent(accepted ? EventType.DIPLO_RELATION_ACCEPT : EventType.DIPLO_RELATION_REJECT, attacker, defender);
					} else {
						if (accepted) {
							BrineNoApp.getBootConfig().play(Music2.tradeAcceptMusic);
						} else {
							BrineNoApp.getBootConfig().play(Music2.tradeRejectMusic);
						}
						icon = createEvent(accepted ? EventType.DIPLO_TRADE_ACCEPT : EventType.DIPLO_TRADE_REJECT, attacker, defender);
					}
					
				} else {
					
					// the player is not the requesting side
					if (attacker.militaryState.getRelation(defender) == Stance.AT_WAR) {
						
						setHeader(Messages.translate("WarEnded[i18n]: War Ended"));
						setStatus(Messages.translateFormat("ThewarbetweenXandYhasended[i18n]: The war between {0} and {1} has ended.", 
								describeNation(attacker, false), describeNation(defender, false)));
						
						// focus on player and opponent
						focusOpponent(player, attacker, defender);
						
						BrineNoApp.getBootConfig().play(Music2.diploWarEndMusic);
						
						icon = createEvent(EventType.DIPLO_RELATION_WAR_FINISHED, attacker, defender);
						
					} else {
						
						// Any other request seen by a non-requesting player gets a plain,
						// untranslated error text and no icon, sound or focus.
						setHeader("ERROR: not implemented!");
						setStatus("Event " + message + " is not implemented for " + topic);
						icon = null;
					}
				}
				
				// update happiness bar
				int happinessGain;
				// Which bonus applies depends on which of the three roles the player holds:
				// getAttackerLosses for the attacker, getDefenderLosses for the defender, getRounds
				// for the trade's player. Any other player, a null player or a non-accepted answer
				// gets 0, which keeps the happiness row hidden.
				if ((player != null) && accepted) {
					if (player.equals(attacker)) {
						// Each role reads a different field of the same request target, as
						// described above. For example, with an attacker-side value of 3 the
						// attacker sees +3 happiness while a bystander sees nothing.
						happinessGain = order.getRequest(world).getTarget2().getAttackerLosses();
					} else if (player.equals(defender)) {
						happinessGain = order.getRequest(world).getTarget2().getDefenderLosses();
					} else if (player.equals(order.getRequest(world).getTarget2().getPlayer())) {
						happinessGain = order.getRequest(world).getTarget2().getRounds();
					} else {
						happinessGain = 0;
					}
				} else {
					happinessGain = 0;
				}
				if (happinessGain != 0) {
					happinessRow.setVisibility(Visibility.VISIBLE);
					happinessValue.setValue(happinessGain);
				}

				// update gain/loss bars for the player
				// note that player can be null here, so be aware of NullPointerException
				if ((player != null) && accepted) {
					
					Battle trade = order.getRequest(world).getTarget2();
					// Example: a trade with fromArmies 50 and toArmies 30 shows gain -50 and loss
					// +30 to the attacker. The defender, or any other player, sees gain +50 and
					// loss -30.
					int factor = player.equals(attacker) ? -1 : +1;
					// Each side's row is revealed only when its amount is non-zero, so a one-sided
					// exchange shows just one bar.
					if (trade.getFromArmies() != 0) {
						gainRow.setVisibility(Visibility.VISIBLE);
						gainBar.setSource(trade.getFrom());
						gainBar.setAmount(factor * trade.getFromArmies());
					}
					if (trade.getToArmies() != 0) {
						lossRow.setVisibility(Visibility.VISIBLE);
						lossBar.setSource(trade.getTo());
						lossBar.setAmount(-factor * trade.getToArmies());
					}
				}
				
			} else if (message instanceof Revolt) {
				
				// ruler captured
				Revolt order = (Revolt) message;
				// The captured ruler's nation. Its successor is taken as the capturing nation.
				Player ruler = order.getRegion(world);
				
				setHeader(Messages.translate("RulerCaptured[i18n]: Ruler Captured"));
				// If the successor is null, describeNation falls back to the neutral first-nation
				// name for the capturer.
				setStatus(Messages.translateFormat("XhavecapturedYETC[i18n]: {0} have captured a ruler: {1}.",
						describeNation(ruler.getSuccessor(), true), describeNation(ruler, false)));
				
				// update happiness bar
				int happinessGain = order.relationBonus(world, player);
				if (happinessGain != 0) {
					happinessRow.setVisibility(Visibility.VISIBLE);
					happinessValue.setValue(happinessGain);
				}
				
				// update gain bar if the player is involved
				if (ruler.equals(player)) {
					// player loses money
					gainRow.setVisibility(Visibility.VISIBLE);
					gainBar.setSource(world.getTerrain());
					gainBar.setAmount(-order.getRecovery(world));
				} else if ((ruler.getSuccessor() != null) && ruler.getSuccessor().equals(player)) {
					// player gains money
					gainRow.setVisibility(Visibility.VISIBLE);
					gainBar.setSource(world.getTerrain());
					gainBar.setAmount(order.getRecovery(world));
				}

				// focus on ruler
				focusNation(ruler);
				// and play music
				BrineNoApp.getBootConfig().play(Music2.takenMusic);
				
				// shutdown the background game music
				if ((getGame().getData() == null) || ruler.equals(getGame().getData())) {
					if (((Settings) BrineNoApp.getSettings().getCallback()).getRatio() > 0.0f) {
						stopHostMusic();
					}
				}
				
				// The icon source is the successor and the defender colour is the ruler; a null
				// successor simply gives no source colour.
				icon = createEvent(EventType.ACTOR_TAKEN, ruler.getSuccessor(), ruler);
				
			} else if (message instanceof ProvinceTakeover) {
				
				// a nation has perished
				ProvinceTakeover order = (ProvinceTakeover) message;
				Player defender = order.getProvince(world);
				// The successor may be null, which selects the "have perished" wording instead of
				// naming an eliminator.
				Player attacker = defender.getSuccessor();
				
				setHeader(Messages.translate("NationPerished[i18n]: Nation Perished"));
				if (attacker == null) {
					setStatus(Messages.translateFormat("Xhaveperished[i18n]: {0} have perished.", describeNation(defender, true)));
				} else {
					setStatus(Messages.translateFormat("XhaveeliminatedYETC[i18n]: {0} have eliminated {1}.", 
						describeNation(attacker, true), describeNation(defender, false)));
				}
				
				// update happiness bar
				int happinessGain = order.diplomacyBonus(world, player);
				if (happinessGain != 0) {
					happinessRow.setVisibility(Visibility.VISIBLE);
					happinessValue.setValue(happinessGain);
				}
				
				// update gain bar if the successor is the player
				// note that attacker can be null here, so be aware of NullPointerException
				if ((attacker != null) && attacker.equals(player)) {
					gainRow.setVisibility(Visibility.VISIBLE);
					gainBar.setSource(world.getTerrain());
					// Only the successor receives the points as a gain. The perished nation gets
					// no money row here.
					gainBar.setAmount(order.getPoints(world));
				}

				// focus on defender
				focusNation(defender);
				// and play music
				BrineNoApp.getBootConfig().play(Music2.deathMusic);
				
				// shutdown the background game music
				if ((getGame().getData() == null) || defender.equals(getGame().getData())) {
					if (((Settings) BrineNoApp.getSettings().getCallback()).getRatio() > 0.0f) {
						stopHostMusic();
					}
				}
				
				icon = createEvent(EventType.ACTOR_DEATH, defender);
				
			} else if (message instanceof WealthEffect) {
				
				// wealth bonus/decrease
				WealthEffect order = (WealthEffect) message;
				// Zero counts as a gain: it shows the found-money text, reveals the gain row with
				// 0 and plays the increase sound.
				int amount = order.getAmount();

				setHeader(Messages.translate("Treasury[i18n]: Treasury"));
				if (amount >= 0) {
					setStatus(Messages.translate("Youraccountanthasfoundalargechestwithmoney[i18n]: Your accountant has found a large chest with money."));
				} else {
					setStatus(Messages.translate("Youraccountanthasdisappearedwithpartofyourtreasury[i18n]: Your accountant has disappeared with part of your treasury."));
				}
				
				// update gain/loss bar
				if (amount >= 0) {
					gainRow.setVisibility(Visibility.VISIBLE);
					gainBar.setSource(world.getTerrain());
					gainBar.setAmount(amount);
				} else {
					// Unlike the request branch, the negative amount is passed to the loss bar
					// unchanged, so the loss label receives a negative value.
					lossRow.setVisibility(Visibility.VISIBLE);
					lossBar.setSource(world.getTerrain());
					lossBar.setAmount(amount);
				}

				// focus on player
				focusNation(player);
				// and play music
				if (amount >= 0) {
					BrineNoApp.getBootConfig().play(Music2.eventMatterCashIncMusic);
				} else {
					BrineNoApp.getBootConfig().play(Music2.eventMatterCashDecMusic);
				}
				
				icon = createEvent(amount >= 0 ? EventType.ACTOR_MATTER_CASH_INC : EventType.ACTOR_MATTER_CASH_DEC, player);
				
			} else if (message instanceof SupplyEffect) {
				
				// food bonus/decrease
				SupplyEffect order = (SupplyEffect) message;
				int amount = order.getAmount();

				setHeader(Messages.translate("Provisions[i18n]: Provisions"));
				if (amount >= 0) {
					setStatus(Messages.translate("LargeHarvestETC[i18n]: Your have an extraordinarily large harvest."));
				} else {
					setStatus(Messages.translate("RottenFoodETC[i18n]: A large amount of food has been found rotten."));
				}
				
				// update gain/loss bar
				if (amount >= 0) {
					gainRow.setVisibility(Visibility.VISIBLE);
					// Food changes use the world's capital as the label source where treasury
					// changes use the terrain; otherwise the two branches have the same structure.
					gainBar.setSource(world.getCapital());
					gainBar.setAmount(amount);
				} else {
					lossRow.setVisibility(Visibility.VISIBLE);
					lossBar.setSource(world.getCapital());
					lossBar.setAmount(amount);
				}
				
				// focus on player
				focusNation(player);
				// and play music
				if (amount >= 0) {
					BrineNoApp.getBootConfig().play(Music2.eventMatterFoodIncMusic);
				} else {
					BrineNoApp.getBootConfig().play(Music2.eventMatterFoodDecMusic);
				}

				icon = createEvent(amount >= 0 ? EventType.ACTOR_MATTER_FOOD_INC : EventType.ACTOR_MATTER_FOOD_DEC, player);
				
			} else if (message instanceof RaidEffect) {
				
				// neutrals join the player's nation
				RaidEffect order = (RaidEffect) message;

				setHeader(Messages.translate("Follow[i18n]: Follow"));
				setStatus(Messages.translateFormat("NeutralXhavedecidedtojoinedyournation[i18n]: Neutral {0} have decided to join your nation.", 
						order.getCity(world).toString()));

				// focus on tile
				focusTile(order.getTile(world));
				// and play music
				BrineNoApp.getBootConfig().play(Music2.eventCreateMusic);
				
				// no animation
				icon = null;
				
			} else if (message instanceof HappinessEffect) {
				
				// happiness bonus/decrease for the nation
				HappinessEffect order = (HappinessEffect) message;
				int amount = order.getAmount();

				setHeader(Messages.translate("NationsHappiness[i18n]: Nation's Happiness"));
				if (amount >= 0) {
					setStatus(Messages.translate("Yournationshappinesshasunexpectedlyincreased[i18n]: Your nation's happiness has unexpectedly increased."));
				} else {
					setStatus(Messages.translate("Yournationshappinesshasunexpectedlydecreased[i18n]: Your nation's happiness has unexpectedly decreased."));
				}
				
				// update happiness bar
				int happinessGain = order.getAmount();
				if (happinessGain != 0) {
					happinessRow.setVisibility(Visibility.VISIBLE);
					happinessValue.setValue(happinessGain);
				}
				
				// focus on player
				focusNation(player);
				// and play music
				if (amount >= 0) {
					BrineNoApp.getBootConfig().play(Music2.eventMoraleIncMusic);
				} else {
					BrineNoApp.getBootConfig().play(Music2.eventMoraleDecMusic);
				}

				icon = createEvent(amount >= 0 ? EventType.ACTOR_MORALE_INC : EventType.ACTOR_MORALE_DEC, player);
				
			} else if (message instanceof Disband) {
				
				// troop vanishes as it reached its distance limit
				Disband order = (Disband) message;
				// The army is read before its removal effect is played below, because the
				// description and the focus both need its owner and location.
				Snapshot army = order.getArmy(world);

				setHeader(Messages.translate("UnitVanished[i18n]: Vanished"));
				setStatus(Messages.translateFormat("XvanishedETC[i18n]: {0} have reached their distance limit and vanished.",
						describeTroops(army, true)));

				// focus on tile, then kill the army
				focusPiece(army);
				
				// kill army (its remove effect)
				getGame().getSettings().schemaTileLook(army, com.brineno.app.state.ActionKind.REMOVE).play();
				
				// The single-argument overload gives an icon with no nation or invention tint.
				icon = createEvent(EventType.PIECE_DEATH);
				
			} else if (message instanceof Invasion) {

				// settlement or units start a rebellion
				Invasion order = (Invasion) message;
				Snapshot army = order.getArmy(world);
				Player rival = order.getRival(world);

				setHeader(Messages.translate("Revolt[i18n]: Revolt"));
				// For a settlement the wording depends on the world's food record: "peasants" when
				// it has one, "population" when not.
				if (army.hasCivilization) {
					boolean supported = ((World) getGame().getWorld()).hasCapital();
					if (rival == null) {
						setStatus(Messages.translateFormat(supported ?
								"RevoltSettlementNeutralETC[i18n]: The peasants in {0} have revolted and declared independence." :
								"RevoltSettlementNeutralPopETC[i18n]: The population in {0} has revolted and declared independence." ,
								describeSettlement(army)));
					} else {
						setStatus(Messages.translateFormat(supported ?
								"RevoltSettlementJoinOtherETC[i18n]: The peasants in {0} have revolted and joined {1}." :
								"RevoltSettlementJoinOtherPopETC[i18n]: The population in {0} has revolted and joined {1}." ,
								describeSettlement(army), describeNation(rival, false)));
					}
				} else {
					if (rival == null) {
						setStatus(Messages.translateFormat("RevoltMoveableNeutralETC[i18n]: {0} have revolted and declared independence.",
								describeTroops(army, true)));
					} else {
						setStatus(Messages.translateFormat("RevoltMoveableJoinOtherETC[i18n]: {0} have revolted and joined {1}.",
								describeTroops(army, true), describeNation(rival, false)));
					}
				}

				// focus on tile
				focusPiece(army);
				// and play music
				BrineNoApp.getBootConfig().play(Music2.eventRevoltMusic);
				
				// Revolts have no icon; only text, focus and sound.
				icon = null;
				
			} else if (message instanceof MoraleShift) {
				
				// morale of a settlement is increased or decreased
				MoraleShift order = (MoraleShift) message;
				Snapshot army = order.getArmy(world);
				int amount = order.getAmount();

				setHeader(Messages.translate("LocalHappiness[i18n]: Local Happiness"));
				if (amount >= 0) {
					setStatus(Messages.translateFormat("ThehappinessInXhasunexpectedlyincreased[i18n]: The happiness in {0} has unexpectedly increased.",
							describeSettlement(army)));
				} else {
					setStatus(Messages.translateFormat("ThehappinessInXhasunexpectedlydecreased[i18n]: The happiness in {0} has unexpectedly decreased.",
							describeSettlement(army)));
				}
				
				// update happiness bar
				int happinessGain = order.getAmount();
				// As with nation happiness, a zero change keeps the row hidden while still
				// choosing the "increased" text and sound.
				if (happinessGain != 0) {
					happinessRow.setVisibility(Visibility.VISIBLE);
					happinessValue.setValue(happinessGain);
				}
				
				// focus on tile
				focusPiece(army);
				// and play music
				if (amount >= 0) {
					BrineNoApp.getBootConfig().play(Music2.eventMoraleIncMusic);
				} else {
					BrineNoApp.getBootConfig().play(Music2.eventMoraleDecMusic);
				}

				icon = null;
				
			} else if (message instanceof RepairEvent) {

				// research completed
				BuildingType inventer = ((RepairEvent) message).resolveCity(world).getResearch();
				
				setHeader(Messages.translate("ResearchCompleted[i18n]: Research Completed"));
				setStatus(Messages.translateFormat("YouhaveinventedX[i18n]: You have invented {0}.", inventer.toString()));
				
				// focus on player
				focusNation(player);
				// and play music
				BrineNoApp.getBootConfig().play(Music2.eventResearchMusic);
				
				icon = createEvent(EventType.WORLD_RESEARCH, inventer);
				
			} else if (message instanceof LuckEvent) {
				
				// global weather change effect for colder/hotter climate
				int change = ((LuckEvent) message).getBonus();

				setHeader(change >= 0 ? Messages.translate("GlobalWarming[i18n]: Global Warming") : Messages.translate("GlobalCooling[i18n]: Global Cooling"));
				// The change is formatted with the library's signed degree format, so the sign is
				// part of the shown value.
				setStatus(Messages.translateFormat("TheglobaltemperaturehaschangedbyX[i18n]: The global temperature has changed by {0}.",
						SuffixedFormat.signedDegreeFormat.format(change)));
				
				// focus on player
				focusNation(player);
				// and play music
				if (change >= 0) {
					BrineNoApp.getBootConfig().play(Music2.eventWeatherWarmerMusic);
				} else {
					BrineNoApp.getBootConfig().play(Music2.eventWeatherColderMusic);
				}
				
				icon = createEvent(change >= 0 ? EventType.WORLD_WEATHER_WARMING : EventType.WORLD_WEATHER_COOLING);
				
			} else if (message instanceof SpawnState) {
				
				// a new weather front has emerged
				SpawnState order = (SpawnState) message;

				setHeader(Messages.translate("WeatherFront[i18n]: Weather Front"));
				setStatus(Messages.translate("WeatherFrontETC[i18n]: A new massive weather front has emerged."));
					
				// prefer a location the player sees or owns
				Province target = null;
				if (player == null) {
					target = order.getSpawnType(world, 0);
				} else {
					VisibilityTracker miss = player.getMissions();
					for (int i = 0; i < order.getSpawnCount(); i++) {
						Province province = order.getSpawnType(world, i);
						if (miss.isSeen(world, province)) {
							target = province;
						} else if (player.equals(province.getOwner())) {
							target = province;
						}
					}
					if (target == null) {
						target = order.getSpawnType(world, 0);
					}
				}
				
				// focus on tile
				focusTile(target);
				// and play music
				BrineNoApp.getBootConfig().play(Music2.eventWeatherStormMusic);
				
				icon = null;
				
			} else if (message instanceof RandomBonus) {
				
				// drought
				RandomBonus order = (RandomBonus) message;
				// The message's input count is shown directly as the number of drought turns.
				int duration = order.getInputs();

				setHeader(Messages.translate("Drought[i18n]: Drought"));
				setStatus(Messages.translateFormat("AdroughtisineffectlastingforXturns[i18n]: A drought is in effect lasting for {0} turns.", duration));
				
				// focus on player
				focusNation(player);
				// and play music
				BrineNoApp.getBootConfig().play(Music2.eventDroughtMusic);
				
				icon = createEvent(EventType.WORLD_DROUGHT);
				
			} else if (message instanceof Treaty) {
				
				// taking the flag from a player
				Treaty order = (Treaty) message;
				Player defender = order.getFirst(world);
				Player attacker = order.getSecond(world);
				
				// accepted here only selects the success or failure sound: the flag being lost
				// plays failure, and any taking, with or without a previous holder, plays success.
				boolean accepted;
				if (attacker == null) {
					setHeader(Messages.translate("FlagLost[i18n]: Flag Lost"));
					setStatus(Messages.translateFormat("Xhavelosttheflag[i18n]: {0} have lost the flag.", defender.getNation().getName()));
					accepted = false;
				} else if (defender == null) {
					setHeader(Messages.translate("FlagTaken[i18n]: Flag Taken"));
					setStatus(Messages.translateFormat("Xhavetakentheflag[i18n]: {0} have taken the flag.", attacker.getNation().getName()));
					accepted = true;
				} else {
					setHeader(Messages.translate("FlagTaken[i18n]: Flag Taken"));
					setStatus(Messages.translateFormat("XhavetakentheflagFromY[i18n]: {0} have taken the flag from {1}.", 
							attacker.getNation().getName(), defender.getNation().getName()));
					accepted = true;
				}
				
				// focus on tile
				focusTile(((TradeObjective) world.getObjective()).getProvince());
				// and play music
				if (accepted) {
					BrineNoApp.getBootConfig().play(Music2.eventGoalSuccessMusic);
				} else {
					BrineNoApp.getBootConfig().play(Music2.eventGoalFailureMusic);
				}
				
				icon = createEvent(EventType.WORLD_GOAL_CAPTURE);

			} else {
				
				// default
				setHeader("ERROR: not implemented!");
				setStatus("Event " + message + " is not implemented!");
				icon = null;
			}
			
		} else {
			icon = null;
		}
		
		// show the icon for a time span scaled by the animation speed
		float s = ((Settings) BrineNoApp.getSettings().getCallback()).getAnimationSpeed();
		long time = (long) (2700f / s);
		showTimer(icon, passive, time);
	}

	/**
	 * Returns the settlement location's own text when it has a name, else a translated generic "a
	 * province"; it is used only in the revolt and local-happiness texts.
	 */
	private String describeSettlement(Snapshot snapshot) {
		if (snapshot.map.getLocation().hasName()) {
			return snapshot.map.getLocation().toString();
		} else {
			return Messages.translate("aprovince[i18n]: a province");
		}
	}
	
	/**
	 * Builds a nation phrase relative to the session player. A null nation becomes the translated
	 * name of the world's first nation. In English only, the player's own nation becomes "you".
	 * Others get an "allied", "enemy" or "federate" prefix from the player's stance, or the bare
	 * name. Without a player the stance is NEUTRAL, so the bare name is used.
	 */
	private String describeNation(Player nation, boolean capitalize) {
		
		String description;
		if (nation == null) {
			// no nation: neutral description
			description = Messages.translate(((World) getGame().getWorld()).getFirstNation().getName());
		} else if (Locale.getDefault().getLanguage() == Language.EN
				&& (getGame().getData() != null) && ((Player) getGame().getData()).equals(nation)) {
			// this is you (only in English)
			description = Messages.translate("you[i18n]: you");
		} else {
			// determine diplomatic status
			String nationName = Messages.translate(nation.getNation().getName());
			Stance status = getGame().getData() != null ? 
					((Player) getGame().getData()).militaryState.getRelation(nation) : Stance.NEUTRAL; 
			if (status == Stance.ALLIANCE) {
				description = Messages.translateFormat("alliedPeopleX[i18n]: allied {0}", nationName);
			} else if (status == Stance.AT_WAR) {
				description = Messages.translateFormat("enemyPeopleX[i18n]: enemy {0}", nationName);
			} else if ((status == Stance.PROTECTOR) || (status == Stance.PROTECTORATE)) {
				description = Messages.translateFormat("federatePeopleX[i18n]: federate {0}", nationName);
			} else {
				description = nationName;
			}
		}
		
		// append the controller's label for nations not run by the AI
		if ((nation != null) && (nation.getConfig() != null) && !AiLevel.isAiPlayer(nation.getConfig()) && (getGame().getAvatar(nation.getConfig()) != null)) {
			description += " (" + getGame().getAvatar(nation.getConfig()).getLocalizedAlias() + ")";
		}
		
		// Capitalizing happens after the alias is appended, so only the leading character of the
		// whole phrase changes. Example: "allied X (alias)" becomes "Allied X (alias)".
		if (capitalize) {
			description = StringUtil2.capitalize(description);
		}

		return description;
	}

	/**
	 * Names a piece by its data text prefixed by its owner. A piece without ownership uses the
	 * first nation's title, the player's own pieces use "your", and other owners use their
	 * nation's translated region text.
	 */
	private String describeTroops(Snapshot snapshot, boolean capitalize) {

		String description;
		// The ownership field is only read when the snapshot reports having one; otherwise the
		// owner is treated as null and the neutral wording is used.
		Player troopOwner = snapshot.hasOwnership ? snapshot.ownership.getOwner() : null;
		
		// describe the troops as you/their peoples
		String troopName = snapshot.getData().toString();

		if (troopOwner == null) {
			// just a general peasant army
			String neutral = Messages.translate(((World) getGame().getWorld()).getFirstNation().getTitle());
			description = Messages.translateFormat("AdjectiveXTroopsY[i18n]: {0} {1}", neutral, troopName);
			
		} else if ((getGame().getData() != null) && ((Player) getGame().getData()).equals(troopOwner)) {
			// this is you
			description = Messages.translateFormat("yourTroopsY[i18n]: your {0}", troopName);

		} else {
			// find adjective for this troop owner
			String adjective = Messages.translate(troopOwner.getNation().getRegion());
			description = Messages.translateFormat("AdjectiveXTroopsY[i18n]: {0} {1}", adjective, troopName);
		}
		
		if (capitalize) {
			description = StringUtil2.capitalize(description);
		}
		
		return description;
	}
	
	/**
	 * Chooses which of two nations to focus. If the player is one side, the other side is focused.
	 * Otherwise the side that is not at war with the player is preferred, then the side the player
	 * is not allied with or federated to, and finally the first. Example: with a null player both
	 * stances are NEUTRAL, so first is focused.
	 */
	private void focusOpponent(Player player, Player first, Player second) {
		// focus on the side that is not the player
		if ((player != null) && player.equals(second)) {
			focusNation(first);
		} else if ((player != null) && player.equals(first)) {
			focusNation(second);
		} else { // neither side is the player, so check who is at war and pick the other one
			Stance firstStance = player != null ? player.militaryState.getRelation(first) : Stance.NEUTRAL;
			Stance secondStance = player != null ? player.militaryState.getRelation(second) : Stance.NEUTRAL;
			// At-war checks come before alliance checks. If the player is at war with first and
			// allied with second, second is focused.
			if (firstStance == Stance.AT_WAR) {
				focusNation(second);
			} else if (secondStance == Stance.AT_WAR) {
				focusNation(first);
			} else if ((firstStance == Stance.ALLIANCE) || (firstStance == Stance.PROTECTOR) || (firstStance == Stance.PROTECTORATE)) {
				focusNation(second);
			} else if ((secondStance == Stance.ALLIANCE) || (secondStance == Stance.PROTECTOR) || (secondStance == Stance.PROTECTORATE)) {
				focusNation(first);
			} else {
				focusNation(first);
			}
		}
	}

	/**
	 * Forwards to the presenter; a null nation is passed through unchanged, for example when a
	 * player-focused event has no session player.
	 */
	public void focusNation(Player player) {
		presenter.handleEvent(player);
	}
	
	/**
	 * Focuses the tile of a piece by its map location, so the piece's map must be set.
	 */
	public void focusPiece(Snapshot snapshot) {
		focusTile(snapshot.map.getLocation());
	}
	
	/**
	 * Forwards the province to the presenter, including a null province when a request has no
	 * tile.
	 */
	public void focusTile(Province province) {
		presenter.handleEvent(province);
	}
	
	/**
	 * Convenience overloads that fill the unused tint arguments with null, so each event passes
	 * only the nations or invention it needs.
	 */
	private IconSpec createEvent(EventType type) {
		return createEvent(type, null, null, null, null);
	}
	
	private IconSpec createEvent(EventType type, Player source) {
		return createEvent(type, source, null, null, null);
	}
	
	private IconSpec createEvent(EventType type, Player source, Player defender) {
		return createEvent(type, source, defender, null, null);
	}

	private IconSpec createEvent(EventType type, Player source, Player defender, Player support) {
		return createEvent(type,  source,  defender,  support, null);
	}

	private IconSpec createEvent(EventType type, BuildingType city) {
		return createEvent(type, null, null, null, city);
	}
	
	/**
	 * Picks a source rectangle, draw offset and optional glow rectangle for each event type, then
	 * hands them to getIconSpec().configure with up to three nation colours and an invention
	 * timer. Defaults apply unless a case overrides them: srcY 0, height 80, zero offsets and no
	 * glow.
	 */
	private IconSpec createEvent(EventType type, Player source, Player defender, Player support, BuildingType city) {
		
		int srcX;
		int srcY = 0;
		int width;
		int height = 80;
		int offsetX = 0;
		int offsetY = 0;

		boolean glowing = false;
		int glowX = 0;
		int glowY = 0;
		int glowWidth = 0;
		int glowHeight = 0;
		int glowOffsetX = 0;
		int glowOffsetY = 0;
		
		// Every type used by showEvent has a case. The default case throws, so adding an EventType
		// value without a case here makes every event of that type fail.
		switch (type) {
		
		case DIPLO_RELATION_WAR_DECLARED:
			srcX = 0;
			width = 75;
			
			offsetX = 3;
			break;
			
		case DIPLO_RELATION_WAR_REJECTED:
			srcX = 76;
			width = 67;
			break;
			
		case DIPLO_RELATION_WAR_FINISHED:
			srcX = 144;
			width = 80;
			
			offsetY = 8;
			break;

		// The relation accept and reject icons share the same base rectangle (x 225, width 74) and
		// glow position. They differ only in glowY, 0 versus 27, which picks a different glow
		// rectangle of the same 30 by 26 size.
		case DIPLO_RELATION_ACCEPT:
			srcX = 225;
			width = 74;
			
			glowing = true;
			glowX = 300;
			glowY = 0;
			glowWidth = 30;
			glowHeight = 26;
			
			glowOffsetX = 20;
			glowOffsetY = 48;
			break;
			
		case DIPLO_RELATION_REJECT:
			srcX = 225;
			width = 74;
			
			glowing = true;
			glowX = 300;
			glowY = 27;
			glowWidth = 30;
			glowHeight = 26;
			
			glowOffsetX = 20;
			glowOffsetY = 48;
			break;
			
		case DIPLO_RELATION_CANCEL:
			srcX = 331;
			width = 76;
			break;
			
		case WORLD_RESEARCH:
			srcX = 1145;
			width = 81;
			
			offsetX = -2;
			offsetY = 3;
			break;
			
		case ACTOR_DEATH:
			srcX = 521;
			width = 70;
			break;
			
		// The trade accept and reject icons share the base rectangle and offsets. Only the glow
		// source differs: x 300, y 54 for accept and x 490, y 0 for reject.
		case DIPLO_TRADE_ACCEPT:
			srcX = 408;
			width = 81;
			
			offsetY = -7;
			
			glowing = true;
			glowX = 300;
			glowY = 54;
			glowWidth = 30;
			glowHeight = 26;
			
			glowOffsetX = 26;
			glowOffsetY = 55;
			break;
			
		case DIPLO_TRADE_REJECT:
			srcX = 408;
			width = 81;
			
			offsetY = -7;
			
			glowing = true;
			glowX = 490;
			glowY = 0;
			glowWidth = 30;
			glowHeight = 26;
			
			glowOffsetX = 26;
			glowOffsetY = 55;
			break;
		
		case WORLD_WEATHER_WARMING:
			srcX = 1227;
			width = 80;
			break;
			
		case WORLD_WEATHER_COOLING:
			srcX = 1308;
			width = 80;
			break;
			
		case WORLD_DROUGHT:
			srcX = 1389;
			width = 80;
			break;
			
		case PIECE_DEATH:
			srcX = 1065;
			width = 79;
			break;
			
		case ACTOR_MATTER_CASH_INC:
			srcX = 597;
			width = 76;
			break;
			
		case ACTOR_MATTER_CASH_DEC:
			srcX = 669;
			width = 79;
			break;
			
		case ACTOR_MATTER_FOOD_INC:
			srcX = 749;
			width = 78;
			break;
			
		// The only case that changes both srcY and height. 26 + 54 = 80, so its rectangle ends at
		// the same bottom edge as the default height of 80.
		case ACTOR_MATTER_FOOD_DEC:
			srcX = 828;
			srcY = 26;
			width = 76;
			height = 54;
			break;
			
		case ACTOR_MORALE_INC:
			srcX = 905;
			width = 79;
			break;
			
		case ACTOR_MORALE_DEC:
			srcX = 985;
			width = 79;
			break;
			
		case WORLD_GOAL_CAPTURE:
			srcX = 1470;
			width = 63;
			
			offsetX = 4;
			offsetY = 0;
			break;
			
		case ACTOR_TAKEN:
			srcX = 1534;
			width = 62;
			break;

		default:
			throw new RuntimeBootException("Icon not implemented: " + type); 
		}
		
		// create icon spec
		IconSpec spec = getIconSpec().
			configure(srcX, srcY, width, height, offsetX, offsetY,
					glowX, glowY, glowWidth, glowHeight, glowOffsetX, glowOffsetY,
					glowing, 
					source != null ? getGame().getSettings().nationLookFor(source).getPrimary() : null,
					defender != null ? getGame().getSettings().nationLookFor(defender).getPrimary() : null,
					support != null ? getGame().getSettings().nationLookFor(support).getPrimary() : null,
					city != null ? getGame().getSettings().inventEffect(city).getTimer() : null);
		
		// return spec
		return spec;
	}

	/**
	 * Narrows the style type to the game session. getGame reads super.getStyle(), so this override
	 * does not call itself.
	 */
	@Override
	protected LegacyGameSession getStyle() {
		return getGame();
	}
}
