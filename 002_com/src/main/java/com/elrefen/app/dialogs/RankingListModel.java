package com.elrefen.app.dialogs;

/**
 * Rank holder used by the ranking list.
 * 
 *
 */
public interface RankingListModel extends RankDisplay {

}
