/*
 * Base screen that applies the saved game language to its context and inflates a fixed layout with
 * an ad container, a banner view, a fragment container and a toolbar. It installs that toolbar as
 * the action bar and lazily builds a Hilt component manager. Control runs from attachBaseContext
 * to onCreate, which inflates through inflateLayout and calls super.onCreate inside it. When the
 * application is a GeneratedComponentManager, onCreate then takes a holder from the component
 * graph and stores default creation extras in it, and onDestroy clears those extras again.
 * getComponentManager is shared by generatedComponent and onCreate and creates its manager at most
 * once.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.D_2
import androidx.appcompat.app.K_2
import androidx.appcompat.app.P_2
import androidx.appcompat.app.i_2
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.alias.storage.AliasPreferences
import bindings.GamePlayBinding
import com.google.android.gms.internal.ads.fc
import com.ixvinix.alias.R
import com.ixvinix.alias.pages.main.MainActivity
import com.yandex.mobile.ads.banner.BannerAdView
import components.GeneratedComponentManager
import dagger.hilt.EntryPoints
import keysets.DefaultKeys
import modules.ActivityContextModule
import providers.ComponentProvider
import services.GooglePlayLinkService
import state.TemplateStorage
import viewmodel.CombinedViewModelFactory
import viewmodel.ViewModelFactoriesEntryPoint
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Set only by inflateLayout; because it is lateinit, reading it through getBinding before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: fc
    /**
     * Stays null unless onCreate took the component branch; onDestroy checks it before clearing
     * the extras.
     */
    private var stateHolder: TemplateStorage? = null

    /**
     * Volatile so the unlocked first read in getComponentManager sees a manager that another
     * thread has already published.
     */
    @Volatile
    private var componentManager: dagger.hilt.android.internal.managers.b_2? = null
    /**
     * Monitor used only for the second, locked check in getComponentManager.
     */
    private val lock: Any = Any()
    private var injected = false

    /**
     * Runs during construction, before attachBaseContext and onCreate, so the provider and both
     * listeners are in place before any context or saved state arrives.
     */
    init {
        // Register the appcompat saved state provider and the context listeners
        savedStateRegistry.registerSavedStateProvider(
            "androidx:appcompat",
            i_2(this)
        )
        addOnContextAvailableListener(
            ContextAvailableListener(this, 1)
        )
        addOnContextAvailableListener(
            ContextAvailableListener(this as MainActivity, 0)
        )
    }

    /**
     * Example: a stored language code of "de" becomes Locale("de"), which is set as the JVM
     * default and written into newBase's configuration before the superclass receives the context.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = AliasPreferences(newBase)
        val gameLanguageDescriptor = prefs.getGameLanguage()
        val languageCode = gameLanguageDescriptor.code
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = newBase.resources.configuration
        config.setLocale(locale)
        newBase.resources.updateConfiguration(config, newBase.resources.displayMetrics)
        // From API 24 a new context is built from the changed configuration; older versions rely
        // on updateConfiguration having already changed newBase's resources in place.
        val updatedContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newBase.createConfigurationContext(config)
        } else {
            newBase
        }
        super.attachBaseContext(updatedContext)
    }

    /**
     * Goes through the lazily created manager, so the first call here builds it.
     */
    override fun generatedComponent(): Any {
        return getComponentManager().b()
    }

    /**
     * Wraps the superclass factory and a ComponentProvider in a CombinedViewModelFactory keyed by
     * DefaultKeys.INSTANCE.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        EntryPoints.get(
            this,
            ViewModelFactoriesEntryPoint::class.java
        )
            as ActivityContextModule
        val factory = ComponentProvider(12)

        return CombinedViewModelFactory(
            DefaultKeys.INSTANCE,
            defaultFactory,
            factory
        )
    }

    /**
     * Double-checked locking: the fast path returns the field without locking, and the re-check
     * inside the lock stops two threads from each creating a manager.
     */
    fun getComponentManager(): dagger.hilt.android.internal.managers.b_2 =
        componentManager ?: synchronized(lock) {
            componentManager ?: dagger.hilt.android.internal.managers.b_2(this as Activity).also {
                componentManager = it
            }
        }

    fun getBinding(): fc = binding

    /**
     * onCreate calls this instead of super.onCreate, so the superclass setup runs here, before
     * setContentView.
     */
    fun inflateLayout(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.empty_container, null, false)
        // missingId always names the next view to be looked up, and each successful lookup
        // advances it, so on failure it holds the first absent ID. Example: if banner_ad_view is
        // absent, the nested checks stop with missingId equal to R.id.banner_ad_view.
        var missingId = R.id.advertisement_container
        val advertisementContainer = ViewBindings.findChildViewById(view, R.id.advertisement_container) as FrameLayout?
        if (advertisementContainer != null) {
            missingId = R.id.banner_ad_view
            val bannerAdView = ViewBindings.findChildViewById(view, R.id.banner_ad_view) as BannerAdView?
            if (bannerAdView != null) {
                missingId = R.id.fragment_container
                if ((ViewBindings.findChildViewById(view, R.id.fragment_container) as FragmentContainerView?) != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar?
                    if (toolbar != null) {
                        // Reached only when all four views exist; the root must be a
                        // ConstraintLayout or the cast throws.
                        binding = fc(view as ConstraintLayout, advertisementContainer, bannerAdView, toolbar)
                        setContentView(getBinding().b as ConstraintLayout)
                        val currentBinding = getBinding()
                        // Install the binding's toolbar as the action bar
                        val delegate = delegate as D_2
                        // The toolbar swap runs only when the delegate's k is an Activity;
                        // otherwise the current action bar is left untouched.
                        if (delegate.k is Activity) {
                            delegate.B()
                            val actionBar = delegate.p
                            // A P_2 action bar is not replaced; the swap fails with
                            // IllegalStateException, as the message explains.
                            if (actionBar is P_2) {
                                throw IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.")
                            }
                            // The old action bar is cleared and destroyed before the new one is
                            // built.
                            delegate.q = null
                            actionBar?.destroy()
                            delegate.p = null
                            val bindingToolbar = currentBinding.e as Toolbar?
                            if (bindingToolbar != null) {
                                val host = delegate.k
                                // The title comes from the host Activity when k is one, otherwise
                                // from delegate.r.
                                val toolbarActionBar = K_2(
                                    bindingToolbar,
                                    if (host is Activity) host.title else delegate.r,
                                    delegate.n
                                )
                                delegate.p = toolbarActionBar
                                delegate.n.c = toolbarActionBar.c
                                bindingToolbar.setBackInvokedCallbackEnabled(true)
                            } else {
                                delegate.n.c = null
                            }
                            delegate.c()
                        }
                        // supportActionBar may be null, so the up arrow is enabled only when an
                        // action bar exists.
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        return
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message gives the full resource name, for
        // example "com.ixvinix.alias:id/toolbar".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The layout must be inflated first. The component branch below is skipped entirely when the
     * application does not implement GeneratedComponentManager, which leaves stateHolder null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        inflateLayout(savedInstanceState)
        val app = application
        if (app is GeneratedComponentManager<*>) {
            val retainedManager = getComponentManager().e as dagger.hilt.android.internal.managers.b_2
            val typedActivity: ComponentActivity = (retainedManager.d as ComponentActivity)
            // Built from the manager's d and e activities, then asked for its d_2 entry.
            val module = GamePlayBinding(
                typedActivity,
                GooglePlayLinkService(
                    retainedManager.e as ComponentActivity,
                    0.toByte()
                )
            )
            val storage = module.get(
                dagger.hilt.android.internal.managers.d_2::class.java
            ) as dagger.hilt.android.internal.managers.d_2
            val holder = storage.e
            stateHolder = holder
            // Creation extras are filled only when absent, so a value already present is kept
            // rather than replaced.
            if (holder.creationExtras == null) {
                holder.creationExtras = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Clears the extras only when onCreate stored a holder; otherwise nothing happens.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (stateHolder != null) {
            val savedStateHandle = null
            stateHolder?.creationExtras = (savedStateHandle)
        }
    }

    /**
     * The home item is the up arrow enabled in inflateLayout. It is routed to the back dispatcher,
     * and super still runs, so the value returned is super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val backDispatcher = onBackPressedDispatcher
                backDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
