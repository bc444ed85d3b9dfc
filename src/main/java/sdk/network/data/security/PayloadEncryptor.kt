/*
 * Encrypts a string for one remote EC public key with a hybrid scheme. The string is gzipped and
 * sealed with a random AES-256-GCM key. That key is then wrapped with a second AES-GCM key,
 * derived by HMAC-SHA256 from an ECDH secret between a fresh ephemeral key pair and the remote
 * key. The result is one byte array: a version byte, a two-byte key length, the ephemeral public
 * key, then the wrapped key and the encrypted payload, each preceded by its IV.
 */
package sdk.network.data.security

import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.zip.GZIPOutputStream

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import android.util.Log

object PayloadEncryptor {
    private const val CURVE = "secp256r1"
    private const val AES_GCM = "AES/GCM/NoPadding"
    private const val VERSION: Byte = 0x01
    private const val AES_KEY_SIZE = 32
    private const val IV_SIZE = 12
    /**
     * Tag length is in bits, so each GCM ciphertext grows by 16 bytes; the wrapped 32-byte key
     * comes out as 48 bytes.
     */
    private const val TAG_SIZE = 128

    /**
     * Returns null only for a blank key; a bad Base64 string or key encoding throws from the
     * key-agreement step instead.
     */
    fun preparePayload(data: String, remotePublicKeyBase64: String): ByteArray? {
        if (remotePublicKeyBase64.isBlank()) {
            Log.e("PayloadEncryptor", "Remote public key cannot be blank")
            return null
        }

        // Compression must come before encryption, because ciphertext does not compress.
        val compressedPayload = data.gzip()
        val random = SecureRandom()

        // A fresh key and IV on every call means a GCM key and IV pair is never reused.
        val payloadKey = ByteArray(AES_KEY_SIZE).also { random.nextBytes(it) }
        val payloadIv = ByteArray(IV_SIZE).also { random.nextBytes(it) }

        val payloadCipher = Cipher.getInstance(AES_GCM)
        payloadCipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(payloadKey, "AES"),
            GCMParameterSpec(TAG_SIZE, payloadIv)
        )

        val encryptedPayload = payloadCipher.doFinal(compressedPayload)

        // Each call uses a new ephemeral pair, and only its public half is sent, so the holder of
        // the remote private key can recompute the same secret.
        val keyPair = generateEphemeralKeyPair()
        val sharedSecret = computeSharedSecret(keyPair.private, remotePublicKeyBase64)
        val symmetricKey = deriveKey(sharedSecret)

        val keyIv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val keyCipher = Cipher.getInstance(AES_GCM)
        keyCipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(symmetricKey, "AES"),
            GCMParameterSpec(TAG_SIZE, keyIv)
        )
        // Binds the version byte as associated data, so altering the leading output byte makes
        // unwrapping fail authentication.
        keyCipher.updateAAD(byteArrayOf(VERSION))
        val encryptedKey = keyCipher.doFinal(payloadKey)

        val publicKeyBytes = keyPair.public.encoded
        val output = ByteArrayOutputStream().apply {
            write(VERSION.toInt())
            // Big-endian length tells the reader where the public key ends, e.g. 91 bytes gives
            // 0x00 then 0x5B.
            write((publicKeyBytes.size shr 8) and 0xFF)
            write(publicKeyBytes.size and 0xFF)
            write(publicKeyBytes)
            // The fields after the public key have fixed sizes of 12, 48 and 12 bytes, so the
            // payload ciphertext is whatever remains.
            write(keyIv)
            write(encryptedKey)
            write(payloadIv)
            write(encryptedPayload)
        }
        return output.toByteArray()
    }

    private fun generateEphemeralKeyPair(): KeyPair {
        val kpg = KeyPairGenerator.getInstance("EC")
        kpg.initialize(ECGenParameterSpec(CURVE))
        return kpg.generateKeyPair()
    }

    /**
     * Uses the standard Base64 alphabet and expects an X.509 encoded EC key on the same curve;
     * decoding errors are rethrown with a clearer message.
     */
    private fun computeSharedSecret(privateKey: PrivateKey, publicKeyBase64: String): ByteArray {
        val kf = KeyFactory.getInstance("EC")
        val pubKeyBytes = try {
            Base64.getDecoder().decode(publicKeyBase64)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("Invalid Base64 encoding for public key", e)
        }
        val publicKey = kf.generatePublic(X509EncodedKeySpec(pubKeyBytes))

        val keyAgreement = KeyAgreement.getInstance("ECDH")
        keyAgreement.init(privateKey)
        keyAgreement.doPhase(publicKey, true)
        return keyAgreement.generateSecret()
    }

    /**
     * HMAC-SHA256 keyed with a constant label yields exactly 32 bytes, matching AES_KEY_SIZE for
     * the wrapping key.
     */
    private fun deriveKey(sharedSecret: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        val keySpec = SecretKeySpec("Example-Payload-Salt".toByteArray(), "HmacSHA256")
        mac.init(keySpec)
        return mac.doFinal(sharedSecret)
    }

    private fun String.gzip(): ByteArray {
        val bos = ByteArrayOutputStream()
        // The use block closes the gzip stream, which writes the gzip trailer before the buffer is
        // read; the string is encoded as UTF-8.
        GZIPOutputStream(bos).use { gzip -> gzip.write(this.toByteArray()) }
        return bos.toByteArray()
    }
}
