/*
 * Checks JSON round trips of the record classes. An Envelope holding an EntryMap, whose entry is a
 * two-value NamedList, must come back equal after going to JSON text. NamedList.fromJson must
 * overwrite only the keys present in the object it is given.
 */
package org.cyvolor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The records need no app class: the plain Application keeps the test free of the screens.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordJsonTest {

    /**
     * Builds a list with one value; callers add more with addValue.
     */
    private static NamedList namedList(String label, String value) {
        NamedList list = new NamedList();
        list.setLabel(label);
        list.addValue(value);
        return list;
    }

    @Test
    public void nestedRecordWithListAndMapGoesToJsonTextAndBack() throws Exception {
        NamedList list = namedList("servers", "a");
        list.addValue("b");
        EntryMap map = new EntryMap();
        map.putEntry("k", list);
        Envelope sent = new Envelope(new RecordEnvelope(), map);

        Envelope back = JsonUtils.fromJson(JsonUtils.toJson(sent), Envelope.class);

        // Relies on Envelope's equals comparing contents, since back is a newly built object.
        assertEquals(sent, back);
    }

    @Test
    public void missingKeyLeavesFieldAsItWas() throws Exception {
        NamedList list = namedList("kept", "old");

        // The object holds only the values key, named by the field descriptor, so the label stays
        // "kept" while the values become just "new".
        list.fromJson(new JSONObject().put(NamedList.VALUES_FIELD_DESC.getName(), new JSONArray().put("new")));

        assertEquals(namedList("kept", "new"), list);
    }
}
