/*
 * Shows the mod list screen. The same binding is reused each time the view is recreated, a banner
 * ad view may be added to its container, and the repository's mod list is observed for the life of
 * the view. Picking a mod calls onModData, which requests an interstitial and then opens either
 * the premium screen or the single mod screen. For the single mod screen, the chosen mod is first
 * stored in a shared property.
 */
package app.home.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.ModLoadingBinding
import app.rating.ModListRepository
import ads.ModDataListener
import ads.admob.AdManager
import com.google.android.gms.ads.AdView
import com.mivimex.seleven.App
import com.mivimex.seleven.logic.pojo.ModData
import com.mivimex.seleven.evnovo.SingleFragment
import lalata.parkour.R

class HomeFragment : Fragment(), ModDataListener {

    @JvmField var adShown = false
    /**
     * The binding is lazy, so every onCreateView on this fragment instance returns the same root
     * view. The childCount check below depends on this to avoid adding a second banner.
     */
    val binding by lazy { ModLoadingBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Banner ad goes into the container unless the flag is set or the reused binding holds one
        if (App.adsEnabled.not() && binding.container.childCount == 0) {
            val adView = AdView(requireActivity())
            binding.container.addView(adView)
            // The listener gets this fragment and the new ad view and runs on each global layout
            // pass of the container.
            binding.container.viewTreeObserver.addOnGlobalLayoutListener(
                AdBannerLayoutListener(
                    this,
                    adView
                )
            )
        }
        // With viewLifecycleOwner, the observer is removed when the view is destroyed, and the
        // next onCreateView registers a new one.
        ModListRepository.modListLiveData.observe(
            viewLifecycleOwner,
            ModListObserver(this)
        )
        return binding.root
    }

    override fun onModData(currentMod: ModData) {

        AdManager.showInterstitial(false, requireActivity()) {}

        // Subscription mods lead to the premium screen while the flag is not set
        if (currentMod.forSubscription && App.adsEnabled.not()) {
            findNavController().navigate(R.id.premiumFragment)
        } else {
            // The mod reaches the single screen through this shared property, not through
            // navigation arguments, so it is set before navigating.
            SingleFragment.modData = currentMod
            findNavController().navigate(R.id.singleFragment)
        }
    }
}
