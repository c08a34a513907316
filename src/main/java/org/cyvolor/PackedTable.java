package org.cyvolor;

/**
 * The table that owns Entry objects; an Entry keeps a reference to it from creation on.
 */
final class PackedTable {
}
