/*
 * Holds the text of a reply, comment, status or message editor and sends it through the use case
 * that matches the ReplyReason read from saved state. Reason and reference are read once from
 * SavedStateHandle, and init seeds the text from the reason before any save runs. Each save path
 * posts a loading state to result, escapes supplementary characters as HTML entities, calls one
 * use case, wraps the success value into a ReplyResult variant with map, and stores the outcome in
 * result for observers.
 */
package moe.galraria.aluminium.features.texteditor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moe.galraria.aluminium.app.wrapper.Response
import moe.galraria.aluminium.app.wrapper.postLoading
import moe.galraria.aluminium.core.data.networking.error.toApiError
import moe.galraria.aluminium.features.texteditor.domain.EditPostReplyUseCase
import moe.galraria.aluminium.features.texteditor.domain.ReplyToPostUseCase
import moe.galraria.aluminium.features.texteditor.domain.ReplyToThreadCommentUseCase
import moe.galraria.aluminium.features.texteditor.domain.ReplyToThreadUseCase
import moe.galraria.aluminium.features.texteditor.domain.SendMessageUseCase
import moe.galraria.aluminium.features.texteditor.domain.SendStatusUseCase
import moe.galraria.aluminium.features.texteditor.domain.UpdateCommentUseCase
import moe.galraria.aluminium.features.texteditor.domain.UpdateMessageUseCase
import moe.galraria.aluminium.features.texteditor.domain.UpdateStatusUseCase
import org.apache.commons.text.StringEscapeUtils

class ReplyEditorViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val replyToThreadUseCase: ReplyToThreadUseCase,
    private val replyToThreadCommentUseCase: ReplyToThreadCommentUseCase,
    private val updateCommentUseCase: UpdateCommentUseCase,
    private val sendStatusUseCase: SendStatusUseCase,
    private val updateStatusUseCase: UpdateStatusUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val updateMessageUseCase: UpdateMessageUseCase,
    private val replyToPostUseCase: ReplyToPostUseCase,
    private val editPostReplyUseCase: EditPostReplyUseCase,
) : ViewModel() {
    /**
     * Current editor content; it is what save and saveMessage escape and send.
     */
    var text = ""

    /**
     * Set only for an EditReason, to the unescaped original body.
     */
    var initialText = ""

    /**
     * Null when nothing was stored under "Reason"; both save paths then throw from checkNotNull.
     */
    val reason = savedStateHandle.get<ReplyReason>("Reason")

    val reference = savedStateHandle.get<CommentReference>("Reference")

    /**
     * The lazy delegate creates the LiveData on first access, and every later read of result
     * returns that same instance.
     */
    private val resultLiveData = lazy { MutableLiveData<Response<ReplyResult>>() }
    val result: MutableLiveData<Response<ReplyResult>> get() = resultLiveData.value

    init {
        // Edited bodies arrive HTML-escaped, so "a &amp; b" is shown as "a & b" and initialText
        // stores that unescaped form.
        if (reason is EditReason) {
            text = StringEscapeUtils.unescapeHtml4(reason.body)!!
            initialText = text
        }
        // This check runs after the edit branch, so a reason that is both kinds ends with the
        // preset text while initialText keeps the unescaped body; a null preset gives an empty
        // string.
        if (reason is HasPresetText) {
            text = reason.presetBody ?: ""
        }
    }

    /**
     * Handles every reason except MessageUser, which only saveMessage accepts.
     */
    fun save() {
        viewModelScope.launch {
            // Loading is posted before escaping and the network call.
            result.postLoading()

            val escapedText = text.escapeSupplementaryCodePoints()

            // A missing reason throws IllegalStateException, and a reason with no branch, such as
            // MessageUser, throws through error.
            result.value = when (val reason = checkNotNull(reason) { "No reply reason was passed" }) {
                is ReplyToThread -> replyToThreadUseCase(
                    reason.threadId,
                    escapedText,
                ).map { ReplyResult.Comment(it) }

                is ReplyToComment -> replyToThreadCommentUseCase(
                    reason.threadId,
                    reason.commentId,
                    escapedText,
                ).map { ReplyResult.Comment(it) }

                is EditComment -> updateCommentUseCase(
                    reason.commentId,
                    escapedText,
                ).map { ReplyResult.Comment(it) }

                is EditMessage -> updateMessageUseCase(
                    reason.id,
                    escapedText,
                ).map { ReplyResult.Message(it) }

                is ReplyToPost -> replyToPostUseCase(
                    reason.postId,
                    escapedText,
                ).map { ReplyResult.PostReply(it) }

                is EditPostReply -> editPostReplyUseCase(
                    reason.replyId,
                    escapedText,
                ).map { ReplyResult.PostReply(it) }

                is WriteStatus -> sendStatusUseCase(
                    escapedText,
                ).map { ReplyResult.Status(it) }

                is EditStatus -> updateStatusUseCase(
                    reason.id,
                    escapedText,
                ).map { ReplyResult.Status(it) }

                else -> error("saveThreadComment was called, but ReplyReason is ${reason::class.simpleName} (does not match)")
            }
        }
    }

    /**
     * The message counterpart of save, with the extra isPrivate flag.
     */
    fun saveMessage(isPrivate: Boolean) {
        viewModelScope.launch {
            result.postLoading()

            val escapedText = text.escapeSupplementaryCodePoints()

            // Only MessageUser is accepted here, and isPrivate is passed straight to the send use
            // case.
            result.value =
                when (val reason = checkNotNull(reason) { "No reply reason was passed" }) {
                    is MessageUser -> sendMessageUseCase(
                        reason.recipientId,
                        escapedText,
                        isPrivate,
                    ).map { ReplyResult.Message(it) }

                    else -> error("saveThreadComment was called, but ReplyReason is ${reason::class.simpleName} (does not match)")
                }
        }
    }

    /**
     * Shows loading, waits one second, then always stores a Failure.
     */
    fun testSaveAlwaysFails() {
        viewModelScope.launch {
            result.postLoading()

            delay(1.seconds)

            // A bare RuntimeException is turned into an API error so the failure has the same
            // shape as real use case failures.
            result.value = Response.Failure(RuntimeException().toApiError())
        }
    }

    companion object {
        // Encodes characters outside the Basic Multilingual Plane as HTML numeric entities.
        fun String.escapeSupplementaryCodePoints(): String {
            // Splitting by code point keeps each surrogate pair together, so "a😀" gives [97,
            // 128512] and becomes "a&#128512;".
            val codePoints = this.codePoints().toArray()
            // String(int[], offset, count) builds each element from exactly one code point, so a
            // surrogate pair stays one string.
            val chars = Array(codePoints.size) { i -> String(codePoints, i, 1) }

            // Characters up to 0xFFFF, including markup characters such as "<", pass through
            // unchanged; only code points above the Basic Multilingual Plane become entities.
            return chars.map { char ->
                if (char.codePointAt(0) > 0xFFFF) {
                    char.codePointAt(0).let { "&#$it;" }
                } else {
                    char
                }
            }.joinToString("")
        }
    }
}
