// Stand-in for AppGallery Connect core internals (com.huawei.agconnect:agconnect-core, not served
// by the Maven registry): the config entry built from the client options and the resource reader.
package config

import options.ClientOptions
import secure.FixedKeyDecryptor

class ConfigHolder(@JvmField val options: Any?, @JvmField val reader: Any?)

class ConfigEntry(@JvmField val options: ClientOptions, @JvmField val reader: FixedKeyDecryptor)
