/*
 * Decrypts a response for a stored activation and turns it into either an index update or a
 * displayable transaction. The token picks the stored session, which is loaded and passed, with a
 * key decoded from a byte table, first to complete the transaction and then to compute a challenge
 * response. A nonzero status from either step becomes an error message. Once both succeed, the
 * session payload is replaced and saved. The decrypted text then decides the result: a "10" prefix
 * leads to a notification registration with a new index, and anything else is parsed as a
 * transaction of type 0 or 1.
 */
package activation;

import app.util.CurrencyCodes;

import app.activation3.ActivationManager;

import app.codec.CryptoCore;

import app.emoji.ActivationValidator;

import app.endpoints.ByteTables;

import app.error.BaseException;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DorsadexErrorType;

import app.error.ErrorInfo;

import app.message.ParsedMessage;

import app.model.StyledText;

import app.model.TransactionData;

import app.model2.TransactionRecord;

import app.protocol2.HeaderBlock;

import app.protocol2.LabeledBlock;

import app.storage2.StoredSession;

import app.ui.details.DetailsBuilder;

import app.ui.txdetails.TransactionDetailsBuilder;

import app.util.CommonUtils;

import com.cronto.crontosign.swiss.R;

import encoding.CodeToken;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexMessage;

import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexNotificationRegistrationMessage;

import app.result.TransactionMessageEnvelope;

import java.util.List;

import java.util.SortedMap;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import decoding.StringDecoder;

import app.codec.ErrorFrame;

public final class ActivationResponseParser
{
    public final ActivationManager store;
    public final StringDecoder keyProvider;


    public ActivationResponseParser( ActivationManager store, StringDecoder keyProvider )
    {
        this.store = store;
        this.keyProvider = keyProvider;
    }

