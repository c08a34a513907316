package org.cyvolor;

import app.ui.widget.touch.TouchView;

/**
 * Implementers receive the TouchView passed to onRippleComplete.
 */
public interface RippleCompleteListener {

	public void onRippleComplete(TouchView view);
	
}
