/*
 * Runs one of several background jobs, chosen by a byte code, behind a single suspend function.
 * The four constructor slots hold a receiver and three arguments, and invoke casts them to the
 * types its chosen branch expects. Most branches call a repository on the caller's dispatcher,
 * then use withContext to run a block that passes the result or the caught error to callbacks.
 * Errors are caught inside each branch, so invoke returns Unit after a failure too. The wear
 * branch walks a list of data events and calls the service method that matches each event's path.
 */
package androidx.compose.runtime

import android.graphics.Bitmap
import android.util.Log
import android.net.Uri
import androidx.compose.animation.core.k0
import androidx.datastore.core.q
import androidx.room.coroutines.createFlow
import com.google.android.gms.wearable.DataEvent
import hu.gallaren.idokepv3.utils.ErrorReporter
import hu.gallaren.idokep.common.image.ImageResultListener
import hu.gallaren.idokep.data.local.database.story.DaoTransactionFunction
import hu.gallaren.idokep.data.local.database.temperatureStation.dao.TemperatureStationDaoImpl
import hu.gallaren.idokep.data.repository.camera.ErrorCallbackJob
import hu.gallaren.idokep.data.repository.camera.CameraRepository
import hu.gallaren.idokep.data.repository.camera.ChoiceFlow
import hu.gallaren.idokep.data.repository.camera.SourceRepository
import hu.gallaren.idokep.data.repository.cognition.PhotoCapture
import hu.gallaren.idokep.data.repository.cognition.CognitionRepository2
import hu.gallaren.idokep.data.repository.cognition.domain.SendCognitionData
import hu.gallaren.idokep.data.repository.file.FileRepository
import hu.gallaren.idokep.data.repository.maps.converter.DispatchLambda
import hu.gallaren.idokep.data.repository.user.UserRepository
import hu.gallaren.idokep.data.repository.waterTemperature.WaterTemperatureRepository
import hu.gallaren.idokepv3.fragment.CognitionResultCallback
import hu.gallaren.idokepv3.maps.TemperatureAutomatCallback
import hu.gallaren.idokepv3.maps.strategy.MapLoadCallback
import hu.gallaren.idokepv3.service.WearDataLayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * The slots are untyped and read only by invoke. A slot whose runtime type does not match the
 * chosen branch makes the cast in invoke throw ClassCastException, outside any of the branch try
 * blocks.
 */
