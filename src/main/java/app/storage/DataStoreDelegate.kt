/*
 * Acts as a property delegate on a Context that builds one PreferenceStore on first read and
 * returns that same store on every later read, whatever Context is passed. Creation uses the
 * application context, the migrations from migrationsProvider, a FileLocator-backed
 * StorageProvider and PreferenceFormat. It takes the given corruption handler, or a
 * FallbackHandler when none is given.
 */
package app.storage

import android.content.Context
import defaults.FallbackHandler
import handlers.CustomFailureHandler
import listing.ResourceLists
import prefs.PreferenceFormat
import prefs.PreferenceStore
import scopes.TaskScope
import storecore.DataStoreHolder
import storecore.FailureHandler
import storecore.MigrationStep
import tasks.FileLocator
import tasks.StorageProvider
import kotlin.reflect.KProperty

class DataStoreDelegate(
    private val name: String, private val corruptionHandler: CustomFailureHandler?,
    private val migrationsProvider: (Context) -> List<Any>,
    private val scope: TaskScope,
) {

    @Volatile
    private var store: PreferenceStore? = null

    private val lock = Any()

    operator fun getValue(thisRef: Context, property: KProperty<*>): PreferenceStore {
        return requireNotNull(
            store ?: synchronized(lock) {
                if (store == null) {
                    val applicationContext = thisRef.applicationContext
                    val migrations = migrationsProvider.invoke(applicationContext)
                    val produceFile = FileLocator(applicationContext, 7, this)
                    val serializer = PreferenceFormat.instance
                    val storage = StorageProvider(2, produceFile)
                    val handler: FailureHandler = corruptionHandler ?: FallbackHandler(13)
                    val migrationSteps = ResourceLists.listOfOne(MigrationStep(migrations, null))
                    DataStoreHolder(storage, serializer, migrationSteps, handler, scope)
                        .also {
                            store = PreferenceStore(it)
                        }
                }
                store
            })
    }
}
