// Stand-in for AppGallery Connect's client options (agconnect-core, not served by the Maven registry).
package options

class ClientOptions
