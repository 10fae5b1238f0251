/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 uppercase hex characters, or
 * an empty string if the algorithm or encoding is unavailable.
 */
package gameplay.casinomobile.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String getMD5(String preCode) {
        try {
            //Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(preCode.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();

            //Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF maps negative bytes to 0–255, e.g. -1 becomes ff; values below
                // 0x10 give one digit and get a leading zero, so every byte is two characters.
                if (Integer.toHexString(0xFF & messageDigest[i]).length() == 1) {
                    hexString.append("0").append(Integer.toHexString(0xFF & messageDigest[i]));
                } else {
                    hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
                }
            }
            return hexString.toString().toUpperCase();

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {

        }
        return "";
    }
}
