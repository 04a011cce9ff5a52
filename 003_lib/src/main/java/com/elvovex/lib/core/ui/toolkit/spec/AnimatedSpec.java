package com.elvovex.lib.core.ui.toolkit.spec;

import com.elvovex.lib.ui.toolkit.ExtendedModel;

/**
 * The model (peer) of an animated layout (a padded container whose content is animated).
 */
public interface AnimatedSpec extends ExtendedModel {

}
