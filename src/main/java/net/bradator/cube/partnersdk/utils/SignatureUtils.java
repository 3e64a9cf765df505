/*
 * Decodes the key from standard Base64 into a PKCS#8 RSA key, signs the UTF-8 bytes of the text,
 * and returns the signature in standard Base64. For example, a 2048-bit key gives 256 bytes, which
 * encode to 344 characters.
 */
package net.bradator.cube.partnersdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * SHA256withRSA signing with a Base64 PKCS#8 private key.
 */
public class SignatureUtils {

  public static String sign(String text, String privateKey) throws GeneralSecurityException {
    // Malformed Base64 fails here with IllegalArgumentException rather than a
    // GeneralSecurityException.
    PrivateKey key = KeyFactory.getInstance("RSA")
        .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
    Signature signature = Signature.getInstance("SHA256withRSA");
    signature.initSign(key);
    signature.update(text.getBytes(StandardCharsets.UTF_8));
    return Base64.getEncoder().encodeToString(signature.sign());
  }
}
