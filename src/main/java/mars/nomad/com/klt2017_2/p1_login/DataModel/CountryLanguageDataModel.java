package mars.nomad.com.klt2017_2.p1_login.DataModel;

/**
 * A language the join form offers: the name shown and the code sent to the server.
 */
public class CountryLanguageDataModel {

    private String text;
    private String code;

    public CountryLanguageDataModel(String text, String code) {
        this.text = text;
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }
}
