package org.cyvolor;

import android.app.Application;

/**
 * The application class MyApp builds on. MyApp does all of the set-up in its own onCreate.
 */
public class BaseApplication extends Application {
}
