/*
 * Empty package-private class with no members.
 */
package com.elvovex.lib.core.text.progress.animation;

class AnimationPlaceholder {

}
