package com.elrefen.app.dialogs;

import com.elrefen.app.core.ui.widget.RankHolder;

/**
 * Rank holder used by the rank panels.
 * 
 *
 */
public interface RankDisplay extends RankHolder {

}
