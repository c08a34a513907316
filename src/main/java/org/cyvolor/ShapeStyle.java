/*
 * Three shape styles, each carrying a fixed integer value from 0 to 2.
 */
package org.cyvolor;

public enum ShapeStyle {
	SIMPLE(0),
	DOUBLE(1),
	RECTANGLE(2);

	int value;
	ShapeStyle(int value) {
		this.value = value;
	}
}
