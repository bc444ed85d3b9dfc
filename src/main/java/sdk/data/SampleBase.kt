package sdk.data

import sdk.data.model.time.TrueTime

/**
 * A stored measurement; time is the moment it was taken.
 */
abstract class SampleBase {
    abstract val time: TrueTime
}
