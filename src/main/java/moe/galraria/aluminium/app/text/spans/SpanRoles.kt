/*
 * Builds styled username strings by appending runs of text to a SpannableStringBuilder and
 * spanning each run from the length before the append to the length after it. The username
 * builders append the name, then the flair and the patron tier in an order that flairFirst
 * chooses. Flair is a moderator badge, a donator badge or both, each with a rounded background and
 * the flair text appearance.
 */
package moe.galraria.aluminium.app.text.spans

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import app.lambdas2.DispatchingLambda
import convenience.resources.Token
import convenience.resources.resolveColor
import moe.galraria.aluminium.R
import moe.galraria.aluminium.extensions.Helper
import moe.galraria.aluminium.type.ModRole
import moe.galraria.aluminium.utils.res.createTextAppearanceSpan

/**
 * Moderator flair shows only for a non-empty role set without RETIRED, and donator flair only for
 * a tier above zero. One space separates the two badges; with only a donator badge, the space
 * follows it instead.
 */
fun SpannableStringBuilder.appendFlair(
    context: Context,
    modRoles: Set<ModRole>,
    donatorTier: Int,
    donatorBadge: String?,
    flairColor: Int? = null,
    donatorColor: Int? = null,
    modBackgroundColor: Int? = null,
) {

    val hasModRole = modRoles.isNotEmpty() &&
            !modRoles.contains(ModRole.RETIRED)
    //Mod
    if (hasModRole) {
        // With more than one role, the trailing digits of the badge, which give the count of
        // further roles, are drawn in a fainter color.
        val spans: Array<Any> = arrayOf(
            context.createTextAppearanceSpan(R.attr.textAppearanceFlair),
            RoundedBackgroundSpan(
                context = context,
                splitNumbers = modRoles.size > 1,
                textColor = flairColor,
                backgroundColor = modBackgroundColor
            )
        )
        val start = length
        append(modRoles.role(context = context))
        for (span in spans) {
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span, while text
            // appended afterwards stays outside it.
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    //Donator
    if (donatorTier > 0) {
        if (hasModRole) append(" ")
        val spans: Array<Any> = arrayOf(
            context.createTextAppearanceSpan(R.attr.textAppearanceFlair),
            RoundedBackgroundSpan(
                context = context,
                splitNumbers = false,
                textColor = flairColor,
                backgroundColor = donatorColor
            )
        )
        val start = length
        // A null badge or the literal "Donator" falls back to the localized string resource.
        append(donatorBadge.takeIf { it != "Donator" } ?: context.getString(R.string.Flair_Donator))
        for (span in spans) {
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (!hasModRole) append(" ")
    }
}

/**
 * The label of the first role, followed by the count of the further roles.
 */
private fun Set<ModRole>.role(context: Context): CharSequence =
    buildSpannedString { DispatchingLambda(this@role, 20, context).invoke(this) }

/**
 * Runs block on builder and colors whatever it appended with the color resolved from appColor.
 */
fun appendColoredText(
    ctx: Context,
    builder: SpannableStringBuilder,
    appColor: Int,
    block: SpannableStringBuilder.() -> Unit,
) {
    val color = ctx.resolveColor(appColor)
    val span = ForegroundColorSpan(color)
    val start = builder.length
    builder.apply(block)
    builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * Returns a mutable builder with a muted username and, when blocked, a marker in the primary
 * color.
 */
fun buildUsernameWithFlair(
    context: Context,
    flairFirst: Boolean,
    username: String,
    blocked: Boolean,
    modRoles: Set<ModRole>,
    donatorTier: Int,
    donatorBadge: String?,
    patronTier: String?
): SpannableStringBuilder {
    return SpannableStringBuilder().apply {

        // This is the same test appendFlair uses, so the separating space is added only when some
        // flair will follow.
        val hasFlair = (
                modRoles.isNotEmpty() &&
                        !modRoles.contains(ModRole.RETIRED)
                ) || donatorTier > 0

        //Username
        appendMutedText(context, this) {
            append(username)
        }

        //Blocked
        if (blocked) {
            appendColoredText(context, this, Token.color.primary) {
                append(" [${context.getString(R.string.SocialFeed_Blocked)}]")
            }
        }

        //Flair
        if (flairFirst) {
            // With flairFirst, the patron tier comes before the badges, and no space is added
            // after the name; a null tier appends nothing.
            appendMutedText(context, this) {
                append(patronTier.orEmpty())
            }
            // No colors are passed, so the badges fall back to the theme's container and
            // onContainer colors.
            appendFlair(
                context, modRoles,
                donatorTier, donatorBadge
            )
        } else {
            if (hasFlair) {
                append(" ")
                appendFlair(context, modRoles, donatorTier, donatorBadge)
            }
            appendMutedText(context, this) {
                append(patronTier.orEmpty())
            }
        }
    }
}

fun appendMutedText(
    ctx: Context,
    builder: SpannableStringBuilder,
    block: SpannableStringBuilder.() -> Unit
) {
    val color = ctx.resolveColor(Token.color.onSurface)
    Helper.withAlpha(color, 0.54f).let {
        ForegroundColorSpan(it)
    }.let {
        val start = builder.length
        builder.apply(block)
        builder.setSpan(it, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Works like appendColoredText with the primary token, but takes no color argument.
 */
inline fun appendAccentText(
    ctx: Context,
    builder: SpannableStringBuilder,
    block: SpannableStringBuilder.() -> Unit
) {
    val color = ctx.resolveColor(Token.color.primary)
    color.let {
        ForegroundColorSpan(it)
    }.let {
        val start = builder.length
        builder.apply(block)
        builder.setSpan(it, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Returns an immutable string whose username carries the primary color and the username text
 * appearance, with no blocked marker.
 */
fun buildUsername(
    context: Context,
    flairFirst: Boolean,
    username: String,
    modRoles: Set<ModRole>,
    donatorTier: Int,
    donatorBadge: String?,
    patronTier: String?
): SpannedString {
    return SpannableStringBuilder().apply {
        val hasFlair = (
                modRoles.isNotEmpty() &&
                        !modRoles.contains(ModRole.RETIRED)
                ) || donatorTier > 0

        // Both spans cover exactly the username, so nothing appended later takes their style.
        val spans: Array<Any> = arrayOf(
            ForegroundColorSpan(
                context.resolveColor(Token.color.primary)
            ), context.createTextAppearanceSpan(Token.typography.usernameAppearance)
        )
        val start = length
        append(username)
        for (span in spans) {
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        if (flairFirst) {
            appendMutedText(context, this) {
                append(patronTier.orEmpty())
            }
            appendFlair(
                context, modRoles,
                donatorTier, donatorBadge
            )
        } else {
            if (hasFlair) {
                append(" ")
                appendFlair(context, modRoles, donatorTier, donatorBadge)
            }
            appendMutedText(context, this) {
                append(patronTier.orEmpty())
            }
        }
    }.let {
        // Copies the builder into an immutable SpannedString, so callers cannot change it
        // afterwards.
        SpannedString(it)
    }
}
