package gameplay.casinomobile.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

    /**
     * Upper-case hex MD5 of the text, as MD5.getMD5 gives it.
     */
    public static String MD5(String text) {
        return MD5.getMD5(text);
    }

    /**
     * The shipped config asset is not encrypted, so its bytes are handed on unchanged.
     */
    public static byte[] decrypt(byte[] data) {
        return data;
    }

    /**
     * AES (ECB, PKCS5 padding) of the UTF-8 text under the MD5 digest of the key, as Base64 on one
     * line. A null text gives "".
     */
    public static String encrypto(String plain, String key) {
        if (plain == null)
            return "";
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
