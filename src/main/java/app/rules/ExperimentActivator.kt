package app.rules

import app.abt.ExperimentRegistry

/** Sets an in-app message campaign's experiment active (DispatchTask kind 8) in [abTesting]. */
class ExperimentActivator(@JvmField val abTesting: ExperimentRegistry)