    public DorsadexMessage processResponse( TransactionRecord message )
    {
        DorsadexMessage activationResult;

        Intrinsics.checkNotNullParameter( message, "message" );

        String serialNumber = message.token;
        Intrinsics.checkNotNullExpressionValue( serialNumber, "serialNumber" );
        SortedMap activations = store.activations;
        // Kotlin's getValue throws NoSuchElementException when the token has no stored activation,
        // so an unknown serial number ends in an exception rather than an error message.
        StoredSession actInfo = (StoredSession) MapsKt.getValue( activations, serialNumber );
        Intrinsics.checkNotNullExpressionValue( actInfo, "getValue(...)" );
        store.loadActivationState( actInfo );

        byte[] wrappedKey = actInfo.wrappedKey;
        byte[] payload = actInfo.payload;
        StringDecoder keyProvider = this.keyProvider;
        String key = keyProvider.decode( ByteTables.blockB );
        // The frame's code is the status and its payload is the decrypted text. The text is used
        // only once both this step and the challenge response report 0.
        ErrorFrame frame = CommonUtils.completeTransaction( wrappedKey, payload, message, key );
        String decryptedData = (String) frame.payload;
        int status = frame.code;
        if ( status != 0 )
        {
            ErrorInfo errorForCode = app.utils.CommonUtils.errorForCode( status );
            Integer status1 = status;
            // The raw status is kept as the error's detail, next to the error type mapped from it.
            activationResult = new BaseException( errorForCode, status1, null, 12 );
        }
        else
        {
            // The key is decoded again from the same byte table, and the wrapped key and payload
            // are read from the session loaded above.
            LabeledBlock frame2 = CommonUtils.computeChallengeResponse( actInfo.wrappedKey, actInfo.payload, message, keyProvider.decode( ByteTables.blockB ) );
            int status2 = frame2.code;
            if ( status2 != 0 )
            {
                ErrorInfo errorForCode2 = app.utils.CommonUtils.errorForCode( status2 );
                Integer status3 = status2;
                activationResult = new BaseException( errorForCode2, status3, null, 12 );
            }
            else
            {
                // The payload is replaced and persisted only when the challenge response succeeds.
                actInfo.payload = CryptoCore.copyBytes( frame2.sessionKey );
                store.updateActivation( actInfo );
                Intrinsics.checkNotNull( decryptedData );
                // A "10" message with "00" at offset 6 carries a new hexadecimal index.
                if ( decryptedData.length() > 2 && Intrinsics.areEqual( decryptedData.substring( 0, 2 ), "10" ) )
                {
                    // The prefix check needs only three characters, but the index starts at offset
                    // 8, so at least nine are required. For example, "10000000" has eight
                    // characters and would leave an empty index.
                    if ( decryptedData.length() < 9 )
                    {
                        DorsadexErrorType errorForCode3 = DorsadexErrorType.INCORRECT_MESSAGE_TYPE_ERROR;
                        return new BaseException( errorForCode3, null, null, 14 );
                    }

                    String counterPartOfDecryptedData = decryptedData.substring( 6, 8 );
                    Intrinsics.checkNotNullExpressionValue( counterPartOfDecryptedData, "substring(...)" );
                    if ( !Intrinsics.areEqual( counterPartOfDecryptedData, "00" ) )
                    {
                        DorsadexErrorType errorForCode4 = DorsadexErrorType.INCORRECT_MESSAGE_TYPE_ERROR;
                        return new BaseException( errorForCode4, null, null, 14 );
                    }
                    // Example: "1000000005" passes both checks and "05" parses as 5, while
                    // "10AAAA001F" gives 31. Text here that is not hexadecimal makes parseInt
                    // throw NumberFormatException.
                    String newIndexPart = decryptedData.substring( 8 );
                    Intrinsics.checkNotNullExpressionValue( newIndexPart, "substring(...)" );
                    app.utils.CommonUtils.checkRadix( 16 );
                    int index = Integer.parseInt( newIndexPart, 16 );
                    String serialNumber2 = message.token;
                    Intrinsics.checkNotNullExpressionValue( serialNumber2, "serialNumber" );
                    // The session is looked up and loaded again after the payload update above, so
                    // the session data is prepared from the state after that update.
                    StoredSession info = (StoredSession) MapsKt.getValue( activations, serialNumber2 );
                    Intrinsics.checkNotNullExpressionValue( info, "getValue(...)" );
                    store.loadActivationState( info );
                    HeaderBlock sessionData = CommonUtils.prepareSessionData( info.wrappedKey, info.payload );
                    info.index = index;
                    // The new index is persisted before the registration message is built. That
                    // message carries the index, the serial number and the flags as text.
                    store.updateActivation( info );
                    String flags = String.valueOf( sessionData.flags );
                    return new DorsadexNotificationRegistrationMessage( index, serialNumber2, flags, "", 8 );
                }
                else
                {
                    ParsedMessage transactionData = ActivationValidator.parseMessage( decryptedData );
                    int transactionType = transactionData.type;
                    // Only types 0 and 1 are handled. Any other type throws
                    // IllegalArgumentException instead of returning an error message.
                    if ( transactionType != 0 && transactionType != 1 )
                    {
                        String unhandledMessage = CurrencyCodes.withValueBetween( transactionType, "This message type ", " is unhandled." ).toString();
                        throw new IllegalArgumentException( unhandledMessage );
                    }
                    CodeToken title = transactionData.title;
                    Intrinsics.checkNotNullExpressionValue( title, "getTitle(...)" );
                    // The title is styled with a light font and the default transaction value
                    // colour.
                    StyledText buildStyledText = DetailsBuilder.buildStyledText( title, R.font.open_sans_light, R.color.transaction_value_default );
                    Integer trType = transactionData.type;
                    int transactionType2 = transactionData.type;
                    final DetailsBuilder transactionDetailsBuilder;
                    // Type 0 uses TransactionDetailsBuilder(1) and type 1 uses
                    // TransactionDetailsBuilder(0).
                    if ( transactionType2 != 0 )
                    {
                        if ( transactionType2 != 1 )
                        {
                            String unhandledMessage2 = CurrencyCodes.withValueBetween( transactionType2, "This message type ", " is unhandled." ).toString();
                            throw new IllegalArgumentException( unhandledMessage2 );
                        }
                        else
                        {
                            transactionDetailsBuilder = new TransactionDetailsBuilder( 0 );
                        }
                    }
                    else
                    {
                        transactionDetailsBuilder = new TransactionDetailsBuilder( 1 );
                    }

                    List detailItems = transactionDetailsBuilder.buildDetailItems( transactionData );
                    CodeToken value2 = transactionData.value;
                    // The transaction holds the styled title, the raw type, the detail items and
                    // the parsed value.
                    TransactionData transaction = new TransactionData( buildStyledText, trType, detailItems, value2 );
                    String response = frame2.label;
                    Intrinsics.checkNotNullExpressionValue( response, "getResponse(...)" );
                    // The challenge response's label travels with the transaction as its response
                    // text.
                    DorsadexMessage transactionData2 = new TransactionMessageEnvelope( transaction, response );
                    return transactionData2;
                }
            }
        }
        return activationResult;
    }

    /** processResponse under the name the dual-mode flow uses (a signed message checked again). */
    public DorsadexMessage validate( TransactionRecord message )
    {
        // Returns exactly what processResponse returns, including any exception it throws.
        return processResponse( message );
    }
}
