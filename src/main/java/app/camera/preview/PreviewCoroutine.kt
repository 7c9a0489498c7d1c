/*
 * Runs five suspendable bodies behind one lambda class, picked by variant: writing a nullable Long
 * preference through a settings store, applying a camera configuration and wiring preview frame
 * delivery, feeding a channel-backed producer into a collector, streaming stored preference
 * states, and queuing an update for a storage actor. invoke asks create for a fresh instance
 * holding the captured fields, then drives invokeSuspend, which continues at the step recorded in
 * label. The three untyped fields hold different captures per variant and are overwritten to carry
 * locals across suspension points, so a body reads them back after a resume. Resumed steps rethrow
 * a failed result before using it.
 */
package app.camera.preview

import android.graphics.ImageFormat
import android.hardware.Camera
import androidx.emoji2.text.s_2
import app.binding.PreviewBinding
import app.channel.BufferedChannel
import app.channel.ChannelClosedException
import app.channel.Channels
import app.channel.ClosedResult
import app.channel.FailedResult
import app.channel.ProducerTask
import app.checks.Checks
import app.config.CameraConfiguration
import app.continuation.CompletingFlow
import app.continuation.Emissions
import app.continuation.ObservableState
import app.continuation.SuspendBlock
import app.continuation.ThrowingBlock
import app.coroutine.ContinuationInterceptor
import app.coroutine.ContinuationLike
import app.coroutine.intrinsics.SuspendMarker
import app.coroutine.lambda.CoroutineLambda
import app.device.CameraDevice
import app.flowsource.ChannelSource
import app.flowsource.ProduceBlock
import app.frames.FrameCallback
import app.functions.ConfigSelector
import app.functions.SuspendFunction2
import app.geometry.Resolution
import app.lang.Failure
import app.lang.UnitValue
import app.prefs.EditBlock
import app.prefs.PreferenceKey
import app.reactive.FieldArithmetic
import app.settings.PreviewSettings
import app.support.Holder
import app.tasks.Dispatching
import app.tasks.StartMode
import app.tasks.TaskScope
import app.tasks.Tasks
import datastore.CompletionBlock
import datastore.DataStoreStorage
import datastore.FailedState
import datastore.FinalState
import datastore.Preferences
import datastore.ReadBlock
import datastore.StateFilter
import datastore.UninitializedState
import datastore.UpdateMessage
import datastore.ValueSnapshot
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements both the coroutine-lambda contract and a two-argument function; every constructor
 * passes 2 to the superclass, matching the two arguments invoke takes.
 */
class PreviewCoroutine : CoroutineLambda, SuspendFunction2 {
    /**
     * Resume point of the state machine: 0 on first entry, raised before a suspending call so the
     * next invokeSuspend continues after it; a value a body does not expect raises
     * IllegalStateException.
     */
    var label = 0

