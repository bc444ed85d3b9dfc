/*
 * Encrypts and decrypts strings with AES-GCM under one key kept in the Android key store under a
 * fixed alias. getKey returns the stored key, or generates it on first use. encrypt and decrypt
 * both take that key, and decrypt expects exactly the layout encrypt writes: the IV first, then
 * the cipher text with its tag.
 */
package sdk.network;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-GCM encryption of stored values with a key kept in the Android key store. A cipher text is
 * Base64 of the 12-byte IV followed by the encrypted bytes.
 */
public final class EncryptionHelper {

    public static final EncryptionHelper instance = new EncryptionHelper();

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "crowd_sdk_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    /**
     * Synchronized so that two first calls cannot both find no entry and generate competing keys
     * under the same alias.
     */
    public synchronized SecretKey getKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry(KEY_ALIAS, null);
        if (entry instanceof KeyStore.SecretKeyEntry) {
            return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    public String encrypt(String plainText, SecretKey key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // No IV is passed, so the cipher picks a fresh one on each call; that is why it is read
        // back and stored with the output.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array(), Base64.NO_WRAP);
    }

    public String decrypt(String cipherText, SecretKey key) throws Exception {
        byte[] data = Base64.decode(cipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 12 bytes are the IV, and a 128-bit tag is checked, so altered or wrongly keyed
        // input makes doFinal throw rather than return text.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
        return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
    }
}
