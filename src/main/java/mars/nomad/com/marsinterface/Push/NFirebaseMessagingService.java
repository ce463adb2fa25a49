/*
 * A Firebase messaging service that reads the data payload of each push, briefly keeps the CPU
 * awake, and turns five known keys into a notification. When an EventBus subscriber for
 * KltReceivePushEvent exists, the same values are also posted as an event. showNoti is static, so
 * other code can raise the same notification. The wakeLock, timer and timerTask fields are static
 * and shared by every instance, and WakeLockTimer.cancel releases the static wakeLock.
 */
package mars.nomad.com.marsinterface.Push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import mars.nomad.com.marsinterface.BaseApplication;
import mars.nomad.com.marsinterface.Event.EventPoster;
import mars.nomad.com.marsinterface.Event.KltReceivePushEvent;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.R;

import org.greenrobot.eventbus.EventBus;

public class NFirebaseMessagingService extends FirebaseMessagingService
{
    private static AtomicInteger atomicInteger = new AtomicInteger(0);

    public static String mMsgKey = null;

    private static PowerManager.WakeLock wakeLock;
    private static TimerTask timerTask;

    /**
     * A Timer whose cancel also releases the shared static wake lock if it is held. A failure
     * during release is logged instead of being thrown to the caller.
     */
    public static class WakeLockTimer extends Timer
    {
        @Override
        public void cancel()
        {
            // Timer.cancel discards the scheduled tasks before the lock is released. A task that
            // is already running is not interrupted.
            super.cancel();
            try
            {
                if(wakeLock != null && wakeLock.isHeld())
                    wakeLock.release();
            }
            catch (Exception e)
            {
                ErrorController.showError(e);
            }
        }
    }

    public static WakeLockTimer timer;

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.e("messaging", "onCreate");
        ErrorController.showMessage("onCreate NFirebaseMessagingService");
    }

    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        try
        {
            PowerManager pm = (PowerManager)getSystemService(POWER_SERVICE);
            // This local shadows the static field. WakeLockTimer.cancel releases only the static
            // lock, not this one, so it is taken with a timeout that releases it.
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");

            if(wakeLock != null && (wakeLock.isHeld() == false))
            {
                // The lock is held for 10 * 1000 ms, which is 10 seconds, and the system releases
                // it after that without an explicit release call.
                wakeLock.acquire(10 * 1000);
            }
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }

        // A separate try block means a wake lock failure does not stop the message from being
        // handled.
        try
        {
            Map<String, String> dataMap = message.getData();
            Iterator<String> iterator = dataMap.keySet().iterator();

            // Keys that are absent from the payload leave these as empty strings. Unrecognised
            // keys are only logged.
            String key = "";
            String msg = "";
            String type = "";
            String title = "";
            String option1 = "";

            while (iterator.hasNext())
            {
                String pushKey = iterator.next();

                if (pushKey.equals("key"))
                    key = dataMap.get(pushKey);
                else if (pushKey.equals("msg"))
                    msg = dataMap.get(pushKey);
                else if (pushKey.equals("type"))
                    type = dataMap.get(pushKey);
                else if (pushKey.equals("title"))
                    title = dataMap.get(pushKey);
                else if (pushKey.equals("option1"))
                    option1 = dataMap.get(pushKey);

                ErrorController.showMessage("[key] " + pushKey + ", [value] " + dataMap.get(pushKey));
            }

            // Both branches show the same notification, so a subscriber adds the event but does
            // not replace the notification.
            if (EventBus.getDefault().hasSubscriberForEvent(KltReceivePushEvent.class)) {
                EventPoster.post(new KltReceivePushEvent(key, msg, type, title, option1));
                showNoti(BaseApplication.getGlobalApplicationContext(), key, msg, type, title);
            } else
                showNoti(BaseApplication.getGlobalApplicationContext(), key, msg, type, title);
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }

    /**
     * The context passed in is used for the Intent and the channel name. The application context
     * is used for the manager, the PendingIntent and the builder.
     */
    public static void showNoti(Context context, String key, String msg, String type, String title)
    {
        ErrorController.showMessage("[PushProc] FCM - noti ");

        try
        {
            NotificationManager notiManager = (NotificationManager) BaseApplication.getGlobalApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Class.forName throws if that activity class is not in the app. The catch below logs
            // this, and no notification is shown. CLEAR_TOP with SINGLE_TOP reuses an existing
            // instance and closes the activities above it.
            Intent intent = new Intent(context, Class.forName("mars.nomad.com.klt2017_2.p0_loading.ActivityLoading"))
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_IMMUTABLE sets the mutability flag that apps targeting Android 12 or later must
            // supply. With request code 0, every push shares the same PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(BaseApplication.getGlobalApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

            // From Android 8 a notification shows only on a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists does not create a duplicate, so running
                // this on every push is harmless. The id "push" must match the builder's channel
                // id.
                notiManager.createNotificationChannel(new NotificationChannel("push", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApplication.getGlobalApplicationContext(), "push");
            builder.setTicker("PulsarLube BT");
            builder.setSmallIcon(R.drawable.icon);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentTitle(title);
            builder.setContentText(msg);
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);

            // Because every notification uses the fixed id 222, a new push replaces the previous
            // notification instead of adding another one.
            notiManager.notify(222, builder.build());
        }
        catch (Exception e)
        {
            ErrorController.showError(e);
        }
    }
}