    // Selects which of the merged coroutine bodies runs.
    val variant: Int
    /**
     * Meaning depends on variant: the settings repository in 0, the create argument in 2 and 4,
     * and a saved local across a suspension in 1 (frame processor) and 3 (snapshot).
     */
    var scope: Any? = null
    /**
     * Key in 0, binding in 1, collector in 2, collector in 3 (cleared before the final collect),
     * storage in 4.
     */
    var owner: Any? = null
    /**
     * Fixed at construction: the Long in 0, camera device in 1, channel source in 2, storage in 3,
     * update block in 4.
     */
    val extra: Any?

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch builds a new instance through create instead of running this one, so the
        // lambda can be invoked repeatedly while each run keeps its own label and saved fields; a
        // receiver of the wrong type fails the casts with ClassCastException.
        return when (variant) {
            0 -> (create(p1 as TaskScope, p2 as ContinuationLike) as PreviewCoroutine).invokeSuspend(UnitValue.INSTANCE)
            1 -> (create(p1, p2 as ContinuationLike) as PreviewCoroutine).invokeSuspend(UnitValue.INSTANCE)
            2 -> (create(p1 as TaskScope, p2 as ContinuationLike) as PreviewCoroutine).invokeSuspend(UnitValue.INSTANCE)
            3 -> (create(p1 as SuspendBlock, p2 as ContinuationLike) as PreviewCoroutine).invokeSuspend(UnitValue.INSTANCE)
            else -> (create(p1 as TaskScope, p2 as ContinuationLike) as PreviewCoroutine).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    /**
     * Dispatches on variant, then on label; returning the suspension marker tells the caller the
     * body paused and will be re-entered with the resumed value in result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var o = result
        when (variant) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FieldArithmetic.throwOnFailure(o)
                        val store = (scope as SettingsRepository).store
                        // The Long may be null; the update result is returned unchanged whether it
                        // comes back directly or on resume.
                        val block = PutLongBlock(owner as PreferenceKey, extra as Long?, null)
                        // Set before the call so a suspending update resumes in step 1, which only
                        // rethrows a failure and returns the result.
                        label = 1
                        o = store.update(EditBlock(block, null, 1), this)
                        if (o === suspended) {
                            return suspended
                        }
                        return o
                    }

                    1 -> {
                        FieldArithmetic.throwOnFailure(o)
                        return o
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Resolves a configuration for the device, applies it, then replaces the frame targets
            // on the device's preview stream.
            1 -> {
                val suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
                var frameProcessor: ConfigSelector? = null
                run l1@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            // Resumed after applyConfiguration: the frame processor is restored
                            // from scope because locals do not survive the suspension.
                            frameProcessor = scope as ConfigSelector?
                            if (o is Failure) {
                                throw (o as Failure).exception
                            }
                            return@l1
                        }
                        // Resumed after resolveConfiguration; o now holds the configuration and
                        // control falls through to apply it.
                        if (o is Failure) {
                            throw (o as Failure).exception
                        }
                    } else {
                        if (o is Failure) {
                            throw (o as Failure).exception
                        }
                        val binding = owner as PreviewBinding
                        val device = extra as CameraDevice
                        label = 1
                        o = PreviewBinding.resolveConfiguration(binding, device, this)
                        if (o === suspended) {
                            return suspended
                        }
                    }
                    val configuration = o as CameraConfiguration
                    // The processor is read after resolution, so it reflects the settings at that
                    // point, and is saved in scope before label 2.
                    frameProcessor = ((owner as PreviewBinding).settings as PreviewSettings).frameProcessor
                    val device = extra as CameraDevice
                    scope = frameProcessor
                    label = 2
                    if (CameraDevice.applyConfiguration(device, configuration, this) === suspended) {
                        return suspended
                    }
                }
                val device = extra as CameraDevice
                Checks.verify()
                val previewStream = device.previewStream
                // Clears the targets under the set's own lock; the add below takes the lock
                // separately, so between the two blocks the set is briefly empty.
                synchronized(previewStream.target as LinkedHashSet<Any?>) {
                    (previewStream.target as LinkedHashSet<Any?>).clear()
                }
                // A null processor detaches the camera's buffered preview callback entirely.
                if (frameProcessor == null) {
                    (previewStream.handle as Camera).setPreviewCallbackWithBuffer(null)
                } else {
                    synchronized(previewStream.target as LinkedHashSet<Any?>) {
                        (previewStream.target as LinkedHashSet<Any?>).add(frameProcessor)
                    }
                    val camera = previewStream.handle as Camera
                    val parameters: Camera.Parameters = camera.parameters
                    // Any other format is rejected before a buffer is sized, since the size below
                    // is computed from this same format's bits per pixel.
                    if (parameters.previewFormat != 17) {
                        throw UnsupportedOperationException("Only NV21 preview format is supported")
                    }
                    // Records the preview dimensions on the stream before the callback is
                    // installed.
                    previewStream.frameSize = Resolution(parameters.previewSize.width, parameters.previewSize.height)
                    val previewSize: Camera.Size = parameters.previewSize
                    val pixelCount = previewSize.width * previewSize.height
                    // One buffer of width × height × bits-per-pixel / 8 bytes; for example a 640 ×
                    // 480 preview at 16 bits per pixel needs 307,200 × 16 / 8 = 614,400 bytes. It
                    // is queued before the callback is set, as the camera fills only buffers
                    // handed to it this way.
                    camera.addCallbackBuffer(ByteArray(ImageFormat.getBitsPerPixel(17) * pixelCount / 8))
                    camera.setPreviewCallbackWithBuffer(FrameCallback(previewStream))
                }
                return UnitValue.INSTANCE
            }

            // Starts a producer that fills a channel from the source's ProduceBlock, then forwards
            // what it sends into the collector.
            2 -> {
                var outcome: Any? = UnitValue.INSTANCE
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FieldArithmetic.throwOnFailure(o)
                        val taskScope = scope as TaskScope
                        val collector = owner as SuspendBlock
                        val source = extra as ChannelSource
                        val context = source.context
                        var capacity = source.capacity
                        // A capacity of -3 is replaced with -2 before the channel is created;
                        // other values pass through unchanged.
                        if (capacity == -3) {
                            capacity = -2
                        }
                        val overflow = source.overflow
                        val start = StartMode.ATOMIC
                        val block = ProduceBlock(source, null, 0)
                        val channel = Channels.create(capacity, overflow, 4)
                        val combined = Tasks.newContext(taskScope.context(), context, true)
                        val dispatcher = Dispatching.DEFAULT
                        var producerContext = combined
                        // When the merged context is not the default dispatcher itself and carries
                        // no interceptor, the default dispatcher is added; a context that already
                        // names an interceptor keeps it.
                        if (combined !== dispatcher) {
                            producerContext = combined
                            if (combined.get(ContinuationInterceptor.Key) == null) {
                                producerContext = combined.plus(dispatcher)
                            }
                        }
                        val producer = ProducerTask(producerContext, channel)
                        // The producer is started before emitAll subscribes to it.
                        producer.start(start, producer, block)
                        label = 1
                        // If emitAll suspends, the marker is returned; step 1 later ignores the
                        // emission's value and returns Unit.
                        val emitted = Emissions.emitAll(collector, producer, true, this)
                        if (emitted === suspended) outcome = suspended
                        return outcome
                    }
                    1 -> {
                        FieldArithmetic.throwOnFailure(o)
                        return outcome
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Reads the storage's current state, emits an existing value first, then collects a
            // flow of later states into the same collector.
            3 -> {
                var outcome: Any? = UnitValue.INSTANCE
                val storage = extra as DataStoreStorage
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var collector: SuspendBlock
                var state: Preferences
                run l2@{
                    when (label) {
                        0 -> {
                            FieldArithmetic.throwOnFailure(o)
                            collector = owner as SuspendBlock
                            owner = collector
                            label = 1
                            // ReadBlock runs in the storage scope's context rather than the
                            // caller's.
                            val read = Tasks.runWith(
                                storage.scope.context(),
                                ReadBlock(
                                    storage, null, 2
                                ), this
                            )
                            if (read === suspended) {
                                return suspended
                            }
                            o = read
                        }
                        1 -> {
                            collector = owner as SuspendBlock
                            FieldArithmetic.throwOnFailure(o)
                        }
                        2 -> {
                            // Resumed after the first emit: collector and snapshot come back from
                            // owner and scope.
                            state = scope as ValueSnapshot
                            collector = owner as SuspendBlock
                            FieldArithmetic.throwOnFailure(o)
                            return@l2
                        }

                        3 -> {
                            FieldArithmetic.throwOnFailure(o)
                            return outcome
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The state read picks the path: a snapshot is emitted, an uninitialized state
                    // is an error, a failed state rethrows its error, and a final state ends with
                    // Unit; a state of any other type skips emission and goes straight to the flow
                    // below.
                    state = o as Preferences
                    if (state is ValueSnapshot) {
                        val snapshot = state as ValueSnapshot
                        val value = snapshot.value
                        owner = collector
                        // Saving collector and snapshot before label 2 lets step 2 continue with
                        // them.
                        scope = snapshot
                        label = 2
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                    } else {
                        if (state is UninitializedState) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (state is FailedState) {
                            throw (state as FailedState).error
                        }
                        if (state is FinalState) {
                            return outcome
                        }
                    }
                }
                // Wraps the cache's observable states in successive stages, the last built around
                // the state read above, then pairs the result with a CompletionBlock for the
                // storage.
                val states = storage.cache.states as ObservableState
                val reader = ReadBlock(storage, null, 0)
                val first = s_2(reader, 23, states)
                val filter = StateFilter(2, null)
                val second = s_2(first, 25, filter)
                val stateBlock = StateBlock(state, null, 1)
                val third = s_2(second, 24, stateBlock)
                val holder = Holder(23, third)
                val completion = CompletionBlock(storage, null)
                val flow = CompletingFlow(holder, completion)
                // Clearing the saved slots before the final suspension drops references to
                // collector and snapshot that step 3 no longer reads.
                owner = null
                scope = null
                label = 3
                // A collector of type ThrowingBlock fails with its stored error instead of being
                // collected into.
                if (collector is ThrowingBlock) {
                    throw (collector as ThrowingBlock).error
                }
                val collected = flow.collect(collector, this)
                if (collected === suspended) outcome = suspended
                return outcome
            }

            else -> {
                // Queues an update on the storage actor and suspends until the deferred is
                // completed, returning the value it resumes with.
                val storage = owner as DataStoreStorage
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FieldArithmetic.throwOnFailure(o)
                        val taskScope = scope as TaskScope
                        val deferred = Tasks.completable()
                        // The message carries the cached state as seen now and the caller's
                        // context, together with the block and the deferred used to answer.
                        val current = storage.cache.current()
                        val message = UpdateMessage((extra as CoroutineLambda) as SuspendFunction2, deferred, current, taskScope.context())
                        val actor = storage.actor
                        val sent = (actor.queue as BufferedChannel).trySend(message)
                        // A closed queue rethrows its close cause, or a ChannelClosedException
                        // when it closed without one; any other failed send is reported as a
                        // failed check.
                        if (sent is ClosedResult) {
                            val cause = (sent as ClosedResult).cause
                            throw cause ?: ChannelClosedException("Channel was closed normally")
                        }
                        if (sent is FailedResult) {
                            throw IllegalStateException("Check failed.")
                        }
                        // Incremented once per accepted message; only the caller that finds it at
                        // 0 launches ActorBlock in the actor's scope, so later senders do not
                        // start another task.
                        if ((((actor.handle as Holder).content) as AtomicInteger).getAndIncrement() == 0) {
                            Tasks.launch(actor.target as TaskScope, ActorBlock(actor, null, 6))
                        }
                        label = 1
                        o = deferred.await(this)
                        if (o === suspended) {
                            return suspended
                        }
                    }

                    // Step 1 rethrows a failed resume value; otherwise it is returned below as the
                    // update's result.
                    1 -> FieldArithmetic.throwOnFailure(o)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return o
            }
        }
    }

    /**
     * Copies this instance's captures into a new one for a single run. The argument goes to scope
     * for variants 2 and 4 and to owner for 3; variant 1 only casts it to TaskScope and variant 0
     * ignores it.
     */
    override fun create(value: Any?, completion: ContinuationLike): ContinuationLike {
        return when (variant) {
            0 -> PreviewCoroutine(scope as SettingsRepository, owner as PreferenceKey, extra as Long?, completion)
            1 -> {
                val coroutine = PreviewCoroutine(owner as PreviewBinding, extra as CameraDevice, completion, 1)
                value as TaskScope
                coroutine
            }
            2 -> {
                val coroutine = PreviewCoroutine(owner as SuspendBlock, extra as ChannelSource, completion, 2)
                coroutine.scope = value
                coroutine
            }
            3 -> {
                val coroutine = PreviewCoroutine(extra as DataStoreStorage, completion)
                coroutine.owner = value
                coroutine
            }
            else -> {
                val coroutine = PreviewCoroutine(owner as DataStoreStorage, (extra as CoroutineLambda) as SuspendFunction2, completion)
                coroutine.scope = value
                coroutine
            }
        }
    }

    /**
     * Variant 0: repository, key and the Long to store, which may be null.
     */
    constructor(
        repository: SettingsRepository,
        key: PreferenceKey,
        value: Long?,
        completion: ContinuationLike?
    ) : super(2, completion) {
        variant = 0; scope = repository; owner = key; extra = value
    }

    /**
     * Used for variants 1 and 2: scope stays null until create or a saved local fills it.
     */
    constructor(first: Any?, second: Any?, completion: ContinuationLike?, variant: Int) : super(2, completion) {
        this.variant = variant; owner = first; extra = second
    }

    /**
     * Variant 3 captures only the storage; the collector arrives later through create.
     */
    constructor(storage: DataStoreStorage, completion: ContinuationLike?) : super(2, completion) {
        variant = 3; extra = storage
    }

    /**
     * Variant 4 captures the storage and the update block that is sent on to the actor.
     */
    constructor(
        storage: DataStoreStorage,
        block: SuspendFunction2,
        completion: ContinuationLike?
    ) : super(2, completion) {
        variant = 4; owner = storage; extra = block as CoroutineLambda
    }
}
