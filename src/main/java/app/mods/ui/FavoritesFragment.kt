/*
 * Shows the mods marked inFav from ModListRepository's shared LiveData, switching between an empty
 * state and a list whose rows open a mod on tap. onCreateView may add a banner AdView, observes
 * the list for the view's lifetime and, while ModListRepository.appRated is false, opens a rating
 * bottom sheet. A tapped mod first triggers an interstitial call. It then routes either to the
 * premium screen or to the detail screen, which receives the mod through SingleFragment's static
 * modData.
 */
package app.mods.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ads.ModDataListener
import ads.admob.AdManager
import app.binding.ModListBinding
import app.binding.RatingDialogBinding
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.rating.ModListRepository
import com.mivimex.seleven.App
import com.mivimex.seleven.logic.pojo.ModData
import com.mivimex.seleven.evnovo.SingleFragment
import lalata.parkour.R

class FavoritesFragment : Fragment(), ModDataListener {

    @JvmField var adShown = false

    /**
     * Inflated once, without a parent, on first access, so every onCreateView of this fragment
     * instance returns the same root view. Each required id is checked in turn, and missingId
     * names the first absent one in the thrown exception. The root must be a ConstraintLayout.
     */
    val binding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_fav, null, false)
        var missingId = R.id.bannerContainer
        val container = view.findViewById<FrameLayout>(R.id.bannerContainer)
        if (container != null) {
            missingId = R.id.headlineIcon
            val headlineIcon = view.findViewById<ImageView>(R.id.headlineIcon)
            if (headlineIcon != null) {
                missingId = R.id.headlineTitle
                val headlineTitle = view.findViewById<TextView>(R.id.headlineTitle)
                if (headlineTitle != null) {
                    missingId = R.id.nothing
                    val nothing = view.findViewById<TextView>(R.id.nothing)
                    if (nothing != null) {
                        missingId = R.id.recycler
                        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
                        if (recycler != null) {
                            return@lazy ModListBinding(
                                    view as ConstraintLayout,
                                    container,
                                    headlineIcon,
                                    headlineTitle,
                                    nothing,
                                    recycler
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The banner view is added only when App.adsEnabled is false and the reused binding holds
        // none yet.
        if (!App.adsEnabled && binding.container.childCount == 0) {
            AdView(requireActivity()).also {
                binding.container.addView(it)
                // AdViewLayoutListener gets this fragment and the new AdView, and is registered
                // for the container's global layout passes.
                binding.container.viewTreeObserver.addOnGlobalLayoutListener(AdViewLayoutListener(this, it))
            }
        }
        // A null list, or one with no inFav item, shows the empty-state icon and text. Otherwise the
        // title and list are shown, holding only the inFav items.
        ModListRepository.modListLiveData.observe(
                viewLifecycleOwner,
                { listData ->
                    val favs = listData.orEmpty().filter { it.inFav }
                    if (favs.isEmpty()) {
                        binding.headlineTitle.isVisible = false
                        binding.list.isVisible = false
                        binding.headlineIcon.isVisible = true
                        binding.emptyText.isVisible = true
                    } else {
                        binding.headlineTitle.isVisible = true
                        binding.list.isVisible = true
                        binding.headlineIcon.isVisible = false
                        binding.emptyText.isVisible = false
                        // A new adapter is built on each emission because FavoritesAdapter holds a
                        // fixed list. The viewLifecycleOwner observer is dropped when the view is
                        // destroyed, and the next onCreateView observes again and receives the
                        // current value at once.
                        binding.list.adapter = FavoritesAdapter(mods = favs, clickListener = this)
                    }
                }
        )

        // Rating Dialog
        if (!ModListRepository.appRated) {
            // The sheet is built and shown on every onCreateView while appRated is false,
            // including when the view is recreated; this class never sets that flag.
            val dialog = BottomSheetDialog(requireContext())
            val view = layoutInflater.inflate(R.layout.love_app, null, false)
            // Same check-in-order scheme as the bindings: missingId names the first view missing
            // from love_app, and the throw after this block runs only in that case.
            var missingId = R.id.button
            val button = view.findViewById<Button>(R.id.button)
            if (button != null) {
                missingId = R.id.headlineIcon
                val headlineIcon = view.findViewById<ImageView>(R.id.headlineIcon)
                if (headlineIcon != null) {
                    missingId = R.id.headlineTitle
                    val headlineTitle = view.findViewById<TextView>(R.id.headlineTitle)
                    if (headlineTitle != null) {
                        missingId = R.id.ratingBar
                        val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
                        if (ratingBar != null) {
                            missingId = R.id.text
                            val text = view.findViewById<TextView>(R.id.text)
                            if (text != null) {
                                val root = view as ConstraintLayout
                                val bindingDialog = RatingDialogBinding(root, button, headlineIcon, headlineTitle, ratingBar, text)
                                dialog.setContentView(root)
                                // The handler gets this fragment, the dialog's binding and the
                                // dialog itself, so it has access to the rating views and to the
                                // sheet.
                                button.setOnClickListener(RateDialogClickListener(this, bindingDialog, dialog))
                                dialog.show()
                                // Returns the same root as the path without a dialog; the sheet is
                                // shown in its own window.
                                return binding.root
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        return binding.root
    }

    /**
     * FavoritesAdapter calls this for any tap on a row or on its buttons.
     */
    override fun onModData(currentMod: ModData) {
        // Navigation runs right after this call in every case, since the callback passed here does
        // nothing.
        AdManager.showInterstitial(false, requireActivity()) { }
        // A subscription mod goes to premiumFragment only while App.adsEnabled is false; when it
        // is true, every mod opens singleFragment.
        if (currentMod.forSubscription && !App.adsEnabled) {
            findNavController().navigate(R.id.premiumFragment)
        } else {
            // The mod is passed through SingleFragment's shared static field rather than through
            // navigation arguments, so it must be set before navigate.
            SingleFragment.modData = currentMod
            findNavController().navigate(R.id.singleFragment)
        }
    }
}
