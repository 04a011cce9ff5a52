/*
 * Updates persistent game statistics and award flags for one player once a world reports game
 * over. It ranks the player on a copy of the world with its events applied, counts the ended game
 * and any top-three finish, and on a first place sets victory, nation and difficulty awards. The
 * two victory awards are also added to the passed world's event resources.
 */
package com.brineno.app.ai;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.objective.ConquestObjective;
import com.brineno.app.objective.OccupationObjective;
import com.brineno.app.objective.PercentageObjective;
import com.brineno.app.objective.RankEntry;
import com.brineno.app.objective.RankingTable;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.game.ai.AiLevel;

public final class Achievements {

  public static void recordAchievements(World world, Player candidate) {
    // A null candidate records nothing, not even the ended-game count.
    if (candidate != null) {
      // check for game over with achievements
      if (world.getState().isOver()) {
        // copy world and fast-forward turns
        World copy = (World) World.registry.copy(world);
        copy.applyEvents();

        // add to players stat (no matter who it is)
        ((AchievementList) BrineNoApp.getSettings().getListener()).addValue(AchievementList.gamesEndedKey, 1);

        // get player rank
        RankingTable table = RankingTable.create(copy.getObjective());
        // Ranks 1, 2 and 3 each feed their own counter; any other rank only counts the ended game.
        RankEntry entry = table.findEntry(candidate);

        // check player rank #1 and...
        if (entry.getRank() == 1) {
          // stat: count rank 1
          ((AchievementList) BrineNoApp.getSettings().getListener()).addValue(AchievementList.localRank1Key, 1);

          // award: victory (first victory)
          if (((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.localRank1Key) >= 1
                && ((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardVictories01Key) == 0) {
            ((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardVictories01Key, 1);
            // The rank-1 counter was just incremented, so the first condition always holds here
            // and the flag alone makes this a one-time award.
            world.getEventSource().getResources().add(AchievementList.awardVictories01Key, 1);
          }

          // award: war hero
          if (((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.localRank1Key) >= 10
                && ((AchievementList) BrineNoApp.getSettings().getListener()).getValue(AchievementList.awardVictories10Key) == 0) {
            ((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardVictories10Key, 1);
            // Example: on the tenth first place the counter reaches 10 and the flag is set; on the
            // eleventh the flag is already 1 and nothing changes.
            world.getEventSource().getResources().add(AchievementList.awardVictories10Key, 1);
          }

          // award: sparta
          if (Messages.translate(candidate.getNation().getName()).equalsIgnoreCase("sparta")) {
            ((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardSpartaKey, 1);
          }

          // award: inhuman win
          boolean inhumanWin = true;
          // Every player of the copy is scanned; human players never clear the flag, so with no AI
          // players at all the award still qualifies.
          for (int j = 0; j < copy.count(); j++) {
            Player player = copy.getPlayerAt(j);
            if (AiLevel.isAiPlayer(player.getConfig())) {
              // A single AI player at any level other than SAVAGE is enough to deny the award.
              if (AiLevel.findLevel(player.getConfig()) != AiLevel.SAVAGE) {
                inhumanWin = false;
                break;
              }
            }
          }
          if (inhumanWin) {
            // Only conquest, percentage and occupation objectives grant this award.
            if (copy.getObjective() instanceof ConquestObjective || copy.getObjective() instanceof PercentageObjective || copy.getObjective() instanceof OccupationObjective) {
              ((AchievementList) BrineNoApp.getSettings().getListener()).setValue(AchievementList.awardInhumanWinKey, 1);
            }
          }

        }
        // record player rank 2
        if (entry.getRank() == 2) {
          ((AchievementList) BrineNoApp.getSettings().getListener()).addValue(AchievementList.localRank2Key, 1);
        }
        // record player rank 3
        if (entry.getRank() == 3) {
          ((AchievementList) BrineNoApp.getSettings().getListener()).addValue(AchievementList.localRank3Key, 1);
        }
      }
    }
  }

}
