/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both methods build the same 16-byte array from the key string and use
 * it as both the AES key and the IV. A value encrypted here therefore decrypts only with a key
 * whose first 16 UTF-8 bytes match. Any failure is passed to ErrorController and yields null.
 */
package mars.nomad.com.marsinterface.Crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mars.nomad.com.marsinterface.Log.ErrorController;

public class NsCrypto {

    public static String AESDecrypt(String in, String key){
        try{
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            // The key's UTF-8 bytes are cut to 16 or padded with zero bytes, so the cipher is
            // always AES-128: "abc" gives 3 key bytes followed by 13 zeros.
            byte[] keyBytes = new byte[16];
            byte[] b = key.getBytes("UTF-8");
            int len = b.length;
            if (len > keyBytes.length) len = keyBytes.length;
            System.arraycopy(b, 0, keyBytes, 0, len);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

            byte [] results = cipher.doFinal(Base64.decode(in, Base64.DEFAULT));
            return new String(results, "UTF-8");
        } catch (Exception e){
            ErrorController.showError(e);
        }
        return null;
    }

    public static String AESEncrypt(String in, String key){

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            byte[] keyBytes = new byte[16];
            byte[] b = key.getBytes("UTF-8");
            int len = b.length;
            if (len > keyBytes.length) len = keyBytes.length;
            System.arraycopy(b, 0, keyBytes, 0, len);
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);

            cipher.init(Cipher.ENCRYPT_MODE,keySpec,ivSpec);
            byte[] results = cipher.doFinal(in.getBytes("UTF-8"));
            return Base64.encodeToString(results, Base64.DEFAULT);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return null;
    }
}
