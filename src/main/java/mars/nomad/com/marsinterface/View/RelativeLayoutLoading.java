package mars.nomad.com.marsinterface.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Loading overlay (layout view_loading: a dimmed, touch-taking layer with a centred ProgressBar,
 * hidden at first). BaseActivity.startLoading shows it and stopLoading hides it.
 */
public class RelativeLayoutLoading extends RelativeLayout {

    public RelativeLayoutLoading(Context context) {
        super(context);
    }

    public RelativeLayoutLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
