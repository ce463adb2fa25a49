/*
 * Hashes text with SHA-256 into a hex string that can be compared with the server's stored value.
 */
package mars.nomad.com.marsinterface.Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import mars.nomad.com.marsinterface.Log.ErrorController;

public class Sha256Enc {

    /**
     * The lower-case hex SHA-256 of the UTF-8 text, as the server keeps passwords.
     */
    public static String getHeshKey(String text) {
        StringBuilder builder = new StringBuilder();
        try {
            // A null text throws here and ends in the catch below.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so byte -1 gives ff and byte 10
                // gives 0a. 32 bytes give 64 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        // After a failure, the builder is still empty and an empty string is returned.
        return builder.toString();
    }
}
