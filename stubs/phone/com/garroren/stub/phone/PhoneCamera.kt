// Stand-in for the phone's camera hardware and display, under Robolectric's camera service: the phone
// sets up one back camera (ShadowCameraManager), gives a TextureView its surface as the display's
// first draw would, and what the camera sees (a picture file the user points it at) reaches the app's
// ImageReader as a JPEG when the app captures. The shadows are named in src/test/resources/robolectric.properties.
package com.garroren.stub.phone

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.TextureView
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraDeviceImpl
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.WeakHashMap
import javax.imageio.ImageIO

object PhoneCamera {
    /** The stream format the camera lists its JPEG sizes under (the framework's HAL_PIXEL_FORMAT_BLOB). */
    private const val JPEG_BLOB = 0x21

    /** What the camera sees: a picture file, or nothing (a capture then delivers no image). */
    @Volatile
    var scene: File? = null

    /** Captured JPEGs that an ImageReader has not handed out yet. */
    private val frames = WeakHashMap<ImageReader, ArrayDeque<ByteArray>>()

    /** The back camera "0", with the preview and still sizes a phone camera offers. */
    fun install(manager: CameraManager) {
        scene = null
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        listOf(Size(1920, 1080), Size(1280, 720), Size(960, 720), Size(640, 480), Size(320, 240)).forEach {
            sizes.addOutputSize(it)
            sizes.addOutputSize(JPEG_BLOB, it)
        }
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        shadowOf(manager).addCamera("0", characteristics)
    }

    /** Gives each laid-out TextureView without a surface one, as the display does at its first draw; true if any got one. */
    fun showTextures(views: List<TextureView>): Boolean = views.filter {
        it.isAttachedToWindow && it.width > 0 && it.height > 0 && it.surfaceTexture == null
    }.onEach { view ->
        val texture = SurfaceTexture(false).apply { setDefaultBufferSize(view.width, view.height) }
        view.setSurfaceTexture(texture)
        view.surfaceTextureListener?.onSurfaceTextureAvailable(texture, view.width, view.height)
    }.isNotEmpty()

    /** A still capture: each ImageReader the request targets receives the scene as a JPEG of its size. */
    fun capture(request: CaptureRequest) {
        val picture = scene?.let { ImageIO.read(it) } ?: return
        for (surface in request.targets) {
            // Robolectric's ImageReader surface is an inner class of its shadow
            val shadow = runCatching { ReflectionHelpers.getField<Any>(surface, "this\$0") }.getOrNull() as? ShadowImageReader ?: continue
            val reader = ReflectionHelpers.getField<ImageReader>(shadow, "imageReader")
            synchronized(frames) { frames.getOrPut(reader) { ArrayDeque() }.add(jpeg(picture, reader.width, reader.height)) }
            surface.unlockCanvasAndPost(surface.lockCanvas(null))
        }
    }

    fun nextFrame(reader: ImageReader): ByteArray? = synchronized(frames) { frames[reader]?.poll() }

    private fun jpeg(picture: BufferedImage, width: Int, height: Int): ByteArray {
        val scaled = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        scaled.createGraphics().apply { drawImage(picture, 0, 0, width, height, null); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(scaled, "jpg", it) }.toByteArray()
    }
}

/** The camera answers on the caller's looper when no handler is given, as the framework does. */
@Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
class PhoneCameraDevice : ShadowCameraDeviceImpl() {
    @Implementation
    override fun createCaptureSession(outputs: MutableList<Surface>?, callback: CameraCaptureSession.StateCallback?, handler: Handler?) {
        super.createCaptureSession(outputs, callback, handler ?: Handler(Looper.myLooper()!!))
    }
}

/** A still capture delivers what the camera sees. */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
class PhoneCaptureSession : ShadowCameraCaptureSessionImpl() {
    @Implementation
    override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        PhoneCamera.capture(request)
        return 1
    }
}

/** A captured JPEG image: one plane holding the encoded file. */
@Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
class PhoneSurfaceImage : ShadowImageReader.ShadowSurfaceImage() {
    @field:RealObject
    private lateinit var image: Any
    private var planes: Array<Image.Plane>? = null

    @Implementation
    fun getPlanes(): Array<Image.Plane> = planes ?: run {
        val reader = ReflectionHelpers.getField<ImageReader>(image, "this\$0")
        val bytes = PhoneCamera.nextFrame(reader) ?: ByteArray(0)
        arrayOf<Image.Plane>(object : Image.Plane() {
            private val buffer = ByteBuffer.wrap(bytes)
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = buffer
        }).also { planes = it }
    }
}

/** The camera's ImageReader stays the Java one when the start command draws in native graphics, so captures reach it. */
@Implements(value = ImageReader::class, isInAndroidSdk = false)
class PhoneImageReader : ShadowImageReader()
