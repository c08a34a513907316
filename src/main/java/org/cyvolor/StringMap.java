/*
 * Wraps an optional Hashtable of string keys to string values and moves it between Protocol
 * streams and org.json objects. write emits a MapHeader with key and value code 11 and the entry
 * count, then each key followed by its value. read rebuilds the table from that header, and toJson
 * and fromJson map it to a nested JSON object under the descriptor's getName(). putEntry creates
 * the table on first use, and the copy constructor builds a separate table holding the same pairs.
 */
package org.cyvolor;

public class StringMap implements JsonSerializable {
    private static final StructDescriptor structDesc = new StructDescriptor("");
    public static final FieldDescriptor entriesField = new FieldDescriptor("4C54A7C0635573A81AB408F04AF736AB", (byte) 13, (short) 1, KeyedCipher.getInstance());


    /**
     * Hashtable rejects null keys and values, so putEntry with a null name or value throws
     * NullPointerException.
     */
    private java.util.Hashtable entries;


    public boolean hasEntries() {
        return entries != null;
    }


    public StringMap() {
    }

    public StringMap(StringMap src) {
        // A null src throws NullPointerException; a src without entries leaves this map's entries
        // null rather than empty.
        if(src.hasEntries())
        {
            java.util.Hashtable newentries = new java.util.Hashtable();

            for(java.util.Enumeration e = src.entries.keys(); e.hasMoreElements(); ) {
                String key = (String) e.nextElement();
                newentries.put(key, (String) src.entries.get(key));
            }
            this.entries = newentries;
        }
    }

    /**
     * Returns the live table, not a copy, so changes made through it alter this object and what
     * write emits.
     */
    public java.util.Hashtable getEntries() {
        return entries;
    }

    public void putEntry(String name, String value) {
        if (this.entries == null) {
            this.entries = new java.util.Hashtable();
        }
        this.entries.put(name, value);
    }

    @Override
    public void write(Protocol p) throws ProtocolException {

        validate();

        p.writeStructBegin(structDesc);

        if (entries != null) {
            p.writeFieldBegin(entriesField);
            p.writeMapBegin(new MapHeader((byte) 11, (byte) 11, entries.size()));
            // Hashtable gives keys in no defined order, so two equal maps can write their pairs in
            // different orders; the header count is taken before the loop, so the table must not
            // change meanwhile.
            for (java.util.Enumeration e = entries.keys(); e.hasMoreElements(); ) {
                String kObj = (String) e.nextElement();
                p.writeString(kObj);
                String vObj = (String) entries.get(kObj);
                p.writeString(vObj);
            }
            p.writeMapEnd();
            p.writeFieldEnd();
        }

        p.writeFieldStop();
        p.writeStructEnd();
    }


    @Override
    public void toJson(org.json.JSONObject obj) throws ProtocolException {

        validate();

        try {

            if (entries != null) {

                org.json.JSONObject jObject0 = new org.json.JSONObject();

                for (java.util.Enumeration e = entries.keys(); e.hasMoreElements(); ) {

                    String key0 = (String) e.nextElement();
                    String value0;

                    value0 = (String) entries.get(key0);

                    jObject0.put(key0, value0);
                }

                obj.put(entriesField.getName(), jObject0);
            }
        }
        catch (Exception e) {
            throw new ProtocolException(e);
        }
    }


    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof StringMap) {
            return sameAs((StringMap) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean sameAs(StringMap other) {

        if (other != null) {

            boolean aEmpty;
            boolean bEmpty;

            aEmpty = !hasEntries();
            bEmpty = !other.hasEntries();

            // Hashtable.equals compares key-value pairs regardless of order; an empty table and a
            // null one are unequal.
            if ((aEmpty && bEmpty) || ((!aEmpty && !bEmpty) && entries.equals(other.entries))) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void read(Protocol p) throws ProtocolException {

        FieldDescriptor fdesc;

        p.readStructBegin();

        while (true) {

            fdesc = p.readFieldBegin();

            if (fdesc.type == 0) {
                break;
            }

            switch (fdesc.id) {

   
                case 1:
                    if (fdesc.type == 13) {
                        MapHeader mh0 = p.readMapBegin();

                        // Capacity is twice the entry count, e.g. 5 entries give 10; a duplicate
                        // key keeps the last value read, so the table can end smaller than the
                        // header size.
                        entries = new java.util.Hashtable(mh0.size * 2);

                        for (int i0 = 0; i0 < mh0.size; i0++) {

                            String k0;
                            String v0;

                            k0 = p.readString();

                            v0 = p.readString();

                            entries.put(k0, v0);
                        }
                        p.readMapEnd();
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                    break;
                default:
                    FieldSkipper.skip(p, fdesc.type);
                break;
            }

            p.readFieldEnd();
        }

        p.readStructEnd();

        validate();
    }


    @Override
    public void fromJson(org.json.JSONObject obj) throws ProtocolException {
        validate();

        try {

            if (obj.has(entriesField.getName())) {

                org.json.JSONObject jObject0 = obj.optJSONObject(entriesField.getName());
                // A value that is not a JSON object gives null here, and length() throws
                // NullPointerException, which the catch wraps; the new table replaces any entries
                // added earlier with putEntry.
                entries = new java.util.Hashtable(jObject0.length()*2);
                for (java.util.Iterator iter = jObject0.keys(); iter.hasNext(); ) {

                    Object keyObj = iter.next();
                    Object value;

                    // Non-string values become their text form through optString.
                    value = jObject0.optString((String) keyObj);
                    entries.put(keyObj, value);
                }
            }
        }
        catch (Exception e) {
            throw new ProtocolException(e);
        }
    }


    public void validate() {
    }
}
