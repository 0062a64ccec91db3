/*
 * Rewrites markup in strings by folding each regex match over the text, handing the match and the
 * text built so far to a handler that returns the next text. The spoiler and center handlers
 * replace every occurrence of the matched text with the block's result for its inner group.
 */
package moe.galraria.aluminium.app.text.processing

val defaultAction: (String) -> String = { it }

val defaultHandler: (MatchResult, String) -> String = { _, text -> text }

inline fun String.stripHtmlTags(): String =
    replace("<[^>]*>".toRegex(), "")

fun String.processSpoilerTags(block: (String) -> String = defaultAction) =
    replaceMatches(
        ALRegex.spoilerPattern,
        func = { match, acc ->
            acc.replace(match.value, block(match.groupValues[1]))
        }
    )

fun String.processCenterTags(block: (String) -> String = defaultAction) =
    replaceMatches(
        ALRegex.centerPattern,
        func = { match, acc ->
            acc.replace(match.value, block(match.groupValues[1]))
        }
    )

fun String.processImageTags(block: (MatchResult, String) -> String = defaultHandler) =
    replaceMatches(
        ALRegex.imagePattern,
        func = block
    )

// Passes every match of the regex together with the text built so far to func
fun String.replaceMatches(
    regex: Regex,
    func: (MatchResult, String) -> String
): String {
    val filtered = this
    val matches = regex.findAll(filtered)

    // Matches are found once in the original text, so a later step may see text that an earlier
    // step already changed.
    return matches.fold(filtered) { acc, matchResult ->
        func(matchResult, acc)
    }
}
