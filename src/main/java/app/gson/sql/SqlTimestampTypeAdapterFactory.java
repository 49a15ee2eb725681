/*
 * Supplies a SqlTimestampTypeAdapter only for the exact raw type java.sql.Timestamp, returning
 * null so Gson tries other factories for everything else.
 */
package app.gson.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.reflect.TypeToken;

public class SqlTimestampTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.getRawType() == Timestamp.class) {
            // Delegating to this Gson's own java.util.Date adapter keeps timestamps in the same
            // JSON form as its dates.
            TypeAdapter dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
            return new SqlTimestampTypeAdapter(dateAdapter);
        }
        return null;
    }
}
