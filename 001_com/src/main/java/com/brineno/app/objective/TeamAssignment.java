package com.brineno.app.objective;

import com.brineno.app.campaign.Scenario;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.FullException;
import java.util.Objects;
import com.elvovex.lib.collection.ObjectList;

/**
 * Scenario team assignment
 */
public class TeamAssignment {

	/**
	 * Campaign scenario
	 */
	private Scenario game;
	
	/**
	 * The teams (province types)
	 */
	private ObjectList teams;
	
	/**
	 * Is nation enabled? (booleans)
	 */
	private ObjectList enabled;
	
	/**
	 * A nation's team (province type or null)
	 */
	private ObjectList nationTeams;
	
	/**
	 * Constructor.
	 * @param xScenario Scenario to assign teams for.
	 */
	public TeamAssignment(Scenario xScenario) {
		// assign the game
		game = xScenario;
		
		// create the lists
		teams = new ObjectList(game.getGame().getNationCount());
		// Sized by count() (the players), while teams is sized by getNationCount(); the two lists are
		// indexed separately.
		enabled = new ObjectList(game.getGame().count());
		nationTeams = new ObjectList(game.getGame().count());
		
		// reset it
		reset();
	}
	
	/**
	 * Validate the team assignments.
	 * @throws FullException If not valid.
	 */
	public void validate() throws FullException {
		// Fewer than two enabled nations leaves no opponents, so the setup is rejected before any
		// team check.
		if (countEnabledNations() < 2) {
			throw new FullException("NotEnoughNationsAvailableETC[i18n]: Not enough nations available.");
		}
		
		// if only one team is in use, at least one enabled nation has to stay without a team
		if (countTeamsInUse() == 1) {
			// Only enabled nations count here; a disabled nation without a team does not satisfy
			// the rule.
			boolean allSame = true;
			for (int i=0; i<nationTeams.size(); i++) {
				if ((Boolean) enabled.get(i)) {
					if (nationTeams.get(i) == null) {
						allSame = false;
						break;
					}
				}
			}
			// Example: three enabled nations all in team A with one team in use throws, but if one
			// of them has a null team it passes.
			if (allSame) {
				throw new FullException("NationCannotAllBeInSameTeamETC[i18n]: Nations cannot all be assigned to the same team.");
			}
		}
	}
	
	/**
	 * Check whether the team assignment/nation enabled equals the given game.
	 * @return True if matches.
	 */
	public boolean matchesGame() {
		// check game size
		if (game.getGame().getProvince2Total() != teams.size()) {
			return false;
		}
 		
		// check game team assignment
		for (int i=0; i<game.getGame().getProvince2Total(); i++) {
			// Teams are compared by position, so the same set of teams in a different order does
			// not match.
			if (!((ProvinceType) teams.get(i)).equals(game.getGame().getProvince2(i).getType())) {
				return false;
			}
		}
		
		// check nations enabled/disabled and their teams
		for (int i=0; i<game.getGame().count(); i++) {
			// Any disabled nation means the assignment differs from the game, which always has
			// every nation enabled after reset().
			if (!(Boolean) enabled.get(i)) {
				return false;
			}
			// A nation without a capital counts as having a null team, matching what reset()
			// stores.
			if (!Objects.equals(nationTeams.get(i), game.getGame().getPlayerAt(i).getCapital() != null ? game.getGame().getPlayerAt(i).getCapital().getType() : null)) {
				return false;
			}
		}
		
		// all good...
		return true;
	}
	
	/**
	 * Get the number of teams in use.
	 * @return The number of teams in use.
	 */
	public int countTeamsInUse() {
		int count = 0;
		for (int i=0; i<teams.size(); i++) {
			// Counts a team once, however many enabled nations share it; disabled nations never
			// make a team count as used.
			ProvinceType teamId = (ProvinceType) teams.get(i);
			
			boolean used = false;
			for (int j=0; j<nationTeams.size(); j++) {
				if ((Boolean) enabled.get(j)) {
					if (teamId.equals(nationTeams.get(j))) {
						used = true;
						break;
					}
				}
			}
			
			if (used) {
				count++;
			}
		}
		return count;
	}
	
	/**
	 * Count the number of enabled nations.
	 * @return Number of enabled nations.
	 */
	public int countEnabledNations() {
		int count = 0;
		for (int i=0; i<enabled.size(); i++) {
			if ((Boolean) enabled.get(i)) {
				count++;
			}
		}
		return count;
	}
	
	/**
	 * Count the number of enabled nations that are active.
	 * @return Number of locked nations.
	 */
	public int countLockedNations() {
		int count = 0;
		// Only nations that are both enabled and active in the scenario's game are counted.
		for (int i=0; i<enabled.size(); i++) {
			if ((Boolean) enabled.get(i)) {
				if (game.getGame().getPlayerAt(i).isActive()) {
					count++;
				}
			}
		}
		return count;
	}
	
	/**
	 * Reset the team assignment back to the original game.
	 */
	public void reset() {
		// teams
		teams.clear();
		// Rebuilds all three lists from the scenario's game, discarding any edits; every nation
		// starts enabled.
		for (int i=0; i<game.getGame().getProvince2Total(); i++) {
			teams.add(game.getGame().getProvince2(i).getType());
		}
		
		// nations enable and assigned team (or null = neutral)
		enabled.clear();
		nationTeams.clear();
		for (int i=0; i<game.getGame().count(); i++) {
			enabled.add(Boolean.TRUE);
			nationTeams.add(game.getGame().getPlayerAt(i).getCapital() != null
					? game.getGame().getPlayerAt(i).getCapital().getType()
					: null);
		}
	}
	
