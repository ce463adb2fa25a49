/*
 * Validates a sign-up form, submits it, and loads the country list the form picks from. The caller
 * sets country and language through setCountry and setLanguage before join, and join refuses to
 * send while either is null. join checks its fields in a fixed order and reports only the first
 * failure through the callback. When every check passes, it hashes the password and sends the
 * form. Countries come from the getEndPointsKLTPTMS endpoint set, while join uses getEndPointsKLT.
 */
package mars.nomad.com.klt2017_2.p1_login.mvp;

import java.util.ArrayList;
import java.util.regex.Pattern;

import mars.nomad.com.klt2017_2.p1_login.DataModel.CountryLanguageDataModel;
import mars.nomad.com.marsinterface.Callback.CommonCallback;
import mars.nomad.com.marsinterface.DataModel.Klt.KltCountryDataModel;
import mars.nomad.com.marsinterface.Http.BaseResponseModel;
import mars.nomad.com.marsinterface.Http.KLT.KltCountryResponseModel;
import mars.nomad.com.marsinterface.Http.NSCallback;
import mars.nomad.com.marsinterface.Http.RetrofitSender;
import mars.nomad.com.marsinterface.Language.NsLanguageWrapper;
import mars.nomad.com.marsinterface.Log.ErrorController;
import mars.nomad.com.marsinterface.Util.Sha256Enc;
import mars.nomad.com.marsinterface.Util.StringChecker;

public class JoinPresenter {
    private KltCountryDataModel mCountry;
    private CountryLanguageDataModel mLanguage;
    public void getNationList(final CommonCallback.ListCallback<KltCountryDataModel> callback){
        try{
            RetrofitSender.getEndPointsKLTPTMS().getCountryList().enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<KltCountryResponseModel>() {
                @Override
                public void onSuccess(KltCountryResponseModel response) {
                    try{
                        // A null list is replaced by an empty one, so a server reply with no
                        // countries still reaches the caller as an empty list.
                        if(response.getList()==null){
                            response.setList(new ArrayList<KltCountryDataModel>());
                        }
                        callback.onSuccess(response.getList());
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String errorMessage) {
                    callback.onFailed(errorMessage);
                }
            }));


        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    public CountryLanguageDataModel getLanguage() {
        return mLanguage;
    }

    public void setLanguage(CountryLanguageDataModel language) {
        this.mLanguage = language;
    }

    public KltCountryDataModel getCountry() {
        return mCountry;
    }

    public void setCountry(KltCountryDataModel country) {
        this.mCountry = country;
    }

    public void join(String company, final String email, String password, String passwordConfirm, String address, String phoneNumber, boolean isCheckedRecommend, String recommendId, boolean isCheckedAgree, final CommonCallback.SingleObjectCallback callback){
        try{
            // The order is company, email present, email format, password present, strength,
            // confirmation, match, address, phone, recommender, country, language, agreement. An
            // empty company with a bad email reports only the company.
            if (!StringChecker.isStringNotNull(company)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_no_company());
                return;
            }

            if (!StringChecker.isStringNotNull(email)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_no_id());
                return;
            }
            if(!StringChecker.isEmailChack(email)){
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_not_an_email());
                return;
            }

            if (!StringChecker.isStringNotNull(password)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_no_password());
                return;
            }

            if(!isPasswordValid(password)){
                // This message is a literal string, not taken from the language string set like
                // the others.
                callback.onFailed("비밀번호는 대문자, 소문자, 숫자, 특수문자 중 2가지 이상 조합으로 14자 이상 입력해주세요.");
                return;
            }

            if (!StringChecker.isStringNotNull(passwordConfirm)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_no_pw_comfirm());
                return;
            }
            if (!password.equals(passwordConfirm)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP1219_grp_pw_not_match());
                return;
            }
            if (!StringChecker.isStringNotNull(address)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_no_address());
                return;
            }

            if (!StringChecker.isStringNotNull(phoneNumber)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_no_phone());
                return;
            }

            // The recommender id is required only when the box is checked; recommendId is still
            // forwarded to the server as given either way.
            if (isCheckedRecommend && !StringChecker.isStringNotNull(recommendId)) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_no_rec_id());
                return;
            }

            if(mCountry==null){
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_no_nation());
                return;
            }
           if(mLanguage==null){
               callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_no_language());
               return;
            }

            if (!isCheckedAgree) {
                callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_join_no_term());
                return;
            }
            // Only the hash goes to the server; the plain password is not sent.
            String finalPassword = Sha256Enc.getHeshKey(password);

            // The country is sent by its English name and the language by its code; the eighth
            // argument is always an empty string.
            RetrofitSender.getEndPointsKLT().join(company,mCountry.getName_en(),address,email,finalPassword,phoneNumber,recommendId,"",mLanguage.getCode()).enqueue(new NSCallback<>(new CommonCallback.SingleObjectCallback<BaseResponseModel>() {
                @Override
                public void onSuccess(BaseResponseModel baseResponseModel) {
                    callback.onSuccess("");
                }

                @Override
                public void onFailed(String errorMessage) {
                    // Only the server code "company_reg_err_07" is translated to a localized
                    // message; any other message, empty ones included, is passed through
                    // unchanged.
                    if(StringChecker.isStringNotNull(errorMessage) && errorMessage.equalsIgnoreCase("company_reg_err_07")){
                        callback.onFailed(NsLanguageWrapper.getInstance().getStringSet().getP0722_company_reg_err_07());
                    }else{
                        callback.onFailed(errorMessage);
                    }
                }
            }));

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Returns true when the whole string matches: one pair of lookaheads must hold, and the text
     * must be at least 14 characters long.
     */
    public boolean isPasswordValid(String password) {
        // at least 14 characters, with two or more of: upper case, lower case, digit, special
        String upper = "(?=.*[A-Z])", lower = "(?=.*[a-z])", digit = "(?=.*\\d)", special = "(?=.*[!@#$%^&*()\\-_=+{};:,<.>])";
        // Each alternative is two lookaheads anchored at the start, so any two classes are enough.
        // For example, "abcdefghijklm1" (lower and digit, 14 characters) passes, "abcdefghijklmn"
        // fails with one class, and "Ab1!" fails on length. Only ASCII letters and the listed
        // symbols count; a '?' or a space adds no class.
        String pattern = "^(?:" + upper + lower + "|" + upper + digit + "|" + upper + special + "|" + lower + digit + "|" + lower + special + "|" + digit + special + ").{14,}$";
        return Pattern.compile(pattern).matcher(password).matches();
    }
}
