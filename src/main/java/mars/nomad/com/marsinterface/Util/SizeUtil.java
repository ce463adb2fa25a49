/*
 * Converts dp to pixels using the display density, so 10 dp at density 2 gives 20 px.
 */
package mars.nomad.com.marsinterface.Util;

import android.content.Context;
import android.util.TypedValue;

public class SizeUtil {

    public static float getDpToPixel(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
