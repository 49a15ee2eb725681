/*
 * Declares a single operation that takes a string value and returns a decrypted string.
 */
package app.crypto;

public interface Decryptor {
    public abstract String decrypt(String value);
}
