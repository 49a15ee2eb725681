/*
 * Converts java.sql.Time to and from JSON strings in the 12-hour "hh:mm:ss a" pattern for Gson,
 * with JSON null mapping to null in both directions. TIME_FACTORY creates an adapter only for the
 * exact raw type java.sql.Time. Each adapter owns one SimpleDateFormat and synchronizes on itself
 * whenever it formats or parses.
 */
package app.gson.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SqlTimeTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory TIME_FACTORY = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            return typeToken.getRawType() == Time.class ? new SqlTimeTypeAdapter() : null;
        }
    };
    public final SimpleDateFormat format;

    private SqlTimeTypeAdapter() {
        // hh is the hour from 1 to 12 and a is the AM/PM marker, so the hour field alone does not
        // tell morning from afternoon.
        this.format = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public final Object read(JsonReader reader) throws java.io.IOException {
        Time time;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            time = null;
        } else {
            String text = reader.nextString();
            synchronized (this) {
                TimeZone timeZone = this.format.getTimeZone();
                try {
                    time = new Time(this.format.parse(text).getTime());
                } catch (ParseException e) {
                    // Failure surfaces as JsonSyntaxException carrying the input text, the reader
                    // path and the original ParseException.
                    throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Time; at path " + reader.getPath(), e);
                } finally {
                    // Restoring the saved zone in finally leaves the shared format's zone
                    // unchanged after any parse.
                    this.format.setTimeZone(timeZone);
                }
            }
        }
        return time;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws java.io.IOException {
        Time time = (Time) obj;
        if (time == null) {
            writer.nullValue();
        } else {
            String formatted;
            // Formatting also takes the lock, since the same SimpleDateFormat may be parsing in
            // read on another thread.
            synchronized (this) {
                formatted = this.format.format(time);
            }
            writer.value(formatted);
        }
    }
}
