/*
 * Maps java.sql.Timestamp through an adapter for java.util.Date, turning the Date that read yields
 * into a Timestamp with the same millisecond value.
 */
package app.gson.sql;

import com.google.gson.TypeAdapter;

import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SqlTimestampTypeAdapter extends TypeAdapter {
    public static final SqlTimestampTypeAdapterFactory FACTORY = new SqlTimestampTypeAdapterFactory();
    public final TypeAdapter innerAdapter;

    public SqlTimestampTypeAdapter(TypeAdapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws java.io.IOException {
        Date date = (Date) this.innerAdapter.read(reader);
        if (date != null) {
            // A null from the inner adapter stays null; otherwise only millisecond precision is
            // carried into the Timestamp.
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws java.io.IOException {
        Timestamp timestamp = (Timestamp) obj;
        // Timestamp extends java.util.Date, so the inner adapter can write it without conversion.
        this.innerAdapter.write(writer, timestamp);
    }
}
