package com.elvovex.lib.gear.network.manager;

/**
 * One manager of a ManagerGroup: the manager of one service route. Written from ManagerGroup,
 * which calls on its nodes only what a Manager declares.
 */
public interface ManagerNode extends Manager {

}
