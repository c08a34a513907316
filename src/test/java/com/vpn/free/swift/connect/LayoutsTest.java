/*
 * Inflates every layout in R.layout inside a themed Robolectric activity. For each layout named in
 * LOOKUPS, it checks that each listed id resolves to a view in the inflated tree.
 */
package com.vpn.free.swift.connect;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Every layout inflates, and holds each id that the code looks up in it.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {

    /**
     * Each entry is a layout name followed by the ids looked up in it, separated by single spaces.
     * The first word becomes the map key, so every entry needs at least its layout name.
     */
    private static final String[] LOOKUPS = {
            "a5 dy ef ee eg eh ei ec cj ed eb hy e0 e9 e7 e1 e8 e_ ea hx e3 e4 e5 dz e2 hv",
            "ap g3 g4 g5 g6",
            "a2 cj dp hv hw hz",
            "b1 gb gd",
            "a4 dv dw du",
            "a_ dv f3 f5 f7 f_ fc fe f6 f8 fa f9 fb f1 du ff",
            "ar dw g8",
            "b6 gk gr gs",
            "b7 gt",
            "bp hs ht",
            "bl hj dw",
            "bn hl hm hn ho hp hq hr",
            "activity_server_location server_title_bar server_back server_refresh server_default server_loading server_loading_image server_list",
            "activity_feedback feedback_title_bar feedback_back feedback_input feedback_send",
            "activity_web_page web_title_bar web_back web_progress web_view web_error",
    };

    @Test
    public void everyLayoutInflatesWithTheIdsTheCodeLooksUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is applied before inflating, so layouts that refer to theme attributes can
        // resolve them.
        activity.setTheme(R.style.AppTheme);
        Map<String, String[]> ids = new HashMap<>();
        for (String lookup : LOOKUPS) {
            String[] names = lookup.split(" ");
            ids.put(names[0], names);
        }
        for (Field layout : R.layout.class.getFields()) {
            // Inflating against a throwaway FrameLayout without attaching gives the root layout
            // params from that parent while keeping it out of any tree.
            View root = LayoutInflater.from(activity).inflate(layout.getInt(null), new FrameLayout(activity), false);
            // A layout missing from LOOKUPS maps to just its own name, so the loop below checks
            // nothing and that layout only has to inflate.
            String[] names = ids.getOrDefault(layout.getName(), new String[] {layout.getName()});
            for (int i = 1; i < names.length; i++) {
                // getField throws NoSuchFieldException for a listed id that is not in R.id, which
                // also fails the test.
                assertNotNull(layout.getName() + " has " + names[i], root.findViewById(R.id.class.getField(names[i]).getInt(null)));
            }
        }
    }
}
