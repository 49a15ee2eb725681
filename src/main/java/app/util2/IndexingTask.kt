package app.util2

import java.util.TimerTask

/**
 * The task SearchIndexer's timer runs every second (DispatchTask kind 2): it takes the current view
 * tree as JSON and hands it to the indexer (DispatchTask kind 3).
 */
abstract class IndexingTask : TimerTask()
