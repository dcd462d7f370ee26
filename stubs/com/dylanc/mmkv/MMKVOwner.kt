// Stand-in for MMKV-KTX (com.github.DylanCaiCoding:MMKV-KTX, not served): an owner of one MMKV store
// and the Boolean property delegate that reads and writes a key named after the property.
package com.dylanc.mmkv

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class MMKVOwner(val mmapID: String) {
    val kv: MMKV by lazy { MMKV.mmkvWithID(mmapID) }
}

fun MMKVOwner.mmkvBool(default: Boolean = false): ReadWriteProperty<MMKVOwner, Boolean> =
    object : ReadWriteProperty<MMKVOwner, Boolean> {
        override fun getValue(thisRef: MMKVOwner, property: KProperty<*>) = thisRef.kv.decodeBool(property.name, default)

        override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: Boolean) {
            thisRef.kv.encode(property.name, value)
        }
    }
