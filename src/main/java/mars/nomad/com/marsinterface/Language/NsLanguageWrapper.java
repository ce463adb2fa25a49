/*
 * Holds the single language string set the app reads its text from. The set is built lazily on the
 * first getInstance call from the saved language code that MyInfo returns, and any unknown code
 * falls back to English.
 */
package mars.nomad.com.marsinterface.Language;

import mars.nomad.com.marsinterface.BaseApplication;
import mars.nomad.com.marsinterface.Info.MyInfo;
import mars.nomad.com.marsinterface.Log.ErrorController;

public class NsLanguageWrapper {

    private BaseLanguage stringSet = null;
    private static NsLanguageWrapper instance;

    public static NsLanguageWrapper getInstance() {

        if (instance == null) {
            instance = new NsLanguageWrapper();
        }
        return instance;
    }

    private NsLanguageWrapper() {
        try {

            String saveLang = MyInfo.getSavedLanguage(BaseApplication.getGlobalApplicationContext());
            // KR and DE are matched case-sensitively and the other codes ignoring case, so a saved
            // "de" falls through to English while "es" selects Spanish.
            if (saveLang.equals("KR"))
                setStringSet(new NsKorean());
            else if (saveLang.equals("DE"))
                setStringSet(new NsGermen());
            else if (saveLang.equalsIgnoreCase("ES"))
                setStringSet(new NsSpanish());
            else if (saveLang.equalsIgnoreCase("JP"))
                setStringSet(new NsJapanese());
            else if (saveLang.equalsIgnoreCase("CN"))
                setStringSet(new NsChinese());
            else if (saveLang.equalsIgnoreCase("FR"))
                setStringSet(new NsFrench());
            else
                setStringSet(new NsEnglish());
        } catch (Exception e) {
            // If reading the code fails, for example a null saved value throwing on equals, the
            // error is shown and stringSet stays null.
            ErrorController.showError(e);
        }

    }

    public BaseLanguage getStringSet() {
        return stringSet;
    }

    public void setStringSet(BaseLanguage stringSet) {
        this.stringSet = stringSet;
    }
}
