// Part of the phone stand-in: an animator repeated INFINITE times loops until it is cancelled, as
// on a device (Robolectric's own shadow stops it after one repeat). The phone and the tests that
// run the app through it name this shadow in their @Config; Phone.boot() lets frames follow the clock.
package phone;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(ValueAnimator.class)
public class LoopingAnimator extends ShadowValueAnimator {
    @RealObject ValueAnimator real;

    @Implementation
    protected void setRepeatCount(int count) {
        reflector(AnimatorReflector.class, real).setRepeatCount(count);
    }

    @ForType(ValueAnimator.class)
    interface AnimatorReflector {
        @Direct
        void setRepeatCount(int count);
    }
}
