package ads.admob

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdSize

/**
 * The adaptive banner size for a container: its width in dp (the screen's while the container
 * has no width yet) as an anchored adaptive AdSize.
 */
object BannerSize {
    @JvmStatic
    fun get(container: View, activity: Activity): AdSize {
        val metrics = activity.resources.displayMetrics
        var widthPixels = container.width.toFloat()
        if (widthPixels == 0f) widthPixels = metrics.widthPixels.toFloat()
        val adWidth = (widthPixels / metrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }
}
