/*
 * Shows the details of one mod, read from the companion's shared modData. The binding is built
 * from fragment_single on first access. onCreateView fills the title image, title, image carousel
 * and HTML-cleaned content text, then hands the download button and favourite icon to listener
 * objects that receive this fragment. The companion helpers animateProgress and applyState set the
 * progress bar and button label for each SingleStage, and applyState also records it in
 * downloadState. onDestroy cancels PRDownloader downloads and scopeJob.
 */
package com.mivimex.seleven.evnovo

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import android.os.Build
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.binding.HomeBinding
import app.evnovo.listeners.BannerAdLayoutListener
import app.evnovo.listeners.DownloadButtonListener
import app.evnovo.listeners.FavoriteClickListener
import app.evnovo.listeners.SingleStage
import com.mivimex.seleven.App
import com.mivimex.seleven.logic.pojo.ModData
import com.mivimex.seleven.logic.pojo.ModFile
import com.squareup.picasso.Picasso
import com.downloader.PRDownloader
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import lalata.parkour.R
import org.imaginativeworld.whynotimagecarousel.ImageCarousel

class SingleFragment : Fragment() {
    /**
     * Inflates the layout with no parent and looks up nine views in order. missingId is moved on
     * before each lookup, so the exception names the first view found absent. For example, a
     * layout without fav fails with fav's name even if later views are also missing. The root must
     * be a ScrollView or the cast throws ClassCastException. Because the binding is lazy, it is
     * built once and every later caller shares the same view tree.
     */
    val binding: HomeBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_single, null, false)
        // id reported when its view is missing from the layout
        var missingId = R.id.bannerContainer
        val bannerContainer = view.findViewById<FrameLayout>(R.id.bannerContainer)
        if (bannerContainer != null) {
            missingId = R.id.button
            val button = view.findViewById<Button>(R.id.button)
            if (button != null) {
                missingId = R.id.carousel
                val carousel = view.findViewById<ImageCarousel>(R.id.carousel)
                if (carousel != null) {
                    missingId = R.id.fav
                    val fav = view.findViewById<ImageView>(R.id.fav)
                    if (fav != null) {
                        missingId = R.id.icon
                        val icon = view.findViewById<ImageView>(R.id.icon)
                        if (icon != null) {
                            missingId = R.id.iconCard
                            val iconCard = view.findViewById<CardView>(R.id.iconCard)
                            if (iconCard != null) {
                                missingId = R.id.progressBar
                                val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
                                if (progressBar != null) {
                                    missingId = R.id.text
                                    val text = view.findViewById<TextView>(R.id.text)
                                    if (text != null) {
                                        missingId = R.id.title
                                        val title = view.findViewById<TextView>(R.id.title)
                                        if (title != null) {
                                            return@lazy HomeBinding(
                                                view as ScrollView, bannerContainer, button, carousel, fav,
                                                icon, iconCard, progressBar, text, title
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/entry form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * Lazy .*? cuts each link and image alone: "x<a>1</a>y<a>2</a>z" becomes "xyz". Without
     * DOT_MATCHES_ALL, a line break ends a match.
     */
    val htmlStripPattern = "&hellip;|<a.*?</a>|<img.*?>".toRegex()
    /**
     * As a SupervisorJob, one failing child does not cancel its siblings. onDestroy cancels the
     * job and nothing replaces it, so anything launched with it afterwards is cancelled at once.
     */
    @JvmField
    var scopeJob: Job = SupervisorJob()
    /**
     * Starts null, and nothing in this class assigns it.
     */
    @JvmField
    internal var modFile: ModFile? = null

    /**
     * Starts false, and this class never changes it.
     */
    @JvmField
    internal var bannerShown: Boolean = false

    /**
     * Starts at PICK. In this class it is changed only through applyState.
     */
    @JvmField
    internal var downloadState: SingleStage = SingleStage.PICK

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // modData comes from the shared companion, not from arguments. When it is null, a toast is
        // shown and the bare inflated layout is returned with no content or listeners set.
        if (modData == null) {
            Toast.makeText(requireContext(), getString(R.string.mod_not_found), Toast.LENGTH_LONG).show()
            return binding.root
        }
        //show banner
        if (!App.adsEnabled) {
            // The listener is registered on the frame's view tree, so it runs after a layout pass,
            // when the frame has been measured.
            val adView = AdView(requireActivity())
            binding.adFrame.addView(adView)
            binding.adFrame.viewTreeObserver.addOnGlobalLayoutListener(
                BannerAdLayoutListener(
                    this,
                    adView
                )
            )
        }
        //set picture
        if (modData!!.titleImage.isNotEmpty()) {
            // Skipped for an empty titleImage, so Picasso is never asked to load an empty path.
            Picasso.get().load(modData!!.titleImage).into(binding.titleImage, null)
        }
        //set subtitle
        binding.titleText.text = modData!!.title.text
        //set image carousel
        binding.imageCarousel.imageScaleType = ImageView.ScaleType.CENTER_CROP
        // The carousel shows the mod's image list, cropped to fill by the scale type set above.
        binding.imageCarousel.setData(modData!!.images)
        //set text
        binding.contentText.text = modData!!.content.text.replace(this.htmlStripPattern, "").let {
            // API 24 and above use compact mode with list items split by single line breaks. Older
            // versions only have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return@let Html.fromHtml(
                    it,
                    Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                )
            } else {
                @Suppress("DEPRECATION")
                return@let Html.fromHtml(it)
            }
        }
        //set button callback
        binding.button.setOnClickListener(DownloadButtonListener(this))
        //set favourite icon callback
        updateFavIcon()
        // The icon already matches the current inFav before the click listener is attached.
        binding.favIcon.setOnClickListener(FavoriteClickListener(this))
        return binding.root
    }

    /**
     * Shows the filled icon when inFav is true and the outline icon otherwise. modData must be
     * non-null, or the !! throws NullPointerException. A null theme loads the drawables without
     * theme attributes.
     */
    fun updateFavIcon() {
        if (modData!!.inFav) {
            binding.favIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.fav_icon_fill,
                    null
                )
            )
        } else {
            binding.favIcon.setImageDrawable(
                resources.getDrawable(
                    R.drawable.fav_icon_outline,
                    null
                )
            )
        }
    }

    override fun onDestroy() {
        // cancel every queued request and remove it from the queue
        PRDownloader.cancelAll()
        // Children are cancelled first, then the job itself.
        scopeJob.cancelChildren()
        scopeJob.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and outlives any one fragment.
         * Each fragment shows whatever value was stored last.
         */
        @JvmField
        internal var modData: ModData? = null
        /**
         * Steps the bar from 1 to 100, suspending timeMs after each step, so a full run takes
         * about 100 × timeMs. For example, 30 ms gives about 3 s. Cancelling at a delay stops the
         * bar part way. Because it writes a view, it belongs on the main thread.
         */
        internal suspend fun animateProgress(fragment: SingleFragment, timeMs: Int) {
            for (i in 1..100) {
                fragment.binding.progressBar.progress = i
                delay(timeMs.toLong())
            }
        }

        /**
         * First resets to idle: button enabled, progress bar hidden and set to 0. It then picks
         * the label for the state. Any other SingleStage value keeps the previous label.
         */
        internal fun applyState(fragment: SingleFragment, state: SingleStage) {
            fragment.downloadState = state
            fragment.binding.button.isEnabled = true
            fragment.binding.progressBar.visibility = View.INVISIBLE
            fragment.binding.progressBar.progress = 0
            when (state) {
                SingleStage.PICK -> {
                    fragment.binding.button.text = fragment.getString(R.string.download)
                }
                SingleStage.INSTALL -> {
                    fragment.binding.button.text = fragment.getString(R.string.install)
                }
                SingleStage.CHECK -> {
                    fragment.binding.button.text = fragment.getString(R.string.check)
                }
                SingleStage.OPEN -> {
                    fragment.binding.button.text = fragment.getString(R.string.open)
                }
                else -> {}
            }
        }
    }
}
