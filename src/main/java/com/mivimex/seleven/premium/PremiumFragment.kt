/*
 * Shows the premium offer screen, backed by a PremiumViewModel shared with the activity.
 * onCreateView starts the billing client's connection with a BillingStateListener and observes
 * priceData for as long as the view lives. It then hands the continue button and cancel text to
 * click listeners that receive this fragment. The binding is inflated lazily from fragment_premium
 * and checked view by view.
 */
package com.mivimex.seleven.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.BillingStateListener
import app.PremiumViewModel
import app.binding.ModDetailBinding
import app.premium.listeners.PremiumBuyClickListener
import app.premium.listeners.PremiumPriceObserver
import app.premium.listeners.PremiumPurchaseClickListener
import com.android.billingclient.api.SkuDetails
import lalata.parkour.R

class PremiumFragment : Fragment() {
    /**
     * Looks up eleven views in layout order, and the first null ends the chain. missingId then
     * names that view. For example, a layout lacking premOfferIco2 fails with that name even if
     * later views are also missing. The root must be a ScrollView or the cast throws
     * ClassCastException.
     */
    val binding: ModDetailBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_premium, null, false)
        // id reported when its view is missing from the layout
        var missingId = R.id.premAppName
        val premAppName = view.findViewById<TextView>(R.id.premAppName)
        if (premAppName != null) {
            missingId = R.id.premCancel
            val premCancel = view.findViewById<TextView>(R.id.premCancel)
            if (premCancel != null) {
                missingId = R.id.premContinue
                val premContinue = view.findViewById<Button>(R.id.premContinue)
                if (premContinue != null) {
                    missingId = R.id.premDisclaimer
                    val premDisclaimer = view.findViewById<TextView>(R.id.premDisclaimer)
                    if (premDisclaimer != null) {
                        missingId = R.id.premName
                        val premName = view.findViewById<TextView>(R.id.premName)
                        if (premName != null) {
                            missingId = R.id.premOfferIco1
                            val premOfferIco1 = view.findViewById<ImageView>(R.id.premOfferIco1)
                            if (premOfferIco1 != null) {
                                missingId = R.id.premOfferIco2
                                val premOfferIco2 = view.findViewById<ImageView>(R.id.premOfferIco2)
                                if (premOfferIco2 != null) {
                                    missingId = R.id.premOfferIco3
                                    val premOfferIco3 = view.findViewById<ImageView>(R.id.premOfferIco3)
                                    if (premOfferIco3 != null) {
                                        missingId = R.id.premOfferTxt1
                                        val premOfferTxt1 = view.findViewById<TextView>(R.id.premOfferTxt1)
                                        if (premOfferTxt1 != null) {
                                            missingId = R.id.premOfferTxt2
                                            val premOfferTxt2 = view.findViewById<TextView>(R.id.premOfferTxt2)
                                            if (premOfferTxt2 != null) {
                                                missingId = R.id.premOfferTxt3
                                                val premOfferTxt3 = view.findViewById<TextView>(R.id.premOfferTxt3)
                                                if (premOfferTxt3 != null) {
                                                    return@lazy ModDetailBinding(
                                                        view as ScrollView, premAppName, premCancel,
                                                        premContinue, premDisclaimer, premName, premOfferIco1,
                                                        premOfferIco2, premOfferIco3, premOfferTxt1,
                                                        premOfferTxt2, premOfferTxt3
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
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the id's
        // package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * activityViewModels gives the activity-scoped instance. The billing client and price data
     * therefore outlive this fragment and are shared with other fragments of the same activity.
     */
    val viewModel: PremiumViewModel by activityViewModels()
    /**
     * Starts null, and this class never assigns it.
     */
    @JvmField var skuDetails: SkuDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val model = viewModel
        // Runs on every onCreateView, so recreating the view starts the connection again on the
        // same shared client.
        model.billingClient.startConnection(BillingStateListener(model))
        // The observer is tied to the view's lifecycle, so it stops at onDestroyView and an old
        // one is not left observing when the view is recreated.
        viewModel.priceData.observe(viewLifecycleOwner, PremiumPriceObserver(this))
        binding.continueButton.setOnClickListener(PremiumBuyClickListener(this))
        // The continue button gets the buy listener, and the cancel text gets the purchase
        // listener.
        binding.cancelText.setOnClickListener(PremiumPurchaseClickListener(this))
        return binding.root
    }

    companion object {
        /**
         * Not read anywhere in this class.
         */
        const val START_INDEX = 0
    }
}
