package moe.galraria.aluminium.v1wip.markdown

import org.commonmark.parser.block.AbstractBlockParser

/**
 * Adds no members; subclasses must still implement getBlock and tryContinue.
 */
abstract class ALAlignBlockParser : AbstractBlockParser()
