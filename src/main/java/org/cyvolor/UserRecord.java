/*
 * Holds a user record of two optional strings and four long values, and moves it between Protocol
 * streams and org.json objects. The strings are written and put into JSON only when non-null. The
 * four longs are always emitted, as type 10 fields on the wire and as JSON numbers, with 0 when
 * never assigned. read and fromJson set the matching entry of setFlags to true for each long they
 * take from input, while write, toJson and sameAs ignore those flags and use the values alone.
 * RecordBatch reads and writes its items through these same methods.
 */
package org.cyvolor;

public class UserRecord implements JsonSerializable {
    private static final StructDescriptor structDesc = new StructDescriptor("");
    /**
     * Ids 1 and 2 carry strings (type 11); ids 3 to 6 carry the longs (type 10) in the order
     * createdAt, updatedAt, lastSeenAt, expiresAt.
     */
    public static final FieldDescriptor userIdField = new FieldDescriptor("DEDDAEBBF65A52CB23262399DA08CD24", (byte) 11, (short) 1, KeyedCipher.getInstance());
    public static final FieldDescriptor userNameField = new FieldDescriptor("763E0946E042572E621107421FE7600E", (byte) 11, (short) 2, KeyedCipher.getInstance());
    public static final FieldDescriptor createdAtField = new FieldDescriptor("F40709387398BA9B2A3002C9D0A640D5", (byte) 10, (short) 3, KeyedCipher.getInstance());
    public static final FieldDescriptor updatedAtField = new FieldDescriptor("FD0AD0FD21DFAF8E3FBDF94DF4CCD210", (byte) 10, (short) 4, KeyedCipher.getInstance());
    public static final FieldDescriptor lastSeenAtField = new FieldDescriptor("28FD3D65F2FEA5B9A2CEFB0234EA2320", (byte) 10, (short) 5, KeyedCipher.getInstance());
    public static final FieldDescriptor expiresAtField = new FieldDescriptor("00E8DD7C95933969AFB988E0AD35A0F9", (byte) 10, (short) 6, KeyedCipher.getInstance());


    private String userId;
    private String userName;
    /**
     * The longs default to 0, which write and toJson emit just like an assigned value.
     */
    private long createdAt;
    private long updatedAt;
    private long lastSeenAt;
    private long expiresAt;
    /**
     * One flag per i64 field: index 0 createdAt, 1 updatedAt, 2 lastSeenAt, 3 expiresAt. read and
     * fromJson only ever set them to true.
     */
    private boolean [] setFlags = new boolean[4];

    public boolean hasUserId() {
        return userId != null;
    }

    public boolean hasUserName() {
        return userName != null;
    }

    /**
     * Each of these setters writes one slot of setFlags, and passing false clears it; none of them
     * changes the long itself.
     */
    public void setCreatedAtSet(boolean isSet) {
        setFlags[0] = isSet;
    }

    public void setUpdatedAtSet(boolean isSet) {
        setFlags[1] = isSet;
    }

    public void setLastSeenAtSet(boolean isSet) {
        setFlags[2] = isSet;
    }

    public void setExpiresAtSet(boolean isSet) {
        setFlags[3] = isSet;
    }


    public UserRecord() {
    }


    @Override
    public void write(Protocol p) throws ProtocolException {

        validate();

        p.writeStructBegin(structDesc);

        if (userId != null) {
            p.writeFieldBegin(userIdField);
            p.writeString(userId);
            p.writeFieldEnd();
        }

        if (userName != null) {
            p.writeFieldBegin(userNameField);
            p.writeString(userName);
            p.writeFieldEnd();
        }
        // Unlike the strings, the longs are written without a presence check, so reading this
        // output back always sees ids 3 to 6 and sets all four flags.
        p.writeFieldBegin(createdAtField);
        p.writeI64(createdAt);
        p.writeFieldEnd();

        p.writeFieldBegin(updatedAtField);
        p.writeI64(updatedAt);
        p.writeFieldEnd();

        p.writeFieldBegin(lastSeenAtField);
        p.writeI64(lastSeenAt);
        p.writeFieldEnd();

        p.writeFieldBegin(expiresAtField);
        p.writeI64(expiresAt);
        p.writeFieldEnd();

        p.writeFieldStop();
        p.writeStructEnd();
    }


