package com.jalrarix.rent.net.model;

/**
 * Community (block) the agent works in or adds; serves through rent.model.Community.
 */
public class Community extends com.jalrarix.rent.model.Community {
}
