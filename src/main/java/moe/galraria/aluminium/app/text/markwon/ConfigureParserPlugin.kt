/*
 * Lets a caller adjust the commonmark parser builder through a lambda, which Markwon invokes while
 * it sets up parsing.
 */
package moe.galraria.aluminium.app.text.markwon

import io.noties.markwon.AbstractMarkwonPlugin
import org.commonmark.parser.Parser

class ConfigureParserPlugin(val configurer: (Parser.Builder) -> Unit) :
    AbstractMarkwonPlugin() {
    override fun configureParser(builder: Parser.Builder) {
        configurer.invoke(builder)
    }
}
