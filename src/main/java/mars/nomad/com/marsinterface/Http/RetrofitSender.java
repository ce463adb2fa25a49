package mars.nomad.com.marsinterface.Http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import mars.nomad.com.marsinterface.Http.KLT.WebEndPointsKLT;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the KLT web server. Both base addresses start from the system
 * property klt.server.url (default http://127.0.0.1:8080) and may be changed at run time; the
 * endpoints are built for the address current at each call and kept per address. Answers are
 * delivered on the main thread.
 */
public class RetrofitSender {

    public static String KLT_BASE_URL = System.getProperty("klt.server.url", "http://127.0.0.1:8080");
    public static String KLT_BASE_PTMS = KLT_BASE_URL;

    private static Context mContext;
    private static final Map<String, WebEndPointsKLT> mEndPoints = new HashMap<>();

    public static void setBaseApplcationContext(Context context) {
        mContext = context;
    }

    public static WebEndPointsKLT getEndPointsKLT() {
        return getEndPoints(KLT_BASE_URL);
    }

    public static WebEndPointsKLT getEndPointsKLTPTMS() {
        return getEndPoints(KLT_BASE_PTMS);
    }

    private static synchronized WebEndPointsKLT getEndPoints(String baseUrl) {
        WebEndPointsKLT endPoints = mEndPoints.get(baseUrl);
        if (endPoints == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            endPoints = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build()
                    .create(WebEndPointsKLT.class);
            mEndPoints.put(baseUrl, endPoints);
        }
        return endPoints;
    }
}
