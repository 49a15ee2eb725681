// Stand-in for AppGallery Connect's component provider (agconnect-core, not served by the Maven
// registry).
package provide

interface InstanceSource {
    fun get(): Any
}
