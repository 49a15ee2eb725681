/*
 * Hashes a string with SHA-256 and returns the result of d_2.c applied to the digest bytes. It
 * returns an empty string when the input is empty or when SHA-256 is not among the first three
 * names in SafeAlgorithms.names. Each failure is logged through ViewFinder.log under the tag SHA.
 * Encoding and digest errors fall back to an empty byte array, which is still passed to d_2.c.
 */
package com.huawei.agconnect.common.api;

import android.text.TextUtils;

import com.bumptech.glide.d_2;

import helpers.ViewFinder;

import security.SafeAlgorithms;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHAWrapper {
    public static String sha256Encrypt(String str) {
        // A null or empty input skips to the log at the end and returns an empty string.
        if (!(TextUtils.isEmpty(str) || TextUtils.isEmpty("SHA-256"))) {
            // The algorithm must be on the list of allowed algorithms
            String[] allowedAlgorithms = SafeAlgorithms.names;
            boolean isAllowed = false;
            int index = 0;
            // Scans at most three entries. The array must hold that many unless SHA-256 appears
            // earlier, or indexing past its end throws.
            while (true) {
                if (index >= 3) {
                    break;
                } else if (allowedAlgorithms[index].equals("SHA-256")) {
                    isAllowed = true;
                    break;
                } else {
                    index++;
                }
            }
            if (!isAllowed) {
                String message = "algorithm is not safe or legal";
                ViewFinder.log("SHA", message);
                return "";
            }
            byte[] bytes;
            try {
                bytes = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                String message = "Error in generate SHA UnsupportedEncodingException";

                ViewFinder.log("SHA", message);
                bytes = new byte[0];
            }
            if (bytes != null && !TextUtils.isEmpty("SHA-256")) {
                index = 0;
                // Repeats the allow-list check before digesting, and clears isAllowed if no match
                // is found.
                while (true) {
                    if (index >= 3) {
                        isAllowed = false;
                        break;
                    } else if (allowedAlgorithms[index].equals("SHA-256")) {
                        break;
                    } else {
                        index++;
                    }
                }
                if (!isAllowed) {
                    ViewFinder.log("SHA", "algorithm is not safe or legal");
                    bytes = new byte[0];
                } else {
                    try {
                        MessageDigest instance;
                        String algorithm = "SHA-256";
                        instance = MessageDigest.getInstance(algorithm);
                        instance.update(bytes);
                        bytes = instance.digest();
                    } catch (NoSuchAlgorithmException e) {
                        String message = "Error in generate SHA NoSuchAlgorithmException";
                        ViewFinder.log("SHA", message);
                        bytes = new byte[0];
                    }
                }
            } else {
                ViewFinder.log("SHA", "content or algorithm is null.");
                bytes = new byte[0];
            }
            return d_2.c(bytes);
        }
        ViewFinder.log("SHA", "content or algorithm is null.");
        return "";
    }
}
