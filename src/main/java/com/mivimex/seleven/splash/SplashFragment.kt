/*
 * Shows a progress layout while the loading coroutine runs in the view's lifecycle scope, so that
 * work is cancelled if the view is destroyed first. goNext moves on to the premium offer and pops
 * up to the splash inclusively, so back from the offer never lands on the splash again.
 */
package com.mivimex.seleven.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.binding.ProgressItemBinding
import kotlinx.coroutines.launch
import lalata.parkour.R
import splash.startLoadingCoroutine

class SplashFragment : Fragment() {
    lateinit var binding: ProgressItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false: the fragment returns the root from onCreateView and
        // the framework attaches it to the container itself.
        binding = ProgressItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { startLoadingCoroutine() }
    }

    /** Leads on to the premium offer; the splash leaves the back stack. */
    fun goNext() {
        findNavController().navigate(
            R.id.premiumFragment, null,
            NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
        )
    }
}
