/*
 * Packs many unrelated roles into one class, chosen by `kind` and backed by two untyped slots,
 * `first` and `second`. The roles include app set ID lookup, variable lookup, emoji span
 * collection, window-inset dispatch, image loading, database queries, typeface choice, analytics
 * routing, team-name pooling, reflective extractor creation and template caching. Each constructor
 * sets `kind` and fills the slots, and each method casts the slots to the types its role expects.
 * A method called on an instance built for another role therefore fails on a cast. The companion
 * `instance` is the only state shared across instances.
 */
package app.appset

import callback.KeyedBundleCallback
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebMessagePort
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.emoji2.text.m_2
import androidx.emoji2.text.t_2
import androidx.emoji2.text.u_2
import androidx.emoji2.text.w_2
import androidx.viewpager.widget.ViewPager
import appsetapi.AppSetIdClient
import availability.ApiAvailability
import binding.ViewBinding
import callbacks.CategoryClickListener
import checks.Preconditions
import cleanup.CleanupTask
import collection.KeyedMap
import com.google.android.gms.internal.ads.G_2
import com.google.android.gms.internal.ads.Gi
import com.google.android.gms.internal.ads.J_2
import com.google.android.gms.internal.ads.cs
import com.google.android.gms.internal.ads.fc
import com.google.android.gms.internal.ads.kl
import com.ixvinix.alias.pages.teams.Team
import database.Database
import database.SqlQuery
import dispatch.Dispatcher
import divmodel.FontWeight
import errors.ErrorCollector
import fontrequest.CallbackRunnable
import fontrequest.FontResult
import fonts.Typefaces
import handlers.FallbackContinuation
import handlers.PlaceholderCallback
import handlers.TemplateStorage
import images.ImageCallback
import images.ImageLoader
import images.LoadReference
import initializers.TemplateInitializer
import insets.InsetsListener
import insets.WindowInsetsState
import app.selterel.ConditionSettingsCallback
import app.selterel.GameLambda
import loading.DecodeTask
import loading.Disposable
import loading.PlaceholderDrawer
import observers.ChangeObserver
import org.json.JSONObject
import providers.Marker
import resolvers.LoadResultHandler
import resolvers.VariableRegistry
import resolvers.VariableSource
import runnables.ResultRunnable
import state.StateHolder
import support.ClientHandle
import tasks.CompletionListener
import tasks.ContinuationListener
import tasks.Task
import tasks.TaskExecutors
import tasks.TaskImpl
import tasks.TaskSource
import templatehelpers.TemplateProviders
import templatemodel.Template
import templatemodel.TemplateLogger
import templates.TemplateProvider
import typefaces.TypefaceProvider
import urls.AssetUrlTransformer
import variables.Variable
import views.SessionFlow
import widgets.LoadableImageView
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.lang.reflect.Constructor
import java.util.Random
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class TutorialViewBinding : AppSetIdClient, VariableSource, CompletionListener, ImageLoader, TemplateProvider, ViewBinding, m_2, InsetsListener {

    // Selects which of the combined behaviours this instance provides.
    val kind: Int
    /**
     * Primary slot whose runtime type depends on the constructor that ran, for example a Database
     * for the query methods, a Context for kinds 3 and 26, or a Rect for kind 25.
     */
    var first: Any? = null
    /**
     * Secondary slot, typed per role like `first`, for example the executor for kind 0, the pager
     * for kind 25 or the lazy name pool for kind 3.
     */
    var second: Any? = null

    /**
     * Kind 17 casts to ConstraintLayout and every other kind to View, so both fail when `first`
     * holds something that is not a view.
     */
    override val root: View
        get() = when (kind) { 17 -> first as ConstraintLayout else -> first as View }

    companion object {
        /**
         * Single kind-0 instance that the kind 1 constructor creates lazily under a class-wide
         * lock, so all kind 1 clients fall back to the same one.
         */
        var instance: TutorialViewBinding? = null

        fun getAppSetPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
        }

        /**
         * Uses commit rather than apply so a failed write is seen at once; on failure it logs,
         * appending the package name when it is non-empty, and throws AppSetIdException.
         */
        @Throws(AppSetIdException::class)
        fun storeLastUsedTime(context: Context) {
            val preferences = TutorialViewBinding.getAppSetPreferences(context)
            val curTime = System.currentTimeMillis()
            if (!preferences.edit().putLong("app_set_id_last_used_time", curTime).commit()) {
                val packageName = context.getPackageName().toString()
                Log.e("AppSet", if (packageName.length != 0) "Failed to store app set ID last used time for App ".plus(packageName) else "Failed to store app set ID last used time for App ")
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }
    }

    override fun resolve(names: List<String>, observer: ChangeObserver): Disposable = (first as VariableSource).resolve(names, observer)

    override fun getAppSetIdInfo(): TaskImpl {
        when (kind) {
            0 -> {
                val source = TaskSource()
                // The runnable gets this instance and the source, and the caller only sees
                // `source.task`, which stays pending until that runnable sets a result on the
                // source.
                val runnable = kl(this, 13, source)
                (second as ExecutorService).execute(runnable)
                return source.task
            }
            else -> {
                // Any other kind chains a FallbackContinuation onto the client's task and runs it
                // on the main executor, returning a separate TaskImpl.
                val task = (first as AppSetClient).getAppSetIdInfo()
                // Falls back to the shared instance when the client call fails.
                val continuation = FallbackContinuation(this, 14)
                val executor = TaskExecutors.main
                val result = TaskImpl()
                val listener = ContinuationListener(executor, continuation, result, 1)
                // The listener is added before `flushIfComplete`, so a client task that has
                // already finished can still pass its outcome to the continuation.
                task.listeners.add(listener)
                task.flushIfComplete()
                return result
            }
        }
    }

    /**
     * Returns the wrapper that `d` built, or null if `d` never added a span.
     */
    override fun c(): Any? = (first as w_2?)

    /**
     * Always returns true. When bit 4 of `rasterizer.c` is set, no span is added: c = 6 gives 6
     * and 4 = 4, so it is skipped, while c = 3 gives 0 and a span is added.
     */
    override fun d(sequence: CharSequence, start: Int, end: Int, rasterizer: t_2): Boolean {
        if ((rasterizer.c and 4) > 0) return true
        // Only the first call wraps the text, reusing it when it is already Spannable and copying
        // it otherwise, so one instance collects spans for one sequence only.
        if (first == null) {
            first = w_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        (first as w_2).setSpan(u_2(rasterizer), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    override fun registerListener(callback: ConditionSettingsCallback) = (first as VariableSource).registerListener(callback)

    /**
     * Calls the registry's `onRequest` hook before looking anything up. A local variable shadows
     * one of the same name in the parent source, which is asked only on a miss.
     */
    override fun findResource(name: String): Variable? {
        val registry = (second as VariableRegistry)
        registry.onRequest.invoke(name)
        val variable = registry.variables.get(name) as Variable?
        return variable ?: ((first as VariableSource).findResource(name))
    }

    override fun getResourceValue(name: String): Any? {
        // Null when neither the registry nor the parent source has the name.
        val resource = findResource(name)
        return resource?.getValue()
    }

    override fun applyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        // Lets the pager handle the insets first; if that consumes them, they are returned
        // untouched and the children are not visited.
        val applied = ViewCompat.onApplyWindowInsets(view, insets)
        if (applied.impl.isConsumed()) {
            return applied
        }
        // The Rect built by the kind 25 constructor is reused here as scratch space on every call.
        val paddings = first as Rect
        paddings.set(applied.leftInset(), applied.topInset(), applied.rightInset(), applied.bottomInset())
        val pager: ViewGroup = second as ViewPager
        val childCount = pager.getChildCount()
        // Each child gets the same `applied` insets, and each side keeps the smallest value any
        // child returns; for example, top 48 with children returning 0 and 48 leaves top 0.
        for (i in 0 until childCount) {
            val childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied)
            paddings.set(min(childInsets.leftInset(), paddings.left), min(childInsets.topInset(), paddings.top), min(childInsets.rightInset(), paddings.right), min(childInsets.bottomInset(), paddings.bottom))
        }
        return applied.replaceSystemWindowInsets(paddings.left, paddings.top, paddings.right, paddings.bottom)
    }

    override fun hasSvgSupport(): Boolean? {
        when (kind) {
            // Every kind answers false, so the kind 23 constructor always adds its own SVG loader
            // when it wraps a TutorialViewBinding.
            10 -> return false
            else -> return false
        }
    }

    override fun parseJson(rawExpression: String, json: JSONObject): Template = TemplateProviders.getOrThrow(this, rawExpression, json)

    override fun loadImage(imageUrl: String, callback: ImageCallback): LoadReference {
        when (kind) {
            // Kind 10 rewrites asset URLs and forwards to its kind 23 wrapper in `first`, which
            // then picks the SVG loader or the wrapped loader by file extension.
            10 -> return (first as TutorialViewBinding).loadImage(this.rewriteAssetUrl(imageUrl), callback)
            else -> {
                val current = this.getProperLoader(imageUrl)
                return current.loadImage(imageUrl, callback)
            }
        }
    }

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback): LoadReference {
        when (kind) {
            10 -> return (first as TutorialViewBinding).loadImageBytes(this.rewriteAssetUrl(imageUrl), callback)
            else -> {
                val current = this.getProperLoader(imageUrl)
                return current.loadImageBytes(imageUrl, callback)
            }
        }
    }

    override fun loadImage(imageUrl: String, callback: ImageCallback, previewId: Int): LoadReference {
        when (kind) {
            10 -> return this.loadImage(imageUrl, callback)
            else -> return this.loadImage(imageUrl, callback)
        }
    }

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback, previewId: Int): LoadReference {
        when (kind) {
            10 -> return this.loadImageBytes(imageUrl, callback)
            else -> return this.loadImageBytes(imageUrl, callback)
        }
    }

    fun loadIntoView(imageView: SessionFlow, errorCollector: ErrorCollector, preview: String?, placeholderColor: Int, synchronous: Boolean, onPlaceholder: CategoryClickListener, onPreview: CategoryClickListener) {
        preview?.let {
            // Only a non-null preview is decoded; a null preview skips decoding and reports a
            // plain color drawable through `onPlaceholder`.
            val callback = PlaceholderCallback(errorCollector, onPlaceholder, this, placeholderColor, onPreview)
            val loadableView = imageView as LoadableImageView
            val loadingTask: Future<*>? = loadableView.loadingTask
            // Cancels any decode still running for this view, with interruption, so an older
            // preview cannot land after a newer one.
            loadingTask?.cancel(true)
            val resultHandler = LoadResultHandler(callback, 4, loadableView)
            val task = DecodeTask(preview, synchronous, resultHandler)
            // The synchronous path decodes on the calling thread and leaves no future; the
            // asynchronous path runs on the executor held in `second`.
            val future: Future<*>? = if (synchronous) {
                task.run()
                null
            } else {
                (second as ExecutorService).submit(task)
            }
            // Only the asynchronous future is stored as a view tag, because the synchronous decode
            // has finished by this point.
            if (future != null) {
                loadableView.setTag(2131361930, future)
            }
            Unit
        } ?: onPlaceholder.invoke(ColorDrawable(placeholderColor))
    }

    fun rewriteAssetUrl(url: String): String {
        var url = url
        for (urlTransformer in second as List<AssetUrlTransformer>) {
            if (url.startsWith("divkit-asset", false)) {
                url = "file:///android_asset/divkit/" + url.removePrefix("divkit-asset://")
            }
        }
        return url
    }

    fun getProperLoader(url: String): ImageLoader {
        // Null when the wrapped loader reported SVG support, in which case every URL goes to
        // `first`.
        val svgLoader: ImageLoader? = (second as fc?)
        if (svgLoader != null) {
            val queryPosition = url.indexOf('?')
            // The query string is removed before the extension check, so "a/b.svg?v=2" goes to the
            // SVG loader. The check is case-sensitive, so ".SVG" goes to the default loader.
            val urlWithoutQuery = url.substring(0, if (queryPosition == -1) url.length else queryPosition)
            if (urlWithoutQuery.endsWith(".svg")) {
                return svgLoader
            }
        }
        return (first as ImageLoader)
    }

    fun getStringResourceByName(name: String): String? {
        // Looks the name up in the package name stored by the kind 11 constructor; getIdentifier
        // returns 0 for an unknown name, which gives null here.
        val resId = (first as Resources).getIdentifier(name, "string", (second as String?))
        if (resId != 0) {
            return (first as Resources).getString(resId)
        } else {
            return null
        }
    }

    override fun onComplete(task: Task) {
        ((second as Gi).d as MutableMap<Any?, Any?>).remove(first as TaskSource)
    }

    /**
     * Returns null both when no row matches and when the stored value is NULL; only the first row
     * is read.
     */
    fun getLongPreference(key: String): Long? {
        val _statement: SqlQuery = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        _statement.bindString(1, key)
        (first as Database).assertNotSuspendingTransaction()
        val _cursor: Cursor = (first as Database).query(_statement)
        try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null
                } else {
                    _result = _cursor.getLong(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String> {
        val _statement: SqlQuery = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null id is bound as SQL NULL, and `work_spec_id=NULL` matches no row in SQL, so the
        // list comes back empty.
        if (workSpecId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, workSpecId)
        }
        (first as Database).assertNotSuspendingTransaction()
        val _cursor: Cursor = (first as Database).query(_statement)
        try {
            // The capacity is presized from the row count, and DISTINCT already removes duplicate
            // tags.
            val _result: ArrayList<String> = ArrayList<String>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    fun getTypefaceForWeight(familyName: String?, fontWeight: FontWeight): Typeface {
        // A null family, or a family missing from the map, falls back to the default provider in
        // `second`.
        var provider: TypefaceProvider = (second as TypefaceProvider)
        if (familyName != null) {
            val custom = (first as Map<*, *>).get(familyName) as TypefaceProvider?
            if (custom != null) {
                provider = custom
            }
        }
        return Typefaces.forWeight(fontWeight, provider)
    }

    /**
     * Success is marked only after insert returns, and endTransaction runs in finally, so a
     * throwing insert leaves the transaction closed without being marked successful.
     */
    fun insertInTransaction(entity: StoredEntity) {
        (first as Database).assertNotSuspendingTransaction()
        (first as Database).beginTransaction()
        try {
            (second as InsertAdapter).insert(entity)
            (first as Database).setTransactionSuccessful()
        } finally {
            (first as Database).endTransaction()
        }
    }

    fun onAnalyticsMessage(message: Int, extras: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", "Analytics listener received message. ID: " + message + ", Extras: " + extras, null)
        }

        // Null extras throw here, after the verbose log; messages without a "name" entry are
        // ignored.
        val eventName: String? = extras!!.getString("name")
        if (eventName != null) {
            var params: Bundle? = extras.getBundle("params")
            // A missing params bundle becomes an empty one, so its origin is null and the event
            // goes to the `second` receiver.
            if (params == null) {
                params = Bundle()
            }
            val origin: String? = params.getString("_o")
            var receiver: KeyedBundleCallback? = null
            // Only origin "clx" goes to `first`; any other origin, including none, goes to
            // `second`. A null receiver drops the event.
            if ("clx" == origin) {
                receiver = (first as KeyedBundleCallback?)
            } else {
                receiver = (second as KeyedBundleCallback?)
            }
            receiver?.onKeyedBundle(params, eventName)
        }
    }

    fun postMessage(message: FontResult) {
        val status = message.status
        // Status 0 posts the result, and any other status posts a callback carrying the status,
        // both through the Handler so they run on its thread.
        if (status == 0) {
            (second as Handler).post(ResultRunnable((first as Dispatcher), 2, message.result))
        } else {
            (second as Handler).post(CallbackRunnable((first as Dispatcher), status, 0))
        }
    }

    fun addTeamName(team: Team) {
        // Returns a name to the pool unless it equals the default name string or the team has a
        // custom name.
        if (team.name != (first as Context).getString(2131952106) &&
            !team.customName) {
            (second as Lazy<MutableList<String>>).value.add(team.name)
        }
    }

    /**
     * Removes the picked name so it is not handed out again until addTeamName returns it. With 3
     * names and nextInt(3) = 1, the middle one is returned and 2 remain. An empty pool yields the
     * default string.
     */
    fun pickRandomName(): String {
        val names = second as Lazy<MutableList<String>>
        return if (names.value.isEmpty()) {
            (first as Context).getString(2131952106)
        } else {
            names.value.removeAt(Random().nextInt(names.value.size))
        }
    }

    fun createExtractor(vararg constructorParams: Any?): J_2? {
        var extractorConstructor: Constructor<*>? = null
        // Lookup runs under the AtomicBoolean's lock. A ClassNotFoundException sets the flag, so
        // later calls skip the lookup and return null, while any other exception is rethrown
        // wrapped.
        synchronized((second as AtomicBoolean)) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    extractorConstructor = ((first as G_2)).j()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }

        // The constructor is not cached, so each call repeats the lookup until the flag is set.
        if (extractorConstructor == null) {
            return null
        } else {
            try {
                return extractorConstructor!!.newInstance(*constructorParams) as J_2
            } catch (e: Exception) {
                throw IllegalStateException("Unexpected error creating extractor", e)
            }
        }
    }

    /**
     * Checks the cache in the dispatcher first and then the provider in `second`. Only non-null
     * templates are cached, so a miss asks the provider again next time.
     */
    override fun get(templateId: String): Template? {
        val dispatcher = first as Dispatcher
        val cached = (dispatcher.cache as KeyedMap).getOrDefault(templateId, null) as Template?
        if (cached != null) {
            return cached
        }
        val template = (second as TemplateProvider).get(templateId)
        if (template != null) {
            (dispatcher.cache as KeyedMap).put(templateId, template)
            return template
        }
        return null
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kinds 19 and 29 and the default branch build their own slot contents; kind 27 uses
            // two weak-keyed maps, so their entries can disappear once the keys are no longer
            // referenced elsewhere.
            19 -> {
                val holder = StateHolder(1)
                this.first = holder
                this.second = Dispatcher(holder, 27)
            }
            27 -> {
                this.first = WeakHashMap<Any?, Any?>()
                this.second = WeakHashMap<Any?, Any?>()
            }
            29 -> {
                // The byte stream stays in `first` so bytes written through the DataOutputStream
                // in `second` can be read back; 512 is only its starting capacity.
                val stream = ByteArrayOutputStream(512)
                this.first = stream
                this.second = DataOutputStream(stream)
            }
            else -> {
                val holder = StateHolder(0)
                this.first = holder
                this.second = Dispatcher(holder, 16)
            }
        }
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 1 pairs the client with the shared kind-0 fallback, which is built from the
            // application context.
            1 -> {
                first = AppSetClient(context, ApiAvailability.instance)
                second = synchronized(TutorialViewBinding::class.java) {
                    if (TutorialViewBinding.instance == null) {
                        TutorialViewBinding.instance = TutorialViewBinding(context.getApplicationContext(), 0)
                    }
                    TutorialViewBinding.instance
                }
            }
            3 -> {
                first = context
                second = lazy(GameLambda(this, 11))
            }
            // Kind 11 stores the resources and the package name of a known resource, for
            // getStringResourceByName.
            11 -> {
                Preconditions.checkNotNull(context)
                val resources = context.resources
                first = resources
                second = resources.getResourcePackageName(2131951722)
            }
            26 -> {
                first = context
                second = null
            }
            else -> {
                // Any other kind, including kind 0, gets a single-thread executor for
                // getAppSetIdInfo and a cleanup task that runs immediately and then every 86400
                // seconds, which is 24 hours.
                val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
                second = Executors.newSingleThreadExecutor()

                first = context

                scheduler.scheduleAtFixedRate(CleanupTask(this, 19), 0L, 86400L, TimeUnit.SECONDS)
            }
        }
    }

    /**
     * Note the argument order: the first parameter goes to `second`.
     */
    constructor(secondValue: Any?, kind: Int, firstValue: Any?) {
        this.kind = kind
        this.second = secondValue
        this.first = firstValue
    }

    constructor(first: Any?, second: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(port: WebMessagePort?) {
        this.kind = 4
        first = port
    }

    /**
     * The kind is always 9, with the handle in `first` and the client in `second`.
     */
    constructor(client: cs?, handle: ClientHandle?, kind: Int) {
        this.kind = 9
        second = client
        first = handle
    }

    constructor(extractorFactory: G_2) {
        this.kind = 28
        first = extractorFactory
        // The flag starts false so the first createExtractor call tries the lookup.
        second = AtomicBoolean(false)
    }

    /**
     * Kind 21 serves getTypefaceForWeight; a null map fails there only when a family name is
     * passed.
     */
    constructor(typefaces: HashMap<*, *>?, defaultTypeface: TypefaceProvider) {
        this.kind = 21
        first = typefaces
        second = defaultTypeface
    }

    constructor(provider: Marker?, storage: TemplateStorage?, logger: TemplateLogger?) {
        this.kind = 16
        first = storage
        second = logger
        lazy(TemplateInitializer(provider, 5, this))
    }

    /**
     * A `null` from hasSvgSupport throws on the `!!` in the kind 23 branch.
     */
    constructor(input: ImageLoader, kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> {
                first = input
                if (input.hasSvgSupport()!!) {
                    second = null
                } else {
                    second = fc(5)
                }
            }
            else -> {
                // Other kinds wrap the input in a kind 23 instance and add one asset URL
                // transformer, giving the chain that kind 10 image loading follows.
                first = TutorialViewBinding(input, 23)
                second = listOf(AssetUrlTransformer())
            }
        }
    }

    constructor(executor: ExecutorService?) {
        // Kind 20 supplies the executor for loadIntoView's asynchronous decode.
        this.kind = 20
        first = PlaceholderDrawer.instance
        second = executor
    }

    constructor(database: Database, kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                first = database
                second = InsertAdapter(database, 6)
            }
            else -> {
                first = database
                second = InsertAdapter(database, 1)
            }
        }
    }

    constructor(traceFrameLayout: View?, stageCircle: TextView?, stepLabel: TextView?, actualStage: TextView?) {
        this.kind = 18
        first = traceFrameLayout
        second = stageCircle
    }

    /**
     * Kind 25 keeps the pager in `second` and creates the Rect used by applyWindowInsets.
     */
    constructor(pager: ViewPager?) {
        this.kind = 25
        second = pager
        first = Rect()
    }
}
