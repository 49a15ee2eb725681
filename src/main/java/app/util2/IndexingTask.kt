package app.util2

import java.util.TimerTask

/** The task that DispatchTask kind 2 schedules on SearchIndexer's timer. */
abstract class IndexingTask : TimerTask()
