/*
 * Acts as a multi-role adapter: one class serves as a view action, consumer, profile-install
 * callback, list-update callback, flow and emitter. Each method casts the shared target field to
 * the type its role needs, so a holder works only for the methods that match what target currently
 * holds. The kind field picks the branch in accept and the default target built by the
 * one-argument constructor. resolveResponse also writes target, replacing it with a process chosen
 * from the current activation state before it dispatches the message. HMAC use needs a holder from
 * createDigestState, which fills target with a prepared digest state.
 */
package app.dispatch

import android.util.Log
import android.view.View

import androidx.emoji2.text.w_2
import androidx.fragment.app.z_2
import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.material.behavior.SwipeDismissBehavior
import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity
import com.cyvevex.digipass.sdk.utils.utilities.obfuscated.j1_2

import accessibility.ViewCommand
import activation.ActivationState
import adapters.AdapterBridge
import emitting.BufferEmitter
import emitting.Emitter
import errorcodes.ErrorCodeMapper
import errors.ErrorType
import events.Event
import flows.CollectableFlow
import flows.Collector
import futures.BaseFuture
import futures.FailureValue
import guarding.GuardedCollector
import hashing.Sha256Engine
import identity.IdentityUtils
import items.ListEntry
import keys.KeyMaterial
import lists.DiffState
import lists.RangeCallback
import logtree.LogTree
import mac.HmacState
import messages.ServerMessage
import messagetypes.ActivationMessage
import messagetypes.ErrorMessage
import messagetypes.RequestMessage
import messagetypes.ResponseMessage
import app.message.SignatureMessage
import presenters.ListPresenter
import processes.ModeProcess
import processing.StateProcess
import profiling.InstallCallback
import reactive.Consumer
import results.ErrorResult
import results.PayloadResult
import results.ProcessResult
import results.ResponseResult
import screens.ScreenHolder
import state.StateHolder
import support.Marker
import tasks.TaskFuture

import kotlin.coroutines.coroutineContext

/**
 * Holder whose behaviour is selected by [kind]; [target] is the object each role works on.
 */
