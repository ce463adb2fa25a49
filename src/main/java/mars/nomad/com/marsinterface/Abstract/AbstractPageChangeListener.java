/*
 * Base for page-change listeners that only react to selection: the scroll callbacks are empty, so
 * subclasses implement onPageSelected alone.
 */
package mars.nomad.com.marsinterface.Abstract;

import androidx.viewpager.widget.ViewPager;

public abstract class AbstractPageChangeListener implements ViewPager.OnPageChangeListener{


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
