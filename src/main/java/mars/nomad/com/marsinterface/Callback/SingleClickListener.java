package mars.nomad.com.marsinterface.Callback;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on one click and drops the repeats that follow within a second.
 */
public class SingleClickListener implements View.OnClickListener {

    private static final long INTERVAL = 1000;

    private final CommonCallback.SingleActionCallback mCallback;
    private long mLastClickTime;

    public SingleClickListener(CommonCallback.SingleActionCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime != 0 && now - mLastClickTime < INTERVAL) {
            return;
        }
        mLastClickTime = now;
        mCallback.onAction();
    }
}
