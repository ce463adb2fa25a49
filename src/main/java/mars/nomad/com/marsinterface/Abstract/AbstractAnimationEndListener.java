/*
 * Base for animation listeners that only care about the end: the start and repeat callbacks do
 * nothing, so subclasses implement just onAnimationEnd.
 */
package mars.nomad.com.marsinterface.Abstract;

import android.view.animation.Animation;

public abstract class AbstractAnimationEndListener implements Animation.AnimationListener {


    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
