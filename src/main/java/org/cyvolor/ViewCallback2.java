package org.cyvolor;

import app.ui.widget.touch.TouchView;

/**
 * Implementers receive the TouchView passed to onViewChanged.
 */
public interface ViewCallback2 {

	public void onViewChanged(TouchView view);
	
}
