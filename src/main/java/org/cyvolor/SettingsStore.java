/*
 * Singleton over PrefsHelper that gives each stored setting a typed getter and setter. Each pair
 * reads and writes one StringConstants key with a fixed default, so if the key changes on one side
 * only, reads fall back to the default. isVipFeatureEnabled is not stored and returns true.
 */
package org.cyvolor;

public class SettingsStore {
    private static SettingsStore instance;
    private SettingsStore() {
    }
    public static SettingsStore getInstance() {
        // Created lazily on the first call.
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    public int getLaunchCount() {
        // The stored count, defaulting to 1, is read only when isVipFeatureEnabled is true;
        // otherwise the result is 0 and nothing is read.
        return isVipFeatureEnabled() ? PrefsHelper.get(StringConstants.launchCountKey, 1) : 0;
    }


    public void setNodeIconUrl(String url) {
        // Shares accountNameKey with getNodeIconUrl.
        PrefsHelper.put(StringConstants.accountNameKey, url);
    }

    public void markNotFirstRun() {
        // Once this is written, isFirstRun returns false; before any write it defaults to true.
        PrefsHelper.put(StringConstants.firstRunKey, false);
    }

    public void setConnectStartTime(String time) {
        // Stored as text under userLevelKey, the same key that getConnectStartTime reads.
        PrefsHelper.put(StringConstants.userLevelKey, time);
    }


    public void setNotificationsEnabled(boolean enabled) {
        PrefsHelper.put(StringConstants.notificationsKey, enabled);
    }


    public String getPlanName() {
        return PrefsHelper.get(StringConstants.planNameKey, "");
    }

    public String getNodeIconUrl() {
        return PrefsHelper.get(StringConstants.accountNameKey, "");
    }


    public void setSessionId(String sessionId) {
        PrefsHelper.put(StringConstants.sessionIdKey, sessionId);
    }


    public void setDebugMode(boolean enabled) {
        PrefsHelper.put(StringConstants.debugModeKey, enabled);
    }


    /**
     * A fixed value; getLaunchCount and NodeManager.requestNodeList both branch on it.
     */
    public boolean isVipFeatureEnabled() {
        return true;
    }



    public String getSessionId() {
        return PrefsHelper.get(StringConstants.sessionIdKey, "");
    }

    public boolean isNotificationsEnabled() {
        // Notifications default to off.
        return PrefsHelper.get(StringConstants.notificationsKey, false);
    }

    public String getRegion() {
        return PrefsHelper.get(StringConstants.regionKey, "");
    }


    public String getServerHost() {
        return PrefsHelper.get(StringConstants.serverHostKey, "");
    }


    public boolean isDebugMode() {
        return PrefsHelper.get(StringConstants.debugModeKey, false);
    }

    public boolean isAdsEnabled() {
        // Ads count as enabled until setAdsEnabled(false) is stored.
        return PrefsHelper.get(StringConstants.adsEnabledKey, true);
    }


    public void setAcquiredNodeName(String nodeName) {
        // NodeDataTask writes the acquired node's name here, and an empty string when the server
        // rejects the acquire.
        PrefsHelper.put(StringConstants.deviceTokenKey, nodeName);
    }

    public void setAdsEnabled(boolean enabled) {
        PrefsHelper.put(StringConstants.adsEnabledKey, enabled);
    }

    /**
     * Connect start time and last sync time are strings that default to "0", not "".
     */
    public String getConnectStartTime() {
        return PrefsHelper.get(StringConstants.userLevelKey, "0");
    }

    public boolean isAutoRenew() {
        return PrefsHelper.get(StringConstants.autoRenewKey, false);
    }


    public boolean isFirstRun() {
        return PrefsHelper.get(StringConstants.firstRunKey, true);
    }


    public void setLastSyncTime(String time) {
        PrefsHelper.put(StringConstants.lastSyncTimeKey, time);
    }

    public void setAutoRenew(boolean enabled) {
        PrefsHelper.put(StringConstants.autoRenewKey, enabled);
    }

    public String getLastSyncTime() {
        return PrefsHelper.get(StringConstants.lastSyncTimeKey, "0");
    }

    public String getUserId() {
        return PrefsHelper.get(StringConstants.userIdKey, "");
    }
}
