// Stand-in for Google's Status (plain): a finished call's outcome.
package com.google.android.gms.common.api;

public final class Status {
}
