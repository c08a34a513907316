/*
 * Setters store one string each and return the builder for chaining; build() copies the current
 * four values into a Config, unset ones null.
 */
package org.cyvolor;

/**
 * Stand-in for the tracking SDK's configuration builder. The addresses are only kept: the
 * stand-in tracker reaches no server.
 */
public class TrackerConfigBuilder {
    private String trackingUrl;
    private String appId;
    private String channel;
    private String configUrl;

    public TrackerConfigBuilder setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
        return this;
    }

    public TrackerConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TrackerConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public TrackerConfigBuilder setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
        return this;
    }

    public Config build() {
        return new Config(trackingUrl, appId, channel, configUrl);
    }

    public static class Config {
        public final String trackingUrl;
        public final String appId;
        public final String channel;
        public final String configUrl;

        Config(String trackingUrl, String appId, String channel, String configUrl) {
            this.trackingUrl = trackingUrl;
            this.appId = appId;
            this.channel = channel;
            this.configUrl = configUrl;
        }
    }
}
