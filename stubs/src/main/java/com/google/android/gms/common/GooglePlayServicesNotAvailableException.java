// Stand-in for Google Play services' exception of that name (not served by any registry).
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
