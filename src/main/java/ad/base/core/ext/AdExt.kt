package ad.base.core.ext

/** Whether an object the SDK hands back is missing (the SDK may pass null to non-null callbacks). */
fun Any?.isInvalid(): Boolean = this == null
