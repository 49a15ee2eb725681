/*
 * Probes once, at class load, whether java.sql.Date can be loaded and, when it can, publishes the
 * SQL date, time and timestamp adapter factories plus two DateType instances. When the class is
 * absent every factory field is null, so a reader of these fields gets null whenever
 * SQL_TYPES_SUPPORTED is false.
 */
package app.gson.sql;

import java.sql.Date;
import java.sql.Timestamp;

import com.google.gson.TypeAdapterFactory;

public abstract class SqlTypeAdapters {
    public static SqlTimestampTypeAdapterFactory TIMESTAMP_ADAPTER_FACTORY;
    public static final boolean SQL_TYPES_SUPPORTED;
    public static TypeAdapterFactory DATE_ADAPTER_FACTORY;
    public static DateType DATE_TYPE_FACTORY;
    public static DateType TIMESTAMP_TYPE_FACTORY;
    public static TypeAdapterFactory TIME_ADAPTER_FACTORY;

    static {
        boolean z;
        // Class.forName throws ClassNotFoundException on runtimes without the java.sql module, and
        // that exception is the only signal used here.
        try {
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException unused) {
            z = false;
        }
        SQL_TYPES_SUPPORTED = z;
        if (z) {
            DATE_TYPE_FACTORY = new DateType(0, Date.class);
            TIMESTAMP_TYPE_FACTORY = new DateType(1, Timestamp.class);
            DATE_ADAPTER_FACTORY = SqlDateTypeAdapter.DATE_FACTORY;
            TIME_ADAPTER_FACTORY = SqlTimeTypeAdapter.TIME_FACTORY;
            TIMESTAMP_ADAPTER_FACTORY = SqlTimestampTypeAdapter.FACTORY;
        } else {
            DATE_TYPE_FACTORY = null;
            TIMESTAMP_TYPE_FACTORY = null;
            DATE_ADAPTER_FACTORY = null;
            TIME_ADAPTER_FACTORY = null;
            TIMESTAMP_ADAPTER_FACTORY = null;
        }
    }
}
