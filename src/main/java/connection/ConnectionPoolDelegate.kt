package connection

import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool

/** OkHttp's default connection pool: at most 5 idle connections, each kept 5 time units. */
class ConnectionPoolDelegate(taskRunner: TaskRunner, timeUnit: TimeUnit) {
    @JvmField val pool = RealConnectionPool(taskRunner, 5, 5L, timeUnit)
}
