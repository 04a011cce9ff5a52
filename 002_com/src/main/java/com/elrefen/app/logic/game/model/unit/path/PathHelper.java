/*
 * A package-private class with no members.
 */
package com.elrefen.app.logic.game.model.unit.path;

class PathHelper {
}
