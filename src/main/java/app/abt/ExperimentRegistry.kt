package app.abt

import com.google.firebase.abt.AbtException

/**
 * The experiments registered as active for one origin (in-app messaging), kept in memory. Without
 * analytics experiments can't be registered.
 */
class ExperimentRegistry(private val analyticsAvailable: Boolean) {
    val activeExperiments = ArrayList<ExperimentInfo>()

    @Throws(AbtException::class)
    fun throwIfAnalyticsMissing() {
        if (!analyticsAvailable) {
            throw AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.")
        }
    }

    /** Adds the experiments not yet active (by experiment id). */
    @Synchronized
    @Throws(AbtException::class)
    fun addActiveExperiments(experiments: List<ExperimentInfo>) {
        throwIfAnalyticsMissing()
        for (experiment in experiments) {
            if (activeExperiments.none { it.experimentId == experiment.experimentId }) {
                activeExperiments.add(experiment)
            }
        }
    }
}
