package com.app.main

import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.Cicerone

/**
 * Keeps the Cicerone router across configuration changes; MainActivity hands its navigator to
 * navigatorHolder while it is resumed.
 */
class MainViewModel : ViewModel() {
    private val cicerone = Cicerone.create()
    val router = cicerone.router
    val navigatorHolder = cicerone.getNavigatorHolder()
}