    @Override
    public void toJson(org.json.JSONObject obj) throws ProtocolException {

        validate();

        try {

            if (userId != null) {
                
                
                String objValue = userId;
                obj.put(userIdField.getName(), objValue);
            }
    
            if (userName != null) {
                
                
                String objValue = userName;
                obj.put(userNameField.getName(), objValue);
            }

            
            
            // Each long is boxed into the shared Long variable before put, so the JSON always
            // holds all four as numbers; e.g. an untouched createdAt appears as 0.
            Long objValue = createdAt;
            obj.put(createdAtField.getName(), objValue);


            
            
            objValue = updatedAt;
            obj.put(updatedAtField.getName(), objValue);


            
            
            objValue = lastSeenAt;
            obj.put(lastSeenAtField.getName(), objValue);


            
            
            objValue = expiresAt;
            obj.put(expiresAtField.getName(), objValue);
        }
        catch (Exception e) {
            throw new ProtocolException(e);
        }
    }


    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof UserRecord) {
            return sameAs((UserRecord) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every record hashes to 0, keeping hashCode consistent with equals; RecordBatch's item
        // comparison goes through equals, not this value.
        return 0;
    }

    public boolean sameAs(UserRecord other) {

        if (other != null) {

            boolean aEmpty;
            boolean bEmpty;

            aEmpty = !hasUserId();
            bEmpty = !other.hasUserId();

            if ((aEmpty && bEmpty) || ((!aEmpty && !bEmpty) && userId.equals(other.userId))) {

                aEmpty = !hasUserName();
                bEmpty = !other.hasUserName();

                if ((aEmpty && bEmpty) || ((!aEmpty && !bEmpty) && userName.equals(other.userName))) {

                    // The longs are compared by value only and setFlags plays no part, so a record
                    // whose createdAt was read as 0 equals one that never had it set.
                    if (createdAt == other.createdAt) {

                        if (updatedAt == other.updatedAt) {

                            if (lastSeenAt == other.lastSeenAt) {

                                if (expiresAt == other.expiresAt) {
                                    return true;
                                }
                            }
                        }
                    }
                }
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

            // Type 0 is the stop from writeFieldStop; fields absent from the input keep their
            // previous values and flags.
            if (fdesc.type == 0) {
                break;
            }

            switch (fdesc.id) {

   
                case 1:
                    if (fdesc.type == 11) {

                        userId = p.readString();
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                    break;

   
                case 2:
                    if (fdesc.type == 11) {

                        userName = p.readString();
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                    break;

   
                case 3:
                    // A createdAt field of another type is skipped, so neither the value nor its
                    // flag changes.
                    if (fdesc.type == 10) {

                        createdAt = p.readI64();
                        // The flag is set after the long is read, so a readI64 that throws leaves
                        // it unset.
                        setCreatedAtSet(true);
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                    break;

   
                case 4:
                    if (fdesc.type == 10) {

                        updatedAt = p.readI64();
                        setUpdatedAtSet(true);
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                    break;

   
                case 5:
                    if (fdesc.type == 10) {

                        lastSeenAt = p.readI64();
                        setLastSeenAtSet(true);
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                    break;

   
                case 6:
                    if (fdesc.type == 10) {

                        expiresAt = p.readI64();
                        setExpiresAtSet(true);
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                    break;
                // Ids outside 1 to 6 are skipped, so input with extra fields still reads.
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
            
            if (obj.has(userIdField.getName())) {
                
                // A JSON null here becomes the empty string through optString, not a null userId.
                userId = obj.optString(userIdField.getName());
            }

            if (obj.has(userNameField.getName())) {

                userName = obj.optString(userNameField.getName());
            }
            
            if (obj.has(createdAtField.getName())) {
            
                // optLong yields 0 when the value cannot be read as a number, and the flag is
                // still set to true; e.g. a value of "abc" sets createdAt to 0 and marks it set.
                createdAt = obj.optLong(createdAtField.getName());
                setCreatedAtSet(true);
            }
            if (obj.has(updatedAtField.getName())) {
            
                updatedAt = obj.optLong(updatedAtField.getName());
                setUpdatedAtSet(true);
            }
            if (obj.has(lastSeenAtField.getName())) {
            
                lastSeenAt = obj.optLong(lastSeenAtField.getName());
                setLastSeenAtSet(true);
            }
            if (obj.has(expiresAtField.getName())) {
            
                expiresAt = obj.optLong(expiresAtField.getName());
                setExpiresAtSet(true);
            }
        }
        catch (Exception e) {
            // Any failure while reading obj, including an exception thrown by org.json, reaches
            // the caller as a ProtocolException wrapping it.
            throw new ProtocolException(e);
        }
    }


    public void validate() {
    }
}
