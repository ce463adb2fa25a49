package mars.nomad.com.marsinterface.Util;

import android.util.Patterns;

public class StringChecker {

    /**
     * True for a string that is neither null, empty nor the text "null".
     */
    public static boolean isStringNotNull(String value) {
        return value != null && !value.trim().isEmpty() && !value.equalsIgnoreCase("null");
    }

    public static boolean isEmailChack(String email) {
        return isStringNotNull(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
