package org.cyvolor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the tracking SDK's event call. Nothing is sent: each event is recorded in EVENTS
 * ("action" or "action label"), in order, for whoever plays the phone to print.
 */
public class EventReporter {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void reportEvent(String action) {
        EVENTS.add(action);
    }

    public static void reportEvent(String action, String label) {
        EVENTS.add(action + " " + label);
    }
}
