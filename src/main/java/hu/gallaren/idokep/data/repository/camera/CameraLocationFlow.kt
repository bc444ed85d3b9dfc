package hu.gallaren.idokep.data.repository.camera

import hu.gallaren.idokep.common.location.IdokepLocation
import hu.gallaren.idokep.data.local.database.camera.model.CameraEntity
import hu.gallaren.idokep.data.repository.camera.mapper.CameraDomainMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored camera rows of the camera list repository as Camera2, each with its distance from
 * [location]. Only kind 0 is built.
 */
class CameraLocationFlow(
    private val upstream: Flow<Any?>,
    private val repository: SourceRepository,
    private val location: IdokepLocation,
    private val kind: Byte
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { rows ->
            val mapperConfig = repository.secondDependency as com.google.android.material.bottomnavigation.c
            collector.emit((rows as List<CameraEntity>).map { CameraDomainMapper(it, mapperConfig, location).map() })
        }
    }
}