class m3(
    val receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val taskType: Byte
) : suspend (Any?) -> Any? {


    constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, thirdArg: Any?, completion: kotlin.coroutines.Continuation<*>?, taskType: Byte) :
        this(receiver, firstArg, secondArg, thirdArg, taskType)

    constructor(secondArg: Any?, thirdArg: Any?, taskType: Byte) :
        this(null, null, secondArg, thirdArg, taskType)

    /**
     * Puts the events in firstArg and the service in thirdArg, which is where the fallback branch
     * reads them. Code 10 has no case of its own, so invoke sends it to runWearData.
     */
    constructor(events: ArrayList<*>, service: WearDataLayerService) :
        this(null, events, null, service, 10)

    /**
     * The input argument is never read. Every value comes from the slots fixed at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        // Values 3 to 9 pick a dedicated branch. Any other value, including 10 from the wear
        // constructor, goes to runWearData.
        return when (taskType.toInt()) {
            3 -> runCameraDetail(
                receiver as CameraRepository,
                firstArg as String,
                secondArg as Function1<*, *>,
                thirdArg as Function1<*, *>
            )
            4 -> runImageLoad(
                receiver as PhotoCapture,
                firstArg as Uri,
                secondArg as ErrorReporter,
                thirdArg as ImageResultListener
            )
            5 -> runCognitionSend(
                receiver as CognitionRepository2,
                firstArg as SendCognitionData,
                secondArg as CognitionResultCallback,
                thirdArg as CognitionResultCallback
            )
            6 -> runFileFetch(
                receiver as FileRepository,
                firstArg as String,
                secondArg as MapLoadCallback,
                thirdArg as androidx.room.c
            )
            7 -> runStationLoad(
                receiver as SourceRepository,
                firstArg as String,
                secondArg as TemperatureAutomatCallback,
                thirdArg as TemperatureAutomatCallback
            )
            8 -> runLogin(
                receiver as UserRepository,
                firstArg as String,
                secondArg as androidx.room.c,
                thirdArg as androidx.compose.ui.scrollcapture.d
            )
            9 -> runWaterTemperature(
                receiver as WaterTemperatureRepository,
                firstArg as String,
                secondArg as MapLoadCallback,
                thirdArg as MapLoadCallback
            )
            else -> runWearData(firstArg as ArrayList<*>, thirdArg as WearDataLayerService)
        }
    }

    /**
     * Loads the cached response with false before calling getCamera. Both callbacks go to the
     * block that runs on Main. The catch covers every Exception, including CancellationException
     * and anything thrown inside the Main block, so a cancelled job also reaches onError.
     */
    private suspend fun runCameraDetail(
        repository: CameraRepository,
        cameraId: String,
        onSuccess: Function1<*, *>,
        onError: Function1<*, *>
    ): Any? {
        try {
            repository.loadCachedResponse(cameraId, false)
            val camera = repository.getCamera(cameraId)
            withContext(Dispatchers.Main, com.google.firebase.datastorage.a(camera, onSuccess, onError, null, 2))
        } catch (error: Exception) {
            // The cast to a function taking Exception is unchecked, so a callback of another shape
            // fails only when it is called.
            withContext(Dispatchers.Main, ErrorCallbackJob(onError as (Exception) -> Unit, error))
        }
        // Each branch returns Unit, so the caller never receives the loaded data through invoke.
        return Unit
    }

    /**
     * Decoding runs on IO and delivery runs on Main. A null from the IO block fails the Bitmap
     * cast, and that error lands in the catch like any other failure.
     */
    private suspend fun runImageLoad(
        repository: PhotoCapture,
        uri: Uri,
        reporter: ErrorReporter,
        listener: ImageResultListener
    ): Any? {
        try {
            val bitmap = withContext(Dispatchers.IO, k0(repository, uri, null, 7)) as Bitmap
            withContext(Dispatchers.Main, q(bitmap, listener, null, 12))
        } catch (error: Throwable) {
            // The error is reported before the listener is notified on Main. The reporter
            // therefore sees it even if the listener block throws.
            reporter.report(error)
            withContext(Dispatchers.Main, com.google.firebase.sessions.settings.r(listener, null, 8))
        }
        return Unit
    }

    /**
     * sendCognition runs on the caller's dispatcher. The result goes to onResult and any Throwable
     * goes to onFailure, and both are dispatched on Main.
     */
    private suspend fun runCognitionSend(
        repository: CognitionRepository2,
        request: SendCognitionData,
        onResult: CognitionResultCallback,
        onFailure: CognitionResultCallback
    ): Any? {
        try {
            val result = repository.sendCognition(request)
            withContext(Dispatchers.Main, q(onResult, result, null, 16))
        } catch (error: Throwable) {
            withContext(Dispatchers.Main, q(onFailure, error, null, 17))
        }
        return Unit
    }

    private suspend fun runFileFetch(
        repository: FileRepository,
        path: String,
        onResult: MapLoadCallback,
        onFailure: androidx.room.c
    ): Any? {
        try {
            val file = repository.getFile(path)
            withContext(Dispatchers.Main, q(onResult, file, null, 19))
        } catch (error: Throwable) {
            // The failure block gets only the callback, so the caught error is not passed on.
            withContext(Dispatchers.Main, com.google.firebase.sessions.settings.r(onFailure, null, 11))
        }
        return Unit
    }

    /**
     * Reads the DAO through the repository's secondDependency field and builds a query flow over
     * both station tables. The query is keyed by stationId and mapped by ChoiceFlow.
     */
    private suspend fun runStationLoad(
        repository: SourceRepository,
        stationId: String,
        onResult: TemperatureAutomatCallback,
        onError: TemperatureAutomatCallback
    ): Any? {
        try {
            repository.loadCachedResponse(stationId, false)
            val dao = (repository.secondDependency as com.google.android.material.bottomsheet.c).b_3 as TemperatureStationDaoImpl
            // observes both station tables and takes the first mapped result
            val stations = createFlow(
                dao.db,
                true,
                arrayOf("temperature_station_data", "temperature_station"),
                DaoTransactionFunction(stationId, dao, 4) as (androidx.sqlite.SQLiteConnection) -> Any?
            )
            // first suspends until the flow emits once, then stops collecting. A flow that
            // completes without emitting throws NoSuchElementException, which goes to onError.
            val station = ChoiceFlow(stations, repository, 17).first()
            withContext(Dispatchers.Main, com.google.firebase.datastorage.a(station, onResult, onError, null, 5))
        } catch (error: Throwable) {
            withContext(Dispatchers.Main, DispatchLambda(onError, error, 1))
        }
        return Unit
    }

    /**
     * Calls forgotPassword with the given name. The success block receives no value, and the error
     * block receives the caught Throwable.
     */
    private suspend fun runLogin(
        repository: UserRepository,
        name: String,
        onSuccess: androidx.room.c,
        onError: androidx.compose.ui.scrollcapture.d
    ): Any? {
        try {
            repository.forgotPassword(name)
            withContext(Dispatchers.Main, com.google.firebase.sessions.settings.r(onSuccess, null, 19))
        } catch (error: Throwable) {
            withContext(Dispatchers.Main, DispatchLambda(onError, error, 3))
        }
        return Unit
    }

    private suspend fun runWaterTemperature(
        repository: WaterTemperatureRepository,
        station: String,
        callback: MapLoadCallback,
        onError: MapLoadCallback
    ): Any? {
        try {
            // The repository work and the callback are given to one block on Default, not Main.
            // Failures are dispatched on Default too.
            withContext(Dispatchers.Default, k0(repository, station, callback, null, 10))
        } catch (error: Exception) {
            withContext(Dispatchers.Default, DispatchLambda(onError, error, 7))
        }
        return Unit
    }

    /**
     * Events are handled in list order. Only events whose type is 1, the changed type in the
     * Wearable data API, are acted on. Each path check is an exact string match, so a path
     * triggers at most one of the branches below.
     */
    private suspend fun runWearData(events: ArrayList<*>, service: WearDataLayerService): Any? {
        for (item in events) {
            try {
                val event = item as DataEvent
                if (event.type == 1) {
                    val path = event.dataItem.uri.path
                    if ("/cognition_result_data" == path) {
                        service.handleCognitionData(event)
                    }
                    if ("/cognition" == path) {
                        service.sendUsernameData()
                        // The numbers passed to logScreenAction differ for each path, which is how
                        // the three actions are told apart.
                        service.logScreenAction(5)
                    }
                    if ("/forecast" == path) {
                        service.sendForecastData()
                        service.logScreenAction(6)
                    }
                    if ("/localweather" == path) {
                        service.sendLocalWeatherData()
                        service.logScreenAction(7)
                    }
                    if ("/maps" == path) {
                        service.sendMapsData()
                    }
                    if ("/analytics" == path) {
                        // Only the analytics path moves work off the current dispatcher, running
                        // it on IO with the event and the service.
                        withContext(Dispatchers.IO, DispatchLambda(event, service, 13))
                    }
                }
            } catch (error: CancellationException) {
                // Rethrowing lets cancellation end the loop. Without it, cancellation would be
                // logged as a failed event and the loop would keep going.
                throw error
            } catch (error: Exception) {
                // a failing event is logged and the remaining events are still processed
                Log.w("WearDataLayerService", "Failed to handle data event", error)
            }
        }
        return Unit
    }
}
