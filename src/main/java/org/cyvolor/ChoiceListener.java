/*
 * Called when the choice dialog's confirm button is pressed, just before dismissal.
 */
package org.cyvolor;

public interface ChoiceListener {
    void onPositive();
}
