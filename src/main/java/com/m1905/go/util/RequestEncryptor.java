/*
 * Encrypts and decrypts request data with Triple DES in CBC mode with PKCS5 padding, using one of
 * two fixed key and IV pairs named core and no-core. The encrypt methods take text, encrypt its
 * default-charset bytes and return the ciphertext through Base64Encoder, or an empty string on any
 * failure. The decrypt wrappers take raw ciphertext bytes and return the plaintext bytes, or null
 * on any failure.
 */
package com.m1905.go.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import unnamed.Base64Encoder;
import unnamed.LogUtils2;

public class RequestEncryptor {
    // placeholder keys and IVs (24-byte DESede keys, 8-byte IVs)
    private static byte[] KEY_IV_NOCORE;
    /**
     * DESedeKeySpec reads the first 24 bytes of the key, and CBC with this cipher needs an 8-byte
     * IV, so these arrays must keep those lengths.
     */
    private static byte[] KEY_NOCORE = new byte[24];
    private static byte[] KEY_CORE = new byte[24];
    private static byte[] KEY_IV_CORE = new byte[8];

    static {
        KEY_IV_NOCORE = new byte[8];
    }

    /**
     * src must be raw ciphertext bytes; a length that is not a multiple of 8, or bad padding,
     * makes doFinal throw, which ends here as null.
     */
    public static byte[] decryptWithCoreKey(byte[] src) {
        byte[] bytes_return = null;
        try {
            bytes_return = decryptWithKeys(KEY_CORE, KEY_IV_CORE, src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes_return;
    }

    public static byte[] decryptWithNoCoreKey(byte[] src) {
        byte[] bytes_return = null;
        try {
            bytes_return = decryptWithKeys(KEY_NOCORE, KEY_IV_NOCORE, src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes_return;
    }

    public static byte[] decryptWithKeys(byte[] key, byte[] IV, byte[] src) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        IvParameterSpec param = new IvParameterSpec(IV);
        cipher.init(Cipher.DECRYPT_MODE, securekey, param);
        // Concatenating a byte array into a string logs its type and identity hash, not its
        // contents.
        LogUtils2.d("http " + src);
        return cipher.doFinal(src);
    }


    /**
     * Uses the same cipher, key and IV as decryptWithCoreKey but in encrypt mode; its output, once
     * turned back from Base64 into bytes, is what decryptWithCoreKey expects.
     */
    public static String encryptCore(String src) {
        try {
            DESedeKeySpec dks = new DESedeKeySpec(KEY_CORE);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey securekey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec param = new IvParameterSpec(KEY_IV_CORE);
            cipher.init(Cipher.ENCRYPT_MODE, securekey, param);
            return Base64Encoder.encode(cipher.doFinal(src.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encrypt(String src) {
        try {
            DESedeKeySpec dks = new DESedeKeySpec(KEY_NOCORE);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey securekey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            IvParameterSpec param = new IvParameterSpec(KEY_IV_NOCORE);
            cipher.init(Cipher.ENCRYPT_MODE, securekey, param);
            return Base64Encoder.encode(cipher.doFinal(src.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