class TaggedHolder : ViewCommand, Marker, Consumer<Any?>, InstallCallback, Emitter<Any?>, RangeCallback,
    CollectableFlow<Any?> {

    /**
     * Fixed at construction; accept compares it against 11 and 13, and the constructors use 23, 28
     * and 21.
     */
    @JvmField
    val kind: Int

    /**
     * Every method casts this, so calling a method whose role does not match the held object
     * throws ClassCastException.
     */
    @JvmField
    var target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The flag is ignored and target starts null, so the caller must assign target before use, as
     * createDigestState does.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.target = null
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 23 gets a BufferEmitter for emit; any other kind gets an empty HashSet.
        target = when (kind) {
            23 -> BufferEmitter<Any?>()
            else -> HashSet<Any?>()
        }
    }

    /**
     * Kind 28 marks a flow whose body is the block, which runs only when collect is called.
     */
    constructor(block: suspend Collector<Any?>.() -> Unit) {
        this.kind = 28
        this.target = block
    }

    override fun perform(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            val isRtl = view.layoutDirection == 1
            val direction = behavior.swipeDirection
            // Direction 0 in a right-to-left layout, or direction 1 in left-to-right, moves the
            // view left by its width; otherwise it moves right. For example, width 300,
            // left-to-right, direction 0 gives +300. Alpha 0 then hides it.
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            return true
        }
        // A view the behavior refuses is left untouched.
        return false
    }

    override fun accept(value: Any?) {
        // Kind 11 ignores the event's contents and just refreshes the presenter, kind 13 expects a
        // list, and any other kind expects a Throwable, so another value type fails the cast.
        when (kind) {
            11 -> {
                value as Event
                ((target as ScreenHolder).presenter as ListPresenter).refresh()
            }
            13 -> (target as GalveLinActivity).showContracts(value as List<*>)
            else -> {
                value as Throwable
                (target as ListEntry).handleFailure()
                LogTree.logError(arrayOf<Any?>())
            }
        }
    }

    /**
     * Each list callback forwards positions and counts unchanged to the bridged adapter.
     */
    override fun onInserted(position: Int, count: Int) {
        (target as AdapterBridge).adapter.notifyInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        (target as AdapterBridge).adapter.notifyRemoved(position, count)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged at error level with data as the throwable, the rest at debug
        // level; unknown codes log an empty message. The code is passed to the receiver in every
        // case.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (target as AdapterBridge).adapter.notifyMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int) {
        (target as AdapterBridge).adapter.notifyChanged(position, count)
    }

    fun keyByteLength(): Int {
        // Rounds the bit length up to whole bytes: 2048 bits gives (2048 + 7) / 8 = 256, and 2041
        // bits also gives 256.
        return ((target as j1_2).a.bitLength() + 7) / 8
    }

    /**
     * Returns null for a null message and a PayloadResult early for an error whose mapped code is
     * 104 and that has a payload; everything else goes to the process picked from the activation
     * state, or becomes a ResponseResult or ErrorResult.
     */
    fun resolveResponse(message: ServerMessage?): ProcessResult? {
        if (message == null) {
            return null
        }
        val isError = message is ErrorMessage
        val payloadResult = if (isError) {
            // Mapped codes 110, 101 and any code other than 104 produce null here and fall through
            // to the state-based handling below.
            when (ErrorCodeMapper.map((message as ErrorMessage).errorCode, w_2.s())) {
                110, 101 -> null
                104 -> message.payload?.let { PayloadResult(it) }
                else -> null
            }
        } else {
            null
        }
        if (payloadResult != null) {
            return payloadResult
        }
        val state: ActivationState = StateHolder.state
        // Any other state keeps the previous target; if that is null, the elvis below throws.
        when (state) {
            ActivationState.NEW -> target = ModeProcess(3)
            ActivationState.PENDING -> target = ModeProcess(0)
            ActivationState.ACTIVE -> target = ModeProcess(1)
            ActivationState.LOCKED -> target = ModeProcess(2)
            else -> {}
        }
        val process = target as StateProcess?
            ?: throw UninitializedPropertyAccessException("lateinit property stateProcess has not been initialized")
        if (message is RequestMessage) {
            return process.processRequest(message)
        }
        if (message is ActivationMessage) {
            return process.processActivation(message)
        }
        if (message is SignatureMessage) {
            return process.processSignature(message)
        }
        if (message is ResponseMessage) {
            // Status 0 yields the response with a display ID; any other status maps to the
            // ErrorType with that code, defaulting to INTERNAL_ERROR.
            val status = IdentityUtils.statusOf(message)
            if (status == 0) {
                val response: String = message.response
                val displayId: String = IdentityUtils.getDisplayIDfromUserID(message.userId)
                return ResponseResult(response, displayId)
            }
            return ErrorResult(ErrorType.values().firstOrNull { it.code == status } ?: ErrorType.INTERNAL_ERROR)
        }
        // A message that matches none of the handled types and is not an error cannot be
        // processed.
        if (!isError) {
            throw UnsupportedOperationException("")
        }
        val code = ErrorCodeMapper.map((message as ErrorMessage).errorCode, w_2.s())
        return ErrorResult(ErrorType.values().firstOrNull { it.code == code } ?: ErrorType.INTERNAL_ERROR)
    }

    /**
     * Two present items compare by equals, two missing items count as equal, and exactly one
     * missing raises AssertionError.
     */
    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val state = target as DiffState
        val oldItem = state.oldItems[oldPosition]
        val newItem = state.newItems[newPosition]
        if (oldItem != null && newItem != null) {
            val diffCallback = state.differ.config.diffCallback
            return oldItem == newItem
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    /**
     * Present items match on itemKey; if exactly one is missing the result is false rather than an
     * error.
     */
    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val state = target as DiffState
        val oldItem = state.oldItems[oldPosition]
        val newItem = state.newItems[newPosition]
        if (oldItem != null && newItem != null) {
            val diffCallback = state.differ.config.diffCallback
            return (oldItem as ListEntry).itemKey() == (newItem as ListEntry).itemKey()
        }
        // both items missing count as the same item
        return oldItem == null && newItem == null
    }

    fun maxInputLength(): Int {
        // One byte less than keyByteLength, for example 255 for a 256-byte modulus.
        return ((target as j1_2).a.bitLength() + 7) / 8 - 1
    }

    /**
     * Computes HMAC over data with the digest held in target: keys up to the block length are
     * zero-padded, longer keys are hashed to 32 bytes and then padded.
     */
    fun hmac(data: ByteArray, key: KeyMaterial): ByteArray {
        val keyBytes = key.bytes
        val state = target as HmacState
        val keyCopy = ByteArray(keyBytes.size)
        System.arraycopy(keyBytes, 0, keyCopy, 0, keyBytes.size)
        val inputPad = state.inputPad
        val digest = state.digest
        digest.reset()
        // keys longer than a block are hashed first
        if (keyCopy.size > state.blockLength) {
            digest.update(keyCopy, keyCopy.size)
            digest.doFinal(inputPad)
            // The digest wrote 32 bytes, so only the rest of the pad is cleared.
            for (i in 32 until inputPad.size) {
                inputPad[i] = 0
            }
        } else {
            System.arraycopy(keyCopy, 0, inputPad, 0, keyCopy.size)
            for (i in keyCopy.size until inputPad.size) {
                inputPad[i] = 0
            }
        }
        // The outer pad is copied from the padded key before the inner pad is XORed, so both
        // derive from the same key block.
        state.outputPad = ByteArray(inputPad.size)
        System.arraycopy(inputPad, 0, state.outputPad, 0, inputPad.size)
        for (i in inputPad.indices) {
            // Inner pad uses 0x36, outer pad 0x5c, per the HMAC construction.
            inputPad[i] = (inputPad[i].toInt() xor 0x36).toByte()
        }
        val outputPad = state.outputPad
        for (i in outputPad.indices) {
            outputPad[i] = (outputPad[i].toInt() xor 0x5c).toByte()
        }
        digest.update(inputPad, inputPad.size)
        digest.update(data, data.size)
        val mac = ByteArray(32)
        val innerHash = ByteArray(32)
        // The inner hash covers inner pad plus data; the outer hash below covers outer pad plus
        // the 32-byte inner hash.
        digest.doFinal(innerHash)
        digest.update(state.outputPad, state.outputPad.size)
        digest.update(innerHash, 32)
        digest.doFinal(mac)
        // leave the digest primed with the inner pad for the next use
        digest.reset()
        digest.update(inputPad, inputPad.size)
        return mac
    }

    /**
     * Only checks that both items exist, throwing AssertionError otherwise; it returns nothing.
     */
    fun verifyChangePayload(oldPosition: Int, newPosition: Int) {
        val state = target as DiffState
        val oldItem = state.oldItems[oldPosition]
        val newItem = state.newItems[newPosition]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        val diffCallback = state.differ.config.diffCallback
    }

    fun flushPending() {
        (target as z_2).R.R()
    }

    override suspend fun collect(collector: Collector<Any?>) {
        // The guard carries the caller's coroutine context, and the finally releases it even when
        // the block throws or is cancelled.
        val safeCollector = GuardedCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (target as suspend Collector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as BufferEmitter<Any?>).emit(value)
    }

    /**
     * The compare-and-set succeeds only while the future has no value, so only the first
     * completion wins and a failure arriving after a result is dropped.
     */
    fun onFailure(exception: Exception) {
        val future = target as TaskFuture
        val failure = FailureValue(exception)
        if (BaseFuture.atomicHelper.compareAndSetValue(future, null, failure)) {
            BaseFuture.complete(future)
        }
    }

    companion object {
        /**
         * Volatile so that a write from one thread is visible to readers on others.
         */
        @Volatile
        @JvmField
        var sharedInstance: TaggedHolder? = null

        @JvmStatic
        fun createDigestState(): TaggedHolder {
            // A 64-byte block and 64-byte pads match the SHA-256 block size that hmac relies on
            // through blockLength.
            val engine = Sha256Engine()
            engine.buffer = ByteArray(4)
            engine.bufferOffset = 0
            engine.words = IntArray(64)
            engine.reset()
            val state = HmacState()
            state.digest = engine
            state.blockLength = 64
            state.inputPad = ByteArray(64)
            state.outputPad = ByteArray(64)
            // Built through the flag constructor as kind 21, whose target is null until the
            // prepared state is assigned.
            val holder = TaggedHolder(21, false)
            holder.target = state
            return holder
        }
    }
}
