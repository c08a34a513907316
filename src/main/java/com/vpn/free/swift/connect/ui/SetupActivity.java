package com.vpn.free.swift.connect.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher. It opens the screen that MyApp handed it and finishes, so Back never returns here.
 */
public class SetupActivity extends Activity {
    private static Class<? extends Activity> nextScreen;

    public static void setNextScreen(Class<? extends Activity> screen) {
        nextScreen = screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, nextScreen));
        overridePendingTransition(0, 0);
        finish();
    }
}
