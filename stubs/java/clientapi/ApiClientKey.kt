// Stand-in for Google Play services' API client key (com.google.android.gms:play-services-base,
// not in this build).
package clientapi

class ApiClientKey
