package mars.nomad.com.marsinterface.Util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Log.ErrorController;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the app store for the version name it offers for a package. The store's address is the
 * system property klt.store.url (default: the KLT server address + "/store/details"); it answers
 * GET ?id=<package> with {"versionName": "..."}. Blocking: call it off the main thread.
 */
public class MarketVersionCheck {

    /**
     * Returns null when the store cannot be reached or does not know the package.
     */
    public static String getMarketVersion(String packageName) {
        try {
            String storeUrl = System.getProperty("klt.store.url", RetrofitSender.KLT_BASE_URL + "/store/details");
            HttpUrl url = HttpUrl.get(storeUrl).newBuilder().addQueryParameter("id", packageName).build();
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful()) {
                    return new Gson().fromJson(response.body().string(), JsonObject.class).get("versionName").getAsString();
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return null;
    }
}
