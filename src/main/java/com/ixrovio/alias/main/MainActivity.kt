/*
 * Starts the app's main screen. It installs the splash screen before `super.onCreate`, keeps the
 * splash visible until a lifecycle coroutine sets a ready flag, and turns on edge-to-edge drawing
 * with a dark navigation bar. It then hands the whole UI to the `ApplicationHandler` composable.
 */
package com.ixrovio.alias.main

import android.os.Bundle

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

import androidx.appcompat.app.AppCompatActivity

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import dependency.ActivityDependency

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var activityDependency: ActivityDependency

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()

        // The splash screen stays on screen until the coroutine below marks the app as ready
        var isReady = false
        lifecycleScope.launch {
            isReady = true
        }
        // The splash screen checks this condition repeatedly and is dismissed once it returns
        // false.
        splashScreen.setKeepOnScreenCondition { !isReady }

        super.onCreate(savedInstanceState)

        // The light and dark scrims get the same opaque dark gray, so the navigation bar looks the
        // same in both themes.
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(0xFF222222.toInt(), 0xFF222222.toInt())
        )

        setContent {
            ApplicationHandler(
            )
        }
    }
}
