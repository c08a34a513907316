/*
 * Receives the confirm dialog's button press, delivered before the dialog is dismissed.
 */
package org.cyvolor;

public interface ConfirmListener {
    void onConfirm();
}
