package org.cyvolor;

/**
 * Names a record in the field-tagged form.
 */
public class StructDescriptor {
    public final String name;

    public StructDescriptor(String name) {
        this.name = name;
    }
}
