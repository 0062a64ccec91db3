/*
 * Ties a query key to functions that decode a value, encode it back, and write the decoded value,
 * passed as Any, into an IntermediateUrl; the second constructor reuses one name for both keys.
 */
package moe.galraria.aluminium.featuresexp.exploremedia.data.url

internal data class Parser<T>(
    val key: QueryKey,
    val decoder: (String) -> T?,
    val encoder: (T) -> String?,

    val writeDecoded: (IntermediateUrl, Any) -> Unit,
) {
    constructor(
        key: String,
        decoder: (String) -> T?,
        encoder: (T) -> String?,
        writeDecoded: (IntermediateUrl, Any) -> Unit,
    ) : this(QueryKey(key, key), decoder, encoder, writeDecoded)
}
