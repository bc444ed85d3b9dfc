package hu.gallaren.idokep.data.remote.data.camera.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The body of CameraService.fetchCameraDetails, {"id": cameraId}. CameraDetailRequest is a Java
 * class, so the serialization plugin gives it no serializer; the app's Json knows this one.
 */
object CameraDetailRequestSerializer : KSerializer<CameraDetailRequest> {
    override val descriptor = buildClassSerialDescriptor("CameraDetailRequest") { element<String>("id") }

    override fun serialize(encoder: Encoder, value: CameraDetailRequest) =
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.cameraId) }

    override fun deserialize(decoder: Decoder) =
        CameraDetailRequest(decoder.decodeStructure(descriptor) { decodeElementIndex(descriptor); decodeStringElement(descriptor, 0) })
}
