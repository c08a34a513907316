package org.cyvolor;

import android.content.Context;

/**
 * Stand-in for the tracking SDK's entry point. It keeps the configuration the app gives it and
 * sends nothing; EventReporter records the events.
 */
public class EventSink {
    public static volatile TrackerConfigBuilder.Config config;

    private EventSink() {
    }

    public static EventSink with(Context context) {
        return new EventSink();
    }

    public EventSink configure(TrackerConfigBuilder.Config config) {
        EventSink.config = config;
        return this;
    }
}
