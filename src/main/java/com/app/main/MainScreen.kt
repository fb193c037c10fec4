package com.app.main

import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import lalata.parkour.R

/**
 * The root screen: hosts the navigation graph, which starts at the splash.
 */
class MainScreen(val viewModel: MainViewModel) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = NavHostFragment.create(R.navigation.nav_graph)
}
