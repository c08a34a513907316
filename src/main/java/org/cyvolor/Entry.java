/*
 * Holds mutable value fields tied to the PackedTable it was created for.
 */
package org.cyvolor;

class Entry {
    final PackedTable owner;
    public int valueInt;
    public long valueLong;
    public short valueShortA;
    public short valueShortB;
    public int valueIntB;
    public short valueShortC;

    Entry(PackedTable kvTable) { owner = kvTable; }
}
