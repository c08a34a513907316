package org.cyvolor;

/**
 * Called by StatusManager when the ring is tapped.
 */
public interface ToggleListener {

    public void onToggle();

}
