/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern for Gson.
 * DATE_FACTORY hands out a new adapter only when the requested raw type is exactly java.sql.Date,
 * so subclasses and java.util.Date fall through to other factories. read and write share one
 * SimpleDateFormat per adapter and lock on the adapter around every use of it.
 */
package app.gson.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SqlDateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory DATE_FACTORY = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            return typeToken.getRawType() == Date.class ? new SqlDateTypeAdapter() : null;
        }
    };
    public final SimpleDateFormat format;

    private SqlDateTypeAdapter() {
        // The pattern uses an abbreviated month name, so output and accepted input follow the
        // JVM's default locale.
        this.format = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override
    public final Object read(JsonReader reader) throws java.io.IOException {
        Date date;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            date = null;
        } else {
            String text = reader.nextString();
            // SimpleDateFormat keeps mutable parse state, so reads and writes on one adapter from
            // several threads must not use it at the same time.
            synchronized (this) {
                TimeZone timeZone = this.format.getTimeZone();
                try {
                    date = new Date(this.format.parse(text).getTime());
                } catch (ParseException e) {
                    // Unparsable text becomes a JsonSyntaxException naming the text and JSON path,
                    // with the ParseException as cause.
                    throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Date; at path " + reader.getPath(), e);
                } finally {
                    // The saved time zone is put back whether the parse succeeds or fails.
                    this.format.setTimeZone(timeZone);
                }
            }
        }
        return date;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws java.io.IOException {
        Date date = (Date) obj;
        if (date == null) {
            writer.nullValue();
        } else {
            String formatted;
            synchronized (this) {
                formatted = this.format.format(date);
            }
            writer.value(formatted);
        }
    }
}
