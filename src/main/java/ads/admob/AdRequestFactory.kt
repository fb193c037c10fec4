/*
 * Builds the default AdRequest behind AdManager's lazy adRequest.
 */
package ads.admob

import com.google.android.gms.ads.AdRequest

object AdRequestFactory : () -> AdRequest {
    override fun invoke(): AdRequest = AdRequest.Builder().build()
}
