/*
 * Stand-in for the app's ad service wrapper (an interstitial ad, or a banner in a given frame).
 * No ad service runs here, so it loads nothing, leaves the frame empty and shows no ad.
 */
package image_converter.jpeg_convert.jpacconverter

import android.app.Activity
import android.widget.FrameLayout

class GoogleAds {
    constructor(activity: Activity, interstitial: Boolean, unitId: String)

    constructor(activity: Activity, frame: FrameLayout, interstitial: Boolean)

    /**
     * Would show the interstitial; there is none, so nothing happens.
     */
    fun Show(activity: Activity) {}
}
