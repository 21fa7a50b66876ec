/*
 * Function object that passes each MappingKey to Mappings.resolve and returns that result
 * unchanged.
 */
package app.callbacks

import keys.MappingKey
import mapping.Mappings

class CallbackMapper : (MappingKey) -> Any? {
    override fun invoke(config: MappingKey): Any? {
        return Mappings.resolve(config)
    }

    companion object {
        @JvmField
        val INSTANCE = CallbackMapper()
    }
}
