/*
 * Decrypts Base64-encoded AES/CBC/PKCS5 ciphertext into UTF-8 text with one of two static keys,
 * the caller passing the IV as a string. Both methods run the same steps and turn any exception
 * into a null result.
 */
package app.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    public static String aesKey = "AES_KEY_PLACEHOLDER_32_BYTES_000";
    public static String aesAltKey = "AES_ALT_KEY_PLACEHOLDER_32BYTES0";

    /**
     * @param str    需要解密的字符串
     * @param cipher 偏移值
     */
    public static String decryptAes(String str, String cipher) {//解密算法
        String result = null;
        try {
            // The key is the ASCII bytes of the string, so its character count sets the AES key
            // size; a length other than 16, 24 or 32 bytes makes init throw and the method return
            // null.
            byte[] keyb = aesKey.getBytes("ASCII");
            SecretKeySpec key = new SecretKeySpec(keyb, "AES");
            Cipher cipher1 = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is the default-charset bytes of the second argument, which must give exactly
            // 16 bytes for CBC or init throws and null is returned.
            IvParameterSpec iv = new IvParameterSpec(cipher.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            cipher1.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] data = cipher1.doFinal(Base64.decode(str, Base64.DEFAULT));
            result = new String(data, "utf-8");
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * 换了一个 key
     * @param str
     * @param cipher 偏移值
     * @return
     */
    public static String decryptAesAltKey(String str, String cipher) {//解密算法
        String result;
        try {
            // Same steps as decryptAes; only the key string differs.
            byte[] keyb = aesAltKey.getBytes("ASCII");
            SecretKeySpec key = new SecretKeySpec(keyb, "AES");
            Cipher cipher1 = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(cipher.getBytes());//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            cipher1.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] data = cipher1.doFinal(Base64.decode(str, Base64.DEFAULT));
            result = new String(data, "utf-8");
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

}
