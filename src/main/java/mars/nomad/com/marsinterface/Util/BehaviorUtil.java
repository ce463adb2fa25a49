/*
 * Small view helpers: radio-style selection over a list, mapping a flag to visibility, and hiding
 * the soft keyboard.
 */
package mars.nomad.com.marsinterface.Util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class BehaviorUtil {

    /**
     * Selects the view at position and deselects the others, as a radio group does.
     */
    public static void setViewSelected(List<View> views, int position) {
        // With three views and position 1, only the second view is selected. A position outside
        // 0..size-1 deselects them all.
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setSelected(i == position);
        }
    }

    public static int booleanToVisibility(boolean visible) {
        // GONE, not INVISIBLE, so a hidden view gives up its layout space.
        return visible ? View.VISIBLE : View.GONE;
    }

    public static void hideKeyboard(View focus, Context context) {
        // Does nothing when no view is passed.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
