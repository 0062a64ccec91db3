/*
 * A bucket4j LockFreeBucket that uses 64-bit integer math, built from a configuration and time
 * meter, adding nothing.
 */
package com.ralratec.bucket4k

import io.github.bucket4j.BucketConfiguration
import io.github.bucket4j.MathType
import io.github.bucket4j.TimeMeter
import io.github.bucket4j.local.LockFreeBucket

class SuspendingBucketImpl(configuration: BucketConfiguration, meter: TimeMeter) : LockFreeBucket(configuration, MathType.INTEGER_64_BITS, meter) {

}
