/*
 * Package-private class with no members or behaviour.
 */
package com.elvovex.lib.ui.control;

class Placeholder {
}
