/*
 * Encrypts a string with the embedded RSA public key, using PKCS#1 v1.5 padding in chunks of at
 * most 117 bytes. It returns the concatenated ciphertext blocks as one Base64 string, and
 * HttpClientUtils sends that result as the qdata field.
 */
package com.example.yueding.utils;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

//加密
public final class RsaUtils  {
	private static String PUBLIC_KEY="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDJXQniq7/dbIM44K75KahvpiexVcdilcjhfirUAlMdXWcgEIg8zyAoxOHbLpqb2mkDYTJyEGGxJWU4UizOfeLeUjdF5tT3khao6hnBpRpiG8vgqDxfzDRmq4hc60fBBXzVZ26Ngo1rUzeiDSzjqL9qUqzZYC5gPGb36Gfi9mRwrwIDAQAB";
	private static String TRANSFORMATION = "RSA/NONE/PKCS1Padding";
	private static int reservedFlag = 0;
	public static final byte[] PART_MARKER = "#PART#".getBytes();
	/**
	 * 加密，按117字节分段进行RSA加密后Base64编码
	 */
	public static String encryptRsa(String str) {
		byte[] srcBytes = str.getBytes();
		try {
			int srcLength =  srcBytes.length;
			ByteArrayOutputStream writer = new ByteArrayOutputStream();
			// Each doFinal call encrypts one chunk on its own and resets the cipher to its
			// initialised state, so the same instance serves every chunk.
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			byte[] keyBelt = Base64.decode(PUBLIC_KEY.getBytes(),Base64.DEFAULT);
			X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBelt);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey publicKey;
			publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			int i = 0;
			// Example: 300 input bytes are cut into 117, 117 and 66 bytes, giving three ciphertext
			// blocks, each the size of the key's modulus.
			while (srcLength - i*117 > 0) {
				byte[] encry_byte;
				if(  srcLength- i*117 > 117){
					encry_byte = cipher.doFinal(srcBytes, i*117, 117);
				}else{
					encry_byte = cipher.doFinal(srcBytes, i*117,srcLength- i*117);
				}
	            writer.write(encry_byte, 0, encry_byte.length);
				i++;
			}
			byte[] encryptedData = writer.toByteArray();
			writer.close();
			// NO_WRAP leaves out line breaks, so the result is one unbroken string.
			byte[] result = Base64.encode(encryptedData,Base64.NO_WRAP);
			String s = new String(result);
			Log.e("result","result = " + s);
			return s;
			
		} catch (Exception e) {
			// Any failure, such as a key that cannot be parsed, ends in null.
			e.printStackTrace();
		}
		return null;
	}
	
}
