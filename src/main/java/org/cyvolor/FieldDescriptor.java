package org.cyvolor;

/**
 * A record field: its JSON name, type code and id. The name is kept and given back as it was
 * written; the cipher holder it is handed decodes nothing.
 */
public class FieldDescriptor {
    public final String name;
    public final byte type;
    public final short id;

    public FieldDescriptor(String name, byte type, short id, CipherBase cipher) {
        this.name = name;
        this.type = type;
        this.id = id;
    }

    public FieldDescriptor(String name, byte type, short id) {
        this(name, type, id, null);
    }

    public String getName() {
        return name;
    }

    public String name() {
        return name;
    }

    public String decode() {
        return name;
    }
}
