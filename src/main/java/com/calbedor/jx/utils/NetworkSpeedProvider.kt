/*
 * Estimates receive speed in bytes per second from the change in the device's total received bytes
 * since the previous call. The timestamp and byte count are kept in this singleton, so the first
 * call only records a baseline and returns 0.
 */
package com.calbedor.jx.utils

import android.net.TrafficStats

object NetworkSpeedProvider {
    private var lastTimeStamp = 0L //上次采集时间
    private var lastTotalRxBytes = 0L //上次最新的总的流量

    fun getNetworkSpeed(): Long {
        return try {
            val nowTotalRxBytes = TrafficStats.getTotalRxBytes()
            val nowTimeStamp = System.currentTimeMillis()

            //用当前总流量和上次总流量相减后，除于时间间隔
            if (lastTimeStamp != 0L && lastTotalRxBytes != 0L) {
                // Multiplying by 1000 before dividing keeps precision: 500000 new bytes over 2000
                // ms gives 250000 bytes per second.
                val netSpeedLong =
                    (nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp)

                lastTimeStamp = nowTimeStamp
                lastTotalRxBytes = nowTotalRxBytes
                netSpeedLong //返回网速
            } else {
                lastTimeStamp = nowTimeStamp
                lastTotalRxBytes = nowTotalRxBytes

                0L
            }
        } catch (e: Exception) {
            // This includes division by zero when two calls land in the same millisecond; the
            // stored baseline stays unchanged.
            0L
        }
    }
}
