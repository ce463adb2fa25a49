/*
 * Hashes strings: md5 returns a lowercase hex digest, or null on failure, while sha256 returns a
 * Base64 digest, or an empty string on failure.
 */
package mars.nomad.com.marsinterface.Crypto;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import mars.nomad.com.marsinterface.Log.ErrorController;

public class NsHash {

    public static String md5(String input) {
        String md5 = null;

        try{
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = input.getBytes(Charset.forName("UTF-8"));
            digest.update(bytes,0,bytes.length);
            byte[] magnitude = digest.digest();
            BigInteger bi = new BigInteger(1, magnitude);
            // The 16-byte digest shifted left by one gives a width of 32, so "%032x" keeps the
            // leading zeros that BigInteger's value would drop.
            md5 = String.format("%0" + (magnitude.length << 1) + "x", bi);
        }catch (NoSuchAlgorithmException e){
            md5 = null;
            ErrorController.showError(e);
        }
        return md5;
    }

    public static String sha256(String in){
        String output = "";
        try{
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // getBytes() without a charset uses the platform default, unlike md5's explicit UTF-8.
            // The 32-byte digest encodes to 44 Base64 characters with no line break.
            digest.update(in.getBytes());
            output = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        }catch(Exception e){
            ErrorController.showError(e);
        }
        return output;
    }

}
