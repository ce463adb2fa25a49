/*
 * Application subclass that stores itself in a static field when the process starts. It also
 * initializes the LitePal database and gives the Retrofit sender its context. Other code reaches
 * the global application and the current activity through static getters.
 */
package mars.nomad.com.marsinterface;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Log.ErrorController;

import org.litepal.LitePal;

public class BaseApplication extends Application {


    //---------------------------------------------------------------------------------------------
    //  !Objects
    //---------------------------------------------------------------------------------------------
    //Context
    private static BaseApplication mInstance;
    //Activity
    private static Activity currentActivity = null;


    //---------------------------------------------------------------------------------------------
    //  !Functions : public
    //---------------------------------------------------------------------------------------------
    @Override
    public void onCreate() {
        super.onCreate();

        // This is stored first, so the static getter works even if the initialization below fails.
        mInstance = this;
        LitePal.initialize(this);

        try{
            // A failure here is only reported, so the app still starts without the sender having
            // its context.
            RetrofitSender.setBaseApplcationContext(this);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    public static BaseApplication getGlobalApplicationContext() {
        // The field is null only when onCreate has not run on an instance of this class.
        if(mInstance == null)
            throw new IllegalStateException("this application does not inherit GlobalApplication");
        return mInstance;
    }

    public static Activity getCurrentActivity(){
        // Logs the activity's simple class name, or an empty string when none is set. The returned
        // value may be null.
        Log.d("TAG", "++ currentActivity : " + (currentActivity != null ? currentActivity.getClass().getSimpleName() : ""));
        return currentActivity;
    }
}
