package mars.nomad.com.marsinterface.Http;

import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.Log.ErrorController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands a KLT web API answer to a SingleObjectCallback: a parsed answer
 * whose result is true goes to onSuccess; an answer whose result is false goes to onFailed with
 * the server's message (its error key); an HTTP error goes to onFailed with "HTTP <code>", and a
 * call that never got an answer with the exception's text.
 */
public class NSCallback<T extends BaseResponseModel> implements Callback<T> {

    private CommonCallback.SingleObjectCallback<T> mCallback;

    public NSCallback(CommonCallback.SingleObjectCallback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            if (!response.isSuccessful() || body == null) {
                mCallback.onFailed("HTTP " + response.code());
            } else if (!body.result) {
                mCallback.onFailed(body.getMessage());
            } else {
                mCallback.onSuccess(body);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            ErrorController.showError(t);
            mCallback.onFailed(t.toString());
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
