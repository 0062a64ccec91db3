/*
 * Debug aid that writes the parsed commonmark tree to standard output after each render, one line
 * per node, indented by depth.
 */
package moe.galraria.aluminium.app.text.markwon

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.Node

class NodeTreeDumpPlugin : AbstractMarkwonPlugin() {
    companion object {
        // prints the parsed node tree, one indented line per node
        fun dumpNodeTree(
            tree: String,
            node: Node
        ) {
            // Only Text nodes show their literal and Image nodes their destination; every other
            // node prints "null".
            val content = when(node) {
                is org.commonmark.node.Text -> {
                    node.literal
                }
                is org.commonmark.node.Image -> {
                    node.destination
                }
                else -> null
            }
            println(tree + node::class.simpleName + " - $content")
            var child = node.firstChild
            while (child != null) {
                // Each level adds two spaces, so a Text under a Paragraph under the Document
                // prints as "    Text - hi".
                dumpNodeTree("$tree  ", child)
                child = child.next
            }
        }
    }

    override fun afterRender(node: Node, visitor: MarkwonVisitor) {
        dumpNodeTree("", node)
    }
}
