/*
 * Empty class with no fields or methods.
 */
package org.cyvolor;

class Marker {}
