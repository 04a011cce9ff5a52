/*
 * Edits team membership for a scenario's nations without touching any game until applyTo is
 * called. It keeps three lists: the candidate teams, plus an enabled flag and an assigned team or
 * null for each nation index. The per-nation lists follow the state's nation order, so they hold
 * only while that order holds. reset reloads all three from the scenario's current alliances,
 * validate checks that the edit is playable, and applyTo rewrites a target game's alliances and
 * nations to match.
 */
package com.elrefen.app.rules;

import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Team;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.savegame.Scenario;
import com.elvovex.lib.codec.LocalizedException;

import java.util.ArrayList;
import java.util.List;

public class TeamAssignment {

    private Scenario game;
    
    /**
     * Candidate teams. A team here that no nation is assigned to is not created by applyTo.
     */
    private List teams;
    
    /**
     * One Boolean per nation index. False means applyTo removes that nation.
     */
    private List enabled;
    
    /**
     * One Team or null per nation index. Null means the nation is left without an alliance.
     */
    private List teamAssignments;

    public TeamAssignment(Scenario game) {
        this.game = game;
        teams = new ArrayList(game.getState().getTeamCapacity());
        enabled = new ArrayList(game.getState().getNationCount());
        teamAssignments = new ArrayList(game.getState().getNationCount());
        this.reset();
    }

    public void validate() throws LocalizedException {
        // Fewer than two enabled nations fails no matter how teams are set.
        if (this.countEnabled() < 2) {
            throw new LocalizedException("NotEnoughNationsAvailableETC[i18n]: Not enough nations available.");    
        } else {
            // With exactly one active team, the setup passes only if some enabled nation is
            // unassigned. If every enabled nation sits in that single team, it fails.
            if (this.countActiveTeams() == 1) {
                // find out if any enabled nation hasn't been assigned a team
                boolean nogo = true;
                for (int i=0; i<teamAssignments.size(); i++) {
                    if (((Boolean)enabled.get(i)).booleanValue()) {
                        if (teamAssignments.get(i) == null) {
                            nogo = false;
                            break;
                        }
                    }
                }
                if (nogo) {
                    // ...all nations are assigned (not null), but there is only one team
                    throw new LocalizedException("NationCannotAllBeInSameTeamETC[i18n]: Nations cannot all be assigned to the same team.");    
                }
            }
        }
    }    
    
    /**
     * Counts the candidate teams assigned to at least one enabled nation. Assignments of disabled
     * nations are ignored, and a team assigned to nobody is not counted.
     */
    public int countActiveTeams() {
        int count = 0;
        for (int i=0; i<teams.size(); i++) {
            Team t = (Team)teams.get(i);
            boolean found = false;
            for (int j=0; j<teamAssignments.size(); j++) {
                if (((Boolean)enabled.get(j)).booleanValue()) {
                	// only enabled have teams
                	if (t.equals(teamAssignments.get(j))) {
                		found = true;
                		break;
                	}
                }
            }
            
            if (found) {
                count++;
            }
        }
        return count;
    }
    
    public int countEnabled() {
        int count = 0;
        for (int i=0; i<enabled.size(); i++) {
            if (((Boolean)enabled.get(i)).booleanValue()) {
                count++;
            }
        }
        return count;
    }
    
    /**
     * Like countEnabled, but the nation at the same index in the scenario's state must also be
     * alive.
     */
    public int countEnabledAlive() {
        int count = 0;
        for (int i=0; i<enabled.size(); i++) {
            if (((Boolean)enabled.get(i)).booleanValue()) {
                if (this.game.getState().getNation(i).isAlive()) {
                    count++;
                }
            }
        }
        return count;
    }
    
    public void reset() {
        // set teams
        teams.clear();
        // Candidate teams are the teams of the state's current alliances, in alliance order.
        for (int i=0; i<game.getState().getAllianceCount(); i++) {
            teams.add(game.getState().getAlliance(i).getTeam());
        }
        // reset enabled and team assignments
        enabled.clear();
        teamAssignments.clear();
        for (int i=0; i<game.getState().getNationCount(); i++) {
            enabled.add(Boolean.TRUE);
            // Every nation starts enabled and assigned to its current alliance's team, or to null
            // if it has no alliance.
            teamAssignments.add(game.getState().getNation(i).getAlliance() != null ? game.getState().getNation(i).getAlliance().getTeam() : null);
        }
    }
    
