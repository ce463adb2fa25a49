/*
 * Base for animation listeners that only care about the start: the repeat and end callbacks do
 * nothing, leaving onAnimationStart to subclasses.
 */
package mars.nomad.com.marsinterface.Abstract;

import android.view.animation.Animation;

public abstract class AbstractAnimationStartListener implements Animation.AnimationListener{


    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }
}
