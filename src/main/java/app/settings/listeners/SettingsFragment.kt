/*
 * Shows the settings screen with three check boxes and an optional banner ad. Its view is inflated
 * once and bound by hand into a CheckboxDialogBinding. onCreateView then loads the saved values
 * into SettingsPrefs, sets the boxes from them and attaches change listeners that write each
 * change back to the same shared preferences file.
 */
package app.settings.listeners

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdView
import com.mivimex.seleven.App
import app.binding.CheckboxDialogBinding
import lalata.parkour.R

class SettingsFragment : Fragment() {

    /**
     * Holds the settings in memory; onCreateView fills it from storage, and its save writes all
     * three values back.
     */
    @JvmField val prefs = SettingsPrefs()
    @JvmField var adShown = false
    /**
     * Built on first access from fragment_settings with no parent. Each required child is looked
     * up in turn, and a missing one raises NullPointerException naming it. The lazy value lives as
     * long as the fragment, so every onCreateView returns the same view.
     */
    val binding: CheckboxDialogBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_settings, null, false)
        // Tracks the view id to report if a required child is missing
        var missingId = R.id.bannerContainer
        val bannerContainer = view.findViewById<FrameLayout>(R.id.bannerContainer)
        if (bannerContainer != null) {
            missingId = R.id.headlineIcon
            val headlineIcon = view.findViewById<ImageView>(R.id.headlineIcon)
            if (headlineIcon != null) {
                missingId = R.id.headlineTitle
                val headlineTitle = view.findViewById<TextView>(R.id.headlineTitle)
                if (headlineTitle != null) {
                    missingId = R.id.toggleButton
                    val toggleButton = view.findViewById<CheckBox>(R.id.toggleButton)
                    if (toggleButton != null) {
                        missingId = R.id.toggleButton2
                        val toggleButton2 = view.findViewById<CheckBox>(R.id.toggleButton2)
                        if (toggleButton2 != null) {
                            missingId = R.id.toggleButton3
                            val toggleButton3 = view.findViewById<CheckBox>(R.id.toggleButton3)
                            if (toggleButton3 != null) {
                                return@lazy CheckboxDialogBinding(
                                    view as ConstraintLayout,
                                    bannerContainer,
                                    headlineIcon,
                                    headlineTitle,
                                    toggleButton,
                                    toggleButton2,
                                    toggleButton3
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        // Reads the same file and keys that SettingsPrefs.save writes. Missing keys fall back to
        // clearCache true, useLast true and deleteAfter false, which match the defaults in
        // SettingsPrefs.
        val stored = requireContext().getSharedPreferences("seleven", Context.MODE_PRIVATE)

        prefs.clearCache = stored.getBoolean("clearCache", true)
        prefs.useLast = stored.getBoolean("useLast", true)
        prefs.deleteAfter = stored.getBoolean("deleteAfter", false)

        // An AdView is added only when App.adsEnabled is false and the container has no child yet.
        // Because the binding is reused, the child check stops a second banner from being added
        // when the view is created again.
        if (!App.adsEnabled && binding.container.childCount == 0) {
            val adView = AdView(requireActivity())
            binding.container.addView(adView)

            binding.container.viewTreeObserver.addOnGlobalLayoutListener(
                SettingsAdLayoutListener(this, adView)
            )
        }

        // On first creation no listener is attached yet, so setting these states does not trigger
        // a save.
        binding.deleteAfterCheckBox.isChecked = prefs.deleteAfter
        binding.clearCacheCheckBox.isChecked = prefs.clearCache
        binding.useLastCheckBox.isChecked = prefs.useLast

        // Each change stores the new value in prefs and then writes all three values through save.
        binding.deleteAfterCheckBox.setOnCheckedChangeListener { _, checked ->
            prefs.deleteAfter = checked
            prefs.save(requireContext())
        }

        // The other two boxes use listener classes that receive this fragment; prefs is public, so
        // those classes can reach it.
        binding.clearCacheCheckBox.setOnCheckedChangeListener(
            SettingsCheckedListener2(this)
        )

        binding.useLastCheckBox.setOnCheckedChangeListener(
            SettingsCheckedListener(this)
        )

        return binding.root
    }
}
