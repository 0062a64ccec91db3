/*
 * Holds shared, precompiled patterns; the spoiler and image patterns ignore case, and the centered
 * body stops before any backslash.
 */
package moe.galraria.aluminium.app.text.processing

object ALRegex {
    // spoiler
    val spoilerPattern = Regex(
        "~!([\\s\\S]*?)!~",
        RegexOption.IGNORE_CASE
    )

    // img1 | img100
    // img50% | img100px
    // img(link) | img100(link)
    val imagePattern = Regex(
        "img\\s?(\\d*|\\d*px|\\d*%)?\\s?\\((.[\\S]+)\\)",
        RegexOption.IGNORE_CASE
    )

    // centered text between ~~~ or +++ markers
    val centerPattern = Regex(
        "(?:~{3}|\\+{3})([^\\\\]*?)(?:~{3}|\\+{3})",
        RegexOption.MULTILINE
    )

    /**
     * Group 1 is the whole URL: http or https, an optional subdomain, anilist.co, then an optional
     * path.
     */
    val alLinkPattern = Regex(
        "(https?:\\/\\/(.+?\\.)?anilist\\.co(\\/[A-Za-z0-9\\-\\._~:\\/\\?#\\[\\]@!$&'\\(\\)\\*\\+,;\\=]*)?)"
    )
}
