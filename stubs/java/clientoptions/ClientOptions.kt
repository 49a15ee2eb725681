// Stand-in for Google Play services' API client options (com.google.android.gms:play-services-base,
// not in this build).
package clientoptions

class ClientOptions
