/*
 * Turns scan events into screen actions, and decoded frames into messages, for the scan presenter.
 * As a Consumer, kind picks the event: a subscription sets up and starts the camera, a timeout
 * tick calls onTimeout, a message goes to onResult, and any other kind treats the value as an
 * error. As a Function, apply decodes a frame's bytes, maps decoder failures to fixed error
 * results, resolves a Message2, then enforces dual-mode and account-limit rules by throwing
 * CommonException. Every reaction reaches the ScanFragment through the presenter's target.
 */
package app.scan;

import app.activation3.ActivationDataStore;
import app.activation3.ActivationManager;

import android.content.Context;

import app.decode.DecodedPayload;
import app.keys.AccountRecords;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import ixbenor.GifFragment;

import binding.ScanBinding;

import frame.FrameData;

import com.dorsadex.crontoframework.sdk.model.error.ErrorType;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;

import app.utils.CommonUtils;

import io.fotoapparat.configuration.CameraConfiguration;

import camera2.CameraController;
import camera2.ProcessFrameReference;

import kotlin.Pair;

import app.cryptogram.CryptogramError;

import app.protocol.errors.EccRecoveryException;
import app.protocol.errors.ErrorDetectionException;
import app.protocol.errors.MessageLengthException;
import app.protocol.errors.ServiceIdException;
import app.protocol.errors.UnknownMessageTypeException;

import decoding.CryptogramErrors;

import io.reactivex.rxjava3.disposables.Disposable;

import app.dualmode.ActivationFlow;
import app.dualmode.DualModeComponents;
import app.dualmode.DualModeStatus;

import error.AppError;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;

import app.crypto.OtpGenerator;

import app.flow.FlowView;

import kotlin.jvm.functions.Function1;

import app.reactive.FieldArithmetic;

import io.fotoapparat.view.CameraView;

import ui.Logger;

import logging.LoggerHolder;

import matrix.MatrixOps;

import app.message.EmptyMessage;
import app.message.LabelledTextMessage;
import app.message.Message2;
import app.message.SignatureMessage;
import app.message.TextMessage;

import metrics.Metrics;

import prefs.PrefsHelper;

import io.fotoapparat.log.LogcatLogger;

import app.decode.DecodeException;

import app.util.filters.ShapeFilter;

import response.ResponseHandlerCoroutine;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.securestore.SecureStore;

import io.fotoapparat.characteristic.LensPosition;

import app.keystore.storage.StorageSession;

import telemetry.Telemetry;

/**
 * apply ignores kind and always decodes; only accept switches on it.
 */
public final class ScanResultHandler implements Consumer, Function {

    /**
     * Event selector for accept: 0 subscription, 1 timeout, 3 decoded message, any other value an
     * error.
     */
    public final int kind;
    /**
     * Presenter whose target is the ScanFragment; each callback casts through FlowView and
     * ScanHost to reach it.
     */
    public final ScanPresenter state;