	/**
	 * Apply team assignment to given game.
	 * @param theWorld Game to apply teams to.
	 */
	public void applyTeams(World theWorld) {
		// first we remove the nations of teams that no nation is assigned to
		for (int i=0; i<theWorld.getProvince2Total(); ) {
			// Here enabled and disabled nations both keep a team alive, unlike countTeamsInUse().
			ProvinceType teamId = theWorld.getProvince2(i).getType();
			boolean enabled = false;
			for (int j=0; j<nationTeams.size(); j++) {
				if (teamId.equals(nationTeams.get(j))) {
					enabled = true;
					break;
				}
			}
			
			if (enabled) {
				// The index only advances when nothing was removed, because removal shifts the
				// following entries down.
				i++;
			} else {
				theWorld.removeProvince2(theWorld.getProvince2(i));
			}
		}
		
		// insert the assigned teams that are missing in the game
		for (int i=0; i<teams.size(); i++) {
			ProvinceType teamId = (ProvinceType) teams.get(i);
			
			// check if assigned
			boolean active = false;
			for (int j=0; j<nationTeams.size(); j++) {
				if (teamId.equals(nationTeams.get(j))) {
					active = true;
					break;
				}
			}
			if (active) {
				boolean containPlayer = false;
				for (int n=0; n<theWorld.getProvince2Total(); n++) {
					if (teamId.equals(theWorld.getProvince2(n).getType())) {
						containPlayer = true;
						break;
					}
				}
				
				if (!containPlayer) {
					// A team that is assigned but has no matching entry in the world gets a new
					// team entry so the capital lookup below can find it.
					theWorld.addProvince2(theWorld.getNextProvinceId(), teamId);
				}
			}
		}
		
		// apply team assignment and enabled/disabled to the nations
		L: for (int i=theWorld.count()-1; i>=0; i--) {
			// get the player
			Player player = theWorld.getPlayerAt(i);
			
			// Indexing into enabled by world player index assumes the world's player order matches
			// the scenario's at construction time.
			if ((Boolean) enabled.get(i)) {
				ProvinceType teamId = (ProvinceType) nationTeams.get(i);
				if (teamId != null) {
					for (int j=0; j<theWorld.getProvince2Total(); j++) {
						if (theWorld.getProvince2(j).getType().equals(teamId)) {
							player.setCapital(theWorld.getProvince2(j));
							// Stops at the first world entry with this team; if none exists, the
							// capital is left unchanged.
							continue L;
						}
					}
				} else {
					player.setCapital((Province2)null);
				}
			} else {
				// disabled - remove from game
				theWorld.removePlayer(player);
			}
		}	
	}
	
	/**
	 * Get the game.
	 * @return Game.
	 */
	public World getGame() {
		return game.getGame();
	}
	
	/**
	 * Check whether team is in team assignment.
	 * @param type Team id (province type).
	 * @return True if found.
	 */
	public boolean containsTeam(ProvinceType type) {
		return teams.contains(type);
	}
	
	/**
	 * Retrieve the n-th team from the list.
	 * @param teamIndex Index of the team.
	 */
	public ProvinceType getTeam(int teamIndex) {
		return (ProvinceType) teams.get(teamIndex);
	}
	
	/**
	 * Enable/disable a particular nation.
	 * @param index Nation index.
	 */
	public void setEnabled(int index, boolean value) {
		// The index must already exist, since set() replaces rather than appends.
		enabled.set(index, Boolean.valueOf(value));
	}
	
	/**
	 * Get team id of nation (province type).
	 * @param nationIndex Nation index.
	 * @return Team id.
	 */
	public ProvinceType getNation(int nationIndex) {
		return (ProvinceType) nationTeams.get(nationIndex);
	}
	
	/**
	 * Assign nation to a team.
	 * @param nationIndex Nation index.
	 * @param teamId Team id (province type).
	 */
	public void setNation(int nationIndex, ProvinceType teamId) {
		nationTeams.set(nationIndex, teamId);
	}
	
	/**
	 * Check whether a particular nation is enabled.
	 * @param nationIndex Nation index.
	 * @return True if enabled.
	 */
	public boolean isEnabled(int nationIndex) {
		return (Boolean) enabled.get(nationIndex);
	}

	/**
	 * Add team to team assignment.
	 * @param type Team id (province type).
	 */
	public void addTeam(ProvinceType type) {
		teams.add(type);
	}

	/**
	 * Remove team from team assignment.
	 * @param type Team id (province type).
	 */
	public void removeTeam(ProvinceType type) {
		// remove it
		teams.remove(type);
		
		// set nation/team also to none if nation is part of it
		for (int i=0; i<nationTeams.size(); i++) {
			// Nations in the removed team become neutral (null) so no assignment points to a team
			// no longer listed.
			if (type.equals(nationTeams.get(i))) {
				nationTeams.set(i, null);
			}
		}
	}
	
	/**
	 * Count the number of teams.
	 * @return Number of teams.
	 */
	public int teamCount() {
		return teams.size();
	}
	
}