    public Game2 getGame() {
        return game.getState();
    }
    
    /**
     * Brings the target game in line with this assignment in three passes. The game must list its
     * nations in the same order as the scenario state used at reset, because nation i is paired
     * with entry i of enabled and teamAssignments.
     */
    public void applyTo(Game2 game) {
        // 1) remove existing teams
        for (int i=0; i<game.getAllianceCount();) {
            Team t = game.getAlliance(i).getTeam();
            boolean tNotFound = true;
            for (int j=0; j<teamAssignments.size(); j++) {
                if (t.equals(teamAssignments.get(j))) {
                    tNotFound = false;
                    break;
                }
            }
            
            // This pass removes every alliance whose team no nation is assigned to, whether or not
            // that nation is enabled. i stays put after a removal because later alliances shift
            // down into its slot.
            if (tNotFound) {
                // remove alliance
                game.removeAlliance(game.getAlliance(i));
            } else { 
                i++;
            }
        }
        
        // 2) add missing teams
        for (int i=0; i<teams.size(); i++) {
            // This pass creates an alliance, built from the team's name, only for a candidate team
            // that some nation is assigned to and that the game does not already have.
            Team t = (Team)teams.get(i);
            boolean tFound = false;
            for (int j=0; j<teamAssignments.size(); j++) {
                if (t.equals(teamAssignments.get(j))) {
                    tFound = true;
                    break;
                }
            }
            
            if (tFound) { 
                boolean allianceNotFound = true;
                for (int j=0; j<game.getAllianceCount(); j++) {
                    if (t.equals(game.getAlliance(j).getTeam())) {
                        allianceNotFound = false;
                        break;
                    }
                }
                                
                if (allianceNotFound) {
                    // add
                    game.addAlliance(game.nextAllianceId(), game.newAlliance(t.getName()));
                }
            }
        }

        // 3) set nations; disabled nations are removed
        for (int i=game.getNationCount()-1; i>=0; i--) {
            // Nations are walked from last to first, so removing nation i does not shift the
            // indices still to be visited out of step with enabled and teamAssignments.
            Nation nation = game.getNation(i);
        	if (((Boolean)enabled.get(i)).booleanValue()) {
        	    Team t = (Team)teamAssignments.get(i);
        	    // The nation joins the first alliance whose team equals its assignment. If none
        	    // matches, its alliance is left as it was.
        	    if (t != null) {
        	        // set team
        	        for (int j=0; j<game.getAllianceCount(); j++) {
        	            if (game.getAlliance(j).getTeam().equals(t)) {
        	                // match
        	                nation.setAlliance(game.getAlliance(j));
        	                break;
        	            }
        	        }
        	    } else { 
        	        // remove team (if any)
        	        nation.setAlliance((Alliance)null);
        	    }
        	} else {
        	    game.removeNation(nation);
        	}
        }
    }
    
    public boolean hasTeam(Team t) {
        return teams.contains(t);
    }
    
    public Team getTeam(int index) {
        return (Team)teams.get(index);
    }
    
    public int getTeamCount() {
        return teams.size();
    }
    
    public void addTeam(Team t) {
        teams.add(t);
    }
    
    /**
     * Dropping a team also clears it from every nation assigned to it, so those nations end up
     * with no team.
     */
    public void removeTeam(Team t) {
        teams.remove(t);
        // remove relation from nations
        for (int i=0; i<teamAssignments.size(); i++) {
            if (t.equals(teamAssignments.get(i))) {
                teamAssignments.set(i, null);
            }
        }
    }
    
    /**
     * nationIndex follows the state's nation order. An index out of range makes the list throw
     * IndexOutOfBoundsException.
     */
    public boolean isEnabled(int nationIndex) {
        return ((Boolean)enabled.get(nationIndex)).booleanValue();
    }
    
    public void setEnabled(int nationIndex, boolean value) {
        enabled.set(nationIndex, value);
    }
    
    public Team getAssignedTeam(int nationIndex) {
        return (Team)teamAssignments.get(nationIndex);
    }
    
    public void setAssignedTeam(int nationIndex, Team team) {
        teamAssignments.set(nationIndex, team);
    }
    
}