    public ScanResultHandler(final ScanPresenter state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void accept(final Object o) {
        switch (this.kind) {
            case 0:
                final Disposable t = (Disposable) o;
                Intrinsics.checkNotNullParameter(t, "it");
                final ScanPresenter state = this.state;
                final FlowView target = (FlowView) state.target;
                final ScanFragment scanFragment = (ScanFragment) (ScanHost) target;
                // The camera controller is created on first use
                if (scanFragment.scanController == null) {
                    final Object companion = CameraController.companion;
                    final Context context = scanFragment.requireContext();
                    companion.getClass();
                    final LensPosition lensPosition = LensPosition.PRIMARY;
                    final LogcatLogger options = new LogcatLogger();
                    final CameraConfiguration defaults = CameraConfiguration.standard();
                    final ScanBinding binding = scanFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    final CameraView view = (CameraView) binding.cameraView;
                    // The lens selector returns the first lens equal to PRIMARY from the Iterable
                    // it is given, or null if none matches.
                    final DispatchLambda lensSelector = new DispatchLambda(6, lensPosition);
                    // Building the registration runs DispatchLambda kind 0 at once, so the
                    // presenter's scanSubscription is set before the controller exists.
                    final ScanRegistration registration = new ScanRegistration(new DispatchLambda(0, scanFragment));
                    final ProcessFrameReference processor = new ProcessFrameReference(1, registration, null, null, null, 0);
                    final Function1 flashMode = defaults.flashMode;
                    final Function1 focusMode = defaults.focusMode;
                    final Function1 jpegQuality = defaults.jpegQuality;
                    final Function1 exposureCompensation = defaults.exposureCompensation;
                    final Function1 previewFpsRange = defaults.previewFpsRange;
                    final Function1 antiBandingMode = defaults.antiBandingMode;
                    final ShapeFilter resolution = ShapeFilter.LARGEST_AREA;
                    // Standard defaults are kept except for the frame processor, which carries the
                    // registration, and the two size selectors, both ShapeFilter.LARGEST_AREA.
                    final CameraConfiguration configuration = new CameraConfiguration(flashMode, focusMode, jpegQuality, exposureCompensation, processor, previewFpsRange, antiBandingMode, null, resolution, resolution);
                    scanFragment.scanController = new CameraController(context, view, lensSelector, configuration, options);
                }
                // startCamera runs on every subscription, including when the controller already
                // existed.
                scanFragment.startCamera();
                // The scan animation is shown only once
                if (!state.scanActive) {
                    // Scan type picks the animation: ordinal 0 the letter one, ordinal 1 the
                    // computer one; any other ordinal adds none but still sets scanActive.
                    final int ordinal = state.scanType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            final ScanFragment scanFragment2 = (ScanFragment) (ScanHost) target;
                            scanFragment2.getClass();
                            final GifFragment viewBinderGif = new GifFragment();
                            viewBinderGif.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("arg_animation", R.drawable.animation_scan_computer)}));
                            final FragmentManager childFragmentManager = scanFragment2.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                            final androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                            // The fixed tag lets the animation fragment be looked up again through
                            // the child fragment manager.
                            transaction.add(R.id.fl_camera_container, viewBinderGif, "tag_gif_animation");
                            // commitNowAllowingStateLoss applies the transaction synchronously and
                            // does not throw if the fragment's state was already saved.
                            transaction.commitNowAllowingStateLoss();
                        }
                    }
                    else {
                        final ScanFragment scanFragment3 = (ScanFragment) (ScanHost) target;
                        scanFragment3.getClass();
                        final GifFragment viewBinderGif2 = new GifFragment();
                        viewBinderGif2.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("arg_animation", R.drawable.animation_scan_letter)}));
                        final FragmentManager childFragmentManager2 = scanFragment3.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                        final androidx.fragment.app.FragmentTransaction transaction2 = childFragmentManager2.beginTransaction();
                        transaction2.add(R.id.fl_camera_container, viewBinderGif2, "tag_gif_animation");
                        transaction2.commitNowAllowingStateLoss();
                    }
                    state.scanActive = true;
                }
                return;
            case 1:
                ((Number) o).longValue();
                final ScanListener listener = ((ScanFragment) (ScanHost) (FlowView) this.state.target).listener;
                if (listener != null) {
                    listener.onTimeout();
                    return;
                }
                // listener is lateinit on the fragment, so a timeout before it is assigned throws
                // here.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            case 3:
                final Message2 message = (Message2) o;
                // A null message is dropped without notifying the listener.
                if (message != null) {
                    if (message instanceof EmptyMessage) {
                        final ErrorType source = ((EmptyMessage) message).source;
                        // Decoding errors are not passed on to the listener
                        if (source == ErrorType.VISUAL_CRYPTOGRAM_DECODING_ERROR || source == ErrorType.ACTIVATION_VISUAL_CRYPTOGRAM_DECODING_ERROR) {
                            return;
                        }
                    }
                    final ScanFragment resultFragment = (ScanFragment) (ScanHost) (FlowView) this.state.target;
                    resultFragment.getClass();
                    final ScanListener listener2 = resultFragment.listener;
                    if (listener2 != null) {
                        listener2.onResult(message);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                return;
            default:
                final Throwable p0 = (Throwable) o;
                Intrinsics.checkNotNullParameter(p0, "p0");
                // Only a CommonException reaches onError; every throwable, CommonException
                // included, is logged afterwards.
                if (p0 instanceof CommonException) {
                    final ScanHost failedHost = (ScanHost) (FlowView) this.state.target;
                    final CommonException transactionException = (CommonException) p0;
                    final ScanFragment failedFragment = (ScanFragment) failedHost;
                    failedFragment.getClass();
                    final ScanListener listener3 = failedFragment.listener;
                    if (listener3 != null) {
                        listener3.onError(transactionException);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                }
                final Logger logger = LoggerHolder.logger;
                logger.getClass();
                Logger.logError(p0);
        }
    }

    @Override
    public Object apply(final Object o) {
        // Decodes the bytes of one frame into a Message2; a result is always returned or an
        // exception thrown, never null.
        final FrameData cryptogramResult = (FrameData) o;
        Intrinsics.checkNotNullParameter(cryptogramResult, "p0");
        final ActivationFlow scanCallback = this.state.scanCallback;
        final byte[] data = cryptogramResult.data;
        final int offset = cryptogramResult.offset;
        final int length = cryptogramResult.length;
        final DualModeStatus status = scanCallback.status;
        final DualModeComponents components = scanCallback.components;
        // Fails before any decoding when the data store has not been set up.
        if (!FieldArithmetic.dataStoreReady) {
            throw new IllegalStateException("DataStore is not initialized");
        }
        // The decoder takes shorts, so offset and length are assumed to stay within 32767.
        final short n = (short) offset;
        final short n2 = (short) length;
        OtpGenerator decoded;
        try {
            final AccountRecords instance = AccountRecords.s();
            try {
                // When b is true, the shared invalidChecksum result is used with C stored in its
                // cachedValue; it is one static object, so each such decode overwrites the
                // previous value.
                final DecodedPayload decodeMatrixPayload = CommonUtils.decodeMatrixPayload(data, n, n2);
                if (decodeMatrixPayload.b) {
                    final String value = (String) decodeMatrixPayload.C;
                    decoded = CryptogramErrors.invalidChecksum;
                    decoded.cachedValue = value;
                } else {
                    decoded = CommonUtils.resolveTransactionResult(instance, decodeMatrixPayload);
                }
            }
            catch (UnknownMessageTypeException ex) {
                decoded = CryptogramErrors.invalidFormat;
            }
            catch (ServiceIdException ex) {
                decoded = CryptogramErrors.invalidLength;
            }
            catch (EccRecoveryException ex) {
                decoded = CryptogramErrors.unexpectedError;
            }
            catch (ErrorDetectionException ex) {
                decoded = CryptogramErrors.invalidState;
            }
            catch (MessageLengthException | DecodeException ex) {
                decoded = CryptogramErrors.unknownResponse;
            }
            catch (Exception ex) {
                decoded = CryptogramErrors.unknownResponse;
            }
        }
        catch (Exception ex) {
            decoded = null;
        }
        final Message2 response = new ResponseHandlerCoroutine(22, false).resolveResponse(decoded);
        if (response != null) {
            final boolean isEmpty = response instanceof EmptyMessage;
            // Decoding errors skip the dual-mode checks
            modeCheck: {
                // Only EmptyMessages from decoding errors leave the block; any other EmptyMessage
                // still goes through both checks.
                if (isEmpty) {
                    if (!isEmpty) {
                        break modeCheck;
                    }
                    final ErrorType source = ((EmptyMessage) response).source;
                    if (source == ErrorType.ACTIVATION_VISUAL_CRYPTOGRAM_DECODING_ERROR || source == ErrorType.VISUAL_CRYPTOGRAM_DECODING_ERROR) {
                        break modeCheck;
                    }
                }
                // A signature while an activation is pending aborts that activation: the pending
                // record and its four stored keys are cleared and saved before the error is
                // thrown, so no half-finished activation remains.
                if (status.isActivationInProgress() && response instanceof SignatureMessage) {
                    final ActivationManager manager = components.repository.stores.database;
                    manager.pendingActivation = null;
                    final ActivationDataStore store = manager.context;
                    store.removeKey("idact");
                    store.removeKey("svact");
                    store.removeKey("dvact");
                    store.removeKey("actDate");
                    manager.save();
                    throw new CommonException(AppError.DUAL_MODE_EXPECT_ACTIVATION_ERROR);
                }
                // While a signature or device code is awaited, anything other than a signature
                // message is rejected after telemetry is recorded and metrics are flushed.
                if (status.isSignatureOrDeviceCodePending() && !(response instanceof SignatureMessage)) {
                    Telemetry.record();
                    Metrics.flush();
                    throw new CommonException(AppError.DUAL_MODE_EXPECT_DORSADEX_IMAGE_MODE_ERROR);
                }
            }
            // Runs for every message, outside the block above: a TextMessage with 8 or more stored
            // accounts throws, while 7 accounts still pass.
            if (response instanceof TextMessage && status.listAccounts().size() >= 8) {
                Telemetry.record();
                Metrics.flush();
                throw new CommonException(AppError.DUAL_MODE_MAX_ACCOUNTS_REACHED);
            }
            if (response instanceof LabelledTextMessage) {
                // A labelled text message marks reactivation in secure storage: the flag is
                // written into an opened session, then persisted with the store's context and
                // fingerprint.
                final SecureStore secureStore = components.cleaner.dataStore.storage;
                final StorageSession openStore = secureStore.openStore();
                final Context context = secureStore.context;
                final String fingerprint = secureStore.fingerprint;
                Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
                PrefsHelper.putBoolean(openStore, "reactivation", true);
                openStore.persist(context, fingerprint);
                Telemetry.record();
                final int code = AccountRecords.s().m(MatrixOps.CODE);
                final ErrorType[] values = ErrorType.values();
                final int count = values.length;
                int index = 0;
                while (true) {
                    if (index >= count) {
                        final ErrorType fallback = ErrorType.INTERNAL_ERROR;
                        break;
                    }
                    if (values[index].code == code) {
                        break;
                    }
                    index++;
                }
            }
        }
        // The frame buffer is replaced with an empty array before the null check, so the bytes are
        // dropped even when no message was resolved.
        cryptogramResult.data = new byte[0];
        if (response == null) {
            throw new IllegalStateException("Message can't be null");
        }
        return response;
    }

}
