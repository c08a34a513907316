package org.cyvolor;

/**
 * The window of one batch of events (start, end, last update, event count) that SyncSnapshot keys
 * by name: the TimeRange record under the name SyncSnapshot uses for it.
 */
public class EventBatchWindow extends TimeRange {
}
