/*
 * Lets a caller register or replace span factories through a lambda, which Markwon invokes while
 * it assembles its spans factory.
 */
package moe.galraria.aluminium.app.text.markwon

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory

class ConfigureSpansFactoryPlugin(val configurer: (MarkwonSpansFactory.Builder) -> Unit) :
    AbstractMarkwonPlugin() {
    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        configurer.invoke(builder)
    }
}
