// Stand-in for the Supersonic ads SDK's AdUnitsReady (an ad service SDK that no registry serves).
package com.supersonicads.sdk.data;

public class AdUnitsReady {
}
