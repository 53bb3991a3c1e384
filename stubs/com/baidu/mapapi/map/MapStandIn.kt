// Stands in for the Baidu Map SDK's map classes (com.baidu.mapapi.map; the map SDK is not served and
// this machine has no map tiles): a MapView that holds the markers, the info windows and the camera
// (centre and zoom) it is given and shows them as plain views: a line of text for the camera, one
// line per marker, and the info windows' own views.
package com.baidu.mapapi.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.mapapi.model.LatLng

/** An icon for a marker. */
class BitmapDescriptor(val resourceId: Int, val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resId: Int): BitmapDescriptor = BitmapDescriptor(resId, null)

    @JvmStatic
    fun fromBitmap(bitmap: Bitmap?): BitmapDescriptor = BitmapDescriptor(0, bitmap)
}

/** What a marker looks like and where it stands. */
open class OverlayOptions

class MarkerOptions : OverlayOptions() {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor): MarkerOptions = apply { icon = descriptor }
}

/** A view shown at a point, lifted by yOffset pixels. */
class InfoWindow(val view: View, val position: LatLng, val yOffset: Int)

/** The map's camera: its centre and zoom. */
class MapStatus private constructor(val target: LatLng?, val zoom: Float) {
    class Builder {
        private var target: LatLng? = null
        private var zoom = 12f
        fun zoom(zoom: Float): Builder = apply { this.zoom = zoom }
        fun target(target: LatLng): Builder = apply { this.target = target }
        fun build(): MapStatus = MapStatus(target, zoom)
    }
}

class MapStatusUpdate internal constructor(val status: MapStatus)

object MapStatusUpdateFactory {
    @JvmStatic
    fun newMapStatus(status: MapStatus): MapStatusUpdate = MapStatusUpdate(status)
}

/** The map a MapView shows: what it holds. */
class BaiduMap internal constructor(private val owner: MapView) {
    val markers = ArrayList<MarkerOptions>()
    val infoWindows = ArrayList<InfoWindow>()
    var mapStatus: MapStatus? = null
        private set

    fun setMapStatus(update: MapStatusUpdate) {
        mapStatus = update.status
        owner.render()
    }

    fun addOverlay(options: OverlayOptions) {
        if (options is MarkerOptions) markers.add(options)
        owner.render()
    }

    fun showInfoWindow(window: InfoWindow) = showInfoWindows(listOf(window))

    fun showInfoWindows(windows: List<InfoWindow>) {
        infoWindows.clear()
        infoWindows.addAll(windows)
        owner.render()
    }

    fun clear() {
        markers.clear()
        infoWindows.clear()
        owner.render()
    }
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val statusLine = TextView(context)
    private val logo = ImageView(context)
    private val markerLines = LinearLayout(context).apply { orientation = VERTICAL }
    private val windows = LinearLayout(context).apply { orientation = VERTICAL }

    val map: BaiduMap = BaiduMap(this)

    init {
        orientation = VERTICAL
        addView(statusLine)
        addView(logo)
        addView(markerLines)
        addView(windows)
        render()
    }

    internal fun render() {
        val s = map.mapStatus
        statusLine.text = if (s?.target == null) "map" else "map ${s.target.latitude},${s.target.longitude} zoom ${s.zoom}"
        markerLines.removeAllViews()
        map.markers.forEach { m ->
            markerLines.addView(TextView(context).apply {
                text = "● ${m.position?.latitude},${m.position?.longitude}"
                m.icon?.takeIf { it.resourceId != 0 }?.let { d ->
                    runCatching { setCompoundDrawablesWithIntrinsicBounds(d.resourceId, 0, 0, 0) }
                }
            })
        }
        windows.removeAllViews()
        map.infoWindows.forEach { w ->
            (w.view.parent as? android.view.ViewGroup)?.removeView(w.view)
            windows.addView(w.view)
        }
    }

    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
}
