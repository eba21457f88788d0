/*
 * Checks that NetworkSpeedProvider turns the change in received bytes between calls into a rate,
 * using Robolectric's simulated traffic counter and clock.
 */
package com.calbedor.jx.utils

import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTrafficStats

@RunWith(RobolectricTestRunner::class)
class NetworkSpeedProviderTest {
    @Test
    fun getNetworkSpeed() {
        ShadowTrafficStats.setTotalRxBytes(1000)
        // The first reading is expected to be 0.
        assertEquals(0L, NetworkSpeedProvider.getNetworkSpeed())
        SystemClock.sleep(500)
        ShadowTrafficStats.setTotalRxBytes(51000)
        // 50000 new bytes (51000 − 1000) over 500 ms gives the expected 100000, a per-second rate.
        assertEquals(100000L, NetworkSpeedProvider.getNetworkSpeed())
        // No bytes arrive after the previous call, so 0 is expected.
        assertEquals(0L, NetworkSpeedProvider.getNetworkSpeed())
    }
}
