package org.cyvolor;

import android.os.Process;

import com.norvetra.vpn.MyApp;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Runs on its own thread: follows this process's warnings and errors in the system log and passes
 * each line on to Logger. Where no system log can be read, it logs why and ends.
 */
public class LogWatcher implements Runnable {
    final MyApp owner;

    public LogWatcher(MyApp app) {
        owner = app;
    }

    @Override
    public void run() {
        try {
            // Logger writes at info level, so reading only W and above never reads its own lines.
            java.lang.Process logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "brief",
                    "--pid=" + Process.myPid(), "*:W"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Logger.log("LogWatcher", line);
            }
        } catch (Throwable e) {
            Logger.log("LogWatcher", "no system log: " + e.getMessage());
        }
    }
}
