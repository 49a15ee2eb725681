/*
 * Single-method contract that turns one object into another and may fail with IOException.
 */
package app.http;

import java.io.IOException;

public interface Converter {
    Object convert(Object value) throws IOException;
}
