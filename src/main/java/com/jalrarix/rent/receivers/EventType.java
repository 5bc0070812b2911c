/*
 * Nests an empty class, EB_Event_RefreshRobCount, with no fields or methods, inside an interface.
 */
package com.jalrarix.rent.receivers;

public interface EventType {
    final class EB_Event_RefreshRobCount {
    }
}
