/*
 * Gives every screen shared lifecycle and UI helpers, and each helper reports its own failures
 * through ErrorController instead of throwing. EventBus registration is tied to the visible
 * lifetime: onStart registers a screen that has subscriber methods, and onStop undoes it before
 * the base stop runs. The loading overlay is shown and hidden on the UI thread, so a background
 * callback can call startLoading or stopLoading directly. The status bar, alert, screen-size and
 * RecyclerView helpers are independent of each other and can be called in any order.
 */
package mars.nomad.com.marsinterface.View;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;

/**
 * Base of every screen: initView/setEvent, the loading overlay, status bar colours, simple alerts.
 * A screen with public @Subscribe methods is registered on the default EventBus while it is
 * started (onStart to onStop).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract void initView();

    protected abstract void setEvent();

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // The isRegistered check keeps a second onStart without an onStop from registering
            // twice, which EventBus would reject with an exception.
            if (hasSubscribeMethod() && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            // The error is reported and not rethrown, so the lifecycle call still completes when
            // registration fails.
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onStop() {
        try {
            // Screens without subscriber methods were never registered, so without this check
            // unregister would be called on an unknown subscriber.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        // Unregistering comes before super.onStop, so no event reaches the screen once it begins
        // to stop.
        super.onStop();
    }

    // EventBus refuses to register a class without @Subscribe methods.
    private boolean hasSubscribeMethod() {
        // getMethods lists only public methods, inherited ones included, so a @Subscribe method
        // that is not public does not count and the screen stays unregistered.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public Activity getActivity() {
        return this;
    }

    public void startLoading(final RelativeLayoutLoading relativeLayoutLoading) {
        setLoadingVisibility(relativeLayoutLoading, View.VISIBLE);
    }

    public void stopLoading(final RelativeLayoutLoading relativeLayoutLoading) {
        setLoadingVisibility(relativeLayoutLoading, View.GONE);
    }

    private void setLoadingVisibility(final RelativeLayoutLoading relativeLayoutLoading, final int visibility) {
        // runOnUiThread runs the change at once when already on the UI thread, and otherwise posts
        // it to the main looper. A null overlay throws inside the Runnable and is reported there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    relativeLayoutLoading.setVisibility(visibility);
                } catch (Exception e) {
                    ErrorController.showError(e);
                }
            }
        });
    }

    /**
     * colorRes is a colour resource id, e.g. R.color.colorBg2.
     */
    public void setStatusBarColor(int colorRes) {
        try {
            // ContextCompat.getColor turns the resource id into an ARGB int. An unknown id throws
            // Resources.NotFoundException, which is reported, and the bar keeps its colour.
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * color is a colour string such as "#23296E".
     */
    public void setStatusBarColor(String color) {
        try {
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and named colours. A string such as
            // "23296E" without the '#' throws IllegalArgumentException, which is reported.
            getWindow().setStatusBarColor(Color.parseColor(color));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Dark status bar icons, for light status bar colours (API 23 and up).
     */
    public void setLightStatusBar(View view, Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // OR-ing keeps every other system UI flag and only adds the light-bar bit. On
                // older versions the call does nothing.
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Light status bar icons, for dark status bar colours (API 23 and up).
     */
    public void setDarkStatusBar(View view, Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // AND with the inverted flag clears only the light-bar bit and leaves the rest as
                // they were.
                view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void showSimpleAlertDialog(String message) {
        // With a null listener the positive button only dismisses the dialog.
        showSimpleAlertDialog(message, null);
    }

    public void showSimpleAlertDialog(String message, DialogInterface.OnClickListener onClickListener) {
        try {
            // The button label comes from the current language set, so it follows the app's
            // language rather than the system's.
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(NsLanguageWrapper.getInstance().getStringSet().getP0_confirm(), onClickListener)
                    .show();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void printScreenSize() {
        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // For example, a 1080 by 1920 display at density 3.0 logs "[Screen] 1080 x 1920 px,
            // density 3.0".
            ErrorController.showMessage("[Screen] " + metrics.widthPixels + " x " + metrics.heightPixels + " px, density " + metrics.density);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Turns off the change animation, so a row redrawn by notifyItemChanged does not blink.
     */
    public void disableRecyclerViewFlickering(RecyclerView recyclerView) {
        try {
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            // The default animator is a SimpleItemAnimator. A custom animator of another kind, or
            // a null one (instanceof is false for null), is left unchanged.
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
