package sdk.network

import sdk.data.enums.MeasurementType
import sdk.data.model.time.TrueTime
import sdk.network.data.manager.TestExecutionRecord
import sdk.network.data.manager.TestExecutionResult

/**
 * The background tests' shared dependencies, registered once per process by the first
 * CollectorWorker, and the record of every test execution's outcome.
 */
internal object TestRegistry {
    @Volatile
    var initialized = false
    val lock = Any()
    lateinit var databaseProvider: MeasurementDatabase
    lateinit var testEnvironment: InstanceIdentityManager
    lateinit var usageCollector: UsageCollector
    lateinit var requestedPermissions: RequestedPermissions
    lateinit var systemInfoCollector: SystemInfoCollector

    /** Stores the outcome of one test execution in the measurement database's statistics. */
    fun recordExecution(testType: MeasurementType, time: TrueTime, result: TestExecutionResult) {
        databaseProvider.insertStatsRecord(TestExecutionRecord(time.timestamp, testType, result))
    }
}
